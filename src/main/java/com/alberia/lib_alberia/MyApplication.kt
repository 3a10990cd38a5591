/*
 * Base Application that starts the app's SDKs only after a stored agreement flag is true, and only
 * once in the main process. `startMyApplication` sets up, in order, push registration, IM, a
 * width-based display density, network monitoring, the X5 web kernel, the saved token and the
 * shared Retrofit client. Subclasses supply the cache config and the vendor push keys. The push
 * token from `initTPNS` is stored in `tpnsToken`. After an IM login succeeds, `bindTPNSWithTIM`
 * uses it for offline push and binds the IM user id to push. `reInit` repeats that binding once
 * the push SDK comes up again.
 */
package com.alberia.lib_alberia

import android.util.ArrayMap
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.common.IMContext
import com.tencent.imsdk.common.NetworkInfoCenter
import com.tencent.imsdk.manager.BaseManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuicore.MyImSDKListener
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener
import com.alberia.common.base.BaseApplication
import com.alberia.common.constants.Constants
import com.alberia.common.interfaces.CommonOperateCallback
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.NetWorkUtil
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.lib_alberia.entity.BaseAppCacheConfig
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.thirdpush.TPNSPush.TPNSPushSetting
import com.alberia.lib_alberia.thirdpush.utils.PrivateConstants
import com.alberia.lib_alberia.utils.FileCopyAssetToSD
import java.io.File

abstract class MyApplication : BaseApplication(), NetworkInfoCenter.INetworkChangeListener {
    var dictionaryMap = HashMap<String?, ArrayList<DicItemEntity>?>()
    /**
     * Empty until push init succeeds; `bindTPNSWithTIM` sends whatever value it holds at the time
     * of the call.
     */
    var tpnsToken: String = ""

    /**
     * The JVM getter is named getUserId_2, so Java callers must use that name, not getUserId.
     */
    @get:JvmName("getUserId_2")
    var userId: String = ""//业务系统用户id
    private var imUserId: String = ""//IM系统用户id

    abstract fun getAppCacheInfo(): BaseAppCacheConfig

    /**
     * Always null in the code shown here; subclasses can assign it from `getAppCacheInfo`.
     */
    protected var cacheInfo: BaseAppCacheConfig? = null
    var hostDebug: String = ""//挂在调试服务器后的host

    var hostLan: String = ""//挂在内网服务器后的host

    var hostWan: String = ""//挂在外网服务器后的host

    override fun onCreate() {
        super.onCreate()
        // `instance` is set before the agreement check, so it can be used even when startup is put
        // off.
        instance = this
        // A null or false flag skips startup. `startMyApplication` is public, so it can be called
        // later, once the user agrees.
        val isAgreementAgree =
            SPUtil.getData(this, "IS_AGREE", Boolean::class.java, "AGREEMENT")
        if (isAgreementAgree == true) {
            startMyApplication()
        }
    }

    fun startMyApplication() {
        val nowProcessIsMain: Boolean = SystemUtil.nowProcessIsMain(this)
        // The `baseInstance` check turns repeat calls into no-ops. Other processes only log and
        // initialise nothing.
        if (nowProcessIsMain && baseInstance == null) {
            LogUtil.error("come in the application onCreate")
            baseInstance = this
            // The default 0 starts push; any other stored value tears down an existing push setup
            // instead.
            if (SPUtils.getInstance().getInt(Constants.PUSH_KEY, 0) == 0) {
                // 初始化腾讯推送
                initTPNS()
            } else {
                unInit()
            }

            initIM()

            this.initDensity()
            this.setNetWorkListener()
            iniX5()

            BaseApplication.nowNetworkIsConnected = NetWorkUtil.checkNetwork(this)
            Constants.TOKEN = SPUtil.getData(
                this,
                "TOKEN",
                String::class.java
            )
            val commonRetrofitHttpClient = CommonRetrofitHttpClient()
            commonRetrofitHttpClient.initClient()
            this.commonRetrofitHttpClient = commonRetrofitHttpClient
            // `StatisticActivityLifecycleCallback` is registered once per main process, because
            // the `baseInstance` check above makes this branch run only once.
            registerActivityLifecycleCallbacks(StatisticActivityLifecycleCallback())
            // Observers get events even when their lifecycle is inactive. Events are kept after
            // observers are removed.
            LiveEventBus.config().lifecycleObserverAlwaysActive(true)
                .autoClear(false)

        } else {
            LogUtil.error(SystemUtil.getCurrentProcessName(this) + "==come in the application onCreate" + (baseInstance == null))
        }
    }

