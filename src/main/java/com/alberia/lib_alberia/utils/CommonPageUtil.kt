/*
 * Tracks the current page and whether more pages remain; the first-page and next-page getters
 * change this state each time they are read.
 */
package com.alberia.lib_alberia.utils

open class CommonPageUtil {
    /**
     * 当前页码
     */
    public var currentPage: Int = 1
    /**
     * 是否能加载更多
     */
    var canLoadMore: Boolean = false
        private set

    /**
     * 如果还有数据可以加载，返回下一页页码，否则返回当前页码
     */
    @get:JvmName("needLoadPageNumOf") val needLoadPageNum get() = getNeedLoadPageNum()
    fun getNeedLoadPageNum(): Int {
        if (canLoadMore) {
            currentPage++
        }
        return currentPage
    }

    /**
     * 是否可以加载更多数据
     */
    fun setCanLoadMoreData(lastPage: Boolean = false) {
        this.canLoadMore = !lastPage
    }

    /**
     * 返回第一页页码
     */
    @get:JvmName("firstPageOf") val firstPage get() = getFirstPage()
    fun getFirstPage(): Int {
        currentPage = 1
        canLoadMore = true
        return currentPage
    }

    /**
     * 跳到下一页
     */
    fun toNextPage() {
        if (canLoadMore) {
            currentPage++
        }
    }

    /**
     * 跳到第一页
     */
    fun toFirstPage() {
        // Unlike getFirstPage, this leaves canLoadMore unchanged.
        currentPage = 1
    }

    /**
     * 翻页退回上一页
     */
    fun rollBackPage() {
        currentPage--
    }
}
