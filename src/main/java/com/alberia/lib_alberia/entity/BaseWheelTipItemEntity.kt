package com.alberia.lib_alberia.entity

abstract class BaseWheelTipItemEntity() {
    abstract val ID: Int
    abstract val showName: String
    abstract val showKey: String
    abstract val showType: String
    /**
     * Stays -1 until a column index is assigned.
     */
    var columnIndex = -1
    var isSelected = false
    @set:JvmName("selectedOf") var selected by this::isSelected
    var childList: ArrayList<BaseWheelTipItemEntity>? = null
}
