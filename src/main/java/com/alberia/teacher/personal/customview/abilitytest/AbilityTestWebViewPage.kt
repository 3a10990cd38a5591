/*
 * Shows a stack of five card frames, each holding a custom web view, and pages through them with
 * animations. When the view is attached, it builds the frames in webviewList and adds them in
 * reverse, so webviewList[0] is drawn on top and becomes currentWebView. nextQuestion shrinks,
 * fades and slides the top frame to the left. Its listener moves currentPageIndex forward when the
 * animation starts and removes that frame when it ends. lastQuestion puts the previous frame back
 * on top and animates it to full size. setCanTouch is turned off on the current web view while a
 * page change runs and back on when the animation ends.
 */
package com.alberia.teacher.personal.customview.abilitytest

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.MyCustomWebview
import com.alberia.teacher.R

class AbilityTestWebViewPage : FrameLayout {

    /**
     * The two shorter constructors both pass on to the three-argument one, so the init log runs
     * once per instance, whichever constructor is called.
     */
    constructor(context: Context) : this(context, null, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LogUtil.error("this is init method")
    }

    /**
     * This is the index in webviewList of the frame now on top. The out-animation raises it, and
     * lastQuestion lowers it but never below 0.
     */
    private var currentPageIndex = 0

    private val webviewList = arrayListOf<FrameLayout>()
    /**
     * This is the step in pixels between stacked cards. onMeasure uses it to shrink every child
     * and onLayout uses it to offset each one.
     */
    private val spaceSize = 20f

    private var currentWebView: MyCustomWebview? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each child is measured exactly at the parent's size less 20 px for every extra child.
        // For example, five children in a 1080 px width get 1080 - 80 = 1000.
        val newWidth = MeasureSpec.getSize(widthMeasureSpec) - spaceSize.toInt() * (childCount - 1)
        val newHeight =
            MeasureSpec.getSize(heightMeasureSpec) - spaceSize.toInt() * (childCount - 1)
        measureChildren(
            MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        LogUtil.error("this is onLayout method")
        val count = childCount
        for (index in 0 until count) {
            val childAt = getChildAt(index)
            childAt?.apply {
                // The top child, at the last index, is opaque. Lower ones fade by position: with
                // five children, index 0 gets 0.2 - 0.15 = 0.05 and index 3 gets 0.65.
                this.alpha = if (index == childCount - 1) {
                    1f
                } else {
                    (index + 1).toFloat() / childCount - 0.15f
                }
                if (this.alpha > 1f) {
                    this.alpha = 1f
                }
                // Lower cards move right and up. With five children the top card sits at x 0, y
                // 80, and index 0 sits at x 80, y 0.
                val layoutX = (childCount - index - 1) * spaceSize.toInt()
                val layoutY = (index * spaceSize).toInt()
                this.layout(
                    layoutX,
                    layoutY,
                    layoutX + childAt.measuredWidth,
                    layoutY + childAt.measuredHeight
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        webviewList.clear()
        for (index in 0 until 5) {
            FrameLayout(context).also { frameLayout ->
                frameLayout.setPadding(30, 30, 30, 30)
                frameLayout.setBackgroundResource(R.drawable.shape_corner_8dp_ffffff_bg)
                MyCustomWebview(context).also { myWebView ->
                    myWebView.setCanTouch(index == 0)
                    frameLayout.addView(myWebView)
                }
                webviewList.add(frameLayout)
            }
        }
        // Adding each frame at index 0 reverses the order, so webviewList[0] ends up as the last,
        // topmost child.
        webviewList.forEach {
            addView(it, 0)
        }
        currentWebView = (webviewList[0].getChildAt(0) as MyCustomWebview)
    }

    fun showCurrentData() {
        currentWebView?.loadUrl("http://www.baidu.com")
    }

    fun lastQuestion() {
        if (currentPageIndex > 0) {
            currentPageIndex--
            currentWebView?.setCanTouch(false)
            val frameLayout = webviewList[currentPageIndex]
            // addView with no index appends the frame, so the returning frame goes on top. The
            // animation then reverses the scale, fade and slide that nextQuestion applied to it.
            addView(frameLayout)
            frameLayout.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .translationX(0f)
                .setDuration(1200)
                .setListener(inAnimationListener)
                .start()
        }
    }

    private val inAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // currentWebView is switched as soon as the animation starts, so the URL loads into
            // the returning frame.
            currentWebView = webviewList[currentPageIndex].getChildAt(0) as MyCustomWebview
            currentWebView?.loadUrl("https://www.jianshu.com/search?q=android%20%E7%BF%BB%E9%A1%B5%E6%95%88%E6%9E%9C&page=1&type=note")
        }

        override fun onAnimationEnd(animation: Animator) {
            currentWebView?.setCanTouch(true)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    fun nextQuestion() {
        // When one child or none is left, it shows a toast and starts no animation.
        if (childCount <= 1) {
            ToastUtil.showToast(context, "已经是最后一题了！")
            return
        }
        currentWebView?.setCanTouch(false)
        currentWebView?.parent?.apply {
            if (this is FrameLayout) {
                this.animate()
                    .scaleX(0.6f)
                    .scaleY(0.6f)
                    .alpha(0.4f)
                    .translationX(-this.measuredWidth.toFloat())
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(1200)
                    .setListener(outAnimationListener)
                    .start()
            }
        }
    }

    private val outAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // The index moves forward at animation start, so currentWebView points to the card
            // underneath while the old card slides out.
            if (childCount <= 1) return
            currentPageIndex += 1
            currentWebView =
                webviewList[currentPageIndex].getChildAt(0) as MyCustomWebview
            currentWebView?.loadUrl("https://www.jianshu.com/search?q=android%20%E7%BF%BB%E9%A1%B5%E6%95%88%E6%9E%9C&page=1&type=note")
        }

        override fun onAnimationEnd(animation: Animator) {
            currentWebView?.setCanTouch(true)
            // The frame that slid out is still the last child, so removing the last index drops it
            // and leaves the next card on top.
            removeViewAt(childCount - 1)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }


}
