package com.alberia.teacher.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alberia.common.constants.Constants
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** What a user sees on [activity] when scrolling through each list shown on it (one item after another). */
fun AppTest.seenInLists(activity: Activity, stopAt: String? = null, found: () -> Boolean = { false }): Set<String> {
    val out = LinkedHashSet(visibleTexts(activity))
    if ((stopAt != null && stopAt in out) || found()) return out
    fun lists(v: View): List<RecyclerView> {
        if (!v.isShown) return emptyList()
        val own = if (v is RecyclerView && v.parent !is ViewPager2) listOf(v) else emptyList()
        return own + if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
    }
    for (rv in lists(activity.window.decorView)) {
        for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
            rv.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val now = visibleTexts(activity)
            out.addAll(now)
            if ((stopAt != null && stopAt in now) || found()) return out
        }
    }
    return out
}

/** Scrolls the lists on [activity] until [text] shows, then taps it. */
fun AppTest.clickInLists(activity: Activity, text: String) {
    seenInLists(activity, text)
    clickText(activity, text)
}

/** Scrolls the lists on [activity] until a view of [id] shows, then taps it. */
fun AppTest.clickInListsById(activity: Activity, id: Int) {
    fun shown() = activity.findViewById<View>(id)?.takeIf { it.isShown }
    if (shown() == null) seenInLists(activity) { shown() != null }
    (shown() ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)}")).tap()
}

/** The dialog now showing with an OK button, tapped. */
fun AppTest.confirmDialog(what: String) {
    fun ok() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.ok_button)
    waitUntil(what) { ok() != null }
    ok()!!.tap()
}

/** The signed-in teacher's own call to the backend (as another screen of the app would make it), for a test's setup; its answer. */
fun AppTest.asTeacher(method: String, path: String): String {
    val c = URL(AppTest.backend.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Authorization", Constants.TOKEN)
    c.setRequestProperty("appType", "1")
    if (method == "POST") { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write("{}".toByteArray()) }
    return c.inputStream.readBytes().decodeToString().also { check(it.contains("\"code\":200")) { "$method $path refused" } }
}

/** Taps a bottom tab of [main] (the screen takes one tap a second). */
fun AppTest.openTab(main: Activity, id: Int) {
    Thread.sleep(1000)
    main.findViewById<View>(id).tap()
}

/** The tab's bottom tip (set an intention, get certified, fill in the profile), shown a moment after the tab opens, put off as a user does. */
fun AppTest.putOffTip(activity: Activity) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    val decor = activity.window.decorView
    (listOf("稍后设置", "稍后认证").firstNotNullOfOrNull { shownText(decor, it) } ?: decor.findViewById<View>(R.id.mIvClose)?.takeIf { it.isShown })?.tap()
}

/** Drags this picker wheel, as a finger does, until row [index] is in its middle. */
fun com.contrarywind.view.WheelView.turnTo(index: Int) {
    val row = height / 5f
    val x = width / 2f
    val y = height / 2f
    val dy = (currentItem - index) * row
    fun send(action: Int, atY: Float) = dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, atY, 0))
    send(android.view.MotionEvent.ACTION_DOWN, y)
    send(android.view.MotionEvent.ACTION_MOVE, y + dy)
    send(android.view.MotionEvent.ACTION_UP, y + dy)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Drags this number picker, as a finger does, until [index] is its value (it shows three rows; up brings later ones). */
fun android.widget.NumberPicker.turnTo(index: Int) {
    val dy = (value - index) * height / 3f
    val start = height / 2f
    val slop = android.view.ViewConfiguration.get(context).scaledTouchSlop + 1f
    var time = 0L
    fun send(action: Int, atY: Float) = dispatchTouchEvent(android.view.MotionEvent.obtain(0, time.also { time += 500 }, action, width / 2f, atY, 0))
    send(android.view.MotionEvent.ACTION_DOWN, start)
    send(android.view.MotionEvent.ACTION_MOVE, start + Math.signum(dy) * slop)
    send(android.view.MotionEvent.ACTION_MOVE, start + Math.signum(dy) * slop + dy)
    send(android.view.MotionEvent.ACTION_UP, start + Math.signum(dy) * slop + dy)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Picks an area in the picker of [activity]'s address_view: each wheel is turned to its row (0 is 不限), then 确定. */
fun AppTest.pickArea(activity: Activity, vararg rows: Int) {
    Thread.sleep(1000)
    activity.findViewById<View>(R.id.address_view).tap()
    waitUntil("the area picker") { activity.findViewById<View>(R.id.tv_ok) != null }
    listOf(R.id.options1, R.id.options2, R.id.options3).zip(rows.toList()).forEach { (id, row) ->
        activity.findViewById<com.contrarywind.view.WheelView>(id).turnTo(row)
    }
    activity.findViewById<View>(R.id.tv_ok).tap()
}
