/*
 * Drives the teacher app through its account flows against the backend that AppTest provides. Each
 * test reaches a screen through a later splash launch or a signed-in home screen, then acts on
 * views by id or by visible text. It checks the outcome through toasts, the next started activity,
 * the saved token, and the backend's and the IM SDK's state. Local input checks are asserted right
 * after the tap, while anything that depends on a backend answer is polled with waitUntil. The
 * small helpers share the test's `app` preferences and the latest toast and dialog, so each check
 * reads whatever the last action left there.
 */
package com.alberia.teacher.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alberia.common.constants.Constants
import com.alberia.common.utils.SPUtil
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.common.activity.SettingActivity
import com.alberia.teacher.common.activity.SplashActivity
import com.alberia.teacher.personal.activity.complete.FillUserinfoActivity
import com.alberia.teacher.personal.activity.normal.ForgetPasswordActivity
import com.alberia.teacher.personal.activity.normal.LoginActivity
import com.alberia.teacher.personal.activity.normal.RegisterActivity
import com.alberia.teacher.personal.activity.normal.ReturnToLoginActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Register, log in, reset the password, log out, delete the account, forced re-login. */
class AccountTest : AppTest() {
    /**
     * EditText extends TextView, so the input fields can be filled through this TextView lookup.
     */
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<TextView>(id).setText(text)
    private fun tap(a: Activity, id: Int) = a.findViewById<View>(id).tap()
    /**
     * Returns the text of the most recent toast, so a check sees an older message unless the last
     * action showed a new one.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Peeks without consuming, so the same intent is still there for a later follow or started
     * check; when nothing was started, the null component makes the check false.
     */
    private fun started(from: Activity, cls: Class<*>) = shadowOf(from).peekNextStartedActivity()?.component?.className == cls.name
    /**
     * Reads the saved TOKEN preference; after logout, deletion or a forced re-login the tests
     * expect it to be an empty string.
     */
    private fun token() = SPUtil.getData(app, "TOKEN", String::class.java)

    /** A later launch: the splash counts down to the login screen. */
    private fun loginScreen(): LoginActivity {
        // Agreement and the not-first-use flag are set first, so the splash skips the terms and
        // guide pages and goes to its countdown.
        agreed()
        SPUtil.save(app, "isNotFirst_USE", true)
        val splash = launch(SplashActivity::class.java).get()
        // Advancing the main looper two seconds lets the splash countdown finish; without it the
        // splash would not have started the login screen yet.
        shadowOf(splash.mainLooper).idleFor(Duration.ofSeconds(2))
        return follow(splash, LoginActivity::class.java).get()
    }

    /** Settings, reached from the mine tab. */
    private fun settings(main: Activity): SettingActivity {
        // Compared by identity (!==), so even an unchanged profile that was reloaded counts as the
        // Mine tab's refresh having arrived.
        val old = app.appCacheInfo.userinfo
        tap(main, R.id.home_mine_view)
        waitUntil("the Mine tab's user info") { app.appCacheInfo.userinfo !== old } // else it lands after a logout
        tap(main, R.id.shezhi_view)
        return follow(main, SettingActivity::class.java).get()
    }

    @Test
    fun registeringWithAnSmsCode() {
        val login = loginScreen()
        tap(login, R.id.register_view)
        val reg = follow(login, RegisterActivity::class.java).get()
        // With no phone number the check is local and the toast appears at once, so it is asserted
        // without waiting.
        tap(reg, R.id.send_vcode)
        assertEquals("手机号不能为空", toast())
        type(reg, R.id.phone_edittext, "13800000301")
        tap(reg, R.id.send_vcode)
        waitUntil("the SMS code") { toast() == "验证码发送成功！" }
        // The code is read from the backend's record of the last SMS sent to that number.
        type(reg, R.id.vcode_edittext, backend.lastSmsCode("13800000301"))
        type(reg, R.id.password_edittext, "abc12345")
        type(reg, R.id.again_password_edittext, "abc12345")
        // The agreement box is ticked before finish_view is tapped, so the registration is
        // submitted with it checked.
        tap(reg, R.id.mIsChecked)
        tap(reg, R.id.finish_view)
        waitUntil("the profile form") { started(reg, FillUserinfoActivity::class.java) }
        assertEquals("注册成功！", toast())
        // Registration must both store a non-empty token locally and give the number an IM id on
        // the backend; the !! fails the test if no token was saved.
        assertTrue(token()!!.isNotEmpty() && backend.imIdOf("13800000301") != null)
    }

