/*
 * Integer codes for the unchecked (0) and checked (1) states of an item.
 */
package com.alberia.lib_alberia.entity

object CheckState {
    //未选择
    const val CHECK_UN = 0
    //选中
    const val CHECK_ED = 1
}
