package com.alberia.lib_alberia.mvp.m.entity

/**
 * @description: 请求后数据解析
 **/
data class BaseHttpEntity<T> (
    var success: Boolean,
    var code: Int,
    var msg: String,
    var retTime: String,
    var data: T?
)
