/*
 * Contract for a single load-more request with an untyped, nullable argument.
 */
package com.alberia.common.interfaces

interface LoadMoreInterface {
    /**
     * 加载更多
     */
    fun loadMore(type: Any?)
}
