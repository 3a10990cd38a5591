/*
 * Formats a province, city and district into one display string, dropping placeholder city names
 * and joining the non-empty parts with an optional separator.
 */
package com.alberia.lib_alberia.utils

import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull

object AddressUtil {

    fun replaceSurplusPart(name: String?): String {
        val replace = arrayOf("北京城区", "天津城区", "上海城区", "重庆城区", "重庆郊县")
        // Null or a listed placeholder name gives an empty string, which the caller treats as no
        // city.
        return if (replace.contains(name) || name == null) "" else "$name"
    }

    /**
     * 格式化成显示地址信息
     * province 省
     * city 市
     * county 区
     */
    fun formatAddressShowValue(province: String?, city: String?, county: String?, splitChar: String = ""): String {
        val cityName = replaceSurplusPart(city)
        val result = StringBuilder(replaceNull(province))
        // The separator goes only between non-empty parts: ("北京市", "北京城区", "朝阳区", "-") gives
        // "北京市-朝阳区".
        if (isNotNullOrEmpty(cityName)) {
            if (isNotNullOrEmpty(result)) {
                result.append(splitChar)
            }
            result.append(cityName)
        }
        if (isNotNullOrEmpty(county)) {
            if (isNotNullOrEmpty(result)) {
                result.append(splitChar)
            }
            result.append(county)
        }
        return result.toString()
    }
}
