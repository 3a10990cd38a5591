/*
 * Callback pair reporting a request's success data or error message, each tagged by a type string.
 */
package com.alberia.lib_alberia.mvp.v

interface NormalViewInterface<T> : NormalViewErrorInterface<T> {
    fun onSuccess(data: T? = null, type: String = "")

    fun onError(error: String = "", type: String = "")
}
