// Stand-in for TPNS's XGPushClickedResult (com.tencent.android.tpush): a notification the user opened from the tray.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final String activityName;

    XGPushClickedResult(long msgId, String title, String content, String customContent, String activityName) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.activityName = activityName;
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

    /** The activity the tap opened: the app's launcher activity. */
    public String getActivityName() {
        return activityName;
    }

    /** 0: the notification was opened (not dismissed). */
    public long getActionType() {
        return 0;
    }
}
