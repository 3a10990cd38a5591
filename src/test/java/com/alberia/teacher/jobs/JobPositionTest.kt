package com.alberia.teacher.jobs

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.job_position.activity.JobPositionApplyForRecordActivity
import com.alberia.teacher.job_position.activity.JobPositionItemDetailsActivity
import com.alberia.teacher.job_position.activity.JobPositionSearchActivity
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Jobs 17 to 21: job positions. */
class JobPositionTest : AppTest() {
    @Test
    fun browsingJobsAndFilteringThemByPay() {
        val main = signedIn("13800000017") as MainActivity
        main.clickBottomViewByID(R.id.home_job_position_view)
        waitUntil("the open jobs") { seenInLists(main).containsAll(listOf("高中数学老师", "钢琴老师", "课程顾问")) }
        main.findViewById<android.view.View>(R.id.filter_view).tap()
        waitUntil("the filter") { seenInLists(main, "3K以下").contains("3K以下") }
        clickInLists(main, "3K以下")
        clickText(main, "确定")
        waitUntil("the jobs paying up to 3K") { seenInLists(main).let { "托管作业辅导老师" in it && "高中数学老师" !in it } }
        assertTrue("初中英语老师（兼职）" in seenInLists(main))
    }

    @Test
    fun applyingForAJobOpensTheChatWithTheApplyCard() {
        val main = signedIn("13800000018")
        JobPositionItemDetailsActivity.toDetailsActivity(main, 101)
        val details = follow(main, JobPositionItemDetailsActivity::class.java).get()
        waitUntil("the job's details") { visibleTexts(details).containsAll(listOf("高中数学老师", "职位单号:ZW000101", "我感兴趣")) }
        clickText(details, "我感兴趣")
        confirmDialog("the apply answer")
        val chat = follow(details, TeacherMsgChatActivity::class.java).get()
        assertTrue(chat.intent.extras!!.getString("jobId") == "101")
        assertTrue(visibleTexts(details).contains("继续沟通"))
    }

    @Test
    fun searchingJobsKeepsTheKeywordInHistory() {
        val main = signedIn("13800000019")
        main.startActivity(Intent(main, JobPositionSearchActivity::class.java))
        val search = follow(main, JobPositionSearchActivity::class.java).get()
        val box = search.findViewById<EditText>(R.id.search_view)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请填写搜索内容！", ShadowToast.getTextOfLatestToast())
        box.setText("老师")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the jobs found") { seenInLists(search).containsAll(listOf("高中数学老师", "钢琴老师")) }
        search.finish()
        main.startActivity(Intent(main, JobPositionSearchActivity::class.java))
        val again = follow(main, JobPositionSearchActivity::class.java).get()
        clickText(again, "老师")
        waitUntil("the jobs found from the history") { seenInLists(again).containsAll(listOf("高中数学老师", "钢琴老师")) }
    }

    @Test
    fun jobsIAppliedToAreListed() {
        val main = signedIn("13800000021")
        asTeacher("POST", "teacher/organ/position/apply/103")
        asTeacher("POST", "teacher/organ/position/apply/105")
        main.startActivity(Intent(main, JobPositionApplyForRecordActivity::class.java))
        val record = follow(main, JobPositionApplyForRecordActivity::class.java).get()
        waitUntil("the jobs I applied to") { seenInLists(record).containsAll(listOf("钢琴老师", "托管作业辅导老师")) }
        assertFalse("高中数学老师" in seenInLists(record))
    }
}
