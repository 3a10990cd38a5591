// Stand-in for TUIKit's ConversationMessageInfoUtil (com.tencent.qcloud.tuikit.tuiconversation.util): the text the
// conversation list shows for a last message; for the app's custom messages its short tip (CustomMsgAnalysisUtil),
// else the message's description.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import android.text.TextUtils;

import com.tencent.qcloud.tuicore.custom_msg.CustomMsgAnalysisUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.nio.charset.StandardCharsets;

public class ConversationMessageInfoUtil {
    public static String getConversationDisplayString(MessageInfo message) {
        if (message == null) {
            return null;
        }
        if (message.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
            return message.getExtra() == null ? null : message.getExtra().toString();
        }
        String tip = CustomMsgAnalysisUtil.getCustomMsgTipExtra(
                new String(message.getCustomElemData(), StandardCharsets.UTF_8),
                new String(message.getCustomElemExtension(), StandardCharsets.UTF_8));
        return TextUtils.isEmpty(tip) && message.getExtra() != null ? message.getExtra().toString() : tip;
    }
}
