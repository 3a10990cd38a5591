/*
 * Holds one organization's profile as mutable nullable fields, with authState defaulting to 0 and
 * every other field to null, and derives display strings from its location names.
 */
package com.alberia.lib_alberia.mvp.m.entity.userinfo

data class OrganizationInfoVO(
    var authState: Int? = 0,
    var authType: Int? = null,
    var companyAreaCode: String? = null,
    var companyAreaName: String? = null,
    var companyCityCode: String? = null,
    var companyCityName: String? = null,
    var companyLogo: String? = null,
    var companyName: String? = null,
    var organShortName: String? = null,
    var companyProvinceCode: String? = null,
    var companyProvinceName: String? = null,
    var id: Int? = null,
    var organName: String? = null,
    var organType: Int? = null,
    var financingStageKey: String? = null,
    var financingStageType: String? = null,
    var financingStageValue: String? = null,
    var organScaleKey: String? = null,
    var organScaleType: String? = null,
    var organScaleValue: String? = null,
    var organTradeKey: String? = null,
    var organTradeType: String? = null,
    var organTradeValue: String? = null,
    var organTradeTypeKey: String? = null,
    var organTradeTypeType: String? = null,
    var organTradeTypeValue: String? = null,
    var companyAddress: String? = null,
) {
    /**
     * 省市区
     */
    fun getCompanyProvinceCityArea():String?{
        // A null name is written as the text "null", so names "A", null and "C" give "A-null-C",
        // and the result is never null.
        return "${this.companyProvinceName}-${this.companyCityName}-${this.companyAreaName}"
    }

    /**
     * The street address follows the area name; for example "A", "B", null and "Street 5" give
     * "ABStreet 5", and all-null fields give an empty string.
     */
    fun getCompanyAddressValue(): String? {
        // A null part is left out, and the parts are joined with no separator.
        return "${this.companyProvinceName.orEmpty()}${this.companyCityName.orEmpty()}${this.companyAreaName.orEmpty()}${companyAddress.orEmpty()}"
    }
}
