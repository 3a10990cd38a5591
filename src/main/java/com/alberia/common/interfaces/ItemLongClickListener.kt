/*
 * Callback that receives the data of a long-pressed item.
 */
package com.alberia.common.interfaces

interface ItemLongClickListener<T> {
    fun onItemLongClickListener(itemData: T)
}
