package com.alberia.teacher.jobs

import android.app.Activity
import android.view.View
import android.util.ArrayMap
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.teacher.AppTest
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.personal.activity.experience.UserEducationExperienceActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Mine tab shows the teacher's counts, unread notifications and the resume summary, and links on. */
class MineTest : MineSteps() {
    @Test
    fun mineTabShowsCountsUnreadAndResumeSummary() {
        val mobile = "13800003301"
        val main = signedIn(mobile)
        backend.orgSendMessage("13900000001", mobile, "您好，看到您的简历了")
        backend.addPush(mobile, "系统通知", "欢迎使用", null)
        backend.addPush(mobile, "面试通知", "请查看面试安排", null)
        main.findViewById<View>(R.id.home_mine_view).tap()
        waitUntil("the counts, the unread number and the resume summary") {
            visibleTexts(main).containsAll(listOf("1\n沟通中", "0\n待面试", "2", "教育经历（未添加）", "试讲视频（未添加）"))
        }
        clickText(main, "教育经历（未添加）")
        follow(main, UserEducationExperienceActivity::class.java)
    }
}

/** What the Mine-area tests share: the way in from the Mine tab, child screens' results, rows and seeded data. */
abstract class MineSteps : AppTest() {
    val client get() = MyTeacherApplication.instance.teacherHttpClient

    fun closeTipAndReturn(caller: Activity, child: Activity) {
        waitUntil("the saved tip") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.ok_button) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).tap()
        returnResult(caller, child)
    }

    fun <T : Activity> fromMine(main: Activity, link: Int, cls: Class<T>): T {
        main.findViewById<View>(R.id.home_mine_view).tap()
        // the links read their words once the Mine tab's resume summary has answered
        waitUntil("the Mine tab") { main.findViewById<android.widget.TextView>(link)?.let { it.isShown && it.text.isNotBlank() } == true }
        main.findViewById<View>(link).tap()
        return follow(main, cls).get()
    }

    /** Hands [caller] the result [child] finished with, as the system does. */
    fun returnResult(caller: Activity, child: Activity) {
        val started = shadowOf(caller).nextStartedActivityForResult ?: shadowOf(caller).peekNextStartedActivityForResult()
        shadowOf(caller).receiveResult(started.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        shadowOf(caller.mainLooper).idle()
    }

    /** The view [id] in the row that shows [text] (id 0: the text view itself). */
    fun rowOf(activity: Activity, text: String, id: Int): View {
        val t = shownText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\"")
        if (id == 0) return t
        return generateSequence(t.parent as? View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(id) }
    }


    fun map(vararg pairs: Pair<String, Any?>): ArrayMap<String, Any?> = ArrayMap<String, Any?>().apply { pairs.forEach { put(it.first, it.second) } }

    /** Stores something for the signed-in teacher through the app's own HTTP client. */
    fun seed(what: String, call: (ResponseCallback<Any>) -> Unit) {
        var done = false
        var failed: String? = null
        call(object : ResponseCallback<Any> {
            override fun onSuccess(entity: Any?) { done = true }
            override fun onFailure(e: Throwable?) { failed = e?.message ?: "failed" }
        })
        waitUntil("seeding $what") { if (failed != null) throw AssertionError("seeding $what: $failed"); done }
    }
}
