/*
 * Holds one greeting entry of the chat list and builds a bracketed reward label from its income
 * bounds, choosing the format helper by jobType and appending the lesson length in minutes when it
 * is positive.
 */
package com.alberia.teacher.message.entity

import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.utils.FormatRewardValueUtil

/**
 * @param jobType  工作类型
 * @param title 对话标题
 */
data class MsgChatListGreetItemEntity(
    val chatId: String? = null,
    val courseLessonTime: Int? = null,
    val greetMsg: String? = null,
    val id: Int? = null,
    val incomeEnd: Int? = null,
    val incomeStart: Int? = null,
    val jobType: Int? = null,
    val lastMsgHaveRead: Int? = null,
    val oppositeUserHeadImg: String? = null,
    val oppositeUserId: Int? = null,
    val oppositeUserNickName: String? = null,
    val showTime: String? = null,
    val time: String? = null,
    val title: String? = null,
    val organId: Int?,
) {
    // jobType 1 uses the lesson reward format, everything else the job format
    fun getRewardRange(): String {
        val rewardRange = if (jobType == null || jobType != 1) {
            FormatRewardValueUtil.getJobFormatRewardRange(incomeStart, incomeEnd)
        } else {
            FormatRewardValueUtil.getLessonFormatRewardRange(incomeStart, incomeEnd)
        }
        // An empty range from the helper gives "[面议]". Otherwise a range X with courseLessonTime
        // 45 gives "[X/45分钟]", and a lesson time of zero or less gives "[X]".
        return if (rewardRange.isNotEmpty()) {
            "[$rewardRange${if (courseLessonTime.replaceNull() > 0) "/${courseLessonTime}分钟]" else "]"}"
        } else {
            "[面议]"
        }
    }
}
