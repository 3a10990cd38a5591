/*
 * Measures bytes from a path, a folder tree or a content uri, and converts them through
 * formetFileSize to the unit that sizeType picks. FormetFileSize instead chooses the unit itself
 * and returns text.
 */
package com.alberia.common.utils.fileutils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.text.DecimalFormat

/**
 * Sizes of files, folders and picked uris. sizeType: 1 = B, 2 = KB, 3 = MB, 4 = GB.
 */
object FileSizeUtil {
    const val SIZETYPE_B = 1
    const val SIZETYPE_KB = 2
    const val SIZETYPE_MB = 3
    const val SIZETYPE_GB = 4

    /**
     * Size of the file or of everything under the folder; a missing path gives 0.
     */
    fun getFileOrFilesSize(filePath: String?, sizeType: Int): Double {
        // A null path gives 0.0; a path that does not exist has length 0, so it also gives 0.0.
        val file = File(filePath ?: return 0.0)
        val blockSize = if (file.isDirectory) getFileSizes(file) else file.length()
        return formetFileSize(blockSize, sizeType)
    }

    /**
     * Size of the content behind uri, from its SIZE column, else by reading the stream.
     */
    fun getFileSizeByUri(contentResolver: ContentResolver, uri: Uri, sizeType: Int): Double {
        // -1 means unknown, so a reported size of 0 is kept and not recounted.
        var size = -1L
        contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
            val index = it.getColumnIndex(OpenableColumns.SIZE)
            if (index >= 0 && it.moveToFirst() && !it.isNull(index)) size = it.getLong(index)
        }
        if (size < 0) {
            // Counts the bytes by reading the whole stream; a null stream gives 0.
            size = contentResolver.openInputStream(uri)?.use { input ->
                var total = 0L
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    total += read
                }
                total
            } ?: 0L
        }
        return formetFileSize(size, sizeType)
    }

    private fun getFileSizes(dir: File): Long {
        var size = 0L
        // listFiles returns null for an unreadable folder, which then counts as 0; subfolders are
        // summed recursively.
        dir.listFiles()?.forEach {
            size += if (it.isDirectory) getFileSizes(it) else it.length()
        }
        return size
    }

    /**
     * Readable size, e.g. 1536 gives "1.50KB" and 0 gives "0B".
     */
    fun FormetFileSize(fileS: Long): String {
        // The pattern keeps two decimals and may drop a zero integer part: 1536 gives 1.50KB, and
        // 512 gives 512.00B.
        val df = DecimalFormat("#.00")
        return when {
            fileS == 0L -> "0B"
            fileS < 1024 -> df.format(fileS.toDouble()) + "B"
            fileS < 1048576 -> df.format(fileS.toDouble() / 1024) + "KB"
            fileS < 1073741824 -> df.format(fileS.toDouble() / 1048576) + "MB"
            else -> df.format(fileS.toDouble() / 1073741824) + "GB"
        }
    }

    /**
     * For example, 1536 with SIZETYPE_KB gives 1.5; an unknown sizeType gives 0.0.
     */
    private fun formetFileSize(fileS: Long, sizeType: Int): Double = when (sizeType) {
        SIZETYPE_B -> fileS.toDouble()
        SIZETYPE_KB -> fileS.toDouble() / 1024
        SIZETYPE_MB -> fileS.toDouble() / 1048576
        SIZETYPE_GB -> fileS.toDouble() / 1073741824
        else -> 0.0
    }
}
