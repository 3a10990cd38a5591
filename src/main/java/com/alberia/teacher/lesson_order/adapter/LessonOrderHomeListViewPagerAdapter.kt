/*
 * Gives a ViewPager2 two LessonOrderListFragment pages, built once in init with indexes 0 and 1
 * and the labels given there; createFragment and getItem return those same instances.
 */
package com.alberia.teacher.lesson_order.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alberia.teacher.lesson_order.fragment.LessonOrderListFragment

class LessonOrderHomeListViewPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    /**
     * Renamed on the JVM so the property getter does not clash with the explicit getFragmentList
     * function.
     */
    @get:JvmName("fragmentList")
    val fragmentList: ArrayList<LessonOrderListFragment> = ArrayList()
    fun getFragmentList() = fragmentList
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList.get(position)
    }


    init {
        fragmentList.add(LessonOrderListFragment(0, "最新"))
        fragmentList.add(LessonOrderListFragment(1, "截止"))

    }

    fun getItem(position: Int): LessonOrderListFragment {
        return fragmentList.get(position)
    }

}
