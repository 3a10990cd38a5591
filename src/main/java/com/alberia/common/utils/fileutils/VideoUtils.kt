/*
 * Checks a picked video against a size limit in MB and a duration limit in milliseconds before
 * upload. The first limit exceeded shows a toast and returns false, and any exception along the
 * way also yields false.
 */
package com.alberia.common.utils.fileutils

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ToastUtil

object VideoUtils {
    /**
     * 上传视频检查（文件大小和时长）
     */
    fun checkVideoSizeIsOK(
        uri: Uri, activity: Activity,
        maxSize: Int = 100,
        maxDuration: Long = (10 * 60 * 60 * 1000).toLong()
    ): Boolean {
        return try {
            // 3：以MB为单位获取文件大小
            val size = FileSizeUtil.getFileSizeByUri(activity.contentResolver, uri, FileSizeUtil.SIZETYPE_MB)
            if (size > maxSize) {
                ToastUtil.showToast(activity, "视频文件大小不得超过${maxSize}M")
                return false
            }
            // The retriever is released in finally, so it is freed even when setDataSource throws;
            // that exception then reaches the outer catch. Missing duration metadata counts as 0
            // and passes.
            val mmr = MediaMetadataRetriever()
            val duration = try {
                mmr.setDataSource(activity, uri)
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } finally {
                mmr.release()
            }
            LogUtil.error("dddddd=duration$duration")
            if (duration > maxDuration) {
                ToastUtil.showToast(
                    activity,
                    "试讲视频时间不得超过${maxDuration / 60 / 60 / 1000}分钟"
                )
                return false
            }
            true
        } catch (e: Exception) {
            // A toast appears only when the Uri resolves to a file whose path doesn't end in .mp4.
            // A Uri that resolves to no file returns false silently.
            val file = UriUtils.uri2File(uri)
            if (file?.absolutePath?.toString()?.endsWith(".mp4") == false) {
                ToastUtil.showToast(activity, "上传视频格式不正确")
            }
            false
        }
    }
}
