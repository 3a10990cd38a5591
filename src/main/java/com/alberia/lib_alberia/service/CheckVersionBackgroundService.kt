/*
 * Checks for a newer app version in a background job and shows an upgrade dialog when one is
 * needed. enqueueWork tags the intent with the update type. onHandleWork hands that type to
 * CheckVersionPresenter and records whether the check came from settings. The service acts as its
 * own LifecycleOwner: onCreate builds the registry and the presenter and sends ON_CREATE, and
 * onSuccess or onError sends ON_DESTROY.
 */
package com.alberia.lib_alberia.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.alberia.common.base.AppVersionInfo
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.common.utils.AppVersionUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.dialog.UpgradeVersionDialog
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.CheckVersionPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/*
 * 检查版本更新服务
 * */
class CheckVersionBackgroundService :
    JobIntentService(),
    LifecycleOwner,
    NormalViewInterface<Any> {

    private var checkVersionPresenter: CheckVersionPresenter? = null
    var isFromSetting: Boolean = false
    private lateinit var lifecycleRegistry: LifecycleRegistry
    override fun onError(entity: BaseHttpEntity<Any>?, type: String?) {
        super.onError(entity, type)
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry = LifecycleRegistry(this)
        // The presenter reads lifecycle, which returns the lateinit registry, so this must follow
        // the line above or the getter throws UninitializedPropertyAccessException.
        checkVersionPresenter = CheckVersionPresenter(this, lifecycle)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    override fun onHandleWork(intent: Intent) {
        // The update type travels with each intent; mUpdateType is only the fallback.
        checkVersionPresenter?.checkAppVersion(intent.getIntExtra(UPDATE_TYPE_KEY, mUpdateType))
        isFromSetting = intent.getBooleanExtra(IntentConstants.BOOLEAN_KEY, false)
    }


    override fun onSuccess(data: Any?, type: String) {
        if (data is AppVersionInfo) {
            if (AppVersionUtil.needUpdateVersion(MyApplication.instance, data)) {
                // runOnUiThread is used because a dialog must be shown on the main thread; when
                // the activity stack is empty, nothing is shown.
                val activity = ActivityStackUtil.peek()
                if (activity != null) {
                    activity.runOnUiThread {
                        UpgradeVersionDialog(activity, data).show()
                    }
                }
            } else {
                if (isFromSetting) {
                    // Only checks whose intent carries BOOLEAN_KEY true get this toast, so other
                    // checks that find no update stay silent.
                    ToastUtil.showToast(baseContext, "已经是最新版本")
                }
            }
        }
        // Runs for every success, including when data is not an AppVersionInfo, so the presenter's
        // lifecycle always ends after one check.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onError(error: String, type: String) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    companion object {
        private const val JOB_ID = 0x03e9

        private const val UPDATE_TYPE_KEY = "check_version_update_type"

        /**
         * Holds the last value passed to enqueueWork and is shared by every job in the process.
         */
        var mUpdateType = -1

        fun enqueueWork(context: Context, work: Intent, updateType: Int) {
            mUpdateType = updateType
            val job = Intent(work).putExtra(UPDATE_TYPE_KEY, updateType)
            enqueueWork(context, CheckVersionBackgroundService::class.java, JOB_ID, job)
        }
    }
}
