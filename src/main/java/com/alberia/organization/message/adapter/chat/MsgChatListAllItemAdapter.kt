package com.alberia.organization.message.adapter.chat

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationCommonHolder
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationMessageInfoUtil
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.ItemLongClickListener
import com.alberia.lib_alberia.app_package.msg_module.adapter.BaseChatListConversationAdapter
import com.alberia.lib_alberia.app_package.msg_module.entity.MyConversationItemEntity
import com.alberia.teacher.databinding.ItemMsgChatListConversationItemlayoutBinding
import com.alberia.teacher.message.entity.ConversationItemOtherInfoEntity
import java.util.Date

open class MsgChatListAllItemAdapter(
    itemClickListener: ItemClickListener<MyConversationItemEntity<ConversationItemOtherInfoEntity>>?,
    itemLongClickListener: ItemLongClickListener<MyConversationItemEntity<ConversationItemOtherInfoEntity>>?,
) :
    BaseChatListConversationAdapter<ConversationItemOtherInfoEntity, MsgChatListAllItemAdapter.ViewHolder>(
        itemClickListener,
        itemLongClickListener
    ) {
    override fun getViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemMsgChatListConversationItemlayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(
        private val binding: ItemMsgChatListConversationItemlayoutBinding,
    ) : BaseViewHolder<MyConversationItemEntity<ConversationItemOtherInfoEntity>>(binding) {

        init {
            // The listener is set once per holder and reads the item from the view tag, so it
            // always acts on whatever item was bound last. If the tag is not a conversation
            // entity, the click is ignored.
            binding.root.setOnClickListener {
                (it.getTagById() as? MyConversationItemEntity<ConversationItemOtherInfoEntity>)?.let { item ->
                    itemClickListener?.onItemClickListener(data = item)
                }
            }
        }

        override fun initData(item: MyConversationItemEntity<ConversationItemOtherInfoEntity>) {
            // The tag is stored first because the click listener set in init depends on it.
            binding.root.setTagById(item)
            item.conversationInfo?.let { info ->
                binding.conversationIcon.setConversation(info)
                binding.conversationTitle.text = info.title
                // A count of zero or less hides the badge. Counts above 99 are capped, so 150
                // shows "99+" and 99 shows "99".
                if (info.unRead > 0) {
                    binding.conversationUnread.visibility = View.VISIBLE
                    binding.conversationUnread.text = if (info.unRead.replaceNull() > 99) {
                        "99+"
                    } else {
                        info.unRead.replaceNull().toString()
                    }
                } else {
                    binding.conversationUnread.visibility = View.GONE
                }
                //如果有草稿，展示草稿
                if (info.draft?.draftText.isNotNullOrEmpty()) {
                    // A non-empty draft takes precedence over the last message for both the text
                    // and the time. Times are in seconds and are multiplied by 1000 for Date, so 1
                    // becomes 1000 ms.
                    binding.conversationLastMsg.text = info.draft.draftText
                    binding.conversationTime.text =
                        DateTimeUtil.getTimeFormatText(Date(info.draft.draftTime * 1000))
                } else if (info.lastMessage != null) {
                    //显示最后一条消息
                    val unReadLabel = if (info.lastMessage.isRead) "" else "[新消息]"
                    // For msgType 128 the text comes from ConversationMessageInfoUtil. If that
                    // returns null, the last-message text is not set here.
                    if (info.lastMessage.msgType == MessageInfo.MSG_TYPE_CUSTOM) {
                        val customDisplayString =
                            ConversationMessageInfoUtil.getConversationDisplayString(info.lastMessage)
                        if (customDisplayString != null) {
                            binding.conversationLastMsg.text = "$unReadLabel$customDisplayString"
                        }
                    } else if (info.lastMessage.extra != null) {
                        val lastMessage =
                            ConversationCommonHolder.emojiJudge(info.lastMessage.extra.toString())
                        // The text is parsed as HTML so markup returned by emojiJudge renders. API
                        // 24 and above use FROM_HTML_MODE_LEGACY, while older versions use the
                        // one-argument overload.
                        binding.conversationLastMsg.text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Html.fromHtml(
                                    unReadLabel + lastMessage,
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            } else {
                                Html.fromHtml(unReadLabel + lastMessage)
                            }
                    }
                    // The time is set for every last message, whichever branch produced the text.
                    binding.conversationTime.text =
                        DateTimeUtil.getTimeFormatText(Date(info.lastMessage.msgTime * 1000))
                }
            }
            item.otherInfo?.let {
                // Title and reward are joined by a single space. The text is only updated when
                // otherInfo is non-null.
                binding.conversationJobView.text = "${it.title} ${it.jobRewardValue}"
            }
        }
    }
}
