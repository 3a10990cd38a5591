/*
 * Pairs a dictionary education item with an integer education type.
 */
package com.alberia.lib_alberia.entity

data class EduEntity(
    var edu:DicItemEntity? = null,
    var eduType:Int? = 0
)
