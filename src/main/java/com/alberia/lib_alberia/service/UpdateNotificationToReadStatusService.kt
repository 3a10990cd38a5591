/*
 * Marks a pushed notification as read in the background. The caller enqueues an Intent holding a
 * push time and type, and onHandleWork hands both to NotificationPresenter. The service acts as
 * its own LifecycleOwner and view: its registry moves to CREATED in onCreate and to DESTROYED on
 * success or on the string error. Only success also posts on the event bus.
 */
package com.alberia.lib_alberia.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.NotificationPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

class UpdateNotificationToReadStatusService : JobIntentService(), LifecycleOwner, NormalViewInterface<Any> {
    private var notificationPresenter: NotificationPresenter? = null
    private lateinit var lifecycleRegistry: LifecycleRegistry
    override fun onCreate() {
        super.onCreate()
        // 设置LifeCycle状态为CREATED
        // 初始化一般要在该步骤进行：初始化参数、开配置等
        lifecycleRegistry = LifecycleRegistry(this)
        // The presenter is created after the registry exists, because the lifecycle getter reads
        // the lateinit field.
        notificationPresenter = NotificationPresenter(this, lifecycle)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    override fun onHandleWork(intent: Intent) {
        // Both extras are read under the PARAM_ keys defined below and go through replaceNull
        // before use, so callers must store them under exactly those keys.
        val pushTime = intent.getStringExtra(PARAM_PUSH_TIME).replaceNull()
        val pushType = intent.getStringExtra(PARAM_PUSH_TYPE).replaceNull()
        notificationPresenter?.updateNotificationItemToReadStatus(pushTime, pushType)
    }

    override fun onSuccess(body: Any?, type: String) {
        //设置LifeCycle状态为DESTROYED
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // This posts true on the "ReFreshUnReadNum" LiveEventBus key after the lifecycle is
        // destroyed. The string onError posts nothing.
        LiveEventBus.get<Boolean>("ReFreshUnReadNum").post(true)
    }

    override fun onError(error: String, type: String) {
        //设置LifeCycle状态为DESTROYED
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onError(bodyEntity: BaseHttpEntity<Any>?, type: String) {
        super<NormalViewInterface>.onError(bodyEntity, type)
    }

    companion object {
        /**
         * Unique job ID for this service.
         */
        private val JOB_ID = UpdateNotificationToReadStatusService::class.java.name.hashCode()
        const val PARAM_PUSH_TIME = "PARAM_PUSH_TIME"
        const val PARAM_PUSH_TYPE = "PARAM_PUSH_TYPE"

        //Convenience method for enqueuing work in to this service.
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, UpdateNotificationToReadStatusService::class.java, JOB_ID, work)
        }
    }
}
