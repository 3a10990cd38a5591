/*
 * Holds a keyed, typed string value with an integer check state, defaulting to zero.
 */
package com.alberia.lib_alberia.entity

data class Tree3(
    var id: Int? = null, var key: String? = null, var type: String? = null,
    var value: String? = null, var checkState: Int = 0,
)
