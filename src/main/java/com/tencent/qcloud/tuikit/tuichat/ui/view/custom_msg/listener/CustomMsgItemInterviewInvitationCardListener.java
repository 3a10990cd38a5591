/*
 * Every handler here has an empty body, so a subclass overrides the card actions it handles, and a
 * click on any other action does nothing. Each handler receives the parsed invitation content and
 * the card's position in the list.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener;

import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInterviewInvitationEntity;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * 面试邀请卡片的点击：卡片、拒绝、接受、电话联系、重新发送；只需重写用到的方法
 */
public class CustomMsgItemInterviewInvitationCardListener {
    public void clickInterviewCardView(CustomMsgInfo<CustomMsgInterviewInvitationEntity> msgInfo, int position) {
    }

    /**
     * Besides the parsed card, refuse and agree also receive the raw MessageInfo and a message id.
     */
    public void refuseInterviewInvitation(MessageInfo msg, CustomMsgInfo<CustomMsgInterviewInvitationEntity> msgInfo,
                                          int position, String messageId) {
    }

    public void agreeInterviewInvitation(MessageInfo msg, CustomMsgInfo<CustomMsgInterviewInvitationEntity> msgInfo,
                                         int position, String messageId) {
    }

    public void callInterviewInvitationContact(CustomMsgInfo<CustomMsgInterviewInvitationEntity> msgInfo,
                                               int position) {
    }

    public void orgResendInterviewInvitation(CustomMsgInfo<CustomMsgInterviewInvitationEntity> msgInfo,
                                             int position) {
    }
}
