/*
 * Holds the same weekday-slot choice as FollowStudyTime, but stores the flags as the strings "0"
 * and "1", defaults weekDay to "1", and is only Serializable. selectedShowText exposes the same
 * text as getSelectedShowText.
 */
package com.alberia.lib_alberia.entity

import com.alberia.common.utils.WeekUtil
import java.io.Serializable

data class FollowUpStudyTime(
    var afternoon: String = "0",
    var evening: String = "0",
    var morning: String = "0",
    var weekDay: String = "1"
): Serializable {
    /**
     * Without the JvmName, this property's getter would clash on the JVM with the
     * getSelectedShowText method below.
     */
    @get:JvmName("selectedShowTextOf") val selectedShowText get() = getSelectedShowText()
    fun getSelectedShowText(): String {
        var selectedText = ""

        if (morning == "1") {
            selectedText += ""
        }
        if (afternoon == "1") {
            selectedText += ""
        }
        if (evening == "1") {
            selectedText += ""
        }

        if (selectedText.isNotEmpty()) {
            // If weekDay is not a decimal integer, toInt throws NumberFormatException. Unlike
            // FollowStudyTime, this version has no all-three branch and does no trimming.
            selectedText = WeekUtil.numberToString(weekDay.toInt()) + selectedText
        }

        return selectedText
    }
}
