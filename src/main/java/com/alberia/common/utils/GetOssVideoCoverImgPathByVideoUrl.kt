/*
 * Builds a video cover-image URL by appending a fixed snapshot processing query to videoUrl.
 */
package com.alberia.common.utils

object GetOssVideoCoverImgPathByVideoUrl {
    /**
     * 根据视频链接拼截截帧图片
     */
    fun getImagePath(videoUrl:String):String{
        return "$videoUrl?x-oss-process=video/snapshot,t_2000,m_fast,w_220,ar_auto"
    }
}
