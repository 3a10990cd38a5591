/*
 * Single-method callback that gives a chat page the message list from its first load.
 */
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.util.List;

/**
 * 聊天页面首次加载消息完成的回调
 */
public interface ChatMsgLoadFinishIsFirstListener {
    void loadMsgFinish(List<MessageInfo> data);
}
