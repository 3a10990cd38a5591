package com.alberia.teacher.jobs

import com.alberia.common.utils.SPUtil
import com.alberia.lib_alberia.activity.UserAgreementFirstTipActivity
import com.alberia.lib_alberia.databinding.ActivityAgreementFirstTipLayoutBinding
import com.alberia.teacher.AppTest
import com.alberia.teacher.common.activity.SplashActivity
import com.alberia.teacher.personal.activity.normal.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 1 and 2: the privacy terms on first launch, accepted, lead through the guide pages to the login screen. */
class ConsentTest : AppTest() {
    @Test
    fun acceptingTheTermsLeadsToLogin() {
        val splash = launch(SplashActivity::class.java)
        val tip = follow(splash.get(), UserAgreementFirstTipActivity::class.java).get()
        clickText(tip, "同意并继续")
        assertEquals(true, SPUtil.getData(app, "IS_AGREE", Boolean::class.java, "AGREEMENT"))
        val result = shadowOf(tip).resultCode
        shadowOf(splash.get()).receiveResult(shadowOf(splash.get()).nextStartedActivityForResult.intent, result, null)
        // first launch: the guide pages, then login
        clickText(splash.get(), "立即体验")
        follow(splash.get(), LoginActivity::class.java)
    }
}
