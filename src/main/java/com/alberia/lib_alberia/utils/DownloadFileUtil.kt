/*
 * Downloads a URL to a file on an IO thread and reports progress on the main thread. downLoadFile
 * connects MyObservableOnSubscribe, which streams the response body into a temporary file and then
 * renames it to the target, to MyFileSaveObserver, which turns the emitted Long values into
 * listener callbacks. A negative value carries the total length, and positive values carry the
 * running count of bytes written. A single lazily built OkHttpClient is shared by all downloads
 * until destroy clears it.
 */
package com.alberia.lib_alberia.utils

import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.constant.RequestConstant
import com.alberia.lib_alberia.mvp.m.okhttp.MyLogInterceptor
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 文件下载工具
 *
 * 使用方式：
 * DownloadFileUtil.downLoadFile(服务器文件接口地址, 需要保存的地址, 下载状态回调)
 */
object DownloadFileUtil {
    private var okHttpClient: OkHttpClient? = null

    /**
     * Drops the shared client, so the next download builds a new one through getOkHttp.
     */
    fun destroy() {
        okHttpClient = null
    }

    /**
     * 获取okhttp
     */
    private fun getOkHttp(): OkHttpClient? {
        if (okHttpClient == null) {
            // This is built once and then reused; the timeouts are in milliseconds, and only
            // headers are logged, not file bodies.
            okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(RequestConstant.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(RequestConstant.READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(RequestConstant.WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .addNetworkInterceptor(HttpLoggingInterceptor(MyLogInterceptor).setLevel(HttpLoggingInterceptor.Level.HEADERS))
                    .build()
        }
        return okHttpClient
    }

    /**
     * 下载操作
     */
    fun downLoadFile(servicePath: String, savePath: String, fileDownloadListener: FileDownloadListener?) {
        // The download work runs on the IO scheduler, and every listener callback runs on the
        // Android main thread.
        Observable.create(MyObservableOnSubscribe(servicePath, savePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyFileSaveObserver(fileDownloadListener, savePath))
    }

    /**
     * 文件下载观察者
     */
    class MyFileSaveObserver(private val fileDownloadListener: FileDownloadListener? = null,
                             private val savePath: String = "") : Observer<Long> {
        private var disposable: Disposable? = null

        /**
         * 文件大小
         */
        private var fileSize = -1L

        /**
         * fileSize stays -1 when no total was sent, as happens when the content length is unknown,
         * so onProgress then receives -1 as the total.
         */
        override fun onNext(t: Long) {
            // 负值表示文件总大小，正值表示已下载的字节数
            if (t < 0) {
                fileSize = -t
                fileDownloadListener?.onStart(fileSize)
            } else {
                fileDownloadListener?.onProgress(t, fileSize)
            }
        }

        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        /**
         * The listener gets the message, or an empty string when it is null; the disposable is
         * kept only so it can be disposed here and in onComplete.
         */
        override fun onError(e: Throwable) {
            fileDownloadListener?.onError(e.message ?: "")
            disposable?.dispose()
            LogUtil.error("====>" + e.message)
        }

        override fun onComplete() {
            fileDownloadListener?.onComplete(savePath)
            disposable?.dispose()
        }
    }

    /**
     * 下载Observable
     */
    private class MyObservableOnSubscribe(var servicePath: String, var savePath: String) : ObservableOnSubscribe<Long> {

        /**
         * For a null client, a non-200 code, a null body or a content length of 0, this
         * returns without emitting. The observer then gets no onStart, no onError and no
         * onComplete.
         */
        override fun subscribe(emitter: ObservableEmitter<Long>) {
            val okHttp =  getOkHttp() ?: return
            val call = okHttp.newCall(Request.Builder().get().url(servicePath).build());

            if (call.isExecuted()) {
                emitter.onError(Throwable("文件下载失败！"))
                return
            }

            val response = call.execute()
            if (response.code() == 200) {
                val responseBody = response.body() ?: return response.close()
                // contentLength is -1 when the length is unknown; in that case no total is sent
                // and only byte counts follow.
                val length = responseBody.contentLength()
                LogUtil.error("length==$length")
                if (length == 0L) return response.close()

                // When the length is known, this is sent first and negated so the observer can
                // tell it apart from the positive byte counts that follow.
                if (length > 0) emitter.onNext(-length)
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    var total = 0L
                    var len: Int
                    val bytes = ByteArray(1024)
                    inputStream = responseBody.byteStream()

                    // 先写入临时文件，下载完成后再重命名为目标文件
                    val tmpPath = savePath.removeSuffix(savePath.split(".").last()) + "tmp"
                    // With savePath "/sdcard/app/v2.apk", tmpPath is "/sdcard/app/v2.tmp", and
                    // removing its last path segment leaves the directory "/sdcard/app/".
                    val dir = File(tmpPath.replace(tmpPath.split("/").last(), ""))
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    outputStream = FileOutputStream(tmpPath)

                    len = inputStream.read(bytes)
                    // Each pass writes a chunk, reads the next one and then emits the running
                    // total, so for a 2500-byte body the observer sees 1024, 2048 and 2500.
                    while (len > 0) {
                        outputStream.write(bytes, 0, len)
                        total += len.toLong()
                        len = inputStream.read(bytes)
                        emitter.onNext(total)
                    }

                    val tmpFile = File(tmpPath)
                    if (tmpFile.exists() && tmpFile.isFile) {
                        val saveFile = File(savePath)
                        // If the rename fails, an error is emitted so onComplete is not delivered.
                        if (!tmpFile.renameTo(saveFile)) {
                            emitter.onError(Throwable("文件下载失败！"))
                        }
                        LogUtil.error("DDDD==" + tmpFile.absolutePath)
                    }
                } catch (e: Exception) {
                    // Any exception while creating, writing or reading becomes an onError that
                    // carries only its message.
                    emitter.onError(Throwable(e.message))
                } finally {
                    // Both streams and the response are closed on every path through the try, and
                    // onComplete follows; an emitter that has already sent onError does not
                    // deliver it.
                    inputStream?.close()
                    outputStream?.close()
                    response.close()
                    emitter.onComplete()
                }
            } else {
                // Any status other than 200 closes the response without emitting anything to the
                // observer.
                response.close()
            }
        }
    }
}
