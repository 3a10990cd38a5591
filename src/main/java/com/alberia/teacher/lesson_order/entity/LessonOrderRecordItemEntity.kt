/*
 * Holds one lesson order record with nullable fields and turns them into display text. The getters
 * map codes to labels, join the place names into one address, format the first lesson's time
 * range, and join the follow-up times. getItemTagsValue gathers five of these labels into one tag
 * list. The functions only read the properties, so they can be called in any order.
 */
package com.alberia.teacher.lesson_order.entity

import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.common.utils.DateUtil
import com.alberia.lib_alberia.entity.FollowUpStudyTime
import com.alberia.lib_alberia.utils.AddressUtil

/**
 * Every field is nullable or has a default, so a partial record still builds. Only
 * followTeachTime, applyNum and the filter and degree fields below can be reassigned.
 */
data class LessonOrderRecordItemEntity(
    val classType: Int? = null,//课程授课模式（1：一对一，其他：一对多）
    val courseId: Int? = null,//课程ID
    val firstTeachTimeEnd: String? = null,//第一次结束时间
    val firstTeachTimeStart: String? = null,//开始时间
    val headImg: String? = null,//头像
    val lessonIncome: String? = null,//课时收入
    val lessonRemark: String? = null,//课时备注
    val nickName: String? = null,
    val realName: String? = null,//真实姓名
    val status: Int? = null,
    val teachMethod: Int? = null,//（1-线上，其他-线下）
    val teachOrganization: String? = null,//授课机构
    val teachPlaceAreaCode: Int? = null,
    val teachPlaceAreaName: String? = null,//老师授课区域
    val teachPlaceCityCode: Int? = null,
    val teachPlaceCityName: String? = null,//老师授课城市
    val teachPlaceProvinceCode: Int? = null,
    val teachPlaceProvinceName: String? = null,//老师授课省份
    val teacherEducationKey: String? = null,
    val teacherEducationType: String? = null,//老师学历
    val teacherEducationValue: String? = null,//老师学历
    val teacherExperienceKey: String? = null,
    val teacherExperienceType: String? = null,//老师经验
    val teacherExperienceValue: String? = null,//老师经验
    val teacherSex: Int? = null,
    val positionKey:String? = null,
    val positionType:String? = null,
    val positionValue:String? = null,
    val positionTypeKey:String? = null,
    val positionTypeType:String? = null,
    val positionTypeValue:String? = null,
    val positionTypeTypeKey:String? = null,//类型的类型
    val positionTypeTypeType:String? = null,//类型的类型
    val positionTypeTypeValue:String? = null,//类型的类型
    val title: String? = null,//标题
    var followTeachTime: ArrayList<FollowUpStudyTime>? = null,
    var applyNum: Int = 0,
    val viewNum: Int = 0,

    var lessonIncomeEndMoney: Int? = null,//课时收入筛选值
    var lessonIncomeStartMoney: Int? = null,//课时收入筛选值
    var lessonMinuteNum: Int? = null,//视频课时筛选值
    var studentDegreeKey: String? = null,
    var studentDegreeType: String? = null,
    var studentDegreeValue: String? = null,//学生学位

    var studentGradeKey: String? = null,
    var studentGradeType: String? = null,
    var studentGradeValue: String? = null,//年级

    var teachLessonAddressTypeKey: String? = null,
    var teachLessonAddressTypeType: String? = null,
    var teachLessonAddressTypeValue: String? = null,//授课类型

    var teacherStyleKey: String? = null,
    var teacherStyleType: String? = null,
    var teacherStyleValue: String? = null//教学风格
) {
    // Any value other than 0, null included, shows as the male label.
    fun getTeacherSexValue(): String {
        return if (teacherSex == null) "男"
        else {
            if (teacherSex == 0) "女" else "男"
        }
    }

    // Only code 1 counts as online; null and every other code show as offline.
    fun getTeachMethodValue(): String {
        return if (teachMethod == null) "线下"
        else {
            if (teachMethod == 1) "线上" else "线下"
        }
    }

    // Only code 1 gives one-to-one; null and any other code give one-to-many.
    val classTypeValue: String get() {
        return if (classType == null) "1对多"
        else {
            if (classType == 1) "1对1" else "1对多"
        }

    }

    // Returns an empty string only when all three names are null or empty.
    fun getWorkAddressValue(): String {
        if (teachPlaceProvinceName.isNullOrEmpty() && teachPlaceCityName.isNullOrEmpty() && teachPlaceAreaName.isNullOrEmpty()) {
            return ""
        } else {
            var areaValue = ""
            var cityValue = ""
            // The city name is first passed through AddressUtil.replaceSurplusPart, and the result
            // is used only if it is non-empty.
            val cityName = AddressUtil.replaceSurplusPart(teachPlaceCityName)
            if (!cityName.isNullOrEmpty()) {
                cityValue = "-$cityName"
            }
            if (!teachPlaceAreaName.isNullOrEmpty()) {
                areaValue = "-$teachPlaceAreaName"
            }

            // Each non-empty part after the province gets a leading dash. For example, province
            // "A", no city and area "B" give "A-B".
            return "${teachPlaceProvinceName ?: ""}$cityValue$areaValue"
        }
    }

    // Null, empty or "不限" all collapse to the same "no requirement" label. Any other value is
    // returned as is.
    fun getFormatEducation(): String? {
        return if (teacherEducationValue.valueIsNullOrEmpty() || teacherEducationValue == "不限") "学历不限" else teacherEducationValue
    }

    fun getFormatExperience(): String? {
        return if (teacherExperienceValue.valueIsNullOrEmpty() || teacherExperienceValue == "不限") "经验不限" else teacherExperienceValue
    }

    /**
     * 课程开始时间展示
     */
    fun getFirstTeachTimeVlaue(): String {
        // Both ends of the time range must be present, or nothing is shown.
        if (firstTeachTimeStart.isNullOrEmpty() || firstTeachTimeEnd.isNullOrEmpty()) return ""
        else {
            // Both strings are read with the pattern "yyyy-MM-dd HH:mm".
            val startTime = DateUtil.fromStrToDate(firstTeachTimeStart, "yyyy-MM-dd HH:mm")
            val finishTime = DateUtil.fromStrToDate(firstTeachTimeEnd, "yyyy-MM-dd HH:mm")
            // The full date appears only for the start; the end shows only hours and minutes, so
            // the range is assumed to fall on one day.
            return DateUtil.getDateString_yyyyMMddHHmm(startTime) + "-" + DateUtil.getDateString_HHmm(finishTime)
        }
    }

    val nextTeachFreeTimeFullValue: String get() {
        if (followTeachTime.isNullOrEmpty()) return "" else {
            var fullValue = ""
            // Every entry is prefixed with a backslash. For example, entries "X" and "Y" build
            // "\X\Y".
            followTeachTime?.forEach { fullValue += "\\" + it.getSelectedShowText() }
            // trimStart strips the leading backslash, so "\X\Y" becomes "X\Y".
            return if (fullValue.startsWith("\\")) fullValue.trimStart('\\') else fullValue
        }
    }

    // The tags always come in the same order: education, experience, position, teaching method,
    // then sex.
    fun getItemTagsValue(): ArrayList<String> {
        return ArrayList<String>().apply {
            add(getFormatEducation().replaceNull())
            add(getFormatExperience().replaceNull())
            add(positionValue.replaceNull())
            add(getTeachMethodValue())
            add(getTeacherSexValue())
        }

    }
}
