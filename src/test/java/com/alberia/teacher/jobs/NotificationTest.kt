/*
 * Checks, against the test backend, how notifications reach a signed-in teacher. The first test
 * seeds a system push and an interview invitation. It filters the notification list by category
 * through its popup, opens the interview row, and checks the row comes back without its unread
 * point. The second test waits for the push binding, then sends pushes of several types. Each must
 * reach the tray, be ignored when the app is merely reopened, and, once tapped, pass through the
 * push service's activity and the splash screen to the matching home tab or screen. The scheduler
 * shadow's state is dropped around every test.
 */
package com.alberia.teacher.jobs

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.alberia.common.constant.IntentConstants
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.RunningJobScheduler
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.common.activity.SplashActivity
import com.alberia.teacher.interview.activity.InterviewItemDetailsActivity
import com.alberia.teacher.notification.NotificationActivity
import com.google.gson.JsonObject
import com.tencent.android.tpush.XGPushActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notification list by category, and pushes shown in the tray and, once tapped, routed from the home screen. */
@Config(shadows = [RunningJobScheduler::class])
class NotificationTest : AppTest() {
    /**
     * Running both before and after each test means a test neither starts with nor leaves behind
     * schedulers from another test.
     */
    @Before @After
    fun forgetSchedulers() = RunningJobScheduler.forgetSchedulers()

    /**
     * Creates an interview invitation for the given mobile with a fixed organisation user and job,
     * and returns the backend's interview id. That id is what the details intent must carry in its
     * ID extra. The invitation is also what produces the interview notification in the list and,
     * in the second test, in the tray.
     */
    private fun invite(mobile: String): Long = backend.inviteInterview(JsonObject().apply {
        addProperty("mobile", mobile); addProperty("organUserId", "13900000001"); addProperty("jobType", 2)
        addProperty("jobId", "101"); addProperty("interviewDate", "2030-01-10")
    })

    @Test
    fun notificationsByCategoryOpenTheirTarget() {
        val mobile = "13800004301"
        val main = signedIn(mobile)
        // A pushType 3 system notification that must vanish once the list is filtered to interview
        // notifications.
        backend.addPush(mobile, "系统维护", "今晚系统维护", """{"pushType":3}""")
        val interviewId = invite(mobile)
        main.findViewById<View>(R.id.home_mine_view).tap()
        waitUntil("the mine tab") { main.findViewById<View>(R.id.notification_view)?.isShown == true }
        main.findViewById<View>(R.id.notification_view).tap()
        val list = follow(main, NotificationActivity::class.java).get()
        waitUntil("both notifications") { visibleTexts(list).containsAll(listOf("系统维护", "面试邀请")) }
        // the category popup: an empty category, then interview notifications only
        fun category(title: String) = (shownText(shadowOf(app).latestPopupWindow.contentView, title) as RadioButton).tap()
        // Tapping the title opens the category popup, and the title's text is the current
        // category. The first tap therefore uses the all-notifications label.
        clickText(list, "全部通知")
        category("认证通知")
        val rows = list.findViewById<ViewGroup>(R.id.recyclerview)
        // An empty category is recognised by an EmptyReloadTipView among the recycler's children,
        // not by the recycler having no children.
        waitUntil("the empty category") { (0 until rows.childCount).any { rows.getChildAt(it) is EmptyReloadTipView } }
        Thread.sleep(700) // the title drops taps within 0.7 s of the last
        // After a choice the title reads the chosen category, so the popup is reopened by tapping
        // that label.
        clickText(list, "认证通知")
        category("面试通知")
        waitUntil("the interview category") { visibleTexts(list).contains("面试邀请") && !visibleTexts(list).contains("系统维护") }
        // the user taps the row
        var row: View = shownText(list.window.decorView, "面试邀请")!!
        // Climbs from the title text to the recycler's direct child, so the tap lands on the whole
        // row item.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        var read = false
        // observeForever needs no lifecycle owner and stays registered for the rest of the
        // process. The flag turns true once the app posts the unread-count refresh after the row
        // is opened.
        LiveEventBus.get<Boolean>("ReFreshUnReadNum").observeForever { read = true }
        row.tap()
        // Taken from the list activity's shadow, this consumes the started intent, so it is read
        // only once.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(InterviewItemDetailsActivity::class.java.name, next.component?.className)
        assertEquals(interviewId.toString(), next.getStringExtra(IntentConstants.ID_KEY))
        // marked read on the backend: a fresh list shows it without the unread point
        waitUntil("the read mark to reach the backend") { read }
        // A new list activity, built directly rather than by navigation, so its rows are loaded
        // again from the backend.
        val again = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        waitUntil("the read mark") {
            val rows = again.findViewById<ViewGroup>(R.id.recyclerview)
            // A missing point view counts as shown through the elvis default. The wait therefore
            // continues until a point view exists and is hidden.
            visibleTexts(again).contains("面试邀请") && !(rows.findViewById<View>(R.id.tip_point_view)?.isShown ?: true)
        }
    }

