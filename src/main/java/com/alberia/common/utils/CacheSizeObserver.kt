/*
 * Receives the cache size on the main thread and keeps the latest onNext value in size. On
 * completion it formats that size with FileSizeUtil.FormetFileSize and passes the result to the
 * callback with type "get_size". An error is only logged, and the callback is not called. After
 * either terminal event, it disposes the subscription saved in onSubscribe.
 */
package com.alberia.common.utils

import com.alberia.common.interfaces.NormalRXCallback
import com.alberia.common.utils.fileutils.FileSizeUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

 class CacheSizeObserver : Observer<Long> {
    private var disposable: Disposable? = null
    var callback: NormalRXCallback<Any>? = null
    var size: Long = 0
    override fun onNext(t: Long) {
        size = t
        LogUtil.error("onNext" + Thread.currentThread() + "==" + System.currentTimeMillis())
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

    override fun onComplete() {
        LogUtil.error("onComplete" + Thread.currentThread())
        callback?.rxCallback(FileSizeUtil.FormetFileSize(size), "get_size")
        if (null != disposable && !disposable!!.isDisposed)
            disposable!!.dispose()
    }
}
