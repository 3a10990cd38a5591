/*
 * Pairs a non-null integer id with a mutable string value.
 */
package com.alberia.lib_alberia.entity.common

data class NormalIdAndValueEntity(
    var id: Int,
    var value: String,
)
