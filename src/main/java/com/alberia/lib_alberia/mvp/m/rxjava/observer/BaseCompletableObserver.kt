/*
 * Adapts an RxJava Completable to the callback interfaces. Subscribing stores the Disposable and
 * starts progress; completion disposes it and reports success with an empty string. An error
 * finishes progress and disposes, then reports both the throwable and a fixed failure entity.
 */
package com.alberia.lib_alberia.mvp.m.rxjava.observer

import com.alberia.lib_alberia.mvp.m.callback.RequestProgressListener
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class BaseCompletableObserver(private val callback: ResponseCallback<Any>?, private var progressListener: RequestProgressListener? = null) :
    CompletableObserver, BaseObserver() {
    override fun onSubscribe(d: Disposable) {
        disposable = d
        progressListener?.onProgressStart()
    }

    override fun onComplete() {
        disposable?.dispose()
        callback?.onSuccess("")
        progressListener?.onProgressFinish()
    }

    override fun onError(e: Throwable) {
        progressListener?.onProgressFinish()
        disposable?.dispose()
        callback?.onFailure(e)
        // This entity is built here from constants rather than from any response, so
        // onFailureWithData receivers get an entity on every Completable error.
        callback?.onFailureWithData(BaseHttpEntity(false, -12233, "数据库写入失败", "-11", null))
        progressListener?.onProgressFinish()
    }

}
