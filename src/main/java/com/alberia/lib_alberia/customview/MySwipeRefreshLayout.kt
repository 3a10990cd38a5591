/*
 * Decides whether a pull-to-refresh container may take a gesture from its children. It records
 * where a press starts. Once horizontal travel passes the system touch slop and exceeds vertical
 * travel, it declines to intercept for the rest of that gesture, which leaves sideways swipes to
 * nested pagers. An optional monitored view, named by the need_monitor_view_id attribute, turns
 * off interception while its y is negative.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.alberia.common.custom.refresh.SwipeRefresh
import com.alberia.lib_alberia.R

/**
 * 刷新控件
 * viewpager 嵌套 SwipeRefreshLayout 时侧滑切换viewpager会触发刷新,
 * 所以根据左右滑动或者上下滑动判断是否需要刷新，左右滑动时不刷新
 *
 * 能监听对于视图位置的y轴位置,如果y轴小于0不会触发刷新
 */
class MySwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    SwipeRefresh(context, attrs) {
    constructor(context: Context) : this(context, null)

    private var startY = 0f
    private var startX = 0f
    private var mIsVpDragger = false
    /**
     * Minimum travel in pixels before a move counts as a drag.
     */
    private var mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 需要监听刷新的页面id
     */
    private var needMonitorViewID = -1;
    /**
     * Stays null when the attribute is absent or no descendant has that id.
     */
    private var needMonitorView: View? = null;

    init {
        //获取需要检测的view的id
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.MySwipeRefreshLayout
            )
            if (typedArray != null) {
                needMonitorViewID = typedArray.getResourceId(
                    R.styleable.MySwipeRefreshLayout_need_monitor_view_id,
                    -1
                )
                typedArray.recycle()
            }
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        //视图加载完成后获取对应需要监听的页面
        if (needMonitorViewID != -1) {
            needMonitorView = findViewById(needMonitorViewID)
        }

    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // This check comes before the action switch, so an ACTION_DOWN arriving here is not
        // recorded and the start coordinates keep their earlier values.
        if (needMonitorView != null && needMonitorView!!.y < 0f) {
            return false
        }
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                startX = event.x
                mIsVpDragger = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a gesture is flagged as horizontal, later moves return false without
                // measuring again, until UP, CANCEL or the next DOWN.
                if (mIsVpDragger) {
                    return false
                }
                //横向距离超过阈值且大于纵向距离时不拦截
                val endY = event.y
                val endX = Math.abs(event.x - startX)
                val dy = Math.abs(endY - startY)
                // With slop 8, dx 20 and dy 5 flag the gesture as horizontal, while dx 20 and dy
                // 30 fall through to the parent's decision.
                if (endX > mTouchSlop && endX > dy) {
                    mIsVpDragger = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mIsVpDragger = false
            else -> {}
        }
        return super.onInterceptTouchEvent(event)
    }
}
