package com.alberia.lib_alberia.entity

//地区选择实体类
data class AreaItems(
    var areaCode: String? = null,
    var areaName: String? = null,
    var cityCode: String? = null,
    var cityName: String? = null,
    var provinceCode: String? = null,
    var provinceName: String? = null
)
