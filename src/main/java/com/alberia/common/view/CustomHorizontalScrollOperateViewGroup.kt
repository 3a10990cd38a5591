/*
 * A FrameLayout whose content slides horizontally to reveal operate child views parked just
 * outside its left or right edge. The constructor reads a comma-separated list of id names from a
 * styled attribute, and onFinishInflate turns those names into resource ids and then into child
 * views. onLayout moves the operate views outside the bounds and sums their widths into the left
 * and right scroll limits. Touch handling intercepts mostly horizontal moves, shifts scrollX by
 * each finger delta within those limits, and on release snaps fully open or closed through
 * breakToSpecificPosition.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alberia.common.R
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.utils.LogUtil
import kotlin.math.abs

class CustomHorizontalScrollOperateViewGroup : FrameLayout {


    //带左右操作视图的水平滑动容器：
    //通过自定义属性 [opreate_view_ids] 指定操作视图的id名称，多个用逗号分隔，
    //gravity为[LEFT/START]的操作视图放在左侧之外，gravity为[RIGHT/END]的操作视图放在右侧之外，其余视图放在左上角

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            // With null attrs, as from the one-argument constructor, no names are collected, so
            // both scroll limits stay zero.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomHorizontalScrollOperateViewGroup)
            val operateViewIds = typedArray.getString(R.styleable.CustomHorizontalScrollOperateViewGroup_opreate_view_ids)
            operateViewIds?.let { operateViewIds ->
                if (operateViewIds.isNotNullOrEmpty())
                    // Parts are kept exactly as split, with no trimming, so "a,b" gives the names
                    // "a" and "b" while "a, b" gives "a" and " b".
                    if (operateViewIds.contains(","))
                        operateViewIdStrList.apply {
                            clear()
                            addAll(operateViewIds.split(","))
                        }
                    else
                        operateViewIdStrList.add(operateViewIds)
            }
            //回收TypedArray
            typedArray.recycle()
        }
    }

    //布局加载完成后，根据id查找操作视图
    override fun onFinishInflate() {
        // This runs after all XML children are attached, which the findViewById lookups below
        // depend on.
        super.onFinishInflate()

        //1.将操作视图id的String值转换为资源id
        findResIdByStringId()

        //2.根据找到的资源id来获取操作视图
        if (operateViewIdList.isNotEmpty()) {
            operateViews.clear()
            for (index in 0 until operateViewIdList.size) {
                operateViews.add(findViewById(operateViewIdList[index]))
            }
        }
    }

    private fun findResIdByStringId() {
        for (index in 0 until operateViewIdStrList.size) {
            // getIdentifier returns 0 when no id resource has this name in the app package, and
            // such names are skipped without error.
            val resId = resources.getIdentifier(operateViewIdStrList[index], "id", context.packageName)
            if (resId != 0) {
                operateViewIdList.add(resId)
            }
        }
    }



    //将每个操作视图根据布局参数gravity布局到正确位置上，并记录左右可滑动的最大距离
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super first places every child by the normal FrameLayout rules, and the operate views
        // are then laid out again, so the positions set here are the ones that stay.
        super.onLayout(changed, left, top, right, bottom)
        if (operateViews.isNotEmpty()) {

            // The limits are rebuilt from zero on each pass so that repeated layouts do not keep
            // adding widths.
            leftCanScrollMaxDistance = 0
            rightCanScrollMaxDistance = 0

            for (index in 0 until operateViews.size) {
                val operateView = operateViews[index]
                //根据布局参数的gravity判断操作视图位于左侧、右侧还是其余位置
                val gravity = (operateView.layoutParams as FrameLayout.LayoutParams).gravity
                // Gravity is compared by exact value, so START|CENTER_VERTICAL matches neither
                // side. A left view spans x from -width to 0, and a right view starts at this
                // view's width. Each is offset down by its topMargin, or by 0 without margin
                // params. Views with any other gravity go to the top-left and add nothing to
                // either limit.
                if (gravity in arrayOf(Gravity.START, Gravity.LEFT))
                //左侧视图布局到本视图左边界之外
                    operateView.layout(
                        -operateView.measuredWidth, (operateView.layoutParams as? ViewGroup.MarginLayoutParams
                            ?: 0).let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 },
                        0, operateView.measuredHeight +
                                (operateView.layoutParams as? ViewGroup.MarginLayoutParams
                                    ?: 0).let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 }
                    ).apply {
                        // Each left view adds its width, so two left views of 80 and 120 px give a
                        // left limit of 200.
                        leftCanScrollMaxDistance += operateView.measuredWidth
                    }
                else if (gravity in arrayOf(Gravity.END, Gravity.RIGHT))
                //右侧视图布局到本视图右边界之外
                    operateView.layout(
                        measuredWidth, (operateView.layoutParams as? ViewGroup.MarginLayoutParams
                            ?: 0).let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 },
                        measuredWidth + operateView.measuredWidth, operateView.measuredHeight +
                                (operateView.layoutParams as? ViewGroup.MarginLayoutParams
                                    ?: 0).let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 }
                    ).apply {
                        rightCanScrollMaxDistance += operateView.measuredWidth
                    }
                else operateView.layout(
                    0, (operateView.layoutParams as? ViewGroup.MarginLayoutParams
                        ?: 0).let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 }
                    , operateView.measuredWidth,
                    operateView.measuredHeight + (operateView.layoutParams as? ViewGroup.MarginLayoutParams
                        ?: 0).let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 }
                )
            }
        }
    }

    //水平滑动时拦截事件，交给onTouchEvent处理
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        LogUtil.error("onInterceptTouchEvent  ====action=${ev?.action}", javaClass.simpleName)
        ev?.run {
            when (this.action) {
                MotionEvent.ACTION_DOWN -> {
                    //保存事件副本，用于计算后续的滑动距离
                    lastTouchEvent?.recycle()
                    // A copy is taken with obtain so it can be kept past this call, and the
                    // previous copy is recycled before it is replaced or cleared.
                    lastTouchEvent = MotionEvent.obtain(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Returning true sends this event and the rest of the gesture to onTouchEvent
                    // without updating lastTouchEvent, so the first delta there includes this
                    // move's distance.
                    if (canInterceptTouchMoveEvent(ev))
                        return true
                    else {
                        // A move that is mostly vertical only advances the baseline, so the next
                        // comparison measures just the newest step.
                        lastTouchEvent?.recycle()
                        lastTouchEvent = MotionEvent.obtain(ev)
                    }
                }
                else -> {
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    //处理水平滑动，消费所有事件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        LogUtil.error("onTouchEvent  ====action=${event.action}", javaClass.simpleName)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                //处理手指移动的滑动事件
                LogUtil.error("before scrollX value==$scrollX")
                //divider 代表了手指移动的距离
                val divider = event.x.minus(lastTouchEvent?.x ?: 0F).toInt()
                // Example with a left limit of 150 and scrollX at 0: a delta of +40 gives -40, and
                // a further +200 would give -240, so it is clamped to -150. With no baseline, the
                // delta is measured from x = 0.
                if (divider > 0)
                //表示从左边向右边滑动
                    if (scrollX.minus(divider) < -leftCanScrollMaxDistance) {
                        scrollX = -leftCanScrollMaxDistance
                    } else scrollX = scrollX.minus(divider)
                // A negative delta raises scrollX toward the right limit with the same clamp, and
                // a delta of zero changes nothing.
                if (divider < 0)
                //表示从右边向左边滑动
                    if (scrollX.minus(divider) > rightCanScrollMaxDistance) {
                        scrollX = rightCanScrollMaxDistance
                    } else scrollX = scrollX.minus(divider)
                LogUtil.error("after scrollX value==$scrollX")
                lastTouchEvent?.recycle()
                // Advancing the baseline after each move keeps every delta incremental rather than
                // measured from the touch-down point.
                lastTouchEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastTouchEvent?.recycle()
                lastTouchEvent = null
                //手指离开屏幕，根据滑动距离完全显示或隐藏操作视图
                breakToSpecificPosition()
            }
            else -> {
            }
        }
        // Every action is consumed, including ACTION_DOWN, so the rest of the gesture keeps
        // arriving here.
        return true
    }


    //specificPosition: -1 根据滑动距离决定，1 显示左侧视图，2 显示右侧视图，其它值回到原位
    fun breakToSpecificPosition(specificPosition: Int = -1) {
        // Snapping uses half of the open side's limit. With a left limit of 150, scrollX -70
        // returns to 0 and -80 opens to -150. scrollTo jumps without animation, and once the left
        // check leaves scrollX at 0 or below, the right check cannot also fire.
        if (specificPosition == -1) {
            if (scrollX < 0)
                if (abs(scrollX) < abs(leftCanScrollMaxDistance * 0.5)) scrollTo(0, 0)
                else scrollTo(-leftCanScrollMaxDistance, 0)
            if (scrollX > 0)
                if (abs(scrollX) < abs(rightCanScrollMaxDistance * 0.5)) scrollTo(0, 0)
                else scrollTo(rightCanScrollMaxDistance, 0)
        } else when (specificPosition) {
            // Values 1 and 2 open the left or right side whatever the current position is.
            1 -> scrollTo(-leftCanScrollMaxDistance, 0)
            2 -> scrollTo(rightCanScrollMaxDistance, 0)
            else -> scrollTo(0, 0)
        }
    }

    /**
     *  水平方向的滑动距离大于竖直方向时拦截滑动事件
     */
    private fun canInterceptTouchMoveEvent(event: MotionEvent): Boolean {
        // Without a baseline saved from ACTION_DOWN, nothing is intercepted.
        if (lastTouchEvent == null) return false
        val dx = abs(lastTouchEvent!!.x - event.x)
        val dy = abs(lastTouchEvent!!.y - event.y)
        //水平方向的滑动
        return if (dx > dy && scrollX > leftCanScrollMaxDistance && scrollX < rightCanScrollMaxDistance) {
            true
        } else dx > dy
    }

    /**
     * Property initializers run before any secondary constructor body, so these lists already
     * exist when the constructor fills them. This one holds the raw id names from the attribute.
     */
    private val operateViewIdStrList = ArrayList<String>()

    /**
     * These are the resource ids resolved from those names, in attribute order, with unresolved
     * names left out.
     */
    private val operateViewIdList = ArrayList<Int>()

    //根据自定义属性的值找到的所有操作视图
    private val operateViews = ArrayList<View>()

    //上一次的触摸事件副本
    private var lastTouchEvent: MotionEvent? = null

    //左侧操作视图的总宽度
    private var leftCanScrollMaxDistance = 0

    //右侧操作视图的总宽度
    private var rightCanScrollMaxDistance = 0

}
