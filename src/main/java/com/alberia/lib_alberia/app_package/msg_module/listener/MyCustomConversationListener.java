/*
 * Callback interface that receives batches of conversations, as ConversationInfo lists, that are
 * either new or changed.
 */
package com.alberia.lib_alberia.app_package.msg_module.listener;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

/**
 * 会话新增与会话变更的回调
 */
public interface MyCustomConversationListener {
    void onNewConversation(List<ConversationInfo> conversationInfoList);
    void onConversationChanged(List<ConversationInfo> conversationInfoList);
}
