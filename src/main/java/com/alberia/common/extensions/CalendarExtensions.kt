/*
 * Extension functions that shift a Calendar by days, weeks or months and zero its time fields.
 * They change the receiver in place and return it, so calls can be chained. The day-difference and
 * week/month helpers rely on the same midnight truncation.
 */
package com.alberia.common.extensions

import com.alberia.common.utils.DateUtil
import java.util.Calendar

/**
 * Sets both hour fields to zero and then unsets the smaller fields, so the result is midnight of
 * the same date.
 */
fun Calendar.clearHourLevel(): Calendar {
    set(Calendar.HOUR, 0)
    set(Calendar.HOUR_OF_DAY, 0)

    return clears(
        intArrayOf(
            Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND
        )
    )
}

fun Calendar.clearMinuteLevel(): Calendar {
    return clears(
        intArrayOf(
            Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND
        )
    )
}

fun Calendar.clears(array: IntArray): Calendar {
    for (id in array) {
        clear(id)
    }
    return this
}

infix fun Calendar.getDiffDayOfOtherCalendar(otherCalendar: Calendar): Int {
    // Truncates both calendars in place, then uses integer division to get whole days, e.g.
    // 172,800,000 ms apart gives 2.
    return ((clearHourLevel().timeInMillis - otherCalendar.clearHourLevel().timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
}

fun Calendar.toNextDayOfMonth(dayNum: Int = 0): Calendar {
    if (dayNum != 0) {
        add(Calendar.DATE, dayNum)
    }

    return this
}

fun Calendar.toMondayCalendar(): Calendar {
    val dayOfWeek = get(Calendar.DAY_OF_WEEK)
    if (dayOfWeek == Calendar.SUNDAY) {
        add(Calendar.DATE, -6)
    } else {
        // SUNDAY is 1 and MONDAY is 2, so a Wednesday (4) moves by -2 days; a Sunday goes back six
        // days to the Monday before it.
        add(Calendar.DATE, 2 - dayOfWeek)
    }

    return this
}

fun Calendar.getNowDateCalendar(): Calendar {
    return clearHourLevel()
}

fun Calendar.getNextMonthDateCalendar(nextNum: Int): Calendar {
    if (nextNum != 0) {
        add(Calendar.MONTH, nextNum)
    }

    return clearHourLevel()
}

fun Calendar.toNextWeekDateCalendar(nextNum: Int): Calendar {
    if (nextNum != 0) {
        add(Calendar.WEEK_OF_YEAR, nextNum)
    }

    return clearHourLevel()
}

fun Calendar.getFormatDateString(format: String = "yyyy-MM-dd"): String {
    return DateUtil.getDateString(time, format)
}
