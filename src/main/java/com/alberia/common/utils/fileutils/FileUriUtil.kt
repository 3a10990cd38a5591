/*
 * Resolves a uri to a file path by asking the providing app for its data column. A file uri gives
 * its own path. A document uri is handled by its authority: external storage ids are joined to a
 * storage folder, download ids and media ids are turned into content uris and queried, and any
 * other authority gives null. Any other content uri is queried directly. Every miss or failure
 * comes back as null, so callers must have another way to read the uri, as FileChooseUtil does by
 * copying the stream.
 */
package com.alberia.common.utils.fileutils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object FileUriUtil {

    /**
     * The file path behind a file:// or content:// uri (media, downloads and external storage
     * documents included); null when the provider does not expose one.
     */
    fun getRealPathFromUri(context: Context, uri: Uri?): String? {
        // A null uri has no path.
        uri ?: return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // For example, the id "primary:Download/cv.pdf" splits into "primary" and
            // "Download/cv.pdf". "primary" maps to the external storage directory; any other
            // volume name maps to /storage/<volume>.
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":")
            return when (uri.authority) {
                "com.android.externalstorage.documents" ->
                    if (split.size > 1) (if ("primary".equals(split[0], true)) Environment.getExternalStorageDirectory().toString() else "/storage/" + split[0]) + "/" + split[1] else null
                "com.android.providers.downloads.documents" -> docId.toLongOrNull()?.let {
                    // A numeric download id is looked up in the public downloads table. If the id
                    // is not a number, or the lookup finds nothing, an id like "raw:/path/x.pdf"
                    // gives the text after "raw:".
                    getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it), null, null)
                } ?: if (split.size > 1 && split[0] == "raw") split[1] else null
                "com.android.providers.media.documents" -> {
                    // An id like "image:42" picks the images table and queries row _id = 42. Ids
                    // of other types use the general files table.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    getDataColumn(context, contentUri, "_id=?", arrayOf(split.getOrElse(1) { "" }))
                }
                else -> null
            }
        }
        // A plain content uri that is not a document is queried as it is. Any other scheme gives
        // null.
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) getDataColumn(context, uri, null, null) else null
    }

    private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        return try {
            // Any exception from the query is turned into null, so a provider that refuses the
            // query does not crash the caller.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                // Only the first row is read. A missing data column or an empty cursor gives null.
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
