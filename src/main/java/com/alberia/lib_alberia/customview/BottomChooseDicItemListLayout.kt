/*
 * Vertical list of tappable text rows built from dictionary items, ending with a cancel row and
 * drawn with rounded top corners. setCustomItem rebuilds every child view: one TextView per item,
 * each tagged with its entity and sharing one click listener, with divider views between rows.
 * draw clips the whole layout to a path rebuilt on each frame from the measured size and
 * radiusArray.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alberia.common.R
import com.alberia.common.extensions.setTagById
import com.alberia.lib_alberia.entity.DicItemEntity

class BottomChooseDicItemListLayout : LinearLayout {

    // 数据项字体大小
    private val itemTextSize = resources.getDimensionPixelOffset(R.dimen.textsize_44).toFloat()

    // 数据项的文本颜色
    private val itemTextColor =
        if (context == null) null else ContextCompat.getColorStateList( context, R.color.selector_pressed_222222_7330df_textcolor )

    // 最后一项（取消）的文本颜色
    private val cancelViewTextColor =
        if (context == null) null else ContextCompat.getColorStateList( context, R.color.selector_pressed_9c9c9c_dddddd_textcolor )


    // 数据项的高度
    private val itemHeight = resources.getDimensionPixelOffset(R.dimen.view_height_l)

    // 数据项的背景颜色
    private val itemBgResource = R.drawable.selector_pressed_rect_ffffff_e5e5e5_bg


    private val path = Path()
    private val drawBgRectF = RectF()

    private var items: ArrayList<DicItemEntity> = ArrayList()

    private var radiusArray: FloatArray

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        setBackgroundResource(R.color.color_ffffff)
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top corners are rounded by 20px.
        radiusArray = floatArrayOf(20f,20f,20f,20f,0f,0f,0f,0f)
    }

    /**
     * @param ll      (List)数据项
     * @param colors  文本颜色
     */
    fun setCustomItem(
        ll: ArrayList<DicItemEntity>?,
        colors: ArrayList<Any>? = null,
        itemClickListener: OnClickListener?
    ) {
        // Items are copied, so the appended cancel entry never reaches the caller's list.
        items.clear()
        ll?.let {
            items.addAll(it)
        }

        removeAllViews()

        // With null or empty input no cancel row is added and the layout stays empty.
        if (items.isNotEmpty()) {
            items.add(DicItemEntity("dismiss", "取消"))
        }

        val lastIndex = items.size - 1
        items.mapIndexed { index, dicItemEntity ->
            val textView = TextView(context).apply {
                // Every row shares the same id; click handlers tell them apart through the tag
                // holding the entity.
                id = com.alberia.lib_alberia.R.id.bottom_item_id
                setTagById(dicItemEntity)

                // 除了最后一项的其余所有item的背景
                if (index != lastIndex) setBackgroundResource(itemBgResource)

                when {
                    // 最后一项的特殊处理
                    index == lastIndex -> setTextColor(cancelViewTextColor)
                    // 自定义数据项字体颜色，首先根据索引找，找不到就取模
                    colors != null -> {
                        // With five items plus cancel and two colors, index 3 takes colors[1].
                        val color = if (index in colors.indices) colors[index] else colors[index % colors.size]
                        // A ColorStateList also removes the pressed background, while an Int keeps
                        // it; a value of any other type leaves the TextView's default color.
                        if (color is ColorStateList) {
                            background = null
                            setTextColor(color)
                        }
                        if (color is Int) setTextColor(color)
                    }
                    // 数据项字体颜色默认值
                    else -> setTextColor(itemTextColor)
                }

                // 数据项字体大小
                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)

                // 数据项大小设置
                val lp = LayoutParams(LayoutParams.MATCH_PARENT, itemHeight)
                layoutParams = lp

                // item数据
                text = dicItemEntity.value

                gravity = Gravity.CENTER

                //点击事件
                setOnClickListener(itemClickListener)

            }
            addView(textView)

            // With three items, lastIndex is 3; thin dividers follow rows 0 and 1, and the row
            // before cancel gets a margin_m-high gap.
            if (index < lastIndex) {
                // 加一条线, 这里是使用一个布局，也可以直接在布局上draw或者附上背景
                val lineView = View(context).apply {
                    setBackgroundResource(R.color.color_e5e5e5)
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        resources.getDimension(if (index == lastIndex - 1) R.dimen.margin_m else R.dimen.spaceline_view_height_s)
                            .toInt()
                    )
                }
                addView(lineView)
            }
        }
    }


    override fun draw(canvas: Canvas?) {
        drawBgRectF.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        path.reset()
        path.addRoundRect(drawBgRectF, radiusArray, Path.Direction.CCW)
        // Clipping before super.draw crops the background and all rows to the rounded shape.
        canvas?.clipPath(path)
        super.draw(canvas)
    }
}
