/*
 * Keeps a paged list of notification items for a RecyclerView and binds each one to a subclass's
 * view holder. Pages arrive through initData, which either replaces the list or appends to it. The
 * adapter then signals only the rows that changed. The shared list is also the lookup used when
 * marking an item read and when clearing everything.
 */
package com.alberia.lib_alberia.notification.adapter

import androidx.viewbinding.ViewBinding

import com.alberia.common.base.BaseViewHolder
import com.alberia.common.base.adapter.BaseRecyclerViewAdapter
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.notification.entity.NotificationPushItemEntity

abstract class NotificationListBaseAdapter(protected val itemClickListener: ItemClickListener<NotificationPushItemEntity>) :
    BaseRecyclerViewAdapter<NotificationListBaseAdapter.NotificationBaseViewHolder, PageCommonEntity<NotificationPushItemEntity>>() {
    protected val list = arrayListOf<NotificationPushItemEntity>()

    /**
     * A first page resets the list; any other page is appended, and null records add nothing.
     */
    override fun initData(data: PageCommonEntity<NotificationPushItemEntity>) {
        if (data.isFirstPage()) {
            list.clear()
        }
        val oldSize = list.size
        list.addAll(data.records ?: arrayListOf())
        if (data.isFirstPage()) {
            notifyDataSetChanged()
        } else {
            // Only the appended range is announced: with 20 rows held and 10 new ones, rows 20 to
            // 29 are inserted.
            notifyItemRangeInserted(oldSize, list.size - oldSize)
        }
    }

    override fun onBindViewHolder(holder: NotificationBaseViewHolder, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun notifyItemToReadStatus(entity: NotificationPushItemEntity) {
        entity.run {
            this.haveRead = 1
            // The flag is set on the entity even if it is not in the list; indexOf then returns
            // -1, so no row is refreshed.
            val index = list.indexOf(this)
            if (index in 0 until list.size) {
                notifyItemChanged(index)
            }
        }
    }

    abstract class NotificationBaseViewHolder(viewBinding: ViewBinding) :
        BaseViewHolder<NotificationPushItemEntity>(viewBinding)

    fun clearData() {
        /**
         * The size is read before clearing so the removal notice covers every former row.
         */
        val oldSize = this.list.size
        this.list.clear()
        notifyItemRangeRemoved(0, oldSize)
    }
}
