package com.alberia.teacher.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.job_position.activity.JobPositionItemDetailsActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The home shell's tabs and the home feed with its banner. */
class HomeTest : AppTest() {
    @Test
    fun homeFeedAndTabs() {
        val main = signedIn("13800001601") as MainActivity
        // the feed: job posts, then (scrolled down) lesson orders from the backend, under the banner
        waitUntil("the job posts") { visibleTexts(main).containsAll(listOf("最新发布职位", "托管作业辅导老师")) }
        assertTrue((main.findViewById<ViewPager2>(R.id.viewpager).adapter?.itemCount ?: 0) > 1)
        val home = main.supportFragmentManager.findFragmentByTag("HomeMainFragment")!!
        // the tabs switch and keep their fragments
        openTab(main, R.id.home_mine_view)
        assertTrue(home.isHidden && main.supportFragmentManager.findFragmentByTag("HomeUserInfoFragment")!!.isVisible)
        openTab(main, R.id.home_main_view)
        assertSame(home, main.supportFragmentManager.findFragmentByTag("HomeMainFragment"))
        assertTrue(home.isVisible && main.findViewById<View>(R.id.home_main_view).isSelected)
        // scrolled down: the lesson orders; their "more" switches to the lesson orders tab
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(main.mainLooper).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(visibleTexts(main).contains("初三物理冲刺"))
        list.scrollToPosition(4)
        shadowOf(main.mainLooper).idleFor(java.time.Duration.ofMillis(100))
        clickText(main, "更多")
        assertTrue(main.supportFragmentManager.findFragmentByTag("HomeLessonOrderFragment")!!.isVisible && home.isHidden)
        putOffTip(main)
        openTab(main, R.id.home_main_view)
        list.scrollToPosition(0)
        shadowOf(main.mainLooper).idleFor(java.time.Duration.ofMillis(100))
        // an item opens its detail screen
        clickText(main, "托管作业辅导老师")
        follow(main, JobPositionItemDetailsActivity::class.java)
    }
}
