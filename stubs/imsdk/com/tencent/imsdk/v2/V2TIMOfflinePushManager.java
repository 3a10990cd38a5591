// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager (com.tencent.imsdk.v2): keeps the push configuration of
// the logged-in user (the chat server has no offline push of its own).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        boolean logined = manager.getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
        if (logined) {
            this.config = config;
        }
        manager.postToMain(() -> {
            if (callback == null) {
                return;
            }
            if (logined) {
                callback.onSuccess();
            } else {
                callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            }
        });
    }
}
