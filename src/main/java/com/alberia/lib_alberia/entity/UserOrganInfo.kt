/*
 * Carries an organization's profile fields as a serializable data class, and builds a display
 * subtitle from three of them.
 */
package com.alberia.lib_alberia.entity

import com.alberia.common.extensions.isNotNullOrEmpty
import java.io.Serializable

data class UserOrganInfo(
    var organType: Int? = null,
    var organName: String? = null,// 机构名称
    var organShortName: String? = null,//机构简称
    var companyName: String? = null,
    var companyLogo: String? = null,
    var organScaleValue: String? = null,//人员规模
    var financingStageValue: String? = null,//融资阶段
    var organTradeValue: String? = null,//机构领域
    var enterPropertyValue: String? = null//企业性质
) : Serializable {

    /**
     * Joins financing stage, scale and trade values in that order, skipping any that
     * isNotNullOrEmpty rejects; if only scale and trade are set, the result is "scale | trade".
     */
    fun getSubTitle(): String {
        var subTitle = ""
        if (financingStageValue.isNotNullOrEmpty()) {
            subTitle += financingStageValue
        }

        if (organScaleValue.isNotNullOrEmpty()) {
            // The separator goes in only when earlier text exists, so the result never starts with
            // a bar.
            subTitle += if (subTitle.isEmpty()) organScaleValue else " | $organScaleValue"
        }

        if (organTradeValue.isNotNullOrEmpty()) {
            subTitle += if (subTitle.isEmpty()) organTradeValue else " | $organTradeValue"
        }

        return subTitle
    }

}
