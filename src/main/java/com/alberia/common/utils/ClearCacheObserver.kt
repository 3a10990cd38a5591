/*
 * Observes the cache-clearing Completable. On completion it calls the callback with null data and
 * type "clear_cache". An error is only logged, and the callback is not called. Either terminal
 * event then disposes the subscription saved in onSubscribe.
 */
package com.alberia.common.utils

import com.alberia.common.interfaces.NormalRXCallback

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class ClearCacheObserver : CompletableObserver {
    private var disposable: Disposable? = null
    var callback: NormalRXCallback<Any>? = null
    override fun onComplete() {
        LogUtil.error("onComplete" + Thread.currentThread())
        callback?.rxCallback(type = "clear_cache")
        if (null != disposable && !disposable!!.isDisposed)
            disposable!!.dispose()
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
        LogUtil.error("onSubscribe" + Thread.currentThread())
    }

    override fun onError(e: Throwable) {
        LogUtil.error("onError" + Thread.currentThread())
        if (null != disposable && !disposable!!.isDisposed)
            disposable!!.dispose()
    }
}
