/*
 * Observer for database work that calls BaseNormalObserver's onNext and then hands each emitted
 * value to the success callback.
 */
package com.alberia.lib_alberia.mvp.m.rxjava

import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.mvp.m.callback.RequestProgressListener
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.rxjava.observer.BaseNormalObserver

//observer 观察数据库
class BaseDatabaseNormalObserver<T>(
    private var responseCallBack: ResponseCallback<T>?,
    var progressListener: RequestProgressListener? = null
) : BaseNormalObserver<T>(responseCallBack, progressListener) {

    override fun onNext(data: T & Any) {
        super.onNext(data)
        LogUtil.error("come in the method onNext of BaseDatabaseNormalObserver")
        // Non-null data goes to onSuccess; the fallback block ends progress and reports through
        // both failure callbacks with a failure envelope.
        data?.let {
            responseCallBack?.onSuccess(it)
        } ?: kotlin.run {
            progressListener?.onProgressFinish()
            responseCallBack?.onFailure(Throwable("数据库操作失败！"))
            responseCallBack?.onFailureWithData(
                BaseHttpEntity(
                    false,
                    -12233,
                    "数据库查询失败",
                    "-11",
                    null
                )
            )
        }
    }
}
