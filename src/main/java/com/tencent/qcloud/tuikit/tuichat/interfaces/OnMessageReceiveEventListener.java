/*
 * Single-method callback that gives a chat page each newly received message.
 */
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * 聊天页面收到新消息的回调
 */
public interface OnMessageReceiveEventListener {
    void onRecvNewMessage(MessageInfo message);
}
