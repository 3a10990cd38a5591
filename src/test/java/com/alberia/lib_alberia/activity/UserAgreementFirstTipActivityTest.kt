/*
 * Robolectric test that starts the agreement screen through its own toActivity helper from a plain
 * activity. It then builds the screen from the captured intent, so the screen runs with exactly
 * what the launcher sent. The test taps agree and checks three things: the saved consent flag, the
 * result code, and that the screen finishes.
 */
package com.alberia.lib_alberia.activity

import android.app.Activity
import android.app.Application
import com.alberia.common.constant.IntentConstants
import com.alberia.common.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The privacy terms on first launch. Started for result as the splash screen starts it; agreeing saves
 * AGREEMENT/IS_AGREE and returns the agreed result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAgreementFirstTipActivityTest {

    @Test
    fun agreeingSavesConsentAndReturnsAgreed() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserAgreementFirstTipActivity.toActivity(launcher, 1)
        // Reads the start that the helper recorded on the launcher; the request code must be the
        // normal one.
        val started = shadowOf(launcher).nextStartedActivityForResult
        assertEquals(IntentConstants.REQUEST_NORMAL_CODE, started.requestCode)
        val tip = Robolectric.buildActivity(UserAgreementFirstTipActivity::class.java, started.intent).setup().get()

        tip.viewBinding!!.agreeButton.performClick()

        // Getting true back through SPUtil shows the flag was stored as a Boolean under the
        // expected file and key.
        assertEquals(true, SPUtil.getData(tip, "IS_AGREE", Boolean::class.java, "AGREEMENT"))
        assertEquals(IntentConstants.RESPONSE_NORMAL_CODE, shadowOf(tip).resultCode)
        assertTrue(tip.isFinishing)
    }
}
