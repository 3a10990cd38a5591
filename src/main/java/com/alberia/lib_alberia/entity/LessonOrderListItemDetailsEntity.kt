package com.alberia.lib_alberia.entity

import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.common.utils.DateUtil
import com.alberia.lib_alberia.utils.AddressUtil
import com.alberia.lib_alberia.utils.FormatRewardValueUtil
import java.io.Serializable

/**
 * 课单详情DTO
 * 其他不需要的字段自行添加
 * */
data class LessonOrderListItemDetailsEntity(
    //课单id
    var id: Int? = null,
    //课单编号
    var courseNo: String? = null,
    //标题
    var title: String? = null,
    //状态 (2删除 1正常)
    var status: Int? = null,
    //截止时间
    var deadlineTime: String? = null,
    //浏览数量
    var viewNum: Int? = null,
    //报名数量
    var applyNum: Int? = null,
    //老师是否已申请（1：已申请）
    var teacherApplyState: Int? = null,
    //是否文化课（1：文化课）
    var wenhuaLesson: Int? = null,
    //上课班级类型（1：一对一）
    var classType: Int? = null,
    //上课方式（1：线上）
    var teachMethod: Int? = null,
    //课时
    var classHour: Int? = null,
    //总课时
    var lessonMinuteNum: Int? = null,
    //薪水范围:开始
    var lessonIncomeStartMoney: Int? = null,
    //薪水范围:结束
    var lessonIncomeEndMoney: Int? = null,
    //课程简述
    var lessonRemark: String? = null,
    //科目
    var subjectValue: String? = null,
    //首次上课时间范围
    var firstTeachTimeStart: String? = null,
    var firstTeachTimeEnd: String? = null,
    //后续上课时间
    var followTeachTime: ArrayList<FollowUpStudyTime>? = null,
    //上课地点
    var teachPlaceProvinceName: String? = null,
    var teachPlaceCityName: String? = null,
    var teachPlaceAreaName: String? = null,
    var teachLessonAddressTypeValue: String? = null,
    //老师要求
    var teacherSex: Int? = null,
    var teacherEducationValue: String? = null,
    var teacherExperienceValue: String? = null,
    var teacherStyleValue: String? = null,
    var dutiesValue: String? = null,
    //学生信息
    var studentDegreeValue: String? = null,
    var studentGradeValue: String? = null,
    var studentAge: String? = null,
    var studentSex: String? = null,
    var studentDisposition: String? = null,
    var studentRequirements: String? = null,
    //作品集
    var artWorksPhotosList: ArrayList<String>? = null,
    //艺术课当前水平
    var artCurrentLevel: String? = null,
    //文化课最近考试
    var testTime: String? = null,
    var testType: String? = null,
    var lastScore: String? = null,
    var lastTotalScore: String? = null,
    var testPaperPhotosList: ArrayList<String>? = null,
    //发布人
    var chatId: String? = null,
    var pubTeacherHeadImg: String? = null,
    var pubTeacherNickName: String? = null,
    //机构
    var organizationId: Int? = null,
    var organShortName: String? = null,
    var organCompanyName: String? = null,
    var organCompanyLogo: String? = null,
    var financingStageValue: String? = null,
    var organScaleValue: String? = null,
    var organTradeValue: String? = null,
    /**
     * 推荐课单列表
     * */
    var recommendDatas: ArrayList<LessonOrderListItemEntity>? = null
) : Serializable {

    /**课时费展示字段*/
    val lessonIncomeShowValue: String
        get() = FormatRewardValueUtil.getLessonFormatRewardRange(lessonIncomeStartMoney, lessonIncomeEndMoney)

    /**原岗位、机构展示字段*/
    val jobAndcom: String
        get() {
            val postion = dutiesValue.replaceNull()
            val organ = organShortName.replaceNull()
            return if (postion.isEmpty()) organ else if (organ.isEmpty()) postion else "$postion · $organ"
        }

    val teachMethodValue: String
        get() = if (teachMethod == 1) "线上" else "线下"

    val classTypeValue: String
        get() = if (classType == 1) "1对1" else "1对多"

    val teacherSexValue: String
        get() = if (teacherSex == null) "不限" else if (teacherSex == 0) "女" else "男"

    val studentSexValue: String
        get() = if (studentSex == "0") "女" else "男"

    /**课时*/
    val classHour_2: String
        get() = if (classHour == null || classHour == 0) "" else "${classHour}课时"

    /**总课时*/
    val lessonMinuteNumValue: String
        get() = if (lessonMinuteNum == null || lessonMinuteNum == 0) "" else "共${lessonMinuteNum}课时"

    /**工时方案*/
    val lessonPlan: String
        get() = "$lessonMinuteNumValue$classHour_2"

    val workAddressValue: String
        get() {
            if (teachPlaceProvinceName.isNullOrEmpty() && teachPlaceCityName.isNullOrEmpty() && teachPlaceAreaName.isNullOrEmpty()) {
                return ""
            }
            val cityName = AddressUtil.replaceSurplusPart(teachPlaceCityName)
            return "${teachPlaceProvinceName.replaceNull()}${if (cityName.isNullOrEmpty()) "" else "-$cityName"}${if (teachPlaceAreaName.isNullOrEmpty()) "" else "-$teachPlaceAreaName"}"
        }

    val formatEducation: String?
        get() = if (teacherEducationValue.valueIsNullOrEmpty() || teacherEducationValue == "不限") "学历不限" else teacherEducationValue

    val formatExperience: String?
        get() = if (teacherExperienceValue.valueIsNullOrEmpty() || teacherExperienceValue == "不限") "经验不限" else teacherExperienceValue

    /**课程开始时间展示*/
    val firstTeachTimeVlaue: String
        get() {
            if (firstTeachTimeStart.isNullOrEmpty() || firstTeachTimeEnd.isNullOrEmpty()) return ""
            val startTime = DateUtil.fromStrToDate(firstTeachTimeStart, "yyyy-MM-dd HH:mm")
            val finishTime = DateUtil.fromStrToDate(firstTeachTimeEnd, "yyyy-MM-dd HH:mm")
            return DateUtil.getDateString_yyyyMMddHHmm(startTime) + "-" + DateUtil.getDateString_HHmm(finishTime)
        }

    val nextTeachFreeTimeFullValue: String
        get() {
            var fullValue = ""
            followTeachTime?.forEach { fullValue += "\\" + it.getSelectedShowText() }
            return fullValue.trimStart('\\')
        }

    val itemTagsValue: ArrayList<String>
        get() = arrayListOf(
            formatEducation.replaceNull(),
            formatExperience.replaceNull(),
            dutiesValue.replaceNull(),
            studentGradeValue.replaceNull(),
            studentDegreeValue.replaceNull()
        )

    /**机构副标题：融资阶段 | 人员规模 | 机构领域*/
    val schoolSubTitle: String
        get() = arrayListOf(financingStageValue, organScaleValue, organTradeValue)
            .filter { it.isNotNullOrEmpty() }.joinToString(" | ")

    /**分享Item的副标题*/
    val shareSubTitle: String
        get() = arrayListOf(formatExperience, formatEducation, subjectValue)
            .filter { it.isNotNullOrEmpty() }.joinToString(" | ")

    val shareDetail: String
        get() = lessonRemark ?: ""

    fun hasStudentInfo(): Boolean {
        return studentAge.isNotNullOrEmpty() || studentSex.isNotNullOrEmpty() ||
                studentDisposition.isNotNullOrEmpty() || studentRequirements.isNotNullOrEmpty()
    }
}
