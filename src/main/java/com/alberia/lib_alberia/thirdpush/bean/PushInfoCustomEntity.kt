/*
 * Holds an Int from value and an optional untyped info payload that defaults to null.
 */
package com.alberia.lib_alberia.thirdpush.bean

data class PushInfoCustomEntity(
        val from: Int,
        val info: Any? = null
)
