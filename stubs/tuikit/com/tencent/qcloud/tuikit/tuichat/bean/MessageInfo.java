// Stand-in for TUIKit's MessageInfo (com.tencent.qcloud.tuikit.tuichat.bean), with the app's customised members
// (position, enable, entity, chatUserInfo): a chat message as the chat screens show it, wrapping the SDK message.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.custom_msg.ChatUserInfo;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    private V2TIMMessage timMessage;
    private String id;
    private String fromUser;
    private boolean self;
    private boolean read;
    // seconds
    private long msgTime;
    private int msgType;
    // the text a list shows for the message
    private Object extra;
    private byte[] customElemData;
    private byte[] customElemExtension;
    private String faceUrl;
    // customised: the message's place in the list, whether its card's buttons work, its parsed custom content and
    // the other user's profile shown on a job card
    private Integer position;
    private boolean enable = true;
    private transient Object entity;
    private transient ChatUserInfo chatUserInfo;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public byte[] getCustomElemData() {
        return customElemData;
    }

    public void setCustomElemData(byte[] customElemData) {
        this.customElemData = customElemData;
    }

    public byte[] getCustomElemExtension() {
        return customElemExtension;
    }

    public void setCustomElemExtension(byte[] customElemExtension) {
        this.customElemExtension = customElemExtension;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public ChatUserInfo getChatUserInfo() {
        return chatUserInfo;
    }

    public void setChatUserInfo(ChatUserInfo chatUserInfo) {
        this.chatUserInfo = chatUserInfo;
    }

    @Override
    public String toString() {
        return "MessageInfo{id=" + id + ", from=" + fromUser + ", type=" + msgType + ", extra=" + extra + "}";
    }
}
