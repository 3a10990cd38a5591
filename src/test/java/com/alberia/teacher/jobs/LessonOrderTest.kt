/*
 * Drives the teacher app's lesson-order screens: the order tab's filter and area picker, an order
 * with a blank level and no reward field, an order's details with its student paper, report screen
 * and grab, the Mine tab's grab record, and the recommended-order list. Each test signs in with
 * its own mobile number, and three of them reach the tab through lessonTab. List content is read
 * with seenInLists, which scrolls each list so that rows further down are seen as well.
 */
package com.alberia.teacher.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.job_position.activity.JobPositionOrgReportActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderItemDetailsActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderItemStudentWenhuakePreviewActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderPushListActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderRecordListActivity
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Lesson orders. */
class LessonOrderTest : AppTest() {
    /**
     * Signs in, opens the lesson-order tab and puts off its bottom tip. It returns only after
     * three known orders have been seen somewhere in the tab's lists, so the checks that follow
     * run against a loaded list rather than the first, empty one.
     */
    private fun lessonTab(mobile: String): MainActivity {
        val main = signedIn(mobile) as MainActivity
        openTab(main, R.id.home_lesson_order_view)
        putOffTip(main)
        waitUntil("the newest orders") { seenInLists(main).containsAll(listOf("初二英语班课", "一年级拼音辅导", "初三物理冲刺")) }
        return main
    }

    @Test
    fun browsingOpenOrdersByFilterAndArea() {
        val main = lessonTab("13800000022")
        assertFalse("少儿钢琴启蒙" in seenInLists(main))
        assertTrue(visibleTexts(main).containsAll(listOf("最新", "截止")))
        // the filter: 1对多 only, then reset (no box ticked limits nothing)
        main.findViewById<View>(R.id.filter_view).tap()
        clickText(main, "1对多")
        clickText(main, "确定")
        // Three conditions must all hold: the one-to-many order shows, 初三物理冲刺 has dropped out, and
        // no text starting with 暂无 (the empty-list text) is shown.
        waitUntil("the one-to-many orders") { seenInLists(main).let { "初二英语班课" in it && "初三物理冲刺" !in it && it.none { t -> t.startsWith("暂无") } } }
        // The filter button is not tapped again until a second has passed, the same wait openTab
        // and pickArea keep before their taps.
        Thread.sleep(1000)
        main.findViewById<View>(R.id.filter_view).tap()
        clickText(main, "重置")
        clickText(main, "确定")
        waitUntil("every open order again") { seenInLists(main).let { it.containsAll(listOf("初二英语班课", "初三物理冲刺")) && it.none { t -> t.startsWith("暂无") } } }
        // the area: 北京市 / 北京城区 / 海淀区, then 不限
        pickArea(main, 1, 1, 3)
        waitUntil("the orders in 海淀区") { seenInLists(main).let { "初三物理冲刺" in it && "初二英语班课" !in it && it.none { t -> t.startsWith("暂无") } } }
        // Only the first wheel is turned, to row 0 (不限).
        pickArea(main, 0)
        waitUntil("the orders anywhere") { seenInLists(main).let { it.containsAll(listOf("初二英语班课", "初三物理冲刺")) && it.none { t -> t.startsWith("暂无") } } }
    }

    @Test
    fun anOrderWithABlankLevelAndNoPayGiven() {
        // The order's courseLevel is a single space and it carries no reward field, which are the
        // two cases the row is checked for below.
        backend.publishCourse(JsonParser.parseString("""{"organId": 3, "pubUserId": 1003, "title": "周末作文辅导", "classType": 1,
            "teachMethod": 1, "courseLevel": " ", "status": 1, "subjectValue": "初中语文", "teachPlaceProvinceCode": "110000",
            "teachPlaceCityCode": "110100", "teachPlaceAreaCode": "110105", "teachPlaceAreaName": "朝阳区", "pubTime": "@today-30d 08:00",
            "firstTeachTimeStart": "@today+3d 19:00", "firstTeachTimeEnd": "@today+3d 21:00", "deadlineTime": "@today+7d 18:00"}""").asJsonObject)
        val main = lessonTab("13800000027")
        waitUntil("the new order") { "周末作文辅导" in seenInLists(main, "周末作文辅导") }
        // Climbs parent by parent from the title's text view to the view whose parent is the
        // RecyclerView, which is the order's row. The ids below are therefore looked up in this
        // row only, not in other orders' rows.
        val row = generateSequence(shownText(main.window.decorView, "周末作文辅导") as View) { it.parent as? View }.first { it.parent is RecyclerView }
        // A blank level must hide the level badge, and the missing reward must not be shown as the
        // text "null".
        assertFalse(row.findViewById<View>(R.id.mTvOrgLeval).isShown)
        assertFalse(row.findViewById<TextView>(R.id.mTvReward).text.contains("null"))
    }

