/*
 * Coordinator layout behavior that places its child below another view and lets vertical nested
 * scrolls move the child between y = 0 and that view's height before the scrolling target gets
 * them. onLayoutChild sets the child's top margin to that view's measured height.
 * onStartNestedScroll later reads that margin once as the drag range and its midpoint. During
 * touch pre-scrolls, upward deltas move the child up first, and downward deltas move it down only
 * once the target list is at its top. When scrolling stops, the child snaps to the nearer end.
 */
package com.alberia.lib_alberia.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.R
import kotlin.math.abs

class TabLayoutNestedScrollBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * View id from the down_of_view attribute; -1 means it was not set, and onLayoutChild then
     * leaves the margins alone.
     */
    private var downToViewID = -1
    /**
     * The drag range and midpoint are all zero until the first nested scroll sets them.
     */
    private var maxChildViewPositionY = 0
    private var minChildViewPositionY = 0
    private var segmentPositionY = 0
    /**
     * Receives the child's y before each upward drag step.
     */
    private var mDragListener: DragListener? = null


    init {
        if (attrs != null && context != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.DependentBehavior_Layout
            )
            if (a != null) {
                if (a.hasValue(R.styleable.DependentBehavior_Layout_down_of_view)) {
                    downToViewID =
                        a.getResourceId(R.styleable.DependentBehavior_Layout_down_of_view, -1)
                }
                a.recycle()
            }
        }
    }

    fun dragUpListener(dragListener: DragListener) {
        mDragListener = dragListener
    }


    /**
     * Relies on the referenced view having been measured before this child is laid out, because
     * its height becomes the child's top margin.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        if (downToViewID != -1) {
            val view: View = parent.findViewById(downToViewID)
            val topMargin = view.measuredHeight
            LogUtil.error("onLayoutChild=$topMargin")
            (child.layoutParams as MarginLayoutParams).setMargins(
                (child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
                topMargin,
                (child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                (child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            )
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    // 向上 拖动ChildView
    private fun dragUpChildView(child: View, dy: Int, consumed: IntArray) {
        LogUtil.error("dragUpChildView==child==${child.y}: View, dy==$dy: Int, consumed: IntArray")
        mDragListener?.callBack(child.y)
        // Once the child reaches the minimum, nothing is consumed, so the whole delta passes to
        // the target.
        if (child.y > minChildViewPositionY) {
            // With y=30, dy=50 and min 0, only 30 is consumed and y clamps to 0; the remaining 20
            // scrolls the target.
            if (child.y - abs(dy) < minChildViewPositionY) {
                consumed[1] = (child.y - minChildViewPositionY).toInt()
                child.y = minChildViewPositionY.toFloat()
            } else {
                consumed[1] = dy
                child.y = child.y - abs(dy)
            }
        }
    }

    // 向下 拖动ChildView
    private fun dragDownChildView(child: View, dy: Int, consumed: IntArray) {
        LogUtil.error("dragDownChildView==child==${child.y}: View, dy==$dy: Int, consumed: IntArray")
        // dy is negative here, so the clamped case consumes a negative amount: with y=90, max=100
        // and dy=-30, consumed is -10 and y becomes 100.
        if (child.y + abs(dy) > maxChildViewPositionY) {
            consumed[1] = (child.y - maxChildViewPositionY).toInt()
            child.y = maxChildViewPositionY.toFloat()
        } else {
            consumed[1] = dy
            child.y = child.y + abs(dy)
        }
    }

    // 是否能向下 拖动ChildView
    private fun canDragDownChildView(child: View, target: View): Boolean {
        // The child moves down only when it is below the maximum and the target is a RecyclerView
        // scrolled to its top; other targets never pull it down.
        val res = child.y < maxChildViewPositionY
        return if (res && target is RecyclerView) {
            //没有过孩子
            if (target.childCount <= 0) return true
            //列表没有滚动
            var layoutManager = target.layoutManager ?: return false
            var firstPosition = -1
            if (layoutManager is LinearLayoutManager) {
                firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            }
            if (layoutManager is GridLayoutManager) {
                firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            }
            // -1 means no fully visible item was found, or the manager is another type; then the
            // list counts as at the top only if it cannot scroll up.
            firstPosition == 0 || (firstPosition == -1 && !target.canScrollVertically(-1))
        } else {
            false
        }
    }

    override fun onNestedPreScroll( coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int ) {
        // Fling deltas never move the child, but they are fully consumed while it sits above its
        // minimum, so the list cannot fling under a half-open header.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (child.y > minChildViewPositionY) {
                consumed[1] = dy
            }
        } else {
            if (dy > 0) {
                dragUpChildView(child, dy, consumed)
            } else if (dy < 0) {
                if (canDragDownChildView(child, target)) {
                    dragDownChildView(child, dy, consumed)
                }
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStopNestedScroll( coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int ) {
        // With max 200 the midpoint is 100, so y=80 snaps to 0 and y=120 snaps to 200; the jump is
        // immediate, not animated.
        child.y = if (child.y < segmentPositionY) minChildViewPositionY.toFloat() else maxChildViewPositionY.toFloat()

        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    // 停止嵌套滚动，松手后ChildView 的上下滑动的动画
    private fun stopNestedScrollAndDragChildViewAnim(child: View, endY: Float) {
        with(child.animate()) {
            duration = 1500
            y(endY)
            start()
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean {
        // 仅在首次时计算拖动范围
        if (segmentPositionY == 0 && minChildViewPositionY == 0 && maxChildViewPositionY == 0) {
            minChildViewPositionY = 0
            maxChildViewPositionY = (child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            segmentPositionY = minChildViewPositionY + (maxChildViewPositionY - minChildViewPositionY) / 2
        }


        // Accepting only a purely vertical axis means the behavior ignores scrolls that also
        // report horizontal movement.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}
