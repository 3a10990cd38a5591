/*
 * Tests the settings screen and the version check with RunningJobScheduler installed as a shadow,
 * whose remembered schedulers are cleared before and after every test so none carries into the
 * next one. settings() signs a teacher in, opens the Mine tab and follows its settings entry;
 * started() takes the next activity the screen launched and fails if there was none. The first
 * test goes through the settings rows: system settings intents, cache clearing, the push switch
 * stored in SPUtils, and the about and legal pages. The second adds a newer version to the
 * backend, downloads it through the update dialog and checks the install intent.
 */
package com.alberia.teacher.jobs

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.alberia.common.constants.Constants
import com.alberia.lib_alberia.activity.UserAgreementActivity
import com.alberia.lib_alberia.activity.common.AboutActivity
import com.alberia.lib_alberia.dialog.UpgradeVersionDialog
import com.alberia.teacher.AppTest
import com.alberia.teacher.R
import com.alberia.teacher.RunningJobScheduler
import com.alberia.teacher.common.activity.SettingActivity
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings screen and the update check. */
@Config(shadows = [RunningJobScheduler::class])
class SettingsTest : AppTest() {
    /**
     * Both annotations run this one method, so the scheduler state is reset on entry and on exit
     * of each test.
     */
    @Before @After
    fun forgetSchedulers() = RunningJobScheduler.forgetSchedulers()

    private fun settings(mobile: String): SettingActivity {
        val main = signedIn(mobile)
        main.findViewById<View>(R.id.home_mine_view).tap()
        // shezhi_view is looked up inside the wait, and ?. lets a not yet inflated view count as
        // not shown instead of failing.
        waitUntil("the mine tab") { main.findViewById<View>(R.id.shezhi_view)?.isShown == true }
        main.findViewById<View>(R.id.shezhi_view).tap()
        return follow(main, SettingActivity::class.java).get()
    }

    /**
     * Consumes the next started intent; the AssertionError turns a missing launch into a plain
     * test failure rather than a null dereference.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity ?: throw AssertionError("nothing started")

    @Test
    fun settingsOpenSystemPagesClearTheCacheSwitchPushAndShowAboutAndLegalPages() {
        val setting = settings("13800004501")
        clickText(setting, "网络设置")
        // The network row opens the airplane mode settings.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, started(setting).action)
        clickText(setting, "通知设置")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started(setting).action)
        setting.findViewById<View>(R.id.clear_cache_view).tap()
        waitUntil("the cache cleared") { ShadowToast.getTextOfLatestToast() == "缓存清理成功！" }
        // After clearing, the shown cache size reads 0B.
        assertTrue(visibleTexts(setting).contains("0B"))
        // push off, then on again: stored per user
        clickText(setting, "接收推送消息")
        // The first click turns push off: PUSH_KEY must be 1, read with a default of 0 so an
        // unwritten key fails, and the indicator is deselected.
        assertEquals(1, SPUtils.getInstance().getInt(Constants.PUSH_KEY, 0))
        assertFalse(setting.findViewById<View>(R.id.notification_view2).isSelected)
        clickText(setting, "接收推送消息")
        // The second click turns push back on: PUSH_KEY must be 0, read with a default of 1 for
        // the same reason.
        assertEquals(0, SPUtils.getInstance().getInt(Constants.PUSH_KEY, 1))
        assertTrue(setting.findViewById<View>(R.id.notification_view2).isSelected)
        clickText(setting, "关于我们")
        val about = follow(setting, AboutActivity::class.java).get()
        assertTrue(visibleTexts(about).contains("1.3.0"))
        clickText(setting, "法律协议")
        // The legal page is started for a result, so its intent is taken from the for-result
        // record and the page is built from it by hand.
        val legal = shadowOf(setting).nextStartedActivityForResult.intent
        val page = org.robolectric.Robolectric.buildActivity(UserAgreementActivity::class.java, legal).setup().get()
        assertTrue(visibleTexts(page).contains("法律协议"))
    }

    @Test
    fun theUpdateCheckOffersANewerVersionAndHandsItsDownloadToTheInstaller() {
        val setting = settings("13800004601")
        // the backend's newest version is the app's own: nothing offered
        setting.findViewById<View>(R.id.version_view).tap()
        waitUntil("the up-to-date answer") { ShadowToast.getTextOfLatestToast() == "已经是最新版本" }
        // offered returns the first shown UpgradeVersionDialog, or null if none has been shown.
        fun offered() = ShadowDialog.getShownDialogs().filterIsInstance<UpgradeVersionDialog>().firstOrNull()
        assertEquals(null, offered())
        // Once the backend lists 1.4.0, the same tap must offer it.
        backend.addVersion("1.4.0", "1. 新增面试提醒&2. 修复已知问题", 0)
        setting.findViewById<View>(R.id.version_view).tap()
        waitUntil("the update dialog") { offered()?.isShowing == true }
        val dialog = offered()!!
        val ok = dialog.findViewById<TextView>(R.id.ok_button)
        // The dialog shows the version name with a V prefix.
        assertEquals("V1.4.0", dialog.findViewById<TextView>(R.id.new_version_name_view).text.toString())
        ok.tap()
        // The same ok button first downloads; its label turns to 立即安装 when the download has
        // finished, and the next tap installs.
        waitUntil("the download") { ok.text == "立即安装" }
        // The APK is saved under externalCacheDir/apkFiles, named after the version with dots
        // turned to underscores: 1.4.0 gives update_1_4_0.apk.
        assertTrue(java.io.File(setting.externalCacheDir, "apkFiles/update_1_4_0.apk").isFile)
        ok.tap()
        // The install intent is read from the application's shadow, not from the settings
        // screen's.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // ACTION_VIEW with the package-archive MIME type and the downloaded file's Uri hands the
        // APK to the installer.
        assertTrue(install.data.toString().endsWith("update_1_4_0.apk"))
    }
}
