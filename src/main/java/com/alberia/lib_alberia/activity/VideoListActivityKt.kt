/*
 * Builds an external video content URI from a media ID string.
 */
package com.alberia.lib_alberia.activity

import android.net.Uri

fun String.getUri():Uri{
    val contentUri = Uri.parse("content://media/external/video/media")
    return Uri.withAppendedPath(contentUri, "" + this)
}
