package com.alberia.lib_alberia.mvp.m.entity.userinfo

/**
 *
 *
 *
 * * 机构端	用户接口
 *
 * 数据实体
 */
data class OrganizationClientUserInfo(
    var sex: String? = "0",
    var companyLogo: String? = "",
    var headImg: String? = "",
    var isPerfectInfo: Int? = 0,
    var isPerfectOrganInfo: Int? = 0,
    var mobile: String? = "",
    var email: String? = "",
    var nickName: String? = "",
    var birthDate: String? = "",
    var organName: String? = "",
    var organShortName: String? = "",
    var payUser: Int? = 0,
    var realName: String? = "",
    var userId: Int? = 0,
    var txId: String? = "",
    var username: String? = "",

    var positionValue: String? = null,
    var allInfo: UserInfoOrganAllVO? = null,
    var organInfoVO: OrganizationInfoVO? = null
)
