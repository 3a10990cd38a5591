/*
 * Holds an organization profile with its auth status, person and contact details, licence data,
 * address and classification choices as plain mutable properties. There is no behaviour: every
 * property is a nullable var and most start at null, so callers must handle null on any read.
 */
package com.alberia.lib_alberia.mvp.m.entity.userinfo

class UserInfoOrganAllVO {
    var authSuccess: Int? = null
    var authType: Int? = null
    var infoId: Long? = null
    var organId: Long? = null
    var organName: String? = null
    var organType: Int? = null
    var organShortName: String? = null

    // user info
    var companyName: String? = null
    var chargePersonName: String? = null
    var chargePersonIdentityNo: String? = null
    var companyLogo: String? = null
    var identityHeadImg: String? = null
    var identityBackImg: String? = null
    var oneWordIntroduce: String? = null
    var sex: Int? = null
    var baseContactsName: String? = null
    var baseContactsMobile: String? = null
    var authFailSeason: String? = null


    // org info
    var organIntroduce: String? = null
    var organContactsName: String? = null
    var organContactsMobile: String? = null
    /**
     * These three flags start at 0 rather than null, so an unset value reads as 0 unless null is
     * assigned; isHaveOrganAddress below still starts at null.
     */
    var isHaveVideosVideo: Int? = 0
    var isHaveEnvironmentPhoto: Int? = 0
    var isHaveHonorPhoto: Int? = 0
    var isHaveOrganAddress: Int? = null
    var businessLicenseImg: String? = null
    var companyLegalPerson: String? = null
    var businessLicenseNum: String? = null
    /**
     * Scale, trade, train, train item, enterprise property and financing stage each come as a
     * separate Key, Type and Value string, and nothing here checks that the three parts agree.
     */
    var organScaleKey: String? = null
    var organScaleType: String? = null
    var organScaleValue: String? = null
    var organTradeKey: String? = null
    var organTradeType: String? = null
    var organTradeValue: String? = null
    /**
     * Province, city and area each keep a code and a name as independent strings, so they can be
     * set out of step.
     */
    var companyProvinceCode: String? = null
    var companyProvinceName: String? = null
    var companyCityCode: String? = null
    var companyCityName: String? = null
    var companyAreaCode: String? = null
    var companyAreaName: String? = null
    var companyAddress: String? = null
    var trainKey: String? = null
    var trainType: String? = null
    var trainValue: String? = null
    var trainItemKey: String? = null
    var trainItemType: String? = null
    var trainItemValue: String? = null
    var enterPropertyKey: String? = null
    var enterPropertyType: String? = null
    var enterPropertyValue: String? = null
    var financingStageKey: String? = null
    var financingStageType: String? = null
    var financingStageValue: String? = null
    var dutiesValue: String? = null
    var schoolCharacteristic: String? = null


}
