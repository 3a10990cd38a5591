/*
 * Observer for the BaseHttpEntity envelope returned by the Retrofit calls: onNext passes data to
 * onSuccess or routes a failure by its code. Session and ban codes go out as LiveEventBus events
 * instead of callbacks, while other failures reach both failure callbacks and may open the login
 * dialog.
 */
package com.alberia.lib_alberia.mvp.m.rxjava

import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.base.BaseActivity
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.mvp.m.callback.RequestProgressListener
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.rxjava.observer.BaseNormalObserver

class BaseHttpObserver<T>(
    private var responseCallBack: ResponseCallback<T>?,
    private var progressListener: RequestProgressListener? = null,
    private val needCheckTokenCode: Boolean = true
) : BaseNormalObserver<BaseHttpEntity<T>>(
    responseCallBack, progressListener
) {

    override fun onNext(data: BaseHttpEntity<T>) {
        LogUtil.error("come in the method onNext")
        // Failure needs both a non-200 code and success exactly false; e.g. code 500 with success
        // true still goes to onSuccess.
        if (data.code != 200 && data.success == false) {
            progressListener?.onProgressFinish()
            if (data.code == 401) {
                LiveEventBus.get<String>("TokenInvalid").post(data.msg)
            } else if (data.code == 206 || data.code == 208) {
                LiveEventBus.get<String>("AccountBanned")
                    .post(if (data.code == 208) data.msg else "")
            } else {
                if (data.code == 500 || data.code == 503) {
                    data.msg = "当前网络不佳"
                }
                LogUtil.error("<<<<<错误信息:>>>>>>>>       ${data.code}@==@${data.msg}")
                responseCallBack?.onFailure(Throwable(data.msg))
                responseCallBack?.onFailureWithData(data)
                // Runs after the callbacks and only when needCheckTokenCode is true; it uses the
                // activity on top of the stack and does nothing if there is none.
                if (needCheckTokenCode &&
                    (data.code == 409 || data.msg == "Token无效或者已经过期")
                ) {
                    val activity: BaseActivity<*>? = ActivityStackUtil.peek()
                    activity?.toLoginActivityWithOneButtonDialog(data.msg)
                }
            }
        } else {
            responseCallBack?.onSuccess(data.data)
        }
    }

    override fun onFailureWithData(error: Throwable) {
        // A Throwable becomes an envelope with success false, code 0 and the message or an empty
        // string, so callers get the same shape as server failures.
        val entity = BaseHttpEntity<T>(false, 0, error.message ?: "", "0", null)
        responseCallBack?.onFailureWithData(entity)
    }

}
