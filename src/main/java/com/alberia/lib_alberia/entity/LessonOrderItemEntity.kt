package com.alberia.lib_alberia.entity

import java.io.Serializable

/**
 * 课单列表项（另一接口的字段命名），由 LessonOrderItemViewHolder.lessonOrderItemEntity2 转换为 LessonOrderListItemEntity
 */
data class LessonOrderItemEntity(
    var id: Int? = null,
    var status: Int? = null,
    var courseLevel: String? = null,
    var deadlineTime: String? = null,
    var title: String? = null,
    var subjectValue: String? = null,
    var lessonIncomeStartMoney: Int? = null,
    var lessonIncomeEndMoney: Int? = null,
    var followTeachTime: ArrayList<FollowStudyTime>? = null,
    var classType: Int? = null,
    var teachMethod: Int? = null,
    var areaCode: String? = null,
    var cityCode: String? = null,
    var provinceCode: String? = null,
    var areaName: String? = null,
    var cityName: String? = null,
    var provinceName: String? = null,
    var lessonRemark: String? = null,
    var classHour: Int? = null,
    var lessonMinuteNum: Int? = null,
    var pubTimeString: String? = null,
    var headImg: String? = null,
    var dutiesValue: String? = null,
    var organShortName: String? = null,
    var nickName: String? = null,
    var organType: Int? = null,
    var viewNum: Int? = null,
    var applyNum: Int? = null
) : Serializable
