/*
 * String constants naming item click kinds; each value equals its constant's name.
 */
package com.alberia.lib_alberia.enums

object ItemClickTypeEnums {
    const val JOB_POSITION_ITEM_CLICK = "JOB_POSITION_ITEM_CLICK"
    const val JOB_POSITION_ITEM_MORE_CLICK = "JOB_POSITION_ITEM_MORE_CLICK"
    const val LESSON_ORDER_ITEM_CLICK = "LESSON_ORDER_ITEM_CLICK"
}
