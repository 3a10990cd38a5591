/*
 * Three parameterless upload callbacks; progress and failure pass no amount or cause.
 */
package com.alberia.lib_oss

interface UploadListener {

    fun uploadSuccess()

    fun uploadFailure()

    fun uploadProgress()
}
