package com.tencent.qcloud.tuicore.custom_msg;

/**
 * A custom chat message: its type name and its content. position is the message's place in the chat list.
 */
public class CustomMsgInfo<T> {

    private String msgType;
    private T msgContent;
    private Integer position;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public T getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(T msgContent) {
        this.msgContent = msgContent;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
