// Stand-in for TUIKit's ChatInfo (com.tencent.qcloud.tuikit.tuichat.bean), with the app's customised comeInTextMsg:
// the chat a chat screen shows (the other user's id for a one-to-one chat).
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import java.io.Serializable;
import java.util.List;

public class ChatInfo implements Serializable {
    private String id;
    private int type = V2TIMConversation.V2TIM_C2C;
    private String chatName;
    private DraftInfo draft;
    private boolean topChat;
    // a text put into the input when the chat opens
    private String comeInTextMsg;
    // the message to show when the chat opens
    private MessageInfo locateMessage;
    private List<V2TIMGroupAtInfo> atInfoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public boolean getTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public String getComeInTextMsg() {
        return comeInTextMsg;
    }

    public void setComeInTextMsg(String comeInTextMsg) {
        this.comeInTextMsg = comeInTextMsg;
    }

    public void setLocateMessage(MessageInfo locateMessage) {
        this.locateMessage = locateMessage;
    }

    public void setAtInfoList(List<V2TIMGroupAtInfo> atInfoList) {
        this.atInfoList = atInfoList;
    }

    @Override
    public String toString() {
        return "ChatInfo{id=" + id + ", type=" + type + ", chatName=" + chatName + "}";
    }
}
