package com.alberia.lib_alberia.mvp.m.entity

/**
 * @description: 共用配置表子项
 **/
data class CommonConfigItemEntity (
    var value: String?,
    var key: String?,
    var type: String?
)
