/*
 * Reaches an organisation's profile from a job in the home's job tab and checks what it shows: its
 * name, album counts, jobs, orders, and a video that opens the list player. A second test
 * recreates the profile activity, as rotating the screen would, and checks that the job list loads
 * again and still opens a job's details. Both tests share openOrganisation, which returns the
 * activity controller rather than the activity so the caller can recreate it.
 */
package com.alberia.teacher.jobs

import androidx.recyclerview.widget.RecyclerView
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.job_position.activity.JobPositionItemDetailsActivity
import com.alberia.teacher.organization.activity.OrgCompanyInfoActivity
import com.aliyun.player.aliyunlistplayer.MyAliyunListPlayerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController

/** An organisation's profile with its album, its jobs and its orders; its video opens the player. */
class OrganisationTest : AppTest() {
    @Test
    fun viewingAnOrganisationShowsAlbumJobsAndOrders() {
        val org = openOrganisation("13800000026").get()
        waitUntil("the organisation's jobs") { seenInLists(org).containsAll(listOf("高中数学老师", "初中英语老师（兼职）")) }
        assertTrue(visibleTexts(org).containsAll(listOf("启航教育", "公司环境（2）", "精彩视频（1）", "职位·2", "课单·2")))
        clickText(org, "课单·2")
        waitUntil("the organisation's orders") { seenInLists(org).containsAll(listOf("高一数学一对一辅导", "初二英语班课")) }
        clickText(org, "精彩视频（1）")
        // With the video tab chosen, the first child of the picture grid is the organisation's
        // single video.
        org.findViewById<RecyclerView>(R.id.picture_recyclerview).getChildAt(0).tap()
        follow(org, MyAliyunListPlayerActivity::class.java)
    }

    /** Rotating the screen rebuilds it: the job list comes back and its rows still open a job. */
    @Test
    fun theRecreatedOrganisationScreenStillOpensItsJobs() {
        val org = openOrganisation("13800000028")
        waitUntil("the organisation's jobs") { "高中数学老师" in seenInLists(org.get(), "高中数学老师") }
        // After recreate the controller holds a new activity instance. That is why every later
        // step calls org.get() again instead of keeping the old reference.
        org.recreate()
        waitUntil("the jobs again") { "高中数学老师" in seenInLists(org.get(), "高中数学老师") }
        clickText(org.get(), "高中数学老师")
        follow(org.get(), JobPositionItemDetailsActivity::class.java)
    }

    /** From the home's job tab: a job, then its organisation's name. */
    private fun openOrganisation(mobile: String): ActivityController<OrgCompanyInfoActivity> {
        val main = signedIn(mobile)
        openTab(main, R.id.home_job_position_view)
        putOffTip(main)
        waitUntil("the open jobs") { "高中数学老师" in seenInLists(main, "高中数学老师") }
        clickText(main, "高中数学老师")
        val details = follow(main, JobPositionItemDetailsActivity::class.java).get()
        waitUntil("the job's organisation") { visibleTexts(details).contains("北京启航教育科技有限公司") }
        clickText(details, "北京启航教育科技有限公司")
        // The controller is returned unstarted by the caller's hand, so each test decides whether
        // to use or recreate it.
        return follow(details, OrgCompanyInfoActivity::class.java)
    }
}
