/*
 * Holds one job position record, mostly nullable fields, and turns them into display text for list
 * items. Every derived property is recomputed from the constructor values on each access and
 * stores nothing. The education and experience formatters feed the tag list, and the private work
 * place builder feeds the company-and-address label.
 */
package com.alberia.teacher.job_position.entity

import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.lib_alberia.entity.common.KeywordPreferences
import com.alberia.lib_alberia.utils.AddressUtil
import com.alberia.lib_alberia.utils.FormatRewardValueUtil

data class JobPositionItemEntity(
    val applyNum: Int? = null,
    val positionId: Int? = null,
    val keywordPreferencesList: ArrayList<KeywordPreferences>? = null,
    val organCompanyName: String? = null,
    val organId: Int? = null,
    val organName: String? = null,
    val organShortName: String = "",
    val payIncomeEnd: Int? = null,
    val payIncomeStart: Int? = null,
    val positionShape: Int? = null,
    val headImg: String? = null,
    val pubTeacherHeadImg: String? = null,
    val pubTeacherNickName: String? = null,
    val pubTeacherRealName: String? = null,
    val teacherEducationKey: String? = null,
    val teacherEducationType: String? = null,
    val teacherEducationValue: String? = null,
    val teacherExperienceKey: String? = null,
    val teacherExperienceType: String? = null,
    val teacherExperienceValue: String? = null,
    val teacherKey: String? = null,
    val teacherSex: Int? = null,
    val positionType: String? = null,
    val positionTypeKey: String? = null,
    val positionTypeType: String? = null,
    val positionTypeValue: String? = null,
    val positionTypeTypeKey: String? = null,
    val positionTypeTypeType: String? = null,
    val positionTypeTypeValue: String? = null,
    val positionValue: String? = null,
    val title: String? = null,
    val viewNum: Int? = null,
    val workPlaceAreaCode: String? = null,
    val workPlaceAreaName: String? = null,
    val workPlaceCityCode: String? = null,
    val workPlaceCityName: String? = null,
    val workPlaceProvinceCode: String? = null,
    val workPlaceProvinceName: String? = null,
    val pubTeacherDutiesValue: String? = null,
    val positionLightspot: String? = null,
    val status: Int,
    val appealTagId: ArrayList<String>? = null,
    val appealTagContent: ArrayList<String>? = null,
) {
    // Prefers positionId, falling back to the stored id
    var id: Int? = null
        get() = positionId ?: field
        private set

    // Maps teacherSex 1 to male and 0 to female. Null or any other value gives the no-requirement
    // label.
    fun getSexValue(): String {
        return when {
            teacherSex == 1 -> "男"
            teacherSex == 0 -> "女"
            else -> "性别不限"
        }
    }

    // Returns the no-requirement education label when valueIsNullOrEmpty reports the value or it
    // equals the plain 不限 text, so a bare 不限 is replaced by the fuller label.
    fun getFormatEducation(): String? {
        return if (valueIsNullOrEmpty(teacherEducationValue) || teacherEducationValue == "不限") {
            "学历不限"
        } else {
            teacherEducationValue
        }
    }

    // Applies the same rule as getFormatEducation to the experience value.
    fun getFormatExperience(): String? {
        return if (valueIsNullOrEmpty(teacherExperienceValue) || teacherExperienceValue == "不限") {
            "经验不限"
        } else {
            teacherExperienceValue
        }
    }

    val jobPositionTypeValue: String get() {
        // A null positionShape falls to the else branch and reads as part-time, as does any value
        // other than 0 or 1.
        return when (positionShape) {
            0 -> "不限"
            1 -> "全职"
            else -> "兼职"
        }
    }

    // Builds a fresh list on each read, with education, experience and positionValue first and
    // appeal tags after them.
    val jobPositionTags: ArrayList<String> get() {
        val list = ArrayList<String>()
        list.add(replaceNull(getFormatEducation()))
        list.add(replaceNull(getFormatExperience()))
        list.add(replaceNull(positionValue))
        // The size of appealTagId decides how many appealTagContent entries follow. Three ids add
        // entries 0 and 1, one id adds entry 0, and a null or empty list adds nothing. A null
        // appealTagContent adds empty strings in place of those entries.
        appealTagId?.run {
            this.takeIf { it.isNotEmpty() }?.apply {
                if (this.size > 1) {
                    list.add(appealTagContent?.get(0) ?: "")
                    list.add(appealTagContent?.get(1) ?: "")
                } else {
                    list.add(appealTagContent?.get(0) ?: "")
                }
            }
        }
        return list
    }

    private fun getWorkPlaceValue(): String {
        // Passes the city name through AddressUtil.replaceSurplusPart and joins province, city and
        // area with single spaces.
        return "$workPlaceProvinceName ${AddressUtil.replaceSurplusPart(workPlaceCityName)} $workPlaceAreaName"
    }

    val jobRewardValue: String get() {
        return FormatRewardValueUtil.getJobFormatRewardRange(payIncomeStart, payIncomeEnd)
    }

    val companyAndAddressValue: String get() {
        // With organShortName "ABC" this yields "ABC  |  " followed by the work place. An empty
        // short name leaves only the work place.
        return if (organShortName.isEmpty()) getWorkPlaceValue() else "$organShortName  |  ${getWorkPlaceValue()}"
    }

    val nameAndPositionValue: String? get() {
        // Returns the nickname alone when the duties value is null or empty, and otherwise joins
        // the two with a middle dot.
        return if (pubTeacherDutiesValue.isNullOrEmpty()) pubTeacherNickName else "$pubTeacherNickName · $pubTeacherDutiesValue"
    }
}
