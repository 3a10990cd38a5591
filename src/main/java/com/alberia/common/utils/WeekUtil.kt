/*
 * Turns a day number into the given prefix plus a Chinese day character.
 */
package com.alberia.common.utils

object WeekUtil {
    fun numberToString(num: Int, prefix: String = "周"): String {
        return when (num) {
            1 -> "${prefix}一"
            2 -> "${prefix}二"
            3 -> "${prefix}三"
            4 -> "${prefix}四"
            5 -> "${prefix}五"
            6 -> "${prefix}六"
            // 7, 0 and -1 all give the same suffix, so numberToString(0) equals numberToString(7);
            // any other unlisted number returns "" without the prefix.
            7, 0, -1 -> "${prefix}日"
            else -> ""
        }
    }
}
