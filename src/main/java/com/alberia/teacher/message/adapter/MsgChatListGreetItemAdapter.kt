/*
 * Shows greeting conversations in a RecyclerView. setData copies the entries of a given list into
 * the adapter's own list and redraws it. Each holder fills the avatar, nickname, job line,
 * greeting and time from one entry. A click reads the entry stored as a tag on the row root at
 * bind time and passes it to the listener with a null first argument.
 */
package com.alberia.teacher.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.teacher.databinding.ItemMsgChatListGreetItemlayoutBinding
import com.alberia.teacher.message.entity.MsgChatListGreetItemEntity

/**
 * 打招呼的会话列表
 */
class MsgChatListGreetItemAdapter(
    private val itemClickListener: ItemClickListener<MsgChatListGreetItemEntity>?
) : RecyclerView.Adapter<MsgChatListGreetItemAdapter.ViewHolder>() {

    private val list: ArrayList<MsgChatListGreetItemEntity> = arrayListOf()

    inner class ViewHolder(private val binding: ItemMsgChatListGreetItemlayoutBinding) :
        BaseViewHolder<MsgChatListGreetItemEntity>(binding) {
        init {
            // The listener is set once per holder and reads the tag at click time, so a recycled
            // row reports the entry it shows now.
            binding.root.setOnClickListener {
                (it.getTagById() as? MsgChatListGreetItemEntity)?.let { item ->
                    itemClickListener?.onItemClickListener(null, item)
                }
            }
        }

        override fun initData(item: MsgChatListGreetItemEntity) {
            binding.root.setTagById(item)
            Glide.with(binding.conversationIcon).customCenterCropLoad(item.oppositeUserHeadImg)
                ?.into(binding.conversationIcon)
            binding.conversationTitle.text = item.oppositeUserNickName ?: ""
            // The title and the reward range are joined by one space, so a null title leaves the
            // line starting with a space.
            binding.conversationJobView.text = "${item.title ?: ""} ${item.getRewardRange()}"
            binding.conversationLastMsg.text = item.greetMsg ?: ""
            binding.conversationTime.text = item.showTime ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMsgChatListGreetItemlayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * 不是MsgChatListGreetItemEntity的条目跳过，null不改变当前数据
     */
    fun setData(list: ArrayList<*>?) {
        list ?: return
        // Clearing and copying means the adapter keeps its own list. Later changes to the passed
        // list do not show until setData is called again.
        this.list.clear()
        list.forEach { item -> (item as? MsgChatListGreetItemEntity)?.let { this.list.add(it) } }
        // Every row is redrawn, since no item-level changes are computed.
        notifyDataSetChanged()
    }
}
