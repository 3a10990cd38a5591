/*
 * Exercises the job positions tab and its screens for signed-in teachers, with each test using its
 * own number. jobTab opens the tab, puts off the tip and waits until three known positions are
 * listed, so every test starts from the unfiltered list. The area and pay filters are checked by
 * which titles appear and which do not. Applying is checked by the chat it opens, searching by the
 * keyboard's search action and the saved history. The Mine tab count is checked after applications
 * sent directly through the teacher API.
 */
package com.alberia.teacher.jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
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

/** Job positions. */
class JobPositionTest : AppTest() {
    private fun jobTab(mobile: String): MainActivity {
        val main = signedIn(mobile) as MainActivity
        openTab(main, R.id.home_job_position_view)
        putOffTip(main)
        waitUntil("the open jobs") { seenInLists(main).containsAll(listOf("高中数学老师", "钢琴老师", "课程顾问")) }
        return main
    }

    @Test
    fun browsingJobsByAreaAndPay() {
        val main = jobTab("13800000017")
        // 上海市 / 上海城区 / 徐汇区: the jobs there only
        pickArea(main, 2, 1, 2)
        // The check needs one title present, another absent and no text starting with 暂无, so
        // neither an empty list nor a stale one can pass.
        waitUntil("the jobs in 徐汇区") { seenInLists(main).let { "钢琴老师" in it && "高中数学老师" !in it && it.none { t -> t.startsWith("暂无") } } }
        assertEquals("徐汇区", main.findViewById<TextView>(R.id.address_view).text.toString())
        // 不限: every job again
        pickArea(main, 0)
        // Picking 不限 must bring back titles from every area and again no 暂无 text.
        waitUntil("the jobs anywhere") { seenInLists(main).let { it.containsAll(listOf("高中数学老师", "钢琴老师")) && it.none { t -> t.startsWith("暂无") } } }
        assertEquals("不限", main.findViewById<TextView>(R.id.address_view).text.toString())
        // the pay filter
        main.findViewById<View>(R.id.filter_view).tap()
        waitUntil("the filter") { seenInLists(main, "3K以下").contains("3K以下") }
        clickInLists(main, "3K以下")
        clickText(main, "确定")
        // Under the 3K filter, 托管作业辅导老师 and the part-time 初中英语老师 stay while 高中数学老师 drops out.
        waitUntil("the jobs paying up to 3K") { seenInLists(main).let { "托管作业辅导老师" in it && "高中数学老师" !in it } }
        assertTrue("初中英语老师（兼职）" in seenInLists(main))
    }

    @Test
    fun applyingForAJobOpensTheChatWithTheApplyCard() {
        val main = jobTab("13800000018")
        clickInLists(main, "高中数学老师")
        val details = follow(main, JobPositionItemDetailsActivity::class.java).get()
        waitUntil("the job's details") { visibleTexts(details).containsAll(listOf("高中数学老师", "职位单号:ZW000101", "我感兴趣")) }
        // share: the title bar's word, once the pictures' permission is given
        grantMediaPermissions()
        clickText(details, "分享")
        clickText(details, "我感兴趣")
        confirmDialog("the apply answer")
        val chat = follow(details, TeacherMsgChatActivity::class.java).get()
        // The chat is started with the job's id as a string extra, 101 for 高中数学老师.
        assertTrue(chat.intent.extras!!.getString("jobId") == "101")
        // After applying, the details screen's button reads 继续沟通.
        assertTrue(visibleTexts(details).contains("继续沟通"))
    }

    @Test
    fun searchingJobsKeepsTheKeywordInHistory() {
        val main = jobTab("13800000019")
        main.findViewById<View>(R.id.search_view).tap()
        val search = follow(main, JobPositionSearchActivity::class.java).get()
        val box = search.findViewById<EditText>(R.id.search_view)
        // An empty box is refused locally, so the toast is asserted without waiting.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请填写搜索内容！", ShadowToast.getTextOfLatestToast())
        box.setText("老师")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the jobs found") { seenInLists(search).containsAll(listOf("高中数学老师", "钢琴老师")) }
        search.findViewById<View>(R.id.return_view).tap()
        assertTrue(search.isFinishing)
        // The one-second pause keeps the second tap on search_view from being dropped as a repeat
        // of the last one.
        Thread.sleep(1000)
        main.findViewById<View>(R.id.search_view).tap()
        val again = follow(main, JobPositionSearchActivity::class.java).get()
        // Tapping the saved keyword in the history runs the same search again.
        clickText(again, "老师")
        waitUntil("the jobs found from the history") { seenInLists(again).containsAll(listOf("高中数学老师", "钢琴老师")) }
    }

    @Test
    fun jobsIAppliedToAreListed() {
        val main = signedIn("13800000021") as MainActivity
        // Applications to 103 and 105 go straight through the teacher API, not through the
        // screens.
        asTeacher("POST", "teacher/organ/position/apply/103")
        asTeacher("POST", "teacher/organ/position/apply/105")
        openTab(main, R.id.home_mine_view)
        val applied = main.findViewById<TextView>(R.id.zhiweitoudi_view)
        // The count and its label share one text, separated by a newline.
        waitUntil("the Mine tab's counts") { applied.text.toString() == "2\n职位投递" }
        applied.tap()
        val record = follow(main, JobPositionApplyForRecordActivity::class.java).get()
        waitUntil("the jobs I applied to") { seenInLists(record).containsAll(listOf("钢琴老师", "托管作业辅导老师")) }
        // Job 101 was never applied to, so its title must not be listed.
        assertFalse("高中数学老师" in seenInLists(record))
    }
}
