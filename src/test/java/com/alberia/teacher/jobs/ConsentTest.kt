package com.alberia.teacher.jobs

import com.alberia.common.utils.SPUtil
import com.alberia.lib_alberia.activity.UserAgreementFirstTipActivity
import com.alberia.teacher.AppTest
import com.alberia.teacher.common.activity.SplashActivity
import com.alberia.teacher.personal.activity.normal.LoginActivity
import android.view.View
import android.widget.TextView
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The privacy terms on first launch, accepted, lead through the guide pages to the login screen; refused,
 * a dialog explains and then closes the app; a later launch counts down and goes to login, or home when signed in.
 */
class ConsentTest : AppTest() {
    @Test
    fun acceptingTheTermsLeadsToLogin() {
        val splash = launch(SplashActivity::class.java)
        val tip = follow(splash.get(), UserAgreementFirstTipActivity::class.java).get()
        clickText(tip, "同意并继续")
        assertEquals(true, SPUtil.getData(app, "IS_AGREE", Boolean::class.java, "AGREEMENT"))
        val result = shadowOf(tip).resultCode
        shadowOf(splash.get()).receiveResult(shadowOf(splash.get()).nextStartedActivityForResult.intent, result, null)
        shadowOf(splash.get().mainLooper).idle() // the guide pages are laid out
        // first launch: the guide pages, then login
        clickText(splash.get(), "立即体验")
        follow(splash.get(), LoginActivity::class.java)
    }

    @Test
    fun refusingTheTermsClosesTheApp() {
        val splash = launch(SplashActivity::class.java)
        val tip = follow(splash.get(), UserAgreementFirstTipActivity::class.java).get()
        clickText(tip, "不同意")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tip_content_view).text.startsWith("不同意《用户服务协议》"))
        dialog.findViewById<View>(R.id.ok_button).tap()
        assertFalse(dialog.isShowing || tip.isFinishing)
        Thread.sleep(1000) // the user reads again: taps within a second of the last are dropped
        clickText(tip, "不同意")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_button).tap()
        assertTrue(tip.isFinishing && splash.get().isFinishing)
        assertNotEquals(true, SPUtil.getData(app, "IS_AGREE", Boolean::class.java, "AGREEMENT"))
    }

    @Test
    fun laterLaunchCountsDownToLoginOrHome() {
        agreed()
        SPUtil.save(app, "isNotFirst_USE", true)
        val splash = launch(SplashActivity::class.java).get()
        assertEquals("2", splash.findViewById<TextView>(R.id.countView).text.toString())
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        shadowOf(splash.mainLooper).idleFor(Duration.ofSeconds(2))
        val login = follow(splash, LoginActivity::class.java).get()
        // signed in, with the user's details saved: the next launch goes home
        logIn(login, "13800000201".also { backend.createTeacher(it, "abc12345", true) }, "abc12345")
        waitUntil("home") { shadowOf(login).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        follow(login, MainActivity::class.java)
        waitUntil("the user's details saved") { !SPUtil.getData(app, "USERINFO_KEY", String::class.java).isNullOrEmpty() }
        val again = launch(SplashActivity::class.java).get()
        shadowOf(again.mainLooper).idleFor(Duration.ofSeconds(2))
        follow(again, MainActivity::class.java)
    }
}
