/*
 * Runs an image carousel whose pages come from up to three drawable resource ids in XML, with one
 * indicator dot per page and an automatic advance every five seconds. A single posted runnable
 * moves the pager to nextPosition. onPageSelected computes the next index with wraparound, updates
 * the dots and reposts the runnable, so each page stays five seconds after it is reached. Touches,
 * visibility changes and attach or detach cancel and repost the same runnable, and onPause and
 * onResume drive it by switching visibility.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleObserver
import androidx.viewpager2.widget.ViewPager2

import com.alberia.common.R
import com.alberia.common.adapter.banner.CustomBannerviewViewPagerAdapter
import com.alberia.common.databinding.LayoutBannerviewBinding
import com.alberia.common.utils.LogUtil

class CustomBannerView : FrameLayout, LifecycleObserver {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Property initializers below run before this body, so imgArray and binding already exist
     * here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CustomBannerView)?.also {
                imgArray.clear()

                if (it.hasValue(R.styleable.CustomBannerView_banner_img1)) {
                    val imgId1 = it.getResourceId(R.styleable.CustomBannerView_banner_img1, -1)
                    // Ids that are missing or not positive are skipped, so the pager may hold
                    // fewer than three pages.
                    if (imgId1 > 0) imgArray.add(imgId1)
                }

                if (it.hasValue(R.styleable.CustomBannerView_banner_img2)) {
                    val imgId2 = it.getResourceId(R.styleable.CustomBannerView_banner_img2, -1)
                    if (imgId2 > 0) imgArray.add(imgId2)
                }

                if (it.hasValue(R.styleable.CustomBannerView_banner_img3)) {
                    val imgId3 = it.getResourceId(R.styleable.CustomBannerView_banner_img3, -1)
                    if (imgId3 > 0) imgArray.add(imgId3)
                }

                it.recycle()
            }
        }
        initView(context)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Removing first keeps only one advance pending however often visibility changes, and a
        // hidden view gets none.
        removeCallbacks(runnable)
        if (visibility == View.VISIBLE) {
            postDelayed(runnable, 5000)
        }
    }

    private fun initView(context: Context) {
        binding.viewpager.offscreenPageLimit = 3
        binding.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewpager.adapter = CustomBannerviewViewPagerAdapter(imgArray)
        binding.viewpager.registerOnPageChangeCallback(pageCallback)

        binding.viewpager.adapter?.itemCount?.also {
            val pointSize = resources.getDimensionPixelSize(R.dimen.margin_s)
            repeat(it) {
                val pointView = View(context)
                val params = LinearLayout.LayoutParams(pointSize, pointSize)
                val gap = pointSize / 2
                params.setMargins(gap, 0, gap, 0)
                pointView.layoutParams = params
                pointView.setBackgroundResource(R.drawable.selector_selected_circle_ff0101_ffffff_bg)
                // Inside repeat, it is the dot index, so only the first dot starts selected.
                pointView.isSelected = it == 0
                binding.pointLayout.addView(pointView)
            }
        }
    }

    private val binding = LayoutBannerviewBinding.inflate(LayoutInflater.from(context), this)

    private var imgArray = ArrayList<Int>()
    private var nextPosition = 0

    private val runnable = Runnable {
        if (visibility == View.VISIBLE) {
            if ((binding.viewpager.adapter?.itemCount ?: 0) > 1) {
                // Runs only when the view is visible and has more than one page; a single image
                // never moves.
                binding.viewpager.setCurrentItem(nextPosition, nextPosition >= 0)
            }
        }
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            removeCallbacks(runnable)
            // Wraps to the first page after the last: with 3 pages, position 2 gives 0.
            nextPosition = if (position + 1 >= (binding.viewpager.adapter?.itemCount ?: 0)) 0 else (position + 1)
            updatePointSelectedStatus(position)
            if ((binding.viewpager.adapter?.itemCount ?: 0) > 1) {
                this@CustomBannerView.postDelayed(runnable, 5000)
            }
        }
    }

    /**
     * Marks only the dot at position as selected and clears the others.
     */
    private fun updatePointSelectedStatus(position: Int) = binding.pointLayout.childCount.let { childCount ->
        repeat(childCount) {
            binding.pointLayout.getChildAt(it).also { pointView ->
                pointView.isSelected = position == it
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first keeps the callback registered once, since initView already
        // registered it before the view was attached.
        binding.viewpager.unregisterOnPageChangeCallback(pageCallback)
        binding.viewpager.registerOnPageChangeCallback(pageCallback)
        removeCallbacks(runnable)
        if (visibility == View.VISIBLE) {
            postDelayed(runnable, 5000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.error("onDetachedFromWindow===")
        removeCallbacks(runnable)
        binding.viewpager.unregisterOnPageChangeCallback(pageCallback)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.also {
            // Any other action, such as down or move, cancels the advance so the page cannot move
            // mid-touch; lifting or cancelling the touch schedules it again in five seconds.
            if (arrayOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL).contains(it.action)) {
                this@CustomBannerView.postDelayed(runnable, 5000)
            } else {
                removeCallbacks(runnable)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Changing visibility triggers onVisibilityChanged, which cancels the advance here and
     * restarts it in onResume.
     */
    fun onPause() {
        visibility = View.INVISIBLE
    }

    fun onResume() {
        visibility = View.VISIBLE
    }
}
