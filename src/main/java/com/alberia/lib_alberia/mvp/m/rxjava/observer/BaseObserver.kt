/*
 * Holds the subscription Disposable shared by the observer subclasses, so any of them can cancel
 * its in-flight request.
 */
package com.alberia.lib_alberia.mvp.m.rxjava.observer

import io.reactivex.disposables.Disposable

/**
 * Description: 基类，持有disposable对象，用于取消网络请求
 */
abstract class BaseObserver() {
    protected var disposable: Disposable? = null


    fun cancel(): Unit {
        disposable?.dispose()
    }

}
