/*
 * Holds a chat room's starting state; contact and status fields may be absent and default to null,
 * while chat type and job fields are required.
 */
package com.alberia.teacher.message.entity

/**
 * Only the last five properties are var, so they can change after construction.
 */
class ChatRoomInitInfoEntity(
    val exchangeMobileStatus: Int? = null,
    val interestedStatus: Int? = null,
    val organMobile: String? = null,
    val nickName: String? = null,
    val realName: String? = null,
    val teacherMobile: String? = null,
    val dutiesValue: String? = null,
    val organShortName: String? = null,
    // 聊天类型
    val chatType: Int,
    // 反馈
    var receiveUserReturn: Int,
    // 简历投递情况
    var resumeSendingStatus: Int,
    // 职位id
    var jobId: Int,
    // 职位类型
    var jobType: Int,
    // 职位名称
    var title: String
)
