/*
 * Single callback that passes the resume card's message when its open button is tapped.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * 简历卡片的打开按钮点击
 */
public interface CustomMsgItemOpenResumeListener {
    void clickOpen(MessageInfo msgInfo);
}
