/*
 * Reads a named file from the app's assets into a String, or returns null without opening anything
 * when the context is null.
 */
package com.alberia.common.utils

import android.content.Context
import java.io.InputStream

object AssetsUtil {
    /**
     * get assets文件夹中对应文件的String数据
     */
    fun getAssetsDataString(context: Context?,filename: String) : String?{
        return context?.let {
            val inputStream: InputStream = it.resources.assets.open(filename)
            inputStream.use {
                // The buffer is sized from available() and filled by one read, then decoded with
                // the platform default charset.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                String(buffer)
            }
        }
    }
}
