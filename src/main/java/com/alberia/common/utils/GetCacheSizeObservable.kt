/*
 * Sums the byte sizes of the app's cache-related directories and delivers the total as a
 * single-value RxJava Observable. subscribe computes the total synchronously on the subscribing
 * thread, emits it once with onNext and then completes. With a null context no external directory
 * is visited.
 */
package com.alberia.common.utils

import android.content.Context
import com.alberia.common.utils.fileutils.FileSizeUtil
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

//获取缓存大小
class GetCacheSizeObservable(private val context: Context?) : ObservableOnSubscribe<Long> {

    override fun subscribe(emitter: ObservableEmitter<Long>) {
        emitter.onNext(getAppCacheSize(context))
        emitter.onComplete()
    }

    private fun getAppCacheSize(context: android.content.Context?): Long {
        var cacheSize: Long = 0
        //获取data/data中包名下的cache文件的文件大小
        val path = context?.cacheDir?.absolutePath
        // Same three locations ClearCacheObservable deletes, all with SIZETYPE_B, so the sums
        // share one unit.
        cacheSize += FileSizeUtil.getFileOrFilesSize(path, FileSizeUtil.SIZETYPE_B).toLong()
        //获取Android文件中/Android/data/包名 下的cache文件的大小
        context?.externalCacheDirs?.forEach {
            // Each FileSizeUtil result is converted with toLong() before it is added, so any
            // fractional part is dropped for each directory.
            cacheSize += FileSizeUtil.getFileOrFilesSize(it.absolutePath, FileSizeUtil.SIZETYPE_B).toLong()
        }
        context?.getExternalFilesDirs(null)?.forEach {
            cacheSize += FileSizeUtil.getFileOrFilesSize(it.absolutePath, FileSizeUtil.SIZETYPE_B).toLong()
        }
        return cacheSize
    }
}
