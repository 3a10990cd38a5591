/*
 * Extension functions that give each RxJava source type one subscribe call that runs the work on
 * the io scheduler and delivers results on the Android main thread. They return nothing, so
 * cancelling goes through the Disposable the observer receives in onSubscribe.
 */
package com.alberia.lib_alberia.mvp.m.rxjava

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.FlowableSubscriber
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * subscribeOn sets the thread for upstream work such as a Retrofit request, while observeOn moves
 * each callback after it to the main thread.
 */
fun<T> Observable<T>.customSubscribe(observer: Observer<T>) {
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}

fun<T> Flowable<T>.customSubscribe(observer: FlowableSubscriber<T>) {
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}

fun Completable.customSubscribe(observer: CompletableObserver) {
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}

fun<T> Single<T>.customSubscribe(observer: SingleObserver<T>) {
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}

fun<T> Maybe<T>.customSubscribe(observer: MaybeObserver<T>) {
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}
