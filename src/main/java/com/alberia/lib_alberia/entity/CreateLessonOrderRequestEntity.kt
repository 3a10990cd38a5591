/*
 * Holds the fields of a tutoring demand that is being created or edited, and turns them into a
 * request parameter map. Callers fill the mutable nullable properties, then call getParams(),
 * which builds a new ArrayMap on each call. Each key is the property's own name. Most fields are
 * written only when set, so unset ones are left out of the request. Later blocks in getParams()
 * write some keys a second time and replace the earlier value, so the order of the blocks affects
 * what is sent.
 */
package com.alberia.lib_alberia.entity

import android.util.ArrayMap
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.lib_alberia.mvp.m.entity.BaseRequestEntity

/**
 * Every property defaults to null, so callers can name only the fields they know. Many attributes
 * come as Key/Type/Value triplets of strings that are stored and sent side by side. Because this
 * is a data class, equals, hashCode and copy cover every property listed here.
 */
data class CreateLessonOrderRequestEntity(
    //家教需求ID
    var id: Int? = null,
    //课程类型
    var classType: Int? = null,
    //需求有效期
    var deadlineTime: String? = null,
    //截至时间
    var firstTeachTimeEnd: String? = null,
    //开始时间
    var firstTeachTimeStart: String? = null,
    //薪资范围开始
    var lessonIncomeStartMoney: Int? = null,
    //薪资范围结束
    var lessonIncomeEndMoney: Int? = null,
    //总课时
    var lessonMinuteNum: Int? = null,
    //每周课时
    var classHour: Int? = null,
    //需求描述
    var lessonRemark: String? = null,
    //需求类型
    var positionShap: Int? = null,
    //教学科目
    var subjectKey: String? = null,
    var subjectType: String?= null,
    var subjectValue: String? = null,
    //教学科目分类
    var subjectTypeKey: String? = null,
    var subjectTypeType: String?  = null,
    var subjectTypeValue: String? = null,
    //科目ID
    var subjectTypeTypeKey: String? = null,
    var subjectTypeTypeType: String?  = null,
    var subjectTypeTypeValue: String? = null,
    //补习时间
    var lessonWeekDayTimeVOS: ArrayList<FollowStudyTime>? = null,
    //需求状态
    var status: Int? = null,
    //学生年级
    var studentDegreeKey: String? = null,
    var studentDegreeType: String?  = null,
    var studentDegreeValue: String? = null,
    //学段
    var studentGradeKey: String? = null,
    var studentGradeType: String?  = null,
    var studentGradeValue: String? = null,
    //学生年龄
    var studentAge: String? = null,
    //性别
    var studentSex: String? = null,
    //学生性格
    var studentDisposition: String? = null,
    //作品集
    var artWorksPhotos: String? = null,
    //教学地址类型
    var teachLessonAddressTypeKey: String? = null,
    var teachLessonAddressTypeType: String?  = null,
    var teachLessonAddressTypeValue: String? = null,
    //授课方式 2 线下授课
    var teachMethod: Int? = null,
    //授课区域code
    var teachPlaceAreaCode: String? = null,
    //授课区域name
    var teachPlaceAreaName: String? = null,
    //授课城市code
    var teachPlaceCityCode: String? = null,
    //授课城市name
    var teachPlaceCityName: String? = null,
    //授课省code
    var teachPlaceProvinceCode: String? = null,
    //授课省name
    var teachPlaceProvinceName: String? = null,
    //老师学历
    var teacherEducationKey: String? = null,
    var teacherEducationType: String?  = null,
    var teacherEducationValue: String? = null,
    //老师经验
    var teacherExperienceKey: String? = null,
    var teacherExperienceType: String?  = null,
    var teacherExperienceValue: String? = null,
    //老师性别
    var teacherSex: Int? = null,
    //老师风格
    var teacherStyleKey: String? = null,
    var teacherStyleType: String?  = null,
    var teacherStyleValue: String? = null,
    // 个人岗位
    var positionTypeTypeKey:String? = null,
    var positionTypeTypeType:String? = null,
    var positionTypeTypeValue:String? = null,
    // 企业理论岗位
    var positionTypeKey:String? = null,
    var positionTypeType:String? = null,
    var positionTypeValue:String? = null,
    // 企业实践岗位
    var positionKey:String? = null,
    var positionType:String? = null,
    var positionValue:String? = null,

    var title: String? = null,
) : BaseRequestEntity() {
    // Gives true only when teachMethod holds 2, which the field's own comment marks as offline
    // teaching. A null or any other number gives false.
    fun isOfflineTeachMethod(): Boolean {
        return teachMethod != null && teachMethod == 2
    }

    // Overrides the BaseRequestEntity hook. String fields are tested with isNotNullOrEmpty and
    // numeric fields only with a null check. So an Int of 0 is still sent: lessonIncomeStartMoney
    // = 0 puts "lessonIncomeStartMoney" -> 0, while a String left null is skipped.
    override fun getParams(): ArrayMap<String, Any?> {
        val params = ArrayMap<String, Any?>()
        // title is declared last among the properties but is the first key written. ArrayMap keeps
        // its entries sorted by key hash, not by insertion, so this order does not shape the map.
        if (title.isNotNullOrEmpty()) {
            params["title"] = title
        }
        if (id != null) {
            params["id"] = id
        }
        if (classType != null) {
            params["classType"] = classType
        }
        if (teachMethod != null) {
            params["teachMethod"] = teachMethod
        }
        if (status != null) {
            params["status"] = status
        }
        if (deadlineTime.isNotNullOrEmpty()) {
            params["deadlineTime"] = deadlineTime
        }
        if (firstTeachTimeEnd.isNotNullOrEmpty()) {
            params["firstTeachTimeEnd"] = firstTeachTimeEnd
        }
        if (firstTeachTimeStart.isNotNullOrEmpty()) {
            params["firstTeachTimeStart"] = firstTeachTimeStart
        }
        if (lessonIncomeStartMoney != null) {
            params["lessonIncomeStartMoney"] = lessonIncomeStartMoney
        }
        if (lessonIncomeEndMoney != null) {
            params["lessonIncomeEndMoney"] = lessonIncomeEndMoney
        }
        if (classHour != null) {
            params["classHour"] = classHour
        }
        if (lessonMinuteNum != null) {
            params["lessonMinuteNum"] = lessonMinuteNum
        }
        if (positionShap != null) {
            params["positionShap"] = positionShap
        }
        if (lessonRemark.isNotNullOrEmpty()) {
            params["lessonRemark"] = lessonRemark
        }
        // Each member of a Key/Type/Value triplet is tested on its own, so a triplet can be sent
        // in part. For example, subjectKey = "5" with subjectValue = null puts only subjectKey.
        if (subjectKey.isNotNullOrEmpty()) {
            params["subjectKey"] = subjectKey
        }
        if (subjectType.isNotNullOrEmpty()) {
            params["subjectType"] = subjectType
        }
        if (subjectValue.isNotNullOrEmpty()) {
            params["subjectValue"] = subjectValue
        }
        if (subjectTypeKey.isNotNullOrEmpty()) {
            params["subjectTypeKey"] = subjectTypeKey
        }
        if (subjectTypeType.isNotNullOrEmpty()) {
            params["subjectTypeType"] = subjectTypeType
        }
        if (subjectTypeValue.isNotNullOrEmpty()) {
            params["subjectTypeValue"] = subjectTypeValue
        }
        if (subjectTypeTypeKey.isNotNullOrEmpty()) {
            params["subjectTypeTypeKey"] = subjectTypeTypeKey
        }
        if (subjectTypeTypeType.isNotNullOrEmpty()) {
            params["subjectTypeTypeType"] = subjectTypeTypeType
        }
        if (subjectTypeTypeValue.isNotNullOrEmpty()) {
            params["subjectTypeTypeValue"] = subjectTypeTypeValue
        }
        if (studentDegreeKey.isNotNullOrEmpty()) {
            params["studentDegreeKey"] = studentDegreeKey
        }
        if (studentDegreeType.isNotNullOrEmpty()) {
            params["studentDegreeType"] = studentDegreeType
        }
        if (studentDegreeValue.isNotNullOrEmpty()) {
            params["studentDegreeValue"] = studentDegreeValue
        }
        if (studentGradeKey.isNotNullOrEmpty()) {
            params["studentGradeKey"] = studentGradeKey
        }
        if (studentGradeType.isNotNullOrEmpty()) {
            params["studentGradeType"] = studentGradeType
        }
        if (studentGradeValue.isNotNullOrEmpty()) {
            params["studentGradeValue"] = studentGradeValue
        }
        if (teachLessonAddressTypeKey.isNotNullOrEmpty()) {
            params["teachLessonAddressTypeKey"] = teachLessonAddressTypeKey
        }
        if (teachLessonAddressTypeType.isNotNullOrEmpty()) {
            params["teachLessonAddressTypeType"] = teachLessonAddressTypeType
        }
        if (teachLessonAddressTypeValue.isNotNullOrEmpty()) {
            params["teachLessonAddressTypeValue"] = teachLessonAddressTypeValue
        }
        if (teachPlaceAreaCode.isNotNullOrEmpty()) {
            params["teachPlaceAreaCode"] = teachPlaceAreaCode
        }
        if (teachPlaceAreaName.isNotNullOrEmpty()) {
            params["teachPlaceAreaName"] = teachPlaceAreaName
        }
        if (teachPlaceCityCode.isNotNullOrEmpty()) {
            params["teachPlaceCityCode"] = teachPlaceCityCode
        }
        if (teachPlaceCityName.isNotNullOrEmpty()) {
            params["teachPlaceCityName"] = teachPlaceCityName
        }
        if (teachPlaceProvinceCode.isNotNullOrEmpty()) {
            params["teachPlaceProvinceCode"] = teachPlaceProvinceCode
        }
        if (teachPlaceProvinceName.isNotNullOrEmpty()) {
            params["teachPlaceProvinceName"] = teachPlaceProvinceName
        }
        // The teacherExperience and teacherStyle triplets below are written again further down.
        // Their final entries depend on the later blocks whenever the Key is non-empty.
        if (teacherEducationKey.isNotNullOrEmpty()) {
            params["teacherEducationKey"] = teacherEducationKey
        }
        if (teacherEducationType.isNotNullOrEmpty()) {
            params["teacherEducationType"] = teacherEducationType
        }
        if (teacherEducationValue.isNotNullOrEmpty()) {
            params["teacherEducationValue"] = teacherEducationValue
        }
        if (teacherExperienceKey.isNotNullOrEmpty()) {
            params["teacherExperienceKey"] = teacherExperienceKey
        }
        if (teacherExperienceType.isNotNullOrEmpty()) {
            params["teacherExperienceType"] = teacherExperienceType
        }
        if (teacherExperienceValue.isNotNullOrEmpty()) {
            params["teacherExperienceValue"] = teacherExperienceValue
        }
        if (teacherSex != null) {
            params["teacherSex"] = teacherSex
        }
        if (teacherStyleKey.isNotNullOrEmpty()) {
            params["teacherStyleKey"] = teacherStyleKey
        }
        if (teacherStyleType.isNotNullOrEmpty()) {
            params["teacherStyleType"] = teacherStyleType
        }
        if (teacherStyleValue.isNotNullOrEmpty()) {
            params["teacherStyleValue"] = teacherStyleValue
        }

        // The three position groups (positionKey/Type/Value, positionTypeKey/Type/Value,
        // positionTypeTypeKey/Type/Value) are gated separately. Setting one group does not clear
        // or add any of the others.
        if (positionKey.isNotNullOrEmpty()) {
            params["positionKey"] = positionKey
        }
        if (positionType.isNotNullOrEmpty()) {
            params["positionType"] = positionType
        }
        if (positionValue.isNotNullOrEmpty()) {
            params["positionValue"] = positionValue
        }

        if (positionTypeKey.isNotNullOrEmpty()) {
            params["positionTypeKey"] = positionTypeKey
        }
        if (positionTypeType.isNotNullOrEmpty()) {
            params["positionTypeType"] = positionTypeType
        }
        if (positionTypeValue.isNotNullOrEmpty()) {
            params["positionTypeValue"] = positionTypeValue
        }

        if (positionTypeTypeKey.isNotNullOrEmpty()) {
            params["positionTypeTypeKey"] = positionTypeTypeKey
        }
        if (positionTypeTypeType.isNotNullOrEmpty()) {
            params["positionTypeTypeType"] = positionTypeTypeType
        }
        if (positionTypeTypeValue.isNotNullOrEmpty()) {
            params["positionTypeTypeValue"] = positionTypeTypeValue
        }

        // The list goes into the map only when it is non-null and has at least one element, so an
        // empty list leaves the key out. The map holds the same ArrayList instance, not a copy, so
        // changing the list before the request is serialized changes what is sent.
        if (lessonWeekDayTimeVOS?.isNotEmpty() == true) {
            params["lessonWeekDayTimeVOS"] = lessonWeekDayTimeVOS
        }

        // This uses the standard library isNullOrEmpty. When the Key is non-empty, all three keys
        // are assigned, replacing what the earlier blocks wrote. Type and Value are then present
        // even when null. For example, teacherExperienceKey = "2" with teacherExperienceValue =
        // null first skips the Value key, then this block puts teacherExperienceValue -> null.
        // When the Key is null or empty, the earlier results stay.
        if (!teacherExperienceKey.isNullOrEmpty()) {
            params["teacherExperienceKey"] = teacherExperienceKey
            params["teacherExperienceType"] = teacherExperienceType
            params["teacherExperienceValue"] = teacherExperienceValue
        }

        // Same rule for the teacherStyle triplet: a non-empty teacherStyleKey forces
        // teacherStyleType and teacherStyleValue into the map, even when they are null.
        if (!teacherStyleKey.isNullOrEmpty()) {
            params["teacherStyleKey"] = teacherStyleKey
            params["teacherStyleType"] = teacherStyleType
            params["teacherStyleValue"] = teacherStyleValue
        }

        // studentAge and studentSex are written only here, and only when non-null and non-empty.
        // An empty string is left out, not sent blank.
        if (!studentAge.isNullOrEmpty()) {
            params["studentAge"] = studentAge
        }

        if (!studentSex.isNullOrEmpty()) {
            params["studentSex"] = studentSex
        }

        // Same rule for the studentDegree triplet. The studentGrade triplet has no such block, so
        // its three members stay independent.
        if (!studentDegreeKey.isNullOrEmpty()) {
            params["studentDegreeKey"] = studentDegreeKey
            params["studentDegreeType"] = studentDegreeType
            params["studentDegreeValue"] = studentDegreeValue
        }

        // studentDisposition and artWorksPhotos have no check at all. Every map returned holds
        // both keys, and their value is null when the property is unset. ArrayMap accepts null
        // values, so this does not throw.
        params["studentDisposition"] = studentDisposition

        params["artWorksPhotos"] = artWorksPhotos
        // The map is built fresh on each call. Changing the result does not touch this entity, and
        // changing the entity afterwards does not update a map already returned, apart from the
        // shared list instance.
        return params
    }


}
