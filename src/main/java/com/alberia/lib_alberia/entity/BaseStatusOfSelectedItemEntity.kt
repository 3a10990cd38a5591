package com.alberia.lib_alberia.entity

/**
 * 带选中状态的Item基类
 */
abstract class BaseStatusOfSelectedItemEntity {
    //初始化 标识是否被选中的Flag
    var isSelected = false
}
