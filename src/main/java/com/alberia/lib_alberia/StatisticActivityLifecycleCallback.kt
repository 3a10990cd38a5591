/*
 * Reports an app open each time the number of started activities rises from 0 to 1, that is, when
 * the app starts or comes back to the foreground. It is not reported when the last stop was caused
 * by a configuration change such as a rotation, because the activity is then recreated at once.
 * The callback has to be registered on the Application to see every activity.
 */
package com.alberia.lib_alberia

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.service.PutAppOpenLogService

/**
 * 统计应用打开：前台 Activity 数从 0 变为 1 时（应用启动或回到前台）上报一次打开日志
 */
class StatisticActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    /**
     * Activities started but not yet stopped.
     */
    private var startedCount = 0
    /**
     * Set at each stop. It is true when that stop was part of a recreation.
     */
    private var changingConfigurations = false

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && !changingConfigurations) {
            LogUtil.error("app come to foreground: " + activity.javaClass.simpleName)
            PutAppOpenLogService.enqueueWork(activity.applicationContext, Intent())
        }
    }

    override fun onActivityStopped(activity: Activity) {
        changingConfigurations = activity.isChangingConfigurations
        // The count never goes below zero.
        if (startedCount > 0) startedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
