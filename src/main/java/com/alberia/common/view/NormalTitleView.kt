/*
 * Builds a title bar with left, center and right text views and a divider line, set up once from
 * XML attributes and later through setters. The constructor inflates the children, applies each
 * child's attributes, then wires one shared click listener that forwards taps on the three text
 * views to a NormalTitleViewClickListener. onMeasure fixes the bar's height on the first pass and
 * can add the status bar height as top padding. Every setter and getter goes through the nullable
 * binding, which is dropped on detach and rebuilt on attach.
 */
package com.alberia.common.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alberia.common.R
import com.alberia.common.databinding.LayoutTitleViewBinding
import com.alberia.common.extensions.getTextString
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.SystemUtil

/**
 * Describe: 自定义标题栏
 */
class NormalTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Stays null until setClickListener is called; until then, taps on the three views reach the
     * click listener but call nothing.
     */
    private var normalTitleViewClickListener: NormalTitleViewClickListener? = null

    /**
     * Zero means the height is not yet known. The first onMeasure sets it, and every later pass
     * reuses it, so a later change in the parent's height spec is ignored.
     */
    private var titleViewHeight = 0

    private var binding: LayoutTitleViewBinding? = null

    /**
     * One instance serves all three views and tells them apart by reference identity. It reads the
     * binding at click time, so taps while detached do nothing.
     */
    private val onClickListener = object : BaseClickListener(700) {
        override fun dispatchOnClick(v: View) {
            binding?.let {
                if (v === it.leftView) {
                    normalTitleViewClickListener?.clickTitleBarLeft()
                } else if (v === it.rightView) {
                    normalTitleViewClickListener?.clickTitleBarRight()
                } else if (v === it.titleTextview) {
                    normalTitleViewClickListener?.clickTitleBarCenter()
                }
            }
        }
    }

    /**
     * Read only during the first onMeasure, so changing it after that pass alters neither the
     * height nor the top padding.
     */
    private var spaceStatusBar = false

    init {
        // Inflates the title layout with this view as its parent, so the binding's children live
        // inside this FrameLayout.
        binding = LayoutTitleViewBinding.inflate(LayoutInflater.from(context), this)
        if (attrs != null) {
            // Without attributes this whole block is skipped, and every child keeps the
            // visibility, text and drawables its layout gives it.
            val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalTitleView)
            if (typeArray.hasValue(R.styleable.NormalTitleView_need_space_statusbar)) {
                spaceStatusBar = typeArray.getBoolean(R.styleable.NormalTitleView_need_space_statusbar, false)
            }
            initLeftTextView(typeArray)
            initTitleView(typeArray)
            initRightTextView(typeArray)
            initLineView(typeArray)
            // Recycled only after all four init methods have read from the array, since each of
            // them uses it.
            typeArray.recycle()
        }
        setListener()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // titleView 的高度只在首次测量时计算
        if (titleViewHeight == 0) {
            // Uses the spec size whatever its mode. With a size of 132 px and a 60 px status bar,
            // the height becomes 192 and the top padding becomes 60, so the children sit below the
            // status bar.
            titleViewHeight = MeasureSpec.getSize(heightMeasureSpec)
            // 增加状态栏高度。
            if (spaceStatusBar) {
                val statusBarHeight = SystemUtil.getStatusBarHeight(context)
                titleViewHeight += statusBarHeight
                setPadding(0, statusBarHeight, 0, 0)
            }
        }
        // Always exact, so children are laid out inside the stored height even when the parent
        // allowed more or less.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(titleViewHeight, MeasureSpec.EXACTLY))
    }

    private fun setListener() {
        binding?.let {
            it.leftView.setOnClickListener(onClickListener)
            it.titleTextview.setOnClickListener(onClickListener)
            it.rightView.setOnClickListener(onClickListener)
        }

    }

    /**
     * The divider is GONE unless the attribute is present and true.
     */
    private fun initLineView(a: TypedArray) {
        binding?.lineView?.run {
            visibility = if (a.getBoolean(R.styleable.NormalTitleView_line_visibile, false)) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * The left view is hidden first and shown only when left_visibile is true; all its other
     * attributes apply only in that case.
     */
    private fun initLeftTextView(a: TypedArray) {
        binding?.leftView?.run {
            visibility = GONE
            if (a.getBoolean(R.styleable.NormalTitleView_left_visibile, false)) {
                visibility = VISIBLE
                if (a.hasValue(R.styleable.NormalTitleView_left_text)) {
                    // 左边文本
                    text = a.getString(R.styleable.NormalTitleView_left_text)
                }
                if (a.hasValue(R.styleable.NormalTitleView_left_text_style)) {
                    // 左边文本风格
                    setTypeface(Typeface.defaultFromStyle(a.getInt(R.styleable.NormalTitleView_left_text_style, Typeface.NORMAL)))
                }
                // Kept outside the left-drawable branch so the right-drawable call below can pass
                // it back in. That call replaces all four drawables, and passing this id keeps the
                // left image; it stays 0 when no left drawable was given.
                var resourceId = 0
                if (a.hasValue(R.styleable.NormalTitleView_left_drawable_left)) {
                    // 左边文本左侧图片
                    resourceId = a.getResourceId(R.styleable.NormalTitleView_left_drawable_left, 0)
                    if (resourceId > 0) {
                        setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0)
                    }
                }
                if (a.hasValue(R.styleable.NormalTitleView_left_drawable_right)) {
                    // 左边文本右侧图片，保留左侧图片
                    val rightResourceId = a.getResourceId(R.styleable.NormalTitleView_left_drawable_right, 0)
                    if (rightResourceId > 0) {
                        setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, rightResourceId, 0)
                    }
                }
                if (a.hasValue(R.styleable.NormalTitleView_left_drawable_padding)) {
                    // 左边文本drawable的padding
                    val drawablePadding = a.getDimensionPixelSize(R.styleable.NormalTitleView_left_drawable_padding, 0)
                    if (drawablePadding > 0) {
                        compoundDrawablePadding = drawablePadding
                    }
                }
                if (a.hasValue(R.styleable.NormalTitleView_left_text_color)) {
                    // 左边文本默认颜色
                    setTextColor(a.getColor(R.styleable.NormalTitleView_left_text_color, Color.parseColor("#222222")))
                }
                // Applied after the plain color, so when both attributes are set the color state
                // list wins.
                if (a.hasValue(R.styleable.NormalTitleView_left_text_colorlist)) {
                    // 左边文本颜色状态列表
                    setTextColor(a.getColorStateList(R.styleable.NormalTitleView_left_text_colorlist))
                }
                // Runs whenever the view is visible: without left_text_size, the text is set to 35
                // px, replacing any size from the layout.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.NormalTitleView_left_text_size, 35f))
            }
        }
    }

    private fun initTitleView(a: TypedArray) {
        binding?.titleTextview?.run {
            // Without title_text the title text becomes null, which clears any text from the
            // layout.
            text = a.getString(R.styleable.NormalTitleView_title_text)
            setTextColor(a.getColor(R.styleable.NormalTitleView_title_text_color, Color.parseColor("#000000")))
            // -1 marks a missing size, so the layout's text size is kept unless the attribute is
            // given.
            val dimension = a.getDimension(R.styleable.NormalTitleView_title_text_size, -1f)
            if (dimension != -1f) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
            }
            // Top and bottom stay 0, and the call below always runs, so any drawables the layout
            // put on the title are replaced and missing sides end up empty.
            val drawables = intArrayOf(0, 0, 0, 0)
            if (a.hasValue(R.styleable.NormalTitleView_title_drawable_left)) {
                drawables[0] = a.getResourceId(R.styleable.NormalTitleView_title_drawable_left, 0)
            }
            if (a.hasValue(R.styleable.NormalTitleView_title_drawable_right)) {
                drawables[2] = a.getResourceId(R.styleable.NormalTitleView_title_drawable_right, 0)
            }
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
        }
    }

    /**
     * Follows the same pattern as the left view: hidden unless right_visibile is true, with a 35
     * px text size when right_text_size is absent.
     */
    private fun initRightTextView(a: TypedArray) {
        binding?.rightView?.run {
            visibility = GONE
            if (a.getBoolean(R.styleable.NormalTitleView_right_visibile, false)) {
                visibility = VISIBLE
                if (a.hasValue(R.styleable.NormalTitleView_right_text)) {
                    // 右边文本
                    text = a.getString(R.styleable.NormalTitleView_right_text)
                }
                if (a.hasValue(R.styleable.NormalTitleView_right_drawable_right)) {
                    // 右边文本右侧图片
                    val resourceId = a.getResourceId(R.styleable.NormalTitleView_right_drawable_right, 0)
                    if (resourceId > 0) {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0)
                    }
                }
                if (a.hasValue(R.styleable.NormalTitleView_right_text_color)) {
                    // 右边文本默认颜色
                    setTextColor(a.getColor(R.styleable.NormalTitleView_right_text_color, Color.parseColor("#222222")))
                }
                if (a.hasValue(R.styleable.NormalTitleView_right_text_colorlist)) {
                    // 右边文本颜色状态列表
                    a.getColorStateList(R.styleable.NormalTitleView_right_text_colorlist)?.let { setTextColor(it) }
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.NormalTitleView_right_text_size, 35f))
            }
        }
    }

    fun setClickListener(listener: NormalTitleViewClickListener) {
        normalTitleViewClickListener = listener
    }

    /**
     * Rebinds to the children already inside this view instead of inflating again. Their click
     * listeners were set on the views themselves and survive detaching.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding == null) {
            binding = LayoutTitleViewBinding.bind(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While detached, every setter and getter below does nothing or returns null. The binding
        // is bound again to the same children on the next attach.
        binding = null
    }

    /**
     * Only takes effect if called before the first measure pass.
     */
    fun updateStatusBarHeightSpace(keepSpace: Boolean) {
        spaceStatusBar = keepSpace
    }

    fun hideRightView() {
        binding?.rightView?.visibility = GONE
    }

    fun setTitleText(title: String?) {
        binding?.titleTextview?.text = title
    }

    /**
     * Sets an absolute left drawable and clears the other three sides.
     */
    fun setLeftViewLeftDrawable(drawable: Drawable?) {
        binding?.leftView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Uses the relative variant, so the image goes on the start side and moves to the right in
     * right-to-left layouts. The other three sides are cleared.
     */
    fun setLeftViewLeftDrawable(resId: Int) {
        binding?.leftView?.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }

    fun setLeftViewText(textValue: String) {
        binding?.leftView?.text = textValue
    }

    fun setRightViewText(textValue: String) {
        binding?.rightView?.text = textValue
    }

    fun setRightViewRightDrawable(drawable: Drawable?) {
        binding?.rightView?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * Null while detached, because the binding is null then.
     */
    val leftText: String?
        get() = binding?.leftView?.getTextString()

    fun setLeftViewVisibility(visibility: Int) {
        binding?.leftView?.visibility = visibility
    }

    fun setRightViewVisibility(visibility: Int) {
        binding?.rightView?.visibility = visibility
    }

    /**
     * Only nullness is read: true and false both flip the current state.
     */
    fun updateTitleTextViewSelected(isSelected1: Boolean?) {
        binding?.titleTextview?.apply {
            // 参数非空时切换选中状态，为空时取消选中
            isSelected = isSelected1 != null && !isSelected
        }
    }

}
