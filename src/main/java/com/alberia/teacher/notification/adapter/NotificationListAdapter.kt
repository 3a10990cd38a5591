/*
 * Supplies the notification list with its row holders by inflating every row through
 * NotificationItemViewHolder, whatever the view type, and handing each one the click listener kept
 * by the base adapter.
 */
package com.alberia.teacher.notification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.notification.adapter.NotificationListBaseAdapter
import com.alberia.lib_alberia.notification.entity.NotificationPushItemEntity
import com.alberia.teacher.notification.adapter.viewholder.NotificationItemViewHolder

class NotificationListAdapter(
    itemClickListener: ItemClickListener<NotificationPushItemEntity>
) : NotificationListBaseAdapter(itemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationBaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The inflater comes from the parent's context, so rows pick up the parent's theme.
        return NotificationItemViewHolder.inflate(layoutInflater, parent, itemClickListener)
    }
}
