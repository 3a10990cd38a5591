package com.alberia.lib_alberia.customview

/**
 * 用于动态昵称数据类
 */
data class NikeName(var name: String, var isCheck: Boolean)
