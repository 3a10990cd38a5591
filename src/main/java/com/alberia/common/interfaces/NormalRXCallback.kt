/*
 * Result callback with optional data and a string type tag that defaults to empty, such as
 * "get_size" or "clear_cache".
 */
package com.alberia.common.interfaces

interface NormalRXCallback<in T> {
    fun rxCallback(data: T? = null, type: String = "")
}
