package com.alberia.lib_alberia.notification.entity

import android.util.ArrayMap
import java.io.Serializable

/**
 * @ Description： “params”的参数
 */
data class NotificationCustomContentEntity(
    val notificationType: Int,
    val pushTime: Long,
    val pushCode: String,
    val pushType: Int,
    val authId: Int,
    val failReason: String,
    val realName: String,
    val identityNo: String,
    val identityFaceImg: String,
    val educationName: String,
    val educationImg: String,
    val certificateName: String,
    val certificateImg: String,
    val status: Int,
    val params: ArrayMap<String, Any>,
    val businessLicenseNum: String,
    val businessLicenseImg: String,
    val companyLegalPerson: String,
    val chargePersonName: String,
    val identityHeadImg: String,
    val identityBackImg: String,
    val organContactsName: String,
    val organContactsMobile: String,
    val certificateType: Int,
    val remark: String,
    val interviewId: String
) : Serializable
