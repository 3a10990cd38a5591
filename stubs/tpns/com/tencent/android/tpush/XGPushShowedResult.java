// Stand-in for TPNS's XGPushShowedResult (com.tencent.android.tpush): a notification that arrived and was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final String activity;
    private final int notifactionId;

    XGPushShowedResult(long msgId, String title, String content, String customContent, String activity, int notifactionId) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.activity = activity;
        this.notifactionId = notifactionId;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    /** The activity a tap opens: the app's launcher activity. */
    public String getActivity() {
        return activity;
    }

    public int getNotifactionId() {
        return notifactionId;
    }

    /** 1: a tap opens an activity. */
    public int getNotificationActionType() {
        return 1;
    }

    /** 100: the stand-in's own channel (no vendor channel). */
    public int getPushChannel() {
        return 100;
    }

    public boolean isCustomLayout() {
        return false;
    }
}
