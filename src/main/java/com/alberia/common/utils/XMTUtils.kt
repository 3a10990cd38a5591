/*
 * Stateless helpers built on blankj TimeUtils: reformatting time strings, whole days until a time,
 * order-insensitive list comparison and an ID-number shape check.
 */
package com.alberia.common.utils

import com.blankj.utilcode.util.TimeUtils
import java.util.Date

object XMTUtils {
    /**
     * 时间格式转换
     */
    fun string2string(time: String?, fromFormat: String = "yyyy-dd", toFormat: String = "yyyy.dd"): String {
        if (time.isNullOrEmpty()) return ""
        // A value with exactly one dash gets "-01" appended before it is parsed with fromFormat.
        val pageTime: String = if (time.split("-").size == 2) {
            "${time}-01"
        } else {
            time
        }
        TimeUtils.date2String(TimeUtils.string2Date(pageTime, fromFormat), toFormat).apply {
            return this
        }
    }

    /**
     * 计算时间差
     */
    fun getIntervalDay(time: String?): String {
        if (time.isNullOrEmpty()) {
            throw NullPointerException("时间不能为空")
        }
        val nowDate = Date()
        // Whole days from now, truncated toward zero: a start 36 hours ahead gives 36/24 = 1, and
        // one 12 hours past gives 0.
        val starTime = TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm")
        val intervalTime = starTime - nowDate.time
        val intervalDay = intervalTime / (1000 * 60 * 60 * 24)
        return intervalDay.toString()
    }

    /**
     * 判断两个 List<String>是否相同
     */

    fun isEqual(oldList: ArrayList<String>, newList: ArrayList<String>): Boolean {
        // Either list being empty returns false, even when both are empty.
        if (oldList.isNullOrEmpty() || newList.isNullOrEmpty()) {
            return false
        } else {
            if (newList.size != oldList.size) {
                return false
            } else {
                // Each old element only has to appear somewhere in newList and matches are not
                // used up, so with equal sizes ["a","a"] and ["a","b"] compare equal; the scan is
                // quadratic.
                oldList.forEach { old ->
                    var isContain = false
                    newList.forEach { new ->
                        if (old == new) {
                            isContain = true
                        }
                    }
                    if (!isContain) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * 判断两个 List<T>是否相同
     */

    fun <T> isEqual(oldList: ArrayList<T>, newList: ArrayList<T>, callBack: (T, T) -> Boolean): Boolean {
        if (oldList.isNullOrEmpty() || newList.isNullOrEmpty()) {
            return false
        } else {
            if (newList.size != oldList.size) {
                return false
            } else {
                // Same containment rule as the String version, with callBack deciding whether two
                // elements match.
                oldList.forEach { old ->
                    var isContain = false
                    newList.forEach { new ->
                        if (callBack(old, new)) {
                            isContain = true
                        }
                    }
                    if (!isContain) {
                        return false
                    }
                }
            }
        }
        return true
    }

    fun isIDNumber(id: String?): Boolean {
        return if (!id.isNullOrEmpty()) {
            // Accepts an 18-character form (six digits starting 1-9, a year starting 18, 19 or 20,
            // month, day, three digits, then a digit or X/x) or a 15-digit form with a two-digit
            // year; only the shape is matched.
            val regex = ("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)").toRegex()
            id.matches(regex)
        } else {
            false
        }
    }
}
