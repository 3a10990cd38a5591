// Stand-in for the Tencent IM SDK's V2TIMMessage (com.tencent.imsdk.v2): a one-to-one chat message, text or custom,
// as the chat server of the backend stand-in stores it (see /im/ in stubs/backend).
package com.tencent.imsdk.v2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private static int localCount = 0;

    // server id (0 until the server has the message)
    long seq;
    private String msgID;
    private String sender;
    private String receiver;
    private long timestamp;
    private boolean self;
    private boolean read;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        this.textElem = textElem;
        this.customElem = customElem;
        synchronized (V2TIMMessage.class) {
            this.msgID = "local-" + (++localCount);
        }
        this.sender = V2TIMManager.getInstance().getLoginUser();
        this.self = true;
        this.read = true;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    /** A message as the server sends it, seen by loginUser. */
    static V2TIMMessage fromJson(JSONObject o, String loginUser) {
        V2TIMMessage message;
        if ("custom".equals(o.optString("type"))) {
            message = new V2TIMMessage(null, new V2TIMCustomElem(utf8(o.optString("data")),
                    o.optString("description"), utf8(o.optString("extension"))));
        } else {
            message = new V2TIMMessage(new V2TIMTextElem(o.optString("text")), null);
        }
        message.seq = o.optLong("id");
        message.msgID = String.valueOf(message.seq);
        message.sender = o.optString("from");
        message.receiver = o.optString("to");
        message.timestamp = o.optLong("time");
        message.self = message.sender.equals(loginUser);
        message.read = o.optBoolean("read");
        return message;
    }

    /** Puts this message's content into a /im/send request. */
    void putContent(JSONObject body) throws JSONException {
        if (elemType == V2TIM_ELEM_TYPE_TEXT) {
            body.put("type", "text").put("text", textElem.getText());
        } else {
            body.put("type", "custom")
                    .put("data", new String(customElem.getData(), StandardCharsets.UTF_8))
                    .put("description", customElem.getDescription())
                    .put("extension", new String(customElem.getExtension(), StandardCharsets.UTF_8));
        }
    }

    /** Takes the id, time and parties the server gave the message when it was sent. */
    void sent(JSONObject o) {
        seq = o.optLong("id");
        msgID = String.valueOf(seq);
        sender = o.optString("from", sender);
        receiver = o.optString("to", receiver);
        timestamp = o.optLong("time", timestamp);
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of the one-to-one chat. */
    public String getUserID() {
        return self ? receiver : sender;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    /** The login user has read it (own messages count as read). */
    public boolean isRead() {
        return self || read;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