    @Test
    fun loggingIn() {
        // Same password, different last flag: the false one is sent to the profile form and the
        // true one to home, as the later waits check.
        backend.createTeacher("13800000401", "abc12345", true)
        backend.createTeacher("13800000402", "abc12345", false)
        val login = loginScreen()
        logIn(login, "", "abc12345")
        assertEquals("手机号不能为空", toast())
        // Wrong passwords and unknown numbers need the backend's answer, so these toasts are
        // awaited rather than asserted.
        logIn(login, "13800000401", "wrong123", tick = false)
        waitUntil("the refusal") { toast() == "账号或密码错误" }
        logIn(login, "13900000001", "org123456", tick = false)
        waitUntil("the organisation refused") { toast() == "用户名不存在" }
        logIn(login, "13800000402", "abc12345", tick = false)
        waitUntil("the profile form") { started(login, FillUserinfoActivity::class.java) }
        // Consumes the profile form's start intent so the next started check peeks at the home
        // intent instead of this one.
        shadowOf(login).nextStartedActivity
        logIn(login, "13800000401", "abc12345", tick = false)
        waitUntil("home") { started(login, MainActivity::class.java) }
        follow(login, MainActivity::class.java)
        // the saved token goes with the later calls (the user's details, the UserSig): IM login follows
        assertEquals(Constants.TOKEN, token())
        waitUntil("IM login") { V2TIMManager.getInstance().loginUser == backend.imIdOf("13800000401") }
    }

    @Test
    fun resettingAForgottenPassword() {
        backend.createTeacher("13800000501", "abc12345", true)
        val login = loginScreen()
        tap(login, R.id.forget_password_view)
        val forget = follow(login, ForgetPasswordActivity::class.java).get()
        type(forget, R.id.phone_edittext, "13800000501")
        tap(forget, R.id.send_vcode)
        waitUntil("the SMS code") { toast() == "验证码发送成功！" }
        type(forget, R.id.vcode_edittext, backend.lastSmsCode("13800000501"))
        type(forget, R.id.password_edittext, "new12345")
        // The mismatched confirmation is refused before any request, so the toast is asserted at
        // once; only the confirmation is then retyped.
        type(forget, R.id.again_password_edittext, "new12346")
        tap(forget, R.id.finish_view)
        assertEquals("两次填写的密码不一致", toast())
        type(forget, R.id.again_password_edittext, "new12345")
        tap(forget, R.id.finish_view)
        waitUntil("the done screen") { started(forget, ReturnToLoginActivity::class.java) }
        val done = follow(forget, ReturnToLoginActivity::class.java).get()
        assertTrue(visibleTexts(done).contains("密码修改成功"))
        tap(done, R.id.to_login_view)
        val again = follow(done, LoginActivity::class.java).get()
        // The old password must now be refused, showing that the reset reached the backend.
        logIn(again, "13800000501", "abc12345")
        waitUntil("the old password refused") { toast() == "账号或密码错误" }
        logIn(again, "13800000501", "new12345", tick = false)
        waitUntil("home") { started(again, MainActivity::class.java) }
    }

