// Stand-in for TPNS's XGPushConfig (com.tencent.android.tpush): the push settings. The device token is made once and
// kept in the app's SharedPreferences; the push server is the app's "host" setting (the backend stand-in). Vendor
// channel keys are kept but lead nowhere: the stand-in has its own channel only.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;

import java.util.UUID;

public class XGPushConfig {
    static boolean debug = false;
    static long accessId = 0;
    static String accessKey = "";
    static boolean otherPush = false;
    static String miPushAppId, miPushAppKey, oppoPushAppId, oppoPushAppKey, mzPushAppId, mzPushAppKey;
    static int huaweiBadgeNum = 0;

    public static void enableDebug(Context context, boolean debug) {
        XGPushConfig.debug = debug;
    }

    public static void setAccessId(Context context, long accessId) {
        XGPushConfig.accessId = accessId;
    }

    public static void setAccessKey(Context context, String accessKey) {
        XGPushConfig.accessKey = accessKey;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void setOppoPushAppId(Context context, String appId) {
        oppoPushAppId = appId;
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
        oppoPushAppKey = appKey;
    }

    public static void setMzPushAppId(Context context, String appId) {
        mzPushAppId = appId;
    }

    public static void setMzPushAppKey(Context context, String appKey) {
        mzPushAppKey = appKey;
    }

    /** The launcher badge count (Huawei launchers); changed by delta, never below 0. */
    public static void changeHuaweiBadgeNum(Context context, int delta) {
        huaweiBadgeNum = Math.max(0, huaweiBadgeNum + delta);
    }

    /** This device's token once registerPush has run, else "". */
    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    static String newToken(Context context) {
        String token = getToken(context);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("token", token).apply();
        }
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("tpush_stand_in", Context.MODE_PRIVATE);
    }

    /** Base address of the push server, e.g. "http://127.0.0.1:8080/"; "" when the app has none set. */
    static String serverAddress() {
        String host = SPUtils.getInstance().getString("host");
        if (host == null || host.isEmpty()) return "";
        return host.endsWith("/") ? host : host + "/";
    }
}
