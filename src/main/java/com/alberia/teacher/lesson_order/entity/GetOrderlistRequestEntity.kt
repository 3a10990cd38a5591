/*
 * Holds the filter, sort and paging state for an order-list request and turns it into a request
 * parameter map. Callers set the fields, read params to build each request, and move pageNum with
 * firstPage, nextPage and rollbackPage between loads.
 */
package com.alberia.teacher.lesson_order.entity

import android.util.ArrayMap
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.lib_alberia.customview.TreeAll

data class GetOrderlistRequestEntity(
    var classType: String = "",
    var createTimeOrderBy: String = "1",
    var deadTimeOrderBy: String = "0",
    var firstTeachTimeEnd: String = "",
    var firstTeachTimeStart: String = "",
    var lessonKey: String = "",
    var lessonType: String = "",
    var organId: Any = "",
    var provinceCode: String = "",
    var cityCode: String = "",
    var areaCode: String = "",
    var pubTimeOrderBy: String = "",
    var teachMethod: String = "",
    var teacherKey: String = "",
    var teacherType: String = "",
    var subjectKey: String = "",
    var subjectType: String = "",
    var subjectValue: String = "",
    var pageNum: Int = 1,
    var pageSize: Int = 10,
    var mTreeAll: TreeAll? = null,
) {

    /**
     * A new map is built on every read. String filters go in only when non-empty, so blank
     * defaults are left out, while createTimeOrderBy "1" and deadTimeOrderBy "0" are sent unless
     * cleared. pageNum and pageSize are always sent.
     */
    val params: ArrayMap<String, Any> get() {
        val param = ArrayMap<String, Any>()
        if (classType.isNotEmpty()) param["classType"] = classType
        if (createTimeOrderBy.isNotEmpty()) param["createTimeOrderBy"] = createTimeOrderBy
        if (deadTimeOrderBy.isNotEmpty()) param["deadTimeOrderBy"] = deadTimeOrderBy
        if (firstTeachTimeEnd.isNotEmpty()) param["firstTeachTimeEnd"] = firstTeachTimeEnd
        if (firstTeachTimeStart.isNotEmpty()) param["firstTeachTimeStart"] = firstTeachTimeStart
        if (lessonKey.isNotEmpty()) param["lessonKey"] = lessonKey
        if (lessonType.isNotEmpty()) param["lessonType"] = lessonType
        // organId is typed Any, so it is compared with "" instead of calling isNotEmpty. Any
        // non-string value, such as an Int 5, is always sent.
        if (organId != "") param["organId"] = organId
        if (provinceCode.isNotNullOrEmpty()) param["provinceCode"] = provinceCode
        if (cityCode.isNotNullOrEmpty()) param["cityCode"] = cityCode
        if (areaCode.isNotNullOrEmpty()) param["areaCode"] = areaCode
        if (pubTimeOrderBy.isNotEmpty()) param["pubTimeOrderBy"] = pubTimeOrderBy
        if (teachMethod.isNotEmpty()) param["teachMethod"] = teachMethod
        if (teacherKey.isNotEmpty()) param["teacherKey"] = teacherKey
        if (teacherType.isNotEmpty()) param["teacherType"] = teacherType
        if (subjectKey.isNotEmpty()) param["subjectKey"] = subjectKey
        if (subjectType.isNotEmpty()) param["subjectType"] = subjectType
        param["pageNum"] = pageNum
        param["pageSize"] = pageSize
        return param
    }

    fun firstPage() {
        pageNum = 1
    }

    fun nextPage() {
        pageNum++
    }

    fun isFirstPage() = pageNum == 1

    /**
     * Undoes one nextPage step, clamped so pageNum never drops below 1. For example, 3 becomes 2,
     * and 1 stays 1.
     */
    fun rollbackPage() {
        pageNum--
        if (pageNum < 1) pageNum = 1
    }

}
