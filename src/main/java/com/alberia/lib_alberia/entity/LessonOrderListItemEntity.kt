/*
 * Holds one lesson posting as a serializable record of raw fields and turns those fields into
 * display text and view styling. Derived properties such as the address, time range, follow-up
 * schedule, tags and reward are computed from the current field values on every read, so changing
 * a field changes the next result and nothing needs refreshing. The id and the three publisher
 * getters fall back to other fields when their own stored value is missing. setCourseLevel writes
 * straight to a TextView it is given, so it must run wherever that view may be touched.
 */
package com.alberia.lib_alberia.entity

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.isNull
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.common.utils.DateUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.utils.AddressUtil
import java.io.Serializable

/**
 * Only the constructor parameters take part in the generated equals, hashCode, toString and copy,
 * so id, the publisher fields and teachOrganization are ignored by comparisons and are not carried
 * over by copy.
 */
data class LessonOrderListItemEntity(

    var classType: Int? = null,     //上课班级类型,
    var firstTeachTimeEnd: String? = null,     //首次上课时间范围结束,,
    var firstTeachTimeStart: String? = null,     //首次上课时间范围开始,,
    var applyNum: Int = 0,     //报名数量,,
    var followTeachTime: ArrayList<FollowUpStudyTime>? = null,     //后续上课时间,,
    var lessonIncome: String? = null,     //课时费,,
    var lessonRemark: String? = null,     //课程简述,,
    var deadlineTime: String? = null,     //截止时间,,
    var organCompanyName: String? = null,     //机构名称,,
    var organId: Int? = null,     //机构ID,,
    var organName: String? = null,     //机构名称,,
    var organShortName: String = "",     //机构名称,,
    var teachMethod: Int? = null,     //上课方式,
    var teachPlaceAreaCode: String? = null,     //上课区域编码,,
    var teachPlaceAreaName: String? = null,     //上课区域,,
    var teachPlaceCityCode: String? = null,     //上课城市编码,,
    var teachPlaceCityName: String? = null,     //上课城市名称,,
    var teachPlaceProvinceCode: String? = null,     //上课省编码,,
    var teachPlaceProvinceName: String? = null,     //上课省名称,,
    var teacherEducationKey: String? = null,     //老师学历key,,
    var teacherEducationType: String? = null,     //老师学历类型,,
    var teacherEducationValue: String? = null,     //老师学历名称,,
    var teacherExperienceKey: String? = null,     //老师经验key,,
    var teacherExperienceType: String? = null,     //老师经验类型
    var teacherExperienceValue: String? = null,     //老师经验名称,,
    var teacherKey: String? = null,
    var teacherSex: Int? = null,     //上课老师性别,
    var positionType: String? = null,     //公司类型key,,
    var positionTypeKey: String? = null,     //公司类型key,,
    var positionTypeType: String? = null,     //公司类型type,,
    var positionTypeValue: String? = null,     //公司类型name,,
    var positionTypeTypeKey: String? = null,     //公司行业code,,
    var positionTypeTypeType: String? = null,     //公司行业type,,
    var positionTypeTypeValue: String? = null,     //公司行业名称,,
    var dutiesValue: String? = null,              //教职key
    var title: String? = null,     //课程名称,,
    var viewNum: Int = 0,     //浏览数量,,
    var lessonIncomeEndMoney: Int? = null,     //薪水范围:结束,,
    var lessonIncomeStartMoney: Int? = null,     //薪水范围:开始,,
    var lessonMinuteNum: Int? = null,
    var studentDegreeKey: String? = null,     //最低年级key,,
    var studentDegreeType: String? = null,     //最低年级type,,
    var studentDegreeValue: String? = null,     //最低年级value,,
    var studentGradeKey: String? = null,     //最低学历key,,
    var studentGradeType: String? = null,     //最低学历type,,
    var studentGradeValue: String? = null,     //最低学历value,,
    var teachLessonAddressTypeKey: String? = null,     //上课地点类型key,,
    var teachLessonAddressTypeType: String? = null,     //上课地点类型type,,
    var teachLessonAddressTypeValue: String? = null,     //上课地点类型value,,
    var teacherStyleKey: String? = null,     //老师风格key,,
    var teacherStyleType: String? = null,     //老师风格type,,
    var teacherStyleValue: String? = null,     //老师风格value,,
    var organType: Int? = null,
    var financingStageKey: String? = null,
    var financingStageType: String? = null,
    var financingStageValue: String? = null,
    var organScaleKey: String? = null,
    var organScaleType: String? = null,
    var organScaleValue: String? = null,
    var organTradeKey: String? = null,
    var organTradeType: String? = null,
    var organTradeValue: String? = null,
    var organTradeTypeKey: String? = null,
    var organTradeTypeType: String? = null,
    var organTradeTypeValue: String? = null,
    var companyAddress: String? = null,
    var studentRequirements: String? = null,
    var subjectValue: String? = null,
    var pubTimeString: String? = null,
    var status: Int = 1,   // 状态 (2删除 1正常), ,
    var organUserHeadImg: String? = null,
    var organUserNickName: String? = null,
    var organUserRealName: String? = null,
    var classHour: Int? = null,    //课时,,
    var courseLevel: String? = null    //课程等级
) : Serializable {
    //课程ID
    private var courseId:Int? = null
    // The getter returns courseId only when this property's own backing field is null, so id 7
    // with courseId 3 reads as 7, and id null with courseId 3 reads as 3.
    var id: Int? = null
        get() = if (courseId != null && field == null) courseId else field
    /**
     * 用户头像
     */
    private var headImg: String? = null
    /**
     * 发布人头像
     */
    var pubTeacherHeadImg: String? = null
        get() =
            if (isNotNullOrEmpty(organUserHeadImg) && valueIsNullOrEmpty(field)) {
                // The organisation user's avatar wins only when the isNotNullOrEmpty check accepts
                // it and valueIsNullOrEmpty accepts the stored field; a stored value that fails
                // that emptiness check is always kept.
                organUserHeadImg
            } else {
                field
            }

    /**
     * 用户昵称
     */
    private var nickName: String? = null
    /**
     * 发布人昵称
     */
    var pubTeacherNickName: String? = null
        get() = if (isNotNullOrEmpty(organUserNickName) && valueIsNullOrEmpty(field)) {
            // Follows the same fallback rule as pubTeacherHeadImg, using organUserNickName.
            organUserNickName
        } else {
            field
        }
    /**
     * 用户真实姓名
     */
    private var realName: String? = null
    /**
     * 发布人真实姓名
     */
    var pubTeacherRealName: String? = null
        get() = if (isNotNullOrEmpty(organUserRealName) && valueIsNullOrEmpty(field)) {
            // Follows the same fallback rule as pubTeacherHeadImg, using organUserRealName.
            organUserRealName
        } else {
            field
        }
    /**
     * 授课机构：
     */

    var teachOrganization: String? = null


    // Hides the view and returns early when courseLevel is null or blank; otherwise it shows the
    // level's first character and picks a background and text colour from that character and
    // status.
    fun setCourseLevel(mTvOrgLeval: TextView) {


        val level = courseLevel
        if (level.isNullOrBlank()) {
            mTvOrgLeval.visibility = View.GONE
            return
        }
        val trim = level.trim()
        // The blank check above means the trimmed string has at least one character, so taking the
        // range from 0 to 1 cannot throw.
        val firstChar = trim.substring(0, 1)
        mTvOrgLeval.text = firstChar
        if (firstChar == "") {
            // Status 2 is marked as deleted in the field comment, and both branches give it the
            // same grey deleted style; only the non-deleted colours depend on the first character.
            if (status == 2) {
                mTvOrgLeval.setBackgroundResource(R.drawable.shap_pos_del)
                mTvOrgLeval.setTextColor(
                    ContextCompat.getColor(
                        mTvOrgLeval.context,
                        R.color.color_888888
                    )
                )
            } else {
                mTvOrgLeval.setBackgroundResource(R.drawable.shap_pos_jing)
                mTvOrgLeval.setTextColor(
                    ContextCompat.getColor(
                        mTvOrgLeval.context,
                        R.color.color_a66601
                    )
                )
            }
        } else {
            if (status == 2) {
                mTvOrgLeval.setBackgroundResource(R.drawable.shap_pos_del)
                mTvOrgLeval.setTextColor(
                    ContextCompat.getColor(
                        mTvOrgLeval.context,
                        R.color.color_888888
                    )
                )
            } else {
                mTvOrgLeval.setBackgroundResource(R.drawable.shap_pos_normal)
                mTvOrgLeval.setTextColor(

                    ContextCompat.getColor(
                        mTvOrgLeval.context,
                        R.color.color_7f7afb
                    )
                )
            }
        }
    }

    /**
     * 课时
     */
    val classHour_2: String get() {
        // A null or zero hour count yields the fixed literal instead of a number, so a zero never
        // shows.
        if (isNull(classHour) || classHour == 0) {
            return ""
        }
        return "${classHour.toString()}"
    }

    /**
     * 课时费每课时
     */
    val lessonMinuteNumValue: String get() {
        // Uses the same null-or-zero rule as classHour_2.
        if (isNull(lessonMinuteNum) || lessonMinuteNum == 0) {
            return ""
        }
        return "${lessonMinuteNum.toString()}"
    }

    /**
     * 工时方案
     */
    val lessonPlan: String get() {
        // Joins the two texts with no separator, so each side disappears on its own when its
        // number is null or zero.
        return "${lessonMinuteNumValue}${classHour_2}"
    }

    /**
     * 上课老师性别
     */
    val teacherSexValue: String get() {
        return if (teacherSex == 0) "" else ""
    }

    val teachMethodValue: String get() {
        return if (teachMethod == 1) "" else ""
    }

    val classTypeValue: String get() {
        return if (classType == 1) "" else ""
    }

    val workAddressValue: String get() {
        // The fixed literal is returned only when the province, city and area are all null or
        // empty.
        if (teachPlaceProvinceName.isNullOrEmpty() && teachPlaceCityName.isNullOrEmpty() && teachPlaceAreaName.isNullOrEmpty()) {
            return ""
        }
        val replaceSurplusPart = AddressUtil.replaceSurplusPart(teachPlaceCityName)
        // The city, after AddressUtil.replaceSurplusPart, and the area are each added with a
        // leading dash only when they are non-empty. For example, a province, a city and a null
        // area give the province, a dash and the processed city.
        return "${teachPlaceProvinceName}${if (replaceSurplusPart.isNullOrEmpty()) "" else "-${replaceSurplusPart}"}${if (teachPlaceAreaName.isNullOrEmpty()) "" else "-${teachPlaceAreaName}"}"
    }

    val firstTeachTimeVlaue: String get() {
        var value = ""
        // Both ends must be present; otherwise the result stays the initial literal.
        if (isNotNullOrEmpty(firstTeachTimeStart) && isNotNullOrEmpty(firstTeachTimeEnd)) {
            val date1 = DateUtil.fromStrToDate(firstTeachTimeStart, "yyyy-MM-dd HH:mm")
            val date2 = DateUtil.fromStrToDate(firstTeachTimeEnd, "yyyy-MM-dd HH:mm")
            // The start is formatted with its full date and time, but the end keeps only hours and
            // minutes, so the range reads as one day with a closing time.
            value =
                "${DateUtil.getDateString_yyyyMMddHHmm(date1)}-${DateUtil.getDateString_HHmm(date2)}"
        }
        return value
    }

    fun getNextTeachFreeTimeEllipsisValue(): String {
        var result = ""
        val followTeachTime = followTeachTime
        followTeachTime?.forEach {
            // Each entry is prefixed with a single backslash separator, so items "Mon AM" and "Tue
            // PM" build "\Mon AM\Tue PM" before the leading separator is removed.
            result += "\\${it.selectedShowText}"
        }
        if (result.startsWith("\\")) {
            // trimStart drops every leading backslash, including any that begin the first entry's
            // own text.
            result = result.trimStart('\\')
        }
        // Anything longer than 16 characters is cut to its first 16 and gets "..." added, so the
        // 13-character "Mon AM\Tue PM" is left whole.
        result = if (result.length > 16) {
            "${result.substring(0, 16)}..."
        } else {
            result
        }

        return result
    }

    val nextTeachFreeTimeFullValue: String get() {
        // Returns early for a null or empty list; otherwise it builds the same backslash-joined
        // text as the ellipsis version, without truncation.
        if (followTeachTime.isNullOrEmpty()) {
            return ""
        }
        var result = ""
        followTeachTime?.forEach {
            result += "\\${it.selectedShowText}"
        }
        result = if (result.startsWith("\\")) result.trimStart('\\') else result
        return result
    }

    val formatEducation: String? get() {
        var formatStr: String? = ""
        // A value that valueIsNullOrEmpty accepts, or that equals the literal, is replaced by the
        // fixed literal; otherwise the education name passes through.
        if (valueIsNullOrEmpty(teacherEducationValue) || teacherEducationValue == "") {
            formatStr = ""

        } else {
            formatStr = teacherEducationValue
        }

        return formatStr
    }

    val formatExperience: String? get() {
        var formatStr: String? = ""
        // Uses the same rule as formatEducation, for the experience name.
        if (valueIsNullOrEmpty(teacherExperienceValue) || teacherExperienceValue == "") {
            formatStr = ""

        } else {
            formatStr = teacherExperienceValue
        }

        return formatStr
    }

    val itemTagsValue: ArrayList<String> get() {
        // Always adds five entries in a fixed order and never filters any out, so a caller can
        // rely on each tag's position.
        val temp = arrayListOf<String>()
        temp.add(formatEducation.replaceNull())
        temp.add(formatExperience.replaceNull())
        temp.add(dutiesValue.replaceNull())
        temp.add(studentGradeValue.replaceNull())
        temp.add(studentDegreeValue.replaceNull())
        return temp
    }


    val rewardText: String get() {
       // When start and end agree after replaceNull, only the start is shown; otherwise both are
       // joined with a dash. Each null amount renders as nothing through the elvis fallback, and
       // lessonMinuteNum is added at the end when present, so equal amounts of 100 show as 100
       // followed by the minute count.
       return if (lessonIncomeStartMoney.replaceNull() == lessonIncomeEndMoney.replaceNull()) "${lessonIncomeStartMoney ?: ""}${lessonMinuteNum ?: ""}" else "${lessonIncomeStartMoney ?: ""}-${lessonIncomeEndMoney ?: ""}${lessonMinuteNum ?: ""}"
    }
}
