/*
 * Holds two key, type, value string triples, all defaulting to empty.
 */
package com.alberia.lib_alberia.customview

data class Tree2Alls(
    var key: String? = "",
    var type: String? = "",
    var value: String? = "",
    var typeKey: String? = "",
    var typeType: String? = "",
    var typeValue: String? = "")
