/*
 * Presenter that sends notification requests through a Retrofit data client. Each public method
 * passes the presenter's object id and its arguments to the matching client call. It wraps the
 * view in a NormalOfAnyResponseCallback tagged with one of the companion constants, so one view
 * interface can tell which request a response belongs to. When the data client is null, each
 * method does nothing.
 */
package com.alberia.lib_alberia.mvp.p

import androidx.lifecycle.Lifecycle

import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.mvp.m.callback.NormalOfAnyResponseCallback
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

class NotificationPresenter(
    viewInterface: NormalViewInterface<Any>? = null,
    lifecycle: Lifecycle?,
    dataClient: CommonRetrofitHttpClient? = MyApplication.instance.commonRetrofitHttpClient,
) : BaseDataPresenter<NormalViewInterface<Any>, CommonRetrofitHttpClient>(
    viewInterface, dataClient, lifecycle
) {
    /**
     * Tags handed to the response callback, one for each kind of request.
     */
    companion object {
        const val NOTIFICATION_LIST = "NOTIFICATION_LIST"
        const val NOTIFICATION_CATEGORY = "NOTIFICATION_CATEGORY"
        const val NOTIFICATION_UN_READ_COUNT = "NOTIFICATION_UN_READ_COUNT"
        const val TO_READ_STATUS = "TO_READ_STATUS"
    }

    fun getNotificationCategory() {
        getDataClient()?.getNotificationCategory(
            getObjId(),
            NormalOfAnyResponseCallback(getViewInterface(), NOTIFICATION_CATEGORY)
        )
    }

    fun updateNotificationItemToReadStatus(pushTime: String, pushType: String) {
        getDataClient()?.updateNotificationItemToReadStatus(getObjId(), pushTime, pushType,
            NormalOfAnyResponseCallback(getViewInterface(), TO_READ_STATUS))
    }

    /**
     * By default this asks for page 1 with 10 entries per page.
     */
    fun getNotificationList(pushType: Int, userType: Any, pageNum: Int = 1, pageSize: Int = 10) {
        getDataClient()?.getNotificationList(
            getObjId(),
            pushType,
            userType,
            pageNum,
            pageSize,
            NormalOfAnyResponseCallback(getViewInterface(), NOTIFICATION_LIST)
        )
    }

    fun getPushUnReadNum() {
        getDataClient()?.getPushUnReadNum(getObjId(),
            NormalOfAnyResponseCallback(getViewInterface(),
                NOTIFICATION_UN_READ_COUNT))
    }

}
