/*
 * Gives every grid cell offsets so that the gaps between neighbouring columns add up to
 * horizontalSpace, and rows are separated by verticalSpace. onDraw paints those offset areas in
 * the colour. The column is taken as position % spanCount, which assumes each item takes one span.
 * A layout manager that is not a GridLayoutManager counts as one column.
 */
package com.alberia.lib_alberia.customview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表的分割线：列间距 horizontalSpace、行间距 verticalSpace（px），以 color 绘制；
 * includeEdge 为 true 时四周也留出间距
 */
class DividerGridItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    color: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * A colour of 0 turns drawing off; see onDraw.
     */
    private val paint = Paint().apply { this.color = color }

    private fun spanCount(parent: RecyclerView) =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items with no adapter position, such as ones being removed, get no offsets.
        if (position < 0) return
        val spanCount = spanCount(parent)
        val column = position % spanCount
        if (includeEdge) {
            // With the edge included, say spanCount 3 and space 30: column 0 gets left 30 and
            // right 10, column 1 gets 20 and 20, column 2 gets 10 and 30. Every inner gap is 30,
            // and so are both outer edges.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount
            outRect.right = (column + 1) * horizontalSpace / spanCount
            // Only the first row gets top space; every row gets bottom space.
            if (position < spanCount) outRect.top = verticalSpace
            outRect.bottom = verticalSpace
        } else {
            // Without the edge, with spanCount 3 and space 30: column 0 gets left 0 and right 20,
            // column 1 gets 10 and 10, column 2 gets 20 and 0. The inner gaps stay 30, and the
            // outer sides get nothing.
            outRect.left = column * horizontalSpace / spanCount
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
            // Only rows after the first get top space, so no space is added above or below the
            // grid.
            if (position >= spanCount) outRect.top = verticalSpace
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A colour of 0 skips drawing.
        if (paint.color == 0) return
        val rect = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // These bounds include the offsets and the margins. The four rectangles below fill the
            // strips between them and the child's own edges.
            parent.getDecoratedBoundsWithMargins(child, rect)
            // 子 view 四周留出的间距即为分割线
            c.drawRect(rect.left.toFloat(), rect.top.toFloat(), child.left.toFloat(), rect.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(), paint)
            c.drawRect(child.left.toFloat(), rect.top.toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), rect.bottom.toFloat(), paint)
        }
    }
}
