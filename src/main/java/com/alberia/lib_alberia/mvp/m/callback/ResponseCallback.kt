package com.alberia.lib_alberia.mvp.m.callback

import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity

interface ResponseCallback<T> {
    fun onSuccess(entity: T)

    /**
     * By default, wraps the failure as an unsuccessful entity with code 1002 and the throwable's
     * message, or an empty string.
     */
    fun onFailure(e: Throwable? = null) {
        onFailureWithData(e = BaseHttpEntity<T>(
            successful = false,
            code = 1002,
            message = e?.message ?: "",
            moreMsg = "",
            data = Any() as T
        ))
    }

    fun onFailureWithData(e: BaseHttpEntity<T>? = null){
    }
}