    @Test
    fun loggingOutFromSettings() {
        val main = signedIn("13800000601")
        val im = backend.imIdOf("13800000601")
        // Both are awaited first, so the later check that they are undone cannot pass merely
        // because they never happened.
        waitUntil("IM login and the push binding") { V2TIMManager.getInstance().loginUser == im && backend.pushBound(im) }
        val setting = settings(main)
        clickText(setting, "退出登录")
        // The latest dialog is the confirmation opened by the logout click.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确认退出用户登录？", dialog.findViewById<TextView>(R.id.contentview).text.toString())
        dialog.findViewById<View>(R.id.ok_button).tap()
        follow(setting, LoginActivity::class.java) // at once, as the system does: answers still coming find it on the stack
        waitUntil("IM logout and the push unbound") { V2TIMManager.getInstance().loginUser == null && !backend.pushBound(im) }
        // Logout leaves the token and the saved user info as empty strings.
        assertEquals("", token())
        assertEquals("", SPUtil.getData(app, "USERINFO_KEY", String::class.java))
        // the next start shows login
        SPUtil.save(app, "isNotFirst_USE", true)
        val splash = launch(SplashActivity::class.java).get()
        shadowOf(splash.mainLooper).idleFor(Duration.ofSeconds(2))
        follow(splash, LoginActivity::class.java)
    }

    @Test
    fun deletingTheAccount() {
        val main = signedIn("13800000701")
        waitUntil("IM login") { V2TIMManager.getInstance().loginUser == backend.imIdOf("13800000701") }
        val setting = settings(main)
        clickText(setting, "注销账号")
        // The second click, on the confirmation text, is what sends the deletion.
        clickText(setting, "确认注销")
        waitUntil("the account deleted") { toast() == "注销成功" }
        // The backend no longer has an IM id for the number once it has been deleted.
        assertNull(backend.imIdOf("13800000701"))
        assertEquals("", token())
        assertTrue(setting.isFinishing)
        // A fresh login screen is launched directly, because the check only needs somewhere to try
        // the deleted credentials.
        val login = launch(LoginActivity::class.java).get()
        logIn(login, "13800000701", "abc12345")
        waitUntil("the deleted account refused") { toast() == "账号或密码错误" }
    }

    /** A wrong or expired token ends on the login screen through the code's dialog. */
    @Test
    fun forcedToLogInAgainWhenTheTokenIsNoLongerValid() {
        val main = signedIn("13800000801")
        // Only the in-memory token is replaced; the next request from the Mine tab carries it and
        // is rejected.
        Constants.TOKEN = "expired"
        tap(main, R.id.home_mine_view)
        reLogin(main, "Token无效或者已经过期")
    }

    /** A banned account (208 with the server's message, 206 with the app's own) ends on the login screen. */
    @Test
    fun forcedToLogInAgainWhenTheAccountIsBanned() {
        val main = signedIn("13800000802")
        backend.ban("13800000802", 208, "账号已被封禁")
        tap(main, R.id.home_mine_view)
        val login = reLogin(main, "账号已被封禁")
        // The login screen returned by reLogin is reused, so this second ban is only met at the
        // next login.
        backend.ban("13800000802", 206, "")
        logIn(login, "13800000802", "abc12345")
        waitUntil("the ban at login") { dialogText() == "当前登录账号已被封禁，如有疑问请联系本企业管理员。" }
    }

    /** Kicked out of IM by another login: the IM listener's dialog leads to the login screen. */
    @Test
    fun forcedToLogInAgainWhenKickedOutOfTheChat() {
        val main = signedIn("13800000803")
        val im = backend.imIdOf("13800000803")
        waitUntil("IM login") { V2TIMManager.getInstance().loginUser == im }
        // IM login is awaited first so there is a session for the backend to kick.
        backend.kickIm(im)
        reLogin(main, "您的登录已失效，请您重新登录")
    }

    /**
     * Yields null when there is no dialog or it is hidden, so a dismissed dialog with the same
     * text cannot satisfy a wait.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.contentview)?.text?.toString()

    /** Waits for the re-login dialog saying [text], taps OK; the token is gone and the login screen comes. */
    private fun reLogin(main: Activity, text: String): LoginActivity {
        waitUntil("the re-login dialog") { dialogText() == text }
        // OK is tapped on the same latest dialog whose text was just matched.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).tap()
        // at once, as the system does: answers still coming find it on the stack
        val login = follow(main, LoginActivity::class.java).get()
        assertEquals("", token())
        return login
    }
}
