/*
 * Settings screen for the teacher app that ties each row of the bound layout to an action:
 * system-setting shortcuts, cache clearing, version checks, a push toggle, logout, account
 * deletion, the legal agreements and a server-environment switch. getData creates the login and
 * version presenters and fills in the nickname, version name, cache size and push state, while
 * onResume refreshes the notification-permission state. Results come back through callbacks:
 * AppCacheUtil reports into rxCallback, the version presenter into onSuccess, and account deletion
 * runs logoutIM, then loginOutIm, then delUser.
 */
package com.alberia.teacher.common.activity

import android.content.Intent
import android.os.Handler
import android.provider.Settings
import android.view.View

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.alberia.common.base.AppVersionInfo
import com.alberia.common.base.BaseActivity
import com.alberia.common.base.BaseApplication
import com.alberia.common.constant.IntentConstants
import com.alberia.common.constants.Constants
import com.alberia.common.extensions.isIntNumber
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.NormalRXCallback
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.common.utils.AppCacheUtil
import com.alberia.common.utils.AppVersionUtil
import com.alberia.common.utils.NotificationsUtils
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.activity.UserAgreementActivity
import com.alberia.lib_alberia.activity.common.AboutActivity
import com.alberia.lib_alberia.dialog.BottomDialogDeleteAccount
import com.alberia.lib_alberia.mvp.p.CheckVersionPresenter
import com.alberia.lib_alberia.mvp.p.userlogin.LoginPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.service.CheckVersionBackgroundService
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivitySettingBinding

/**
 * 设置界面
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>(),
    NormalViewInterface<Any>, NormalRXCallback<Any> {

    /**
     * Created in getData; the AppVersionInfo it produces is handled in onSuccess.
     */
    private var checkVersionPresenter: CheckVersionPresenter? = null
    private var clickTimes: Int = 0
    /**
     * Created in getData; while it is still null, loginOutIm skips the server-side deletion
     * without any message.
     */
    private var loginPresenter: LoginPresenter? = null

    /**
     * The update tip and the environment-switch row both start hidden; onSuccess can show the tip
     * later.
     */
    override fun initViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater).apply {
            mUpdateTip.visibility = View.GONE
            change.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on each resume, so coming back from the system notification screen opened in
        // dispatchOnClick shows the new permission state.
        viewBinding?.notificationView?.isSelected =
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Forced to selected on each resume; mTvSound's click listener only flips the view state and stores
        // nothing.
        viewBinding?.mTvSound?.isSelected =
            true
    }

    override fun setListener() {
        viewBinding?.run {
            networkView.setOnClickListener {
                toNetWorkSettingActivity()
            }
            clearCacheView.setOnClickListener {
                AppCacheUtil().clearCacheFiles(this@SettingActivity, this@SettingActivity)
            }
            versionView.setOnClickListener {
                checkVersion()
            }
            // The activity itself is the listener here, so this click is handled in
            // dispatchOnClick.
            notificationView.setOnClickListener(this@SettingActivity)
            notificationView2.setOnClickListener() {
                val userinfo = MyTeacherApplication.instance.getAppCacheInfo().userinfo
                // The push preference key becomes the user id as text; with no cached user it
                // becomes the string "null", because Kotlin's toString on null gives that.
                Constants.PUSH_KEY = userinfo?.userId.toString()
                // A stored 0, or no value, means push is on: a click from 0 stores 1, clears the
                // selection and calls unInit, and any other value stores 0, selects the row and
                // calls reInit, matching the state set in getData.
                if (SPUtils.getInstance().getInt(Constants.PUSH_KEY, 0) == 0) {
                    notificationView2.isSelected = false
                    SPUtils.getInstance().put(Constants.PUSH_KEY, 1)
                    MyApplication.instance.unInit()
                } else {
                    notificationView2.isSelected = true
                    SPUtils.getInstance().put(Constants.PUSH_KEY, 0)
                    MyApplication.instance.reInit()
                }
            }
            this.mTvSound.setOnClickListener(){
                this.mTvSound.isSelected = !this.mTvSound.isSelected
            }
            aboutUsView.setOnClickListener {
                //关于我们
                toAboutUsActivity()
            }
            logoutView.setOnClickListener {
                //退出用户账号
                toLoginActivityWith2ButtonDialog("确认退出用户登录？")
            }


            // The dialog's confirm callback first logs out of IM; only a successful IM logout goes
            // on to the server delete in loginOutIm, and a null IM message is passed on as an
            // empty string.
            mDelAccount.singleClikcListener(){

                XPopup.Builder(this@SettingActivity)
                    .asCustom(
                        BottomDialogDeleteAccount(
                            this@SettingActivity,
                            null,{
                                BaseApplication.baseInstance?.logoutIM { isSuccess, msg ->
                                    loginOutIm(isSuccess, msg ?: "")
                                }
                            })
                    ).show()
            }
            mProtocol.singleClikcListener(){
                val intent = Intent(this@SettingActivity, UserAgreementActivity::class.java)
                intent.putExtra(IntentConstants.NAME_KEY, "")
                intent.putExtra(IntentConstants.TITLE_KEY, "法律协议")
                intent.putExtra(IntentConstants.TYPE_KEY, "protocolAll")
                startActivityForResult(intent, 1000)
            }


            // Positions 0, 1 and 2 pick hostDebug, hostLan and hostWan; for example, choosing the
            // second item stores hostLan under the "host" key. The user is then logged out, a
            // toast is shown and the app is relaunched 2000 ms later.
            change.singleClikcListener(){
                var hostDebug = MyApplication.instance.hostDebug
                var hostLan = MyApplication.instance.hostLan
                var hostWan = MyApplication.instance.hostWan
                var tempHost = ""
                XPopup.Builder(this@SettingActivity)
                    .maxHeight(800)
                    .isDarkTheme(true)
                    .dismissOnTouchOutside(true)
                    .isDestroyOnDismiss(true)
                    .asCenterList(
                        "请选择环境", arrayOf(
                            "开发环境245","测试环境246",
                            "(慎用)线上环境带日志"
                        )
                    ) { position, text ->
                            when(position){
                                0 ->{
                                    tempHost = hostDebug
                                }
                                1 ->{
                                    tempHost = hostLan
                                }
                                2 ->{
                                    tempHost = hostWan
                                }
                            }
                        SPUtils.getInstance().put("host", tempHost)

                        userLogout()
                        ToastUtil.showToast(this@SettingActivity,"请请重新打开App")
                        Handler(mainLooper).postDelayed({
                            // 杀掉进程并自启
                            AppUtils.relaunchApp(true)

                        },2000)
                    }
                    .show()

            }
        }
    }

    /**
     * Receives the IM logout result; on failure the IM message is shown and nothing else changes,
     * so the user stays logged in.
     */
    fun loginOutIm(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            loginPresenter?.run {
                delUser { success, msg ->
                    this@SettingActivity.delUser(success, msg)
                }
            }
        } else {
            ToastUtil.showToast(this@SettingActivity, msg)
        }
    }

    /**
     * The server message is shown in either case; only on success are the stored token and user
     * info blanked, both in preferences and in Constants.TOKEN, before every activity on the stack
     * is closed.
     */
    fun delUser(isSuccess: Boolean, msg: String){
        ToastUtil.showToast(this@SettingActivity, msg)
        if(isSuccess){
            SPUtil.save(this@SettingActivity, "TOKEN","")
            SPUtil.save(this@SettingActivity, "USERINFO_KEY","")
            Constants.TOKEN = ""
            ActivityStackUtil.finishAllActivity()
        }
    }

    /**
     * The base handling runs first; only the system-notification row opens the system notification
     * settings, and onResume reflects the result when the user returns.
     */
    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)
        if (v == viewBinding?.notificationView) {
            NotificationsUtils.toNotificationSettingActivity(this)
        }
    }

    private fun toAboutUsActivity() {
        AboutActivity.toActivity(this, true)
    }

    /**
     * Queues the background version check with type 1, the boolean extra set to true and job id 1.
     */
    private fun checkVersion() {
        CheckVersionBackgroundService.enqueueWork(this, Intent().apply {
            if("1".isIntNumber()){
                putExtra(IntentConstants.TYPE_KEY, "1".toInt())
            }
            putExtra(IntentConstants.BOOLEAN_KEY, true)
        }, "1".toInt())
    }

    /**
     * The presenters must exist before checkAppVersion runs and before the delete-account flow
     * uses loginPresenter.
     */
    override fun getData() {
        super.getData()
        loginPresenter = LoginPresenter(MyApplication.instance.commonRetrofitHttpClient,
            this, lifecycle)
        checkVersionPresenter = CheckVersionPresenter(this@SettingActivity,lifecycle)
        checkVersionPresenter?.checkAppVersion("1".toInt())
        viewBinding?.run {
            accountView.setRightTextAndTag(MyTeacherApplication.instance.getAppCacheInfo().userinfo?.nickName ?:"")
            versionView.setRightTextAndTag(AppVersionUtil.getAppVersionName(this@SettingActivity))
        }
        // The cache size is computed asynchronously and arrives in rxCallback with the "get_size"
        // type.
        AppCacheUtil().getAppCacheSize(this, this@SettingActivity)
        // Uses the same rule as the push row's click handler: a stored 0, or no value, shows the
        // row as selected.
        viewBinding?.notificationView2?.isSelected = SPUtils.getInstance().getInt(Constants.PUSH_KEY,0) == 0

    }

    override fun clickTitleBarCenter() {
        super.clickTitleBarCenter()
    }

    /**
     * 跳转到系统网络设置
     */
    private fun toNetWorkSettingActivity() {
        // Opens the system airplane-mode settings screen.
        val intent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
        startActivity(intent)
    }

    /**
     * The type strings come from AppCacheUtil: "clear_cache" resets the shown size to 0B after
     * clearing, and "get_size" shows the reported size, or 0B when the data is null.
     */
    override fun rxCallback(data: Any?, type: String) {
        if (type == "clear_cache") {
            ToastUtil.showToast(this@SettingActivity, "缓存清理成功！")
            viewBinding?.clearCacheView?.setRightTextAndTag("0B")
        }
        if (type == "get_size"){
            viewBinding?.clearCacheView?.setRightTextAndTag(data?.toString() ?: "0B")
        }
    }

    /**
     * Only AppVersionInfo results change the screen; the update tip is shown only when
     * needUpdateVersion says this install is older, and null or other data is ignored.
     */
    override fun onSuccess(data: Any?, type: String) {
        data?.run {
            if (this is AppVersionInfo) {
                val needUpdateVersion = AppVersionUtil.needUpdateVersion(MyApplication.instance, this)
                if (needUpdateVersion) {
                    viewBinding?.mUpdateTip?.visibility = View.VISIBLE
                } else {
                    viewBinding?.mUpdateTip?.visibility = View.GONE
                }
            }
        }
    }

    override fun onError(error: String, type: String) {
    }
}