    /**
     * 网络切换监听事件
     */
    private fun setNetWorkListener() {

        NetworkInfoCenter.getInstance().init(this, this)

    }

    /**
     * 初始化异常捕获
     */
    protected fun initBugly(appID: String) {
        val strategy = CrashReport.UserStrategy(this)
        // Crash reports are uploaded only when this runs in the main process.
        strategy.isUploadProcess = SystemUtil.nowProcessIsMain(this)
        LogUtil.error("isUploadProcess=" + strategy.isUploadProcess)
        CrashReport.initCrashReport(this, appID, false, strategy)
    }

    /**
     * 自动匹配分辨率
     */
    private fun initDensity() {
        // Overrides the shared DisplayMetrics so that 375 dp always spans the full screen width.
        // Example: at 1080 px, density is 2.88 and densityDpi is 460, since 460.8 is truncated by
        // toInt.
        val dm = resources.displayMetrics
        //与设计图匹配的宽度
        val wWide = 375
        val density = dm.widthPixels / wWide.toFloat()
        val targetDmDPI = density * 160
        LogUtil.error("targetDmDPI=" + targetDmDPI + ",dm.densityDpi=" + dm.densityDpi)
        dm.density = density
        dm.densityDpi = targetDmDPI.toInt()
        dm.scaledDensity = dm.density
    }




    override fun onTerminate() {
        super.onTerminate()
        clearGlideCache()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        clearGlideCache()
    }

    /**
     * 清理缓存
     */
    private fun clearGlideCache() {
        // Asks Glide to clear its memory caches, both on termination and on low memory.
        Glide.get(this).onLowMemory()
    }

    fun unInit() {
        /** tpns */
        tpnsPushSetting?.unInit()
        // Nulling the field makes the next `initTPNS` build a fresh TPNSPushSetting.
        tpnsPushSetting = null
    }

    fun reInit() {
        /** tpns */
        isReset = true
        initTPNS()
    }

    /**
     * Carries a value, here the IM user id, into anonymous V2TIMCallback implementations through
     * `param`.
     */
    abstract class MyV2TIMCallback(val param: Any? = null) : V2TIMCallback

    override fun initIM() {
        //初始化腾讯IM
        val config = V2TIMSDKConfig()
        config.logLevel = 3
        TUILogin.init(
            this,
            IM_SDK_APP_ID,
            config,
            MyImSDKListener("", "", packageName)
        )
    }

    override fun loginIM(imUserId: String, userSig: String, callBack: CommonOperateCallback?) {
        // Empty credentials return without calling `callBack` at all.
        if (imUserId.isNullOrEmpty()) return
        if (userSig.isNullOrEmpty()) return
        // If the SDK is not initialised, this initialises it with these credentials and reports an
        // error without logging in; the caller gets onError, not onSuccess.
        val isIMLogined = BaseManager.getInstance().isInited
        if (!isIMLogined) {
            TUILogin.init(
                this,
                IM_SDK_APP_ID,
                V2TIMSDKConfig().apply { logLevel = 3 },
                MyImSDKListener(imUserId, userSig, packageName)
            )
            callBack?.onError("IM SDK not initialized")
            return
        }
        TUILogin.login(imUserId, userSig, object : MyV2TIMCallback(imUserId) {
            override fun onSuccess() {
                if (param is String) {
                    // Binding push to the IM user happens before `callBack` is notified.
                    bindTPNSWithTIM(param)
                }
                // Success is delivered on the main thread. The onError path below calls back on
                // whatever thread the SDK uses.
                IMContext.getInstance().runOnMainThread {
                    Log.e("MyImSDKListener", "timCallback===onSuccess")
                    callBack?.onSuccess()
                }
            }

            override fun onError(code: Int, desc: String?) {
                Log.e("MyImSDKListener", "timCallback===onError($code: Int, $desc: String?)")
                callBack?.onError(desc)
            }
        })
    }

