/*
 * RecyclerviewOnScrollListener calls loadMore when an idle list rests on its last item.
 */
package com.alberia.lib_alberia.interfaces

/**
 *  RecyclerView 加载更多数据
 */
interface RecyclerViewLoadMoreInterface {
    fun loadMore()
}
