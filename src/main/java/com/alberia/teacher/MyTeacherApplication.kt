/*
 * Teacher-side Application that stores itself as a singleton and runs full startup only once a
 * stored agreement flag reads true. startTeacherApplication first runs the base startup in every
 * process, then, in the main process only, sets up crash reporting, the cache config, the login
 * screen class, the HTTP client, the chat screen name, WeChat sharing and a forever observer that
 * hands tapped push payloads to NotificationDisptacher. getAppCacheInfo and the qualification flow
 * depend on the cache created there. The qualification flow shows a dialog on the top activity,
 * and its OK button opens either the status page or the application screen.
 */
package com.alberia.teacher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuicore.TUIConstants
import com.alberia.common.dialog.OkCancelDialog
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.thirdpush.bean.PushInfoCustomEntity
import com.alberia.lib_alberia.utils.WxShareUtils
import com.alberia.teacher.common.entity.AppCacheInfoConfig
import com.alberia.teacher.constant.TeacherAppConstants
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.http.retrofit.RetrofitHttpClient
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import com.alberia.teacher.notification.NotificationDisptacher
import com.alberia.teacher.personal.activity.normal.LoginActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthPrepareActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthStatusActivity

/**
 * 老师端 Application
 */
class MyTeacherApplication : MyApplication() {
    private var retrofitHttpClient: RetrofitHttpClient = RetrofitHttpClient()
    var baseOkCancelDialog:OkCancelDialog?=null
    override fun onCreate() {
        super.onCreate()
        setDebug(false)
        // Set on every launch, even when startup is skipped, so getInstance works before
        // agreement.
        instance = this
        (SPUtil.getData(this, "IS_AGREE", Boolean::class.java, "AGREEMENT"))?.let {
            // Startup runs only when the stored value is a Boolean true; a missing, false or
            // non-Boolean value skips it.
            if (it is Boolean) {
                if (it) {
                    startTeacherApplication()
                }
            }
        }
    }

    /**
     * 初始化 老师端
     */
    fun startTeacherApplication() {
        super.startMyApplication()
        // Everything below runs only in the main process, while startMyApplication runs in each
        // process.
        if (SystemUtil.nowProcessIsMain(this)) {
            //初始化bugly
            initBugly(TeacherAppConstants.BUGLY_APPID)
            // Must run before getAppCacheInfo, whose cast expects this object.
            cacheInfo = AppCacheInfoConfig()
            ActivityStackUtil.setLoginActivityClass(LoginActivity::class.java)
            retrofitHttpClient.initClient()
            initIMConstant()
            initWxShare()
            // 用户点开的推送交给分发器，首页回到前台时跳转
            LiveEventBus.get<PushInfoCustomEntity>("PushInfo").observeForever { NotificationDisptacher.pushInfo = it }
        }
    }

   private fun initIMConstant(){
        // Takes the simple class name, not the package-qualified one.
        TUIConstants.TUIChat.C2C_CHAT_ACTIVITY_NAME= TeacherMsgChatActivity::class.simpleName
    }

    /**
     * 微信初始化
     */
    private fun initWxShare(){
        // APP_ID is set first because createWXAPI and registerApp both read it.
        WxShareUtils.APP_ID = "WX_APP_ID_PLACEHOLDER"
        var iwxapi = WXAPIFactory.createWXAPI(
            this@MyTeacherApplication,
            WxShareUtils.APP_ID, true
        )
        iwxapi.registerApp(WxShareUtils.APP_ID)
    }

    companion object {
        /**
         * Gives Java callers an instance() getter; reading it before onCreate throws
         * UninitializedPropertyAccessException.
         */
        @get:JvmName("instance")
        lateinit var instance: MyTeacherApplication
        fun getInstance() = instance
    }

