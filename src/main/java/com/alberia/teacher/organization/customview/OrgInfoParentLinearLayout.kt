/*
 * Lets one child view (moveTipView) act as a sheet that the user drags vertically between
 * minViewTop and maxViewTop. On the first measure, the sheet's limits are computed from the
 * content height. Every measure then sizes the sheet to fill from its top down to the content
 * bottom, and onLayout moves its top edge. onInterceptTouchEvent decides when a vertical drag
 * belongs to the sheet, onTouchEvent moves it, and on release updateMoveViewPosition animates it
 * to whichever limit is nearer. moveTipViewTop is the shared position, written by both the touch
 * handling and the animator.
 */
package com.alberia.teacher.organization.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.alberia.common.utils.LogUtil
import com.alberia.teacher.R

import kotlin.math.abs

class OrgInfoParentLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var moveTipView: View? = null
    private var paddingBottomTipView: View? = null

    /**
     * A value of -1 means the attribute was not set, so the matching view is never looked up.
     */
    private var moveTipViewID = -1
    private var paddingbottomTipViewID = -1
    /**
     * The sheet's top is measured from the top of the content area, and onLayout adds paddingTop;
     * -1 means it has not been set up yet.
     */
    private var moveTipViewTop = -1
    private var maxViewTop = -1
    private var minViewTop = -1

    /**
     * The height between the paddings is captured only once, on the first measure with a positive
     * height.
     */
    private var realContentHeight = -1

    /**
     * -1 means no drag is being tracked, so moves are not intercepted.
     */
    private var downX = -1f
    private var downY = -1f

    /**
     * Each animation frame writes the new top and requests a layout, which re-measures the sheet's
     * height and moves its top.
     */
    private val valueAnimator = ValueAnimator.ofInt().apply {
        addUpdateListener {
            moveTipViewTop = it.animatedValue as Int
            moveTipView?.requestLayout()
        }
    }

    init {
        if (attrs != null && context != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.OrgInfoParentLinearLayout
            )
            if (array != null) {
                if (array.hasValue(R.styleable.OrgInfoParentLinearLayout_scrollTipView)) {
                    moveTipViewID = array.getResourceId(
                        R.styleable.OrgInfoParentLinearLayout_scrollTipView,
                        -1
                    )
                }

                if (array.hasValue(R.styleable.OrgInfoParentLinearLayout_paddingbottomTipView)) {
                    paddingbottomTipViewID = array.getResourceId(
                        R.styleable.OrgInfoParentLinearLayout_paddingbottomTipView,
                        -1
                    )
                }
                array.recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (moveTipViewID > -1) {
            // Lookups happen after inflation because the children do not exist before then.
            moveTipView = findViewById(moveTipViewID)
        }
        if (paddingbottomTipViewID > -1) {
            paddingBottomTipView = findViewById(paddingbottomTipViewID)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Later size changes do not update this value. For example, a measured height of 1000 with
        // no padding gives 1000.
        if (realContentHeight == -1 && measuredHeight > 0) {
            realContentHeight = measuredHeight - paddingTop - paddingBottom
        }

        LogUtil.error("measuredHeight==$measuredHeight   ======realContentHeight==${realContentHeight}")
        LogUtil.error("paddingBottomTipView?.measuredHeight==${paddingBottomTipView?.measuredHeight}")
        // This runs once, when the height becomes known. With a content height of 1000, maxViewTop
        // and the starting top are 850, the padding view gets a bottom padding of 150, and
        // minViewTop is 1.2 times view_height_xl.
        if (moveTipViewTop < 0 && realContentHeight > 0) {
            maxViewTop = (realContentHeight * 0.85).toInt()
            moveTipViewTop = maxViewTop
            minViewTop =
                (resources.getDimensionPixelOffset(R.dimen.view_height_xl) * 1.2).toInt()
            paddingBottomTipView?.setPadding(0, 0, 0, (realContentHeight * 0.15).toInt())
        }
        // The sheet is forced to the remaining height, for example 1000 - 850 = 150 px, so it
        // grows as it is dragged up.
        moveTipView?.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                realContentHeight - moveTipViewTop,
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // This runs after the normal layout, so it overrides the top edge that LinearLayout gave
        // the sheet.
        moveTipView?.setTop(moveTipViewTop + paddingTop)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press below the sheet's current top (or below maxViewTop if there is no
                    // sheet) cancels any settle animation and records the start point; any other
                    // press clears it, so the moves that follow are left to the children.
                    if (ev.y > (moveTipView?.top ?: maxViewTop)) {
                        //按下事件在moveTipView以外
                        valueAnimator.cancel()
                        moveTipView?.alpha = 1f
                        downX = ev.x
                        downY = ev.y
                    } else {
                        downX = -1f
                        downY = -1f
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (downY > -1f && downX > -1f) {
                        //拉动事件
                        val moveDistance = ev.y - downY
                        // Upward drags are taken while the sheet can still rise. Downward drags
                        // are taken only when the sheet's scrolling child is at its top, or when
                        // the press started within view_height_xl of the sheet's top.
                        if (moveDistance < 0 && moveTipViewTop > minViewTop) {
                            //向上拉动
                            //父容器对移动事件进行拦截
                            return true
                        } else if (moveDistance > 0 && moveTipViewTop < maxViewTop) {
                            //向下拉动
                            if (findMoveTipViewScrollChildIsTop()) {
                                //moveTipView的滑动子view已经在顶部
                                return true
                            }
                            if (downY < moveTipViewTop +
                                resources.getDimensionPixelOffset(R.dimen.view_height_xl)
                            ) {
                                //手指按下事件在moveTipView"标题"的范围内
                                return true
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Returns true when the sheet is missing, is not a ViewGroup, or has no scrolling direct
     * child; each scrolling child overwrites the result, so the last one decides.
     */
    private fun findMoveTipViewScrollChildIsTop(): Boolean {
        var result = true
        moveTipView?.let {
            if (moveTipView is ViewGroup) {
                (moveTipView as ViewGroup).let {
                    (0 until it.childCount).forEach { index ->
                        val scrollChild = it.getChildAt(index)
                        if (scrollChild is ScrollView) {
                            result = scrollChild.scrollY == 0
                        }
                        if (scrollChild is NestedScrollView) {
                            result = scrollChild.scrollY == 0
                        }
                        if (scrollChild is RecyclerView) {
                            with(scrollChild) {
                                if (childCount > 0) {
                                    // A RecyclerView counts as at its top when its first attached
                                    // child sits exactly at its top margin, or at 0 when it has no
                                    // margin params.
                                    result =
                                        getChildAt(0).top == (getChildAt(0).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                            ?: 0
                                }
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

            }
            MotionEvent.ACTION_MOVE -> {
                // downY is reset on every move, so each move applies only the distance since the
                // previous event.
                val moveDistance = event.y - downY
                moveTipView?.let {
                    downY = event.y
                    val topTemp = moveTipViewTop + moveDistance
                    // The new top is clamped toward the drag direction. For example, with a top of
                    // 850 and minViewTop of 200, a move of -100 gives 750, and a move of -700
                    // gives max(200, 150) = 200.
                    moveTipViewTop =
                        (if (moveDistance < 0) Math.max(
                            minViewTop.toFloat(),
                            topTemp
                        ) else Math.min(maxViewTop.toFloat(), topTemp)).toInt()
                    // A layout is requested while the clamped top is between minViewTop and
                    // maxViewTop, both ends included.
                    if (minViewTop <= moveTipViewTop && moveTipViewTop <= maxViewTop) {
                        moveTipView?.requestLayout()
                    }
                }
            }
            else -> {

            }
        }

        // On release or cancel, tracking is cleared, and the sheet settles only when it is stopped
        // strictly between the two limits.
        if (arrayOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL).contains(event.action)) {
            downX = -1f
            downY = -1f
            if (minViewTop + 1 <= moveTipViewTop && moveTipViewTop < maxViewTop) {
                updateMoveViewPosition()
            }
        }
        return super.onTouchEvent(event)
    }

    private fun updateMoveViewPosition() {
        // For example, with limits of 200 and 850 the midpoint is 525. A top of 600 animates to
        // 850 over 250 ms, and a top of 400 animates to 200 over 200 ms, because the duration in
        // milliseconds equals the pixel distance.
        val middleTop = minViewTop + (maxViewTop - minViewTop) / 2
        // Any running settle is stopped before the animator is given new values.
        valueAnimator.cancel()
        if (moveTipViewTop >= middleTop) {
            valueAnimator.setIntValues(
                moveTipViewTop,
                maxViewTop
            )
            valueAnimator.duration = abs(moveTipViewTop - maxViewTop).toLong()
            valueAnimator.interpolator = DecelerateInterpolator()
            valueAnimator.start()
        } else {
            valueAnimator.setIntValues(
                moveTipViewTop,
                minViewTop
            )
            valueAnimator.duration = abs(moveTipViewTop - minViewTop).toLong()
            valueAnimator.interpolator = DecelerateInterpolator()
            valueAnimator.start()
        }
    }
}
