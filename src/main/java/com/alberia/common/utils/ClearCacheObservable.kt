/*
 * Deletes the app's cache and external files directories as an RxJava Completable source.
 * subscribe hands each location to the recursive deleteFile in turn and then signals completion.
 * Any exception ends the walk and reaches the subscriber through onError. With a null context
 * nothing is deleted, yet the Completable still completes.
 */
package com.alberia.common.utils

import android.content.Context
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.File

//清除缓存
class ClearCacheObservable(private val context: Context?) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            //清除data/data中包名下cache目录中的所有文件
            context?.cacheDir?.let {
                val file = context.cacheDir
                deleteFile(file)
            }
            //清除Android文件中/Android/data/包名 下所有文件
            context?.externalCacheDirs?.forEach {
                deleteFile(it)
            }
            //清除Android文件中/Android/data/包名 下所有文件
            context?.getExternalFilesDirs(null)?.forEach {
                deleteFile(it)
            }
            emitter.onComplete()
        } catch (e : Exception){
            // Only the message text is passed on, wrapped in a new Throwable, so the subscriber
            // sees neither the original exception type nor its stack trace.
            emitter.onError(Throwable(e.message.toString()))
        }
    }


    /**
     * 递归删除文件夹下所有文件
     * @param file
     */
    private fun deleteFile(file: File?) {
        // Works depth-first, removing children before their directory, because File.delete fails
        // on a non-empty directory; a null or missing file is ignored.
        file?.let {fileAssign->
            if (fileAssign.exists()) {
                if (fileAssign.isDirectory) {
                    val files = file.listFiles()
                    if (files == null || files.isEmpty()) {
                        file.delete()
                    } else {
                        file.listFiles()?.forEach {
                            deleteFile(it)
                        }
                        file.delete()
                    }
                }
                if (file.isFile) {
                    file.delete()
                }
            }
        }
    }
}
