/*
 * Holds a teacher's editable profile (identity, teaching places, education, job state and several
 * nested lists) and builds display strings from it. Every property is nullable, and its setter is
 * private, so other classes can only read it. The getters at the bottom derive text from the
 * stored fields on each call and cache nothing. None of them depends on another having run first.
 * Each treats a null or empty source field as absent and leaves it out of the result.
 */
package com.alberia.teacher.personal.entity

import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity
import com.alberia.lib_alberia.entity.JobIntention
import com.alberia.lib_alberia.entity.JobState
import com.alberia.lib_alberia.entity.PersonalResumeItemEntity
import com.alberia.lib_alberia.entity.UserSubjectTrialItemEntity
import com.alberia.lib_alberia.entity.UserSuccessCaseEntity
import com.alberia.lib_alberia.entity.UserWorkExperienceItemEntity
import com.alberia.lib_alberia.freetime.TeacherFreeTimeItemEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.CanTeachAreaItemEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.CanTeachSubjectEntity
import com.alberia.lib_alberia.utils.AddressUtil

/**
 * 个人资料页面数据结构（编辑资料那个）
 **/


class PersonalResumeDetailsResponseEntity {

    var id: Long? = null
        private set
    var teacherType: Int? = null
        private set
    var infoId: Long? = null
        private set
    var username: String? = null
        private set
    var realName: String? = null
        private set
    var nickName: String? = null
        private set
    var sex: Int? = null
        private set
    var headImg: String? = null
        private set
    var mobile: String? = null
        private set
    var daxueshengGrade: String? = null
        private set
    var tteachStyleVO: PersonalTeachStyleRequestEntity? = null
        private set
    var currentTeachPlaceProvinceCode: String? = null
        private set
    var currentTeachPlaceProvinceName: String? = null
        private set
    var currentTeachPlaceCityCode: String? = null
        private set
    var currentTeachPlaceCityName: String? = null
        private set
    var currentTeachPlaceAreaCode: String? = null
        private set
    var currentTeachPlaceAreaName: String? = null
        private set
    var currentIdentityType: String? = null
        private set
    var currentIdentityKey: String? = null
        private set
    var currentIdentityValue: String? = null
        private set
    var currentStayProvinceCode: String? = null
        private set
    var currentStayProvinceName: String? = null
        private set
    var currentStayAityCode: String? = null
        private set
    var currentStayAityName: String? = null
        private set
    var currentStayAreaCode: String? = null
        private set
    var currentStayAreaName: String? = null
        private set
    var educationType: String? = null
        private set
    var educationKey: String? = null
        private set
    var educationValue: String? = null
        private set
    var graduationSchool: String? = null
        private set
    var teacherAge: String? = null
        private set
    var teachYears: String? = null
        private set
    var teachLessonType: String? = null
        private set
    var teachLessonKey: String? = null
        private set
    var teachLessonValue: String? = null
        private set
    var positionValue: String? = null
        private set
    var teachGradeType: String? = null
        private set
    var teachGradeKey: String? = null
        private set
    var teachGradeValue: String? = null
        private set
    var personalHonor: String? = null
        private set
    var advantage: String? = null
        private set
    var dutiesType: String? = null
        private set
    var dutiesKey: String? = null
        private set
    var dutiesValue: String? = null
        private set
    /**
     * Read only through jobStateValue, which joins its state text and its induction-time text.
     */
    var jobState: JobState? = null
        private set

    var authState: String? = null
        private set

    /**
     * Lists may be null or empty. The display getters treat both cases the same and produce an
     * empty string for them.
     */
    var jobIntentionList: ArrayList<JobIntention>? = null
        private set
    var teacherFreetimeVOList: ArrayList<TeacherFreeTimeItemEntity>? = null
        private set
    var canTeachPlaceList: ArrayList<CanTeachAreaItemEntity>? = null
        private set
    var teachSubjectList: ArrayList<CanTeachSubjectEntity>? = null
        private set
    var teacherEduHistoryList: ArrayList<EducationExperienceItemEntity>? = null
        private set
    var teacherResumeList: ArrayList<PersonalResumeItemEntity>? = null
        private set
    var teacherTryTeachListVOList: ArrayList<UserSubjectTrialItemEntity>? = null
        private set
    var teacherTeachHistoryVOSList: ArrayList<UserWorkExperienceItemEntity>? = null
        private set
    var tuserTeacherSuccessCaseList: ArrayList<UserSuccessCaseEntity>? = null
        private set
    var personalPhotoList: ArrayList<String>? = null
        private set
    var videoList: ArrayList<String>? = null
        private set
    var honorList:ArrayList<String>? = null
        private set
    /**
     * Treated as a count of years: getAgeWorkEdu appends "年" to it.
     */
    var attendWorkTime:String? = null
        private set
    var teachSchool:String? = null
        private set
    var teachOrganization:String? = null
        private set

