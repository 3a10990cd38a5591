package com.alberia.teacher

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alberia.backend.BackendServer
import com.alberia.common.base.BaseApplication
import com.alberia.common.utils.SPUtil
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.personal.activity.complete.FillUserinfoActivity
import com.alberia.teacher.personal.activity.normal.LoginActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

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
        // each test has a new Application; the once-per-process start-up guard is static, so is utilcode's activity list
        BaseApplication.baseInstance = null
        Utils.init(app) // (utilcode's provider does this at a process start; Robolectric starts no providers)
        SPUtils.getInstance().put("host", backend.baseUrl())
        // an error that reaches RxJava's last handler fails this test with its trace (Bugly would end the whole run)
        rxError = null
        RxJavaPlugins.setErrorHandler { if (rxError == null) rxError = it }
    }

    private var rxError: Throwable? = null

    @After
    fun endAsAProcess() {
        // as at a process end: the IM stand-in stops polling, and the test's screens end (their LiveEventBus observers
        // go) with their windows, so answers still on their way lay out no stale screen in the next test
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null)
        ActivityUtils.getActivityList().forEach { a ->
            ((a as? LifecycleOwner)?.lifecycle as? LifecycleRegistry)?.takeIf { it.currentState.isAtLeast(Lifecycle.State.CREATED) }
                ?.currentState = Lifecycle.State.DESTROYED
            a.window.decorView.takeIf { it.isAttachedToWindow }?.let { a.windowManager.removeViewImmediate(it) }
        }
        rxError?.let { throw AssertionError("unhandled error in an Rx chain: ${it.cause ?: it}", it) }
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

    /**
     * A signed-in teacher: the account of [mobile] (password "abc12345") is made on the backend if it has none (a phone
     * used before in this JVM is reused: pass your own for a fresh account), then logged in through LoginActivity's own
     * views; returns the screen it lands on, launched: MainActivity when [perfect] (once it has cached the user's info),
     * else FillUserinfoActivity.
     */
    fun signedIn(mobile: String = "13800000001", perfect: Boolean = true): Activity {
        agreed()
        app.startTeacherApplication() // as SplashActivity does on a launch after the terms were accepted
        if (backend.imIdOf(mobile) == null) backend.createTeacher(mobile, "abc12345", perfect)
        val login = launch(LoginActivity::class.java).get()
        logIn(login, mobile, "abc12345")
        val next = if (perfect) MainActivity::class.java else FillUserinfoActivity::class.java
        waitUntil("login to open ${next.simpleName}") { shadowOf(login).peekNextStartedActivity()?.component?.className == next.name }
        val screen = follow(login, next).get()
        if (perfect) waitUntil("the home's user info") { app.appCacheInfo.userinfo != null }
        return screen
    }

    /** Types the phone and password into LoginActivity, ticks the agreement ([tick]: it toggles) and taps login. */
    fun logIn(login: Activity, mobile: String, password: String, tick: Boolean = true) {
        login.findViewById<TextView>(R.id.username_view).setText(mobile)
        login.findViewById<TextView>(R.id.password_view).setText(password)
        if (tick) login.findViewById<View>(R.id.mIsChecked).tap()
        login.findViewById<View>(R.id.login_view).tap()
    }

    /** POSTs [json] to the backend stand-in's test side (e.g. "admin/interview", "im/org/send"); returns its answer. */
    fun backendPost(path: String, json: String): String {
        val c = java.net.URL(backend.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.reader().readText()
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
    fun visibleTexts(activity: Activity): List<String> = textsIn(activity.window.decorView)

    /** The texts a user sees in [dialog], by default the one shown last. */
    fun dialogTexts(dialog: Dialog? = ShadowDialog.getLatestDialog()): List<String> =
        dialog?.window?.decorView?.let { textsIn(it) } ?: emptyList()

    private fun textsIn(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The shown text view under [root] that reads [text], or null. */
    fun shownText(root: View, text: String): TextView? {
        if (root.isShown && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shownText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Taps this view as a user can on a 360×740 dp phone: it is shown with a nonzero size and a word or a picture,
     * on screen or scrolled there by a scrolling parent, it is the topmost clickable view at its centre, and no two
     * shown texts on its window overlap; then it is clicked.
     */
    fun View.tap() {
        fun fail(why: String): Nothing = throw AssertionError("$why\n${tree(rootView)}")
        val name = runCatching { resources.getResourceEntryName(id) }.getOrNull() ?: javaClass.simpleName
        val target = generateSequence(this) { it.parent as? View }.firstOrNull { it.isClickable || it.hasOnClickListeners() } ?: this
        if (!isShown) fail("$name is not shown")
        if (width == 0 || height == 0) fail("$name measures ${width}×$height")
        if (!hasContent(this)) fail("$name shows no word or picture")
        val seen = android.graphics.Rect()
        if (!getGlobalVisibleRect(seen) || seen.height() < height / 2) {
            if (generateSequence(parent as? View) { it.parent as? View }.none { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) })
                fail("$name lies off the screen and no scrolling parent holds it")
            requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
            shadowOf(Looper.getMainLooper()).idle()
            if (!getGlobalVisibleRect(seen)) fail("$name can't be scrolled onto the screen")
        }
        val hit = hitAt(rootView, seen.exactCenterX(), seen.exactCenterY())
        if (hit !== target) fail("a tap on $name's centre reaches ${hit?.let { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() ?: it.javaClass.simpleName }}")
        // a popup over the screen hides what lies under it
        val layer = generateSequence(this) { it.parent as? View }.firstOrNull { it is com.lxj.xpopup.core.BasePopupView } ?: rootView
        overlappingTexts(layer)?.let { fail("texts overlap: $it") }
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown views under [root] with their ids, places on the window and texts, one a line. */
    fun tree(root: View, depth: Int = 0): String {
        if (!root.isShown) return ""
        val r = android.graphics.Rect().also { root.getGlobalVisibleRect(it) }
        val id = runCatching { root.resources.getResourceEntryName(root.id) }.getOrDefault("")
        val text = (root as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        return "  ".repeat(depth) + "${root.javaClass.simpleName} $id ${r.toShortString()}$text\n" +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { tree(g.getChildAt(it), depth + 1) } } ?: "")
    }

    private fun hasContent(v: View): Boolean = v.isShown && (
        (v is TextView && (v.text.isNotBlank() || !v.hint.isNullOrBlank() || (v is android.widget.CompoundButton && v.buttonDrawable != null))) ||
        (v is android.widget.ImageView && v.drawable != null) ||
        (v is ViewGroup && (0 until v.childCount).any { hasContent(v.getChildAt(it)) }))

    /** The clickable view that a touch at (x, y) on [root]'s window reaches first, as dispatch goes: last child first. */
    private fun hitAt(root: View, x: Float, y: Float): View? {
        val r = android.graphics.Rect()
        if (!root.isShown || !root.getGlobalVisibleRect(r) || !r.contains(x.toInt(), y.toInt())) return null
        if (root is ViewGroup) for (i in root.childCount - 1 downTo 0) hitAt(root.getChildAt(i), x, y)?.let { return it }
        return root.takeIf { it.isClickable || it.hasOnClickListeners() }
    }

    private fun overlappingTexts(root: View): String? {
        val texts = ArrayList<Pair<TextView, android.graphics.Rect>>()
        fun walk(v: View) {
            if (!v.isShown) return
            val r = android.graphics.Rect()
            if (v is TextView && v.text.isNotBlank() && v.getGlobalVisibleRect(r)) texts.add(v to r)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        for (i in texts.indices) for (j in i + 1 until texts.size) {
            val (a, ra) = texts[i]; val (b, rb) = texts[j]
            val inner = android.graphics.Rect(ra)
            if (inner.intersect(rb) && inner.width() > 1 && inner.height() > 1) return "\"${a.text}\" and \"${b.text}\""
        }
        return null
    }

    private fun textOn(activity: Activity, text: String): View =
        shownText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" on ${activity.javaClass.simpleName}")

    /** Taps [text], as a user does: a plain text passes the click on to the row (e.g. a list item) that takes it. */
    fun clickText(activity: Activity, text: String) {
        textOn(activity, text).tap()
    }

    /** Taps the view with [text] (or, with [id], that view) in the dialog shown last (android.app.Dialog). */
    fun clickInDialog(text: String? = null, id: Int = 0) {
        val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: throw AssertionError("no dialog")
        fun find(v: View): View? {
            if (if (text == null) v.id == id else v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        (find(root) ?: throw AssertionError("no \"${text ?: id}\" in the dialog")).tap()
    }

    /**
     * In the app's open picture menu (BottomChoosePicDialog) the user picks the gallery, and the system picker answers
     * [activity] with a small picture written to the app's cache dir.
     */
    fun pickImage(activity: Activity) {
        grantMediaPermissions()
        clickInDialog("从手机相册中选择")
        val file = picture("picked.png")
        val pick = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no picker started")
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user has allowed what the app's picture and file pickers ask for. */
    fun grantMediaPermissions() = shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
        android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** A small picture written to the app's cache dir as [name]. */
    fun picture(name: String): java.io.File = java.io.File(app.cacheDir, name).apply {
        val bitmap = android.graphics.Bitmap.createBitmap(96, 96, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.rgb(40, 120, 200))
        outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The picked picture goes to ClipImageActivity, started by [from]: the user confirms the crop, the app uploads it
     * to the backend's OSS, and the clip screen's answer goes back to [from]. Returns the uploaded picture's URL.
     */
    fun clipAndUpload(from: Activity): String {
        val request = shadowOf(from).peekNextStartedActivity() ?: throw AssertionError("nothing started")
        val clip = follow(from, com.alberia.lib_alberia.activity.ClipImageActivity::class.java).get()
        waitUntil("the picture to show") { (clip.findViewById<View>(R.id.source_img_view) as ViewGroup).let { it.width > 0 } }
        clip.findViewById<View>(R.id.right_view).tap()
        waitUntil("the clip's upload") { clip.isFinishing }
        val result = shadowOf(clip).resultIntent
        shadowOf(from).receiveResult(request, shadowOf(clip).resultCode, result)
        shadowOf(Looper.getMainLooper()).idle()
        return result.getStringExtra(com.alberia.common.constant.IntentConstants.IMAGE_PATH_KEY)!!
    }
}
