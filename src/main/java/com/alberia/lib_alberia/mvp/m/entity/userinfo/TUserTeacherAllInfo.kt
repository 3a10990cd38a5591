/*
 * A data class that holds a teacher's profile: subject and area lists, personal details, and where
 * the teacher currently teaches. Only infoId is in the primary constructor, so the generated
 * equals, hashCode, toString and copy use infoId alone, and every other field is left out. The
 * current-teach-place fields are combined into a display string and an AreaAll, and getAreaData
 * turns an AreaItems into the same pair of forms.
 */
package com.alberia.lib_alberia.mvp.m.entity.userinfo

import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.lib_alberia.customview.TreeAlls
import com.alberia.lib_alberia.dialog.AreaAll
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.entity.AreaItems

import java.util.ArrayList

/**
 * 教师的所有一些信息
 */
data class TUserTeacherAllInfo(val infoId: Int) {
    /**
     * These collections start as null rather than empty, so callers must null-check them before
     * iterating.
     */
    var subjectsList: ArrayList<TreeAlls>? = null
    var teachingSubjectsList: ArrayList<CanTeachSubjectEntity>? = null
    var canTeachPlaceList: ArrayList<AreaItems>? = null
    var canTeachList: ArrayList<WenHuaKeCanTeachSubjectItemEntity>? = null
    var photos: Array<String>? = null

    /**
     * Starts at -1 until it is assigned.
     */
    var sex: Int = -1 //性别

    var birthDate: String? = "" // 出生日期

    /**
     * Each category here is stored as three fields, Type, Key and Value; the same triple repeats
     * for duties, identity, title, periods, grade and lesson.
     */
    var educationType: String = "" //最高学历-主id

    var educationKey: String = ""//最高学历-key

    var educationValue: String = ""//最高学历-value

    var eduLevelType: Int = -1//最高学历-层次

    var currentStayProvinceCode: String = "" //现居住地-省code

    var currentStayProvinceName: String = "" //现居住地-省name

    var currentStayCityCode: String = "" //--现居住地-市code

    var currentStayCityName: String = "" //现居住地-市name

    var currentStayAreaCode: String = "" //现居住地-区code

    var currentStayAreaName: String = "" //现居住地-区

    var nowWages: String? = "" //当前薪资

    var attendWorkTime: String? = "" //参加工作时间

    var graduationSchool: String? = "" //毕业院校

    var dutiesType: String? = "" //职务-主id

    var dutiesKey: String? = ""//职务-key

    var dutiesValue: String? = ""//职务-value

    var currentIdentityType: String? = "" //身份-主id

    var currentIdentityKey: String? = ""//身份-key

    var currentIdentityValue: String? = ""//身份-value

    var advantage: String? = "" //专业水平/优势

    var teacherTitleType: String? = "" //老师-职称-主id

    var teacherTitleKey: String? = ""//老师-职称--key

    var teacherTitleValue: String? = ""//老师-职称--value

    var currentTeachPlaceProvinceCode: String? = "" //教师当前带课地点-省Code

    var currentTeachPlaceProvinceName: String? = "" //教师当前带课地点-省名

    var currentTeachPlaceCityCode: String? = "" //教师当前带课地点-市code

    var currentTeachPlaceCityName: String? = "" //教师当前带课地点-市名

    var currentTeachPlaceAreaCode: String? = "" //教师当前带课地点-区code

    /**
     * Returns the empty string whenever the area name is null or empty, even if the province and
     * city are set; otherwise it joins the three names with no separator.
     */
    val currTeachPlase: String
        get() {
            return if (currentTeachPlaceAreaName.isNotNullOrEmpty()) {
                "$currentTeachPlaceProvinceName$currentTeachPlaceCityName$currentTeachPlaceAreaName"
            } else ""
        }

    /**
     * Builds a new AreaAll on each read, replacing null codes and names with "", so an unset place
     * gives three empty items rather than null.
     */
    val currTeachTag: AreaAll
        get() = AreaAll(
            AreaItem(
                currentTeachPlaceProvinceCode ?: "",
                currentTeachPlaceProvinceName ?: ""
            ), AreaItem(
                currentTeachPlaceCityCode ?: "",
                currentTeachPlaceCityName ?: ""
            ), AreaItem(
                currentTeachPlaceAreaCode ?: "",
                currentTeachPlaceAreaName ?: ""
            )
        )


    fun getAreaData(areaItem: AreaItems): Pair<String, AreaAll>? {
        // Returns null when any of the three codes is null, empty or the literal text "null". The
        // names are not part of this check.
        if (areaItem.provinceCode.isNullOrEmpty() || areaItem.provinceCode == "null" || areaItem.cityCode.isNullOrEmpty() || areaItem.cityCode == "null" || areaItem.areaCode.isNullOrEmpty() || areaItem.areaCode == "null") return null
        // Joins the names with no separator, so province "P", city "C" and area "A" give the
        // address "PCA".
        val address = areaItem.provinceName + areaItem.cityName + areaItem.areaName
        val bean = AreaAll(
            AreaItem(
                areaItem.provinceCode!!,
                areaItem.provinceName!!
            ), AreaItem(
                areaItem.cityCode!!,
                areaItem.cityName!!
            ), AreaItem(
                areaItem.areaCode!!,
                areaItem.areaName!!
            )
        )
        // The first element is the display text and the second is the structured area, matching
        // the pair currTeachPlase and currTeachTag give for the current place.
        return Pair(address, bean);

    }

    /**
     * Declared after the getters that read it, which works because a getter reads the property
     * only when it is called.
     */
    var currentTeachPlaceAreaName: String? = "" //教师当前带课地点-区名

    var teachSchool: String? = "" //教学大学

    var teachSchoolPeriodsType: String? = "" //教学-院校-学段-主id

    var teachSchoolPeriodsKey: String? = ""//教学-院校-学段-key

    var teachSchoolPeriodsValue: String? = ""//教学-院校-学段-value

    var teachGradeType: String? = "" //教学-院校-年级-主id

    var teachGradeKey: String? = ""//教学-院校-年级-key

    var teachGradeValue: String? = ""//教学-院校-年级-value

    var teachLessonType: String? = "" //教学-院校-课程-主id

    var teachLessonKey: String? = ""//教学-院校-课程-key

    var teachLessonValue: String? = ""//教学-院校-课程-value

    var teachYears: String? = "" //从事本学科教学年限

    var txId: String? = "" //职称证id

    var personalHonor: String? = "" //专业资格或荣誉

    var teachOrganization: String? = "" //任教机构

    var daxueshengGrade: String? = "" //大学生教师-大学年级
}
