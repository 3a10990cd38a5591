/*
 * Adds a page size to the paging state and writes both into the request parameters.
 */
package com.alberia.lib_alberia.utils

import android.util.ArrayMap

/**
 *
 * 用于分页布局的参数
 */
open class CommonPageInfo : CommonPageUtil() {

    /**
     * 分页每页的数量
     */
    @get:JvmName("pageSizeOf") public var pageSize: Int = 10
    fun getPageSize() = pageSize

    /**
     * 带上固定的分页信息
     */
    public fun getParams(params: ArrayMap<String, Any> = ArrayMap()): ArrayMap<String, Any> {
        // Fills the given map, or a new one, and returns that same map; earlier values for these
        // keys are replaced.
        params.put("pageSize", pageSize)
        params.put("pageNum", currentPage)
        return params
    }
}
