package com.alberia.lib_alberia.mvp.v

import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity

interface NormalViewInterface<T> {
    fun onSuccess(data: T? = null, type: String = "")

    fun onError(error: String = "", type: String = "")

    /**
     * Has an empty default body, so implementers override it only when they need the full error
     * entity.
     */
    fun onError(error: BaseHttpEntity<T>? = null, type: String) {}
}
