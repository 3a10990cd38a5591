/*
 * Presenter that asks a CommonRetrofitHttpClient to check the app version. By default it uses the
 * one held by MyApplication. Each request carries this presenter's id, so the inherited onDestroy
 * can cancel it, and results reach the view through NormalOfAnyResponseCallback.
 */
package com.alberia.lib_alberia.mvp.p

import androidx.lifecycle.Lifecycle

import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.mvp.m.callback.NormalOfAnyResponseCallback
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

class CheckVersionPresenter(
    viewInterface: NormalViewInterface<Any>? = null,
    lifecycle: Lifecycle?,
    dataClient: CommonRetrofitHttpClient? = (MyApplication.instance).commonRetrofitHttpClient
) : BaseDataPresenter<NormalViewInterface<Any>, CommonRetrofitHttpClient>(viewInterface, dataClient, lifecycle) {
    fun checkAppVersion(appType: Int): Unit {
        dataClient?.checkAppVersion(getObjId(), appType, callback = NormalOfAnyResponseCallback(viewInterface, javaClass.simpleName))
    }
}
