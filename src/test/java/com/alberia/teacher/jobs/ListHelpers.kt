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
    shadowOf(Looper.getMainLooper()).idle()
}

/** The dialog now showing with an OK button, tapped. */
fun AppTest.confirmDialog(what: String) {
    fun ok() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.ok_button)
    waitUntil(what) { ok() != null }
    ok()!!.tap()
    shadowOf(Looper.getMainLooper()).idle()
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
