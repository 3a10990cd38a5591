/*
 * Callback interface that reports an avatar tap with its message, split by which side of the chat
 * was tapped.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * 聊天消息头像点击：左侧为对方，右侧为自己
 */
public interface CustomMsgItemIconListener {
    void clickLeftIcon(MessageInfo msgInfo);

    void clickRightIcon(MessageInfo msgInfo);
}