    @Test
    fun pushesReachTheAppAndAreRouted() {
        val mobile = "13800004401"
        val main = signedIn(mobile) as MainActivity
        // Pushes are only sent after the backend reports a binding for this user's IM id, which
        // can take a while; hence the longer wait.
        val im = backend.imIdOf(mobile)!!
        waitUntil("IM login and the push binding", 40000) { backend.pushBound(im) }
        // The shadow of the system notification service stands for the tray that pushes land in.
        val tray = shadowOf(app.getSystemService(NotificationManager::class.java))
        val tabs = listOf(R.id.home_main_view, R.id.home_job_position_view, R.id.home_lesson_order_view, R.id.home_message_view, R.id.home_mine_view)
        // The bottom tabs that are currently selected, compared before and after a plain reopen to
        // show that nothing was routed.
        fun selectedTabs() = tabs.filter { main.findViewById<View>(it).isSelected }
        // the user opens the app again: the home screen comes back to the front
        fun reopen() {
            // Pauses and resumes the home activity through instrumentation, then idles the main
            // looper so work posted on resume runs before the next assertion.
            InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Each call expects an empty tray at the start. The wait looks for any notification and
        // the tap uses single(), which fails on two. The tap also empties the tray, which keeps
        // this true for the next call.
        fun pushArrives(add: () -> Unit) {
            add()
            waitUntil("the push in the tray", 30000) { tray.allNotifications.isNotEmpty() }
            // back in the app without opening the push: nothing is routed
            val before = selectedTabs()
            reopen()
            assertEquals(before, selectedTabs())
            assertNull(shadowOf(main).peekNextStartedActivity())
            // the user taps the push in the tray: the push service hands it to the app and opens the app
            tray.allNotifications.single().contentIntent.send()
            val tap = shadowOf(app).nextStartedActivity
            assertEquals(XGPushActivity::class.java.name, tap.component?.className)
            // The push service's activity is started with the tapped intent and must hand over to
            // the splash screen.
            val service = Robolectric.buildActivity(XGPushActivity::class.java, tap).setup().get()
            assertEquals(SplashActivity::class.java.name, shadowOf(service).nextStartedActivity.component?.className)
            assertTrue(tray.allNotifications.isEmpty())
            // Brings the home screen back to the front so the routing of the tapped push is done
            // before the caller checks the result.
            reopen()
        }
        // A notificationType 3 push ends with the job tab selected.
        pushArrives { backend.addPush(mobile, "新岗位", "有新发布的岗位", """{"notificationType":3,"pushType":3}""") }
        assertTrue(main.findViewById<View>(R.id.home_job_position_view).isSelected)
        pushArrives { backend.addPush(mobile, "新课程", "有新的课单", """{"notificationType":4,"pushType":3}""") }
        // A type 4 push moves the selection to the orders tab and clears the job tab.
        assertTrue(main.findViewById<View>(R.id.home_lesson_order_view).isSelected)
        assertFalse(main.findViewById<View>(R.id.home_job_position_view).isSelected)
        pushArrives { backend.addPush(mobile, "认证审核未通过", "请重新提交", """{"notificationType":1,"pushType":1,"pushCode":"TEACHER_AUTHENTICATION"}""") }
        // The qualification screen class is not imported, so it is matched by part of its name.
        assertTrue(shadowOf(main).nextStartedActivity.component!!.className.contains(".qualification.QualificationAuth"))
        lateinit var id: String
        // The invitation itself sends the push. Its id is captured inside the lambda through the
        // lateinit for the check below.
        pushArrives { id = invite(mobile).toString() }
        val details = shadowOf(main).nextStartedActivity
        assertEquals(InterviewItemDetailsActivity::class.java.name, details.component?.className)
        assertEquals(id, details.getStringExtra(IntentConstants.ID_KEY))
    }
}
