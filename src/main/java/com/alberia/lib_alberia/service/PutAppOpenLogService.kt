/*
 * Sends an app-open log in the background. A caller enqueues an Intent, and onHandleWork asks the
 * nested presenter to send device and app-version details through the shared Retrofit client. The
 * service acts as its own LifecycleOwner and view: its registry moves to CREATED in onCreate and
 * to DESTROYED when onSuccess or the string onError is called. The Intent's contents are never
 * read.
 */
package com.alberia.lib_alberia.service

import android.content.Context
import android.content.Intent
import android.util.ArrayMap

import androidx.core.app.JobIntentService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.alberia.common.utils.AppUtil
import com.alberia.common.utils.AppVersionUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.mvp.m.callback.NormalOfAnyResponseCallback
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

class PutAppOpenLogService : JobIntentService(), LifecycleOwner, NormalViewInterface<Any> {
    private var putAppOpenLogServicePresenter: PutAppOpenLogServicePresenter? = null
    private lateinit var lifecycleRegistry: LifecycleRegistry
    override fun onCreate() {
        super.onCreate()
        // 设置LifeCycle状态为CREATED
        // 初始化一般要在该步骤进行：初始化参数、开配置等
        lifecycleRegistry = LifecycleRegistry(this)
        // The registry must be built before the presenter, because the lifecycle getter reads the
        // lateinit field and would throw if it were still unset.
        putAppOpenLogServicePresenter = PutAppOpenLogServicePresenter(this, lifecycle)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    override fun onHandleWork(intent: Intent) {
        // This runs on the JobIntentService worker thread. The presenter is always set in
        // onCreate, so the safe call only satisfies the nullable type.
        putAppOpenLogServicePresenter?.putAppOpenLog()
    }

    override fun onSuccess(body: Any?, type: String) {
        //设置LifeCycle状态为DESTROYED
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onError(error: String, type: String) {
        //设置LifeCycle状态为DESTROYED
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * This defers to the interface's default implementation, and unlike the string overload it
     * does not move the lifecycle to DESTROYED.
     */
    override fun onError(bodyEntity: BaseHttpEntity<Any>?, type: String) {
        super<NormalViewInterface>.onError(bodyEntity, type)
    }

    companion object {
        /**
         * Unique job ID for this service.
         */
        private val JOB_ID = PutAppOpenLogService::class.java.name.hashCode()

        //Convenience method for enqueuing work in to this service.
        fun enqueueWork(context: Context, work: Intent) {
            // The job ID is the hash of this class's name, so every enqueue of this service shares
            // one ID.
            enqueueWork(context, PutAppOpenLogService::class.java, JOB_ID, work)
        }
    }


    class PutAppOpenLogServicePresenter(
        viewInterface: NormalViewInterface<Any>? = null,
        lifecycle: Lifecycle,
        dataClient: CommonRetrofitHttpClient = MyApplication.instance.commonRetrofitHttpClient) : BaseDataPresenter<NormalViewInterface<Any>, CommonRetrofitHttpClient>(
        viewInterface, dataClient, lifecycle) {
        fun putAppOpenLog() {
            val client = getDataClient()
            // The request map is rebuilt on each call. The response callback gets the view
            // interface passed to the constructor, which for this service is the service itself.
            client?.putAppOpenLog(getObjId(),
                    ArrayMap<String, Any>().also {
                        it["androidImei"] = AppUtil.getDeviceImei(MyApplication.instance)
                        it["androidOaid"] = ""
                        it["appVersion"] = AppVersionUtil.getAppVersionName(MyApplication.instance)
                        it["deviceOperSys"] = AppUtil.getDeviceVersion()
                        it["deviceType"] = AppUtil.getDeviceType()
                        it["loginSource"] = "2"
                    },
                    NormalOfAnyResponseCallback<Any>(viewInterface))
        }
    }
}
