package com.alberia.lib_alberia.mvp.m.entity

import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity

/**
 * @description: 职务配置表子项
 **/
data class JobPositionConfigItemEntity (
    var value: String?,
    var key: String?,
    var type: String?,
    var teacherList: ArrayList<CommonConfigItemEntity>?,
): BaseWheelTipItemEntity() {

    /**
     * Null value or key is shown as an empty string, so the wheel never receives null.
     */
    override fun getShowName(): String {
        return value ?: ""
    }

    override fun getShowKey(): String {
        return key ?: ""
    }

    override fun getShowType(): String {
        return key ?: ""
    }

    override fun getID(): Int {
        return 0
    }
}
