/*
 * Turns job and lesson reward values into range labels. Job values of 1000 or more become whole
 * thousands with a k suffix, and 9 maps to 面议 for both kinds. When either end is null and the
 * first check passes, the range falls back to a 面议 label.
 */
package com.alberia.lib_alberia.utils

import com.alberia.common.extensions.replaceNull

object FormatRewardValueUtil {
    /**
     * 职位奖励区间拼接
     *
     * @param start 开始label
     * @param end   截至label
     * @return "1k-3k" or "面议"
     */
    fun getJobFormatRewardRange(start: Int?, end: Int?): String {

        // Returns an empty string when neither value is positive after replaceNull.
        if (replaceNull(start) <= 0 && replaceNull(end) <= 0) {
            return ""
        }

        val fomartReward = if (start != null && end != null) {
            val startReward = getFormatRewardItem(start).replace("k", "")
            val endReward = getFormatRewardItem(end).let { if (it.endsWith("k") || it.endsWith("K")) it else "${it}k" }
            // For 1000 and 3000 the items are "1k" and "3k", giving "1-3k"; 500 and 3000 give
            // "500-3k"; equal values such as 2000 and 2000 give "2k".
            if (start == end) startReward + "k" else "$startReward-$endReward"
        } else {
            "面议"
        }
        return fomartReward
    }

    fun getFormatRewardItem(value: Int): String {
        var fomartReward = ""
        if (value == 9) {
            fomartReward = "面议"
        } else if (value >= 1000) {
            // Integer division drops the remainder, so 1500 gives "1k".
            fomartReward = "${value / 1000}k"
        } else {
            fomartReward = value.toString()
        }
        return fomartReward
    }

    /**
     * 课程奖励区间拼接
     *
     * @param start 开始label
     * @param end   截至label
     * @return "1-3元" or "[面议]"
     */
    fun getLessonFormatRewardRange(start: Int?, end: Int?): String {
        if (replaceNull(start) <= 0 && replaceNull(end) <= 0) {
            return ""
        }

        var fomartReward = ""
        if (start != null && end != null) {
            val startReward = getFormatLessonRewardItem(start).replace("元","")
            val endReward = getFormatLessonRewardItem(end).let { if (it.endsWith("元") || it.endsWith("元")) it else "${it}元" }
            // Lesson values are used as they are, so 1 and 3 give "1-3元", and 5000 and 5000 give
            // "5000元".
            fomartReward = if (start == end) startReward + "元" else "$startReward-$endReward"
        } else {
            fomartReward = "[面议]"
        }
        return fomartReward
    }

    /**
     * 课程奖励格式化
     *
     * @param value 5000
     * @return "5000" or "面议"
     */
    fun getFormatLessonRewardItem(value: Int): String {
        var fomartReward = ""
        if (value == 9) {
            fomartReward = "面议"
        } else {
            fomartReward = value.toString()
        }
        return fomartReward
    }
}
