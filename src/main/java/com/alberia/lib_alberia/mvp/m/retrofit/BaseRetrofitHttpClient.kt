/*
 * Groups every observer it creates by a request tag so that requests can be cancelled in bulk.
 * getMyObserver builds an observer and files it in observerMap under its tag. cancel(tag) cancels
 * that group and drops the tag, while cancelAll cancels every group and empties the map.
 */
package com.alberia.lib_alberia.mvp.m.retrofit

import android.util.ArrayMap

import com.alberia.common.constants.Constants
import com.alberia.common.utils.AppUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.mvp.m.BaseDataClient
import com.alberia.lib_alberia.mvp.m.callback.RequestProgressListener
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.rxjava.BaseHttpObserver

/**
 * @desc Retrofit请求客户端的基类，按 tag 管理请求观察者
 */
abstract class BaseRetrofitHttpClient : BaseDataClient {

    protected var observerMap: ArrayMap<String, ArrayList<BaseHttpObserver<*>>> = ArrayMap()

    /**
     * 获取请求观察者
     */
    protected fun <T> getMyObserver(
            callback: ResponseCallback<T>?,
            tag: String,
            needCheckTokenCode: Boolean = true,
            progressCallback: RequestProgressListener? = null
    ): BaseHttpObserver<T> {

        val httpRequestMessageObserver = BaseHttpObserver(
                callback, progressCallback, needCheckTokenCode
        )

        // The list is created on the first request for a tag, and later requests with the same tag
        // append to it.
        if (!observerMap.containsKey(tag)) {
            observerMap[tag] = arrayListOf<BaseHttpObserver<*>>()
        }
        observerMap[tag]?.add(httpRequestMessageObserver)

        return httpRequestMessageObserver
    }

    /**
     * 获取自定义请求头
     */
    protected fun getMyHeaders(): ArrayMap<String, String> {
        val headers = ArrayMap<String, String>()
        headers["appType"] = "1"
        headers["imei"] = AppUtil.getDeviceImei(context = MyApplication.instance)
        // The token is read each time the headers are built, so a changed token shows up in later
        // calls.
        headers["Authorization"] = Constants.TOKEN
        return headers
    }

    /**
     * 取消跟某个 api 相关的所有请求
     */
    override fun cancel(tag: String) {
        // An unknown tag yields null here, so cancelling it does nothing.
        observerMap[tag]?.forEach { it.cancel() }
        observerMap.remove(tag)
    }

    /**
     * 取消所有请求
     */
    override fun cancelAll() {
        observerMap.forEach { entry -> entry.value?.forEach { it.cancel() } }
        observerMap.clear()
    }
    
}
