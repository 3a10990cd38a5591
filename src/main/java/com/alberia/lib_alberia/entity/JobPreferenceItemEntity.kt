package com.alberia.lib_alberia.entity

/**
 * 求职偏好实体类
 */
data class JobPreferenceItemEntity(
    var id: Int = -1,
    var preference: String = ""
) {
    // 是否被选中
    var isSelected = false
}
