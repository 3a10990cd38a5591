// Stand-in for TUIKit's ConversationInfo (com.tencent.qcloud.tuikit.tuiconversation.bean): a row of the conversation
// list. Ordered pinned first, then by the latest activity (last message or draft), newest first.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

public class ConversationInfo implements Comparable<ConversationInfo> {
    private String conversationId;
    // the other user's id
    private String id;
    private boolean group;
    private String showName;
    private String title;
    private String iconUrl;
    private int unRead;
    private MessageInfo lastMessage;
    private DraftInfo draft;
    private boolean top;
    // seconds
    private long orderKey;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    /** The name the chat server gives the other user. */
    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setOrderKey(long orderKey) {
        this.orderKey = orderKey;
    }

    @Override
    public int compareTo(ConversationInfo other) {
        if (top != other.top) {
            return top ? -1 : 1;
        }
        return Long.compare(other.orderKey, orderKey);
    }

    @Override
    public String toString() {
        return "ConversationInfo{id=" + id + ", title=" + title + ", unRead=" + unRead + ", top=" + top
                + ", lastMessage=" + lastMessage + "}";
    }
}
