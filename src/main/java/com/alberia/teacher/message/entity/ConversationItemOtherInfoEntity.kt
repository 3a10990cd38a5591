/*
 * Carries extra details of a conversation item and formats its pay as bracketed text, choosing the
 * formatter by job type and adding lesson length.
 */
package com.alberia.teacher.message.entity

import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.utils.FormatRewardValueUtil

data class ConversationItemOtherInfoEntity(
    val chatId: String? = null,
    val courseLessonTime: Int? = null,
    val duties: String? = null,
    val incomeEnd: Int? = null,
    val incomeStart: Int? = null,
    val title: String? = null,

    val organId: Int? = null,
    // 职位类型
    val jobType: Int = -1,
    // 职位id
    val jobId: Int = -1
) {

    /**
     * 获取工作薪资或课时费用
     *
     * @return 返回信息以"["开头，以"]"结尾
     */
    val jobRewardValue: String get() {
        // jobType 1 uses the lesson formatter; any other value, including the default -1, uses the
        // job formatter.
        var salaryOrFee = if (jobType == 1) {
            FormatRewardValueUtil.getLessonFormatRewardRange(incomeStart, incomeEnd)
        } else {
            FormatRewardValueUtil.getJobFormatRewardRange(incomeStart, incomeEnd)
        }
        when {
            salaryOrFee.isNotEmpty() -> {
                // If the formatter returns "100-200" and courseLessonTime is 45, the result is
                // "[100-200/45分钟]"; a non-positive length adds nothing.
                if ((courseLessonTime.replaceNull() > 0)) {
                    salaryOrFee = "$salaryOrFee/${courseLessonTime}分钟"
                }
                salaryOrFee = "[$salaryOrFee]"
            }
            else -> {
                // 面议
                salaryOrFee = "[面议]"
            }
        }
        return salaryOrFee
    }
}
