package com.alberia.teacher.lesson_order.entity

import com.alberia.lib_alberia.entity.FollowUpStudyTime

/**
 * Only studyPlace may be null; every other field is required. copy() shares the same
 * followUpStudyTimeList, so changing that list also changes the original item.
 */
data class GrabbingOrdersPushItem(
       val browseCount: Int,//浏览次数
    val course: String,//年级科目
    val companyName:String,   // 公司名
    val orderRecordStatus:String,//预约状态
    val courseEndTime: String,//课程结束时间
    val courseReward: String,//课程奖励
    val courseType: String,//课程标签
    val firstStudyEndTime: String,//首次结束时间
    val firstStudyStartTime: String,//首次开始时间
    val followUpStudyTimeList: ArrayList<FollowUpStudyTime>,  //后续上课信息 list  数组
    val grade: String,//年级；
    val headImgUrl: String,//头像
    val nickname: String,//昵称
    val orderNo: String,//订单编号
     val organizationCertificationId: Int,//机构id
    val partInCount: Int,//参与人数
    val requireOrderId: Int,//需求订单ID
    val requireOrderStatus: String,//需求订单状态
    val schoolWay: String,//上学方式；
    val studyPlace: String? //学习地点
)
