/*
 * Formats Dates to strings, parses strings back to Dates and turns a millisecond duration into
 * hh:mm:ss text. Every format and parse call builds a new SimpleDateFormat with Locale.CHINA, so
 * no formatter is shared between threads. A null date gives an empty string.
 */
package com.alberia.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间工具类
 */
object DateUtil {

    /**
     * 时间转字符串
     * 时间类转字符串或得时间日期格式的日期
     */
    fun getDateString(date: Date?, field: String = "yyyy-MM-dd HH:mm:ss"): String {
        return if (date == null) "" else SimpleDateFormat(field, Locale.CHINA).format(date) ?: ""
    }

    /**
     * 时间转字符串
     * yyyy-MM-dd HH:mm
     */
    fun getDateString_yyyyMMddHHmm(date: Date?): String {
        return if (date == null) "" else SimpleDateFormat(
            "yyyy-MM-dd HH:mm",
            Locale.CHINA
        ).format(date)
            ?: ""
    }

    /**
     * 时间转字符串
     * yyyy-MM-dd
     */
    fun getDateString_yyyyMMdd(date: Date?): String {
        return if (date == null) "" else SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.CHINA
        ).format(date)
            ?: ""
    }

    /**
     * 时间转字符串
     * HH:mm
     */
    fun getDateString_HHmm(date: Date?): String {
        return if (date == null) "" else SimpleDateFormat(
            "HH:mm",
            Locale.CHINA
        ).format(date)
            ?: ""
    }

    /**
     * 根据指定时间格式把时间字符串转换成时间
     */
    fun fromStrToDate(value: String?, field: String = "yyyy-MM-dd HH:mm:ss"): Date? {
        return value?.let {
            try {
                return SimpleDateFormat(field, Locale.CHINA).parse(it)
            } catch (e: Exception) {
                // An unparsable string yields null, as does null input.
                return null
            }
        }
    }

    /**
     * 毫秒转时间
     */
    fun getHour(dur: Long?): String {
        dur?.let {
            // Example for 3723000 ms: hour is 1, minuter starts at 62 total minutes and second at
            // 3723 total seconds. The branch below subtracts the whole hours, giving minuter 2 and
            // second 3, which prints 01:02:03.
            var hour = (it / 1000) / 60 / 60
            var minuter = (it / 1000) / 60
            var second = (it / 1000)

            // Hours are not capped, so durations of 100 hours or more print three or more hour
            // digits; a null duration skips to the empty string.
            if (hour != 0L) {//有小时
                minuter = (it - 3600 * 1000 * hour) / 60 / 1000
                second = (it - 3600 * 1000 * hour - 60 * 1000 * minuter) / 1000
            } else if (minuter != 0L) {
                second = (it - 60 * 1000 * minuter) / 1000
            }
            return converTime(hour.toString()) + ":" + converTime(minuter.toString()) + ":" + converTime(
                second.toString()
            )
        }
        return ""
    }

    /**
     * 将时间字符串"0"转换为00,"1"转换为01
     */
    private fun converTime(time: String): String {
        // Left-pads single-digit values to two characters, so "7" becomes "07"; longer strings
        // pass through unchanged.
        return if (time == "0") {
            "00"
        } else if (time.length  == 1) {
            "0$time"
        } else time
    }
}
