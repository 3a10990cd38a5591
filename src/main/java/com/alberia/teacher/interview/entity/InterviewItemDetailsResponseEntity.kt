package com.alberia.teacher.interview.entity

/**
 * 面试详情
 */
data class InterviewItemDetailsResponseEntity(
    //机构公司logo
    val organCompanyLogo: String,
    //组织联系用户职责
    val organContactUserDutiesValue: String,
    //组织联系用户头像
    val organContactUserHeadImg: String,
    //组织名称
    val organName: String,
    //组织简称
    val organShortName: String,
    //组织唯一id
    val organTxId: String,
    //老师头像
    val teacherHeadImg: String,
    //老师手机号
    val teacherMobile: String,
    //老师姓名
    val teacherName: String,
    //老师唯一id
    val teacherTxId: String,
    val torganizationInterview: InterviewItemResponseEntity
)
