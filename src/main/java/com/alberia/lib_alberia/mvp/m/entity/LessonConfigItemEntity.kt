/*
 * Adapts a lesson config entry to BaseWheelTipItemEntity, showing nullable value, key and type as
 * non-null strings that fall back to empty.
 */
package com.alberia.lib_alberia.mvp.m.entity

import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity

/**
 * @description: 课程配置表子项
 **/
data class LessonConfigItemEntity (
    var value: String?,
    var key: String?,
    var type: String?,
    var lessonList: ArrayList<CommonConfigItemEntity>?
): BaseWheelTipItemEntity() {

    override val showName: String get() {
        return value ?: ""
    }

    override val showKey: String get() {
        return key ?: ""
    }

    override val showType: String get() {
        return type ?: ""
    }

    /**
     * Every entry reports ID 0, so ID cannot tell entries apart.
     */
    override val ID: Int get() {
        return 0
    }
}
