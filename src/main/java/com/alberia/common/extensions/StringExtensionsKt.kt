/*
 * Null-tolerant String helpers for digit checks and parsing, guarded substrings, suffix stripping
 * and a JSON shape test.
 */
package com.alberia.common.extensions

import android.text.TextUtils

/**
 * Needs one or more ASCII digits: "-5", "" and "1.0" give false.
 */
fun String?.isIntNumber(): Boolean {
    if (this == null)
        return false
    return "[0-9]+".toRegex().matches(this)
}

/**
 * "99999999999" passes the digit check but overflows Int, so toIntOrNull gives null and
 * replaceNull gets the default.
 */
fun String?.toIntValue(defalutValue: Int = 0): Int {
    return if (this.isIntNumber())
        this?.toIntOrNull().replaceNull(defalutValue)
    else
        defalutValue
}

/**
 * "abcdef".subString2(0, 10) returns the whole string, since 10 exceeds the length.
 */
fun String?.subString2(startIndex: Int, endIndex: Int): String? {
    if (this.isNullOrEmpty())
        return this
    if (startIndex < 0)
        return this
    if (this.length < endIndex) {
        return this
    }
    val str = this.substring(startIndex, endIndex)
    return str
}

/**
 * "photo.v2.jpg" becomes "photo.v2"; ".gitignore" becomes "".
 */
fun String?.rmLastFileSuffix():String?{
    var ret:String? = this
    if (this.isNotNullOrEmpty()){
        val dotIndex = this!!.lastIndexOf(".")
        // without a dot there is no suffix to strip
        if (dotIndex >= 0) {
            ret = this.subString2(0, dotIndex)
        }
    }
    return ret
}

/**
 * The total length stays endIndex: "abcdefgh".subString2(0, 6, "...") gives "abc...".
 */
fun String?.subString2(startIndex: Int, endIndex: Int, endStr: String): String? {
    if (this.isNullOrEmpty())
        return this
    if (startIndex < 0)
        return this
    if (this.length < endIndex) {
        return this
    }
    val str = this.substring(startIndex, (endIndex - endStr.length).coerceAtLeast(startIndex))
    return str + endStr
}

/**
 * Trims characters up to space, then checks only the outer braces or brackets: "  {x} " is true
 * without parsing.
 */
fun String?.isJsonType(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    if (!TextUtils.isEmpty(this)) {
        var str = this
        //判断头尾去空格字符
        var first = 0
        var end = str.length - 1
        var flag = false
        while (first <= end) {
            val c = str[if (!flag) first else end]
            if (!flag) {
                if (c <= ' ') {
                    first++
                } else {
                    flag = true
                }
            } else {
                if (c <= ' ') {
                    end--
                } else {
                    break
                }
            }
        }
        str = str.subSequence(first, end + 1).toString()
        if (str.startsWith("{") && str.endsWith("}") || str.startsWith("[") && str.endsWith("]")) {
            return true
        }
    }
    return false
}
