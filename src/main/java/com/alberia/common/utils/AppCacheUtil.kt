/*
 * Gets the cache size or clears the cache off the main thread. Each call builds an Rx source from
 * GetCacheSizeObservable or ClearCacheObservable, subscribes it on the io scheduler and observes
 * it on the Android main thread. The result goes to a lazily created observer that each
 * AppCacheUtil instance reuses.
 */
package com.alberia.common.utils

import android.content.Context

import com.alberia.common.interfaces.NormalRXCallback

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 清除缓存的工具类
 */
class AppCacheUtil {

    private val getCacheSizeObserver by lazy { CacheSizeObserver() }
    private val clearCacheObserver by lazy { ClearCacheObserver() }

    /**
     *  获取缓存大小
     */
    fun getAppCacheSize(context: Context, callback: NormalRXCallback<Any>) {
        val getCacheSize = Observable.create(GetCacheSizeObservable(context))
                .subscribeOn(Schedulers.io())        // 指定事件产生的线程
                .observeOn(AndroidSchedulers.mainThread())
        // The observer is shared by every call on this instance, so this replaces whatever
        // callback an earlier call set.
        getCacheSizeObserver.callback = callback
        getCacheSize.subscribe(getCacheSizeObserver)
    }


    /**
     * 清除缓存
     */
    fun clearCacheFiles(context: Context, callback: NormalRXCallback<Any>) {
        val clearCacheFiles = Completable.create(ClearCacheObservable(context)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        clearCacheObserver.callback = callback
        clearCacheFiles.subscribe(clearCacheObserver)
    }


}