    /**
     * 消息推送配置
     */
    override fun getOtherChannalPushConfig(): ArrayMap<String, String> {
        // The overridden config holds an id and a key for each of three push channel prefixes.
        val otherPushConfig = ArrayMap<String, String>()
        otherPushConfig["xm_id"] = "XIAOMI_APP_ID_PLACEHOLDER"
        otherPushConfig["xm_key"] = "XIAOMI_APP_KEY_PLACEHOLDER"

        otherPushConfig["oppo_id"] = "OPPO_APP_ID_PLACEHOLDER"
        otherPushConfig["oppo_key"] = "OPPO_APP_KEY_PLACEHOLDER"

        otherPushConfig["mz_id"] = "MEIZU_APP_ID_PLACEHOLDER"
        otherPushConfig["mz_key"] = "MEIZU_APP_KEY_PLACEHOLDER"
        return otherPushConfig
    }

    /**
     * 获取网络请求类
     */
    fun getTeacherHttpClient(): TeacherBaseHttpClient {
        return retrofitHttpClient
    }
    @get:JvmName("teacherHttpClient")
    val teacherHttpClient get() = getTeacherHttpClient()

    /**
     * 客户端内部缓存配置
     */
    override fun getAppCacheInfo(): AppCacheInfoConfig {
        // The cast expects cacheInfo to hold the AppCacheInfoConfig set in
        // startTeacherApplication.
        return cacheInfo as AppCacheInfoConfig
    }
    @get:JvmName("appCacheInfo")
    val appCacheInfo get() = getAppCacheInfo()

    /**
     * 判断资质审核状态是否审核成功
     */
    fun authStatusIsSuccess(): Boolean =
        (getAppCacheInfo().userinfo != null) && (getAppCacheInfo().userinfo!!.isAuthTeacher == 2)


   private fun toAuthActivity(
        activity: Activity
    ) {
        // Requires a logged-in user; a null userinfo throws here.
        val userinfo = getAppCacheInfo().userinfo!!
        //是否需要显示申请前弹窗
       val authPrepareCls =  if(SPUtil.getData(this, TeacherAppConstants.TIP_AUTH_PREPARE_NOTSHOW, Boolean::class.java)==true) QualificationAuthActivity::class.java else QualificationAuthPrepareActivity::class.java

        val statusIntent = Intent(this, QualificationAuthStatusActivity::class.java)
        // Goes straight to QualificationAuthActivity when TIP_AUTH_PREPARE_NOTSHOW reads true,
        // otherwise to the prepare screen.
        val preIntent = Intent(this, authPrepareCls)

        if(userinfo.teacherType == 1){
            // For example, identity 2 gives authType 1, and identity 3 adds no extra.
            when(userinfo.lessonTeacherIdentity){
                1 ->{preIntent.putExtra("authType",0)}
                2 ->{preIntent.putExtra("authType",1)}
                4 ->{preIntent.putExtra("authType",2)}
            }
        }else if(userinfo.teacherType ==  2){
            // Only preIntent carries authType; statusIntent is started without extras.
            preIntent.putExtra("authType",3)
        }

        //已提交过审核时进入审核状态页
        if(userinfo.isAuthTeacher !=0 ){
            // Any nonzero status, including 2 (approved per authStatusIsSuccess), opens the status
            // page.
            activity.startActivity(statusIntent)
        }else{
            activity.startActivity(preIntent)
        }
    }

    /**
     * 显示认证状态弹窗
     */
    fun toQualificationActivityDialog(){
        //获取当前应用内栈顶的activity
        baseOkCancelDialog = ActivityStackUtil.peek()?.run{
            // With an empty stack, peek yields null, so the field becomes null and nothing is
            // shown.
            showAuthStatusDialog(listener = object : OkCancelDialogListener {
                override fun clickDialogOkView(type: Any?, data: Any?) {
                    // Dismisses through the stored field, so a later call replaces which dialog
                    // this closes.
                    this@MyTeacherApplication.baseOkCancelDialog?.dismiss()
                    //跳转认证页面
                    this@MyTeacherApplication.toAuthActivity(this@run)
                }

                override fun clickDialogCancelView(type: Any?) {}
            })
        }

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

}
