/*
 * Stores the province, city and district codes and names of a teachable area, and joins the names
 * into one hyphenated label.
 */
package com.alberia.lib_alberia.mvp.m.entity.userinfo

/**
 * 可代课区域
 */
data class CanTeachAreaItemEntity constructor
/**
 * 省code 省name 市code 市name 区code 区name
 */
    (
    var areaCode: String? = "",
    var cityName: String? = "",
    var areaName: String? = "",
    var provinceCode: String? = "",
    var cityCode: String? = "",
    var provinceName: String? = ""
) {
    // Null or empty city and district names are skipped, so province "A", city "B" and area ""
    // give "A-B"; a null provinceName appears as the text null.
    fun getCanTeachAreaValue(): String =
        provinceName + (if (cityName.isNullOrEmpty()) "" else "-$cityName") + if (areaName.isNullOrEmpty()) "" else "-$areaName"
}