    @Test
    fun anOrdersStudentPaperReportAndGrabbingItOpensTheChat() {
        val main = lessonTab("13800000023")
        clickInLists(main, "初二英语班课")
        val details = follow(main, LessonOrderItemDetailsActivity::class.java).get()
        waitUntil("the order's details") { seenInLists(details).containsAll(listOf("初二英语班课", "线上北京市-朝阳区", "试卷预览", "我感兴趣")) }
        grantMediaPermissions()
        clickText(details, "分享")
        // the student's test paper
        waitUntil("the student's row") { seenInLists(details, "试卷预览"); shownText(details.window.decorView, "试卷预览") != null }
        clickText(details, "试卷预览")
        val paper = follow(details, LessonOrderItemStudentWenhuakePreviewActivity::class.java).get()
        assertTrue(visibleTexts(paper).any { "月考 96/150" in it })
        // the report screen's picture grid offers the picture menu
        clickInListsById(details, R.id.report_view)
        val report = follow(details, JobPositionOrgReportActivity::class.java).get()
        clickText(report, "添加图片/视频")
        assertTrue("从手机相册中选择" in dialogTexts())
        // grabbing it opens the chat
        clickText(details, "我感兴趣")
        confirmDialog("the grab answer")
        val chat = follow(details, TeacherMsgChatActivity::class.java).get()
        // The chat is opened with the jobId extra "202".
        assertTrue(chat.intent.extras!!.getString("jobId") == "202")
    }

    @Test
    fun myGrabRecordListsTheOrdersIGrabbed() {
        val main = signedIn("13800000024") as MainActivity
        // Two orders are grabbed through the backend before the Mine tab opens, so its grab count
        // must read 2.
        asTeacher("POST", "teacher/organ/course/order/205")
        asTeacher("POST", "teacher/organ/course/order/206")
        openTab(main, R.id.home_mine_view)
        val grabbed = main.findViewById<TextView>(R.id.kedanqiangdan_view)
        waitUntil("the Mine tab's counts") { grabbed.text.toString() == "2\n抢单记录" }
        grabbed.tap()
        val record = follow(main, LessonOrderRecordListActivity::class.java).get()
        waitUntil("the orders I grabbed") { seenInLists(record).containsAll(listOf("初三物理冲刺", "一年级拼音辅导")) }
        // The record holds only the grabbed orders; an open order that was not grabbed must not
        // appear.
        assertFalse("初二英语班课" in seenInLists(record))
    }

    @Test
    fun grabbingASystemRecommendedOrder() {
        val main = signedIn("13800000025")
        // The recommended list is started directly, without any tab.
        main.startActivity(Intent(main, LessonOrderPushListActivity::class.java))
        val push = follow(main, LessonOrderPushListActivity::class.java).get()
        // the rows name the school way and course type from the dictionary
        waitUntil("the recommended orders") { "初二 初中英语 线上 文化课" in seenInLists(push, "初二 初中英语 线上 文化课") }
        // The row is two parents above the text view, and 立即抢单 is looked up within that row so
        // that this order's button is the one tapped.
        val row = shownText(push.window.decorView, "初二 初中英语 线上 文化课")!!.parent.parent as View
        shownText(row, "立即抢单")!!.tap()
        waitUntil("the grab answer") { "抢单成功！" in dialogTexts() }
        clickInDialog("抢单记录")
        follow(push, LessonOrderRecordListActivity::class.java)
    }
}
