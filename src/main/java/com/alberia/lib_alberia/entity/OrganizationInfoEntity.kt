/*
 * Holds an organization's profile as it arrives, every field nullable and mutable with a null
 * default, so any subset of keys can be filled. Two computed properties derive display text from
 * those fields: a type label from the organization type code, and a single address string built
 * from the company location fields. Neither computed property stores anything, so each read
 * reflects the current field values.
 */
package com.alberia.lib_alberia.entity

import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.lib_alberia.utils.AddressUtil

data class OrganizationInfoEntity(
  var authState: Int? = null,
  var authSuccess: Int? = null,
  var authType: Int? = null,
  var baseContactsMobile: String? = null,
  var baseContactsName: String? = null,
  var businessLicenseImg: String? = null,
  var businessLicenseNum: String? = null,
  var chargePersonIdentityNo: String? = null,
  var chargePersonName: String? = null,
  var companyAddress: String? = null,
  var companyAreaCode: Int? = null,
  var companyAreaName: String? = null,
  var companyCityCode: Int? = null,
  var companyCityName: String? = null,
  var companyLegalPerson: String? = null,
  var companyLogo: String? = null,
  var companyName: String? = null,
  var companyProvinceCode: Int? = null,
  var companyProvinceName: String? = null,
  var courseNum: Int? = null,
  var createTime: String? = null,
  var id: Int? = null,
  var identityBackImg: String? = null,
  var identityHeadImg: String? = null,
  var location: String? = null,
  var oneWordIntroduce: String? = null,
  var organContactsMobile: String? = null,
  var organContactsName: String? = null,
  var organIntroduce: String? = null,
  var organName: String? = null,
  var organShortName: String? = null,
  var organType: Int? = null,
  var positionNum: Int? = null,
  var schoolCharacteristic: String? = null,
  var updateTime: String? = null,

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

  var detailAddress: String? = null,
  var positionShape: Int? = null,
) {
  // Maps the organization type code to a fixed label; recomputed on every read.
  val orgTypeValue: String
    get() = when {
      // A null code and any code other than 1 or 2 give the same label, so organType = 3 reads the
      // same as null.
      organType == null -> "教育学院"
      organType == 1 -> "培训机构"
      organType == 2 -> "社区型托管班"
      else -> "教育学院"
    }

  // Joins province, city, area and address with no separators, for example "A" + "B" + "C" + "D"
  // giving "ABCD"; yields "" when all four are null or empty.
  val orgAddressValue: String
    get() {
        // 当companyAddress值包含companyProvinceName时, 返回companyAddress即可
        if (companyProvinceName.isNotNullOrEmpty() &&
          companyAddress.isNotNullOrEmpty() &&
          companyAddress!!.contains(companyProvinceName!!)) {
            // Whenever companyAddress already contains the province name, it is taken as a
            // complete address, and the city and area fields are ignored.
            return companyAddress!!
        }
        val sb = StringBuilder()
        sb.apply {
            append(companyProvinceName ?: "")
                .append(if (companyCityName.isNullOrEmpty()) "" else AddressUtil.replaceSurplusPart(companyCityName))
                .append(if (companyAreaName.isNullOrEmpty()) "" else companyAreaName)
                .append(if (companyAddress.isNullOrEmpty()) "" else companyAddress)
        }
        return sb.toString()
    }
}
