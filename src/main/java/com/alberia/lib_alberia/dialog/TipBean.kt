/*
 * Holds a tip's title, content and type; each defaults to an empty string.
 */
package com.alberia.lib_alberia.dialog

data class TipBean(
    val title:String = "",
    val content:String = "",
    val type:String = "",
)
