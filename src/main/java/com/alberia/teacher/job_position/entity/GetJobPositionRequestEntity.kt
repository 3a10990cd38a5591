/*
 * Holds the filter, sort and paging state for a job-position query and turns it into a key/value
 * parameter map. Filter values can be copied from another instance through setData, and the
 * province, city and area codes come from either of two area-picker result types, via setAddress
 * or the addressN setter. The params getter reads the current fields, plus currentPage and
 * pageSize from CommonPageInfo, each time it is read. Most unset values (null, empty or not
 * positive) are left out of the map.
 */
package com.alberia.teacher.job_position.entity

import android.util.ArrayMap
import com.alberia.lib_alberia.activity.AreaActivity
import com.alberia.lib_alberia.dialog.AreaAll
import com.alberia.lib_alberia.utils.CommonPageInfo

data class GetJobPositionRequestEntity(
    var createTimeOrderBy: Int = 1,
    var incomeEnd: Int = 0,
    var incomeStart: Int = 0,
    var organId: Any? = null,
    var positionShape: Int = 0,
    var pubTimeOrderBy: Int = 1,
    var teacherEducationKey: String? = null,
    var teacherEducationType: String? = null,
    var teacherExperienceKey: String? = null,
    var teacherExperienceType: String? = null,
    var teacherKey: String? = null,
    var teacherType: String? = null,
    var areaCode: String? = null,
    var cityCode: String? = null,
    var provinceCode: String? = null,
    var intentionId: Int = 0
) : CommonPageInfo() {
    /**
     * Builds a new map on every read, so changes made after one read show up in the next one.
     */
    val params: ArrayMap<String, Any> get() {
        val map = ArrayMap<String, Any>()
        // organId has type Any and is sent as given, but only when it is non-null.
        organId?.let {
            map.put("organId", it)
        }
        // Both order-by fields default to 1, so they are sent unless they are set to 0 or below.
        if (createTimeOrderBy > 0) {
            map.put("createTimeOrderBy", createTimeOrderBy)
        }
        if (pubTimeOrderBy > 0) {
            map.put("pubTimeOrderBy", pubTimeOrderBy)
        }
        if (incomeEnd > 0) {
            map.put("incomeEnd", incomeEnd)
        }
        if (incomeStart > 0) {
            map.put("incomeStart", incomeStart)
        }
        // Uses >= 0 rather than > 0, so page 0 and size 0 are still sent, while negative values
        // drop the keys.
        if (currentPage >= 0) {
            map.put("pageNum", currentPage)
        }
        if (pageSize >= 0) {
            map.put("pageSize", pageSize)
        }
        // Always sent, even at its default of 0, unlike the other numeric filters.
        map.put("positionShape", positionShape)
        // Each text filter is sent only when it is non-null and non-empty; null and "" both omit
        // the key.
        teacherEducationKey?.let {
            if (it.isNotEmpty()) {
                map.put("teacherEducationKey", it)
            }
        }
        teacherEducationType?.let {
            if (it.isNotEmpty()) {
                map.put("teacherEducationType", it)
            }
        }
        teacherExperienceKey?.let {
            if (it.isNotEmpty()) {
                map.put("teacherExperienceKey", it)
            }
        }
        teacherExperienceType?.let {
            if (it.isNotEmpty()) {
                map.put("teacherExperienceType", it)
            }
        }
        teacherKey?.let {
            if (it.isNotEmpty()) {
                map.put("teacherKey", it)
            }
        }
        teacherType?.let {
            if (it.isNotEmpty()) {
                map.put("teacherType", it)
            }
        }
        if (intentionId > 0) {
            map.put("intentionId", intentionId)
        }
        provinceCode?.let {
            if (it.isNotEmpty()) {
                map.put("provinceCode", it)
            }
        }
        cityCode?.let {
            if (it.isNotEmpty()) {
                map.put("cityCode", it)
            }
        }
        areaCode?.let {
            if (it.isNotEmpty()) {
                map.put("areaCode", it)
            }
        }
        return map
    }

    /**
     * Copies only the income, experience, education, teacher and position-shape filters. organId,
     * the sort orders, intentionId, the address codes and paging keep their current values.
     */
    fun setData(data: GetJobPositionRequestEntity) {
        if (incomeStart != data.incomeStart) {
            incomeStart = data.incomeStart
        }
        if (incomeEnd != data.incomeEnd) {
            incomeEnd = data.incomeEnd
        }
        if (teacherExperienceKey != data.teacherExperienceKey) {
            teacherExperienceKey = data.teacherExperienceKey
        }
        if (teacherExperienceType != data.teacherExperienceType) {
            teacherExperienceType = data.teacherExperienceType
        }
        if (teacherEducationType != data.teacherEducationType) {
            teacherEducationType = data.teacherEducationType
        }
        if (teacherEducationKey != data.teacherEducationKey) {
            teacherEducationKey = data.teacherEducationKey
        }
        if (teacherKey != data.teacherKey) {
            teacherKey = data.teacherKey
        }
        if (teacherType != data.teacherType) {
            teacherType = data.teacherType
        }
        if (positionShape != data.positionShape) {
            positionShape = data.positionShape
        }
    }

    // Only area picker results are applied; anything else is ignored
    fun setAddress(area: Any?) {
        // A null province, city or county clears the matching code, which then drops its key from
        // params.
        if (area is AreaActivity.SingleChoiceReturnItemEntity) {
            provinceCode = area.province?.code
            cityCode = area.city?.code
            areaCode = area.county?.code
        }
    }

    /**
     * Setting this also overwrites all three codes; assigning null clears them all.
     */
    var addressN: AreaAll? = null
        set(area) {
            field = area
            provinceCode = area?.areaItem1?.code
            cityCode = area?.areaItem2?.code
            areaCode = area?.areaItem3?.code
        }
}
