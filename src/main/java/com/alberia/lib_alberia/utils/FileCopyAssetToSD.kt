/*
 * Copies a file or a whole directory tree from the app's assets to a storage path on a background
 * thread. It then reports success, or the exception's message, on the main thread through the
 * registered callback. One instance per process holds the application context. The companion also
 * provides a tbs directory under the cache and creates it when absent.
 */
package com.alberia.lib_alberia.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * 把 assets 目录下的文件复制到 SD 卡缓存目录，复制在子线程进行，结果在主线程回调
 */
class FileCopyAssetToSD private constructor(private val context: Context) {
    private var callback: FileOperateCallback? = null
    private var isSuccess = false
    private var errorStr: String? = null
    private val handler = Handler(Looper.getMainLooper())

    fun copyAssetsToSD(srcPath: String, sdPath: String): FileCopyAssetToSD {
        Thread {
            try {
                copyAssetsToDst(srcPath, sdPath)
                isSuccess = true
            } catch (e: Exception) {
                isSuccess = false
                errorStr = e.message
            }
            // The callback field is read when this runnable runs on the main looper, not when the
            // copy starts. A callback set right after copyAssetsToSD returns is still used if it
            // is set before the post runs.
            handler.post {
                if (isSuccess) callback?.onSuccess() else callback?.onFailed(errorStr.orEmpty())
            }
        }.start()
        return this
    }

    fun setFileOperateCallback(callback: FileOperateCallback?) {
        this.callback = callback
    }

    private fun copyAssetsToDst(srcPath: String, dstPath: String) {
        // AssetManager.list gives an empty array for a plain file and for a missing path. Both go
        // to the else branch, where open throws for a missing path and the copy reports failure.
        val fileNames = context.assets.list(srcPath) ?: arrayOf()
        if (fileNames.isNotEmpty()) {
            File(dstPath).mkdirs()
            for (fileName in fileNames) {
                // An empty srcPath means the assets root, so child names are used bare. For
                // example, src "web" with name "a.js" gives "web/a.js", while src "" gives "a.js".
                copyAssetsToDst(
                    if (srcPath.isEmpty()) fileName else srcPath + File.separator + fileName,
                    dstPath + File.separator + fileName
                )
            }
        } else {
            // use closes both streams even when copyTo throws. An existing destination file is
            // overwritten.
            context.assets.open(srcPath).use { input ->
                File(dstPath).outputStream().use { input.copyTo(it) }
            }
        }
    }

    interface FileOperateCallback {
        fun onSuccess()
        fun onFailed(error: String)
    }

    companion object {
        @Volatile
        private var instance: FileCopyAssetToSD? = null

        fun getInstance(context: Context): FileCopyAssetToSD {
            return instance ?: synchronized(this) {
                // Double-checked locking on the @Volatile field. Only the application context is
                // stored, so no activity is kept by the singleton.
                instance ?: FileCopyAssetToSD(context.applicationContext).also { instance = it }
            }
        }

        /**
         * 缓存目录下的 tbs 目录，不存在时创建
         */
        fun getDiskCacheDir(context: Context): File {
            // The external cache is chosen when media is mounted or the storage is not removable,
            // with the internal cache as fallback if externalCacheDir is null. Otherwise the
            // internal cache is used.
            val cachePath: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                (context.externalCacheDir ?: context.cacheDir).path
            } else {
                context.cacheDir.path
            }
            val file = File(cachePath + File.separator + "tbs")
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }
    }
}
