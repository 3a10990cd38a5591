/*
 * Shows onboarding pages in a horizontal ViewPager2, with a row of indicator dots and a finish
 * button that reports onBootFinish to the registered SplashViewCallback. updateData pushes the
 * page list into the adapter and rebuilds one dot per page. A page-change callback keeps the dot
 * for the current page selected. setType picks teacher or other styling, but the dots take it only
 * when they are next built, so setType must come before updateData for the dots to match.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.extensions.singleClikcListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.adapter.CustomSplashBootViewPagerAdapter
import com.alberia.lib_alberia.databinding.LayoutSplashBootBinding
import com.alberia.lib_alberia.interfaces.SplashViewCallback

/**
 *Describe: <p>描述:启动引导页</p>
 */
class CustomSplashBootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutSplashBootBinding.inflate(LayoutInflater.from(context), this)
    private var splashViewCallback: SplashViewCallback? = null
    var mType: Int? = null    //用户类型，1为老师

    /**
     * Held in a field so the same instance can be unregistered and registered again across attach
     * and detach.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updatePointSelectedStatus(position)
        }
    }

    init {
        binding.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.adapter = CustomSplashBootViewPagerAdapter()
        //滑动页面更新点
        binding.viewpager.registerOnPageChangeCallback(pageCallback)
        binding.finishButton.singleClikcListener {
            splashViewCallback?.onBootFinish()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first stops the callback registered in init from being added a second
        // time, which would run the dot update twice per page change.
        binding.viewpager.unregisterOnPageChangeCallback(pageCallback)
        binding.viewpager.registerOnPageChangeCallback(pageCallback)
        // Resyncs the dots with the current page, since page changes are not heard while the view
        // is detached.
        updatePointSelectedStatus(binding.viewpager.currentItem)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This unregisters the page callback; onAttachedToWindow registers it again.
        binding.viewpager.unregisterOnPageChangeCallback(pageCallback)
    }

    fun setSplashViewCallback(listener: SplashViewCallback) {
        splashViewCallback = listener
    }

    //更新数据
    fun updateData(list: ArrayList<Pair<Int, Int>>) {
        // Any other adapter type skips the data push, but the dots are still rebuilt from that
        // adapter's item count.
        val adapter = binding.viewpager.adapter
        if (adapter is CustomSplashBootViewPagerAdapter) {
            adapter.updateListData(list)
        }
        //更新点数量
        binding.pointLayout.removeAllViews()
        // Old dots are removed above so the dot count equals the page count instead of growing
        // with each call.
        addPoint()
    }

    fun setType(type: Int) {
        mType = type
        // Only type 1 gets the teacher background; every other value gets the other one.
        if (type == 1) {
            binding.finishButton?.setBackgroundResource(R.drawable.selector_oval_teacher)
        } else {
            binding.finishButton?.setBackgroundResource(R.drawable.selector_oval_org)
        }
    }

    //添加点
    private fun addPoint() {
        val adapter: RecyclerView.Adapter<*>? = binding.viewpager.adapter
        val count = adapter?.itemCount ?: 0
        // One dot per adapter item, and a missing adapter gives no dots. Dot 0 starts selected,
        // matching a pager that opens on its first page.
        for (i in 0 until count) {
            val view = View(context)
            // Width is the view_height_s dimension times 1.2, e.g. 10 px gives 12 px. Height is 25
            // dp, while the 15 margins are raw pixels, not dp.
            val width = (resources.getDimension(R.dimen.view_height_s) * 1.2).toInt()
            val height = ConvertUtils.dp2px(25f)
            val lp = LinearLayout.LayoutParams(width, height)
            lp.setMargins(15, 0, 15, 0)
            view.layoutParams = lp
            // mType is read only here, so a later setType does not recolour dots that already
            // exist.
            if (mType == 1) {
                view.setBackgroundResource(R.drawable.selector_selected_point_splash_boot_teacher_tip)
            } else {
                view.setBackgroundResource(R.drawable.selector_selected_point_splash_boot_org_tip)
            }
            view.isSelected = i == 0
            binding.pointLayout.addView(view)
        }
    }

    //更新点的状态
    private fun updatePointSelectedStatus(position: Int) {
        val childCount = binding.pointLayout.childCount
        // Exactly one dot is selected when position falls within the dot count; a position past
        // the end leaves every dot unselected.
        for (i in 0 until childCount) {
            val view = binding.pointLayout.getChildAt(i)
            view.isSelected = position == i
        }
    }
}
