/*
 * Pairs a conversation with extra data, sorted by its ConversationInfo.
 */
package com.alberia.lib_alberia.app_package.msg_module.entity

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

class MyConversationItemEntity<T> : Comparable<MyConversationItemEntity<T>> {
    var chatId: String? = null
    var conversationInfo: ConversationInfo? = null
    var otherInfo: T? = null
    override fun compareTo(other: MyConversationItemEntity<T>): Int {
        // Null own info counts as equal; null other info compares against an empty
        // ConversationInfo.
        return conversationInfo?.compareTo(other.conversationInfo ?: ConversationInfo()) ?: 0
    }
}
