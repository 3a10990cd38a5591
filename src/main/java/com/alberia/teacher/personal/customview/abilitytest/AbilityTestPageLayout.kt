/*
 * Shows pages as a stack of up to three padded frames, each shifted 20 px from the frame behind it
 * and faded by depth. The last child is on top and holds the current page. nextQuestion shrinks
 * and slides the top frame left, then moves it to the back. lastQuestion brings the back frame to
 * the front with the reverse animation. Frames are reused while currentPageIndex walks from 0 to
 * allPageCount - 1, and PageChangeListener is told which frame to fill for which index.
 */
package com.alberia.teacher.personal.customview.abilitytest

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.teacher.R
import kotlin.math.min

class AbilityTestPageLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )


    private val spaceSize = 20f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Every child gets the same exact size: the parent size minus 20 px for each child after
        // the first. With 3 children each one is 40 px smaller in both directions, which leaves
        // room for the offsets set in onLayout.
        val width = MeasureSpec.getSize(widthMeasureSpec) - (childCount - 1) * spaceSize.toInt()
        val height= MeasureSpec.getSize(heightMeasureSpec) - (childCount - 1) * spaceSize.toInt()
        measureChildren(MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY))

    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        LogUtil.error("this is onLayout method")
        val childCountBack = childCount
        for (i in 0 until childCountBack) {
            val childView: View? = getChildAt(i)
            if (childView != null) {
                // Alpha follows stack position. With 3 children, index 0 gets 1/3 - 0.15 ≈ 0.18,
                // index 1 gets 2/3 - 0.15 ≈ 0.52 and the top child gets 1. This runs on every
                // layout, so a frame that moves within the stack is re-faded.
                if (i == childCountBack - 1) {
                    childView.alpha = 1.0f
                } else {
                    childView.alpha = (i + 1).toFloat() / childCountBack - 0.15f
                }
                if (childView.alpha > 1.0f) {
                    childView.alpha = 1.0f
                }
                val editor: View = childView
                // Deeper children sit further right and higher up. With 3 children, index 0 is at
                // (40, 0), index 1 at (20, 20) and the top child at (0, 40).
                val left1 = (childCountBack - i - 1 )* spaceSize.toInt()
                val top1 = (i * spaceSize).toInt()
                val width = left1 + editor.measuredWidth
                val height = top1 + editor.measuredHeight
                editor.layout(left1, top1, width, height)
            }
        }
    }

    private var currentPageIndex = 0
    private var pageChangeListener: PageChangeListener? = null

    private var allPageCount = 0

    fun setAnimationListener(listener: PageChangeListener) {
        this.pageChangeListener = listener
    }

    /**
     * Rebuilds the stack for count pages, creating only min(3, count) frames. With count 0 no
     * frame is added and onInitPage is not called.
     */
    fun initChild(count: Int) {
        removeAllViews()
        allPageCount = count
        // 最多同时存在3个页面view
        val initCount = min(3, count)
        for (i in 0 until initCount) {
            val editor = FrameLayout(context)
            editor.setPadding(30,30,30,30)
            editor.setBackgroundResource(R.drawable.shape_corner_8dp_ffffff_bg)
            addView(editor)
        }

        if (childCount > 0) {
            // The last child is drawn on top, so this is the frame that shows page 0.
            pageChangeListener?.onInitPage(getChildAt(childCount - 1))
        }
    }

    /**
     * Goes back one page. The back frame (index 0) is emptied, moved to the top, and grown from
     * 60% scale and one width to the left. The index is decremented first, so pageInAnimationStart
     * receives the page to show.
     */
    fun lastQuestion() {
        if (currentPageIndex > 0) {
            // 上一页
            currentPageIndex--
            val editor: View = getChildAt(0)
            if (editor is ViewGroup) {
                editor.removeAllViews()
            }
            removeView(editor)
            addView(editor)

            editor.scaleX = 0.6f
            editor.scaleY = 0.6f
            editor.translationX = (-editor.measuredWidth).toFloat()

            editor.animate().scaleX(1.0f).scaleY(1.0f).alpha(1f).translationX(0f)
                .setDuration(1200)
                .setListener(inAnimationListener).start()

        } else {
            ToastUtil.showToast(context,"已经是第一题了！")
        }
    }

    /**
     * 下一页
     */
    fun nextQuestion() {
        // Stops at the last page. The index itself only advances when the out animation starts.
        if (currentPageIndex == allPageCount - 1) {
            ToastUtil.showToast(context, "已经是最后一题了！")
            return
        }
        val editor = getChildAt(childCount - 1)
        editor.animate().scaleX(0.6f).scaleY(0.6f)
            .translationX((-editor.measuredWidth).toFloat())
            .setInterpolator(AccelerateInterpolator()).setDuration(1200)
            .setListener(outAnimationListener).start()
    }

    /**
     * Hands the frame just below the top, which is revealed as the top slides away, to
     * pageOutAnimationStart together with the new index.
     */
    private val outAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (currentPageIndex >= allPageCount - 1) {
                return
            }
            currentPageIndex++
            pageChangeListener?.pageOutAnimationStart(
                getChildAt(
                    childCount - 2,
                ), currentPageIndex
            )
        }

        // The frame that slid out is emptied and reinserted at index 0, the back of the stack. Its
        // scale and offset are reset, and the next layout pass sets its position and alpha.
        override fun onAnimationEnd(animation: Animator) {
            val editor = getChildAt(childCount - 1)
            // 删除页面的所有view
            if (editor is ViewGroup) {
                editor.removeAllViews()
            }
            removeView(editor)
            addView(editor, 0)

            editor.alpha = 1f

            editor.scaleX = 1f
            editor.scaleY = 1f
            editor.translationX = 0f

            pageChangeListener?.pageOutAnimationEnd(currentPageIndex)
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }

    private val inAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            pageChangeListener?.pageInAnimationStart(getChildAt(childCount-1),currentPageIndex)
        }

        override fun onAnimationEnd(animation: Animator) {
            // 超过2个页面时，清空下一层页面的所有view
            if (childCount>2){
                val editor = getChildAt(childCount - 2)
                (editor as ViewGroup).removeAllViews()
            }
            pageChangeListener?.pageInAnimationEnd(currentPageIndex)
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }


    interface PageChangeListener {
        fun onInitPage(willShowView: View)
        fun pageOutAnimationStart(willShowView: View, showPageIndex: Int)
        fun pageOutAnimationEnd(showPageIndex: Int)
        fun pageInAnimationStart(willShowView: View, showPageIndex: Int)
        fun pageInAnimationEnd(showPageIndex: Int)
    }
}
