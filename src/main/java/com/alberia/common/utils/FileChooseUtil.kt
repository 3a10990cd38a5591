package com.alberia.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.alberia.common.utils.fileutils.FileUriUtil
import java.io.File

/**
 * Turns a picked uri into a file path the app can read.
 */
class FileChooseUtil private constructor(private val context: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: FileChooseUtil? = null

        fun getInstance(context: Context): FileChooseUtil {
            return instance ?: FileChooseUtil(context.applicationContext).also { instance = it }
        }
    }

    /**
     * The uri's own file path when the provider exposes one; otherwise the content is copied to
     * the cache folder under its display name and that copy's path is returned. Null when the uri
     * cannot be read.
     */
    fun getChooseFileResultPath(uri: Uri): String? {
        FileUriUtil.getRealPathFromUri(context, uri)?.let { if (File(it).canRead()) return it }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val name = getDisplayName(uri)?.substringAfterLast('/')
            ?.takeUnless { it.isEmpty() || it == "." || it == ".." }
        val file = File(context.cacheDir, name ?: "choose_${System.currentTimeMillis()}")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }

    private fun getDisplayName(uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && it.moveToFirst()) return it.getString(index)
        }
        return uri.lastPathSegment?.substringAfterLast("/")
    }
}
