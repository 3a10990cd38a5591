/*
 * Holds two mutable, nullable DicItemEntity values that default to null.
 */
package com.alberia.lib_alberia.customview

import com.alberia.lib_alberia.entity.DicItemEntity

data class Tree2All(
    var dic1: DicItemEntity? = null,
    var dic2: DicItemEntity? = null,
    )
