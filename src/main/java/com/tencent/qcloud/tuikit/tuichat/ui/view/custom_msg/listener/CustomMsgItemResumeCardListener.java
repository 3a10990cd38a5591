/*
 * Both handlers have empty bodies, so a subclass that overrides only one leaves the other button
 * doing nothing. Each handler receives the card's parsed content and its raw MessageInfo.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener;

import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgSelfAndOtherMsgEntity;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * 简历请求卡片的同意 / 拒绝按钮点击；只需重写用到的方法
 */
public class CustomMsgItemResumeCardListener {
    public void resumeCardViewClickOk(CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity> msgInfo, MessageInfo messageInfo) {
    }

    public void resumeCardViewClickNo(CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity> msgInfo, MessageInfo messageInfo) {
    }
}
