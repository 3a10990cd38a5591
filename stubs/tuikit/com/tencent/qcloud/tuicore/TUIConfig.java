// Stand-in for TUIKit's TUIConfig (com.tencent.qcloud.tuicore): the application context and the login user's own
// profile (nick name, face url) as TUILogin learnt them.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static Context appContext;
    private static String selfNickName;
    private static String selfFaceUrl;

    public static Context getAppContext() {
        return appContext;
    }

    static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getSelfNickName() {
        return selfNickName;
    }

    public static String getSelfFaceUrl() {
        return selfFaceUrl;
    }

    static void setSelfInfo(String nickName, String faceUrl) {
        selfNickName = nickName;
        selfFaceUrl = faceUrl;
    }
}
