/*
 * Binds a notification entity into one list row and reports taps on that row. initData stores the
 * entity as the row's tag and fills the title, time, content and unread dot. The single click
 * listener set in init reads that tag back, so the holder always reports the item it was last
 * bound to.
 */
package com.alberia.teacher.notification.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.DateUtil
import com.alberia.lib_alberia.databinding.ItemNotificationLayoutBinding
import com.alberia.lib_alberia.notification.adapter.NotificationListBaseAdapter
import com.alberia.lib_alberia.notification.entity.NotificationPushItemEntity

import java.util.Date

class NotificationItemViewHolder(
    private val viewBinding: ItemNotificationLayoutBinding,
    private val itemClickListener: ItemClickListener<NotificationPushItemEntity>,
) : NotificationListBaseAdapter.NotificationBaseViewHolder(viewBinding) {
    companion object {
        fun inflate(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            itemClickListener: ItemClickListener<NotificationPushItemEntity>,
        ): NotificationItemViewHolder {
            // The binding is not attached to the parent here; the list attaches the row view
            // itself.
            val viewBinding = ItemNotificationLayoutBinding.inflate(layoutInflater, parent, false)
            return NotificationItemViewHolder(viewBinding, itemClickListener)
        }
    }

    init {
        // One listener serves every item this holder is rebound to, because the item is read from
        // the view tag rather than captured here; a tap before any bind, or with a tag of another
        // type, does nothing.
        viewBinding.root.setOnClickListener { v ->
            val tag = v.getTagById()
            if (tag is NotificationPushItemEntity) {
                itemClickListener.onItemClickListener(null, tag)
            }
        }
    }

    override fun initData(item: NotificationPushItemEntity) {
        viewBinding.root.setTagById(item)
        viewBinding.tipTextview.text = item.title
        // Date(long) treats createTime as milliseconds since the epoch.
        viewBinding.timeTextview.text = DateUtil.getDateString_yyyyMMddHHmm(Date(item.createTime))
        viewBinding.notificationTextview.text = item.content
        // The unread dot is hidden only when haveRead is exactly 1; any other value shows it.
        viewBinding.tipPointView.visibility = if (item.haveRead == 1) View.GONE else View.VISIBLE
    }
}
