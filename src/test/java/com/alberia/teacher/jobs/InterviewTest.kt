/*
 * Checks the interview screens against interviews that the test itself creates on the backend. The
 * invite helper posts a JSON body with the teacher's mobile, the organisation contact, a job id, a
 * date and a start time, and returns the new id. One test reads the week view for two different
 * days and then the full list. The other walks through a single interview's accept, call, chat,
 * cancel and rating steps. Accepting is checked on the organisation's side by reading its IM
 * messages from the backend.
 */
package com.alberia.teacher.jobs

import android.content.Intent
import android.view.View
import com.alberia.common.extensions.clearHourLevel
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.interview.activity.InterviewAllListActivity
import com.alberia.teacher.interview.activity.InterviewAwaitListActivity
import com.alberia.teacher.interview.activity.InterviewItemDetailsActivity
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import com.google.gson.JsonParser
import com.tencent.qcloud.tuicore.TUILogin
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Calendar

/** The interviews an organisation invites the teacher to. */
class InterviewTest : AppTest() {

    /** The organisation contact [org] invites the teacher to an interview for position [jobId]; returns its id. */
    private fun invite(mobile: String, org: String, jobId: Int, day: LocalDate, time: String): Long =
        backend.inviteInterview(JsonParser.parseString(
            """{"mobile":"$mobile","organUserId":"$org","jobType":2,"jobId":$jobId,"interviewDate":"$day",
               "interviewBeginTime":"$day $time:00","interviewRequirements":"请带上简历"}""").asJsonObject)



    @Test
    fun upcomingInterviewsOnTheWeekAndAll() {
        val mobile = "13800003101"
        val main = signedIn(mobile)
        val today = LocalDate.now()
        // On Sunday the previous day is taken instead of the next one, which keeps other in the
        // same Monday-to-Sunday ISO week as today.
        val other = if (today.dayOfWeek == DayOfWeek.SUNDAY) today.minusDays(1) else today.plusDays(1)
        invite(mobile, "13900000001", 101, today, "23:00")
        invite(mobile, "13900000001", 102, today, "23:30")
        invite(mobile, "13900000002", 103, other, "10:00")
        InterviewAwaitListActivity.toActivity(main)
        val await = follow(main, InterviewAwaitListActivity::class.java).get()
        fun shows(a: android.app.Activity, job: String) = visibleTexts(a).any { it.startsWith(job) }
        waitUntil("today's two interviews") { shows(await, "高中数学老师") && shows(await, "初中英语老师") && !shows(await, "钢琴老师") }
        // another day of the week
        val day = clearHourLevel(Calendar.getInstance()).apply { set(other.year, other.monthValue - 1, other.dayOfMonth) }
        // Each day's view id is that day's local midnight in seconds since the epoch, so it is
        // computed from a Calendar set to the date after clearHourLevel; for example, a midnight
        // at 1,700,000,000,000 ms gives id 1,700,000,000.
        await.findViewById<View>((day.timeInMillis / 1000).toInt()).tap()
        waitUntil("that day's interview") { shows(await, "钢琴老师") && !shows(await, "高中数学老师") }
        // all interviews
        clickText(await, "全部面试")
        val all = follow(await, InterviewAllListActivity::class.java).get()
        // Each title only needs to prefix some text in the lists.
        waitUntil("all three") { listOf("高中数学老师", "初中英语老师", "钢琴老师").all { job -> seenInLists(all).any { it.startsWith(job) } } }
    }

    @Test
    fun interviewDetailAcceptCancelCallChatAndRate() {
        val mobile = "13800003201"
        val main = signedIn(mobile)
        // IM login is awaited because accepting sends a chat message to the organisation.
        waitUntil("IM login") { TUILogin.getLoginUser() == backend.imIdOf(mobile) }
        val id = invite(mobile, "13900000001", 101, LocalDate.now().plusDays(2), "10:00")
        InterviewItemDetailsActivity.toActivity(main, id.toString())
        val detail = follow(main, InterviewItemDetailsActivity::class.java).get()
        waitUntil("details") { visibleTexts(detail).contains("接受") }
        // accept: the organisation is told in the chat
        clickText(detail, "接受")
        waitUntil("accepted") { visibleTexts(detail).contains("取消") }
        val org = backend.imIdOf("13900000001")
        fun orgGot(type: String): Boolean {
            // Reads the messages as the organisation, using its own UserSig, with since=0 and the
            // teacher's IM id as peer, then looks for one whose data field equals the given type.
            val url = "${backend.baseUrl()}im/messages?userId=$org&userSig=${backend.userSig(org)}&since=0&peer=${backend.imIdOf(mobile)}"
            return JsonParser.parseString(URL(url).readText()).asJsonObject.getAsJsonArray("messages")
                .any { it.asJsonObject.get("data")?.asString == type }
        }
        waitUntil("agreement message") { orgGot("TYPE_TEACHER_AGREE_INTERVIEW") }
        // call and chat
        val oneSecond = { Thread.sleep(1100) } // the screen takes one tap a second
        oneSecond()
        detail.findViewById<View>(R.id.phone_view).tap()
        oneSecond()
        detail.findViewById<View>(R.id.message_view).tap()
        // generateSequence stops at the first null, so this drains, in order, every intent started
        // by the two taps, and the checks then look for any match.
        val started = generateSequence { shadowOf(detail).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Intent.ACTION_DIAL && it.data.toString() == "tel:13900000001" })
        assertTrue(started.any { it.component?.className == TeacherMsgChatActivity::class.java.name })
        // cancel, after confirming
        oneSecond()
        clickText(detail, "取消")
        // OK on the confirmation dialog is what sends the cancellation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).tap()
        waitUntil("cancelled") { visibleTexts(detail).contains("已取消") }

        // an interview that took place: rate it
        val past = invite(mobile, "13900000001", 106, LocalDate.now().minusDays(1), "10:00")
        // The past interview's status is changed through the admin endpoint, so its detail screen
        // opens with the rating dialog.
        backendPost("admin/interview/update", """{"mobile":"$mobile","id":$past,"interviewStatus":1}""")
        InterviewItemDetailsActivity.toActivity(main, past.toString())
        follow(main, InterviewItemDetailsActivity::class.java).get()
        // The wait requires a showing dialog that has ok_view, which tells the rating dialog apart
        // from dialogs that only have ok_button.
        waitUntil("rating dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_view) != null }
        val rate = ShadowDialog.getLatestDialog()
        rate.findViewById<View>(R.id.ok_view).tap()
        // The thanks text is read from the same dialog object after its OK is tapped.
        waitUntil("thanks") { dialogTexts(rate).contains("感谢您的反馈") }
    }
}
