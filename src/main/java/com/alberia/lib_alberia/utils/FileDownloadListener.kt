package com.alberia.lib_alberia.utils

/**
 * 文件下载回调
 *
 */
interface FileDownloadListener {

    /**
     * 开始下载
     */
    fun onStart(contentLength: Long)

    /**
     * 下载进度
     */
    fun onProgress(progress: Long, contentLength: Long)

    /**
     * 下载出错
     */
    fun onError(error: String)

    /**
     * 下载完成
     */
    fun onComplete(savePath: String)
}
