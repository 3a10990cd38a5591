/*
 * Base for wheel-picker items. Subclasses supply the id, label, key and type, and `childList` can
 * hold a further level of items. `selected` reads and writes `isSelected` under a JVM name.
 */
package com.alberia.lib_alberia.entity

abstract class BaseWheelTipItemEntity() {
    abstract val ID: Int
    abstract val showName: String
    abstract val showKey: String
    abstract val showType: String
    var columnIndex = -1
    var isSelected = false
    @get:JvmName("selectedOf") @set:JvmName("selectedOf") var selected: Boolean get() = isSelected; set(value) { isSelected = value }
    var childList: ArrayList<BaseWheelTipItemEntity>? = null
}
