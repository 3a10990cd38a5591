/*
 * Startup gate that decides where the app goes first. If the stored agreement flag is not true, it
 * opens the agreement tip screen and waits in onActivityResult; a normal result runs
 * startOnCreate. startOnCreate builds one of two views: a countdown splash for returning users, or
 * guide pages on first launch. Both report back through SplashViewCallback (countDownFinish or
 * onBootFinish) into startToAnotherActivity. That method loads cached user info and opens either
 * MainActivity or LoginActivity.
 */
package com.alberia.teacher.common.activity

import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.util.PermissionUtils
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.constants.Constants
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.activity.UserAgreementFirstTipActivity
import com.alberia.lib_alberia.customview.CustomSplashBootView
import com.alberia.lib_alberia.customview.CustomSplashNormalView
import com.alberia.lib_alberia.interfaces.SplashViewCallback
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivitySplashBinding
import com.alberia.teacher.personal.activity.normal.LoginActivity

class SplashActivity : BaseActivity<ActivitySplashBinding>(), SplashViewCallback {
    private var splashNormalView: CustomSplashNormalView? = null
    private var splashBootView: CustomSplashBootView? = null

    override fun activityOnCreate() {
        super.activityOnCreate()
        // A missing flag reads as not true, so a fresh install always goes to the agreement screen
        // first.
        if (SPUtil.getData(this, "IS_AGREE", Boolean::class.java, "AGREEMENT") ==
            true
        ) {
            startOnCreate()
        } else {
            // The result of this screen comes back through onActivityResult, which decides whether
            // startup continues.
            UserAgreementFirstTipActivity.toActivity(this, 1)
        }
    }

    /**
     * Reached either directly when already agreed or from onActivityResult after agreeing.
     */
    private fun startOnCreate() {
        startBaseOnCreate()
        iniView()
        MyTeacherApplication.getInstance().startTeacherApplication()
        LogUtil.error("come in SplashActivity", "DISPATCH PUSH")
        initDensity()
        SystemUtil.changeStatusBarTextColor(this, true)
        startOnResume()
    }

    override fun initViewBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun changeStatubas() {}

    override fun setListener() {}

    companion object {
        /**
         * True when the token is null or empty.
         */
        fun loginStatusIsUnKnow(): Boolean = Constants.TOKEN.isNullOrEmpty()

        /**
         * Logs the caller out, then opens a new splash and finishes the caller, so routing runs
         * again from the agreement check.
         */
        fun toSpalshActivity(activity: BaseActivity<*>) {
            activity.userLogout()
            ActivityCompat.startActivity(
                activity,
                Intent(activity, SplashActivity::class.java),
                null,
            )
            activity.finish()
        }
    }

    private fun iniView() {
        // Clears the root first so a repeated call replaces the splash view instead of stacking a
        // second one.
        viewBinding?.root?.apply {
            removeAllViews()
            // A missing flag counts as a first launch.
            if (SPUtil.getData(this@SplashActivity, "isNotFirst_USE", Boolean::class.java) == true
            ) {
                splashNormalView = CustomSplashNormalView(this@SplashActivity, lifecycle)
                splashNormalView?.splashViewCallback = this@SplashActivity
                addView(splashNormalView)
            } else {
                // first launch: show the guide pages once
                SPUtil.save(this@SplashActivity, "isNotFirst_USE", true)
                // On this path splashNormalView stays null, so startCountDownMethod does nothing
                // and navigation waits for onBootFinish.
                splashBootView = CustomSplashBootView(this@SplashActivity)
                splashBootView?.setSplashViewCallback(this@SplashActivity)
                splashBootView?.setType(1)
                splashBootView?.updateData(
                    arrayListOf(
                        Pair(R.drawable.bg_per_splash1, R.drawable.bg_per_splash1_2),
                        Pair(R.drawable.bg_per_splash2, R.drawable.bg_per_splash2_2),
                        Pair(R.drawable.bg_per_splash3, R.drawable.bg_per_splash3_2),
                        Pair(R.drawable.bg_per_splash4, R.drawable.bg_per_splash4_2),
                    ),
                )
                addView(splashBootView)
            }
        }
    }

    override fun firstInOnResume() {
        super.firstInOnResume()
        startCountDownMethod()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The toast shows only for code 100 when a result is missing or denied; the countdown
        // resumes either way.
        if (requestCode == 100 && (grantResults.size < permissions.size ||
                grantResults.any { it != PackageManager.PERMISSION_GRANTED })
        ) {
            ToastUtil.showToast(this, "部分权限授权失败，会影响您后续的体验")
        }
        startCountDownMethod()
    }

    override fun countDownFinish() {
        startToAnotherActivity()
    }

    private fun startToAnotherActivity() {
        // Must run before the routing check below, which reads the cached userinfo this fills.
        loadLocalCacheData()
        PermissionUtils.perTimes = 0
        if (SPUtil.getData(this@SplashActivity, "IS_AGREE", Boolean::class.java, "AGREEMENT") == true) {
            startActivity(
                Intent(
                    this@SplashActivity,
                    when {
                        // Both a token and cached user info are required. For example, a saved
                        // token with no stored user JSON still goes to LoginActivity.
                        Constants.TOKEN.isNullOrEmpty().not() &&
                            null != MyTeacherApplication.getInstance()
                            .appCacheInfo.userinfo -> MainActivity::class.java

                        else -> LoginActivity::class.java
                    },
                ),
            )
            finish()
        } else {
            UserAgreementFirstTipActivity.toActivity(this, 1)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The two checks are independent. Any other result code leaves this screen open with
        // nothing started.
        if (resultCode == IntentConstants.RESPONSE_NORMAL_CODE) {
            startOnCreate()
        }
        if (resultCode == IntentConstants.RESULT_FINISH) {
            finish()
        }
    }

    private fun loadLocalCacheData() {
        // A missing or empty string skips parsing and leaves any existing cached userinfo
        // unchanged. Malformed JSON makes Gson throw out of this method.
        SPUtil.getData(this, "USERINFO_KEY", String::class.java)
            ?.takeUnless(String?::isNullOrEmpty)
            ?.let {
                val clientUserInfo = Gson().fromJson(it, UserClientUserInfo::class.java)
                MyTeacherApplication.getInstance().appCacheInfo.userinfo = clientUserInfo
            }
    }

    private fun startCountDownMethod() {
        splashNormalView?.startCountDown()
    }

    override fun onBootFinish() {
        startToAnotherActivity()
    }
}