    /**
     * 拼接个人界面上面的 显示内容
     * 年龄 / 上班时间 / 兼职职务 / 学历
     * 25岁 / 1年 / 【高中老师】/ 大专
     */
    fun getAgeWorkEdu(isPart: Boolean): String {
        // Builds the summary line piece by piece, adding a part only when its field is non-empty.
        // For example, age "25", work time "1", isPart true, position "高中老师" and education "大专"
        // give "25岁 / 1年 【高中老师】 / 大专".
        var result = ""
        if (!teacherAge.isNullOrEmpty()) {
            result += teacherAge + "岁"
        }

        if (!attendWorkTime.isNullOrEmpty()) {
            // The " / " separator is added only when something already precedes it. Without an
            // age, the line starts directly with "1年".
            result += (if (result.isEmpty()) "" else " / ") + "$attendWorkTime"+"年"
        }
        // When isPart is false, positionValue is ignored entirely. When it is true, the position
        // is attached with a space and brackets, not a slash.
        if (isPart)
        {
            if (!positionValue.isNullOrEmpty())
            {
                result = "$result 【$positionValue】"
            }
        }
        // Education is always last. It gets a separator only when an age, a work time or a
        // position came before it.
        if (!educationValue.isNullOrEmpty()) {
            result += (if (result.isEmpty()) "" else " / ") + "$educationValue"
        }
        return result
    }
    /**当前地址*/
    val currAddress:String get() {
        // Joins province, city and area names with no separator, skipping any part that is null or
        // empty. Only the city name is passed through AddressUtil.replaceSurplusPart first.
        var currAddress = ""
        if (this.currentTeachPlaceProvinceName.isNotNullOrEmpty())
        {
            currAddress+=this.currentTeachPlaceProvinceName
        }

        if (this.currentTeachPlaceCityName.isNotNullOrEmpty())
        {
            currAddress+= AddressUtil.replaceSurplusPart(this.currentTeachPlaceCityName)
        }

        if (this.currentTeachPlaceAreaName.isNotNullOrEmpty())
        {
            currAddress+= this.currentTeachPlaceAreaName
        }
        return currAddress

    }
    /**在职状态*/
    val jobStateValue:String get() {
        // With state "在职" and induction time "一个月内", the result is "在职 - 一个月内". With neither set,
        // it is an empty string.
        var inductionTime = ""
        if (this.jobState?.jobStateValue.isNotNullOrEmpty())
        {
            inductionTime+= this.jobState?.jobStateValue
        }
        if (this.jobState?.inductionTimeValue.isNotNullOrEmpty())
        {
            inductionTime+= " - " + this.jobState?.inductionTimeValue
        }
        return inductionTime
    }
    /**教学年限*/
    val teachYearsValue:String get() {
        // A value of "3" becomes "3年". Null or empty becomes "" rather than a bare "年".
        if (this.teachYears.isNullOrEmpty()) return ""
        return this.teachYears+ "年"
    }
    /**能教学科展示Value*/
    val canTeachSubjectShowValue:String get() {
        // Writes a comma before every subject, then strips the single leading one. Each subject is
        // its typeValue followed directly by its subjectValue. For example, (高中, 数学) and (初中, 物理)
        // give "高中数学,初中物理". A null or empty list gives "".
        var canTeachSubjectValue = StringBuilder("")
        this.teachSubjectList?.forEach {
            canTeachSubjectValue.append(",")
            canTeachSubjectValue.append(it.typeValue+it.subjectValue)
        }
        // Only the first character is dropped, so commas between entries stay.
        if (canTeachSubjectValue.startsWith(","))
        {
            canTeachSubjectValue = StringBuilder(canTeachSubjectValue.substring(1))
        }
        return canTeachSubjectValue.toString()
    }
    /**能教地区展示Value 1*/
    val canTeachArea1ShowValue:String get() {
       // Uses only the first teaching area. It shows the area only if that entry has a non-empty
       // provinceName. Its city name goes through AddressUtil.replaceSurplusPart, and the area
       // name is appended without separators.
       var canTeachArea1Value = ""
        if (!this.canTeachPlaceList.isNullOrEmpty())
        {
            if (this.canTeachPlaceList!!.size > 0)
            {
                val area1 = this.canTeachPlaceList!![0]
                if (area1.provinceName.isNotNullOrEmpty())
                {
                 canTeachArea1Value = area1.provinceName+AddressUtil.replaceSurplusPart(area1.cityName)+area1.areaName
                }
            }
        }
        return canTeachArea1Value

    }
    /**能教地区展示Value 2*/
    val canTeachArea2ShowValue:String get() {
        // Mirrors canTeachArea1ShowValue but reads index 1. A one-element list therefore yields ""
        // here. Together the two getters display at most two areas.
        var canTeachArea2Value = ""
        if (!this.canTeachPlaceList.isNullOrEmpty())
        {
            if (this.canTeachPlaceList!!.size > 1)
            {
                val area2 = this.canTeachPlaceList!![1]
                if (area2.provinceName.isNotNullOrEmpty())
                {
                    canTeachArea2Value = area2.provinceName+AddressUtil.replaceSurplusPart(area2.cityName)+area2.areaName
                }
            }
        }
        return canTeachArea2Value

    }




}
