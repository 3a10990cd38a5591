package com.alberia.teacher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alberia.backend.BackendServer
import com.alberia.common.base.BaseApplication
import com.alberia.common.utils.SPUtil
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the job tests share: the backend stand-in, started once for the whole run, and the app pointed at it
 * through its own "host" setting before it starts, as a run on this machine does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val backend: BackendServer by lazy { BackendServer.start(0, null) }
    }

    val app: MyTeacherApplication get() = RuntimeEnvironment.getApplication() as MyTeacherApplication

    @Before
    fun pointAtBackend() {
        // each test has a new Application; the once-per-process start-up guard is static
        BaseApplication.baseInstance = null
        SPUtils.getInstance().put("host", backend.baseUrl())
    }

    /** The user has accepted the privacy terms on an earlier launch. */
    fun agreed() {
        SPUtil.save(app, "IS_AGREE", true, "AGREEMENT")
    }

    /** Runs the main looper until [done] holds: the app's requests answer on other threads. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The next activity the app started, launched as the system would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        if (next.component?.className != cls.name) fail("expected ${cls.simpleName}, got ${next.component?.className}")
        return Robolectric.buildActivity(cls, next).setup()
    }

    /** The texts a user sees on [activity], popups over it included. */
    fun visibleTexts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun clickText(activity: Activity, text: String) {
        fun find(v: View): View? {
            if (v.isShown && v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        (find(activity.window.decorView) ?: throw AssertionError("no \"$text\" on ${activity.javaClass.simpleName}")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
