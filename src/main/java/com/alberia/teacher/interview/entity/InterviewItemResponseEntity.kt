/*
 * Holds one interview record and sorts records by interview day, then by begin time. It also
 * builds display text: a reformatted date, a start time or time range chosen by the time type, and
 * a status label chosen from the numeric status.
 */
package com.alberia.teacher.interview.entity

import com.alberia.common.utils.DateUtil

data class InterviewItemResponseEntity(
    val cancelUserId: Int,
    val cancelUserType: Int,
    val companyAddress: String,
    val companyCoordinate: String,
    val companyName: String,
    val organShortName: String,
    val contactUserId: Int,
    val contactUserName: String,
    val contactUserPhone: Long,
    val createTime: String,
    val id: Int,
    val interviewBeginTime: String,
    val interviewBeginTimeEnd: String,
    val interviewCourseOrPositionId: Int,
    val interviewCourseOrPositionName: String,
    val interviewCourseOrPositionSalaryRange: String,
    val interviewCourseOrPositionType: Int,
    val interviewDate: String,
    val interviewOrganizationEvaluation: String,
    val interviewRequirements: String,
    var interviewStatus: Int,
    val interviewTimeType: Int,
    val interviewerId: Int,
    val noAttendInterviewReason: String,
    val organCompanyLogo: String,
    val organizationId: Int,
    val organizationInterviewEvaluation: String,
    val updateId: Int,
    val updateTime: String
) : Comparable<InterviewItemResponseEntity> {

    override fun compareTo(other: InterviewItemResponseEntity): Int {
        var value = 0
        // The two days are parsed with the "yyyy-MM-dd" pattern. If either day fails to parse, the
        // result falls back to 0, so the pair is treated as the same day.
        val result = DateUtil.fromStrToDate(interviewDate, "yyyy-MM-dd")?.let { day ->
            DateUtil.fromStrToDate(other.interviewDate, "yyyy-MM-dd")?.let { day.compareTo(it) }
        } ?: 0
        // Begin times decide only when the days tie or could not be compared. Unparsable begin
        // times also give 0, so such records compare as equal.
        if (result == 0) {
            value =
                DateUtil.fromStrToDate(interviewBeginTime)?.let { begin ->
                    DateUtil.fromStrToDate(other.interviewBeginTime)?.let { begin.compareTo(it) }
                }
                    ?: 0
        } else {
            value = result
        }
        return value
    }

    val showFormatDateAndTime: String get() {
        return "${getShowFormatDate()} ${showTime}"
    }

    fun getShowFormatDate(): String {
        // Re-renders the "yyyy-MM-dd" interview date in the year-month-day pattern used for
        // display.
        return DateUtil.getDateString(
            DateUtil.fromStrToDate(
                interviewDate,
                "yyyy-MM-dd"
            ), "yyyy年MM月dd日"
        )
    }

    /**
     * Time type 1 shows only the start as HH:mm. Any other type shows a range such as
     * "09:00-10:30", or just the start when the end string is empty.
     */
    val showTime get() = if (interviewTimeType == 1) {
        val bgTime = DateUtil.fromStrToDate(interviewBeginTime)
        DateUtil.getDateString_HHmm(bgTime)
    } else {
        val bgTime = DateUtil.fromStrToDate(interviewBeginTime)
        val edTime = DateUtil.fromStrToDate(interviewBeginTimeEnd)
        if (interviewBeginTimeEnd.isEmpty()) {
            "${DateUtil.getDateString_HHmm(bgTime)}"
        } else {
            "${DateUtil.getDateString_HHmm(bgTime)}-${DateUtil.getDateString_HHmm(edTime)}"
        }
    }

    val interviewStatusTipValue: String get() {
        // Statuses 1 through 7 get fixed labels. Any other value, including 0, gets the fallback
        // label.
        return when (interviewStatus) {
            1 -> "待开始"
            2 -> "已取消"
            3 -> "待评价"
            4 -> "机构已评价"
            5 -> "讲师已评价"
            6 -> "已评价"
            7 -> "已拒绝"
            else -> "待接受"
        }
    }
}
