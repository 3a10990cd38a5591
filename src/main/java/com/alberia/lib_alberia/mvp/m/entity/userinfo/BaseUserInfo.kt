/*
 * Holds userType and txId with optional teacher or organization client info, both null by default.
 */
package com.alberia.lib_alberia.mvp.m.entity.userinfo

data class BaseUserInfo(
    var userType: Int,
    var txId: String,
    var teacherInfo: UserClientUserInfo? = null,
    var organUserInfo: OrganizationClientUserInfo? = null
)
