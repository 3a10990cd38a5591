/*
 * Contract for an adapter to show or hide its load-more view.
 */
package com.alberia.common.interfaces

interface LoadMoreAdapterInterface {
    /**
     * 显示加载更多的样式
     */
    fun showLoadMoreView()

    /**
     * 隐藏加载更多的样式
     */
    fun hideLoadMoreView()
}
