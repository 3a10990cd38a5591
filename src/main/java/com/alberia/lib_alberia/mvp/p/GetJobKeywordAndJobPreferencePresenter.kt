/*
 * Presenter that fetches job keyword lists and job preference lists and reports both to one
 * NormalViewInterface<Any>. Every success and error is tagged with a Type string, so the view can
 * tell which request answered. Each method always sends both key and type, even when they are
 * empty. onFailureWithData only defers to the interface default, so the view hears only from
 * onSuccess and onFailure.
 */
package com.alberia.lib_alberia.mvp.p

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.entity.JobPositionKeyWordParentItem
import com.alberia.lib_alberia.entity.JobPreferenceItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/**
 * @Description: 获取求职意向头和关键字
 */
class GetJobKeywordAndJobPreferencePresenter(
    viewInterface: NormalViewInterface<Any>,
    lifecycle: Lifecycle,
    dataClient: CommonRetrofitHttpClient = MyApplication.instance.commonRetrofitHttpClient
) : BaseDataPresenter<NormalViewInterface<Any>, CommonRetrofitHttpClient>(
    viewInterface,
    dataClient,
    lifecycle
) {
    /**
     * Both parameters are required here. In getJobPreferenceList they default to empty strings.
     */
    fun getJobKeywordList(key: String, type: String) {
        val params = ArrayMap<String, Any>().apply {
            put("key", key)
            put("type", type)
        }
        // The safe call skips the request entirely when the base presenter has no dataClient.
        dataClient?.getJobKeywordList(objId, params, object : ResponseCallback<ArrayList<JobPositionKeyWordParentItem>> {
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<JobPositionKeyWordParentItem>>?) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: ArrayList<JobPositionKeyWordParentItem>?) {
                // The list is tagged with "KEYWORD", so a view shared with the preference request
                // can route it.
                viewInterface?.onSuccess(entity, Type.KEYWORD.type)
            }

            override fun onFailure(e: Throwable?) {
                // The message goes through replaceNull, whereas the preference error uses an
                // explicit empty-string fallback.
                viewInterface?.onError(e?.message.replaceNull(), Type.KEYWORD.type)
            }
        })
    }

    /**
     * With the defaults, the request still contains key and type, both set to empty strings.
     */
    fun getJobPreferenceList(key: String = "", type: String = "") {
        val params = ArrayMap<String, Any>().apply {
            put("key", key)
            put("type", type)
        }
        dataClient?.getJobPreferenceList(objId, params, object : ResponseCallback<ArrayList<JobPreferenceItemEntity>> {
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<JobPreferenceItemEntity>>?) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: ArrayList<JobPreferenceItemEntity>?) {
                viewInterface?.onSuccess(entity, Type.JOB_PREFERENCE.type)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message ?: "", Type.JOB_PREFERENCE.type)
            }
        })
    }

    /**
     * These string values are the tags passed as the second argument to the view's onSuccess and
     * onError.
     */
    enum class Type(val type:String){
        KEYWORD("KEYWORD"),
        JOB_PREFERENCE("JOB_PREFERENCE")
    }
}
