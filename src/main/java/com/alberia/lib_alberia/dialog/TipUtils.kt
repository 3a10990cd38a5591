/*
 * Tracks in the "TIPS" shared preferences whether a tip keyed by one of these constants has
 * already been shown today.
 */
package com.alberia.lib_alberia.dialog

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils

object TipUtils {
    const val ORG_INFO = ""
    const val TEACHER_WANT = "TEACHER_WANT"
    const val TEACHER_POS_INFO = "TEACHER_POS_INFO"
    const val TEACHER_LESS_INFO = "TEACHER_LESS_INFO"
    const val TEACHER_POS_AUTH = "TEACHER_POS_AUTH"
    const val TEACHER_LESS_AUTH = "TEACHER_LESS_AUTH"
    const val ORG_ORG_INFO = "ORG_ORG_INFO"
    const val ORG_PERSON_INFO = "ORG_PERSON_INFO"
    const val ORG_AUTH = "ORG_AUTH"
    const val ORG_LESSON_PUB = "ORG_LESSON_PUB"
    const val ORG_LESSON_AUTH = "ORG_LESSON_AUTH"
    const val ORG_POS_PUB = "ORG_POS_PUB"
    const val ORG_POS_AUTH = "ORG_POS_AUTH"
    /**
     * Compares today's yyyyMMdd integer with the stored value, using 0 if none. When today is
     * later it stores today and returns true, so repeat calls on the same day return false.
     */
    fun isOutOfDay(key: String): Boolean {
        val time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd")).toInt()
        val bool =  time - SPUtils.getInstance("TIPS").getInt(key, 0) > 0
        if (bool) {
            SPUtils.getInstance("TIPS").put(key, time)
        }
        return bool
    }

}
