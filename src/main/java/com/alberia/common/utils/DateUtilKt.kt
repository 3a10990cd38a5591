/*
 * Turns a nullable Date into a default-zone Calendar at the same instant; null stays null.
 */
@file:JvmName("DateUtilKt")

package com.alberia.common.utils

import java.util.Calendar
import java.util.Date

/* Date -> Calendar */
fun Date?.toCalendar(): Calendar? {
    if (this == null) {
        return null
    }
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    return calendar
}
