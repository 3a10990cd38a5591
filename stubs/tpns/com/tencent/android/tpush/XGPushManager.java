// Stand-in for TPNS's XGPushManager (com.tencent.android.tpush): registers this device (a token kept by XGPushConfig),
// binds / unbinds an account at the push server (the backend stand-in: POST push/bind, push/unbind) and, while
// registered, long-polls GET push/poll?token= on a background thread. Each push that arrives, and each operation's
// result, reaches the app's XGPushBaseReceiver subclasses (the receivers in the manifest) on the main thread. A push is
// shown in the tray as a notification; a tap on it opens XGPushActivity, which reports the click and opens the app.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class XGPushManager {
    private static final String TAG = "XGPushStandIn";
    private static final String CHANNEL = "tpns";
    private static final Set<String> tags = new HashSet<>();
    private static volatile Context appContext;
    private static volatile boolean registered = false;
    private static Thread poller;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        appContext = context.getApplicationContext();
        // The token is a random id made and kept on the device with no server call, so the
        // callback always gets onSuccess, even with no server reachable; TPNS gets its token from
        // its own servers.
        String token = XGPushConfig.newToken(appContext);
        registered = true;
        startPolling();
        onMain(() -> {
            if (callback != null) callback.onSuccess(token, 0);
        });
        deliver(event(XGPushBaseReceiver.TYPE_REGISTER, 0, token));
    }

    public static void unregisterPush(Context context) {
        appContext = context.getApplicationContext();
        // This only ends the poll loop once its current request returns, and the push server is
        // not told; TPNS unregisters the device at its servers.
        registered = false;
        deliver(event(XGPushBaseReceiver.TYPE_UNREGISTER, 0, null));
    }

    /** Binds the account to this device's token: the server then keeps the account's pushes for this device. */
    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        appContext = context.getApplicationContext();
        String token = XGPushConfig.getToken(appContext);
        call("push/bind", token, account, XGPushBaseReceiver.TYPE_SET_ACCOUNT, callback);
    }

    /** Unbinds this device's token from its account. */
    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        appContext = context.getApplicationContext();
        String token = XGPushConfig.getToken(appContext);
        call("push/unbind", token, account, XGPushBaseReceiver.TYPE_DELETE_ACCOUNT, callback);
    }

    /** Replaces this device's tags (kept on the device: the stand-in's server sends by account). */
    public static void clearAndAppendTags(Context context, String operateName, Set<String> newTags, XGIOperateCallback callback) {
        appContext = context.getApplicationContext();
        synchronized (tags) {
            tags.clear();
            if (newTags != null) tags.addAll(newTags);
        }
        onMain(() -> {
            if (callback != null) callback.onSuccess(XGPushConfig.getToken(appContext), 0);
        });
        deliver(event(XGPushBaseReceiver.TYPE_SET_TAG, 0, operateName));
    }

    public static void cancelAllNotifaction(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }

    private static void call(String path, String token, String account, String type, XGIOperateCallback callback) {
        new Thread(() -> {
            String error = null;
            try {
                if (token.isEmpty()) throw new IllegalStateException("registerPush has not run");
                JSONObject body = new JSONObject().put("token", token);
                if ("push/bind".equals(path)) body.put("account", account);
                JSONObject answer = request("POST", path, body.toString());
                if (answer.optInt("code", -1) != 0) error = answer.optString("desc", "push server refused");
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final String failure = error;
            onMain(() -> {
                if (callback == null) return;
                if (failure == null) callback.onSuccess(token, 0);
                else callback.onFail(token, -1, failure);
            });
            deliver(event(type, failure == null ? 0 : -1, account));
        }, "XGPush-" + type).start();
    }

    private static synchronized void startPolling() {
        if (poller != null && poller.isAlive()) return;
        poller = new Thread(() -> {
            while (registered) {
                try {
                    Context context = appContext;
                    String token = XGPushConfig.getToken(context);
                    if (XGPushConfig.serverAddress().isEmpty() || token.isEmpty()) {
                        Thread.sleep(1000);
                        continue;
                    }
                    JSONObject answer = request("GET", "push/poll?waitMs=5000&token=" + URLEncoder.encode(token, "UTF-8"), null);
                    JSONArray pushes = answer.optJSONArray("pushes");
                    for (int i = 0; pushes != null && i < pushes.length(); i++) {
                        JSONObject push = pushes.getJSONObject(i);
                        Intent intent = event(XGPushBaseReceiver.TYPE_SHOWED, 0, null)
                                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, push.optLong("id"))
                                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, push.optString("title"))
                                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, push.optString("content"))
                                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM, push.optString("customContent"))
                                .putExtra(XGPushBaseReceiver.EXTRA_ACTIVITY, launcherActivity(context));
                        onMain(() -> showInTray(context, intent));
                        deliver(intent);
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    if (XGPushConfig.debug) Log.d(TAG, "poll failed: " + e);
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException stop) {
                        return;
                    }
                }
            }
        }, "XGPush-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private static JSONObject request(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(XGPushConfig.serverAddress() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(15000);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            String text = bytes.toString("UTF-8");
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } finally {
            connection.disconnect();
        }
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static Intent event(String type, int code, String text) {
        return new Intent().putExtra(XGPushBaseReceiver.EXTRA_TYPE, type)
                .putExtra(XGPushBaseReceiver.EXTRA_CODE, code)
                .putExtra(XGPushBaseReceiver.EXTRA_TEXT, text);
    }

    private static String launcherActivity(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch == null || launch.getComponent() == null ? "" : launch.getComponent().getClassName();
    }

    /** Hands the event to every XGPushBaseReceiver subclass the manifest names, on the main thread. */
    private static void deliver(Intent intent) {
        Context context = appContext;
        if (context == null) return;
        onMain(() -> deliverNow(context, intent));
    }

    static void deliverNow(Context context, Intent intent) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers == null) return;
            for (ActivityInfo receiver : info.receivers) {
                // No broadcast is sent: each receiver the manifest names is built with its
                // no-argument constructor and its onReceive called directly, so its intent filters
                // are never checked; TPNS reaches its receivers by broadcast.
                Class<?> type = Class.forName(receiver.name, true, context.getClassLoader());
                if (XGPushBaseReceiver.class.isAssignableFrom(type)) {
                    intent.setClassName(context, receiver.name);
                    ((XGPushBaseReceiver) type.getDeclaredConstructor().newInstance()).onReceive(context, intent);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no push receiver: " + e);
        }
    }

    /** Puts a shown push in the tray (id: the push's id); its tap opens XGPushActivity with the push. */
    private static void showInTray(Context context, Intent push) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        int id = (int) push.getLongExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 0);
        Intent tap = new Intent(push).setClass(context, XGPushActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent open = PendingIntent.getActivity(context, id, tap,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送通知", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        manager.notify(id, builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(push.getStringExtra(XGPushBaseReceiver.EXTRA_TITLE))
                .setContentText(push.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT))
                .setContentIntent(open).setAutoCancel(true).build());
    }
}
