/*
 * Item click callbacks with no-op defaults, so implementers override only the variant they need.
 */
package com.alberia.common.interfaces

interface ItemClickListener<T> {
    fun onItemClickListener(type: String? = null, data: T? = null) {}
    fun onItemClickListener2(type: String? = null, pos: Int, itemData: T) {}
}
