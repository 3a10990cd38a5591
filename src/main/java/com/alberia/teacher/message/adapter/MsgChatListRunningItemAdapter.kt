package com.alberia.teacher.message.adapter

import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.ItemLongClickListener
import com.alberia.lib_alberia.app_package.msg_module.entity.MyConversationItemEntity
import com.alberia.organization.message.adapter.chat.MsgChatListAllItemAdapter
import com.alberia.teacher.message.entity.ConversationItemOtherInfoEntity

/**
 * 沟通中的会话列表，条目与全部会话列表相同
 */
class MsgChatListRunningItemAdapter(
    itemClickListener: ItemClickListener<MyConversationItemEntity<ConversationItemOtherInfoEntity>>?,
    itemLongClickListener: ItemLongClickListener<MyConversationItemEntity<ConversationItemOtherInfoEntity>>?,
) : MsgChatListAllItemAdapter(itemClickListener, itemLongClickListener)
