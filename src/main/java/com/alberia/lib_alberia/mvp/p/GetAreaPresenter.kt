/*
 * Presenter that requests the area list for a province and city through CommonRetrofitHttpClient.
 * It uses the presenter id, so the inherited onDestroy can cancel the call. Results and error
 * messages go to the view, which is cleared on destroy.
 */
package com.alberia.lib_alberia.mvp.p

import android.util.ArrayMap

import androidx.lifecycle.Lifecycle

import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

class GetAreaPresenter(
    dataClient: CommonRetrofitHttpClient,
    viewInterface: NormalViewInterface<ArrayList<AreaItem>>,
    lifecycle: Lifecycle
) : BaseDataPresenter<NormalViewInterface<ArrayList<AreaItem>>, CommonRetrofitHttpClient>(
    viewInterface,
    dataClient,
    lifecycle
) {
    fun getAreaList(provinceCode: String, cityCode: String) {
        // The client receives both codes as a string map keyed "cityCode" and "provinceCode".
        // Empty strings are sent as they are.
        val map = ArrayMap<String, String>()
        map["cityCode"] = cityCode
        map["provinceCode"] = provinceCode
        dataClient?.getArea(getObjId(), map, object : ResponseCallback<ArrayList<AreaItem>> {
            override fun onFailure(e: Throwable?) {
                // A missing message is sent to the view as an empty string.
                viewInterface?.onError(e?.message ?: "")
            }

            override fun onSuccess(entity: ArrayList<AreaItem>?) {
                // A null list is forwarded unchanged.
                viewInterface?.onSuccess(entity)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<AreaItem>>) {
                // Delegates to the default in ResponseCallback, so this presenter adds nothing for
                // failures carrying data.
                super.onFailureWithData(entity)
            }
        })
    }
}
