/*
 * Fetches dictionary data in a background job and merges it into the application's dictionaryMap.
 * onHandleWork reads a saved JSON string array under the DictionaryEnum key. If that array parses
 * to a non-empty list, it asks GetDictionaryPresenter for just those entries; otherwise it calls
 * getDictionaryList with no argument. The service supplies its own lifecycle, set to CREATED in
 * onCreate before the presenter is built and moved to DESTROYED when the request ends either way.
 */
package com.alberia.lib_alberia.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.SPUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

import java.util.ArrayList
import java.util.HashMap

class GetDictionaryIntentService : JobIntentService(),
        LifecycleOwner,
        NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>> {
    private var getDictionaryPresenter: GetDictionaryPresenter? = null

    //模拟Lifecycle状态
    private var myLifecycleRegistry: LifecycleRegistry? = null

    override fun onError(entity: BaseHttpEntity<HashMap<String, ArrayList<DicItemEntity>>>?, type: String?) {
        super.onError(entity, type)
    }

    override val lifecycle: Lifecycle get() {
        // Non-null only once onCreate has run; reading lifecycle earlier throws
        // NullPointerException.
        return myLifecycleRegistry!!
    }

    override fun onHandleWork(intent: Intent) {
        LogUtil.error("this is " + this.javaClass.simpleName + "===" + Thread.currentThread())

        val packageName = applicationInfo.packageName

        val dictionaryEnum = SPUtil.getData(this, "DictionaryEnum", String::class.java, packageName)
        if (dictionaryEnum.isNotNullOrEmpty()) {

            val pattern = object : TypeToken<ArrayList<String>>() {}.type
            // Gson returns null for a JSON null literal, hence the nullable type; malformed JSON
            // throws JsonSyntaxException out of onHandleWork.
            val tempDicEnumList: ArrayList<String>? = Gson().fromJson(dictionaryEnum, pattern)

            // An empty array such as [] falls back to the no-argument request, the same as a
            // missing or empty preference.
            if (!tempDicEnumList.isNullOrEmpty()) {
                getDictionaryPresenter?.getDictionaryList(tempDicEnumList)
            } else {
                getDictionaryPresenter?.getDictionaryList()
            }
        } else {
            getDictionaryPresenter?.getDictionaryList()
        }
    }

    override fun onCreate() {
        super.onCreate()
        myLifecycleRegistry = LifecycleRegistry(this)
        // The state is set before the presenter is constructed, since the presenter is handed this
        // lifecycle on the next line.
        myLifecycleRegistry?.currentState = Lifecycle.State.CREATED
        getDictionaryPresenter = GetDictionaryPresenter(MyApplication.instance.commonRetrofitHttpClient, this, lifecycle)
    }


    override fun onSuccess(data: HashMap<String, ArrayList<DicItemEntity>>?, type: String) {
        LogUtil.error("this is " + this.javaClass.simpleName + "==onSuccess=" + Thread.currentThread())
        // The fetched data goes to the app's dictionary, which DictionaryUtil reads. Reaching
        // DESTROYED on either outcome ends the presenter's lifecycle.
        data?.let { MyApplication.instance.dictionaryMap.putAll(it) }
        myLifecycleRegistry?.currentState = Lifecycle.State.DESTROYED

    }

    override fun onError(error: String, type: String) {
        LogUtil.error("this is " + this.javaClass.simpleName + "==onError=" + Thread.currentThread())
        myLifecycleRegistry?.currentState = Lifecycle.State.DESTROYED

    }

    companion object {
        val JOB_ID = 0x03e8

        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, GetDictionaryIntentService::class.java, JOB_ID, work)
        }
    }
}
