/*
 * Base Observer for Rx requests that turns stream events into progress-listener and
 * ResponseCallback calls. onSubscribe keeps the Disposable in BaseObserver and starts progress.
 * onNext only logs, so subclasses deliver the data. onError maps the throwable to a user-facing
 * message outside debug builds and passes it to both the callback and the overridable
 * onFailureWithData hook.
 */
package com.alberia.lib_alberia.mvp.m.rxjava.observer

import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.mvp.m.callback.RequestProgressListener
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.net.SocketTimeoutException

import retrofit2.HttpException

/**
 * Description: Observer基类
 * 自定义Observer需要继承于此类，重写onSubscribe、onNext、onError、onComplete方法完成用户请求结果回调
 */
open class BaseNormalObserver<T>(
    private var responseCallBack: ResponseCallback<*>?,
    private var progressListener: RequestProgressListener? = null
) : Observer<T>, BaseObserver() {
    //订阅建立
    override fun onSubscribe(d: Disposable) {
        LogUtil.error("come in the method onSubscribe ${Thread.currentThread()}")
        disposable = d
        progressListener?.onProgressStart()
    }

    //请求结果处理
    override fun onNext(data: T & Any) {
        LogUtil.error("come in the method onNext ${Thread.currentThread()}")
    }

    //请求错误
    override fun onError(e: Throwable) {
        var reportedError: Throwable = e
        // In debug builds the original throwable is reported unchanged and the subscription is not
        // disposed here.
        if (!MyApplication.instance.isDebug) {
            if (e.message == "timeout") {
                reportedError = Throwable("当前网络不佳",e)
            }
            LogUtil.error("come in the method onError$e")
            cancel()
            if (e is SocketTimeoutException) {
                reportedError = Throwable("当前网络不佳",e)
            }
            if (e is HttpException) {
                if (e.code() == 500 || e.code() == 403) {
                    reportedError = Throwable("当前网络不佳",e)
                }
            }
            // Checks run in order and later matches overwrite earlier ones, so a connection
            // failure whose message starts with "Failed to connect" gets the network-check text
            // even if an earlier check also matched.
            if (e.message?.startsWith("Failed to connect") == true) {
                reportedError = Throwable("网络异常,请检查网络后重试",e)
            }
        }
        // Progress ends before the callbacks run, so the indicator is already closed when failure
        // handlers update the UI.
        progressListener?.onProgressFinish()
        responseCallBack?.onFailure(reportedError)
        onFailureWithData(reportedError)
    }

    //执行完成
    override fun onComplete() {
        LogUtil.error("come in the method onComplete ${Thread.currentThread()}")
        cancel()
        progressListener?.onProgressFinish()
    }

    /**
     * Runs after responseCallBack.onFailure with the same mapped throwable; it does nothing by
     * default.
     */
    open fun onFailureWithData(e: Throwable): Unit {}
}
