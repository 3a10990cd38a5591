/*
 * A RecyclerView item decoration that reserves a left gutter on items and draws a dashed vertical
 * timeline in it, with a two-tone circle on rows the adapter marks as dates through
 * CheckItemViewIsDateTimeInterface. getItemOffsets creates the gutter but skips the trailing
 * loading row of a BaseBottomLoadingAdapter while that row shows. onDraw walks the visible
 * children and uses getDataLastIndex to start the line under the first circle and stop it at the
 * last date row.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.R
import com.alberia.common.base.adapter.BaseBottomLoadingAdapter

/**
 * 自定义线条。时间线条
 *
 */
class CustomRecyclerviewTimeLineDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    // 从左侧多少距离开始画这个竖线
    private val leftSpaceValue = context.resources.getDimension(R.dimen.view_height_m)
    /**
     * The outer circle's radius is a sixth of the gutter width, and the inner white circle uses
     * half of that.
     */
    private val circleRadius = leftSpaceValue / 6
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = ContextCompat.getColor(context, R.color.color_7f7afb)
        it.style = Paint.Style.FILL
    }
    private val verticalLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = ContextCompat.getColor(context, R.color.color_222222)
        it.style = Paint.Style.STROKE
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter != null && adapter is BaseBottomLoadingAdapter) {
            // While the adapter's bottom loading shows, the last position gets no inset, so it
            // spans the full width.
            if (adapter.nowBottomLoadingIsShowing && childAdapterPosition == adapter.itemCount - 1) {
                outRect.set(0, 0, 0, 0)
                return
            }
        }
        (outRect).set(leftSpaceValue.toInt(), 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // 为每个item画虚线，adapter标记为日期的item上再画同心圆
        val adapter = parent.adapter

        adapter?.let {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val childAt = parent.getChildAt(i)
                val childAdapterPosition = parent.getChildAdapterPosition(childAt)
                // The line sits at 60% of the gutter width; e.g. a 60px gutter puts it at x 36.
                val lineX: Float = leftSpaceValue * 0.6f  // 竖线的位置
                // Start and end include the child's vertical margins, so the segments of
                // consecutive rows join across the gaps between them.
                val startY = childAt.top.toFloat() - ((childAt.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                var endY = startY + childAt.height + ((childAt.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((childAt.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

                // 以下是写第一个和最后一个的限制位置
                // 如果是第一个，就从圆圈下方开始画
                var startY2 = startY
                if (childAdapterPosition == 0) {
                    startY2 = childAt.top + childAt.height / 2f + circleRadius
                }
                // 如果是最后一个日期项，就只画到中间部分
                val dataLastIndex = getDataLastIndex(parent)
                // For the last date row, the line ends half the row height below its start; if
                // that row is position 0, the length is zero, so a single date draws no line.
                if (childAdapterPosition == dataLastIndex) {
                    endY = if (childAdapterPosition == 0) {  // 只有一个的情况下处理
                        startY2
                    } else {
                        startY2 + (childAt.height / 2)
                    }
                }

                // This is a return, not a continue: the first visible child past the last date row
                // ends drawing for all children after it.
                if (childAdapterPosition > dataLastIndex) {
                    return
                }

                // Dashes of 10px with 10px gaps; the effect is rebuilt for each child.
                verticalLinePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 2f)
                c.drawLine(lineX, startY2, lineX, endY, verticalLinePaint)

                if (it is CheckItemViewIsDateTimeInterface && it.isDateTime(childAdapterPosition)) {
                    // 画同心圆
                    val centerY = childAt.top + childAt.height / 2f
                    // The outer color is set again for each circle because the same paint is
                    // switched to white for the inner dot.
                    circlePaint.color = ContextCompat.getColor(context, R.color.color_7f7afb)
                    c.drawCircle(lineX, centerY, circleRadius, circlePaint)
                    circlePaint.color = ContextCompat.getColor(context, R.color.color_ffffff)
                    c.drawCircle(lineX, centerY, circleRadius / 2, circlePaint)
                }
            }
        }
    }

    /**
     * Highest adapter position of a date item. Returns 0 when there is none or when the
     * adapter does not implement CheckItemViewIsDateTimeInterface.
     */
    private fun getDataLastIndex(parent: RecyclerView): Int {
        val adapter = parent.adapter
        var result = 0
        adapter?.let {
            // Scans every adapter position, and onDraw calls this once per visible child.
            for (position in 0 until it.itemCount) {
                if (it is CheckItemViewIsDateTimeInterface && it.isDateTime(position)) {
                    result = position
                }
            }
        }
        return result
    }

    interface CheckItemViewIsDateTimeInterface {
        fun isDateTime(index: Int): Boolean
    }
}
