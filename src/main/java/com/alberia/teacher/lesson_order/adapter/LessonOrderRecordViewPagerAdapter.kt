/*
 * Provides a two-page ViewPager2 adapter with one page per fixed order status, keys "1" and "2".
 * Each page is a LessonOrderRecordViewPagerFragment, and all pages share the same presenter. The
 * fragments are built eagerly in init, then returned by position from both createFragment and
 * getItem.
 */
package com.alberia.teacher.lesson_order.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.teacher.lesson_order.fragment.LessonOrderRecordViewPagerFragment
import com.alberia.teacher.lesson_order.presenter.LessonOrderPresenter

class LessonOrderRecordViewPagerAdapter(fragment: FragmentActivity, ordersPresenter: LessonOrderPresenter) :
    FragmentStateAdapter(fragment) {

    private val fragmentList: ArrayList<LessonOrderRecordViewPagerFragment> = arrayListOf()
    private val ordersStatusList = arrayListOf<DicItemEntity>()

    init {
        fragmentList.clear()
        ordersStatusList.clear()
        ordersStatusList.add(DicItemEntity(value = "沟通中", key = "1"))
        ordersStatusList.add(DicItemEntity(value = "已截止", key = "2"))
        // The order of the status list sets the page order: position 0 is key "1" and position 1
        // is key "2".
        ordersStatusList.forEach {
            fragmentList.add(LessonOrderRecordViewPagerFragment(it.key, it.value, ordersPresenter))
        }
    }

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]

    /**
     * Returns the same instance that createFragment hands out, so callers can reach a page's
     * fragment directly.
     */
    fun getItem(position: Int) = fragmentList[position]
}
