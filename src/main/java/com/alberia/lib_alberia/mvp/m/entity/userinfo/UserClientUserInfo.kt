/*
 * Holds one user's profile for a client serving students, tutors and teachers. Fields start at
 * defaults (empty strings, -1 or 0 flags) and are set directly or copied from the nested allInfo
 * by initDetailsInfo. The helper methods derive display text (subject path, teaching place, masked
 * mobile, sex label), an ordered array of region codes, an authorization state and a three-level
 * position tag. initDetailsInfo must run after allInfo is assigned, or the detail fields keep
 * their defaults.
 */
package com.alberia.lib_alberia.mvp.m.entity.userinfo

import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.customview.TreeAlls
import com.alberia.lib_alberia.entity.AreaItems
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3

/**
 * As a data class, equals, hashCode, toString and copy use only userId and username; every
 * property declared in the body is ignored by equality and not carried over by copy.
 */
data class UserClientUserInfo(
    var userId: Long? = null,
    var username: String? = ""
) {
    /**
     * Source record for initDetailsInfo; no other method here reads it.
     */
    var allInfo: TUserTeacherAllInfo? = null
    var payUser: Int = 0         //是否是付费会员
    var mobile: String? = ""
    var txId: String? = ""            //直播用户id
    var headImg: String?=""
    var realName: String?=""
    var nickName: String?=""

    /**
     * The default -1 means unset, but getSexString labels every value other than 0, including -1,
     * as 男.
     */
    var sex: Int = -1            //  性别 1：男 0：女
    var eduLevelType: Int = -1   //1：本科以上学历  2：本科以下学历
    var isPerfectInfo: Int = 0     //是否完善资料 1:是 0:否
    var birthDate: String?=""      //年月
    var educationType: String?=""  //学历     （456：专科    455:本科）
    var educationKey: String?=""
    var educationValue: String?="" //学历     （专科 本科）
    var graduationSchool: String?=""//毕业学校
    var attendWorkTime: String?=""  //参加工作时间 年
    var nowWages: String?=""        //当前工资 元
    var currentStayProvinceCode: String?=""//现居省code
    var currentStayProvinceName: String?=""//现居省
    var currentStayCityCode: String?=""    //现居城市code
    var currentStayCityName: String?=""    //现居城市
    var currentStayAreaCode: String?=""    //现居地区code
    var currentStayAreaName: String?=""    //现居地区
    var currentIdentityType: String?=""  //当前身份（父母 GUARDIAN，PARENT,同学,自己，SELF,其他,OTHER）
    var currentIdentityKey: String?=""
    var currentIdentityValue: String?=""
    var advantage: String?=""      //胜任说明（教学经验，教学成果）
    /**
     * Assigned by reference from allInfo in initDetailsInfo, so both objects share the same array.
     */
    var photos: Array<String>? = null
    var teacherTitleType: String?=""  //教师职称 家教，老师，HOME_TEACHER，TEACHER
    var teacherTitleKey: String?=""
    var teacherTitleValue: String?=""
    var currentTeachPlaceProvinceCode: String?=""  //当前可授课省code
    var currentTeachPlaceProvinceName: String?=""  //当前可授课省
    var currentTeachPlaceCityCode: String?=""      //当前可授课城市code
    var currentTeachPlaceCityName: String?=""      //当前可授课城市名称
    var currentTeachPlaceAreaCode: String?=""      //当前可授课上课地址区县code
    var currentTeachPlaceAreaName: String?=""      //当前可授课上课地址区县
    var teachSchool: String?=""                    //任教学校
    var teachSchoolPeriodsType: String?=""            //任教学校年级
    var teachSchoolPeriodsKey: String?=""
    var teachSchoolPeriodsValue: String?=""
    var teachGradeType: String?=""              //任教年级 一年级 六年级
    var teachGradeKey: String?=""
    var teachGradeValue: String?=""
    var teachLessonType: String?=""               //任教文化科目
    var teachLessonKey: String?=""
    var teachLessonValue: String?=""
    var teachYears: String?=""                     //教学基础年限
    var personalHonor: String?=""                   //个人荣誉

    //分包老师可授课科目
    var teachingSubjectsList: ArrayList<CanTeachSubjectEntity>? = null
        set

    //分包大学生可授课科目
    var subjectsList: ArrayList<TreeAlls>? = null
        set

    var daxueshengGrade: String? = ""

    //分包大学生教学机构
    var teachOrganization: String? = ""

    //1:大学生家教,2:分包老师
    var teacherType: Int? = null

    //可授课省
    var canTeachPlaceList: ArrayList<AreaItems>? = null
        set

    //2:分包老师 职业身份
    var positionTypeType: String? = null
    var positionTypeTypeKey: String? = null
    var positionTypeTypeValue: String? = null

    var positionType:String?=null
    var positionTypeKey:String?=null
    var positionTypeValue:String?=null

    var positionKey:String?=null
    var positionValue:String?=null

    /**
     * Feeds the type slot of tree1 in getPosTags, while positionTypeType goes to tree2 and
     * positionType to tree3.
     */
    var positionTypeTypeType:String?=null
    //分包老师 是否认证未通过 0未认证 1已认证 2未通过 给分包老师
    var isAuthTeacher = 0
    //分包大学生 是否认证未通过 0未认证 1已认证 2未通过 给分包老师
    var isPluralistAuthTeacher = 0

    //1:存在学生,0:不存在学生
    var lessonTeacherIdentity = 0

    /**
     * Does nothing when allInfo is null. Otherwise it overwrites the detail fields with allInfo's
     * values as they are, so a null there replaces a "" default here with null. Only sex and
     * eduLevelType have an elvis fallback, and it is 0, not -1. The mobile, name, position and
     * auth fields are not touched.
     */
    fun initDetailsInfo() {
        if (allInfo != null) {
            sex = allInfo?.sex ?: 0
            eduLevelType = allInfo?.eduLevelType ?: 0
            birthDate = allInfo?.birthDate
            educationType = allInfo?.educationType
            educationKey = allInfo?.educationKey
            educationValue = allInfo?.educationValue
            attendWorkTime = allInfo?.attendWorkTime
            graduationSchool = allInfo?.graduationSchool
            nowWages = allInfo?.nowWages
            advantage = allInfo?.advantage
            photos = allInfo?.photos
            teacherTitleType = allInfo?.teacherTitleType
            teacherTitleKey = allInfo?.teacherTitleKey
            teacherTitleValue = allInfo?.teacherTitleValue

            currentTeachPlaceProvinceCode = allInfo?.currentTeachPlaceProvinceCode
            currentTeachPlaceProvinceName = allInfo?.currentTeachPlaceProvinceName
            currentTeachPlaceCityCode = allInfo?.currentTeachPlaceCityCode
            currentTeachPlaceCityName = allInfo?.currentTeachPlaceCityName
            currentTeachPlaceAreaCode = allInfo?.currentTeachPlaceAreaCode
            currentTeachPlaceAreaName = allInfo?.currentTeachPlaceAreaName

            currentStayProvinceCode = allInfo?.currentStayProvinceCode
            currentStayProvinceName = allInfo?.currentStayProvinceName
            currentStayCityCode = allInfo?.currentStayCityCode
            currentStayCityName = allInfo?.currentStayCityName
            currentStayAreaCode = allInfo?.currentStayAreaCode
            currentStayAreaName = allInfo?.currentStayAreaName

            teachSchool = allInfo?.teachSchool
            teachSchoolPeriodsType = allInfo?.teachSchoolPeriodsType
            teachSchoolPeriodsKey = allInfo?.teachSchoolPeriodsKey
            teachSchoolPeriodsValue = allInfo?.teachSchoolPeriodsValue
            teachGradeType = allInfo?.teachGradeType
            teachGradeKey = allInfo?.teachGradeKey

            teachGradeValue = allInfo?.teachGradeValue
            teachLessonType = allInfo?.teachLessonType
            teachLessonKey = allInfo?.teachLessonKey

            teachLessonValue = allInfo?.teachLessonValue
            teachYears = allInfo?.teachYears
            txId = allInfo?.txId
            canTeachPlaceList = allInfo?.canTeachPlaceList
            personalHonor = allInfo?.personalHonor
            teachingSubjectsList = allInfo?.teachingSubjectsList

            subjectsList = allInfo?.subjectsList
            teachOrganization = allInfo?.teachOrganization
            daxueshengGrade = allInfo?.daxueshengGrade

        }
    }

    /**
     * Joins period, grade and lesson with "-" and skips an empty grade or lesson; e.g. "小学", "",
     * "数学" gives "小学-数学", and a null period counts as "".
     */
    fun getTeachSubjectValue(): String {
        return (teachSchoolPeriodsValue?:"") + (if (teachGradeValue.isNullOrEmpty()) "" else "-" + teachGradeValue) +(if (teachLessonValue.isNullOrEmpty()) "" else "-" + teachLessonValue)
    }

    //0:女 1:男
    @get:JvmName("sexStringOf") val sexString get() = getSexString()
    /**
     * sexString delegates here. Its JVM getter is renamed sexStringOf because the default name
     * getSexString would clash with this method's signature.
     */
    fun getSexString(): String {
        return if (sex == 0) "女"
        else "男"
    }

    /**
     * Masks characters 3 to 6 when the number has at least 7 characters, e.g. "12345678901"
     * becomes "123****8901". Shorter strings are returned unchanged, and null or empty gives "".
     */
    val mobileValue: String get() {
        var maskedMobile = mobile?.let { if (it.length >= 7) it.replaceRange(3, 7, "****") else it }

        return if (maskedMobile.isNullOrEmpty()) {
            ""
        } else {
            maskedMobile
        }
    }

    /**
     * The province is always followed by "-". The city adds its own "-" only when non-empty, and
     * the area is added only when non-empty; e.g. "A", "", "C" gives "A-C", and "A", "B", "C"
     * gives "A-B-C".
     */
    fun getCurrentTeachPlaceValue(): String {
        return currentTeachPlaceProvinceName + "-" +
                if (currentTeachPlaceCityName.isNullOrEmpty()) {
                    ""
                } else {
                    currentTeachPlaceCityName + "-"
                } +
                if (currentTeachPlaceAreaName.isNullOrEmpty()) {
                    ""
                } else {
                    currentTeachPlaceAreaName
                }
    }

    /**
     * Keeps province, city and area in that order and skips only null codes, so an empty-string
     * default still becomes an entry; the result holds 0 to 3 items.
     */
    fun getCurrentTeachPlaceCodes(): Array<String?> {
        val result: MutableList<String?> = ArrayList()
        if (null != currentTeachPlaceProvinceCode) {
            result.add(currentTeachPlaceProvinceCode)
        }
        if (null != currentTeachPlaceCityCode) {
            result.add(currentTeachPlaceCityCode)
        }
        if (null != currentTeachPlaceAreaCode) {
            result.add(currentTeachPlaceAreaCode)
        }
        return result.toTypedArray()
    }

    /**
     * 大学生兼职老师 可授课状态
     */
    fun getTeacherState(): Int {
        // A null teacherType or any type other than 2 returns isAuthTeacher. For type 2, an
        // isAuthTeacher of 2 defers to isPluralistAuthTeacher; e.g. isAuthTeacher 2 and
        // isPluralistAuthTeacher 1 return 1.
        return if (teacherType != null && teacherType == 2) {
            if (isAuthTeacher == 2) {
                isPluralistAuthTeacher
            } else {
                isAuthTeacher
            }
        } else {
            isAuthTeacher
        }
    }

    /**
     * Builds a new tree on every call and never returns null despite the nullable type. Each level
     * gets a leading null and then that level's key, type and value fields in the same argument
     * order.
     */
    fun getPosTags():TreeAllPre?{
        var treeAllPre=TreeAllPre()
        treeAllPre.tree1=Tree1(null,positionTypeTypeKey,positionTypeTypeType,positionTypeTypeValue)
        treeAllPre.tree2=Tree2(null,positionTypeKey,positionTypeType,positionTypeValue)
        treeAllPre.tree3=Tree3(null,positionKey,positionType,positionValue)
        return treeAllPre
    }
}
