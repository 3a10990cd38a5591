package com.alberia.lib_alberia.activity

import android.graphics.Bitmap
import android.net.Uri

data class VideoInfo(
    var id: String? = null,
    var videoName: String? = null,
    var path: String? = null,
    var duration: Long? = null,
    var size: Long? = null,
    var thumImage: Bitmap? = null,
){
    /**
     * 生成 Uri地址
     */
    val uri: Uri get() = Uri.parse("content://media/external/video/media").run { Uri.withAppendedPath(this, "$id") }

    /**
     * Leaves out id.
     */
    override fun toString(): String {
        return "VideoInfo(videoName=$videoName, date=$path, duration=$duration, size=$size, thumImage=$thumImage)"
    }
}
