// Stand-in for the Tencent IM SDK's V2TIMConversation (com.tencent.imsdk.v2): a one-to-one conversation of the login
// user as the chat server lists it (/im/conversations), with the pin and the draft this client keeps.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    static final String C2C_PREFIX = "c2c_";

    private final String userID;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;
    private final boolean pinned;
    private final String draftText;
    private final long draftTimestamp;

    V2TIMConversation(String userID, String nickName, String faceUrl, int unreadCount, V2TIMMessage lastMessage,
                      boolean pinned, String draftText, long draftTimestamp) {
        this.userID = userID;
        this.showName = TextUtils.isEmpty(nickName) ? userID : nickName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
        this.pinned = pinned;
        this.draftText = draftText;
        this.draftTimestamp = draftTimestamp;
    }

    public int getType() {
        return V2TIM_C2C;
    }

    public String getConversationID() {
        return C2C_PREFIX + userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getDraftText() {
        return draftText;
    }

    /** Seconds; 0 without a draft. */
    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    /** Newest activity first: the later of the last message and the draft, in seconds. */
    public long getOrderKey() {
        return Math.max(lastMessage == null ? 0 : lastMessage.getTimestamp(), draftTimestamp);
    }

    /** What changes when the conversation changes. */
    String state() {
        return (lastMessage == null ? "" : lastMessage.getMsgID()) + "|" + unreadCount + "|" + pinned + "|"
                + draftText + "|" + showName + "|" + faceUrl;
    }
}
