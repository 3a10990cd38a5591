// Stand-in for TPNS's XGPushClickedResult (com.tencent.android.tpush): a notification the user opened from the tray.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final String customContent;

    XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
