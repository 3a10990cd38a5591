/*
 * Lays out children left to right and starts a new line when the next child, margins included,
 * does not fit in the remaining width. onMeasure and onLayout apply the same wrap test. Each line
 * is as tall as its tallest child. A child wider than the whole row still takes a line of its own
 * rather than being skipped. Each child added gets a click listener that stores its current index
 * as its tag and passes FrameLayout children to the item click listener.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alberia.lib_alberia.entity.JobPreferenceItemEntity

/**
 * 流式布局：子 view 从左到右排列，一行放不下时换行；点击子 view 时以其下标作为 tag 回调
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Kept alongside the children. setDtatas replaces it with a copy, and initOrClearData empties
     * it in place.
     */
    var datas: ArrayList<JobPreferenceItemEntity> = arrayListOf()
    private var onItemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(layout: FrameLayout)
    }

    /**
     * null removes the listener.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setDtatas(datas: List<JobPreferenceItemEntity>) {
        this.datas = ArrayList(datas)
    }

    fun initOrClearData() {
        datas.clear()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // This replaces any click listener the child already had. The index is read at click time,
        // so it stays correct after earlier children are removed. A child that is not a
        // FrameLayout gets the tag but triggers no callback.
        child.setOnClickListener {
            it.tag = indexOfChild(it)
            (it as? FrameLayout)?.let { layout -> onItemClickListener?.onItemClick(layout) }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width lines may use, with padding left out.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var usedHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Each child is measured against the full width spec with nothing counted as used.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // For example, with maxWidth 300 and children 120, 120 and 100 wide, the third child
            // does not fit (240 + 100 > 300). It starts a second line, and the first line's 240
            // counts toward the width.
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                usedWidth = maxOf(usedWidth, lineWidth)
                usedHeight += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
        }
        // The last line is closed here because the loop only closes a line when the next one
        // starts. Padding is added back, and resolveSize keeps the result within the spec.
        usedWidth = maxOf(usedWidth, lineWidth) + paddingLeft + paddingRight
        usedHeight += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(usedWidth, widthMeasureSpec),
            resolveSize(usedHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The right limit in this view's own coordinates.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // This is the same wrap test as in onMeasure, so the laid-out lines match the measured
            // height when the width is the same.
            if (x + w > maxRight && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            // The margins sit inside each child's slot. x and y move by the full slot.
            child.layout(
                x + lp.leftMargin, y + lp.topMargin,
                x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight
            )
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)

    /**
     * Any other params are passed through generateLayoutParams(p) when a child is added. That is
     * what makes the MarginLayoutParams cast in onMeasure and onLayout hold.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    class LayoutParams : FrameLayout.LayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)

        companion object {
            // Same value as ViewGroup.LayoutParams.WRAP_CONTENT, reachable as
            // LayoutParams.WRAP_CONTENT on this nested class.
            const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
