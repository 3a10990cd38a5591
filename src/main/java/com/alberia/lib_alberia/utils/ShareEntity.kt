/*
 * Mutable holder for share data: fallback web link, page path, title, description, image URL and
 * bitmap.
 */
package com.alberia.lib_alberia.utils

import android.graphics.Bitmap

data class ShareEntity(
    var webpageUrl: String? = null,// 和低版本对应 不能小程序分享使用
    var path: String = "",
    var title: String = "",
    var description: String? = null,
    var imgUrl: String? = null,
    var bitmap: Bitmap? = null
)
