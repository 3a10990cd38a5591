package com.alberia.lib_alberia.mvp.m.entity

/**
 * @description: 数据库返回数据封装
 **/
data class BaseDatabaseEntity<T> (
    var success: Boolean,
    var code: Int,
    var msg: String,
    var data: T
)