    /**
     * The JvmName stops the generated getter from clashing with the explicit
     * `getCommonRetrofitHttpClient` below. Reading it before `startMyApplication` runs throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("commonRetrofitHttpClientOf")
    lateinit var commonRetrofitHttpClient: CommonRetrofitHttpClient
        private set
    fun getCommonRetrofitHttpClient() = commonRetrofitHttpClient


    /** X5 */
    private var downTbsCount = 0
    private var isDownTbsSuccess = false
    /**
     * Starts kernel setup, then copies the "sources" asset folder into the disk cache directory;
     * both callbacks ignore the result.
     */
    private fun iniX5() {
        initTBS()
        FileCopyAssetToSD
            .getInstance(applicationContext)
            .copyAssetsToSD("sources", FileCopyAssetToSD.getDiskCacheDir(applicationContext).toString())
            .setFileOperateCallback(object : FileCopyAssetToSD.FileOperateCallback {
                override fun onSuccess() {}
                override fun onFailed(error: String) {}
            })
    }


    /** tpns */
    private var tpnsPushSetting: TPNSPushSetting? = null
    private var isReset = false
    private fun bindTPNSWithTIM(imUserId: String) {
        // Storing the id lets a later `reInit` re-bind the same user once a new token arrives.
        this.imUserId = imUserId
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
            V2TIMOfflinePushConfig(0, tpnsToken, true),
            object : MyV2TIMCallback(imUserId) {
                override fun onSuccess() {
                    if (param is String) {
                        tpnsPushSetting?.bindUserID(param)
                    }
                }

                override fun onError(code: Int, desc: String?) {}
            }
        )
    }

    private fun initTPNS() {
        // Reuses the existing setting unless `unInit` cleared it. The vendor keys must be set
        // before init.
        tpnsPushSetting = tpnsPushSetting ?: TPNSPushSetting()
        setMiPushConfig()
        tpnsPushSetting?.init(object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                // Replaces all push tags with a single tag, the package name.
                XGPushManager.clearAndAppendTags(instance, instance.packageName, hashSetOf(instance.packageName), null)
                if (data is String)
                    tpnsToken = data
                if (isReset) {//如果为true说明可能是在reInit的时候
                    isReset = false
                    bindTPNSWithTIM(imUserId)
                }
                LogUtil.error("onSuccess($data: Any?, $flag: Int)","TPush")
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                LogUtil.error("onFail($data: Any?, $errCode: Int, $msg: String?)","TPush")
            }
        })

    }

    private fun setMiPushConfig() {
        // A key missing from the subclass map stores null in the matching PrivateConstants field.
        val other = getOtherChannalPushConfig()
        PrivateConstants.XM_PUSH_APPID = other["xm_id"]
        PrivateConstants.XM_PUSH_APPKEY = other["xm_key"]
        PrivateConstants.OPPO_PUSH_APPKEY = other["oppo_id"]
        PrivateConstants.OPPO_PUSH_APPSECRET = other["oppo_key"]
        PrivateConstants.MZ_PUSH_APPID = other["mz_id"]
        PrivateConstants.MZ_PUSH_APPKEY = other["mz_key"]
    }

    override fun logoutIM(callback: ((isSuccess: Boolean, strError: String?) -> Unit)?) {
        TUILogin.logout(object : V2TIMCallback {
            override fun onSuccess() {
                // The push user binding is removed only when IM logout succeeds. `callback` is
                // invoked on the SDK's callback thread.
                tpnsPushSetting?.unBindUserID("")
                callback?.invoke(true, "")
                IMContext.getInstance().runOnMainThread {
                    Log.e("MyImSDKListener", "timCallback===onSuccess")
                }
            }

            override fun onError(code: Int, desc: String?) {
                callback?.invoke(false, desc ?: "")
                Log.e("MyImSDKListener", "timCallback===onError($code: Int, $desc: String?)")
            }
        })
    }



    override fun onNetworkChange(
        connected: Boolean,
        networkType: Int,
        ipType: Int,
        networkID: String
    ) {
        // The global flag is updated first, so activities querying `networkIsConnected` during the
        // loop already see the new state.
        BaseApplication.nowNetworkIsConnected = connected
        for (activity in ActivityStackUtil.allActivity) {
            activity.onNetworkChange(connected, networkType, ipType, networkID)
        }
    }

    fun networkIsConnected(): Boolean {
        return BaseApplication.nowNetworkIsConnected
    }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: MyApplication
        fun getInstance() = instance

        // 腾讯云 IM 的 SDKAppID
        private const val IM_SDK_APP_ID = 0
    }



    /**
     * Kernel setup runs only when no TBS kernel is loaded yet (version 0): it resets, applies
     * loader settings, installs the download listener, then starts X5 init.
     */
    open fun initTBS() {

        QbSdk.setDownloadWithoutWifi(true)

        //判断TBS是否加载过
        if (QbSdk.getTbsVersion(applicationContext) == 0) {
            QbSdk.reset(applicationContext)


            //设置 开启优化方案
            val map: MutableMap<String, Any> = HashMap()
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)
            //开启  非wiif 下 内核预加载
            QbSdk.setDownloadWithoutWifi(true)

            ///设置 tbs 状态监听器
            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(i: Int) {
                    LogUtil.error("TBS====> onDownloadFinished: $i")

                    // Once a download has reported 100, later callbacks are ignored.
                    if(isDownTbsSuccess){
                        return
                    }

                    // Codes below 100 are ignored; any other code above 100 is treated as a
                    // failure and goes to the retry branch.
                    if(i < 100){
                        return
                    }

                    // 下载未成功时重试下载，超过 10 次后复制本地 X5 内核进行安装
                    if (i != 100) {
                        // The post-increment allows retries while the count is 0 through 9, so 10
                        // retries. The 11th failure copies the bundled "apk" asset folder and
                        // installs x5.apk from it. Each further failure copies again, since the
                        // count keeps rising.
                        if(downTbsCount++ < 10){
                            downTbs()
                        }else {
                            FileCopyAssetToSD
                                .getInstance(applicationContext)
                                .copyAssetsToSD("apk", FileCopyAssetToSD.getDiskCacheDir(applicationContext).toString())
                                .setFileOperateCallback(object : FileCopyAssetToSD.FileOperateCallback {
                                    override fun onSuccess() {
                                        val path: String = (FileCopyAssetToSD.getDiskCacheDir(applicationContext).toString()
                                                + File.separator + "x5.apk")
                                        // Replaces the TbsListener, so later download results no
                                        // longer reach this retry logic.
                                        initLocalTbsCore(path)
                                        Toast.makeText(applicationContext, "复制成功", Toast.LENGTH_LONG).show()
                                        LogUtil.error("TBS====> 复制成功:$path")
                                    }
                                    override fun onFailed(error: String) {}
                                })

                        }
                    }



                    if (i == 100) { //如果下载成功
                        isDownTbsSuccess = true
                    }
                }

                override fun onInstallFinish(i: Int) {
                    LogUtil.error("TBS====> onInstallFinished: $i")

                }

                override fun onDownloadProgress(i: Int) {
                    LogUtil.error("TBS====> Core Downloading: $i")
                }
            })


            /* 此过程包括X5内核的下载和预初始化, 接入方不需要接管处理x5的初始化流程, 希望无感接入 */
            QbSdk.initX5Environment(
                this,
                object : QbSdk.PreInitCallback {
                    override fun onCoreInitFinished() {

                    }

                    override fun onViewInitFinished(isX5: Boolean) {
                        //x5内核初始化完成,可能为X5内核，也可能为系统内核
                        LogUtil.error("TBS====> onViewInitFinished: $isX5")

                    }
                }
            )
        }
    }

    open fun downTbs() {
        // Resets kernel state before downloading; the result comes back through `onDownloadFinish`
        // in `initTBS`.
        QbSdk.reset(applicationContext)
        TbsDownloader.startDownload(applicationContext)
    }




    open fun initLocalTbsCore(filePath:String){

        QbSdk.reset(applicationContext)



        //设置 tbs 状态监听器
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(i: Int) {


            }

            override fun onInstallFinish(i: Int) {

                QbSdk.getTbsVersion(applicationContext)
            }

            override fun onDownloadProgress(i: Int) {

            }
        })



        // Installs the kernel from the copied file at `filePath`; the listener set just above only
        // reads the version after install.
        QbSdk.installLocalTbsCore(applicationContext, 44197, filePath)
    }


    private fun initAndroidLoggerUtil() {
    }

    /**
     * Must return the vendor push keys xm_id, xm_key, oppo_id, oppo_key, mz_id and mz_key, which
     * `setMiPushConfig` reads before push init.
     */
    abstract fun getOtherChannalPushConfig():ArrayMap<String,String>
}
