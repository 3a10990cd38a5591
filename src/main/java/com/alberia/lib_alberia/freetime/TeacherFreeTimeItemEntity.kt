/*
 * Holds one free-time slot: an id, begin and end time text, the calendars of a grid cell and a
 * selection flag. The helpers split beginTime at spaces and dashes to extract its date parts.
 */
package com.alberia.lib_alberia.freetime

import com.alberia.common.utils.DateUtil
import java.util.Calendar

class TeacherFreeTimeItemEntity(var id: Int? = null,
                                var beginTime: String? = null,
                                var endTime: String? = null,
                                var itemStartCalendar: Calendar? = null,
                                var itemEndCalendar: Calendar? = null,
) {
    var isSelected: Boolean = false

    /**
     * Compares the text before the first space of both beginTimes, and returns false when either
     * one is null or has no space.
     */
    fun compareOtherFreeTimeIsOneDay(lastFreeTimeItem: TeacherFreeTimeItemEntity): Boolean {
        val currentDay = if (beginTime?.contains(" ") == true) beginTime!!.split(" ")[0] else return false
        val lastDay = if (lastFreeTimeItem.beginTime?.contains(" ") == true) lastFreeTimeItem.beginTime!!.split(" ")[0] else return false
        return currentDay == lastDay
    }

    /**
     * Returns the third dash-separated piece of the date part, or an empty string when there is no
     * space, no dash or fewer than three pieces.
     */
    fun getDayOfMonth(): String {
        return if (beginTime?.contains(" ") == true) {
            val arr = beginTime!!.split(" ")
            if (arr.isNotEmpty() && arr[0].contains("-")) {
                val dateParts = arr[0].split("-")
                if (dateParts.size > 2) dateParts[2] else ""
            } else ""
        } else ""
    }

    fun getYearMonthDay(): String {
        return if (beginTime?.contains(" ") == true) {
            val arr = beginTime!!.split(" ")
            if (arr.isNotEmpty() && arr[0].contains("-")) {
                arr[0]
            } else ""
        } else ""
    }

    /**
     * Formats begin and end as HH:mm through DateUtil and joins them with a hyphen.
     */
    fun getHourAndMinute(): String {
        return "${DateUtil.getDateString_HHmm(DateUtil.fromStrToDate(beginTime))}-${DateUtil.getDateString_HHmm(DateUtil.fromStrToDate(endTime))}"
    }
}
