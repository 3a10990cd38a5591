/*
 * Takes the third part of a chat ID split on "_", so "a_b_c" gives "c". A null or empty ID throws
 * an Exception, and so does an ID with any other number of parts.
 */
package com.alberia.lib_alberia.app_package.msg_module

import com.alberia.common.extensions.replaceNull

/**
 * 聊天ID转成UserId的工具
 */
object MsgChatID2UserIDUtil {
    
    /**
     * 聊天ID转成UserId的
     */
    fun chatID2UserID(chatID: String?): String {
        if (chatID.isNullOrEmpty()) throw Exception("聊天Id不能为空")
        val split: List<String>? = chatID.split("_")
        if (split?.size != 3) throw Exception("聊天Id不合法")
        return replaceNull(split[2])
    }
    
}
