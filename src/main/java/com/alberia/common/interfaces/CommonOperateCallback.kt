/*
 * Reports success or failure, each with an optional payload that defaults to null.
 */
package com.alberia.common.interfaces

interface CommonOperateCallback {
    fun onSuccess(success: Any? = null)
    fun onError(error: Any? = null)
}
