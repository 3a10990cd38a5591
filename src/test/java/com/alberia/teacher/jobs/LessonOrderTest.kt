package com.alberia.teacher.jobs

import android.content.Intent
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.job_position.activity.JobPositionOrgReportActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderItemDetailsActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderPushListActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderRecordListActivity
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 22 to 25: lesson orders. */
class LessonOrderTest : AppTest() {
    @Test
    fun browsingOpenOrdersByTab() {
        val main = signedIn("13800000022") as MainActivity
        main.clickBottomViewByID(R.id.home_lesson_order_view)
        waitUntil("the newest orders") { seenInLists(main).containsAll(listOf("初二英语班课", "一年级拼音辅导", "初三物理冲刺")) }
        assertFalse("少儿钢琴启蒙" in seenInLists(main))
        assertTrue(visibleTexts(main).containsAll(listOf("最新", "截止")))
    }

    @Test
    fun reportingAnOrdersOrganisationAndGrabbingTheOrderOpensTheChat() {
        val main = signedIn("13800000023")
        LessonOrderItemDetailsActivity.toDetailsActivity(main, 202)
        val details = follow(main, LessonOrderItemDetailsActivity::class.java).get()
        waitUntil("the order's details") { seenInLists(details).containsAll(listOf("初二英语班课", "我感兴趣")) }
        clickInListsById(details, R.id.report_view)
        follow(details, JobPositionOrgReportActivity::class.java)
        clickText(details, "我感兴趣")
        confirmDialog("the grab answer")
        val chat = follow(details, TeacherMsgChatActivity::class.java).get()
        assertTrue(chat.intent.extras!!.getString("jobId") == "202")
    }

    @Test
    fun myGrabRecordListsTheOrdersIGrabbed() {
        val main = signedIn("13800000024")
        asTeacher("POST", "teacher/organ/course/order/205")
        asTeacher("POST", "teacher/organ/course/order/206")
        main.startActivity(Intent(main, LessonOrderRecordListActivity::class.java))
        val record = follow(main, LessonOrderRecordListActivity::class.java).get()
        waitUntil("the orders I grabbed") { seenInLists(record).containsAll(listOf("初三物理冲刺", "一年级拼音辅导")) }
        assertFalse("初二英语班课" in seenInLists(record))
    }

    @Test
    fun systemRecommendedOrdersAreListed() {
        val main = signedIn("13800000025")
        main.startActivity(Intent(main, LessonOrderPushListActivity::class.java))
        val push = follow(main, LessonOrderPushListActivity::class.java).get()
        waitUntil("the recommended orders") { seenInLists(push).let { texts -> listOf("KD000202", "KD000206").all { no -> texts.any { no in it } } } }
    }
}
