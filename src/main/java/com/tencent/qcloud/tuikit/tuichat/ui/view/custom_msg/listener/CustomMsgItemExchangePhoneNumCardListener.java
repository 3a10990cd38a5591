/*
 * Callback interface for the two answers on a phone-exchange card; each call carries the message
 * and its position in the list.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * 交换电话卡片的同意 / 拒绝按钮点击
 */
public interface CustomMsgItemExchangePhoneNumCardListener {
    void clickOkExchange(MessageInfo msgInfo, int position);

    void clickNoExchange(MessageInfo msgInfo, int position);
}
