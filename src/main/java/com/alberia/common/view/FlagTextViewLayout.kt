/*
 * Lays out flag labels as a wrapping flow: each child goes left to right and moves to a new row
 * when its width plus margins would pass the right padding edge. Style defaults come from
 * resources, and XML attributes read in the constructor can replace them, including a
 * comma-separated list that onFinishInflate turns into children. onMeasure adds up the row heights
 * and fixes this view's height to that sum, storing the right edge in parentRight. onLayout reuses
 * parentRight to repeat the same wrapping and place each child, so it depends on the measure pass
 * before it. flagsValue holds the strings, and the add and clear methods keep it in step with the
 * child views.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.R
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextAndTag
import kotlin.math.max

class FlagTextViewLayout : FrameLayout {

    private var flagTextSize = 0f
    /**
     * Holds a color resource id, not a resolved color; each item resolves it through
     * ContextCompat.getColor when it is built.
     */
    private var flagTextColorRes = 0
    private var flagBgRes = 0
    private var deleteImgRes = 0
    private var horizontalSpaceValue = 0
    private var verticalSpaceValue = 0

    /**
     * Strings the flags are built from; it can hold empty strings (for example from "a,,b"), which
     * get no view.
     */
    val flagsValue = arrayListOf<String>()
    /**
     * Set only from XML; decides whether items built from flagsValue get a delete icon.
     */
    private var showDeleteView = false

    // 每行从左到右依次输入
    private var nowPositionX = 0

    // 每行从上到下依次输入
    private var nowPositionY = 0

    // 当前行的高度
    private var lineHeight = 0

    /**
     * Right edge available for children, written by onMeasure and read by onLayout to wrap rows
     * the same way.
     */
    private var parentRight = 0
    private var myMeasureHeight = 0

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Defaults are set first, so each attribute below only replaces the value it is present
        // for.
        flagTextSize = context.resources.getDimension(R.dimen.textsize_36)
        flagTextColorRes = R.color.color_6a6a6a
        flagBgRes = R.drawable.shape_corner_max_f8f8f8_bg
        deleteImgRes = R.drawable.selector_pressed_close_222222_9c9c9c
        horizontalSpaceValue = context.resources.getDimensionPixelSize(R.dimen.margin_m)
        verticalSpaceValue = context.resources.getDimensionPixelSize(R.dimen.margin_m)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.FlagTextViewLayout)
            if (ta.hasValue(R.styleable.FlagTextViewLayout_flag_item_textsize)) {
                flagTextSize = ta.getDimension(
                    R.styleable.FlagTextViewLayout_flag_item_textsize, flagTextSize
                )
            }
            if (ta.hasValue(R.styleable.FlagTextViewLayout_flag_item_textcolor)) {
                flagTextColorRes = ta.getResourceId(
                    R.styleable.FlagTextViewLayout_flag_item_textcolor, flagTextColorRes
                )
            }
            if (ta.hasValue(R.styleable.FlagTextViewLayout_flag_item_bg_res)) {
                flagBgRes = ta.getResourceId(
                    R.styleable.FlagTextViewLayout_flag_item_bg_res, flagBgRes
                )
            }
            if (ta.hasValue(R.styleable.FlagTextViewLayout_flag_item_delete_res)) {
                deleteImgRes = ta.getResourceId(
                    R.styleable.FlagTextViewLayout_flag_item_delete_res, deleteImgRes
                )
            }
            // "a,b" becomes ["a", "b"] and "a" becomes ["a"]; a null string becomes one empty
            // entry that addItemByFlagsValue later skips.
            if (ta.hasValue(R.styleable.FlagTextViewLayout_flag_values)) {
                flagsValue.clear()
                val flag = ta.getString(R.styleable.FlagTextViewLayout_flag_values)
                //判断是否包含','
                flagsValue.addAll(
                    if (flag?.contains(",") == true) {
                        flag.split(",")
                    } else {
                        arrayListOf(flag.orEmpty())
                    }
                )
            }
            if (ta.hasValue(R.styleable.FlagTextViewLayout_flag_item_show_delete)) {
                showDeleteView = ta.getBoolean(
                    R.styleable.FlagTextViewLayout_flag_item_show_delete, false
                )
            }
            // The typed array has to be recycled after its values are read.
            ta.recycle()
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after the XML children are inflated, so generated flags are appended after any
        // children declared in layout XML.
        addItemByFlagsValue(flagsValue)
    }

    /**
     * The parameter shadows the field, so callers can pass the whole stored list or only newly
     * added strings.
     */
    private fun addItemByFlagsValue(flagsValue: ArrayList<String>, tagItemClickListener: OnClickListener? = null) {
        flagsValue.forEach {
            // Empty strings stay in the list but get no view.
            if (it.isNotEmpty()) {
                if (showDeleteView) {
                    addFlagChildViewWithDeleteView(
                        it, tagItemClickListener = tagItemClickListener
                    )
                } else {
                    addFlagChildView(
                        it, tagItemClickListener = tagItemClickListener
                    )
                }
            }
        }
    }

    /**
     * Affects only items built after this call, and the value must be a color resource id because
     * items resolve it with ContextCompat.getColor.
     */
    fun setItemColor(itemColor: Int) {
        this.flagTextColorRes = itemColor
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measurement only needs the horizontal cursor; vertical growth is tracked in selfHeight.
        nowPositionX = this@FlagTextViewLayout.paddingLeft
        nowPositionY = this@FlagTextViewLayout.paddingTop
        parentRight = MeasureSpec.getSize(widthMeasureSpec) - this@FlagTextViewLayout.paddingRight
        var selfHeight =
            this@FlagTextViewLayout.paddingTop + this@FlagTextViewLayout.paddingBottom
        // The first row's height is counted up front, so the loop adds nothing for child 0 when it
        // fits (childHeight minus lineHeight is 0).
        if (this@FlagTextViewLayout.childCount > 0) {
            measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec)
            val childLayoutParams =
                getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams
            lineHeight =
                childLayoutParams.topMargin + getChildAt(0).measuredHeight + childLayoutParams.bottomMargin
            selfHeight += lineHeight
        }

        for (i in 0 until this@FlagTextViewLayout.childCount) {
            val child = getChildAt(i)
            val childLayoutParams =
                child.layoutParams as ViewGroup.MarginLayoutParams
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth =
                child.measuredWidth + childLayoutParams.leftMargin + childLayoutParams.rightMargin
            val childHeight =
                child.measuredHeight + childLayoutParams.topMargin + childLayoutParams.bottomMargin
            // Starting a new row resets lineHeight to 0, so the next step adds the new child's
            // full height.
            if (nowPositionX + childWidth > parentRight) {
                nowPositionX = this@FlagTextViewLayout.paddingLeft
                lineHeight = 0
            }
            // Within a row only extra height is added: with width 300, no padding and three
            // children 120 wide and 40 tall, the third wraps and selfHeight goes from 40 to 80.
            selfHeight += max(0, childHeight - lineHeight)
            lineHeight = max(lineHeight, childHeight)
            nowPositionX += childWidth
        }
        // Uses the height computed in this pass.
        myMeasureHeight = selfHeight
        // Passing EXACTLY makes FrameLayout keep the computed height, whatever the parent's height
        // spec was.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(myMeasureHeight, MeasureSpec.EXACTLY)
        )
        nowPositionX = this@FlagTextViewLayout.paddingLeft
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // FrameLayout first places the children in its own way; the loop below then moves each
        // child to its flow position.
        super.onLayout(changed, l, t, r, b)
        nowPositionX = this@FlagTextViewLayout.paddingLeft
        nowPositionY = this@FlagTextViewLayout.paddingTop
        lineHeight = 0

        for (i in 0 until this@FlagTextViewLayout.childCount) {
            val child = getChildAt(i)
            val childLayoutParams =
                child.layoutParams as ViewGroup.MarginLayoutParams
            val childWidth =
                child.measuredWidth + childLayoutParams.leftMargin + childLayoutParams.rightMargin
            // Same wrap test as onMeasure, using the parentRight stored there, so both passes
            // break rows at the same children.
            if (nowPositionX + childWidth > parentRight) {
                nowPositionX = this@FlagTextViewLayout.paddingLeft
                nowPositionY += lineHeight
                lineHeight = 0
            }
            val childHeight =
                child.measuredHeight + childLayoutParams.topMargin + childLayoutParams.bottomMargin
            lineHeight = max(lineHeight, childHeight)
            // Margins are part of each slot, so the view itself is inset by its left and top
            // margins and shrunk by the right and bottom ones.
            child.layout(
                nowPositionX + childLayoutParams.leftMargin,
                nowPositionY + childLayoutParams.topMargin,
                nowPositionX + childWidth - childLayoutParams.rightMargin,
                nowPositionY + childHeight - childLayoutParams.bottomMargin,
            )
            nowPositionX += childWidth
        }
    }

    fun addFlagChildView(
        flagValue: String,
        textSize: Float = flagTextSize,
        @ColorRes
        textColorRes: Int = flagTextColorRes,
        @DrawableRes
        bgRes: Int = flagBgRes,
        addedIndex: Int = -1,
        tagItemClickListener: OnClickListener? = null,
    ) {
        // Values passed in are kept as the new defaults, so a custom size, color or background
        // also applies to flags added later.
        if (textSize != this@FlagTextViewLayout.flagTextSize) {
            flagTextSize = textSize
        }
        if (textColorRes != flagTextColorRes) {
            flagTextColorRes = textColorRes
        }
        if (bgRes != flagBgRes) {
            flagBgRes = bgRes
        }

        val textView = RoundTextView(context)
        textView.setRadius(
            ConvertUtils.dp2px(3f),
            ConvertUtils.dp2px(3f),
            ConvertUtils.dp2px(3f),
            ConvertUtils.dp2px(3f)
        )
        // Padding scales with text size; at 36 px it is 43 px left and right and 14 px top and
        // bottom.
        textView.setPadding(
            (flagTextSize * 1.2).toInt(),
            (flagTextSize * 0.4).toInt(),
            (flagTextSize * 1.2).toInt(),
            (flagTextSize * 0.4).toInt(),
        )
        textView.setTextColor(ContextCompat.getColor(context,flagTextColorRes))
        textView.setTextAndTag(flagValue, flagValue)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, flagTextSize)
        textView.setBackgroundResource(flagBgRes)
        tagItemClickListener?.let(textView::setOnClickListener)
        val flagParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        // Only top and right margins are set, so every row, including the first, has a gap above
        // it, and items are spaced by their right margin.
        flagParams.setMargins(0, verticalSpaceValue, horizontalSpaceValue, 0)
        textView.layoutParams = flagParams
        // A negative index appends; addFlagToFirst passes 0 to put the view first.
        if (addedIndex >= 0) {
            addView(textView, addedIndex)
        } else {
            addView(textView)
        }
    }

    fun addFlagChildViewWithDeleteView(
        flagValue: String,
        textSize: Float = flagTextSize,
        @ColorRes
        textColorRes: Int = flagTextColorRes,
        @DrawableRes
        bgRes: Int = flagBgRes,
        @DrawableRes
        deleteRes: Int = deleteImgRes, tagItemClickListener: OnClickListener? = null
    ) {
        if (textSize != flagTextSize) {
            flagTextSize = textSize
        }
        if (textColorRes != flagTextColorRes) {
            flagTextColorRes = textColorRes
        }
        if (bgRes != flagBgRes) {
            flagBgRes = bgRes
        }
        if (deleteRes != deleteImgRes) {
            deleteImgRes = deleteRes
        }
        // The text and delete icon share a FrameLayout, which becomes the child of this layout and
        // carries the background, tag and click listener.
        val textView = TextView(context)
        // The right padding is larger than the left so the text stays clear of the icon placed at
        // the right edge.
        textView.setPadding(
            (1 * flagTextSize).toInt(),
            (flagTextSize * 0.4).toInt(),
            (flagTextSize * 1.4).toInt(),
            (flagTextSize * 0.4).toInt(),
        )
        textView.setTextColor(ContextCompat.getColor(context,flagTextColorRes))
        textView.setTextAndTag(flagValue, flagValue)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, flagTextSize)
        val itemLayout = FrameLayout(context)
        itemLayout.addView(textView)
        //添加删除图标
        val deleteImg: ImageView = ImageView(context)
        deleteImg.id = R.id.delete_tip_view
        deleteImg.scaleType = ImageView.ScaleType.CENTER_INSIDE
        deleteImg.setImageResource(deleteImgRes)
        // The icon is sized from text size; at 36 px it is 28 px square, with a 7 px top margin
        // and a 10 px right margin.
        val deleteImgParams = LayoutParams(
            (flagTextSize * 0.8).toInt(),
            (flagTextSize * 0.8).toInt()
        )
        // Right gravity together with the top margin puts the icon near the item's top-right
        // corner.
        deleteImgParams.gravity = Gravity.RIGHT
        deleteImgParams.setMargins(0, (flagTextSize * 0.2f).toInt(), (flagTextSize * 0.3f).toInt(), 0)
        deleteImg.layoutParams = deleteImgParams
        val params = MarginLayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Same spacing as addFlagChildView, so both kinds of items wrap alike.
        params.setMargins(0, verticalSpaceValue, horizontalSpaceValue, 0)
        itemLayout.layoutParams = params
        itemLayout.setTagById(flagValue)
        tagItemClickListener?.let(itemLayout::setOnClickListener)
        itemLayout.setBackgroundResource(flagBgRes)
        itemLayout.addView(deleteImg)
        addView(itemLayout)
    }

    /**
     * A null list removes only the child views; flagsValue keeps its strings.
     */
    fun setTagsValue(list: ArrayList<String>?) {
        if (list != null) {
            addFlagByStringValue(list, needClearOldItems = true)
        }else{
            removeAllViews()
        }
    }

    fun addFlagByStringValue(
        flags: ArrayList<String>,
        needClearOldItems: Boolean = false,
        tagItemClickListener: OnClickListener? = null
    ) {
        if (needClearOldItems) {
            flagsValue.clear()
            removeAllViews()
        }
        // Strings are appended with no duplicate check, and views are built only for the new
        // strings.
        flagsValue.addAll(flags)
        addItemByFlagsValue(flags, tagItemClickListener)
    }

    fun addFlagToFirst(value: String,tagItemClickListener: OnClickListener? = null) {
        // Unlike addFlagByStringValue, this skips a value already in the list.
        if (!flagsValue.contains(value)) {
            flagsValue.add(0, value)
            // Always builds the plain item, even when showDeleteView is set.
            addFlagChildView(value, addedIndex = 0, tagItemClickListener = tagItemClickListener)
        }
    }

    fun clear() {
        flagsValue.clear()
        removeAllViews()
    }
}
