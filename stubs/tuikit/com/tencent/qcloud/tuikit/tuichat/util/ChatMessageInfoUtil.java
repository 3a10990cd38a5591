// Stand-in for TUIKit's ChatMessageInfoUtil (com.tencent.qcloud.tuikit.tuichat.util): builds chat messages and wraps
// the SDK's messages for the chat screens.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUIConstants;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.nio.charset.StandardCharsets;

public class ChatMessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return createMessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** data: the message type name; description: its tip text; extension: its content (JSON or text). */
    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        return createMessageInfo(V2TIMManager.getMessageManager().createCustomMessage(
                data == null ? null : data.getBytes(StandardCharsets.UTF_8), description, extension));
    }

    /** null for null. */
    public static MessageInfo createMessageInfo(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        update(info);
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setCustomElemData(message.getCustomElem().getData());
            info.setCustomElemExtension(message.getCustomElem().getExtension());
            info.setExtra(message.getCustomElem().getDescription());
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(message.getTextElem().getText());
        }
        return info;
    }

    /** Takes id, sender, time and read state from the wrapped message (again after it was sent). */
    public static void update(MessageInfo info) {
        V2TIMMessage message = info.getTimMessage();
        info.setId(message.getMsgID());
        info.setFromUser(message.getSender());
        info.setSelf(message.isSelf());
        info.setRead(message.isRead());
        info.setMsgTime(message.getTimestamp());
        if (message.isSelf()) {
            info.setFaceUrl(TUIConfig.getSelfFaceUrl());
        }
    }

    /**
     * A custom message's type: its data when that is a type name, else the msgType of the CustomMsgInfo JSON in its
     * data ("" when neither).
     */
    public static String getCustomMsgType(MessageInfo info) {
        CustomMsgInfo<Object> parsed = getCustomMsgInfo(info, Object.class);
        return parsed == null || parsed.getMsgType() == null ? "" : parsed.getMsgType();
    }

    /**
     * A custom message as type and content: the content is the extension's JSON when the data is a type name, else
     * the msgContent of the CustomMsgInfo JSON in the data. null when it can't be read.
     */
    public static <T> CustomMsgInfo<T> getCustomMsgInfo(MessageInfo info, Class<T> contentClass) {
        if (info == null || info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
            return null;
        }
        String data = new String(info.getCustomElemData(), StandardCharsets.UTF_8);
        CustomMsgInfo<T> result = new CustomMsgInfo<>();
        try {
            JsonElement content;
            if (TUIConstants.CustomMsgType.customMsgTypeList().contains(data)) {
                result.setMsgType(data);
                content = JsonParser.parseString(new String(info.getCustomElemExtension(), StandardCharsets.UTF_8));
            } else {
                JsonObject json = JsonParser.parseString(data).getAsJsonObject();
                result.setMsgType(json.has("msgType") ? json.get("msgType").getAsString() : null);
                content = json.get("msgContent");
            }
            result.setMsgContent(new Gson().fromJson(content, contentClass));
        } catch (RuntimeException e) {
            if (result.getMsgType() == null) {
                return null;
            }
        }
        return result;
    }
}
