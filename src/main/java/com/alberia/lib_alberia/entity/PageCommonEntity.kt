/*
 * Holds the records of a paged result plus its counters, and takes in each newly loaded page.
 * update appends records so the list grows page by page, while setData takes the incoming list in
 * place of its own; both start over on page 1 and copy every counter.
 */
package com.alberia.lib_alberia.entity

/**
 * <p>
 * 通用分页实体类
 * </p>
 *
 */
data class PageCommonEntity<T>(
    var records: ArrayList<T>? = null,
    var total: Int = 0,
    var size: Int = 0,
    var current: Int = 0,
    var searchCount: Boolean = false,
    var pages: Int = 0
) {

    /**
     * 刷新列表数据
     */
    fun update(entity: PageCommonEntity<T>) {
        // An empty later page changes nothing, not even total or current.
        if (entity.records.isNullOrEmpty() && entity.current != 1) return
        // Page 1 is a refresh, so old records are dropped before the new ones are added.
        if (entity.current == 1) {
            this.records?.clear()
        }
        if (this.records == null) {
            this.records = arrayListOf()
        }
        this.records?.addAll(entity.records ?: arrayListOf())
        this.total = entity.total
        this.size = entity.size
        this.current = entity.current
        this.searchCount = entity.searchCount
        this.pages = entity.pages
    }

    /**
     * 刷新列表数据
     */
    fun setData(entity: PageCommonEntity<T>) {
        if (entity.records.isNullOrEmpty() && entity.current != 1) return
        if (entity.current == 1) {
            this.records?.clear()
        }
        if (this.records == null) {
            this.records = arrayListOf()
        }
        // Takes the incoming list itself, so afterwards both entities share one list, and records
        // becomes null if the incoming page had none.
        this.records = entity.records
        this.total = entity.total
        this.size = entity.size
        this.current = entity.current
        this.searchCount = entity.searchCount
        this.pages = entity.pages
    }

    /**
     * 是否第一页
     */
    fun isFirstPage() = this.current == 1
    @get:JvmName("isFirstPageOf") val isFirstPage get() = isFirstPage()

    /**
     * 是否最后一页
     */
    fun isLastPage() = this.current == this.pages
    @get:JvmName("isLastPageOf") val isLastPage get() = isLastPage()
}
