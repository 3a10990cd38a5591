/*
 * Single callback that passes the forward mode and the selected messages to the code that opens
 * the target picker.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.util.List;

/**
 * 选择消息转发时，打开转发目标选择页面的回调
 */
public interface ForwardSelectActivityListener {
    void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> msgInfoList);
}
