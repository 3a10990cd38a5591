// Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2): the client of the chat part of the backend
// stand-in (the /im/ endpoints of stubs/backend, reached at the app's "host" setting). Login / logout with a UserSig;
// while logged in it polls the server for new messages every 500 ms on a background thread and hands them to the
// listeners on the main thread. Network calls run one at a time on that thread; results come back on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class V2TIMManager {
    private static final String TAG = "V2TIMManager";
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_NETWORK = 9501;
    static final int ERR_USER_SIG_EXPIRED = 70001;
    static final int ERR_KICKED_OFFLINE = 6208;
    private static final long POLL_INTERVAL_MS = 500;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();

    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "imsdk-net");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean inited;
    private V2TIMSDKConfig config = new V2TIMSDKConfig();
    private V2TIMSDKListener sdkListener;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile String loginUser;
    private volatile String userSig;
    private volatile String baseUrl;
    private ScheduledFuture<?> pollTask;
    // used on the network thread only
    private long lastMessageSeq;
    private final Set<Long> sentSeqs = new HashSet<>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    /** The app id is not checked: the chat server knows one app only. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        // Here the Context argument is ignored and true is returned every time. The Tencent SDK
        // uses the context to set itself up and returns false when initialisation fails.
        if (config != null) {
            this.config = config;
        }
        this.sdkListener = listener;
        inited = true;
        log(4, "initSDK appId " + sdkAppID);
        return true;
    }

    public boolean isInited() {
        return inited;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginStatus == V2TIM_STATUS_LOGINED ? loginUser : null;
    }

    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        if (!inited) {
            postToMain(() -> callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized"));
            return;
        }
        loginStatus = V2TIM_STATUS_LOGINING;
        final String base = serverUrl();
        notifySdk(V2TIMSDKListener::onConnecting);
        run(() -> {
            stopPolling();
            post(base, "im/login", new JSONObject().put("userId", userID).put("userSig", userSig));
            // messages already on the server are history, not new messages
            JSONArray all = get(base, "im/messages", params(userID, userSig, "since", "0"))
                    .optJSONArray("messages");
            long maxSeq = 0;
            for (int i = 0; all != null && i < all.length(); i++) {
                maxSeq = Math.max(maxSeq, all.getJSONObject(i).optLong("id"));
            }
            baseUrl = base;
            loginUser = userID;
            this.userSig = userSig;
            lastMessageSeq = maxSeq;
            sentSeqs.clear();
            conversationManager.clear(); // a login as another user replaces the one before
            loginStatus = V2TIM_STATUS_LOGINED;
            pollTask = executor.scheduleWithFixedDelay(this::poll, POLL_INTERVAL_MS, POLL_INTERVAL_MS,
                    TimeUnit.MILLISECONDS);
            conversationManager.refresh();
            return null;
        }, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                log(4, "login " + userID);
                notifySdk(V2TIMSDKListener::onConnectSuccess);
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                loginStatus = V2TIM_STATUS_LOGOUT;
                if (code == ERR_NETWORK) {
                    notifySdk(l -> l.onConnectFailed(code, desc));
                }
                callback.onError(code, desc);
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        final String base = baseUrl, user = loginUser, sig = userSig;
        run(() -> {
            boolean wasLogined = loginStatus == V2TIM_STATUS_LOGINED;
            endLogin();
            if (!wasLogined) {
                throw new ServerError(ERR_NOT_LOGGED_IN, "not logged in");
            }
            post(base, "im/logout", new JSONObject().put("userId", user).put("userSig", sig));
            return null;
        }, adapt(callback));
    }

    public void getUsersInfo(final List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        run(() -> {
            JSONArray profiles = get("im/profile", authParams("ids", TextUtils.join(",", userIDList)))
                    .optJSONArray("profiles");
            // Only the user ID, nickname and avatar are filled in from the server's profile. The
            // Tencent SDK's V2TIMUserFullInfo also carries fields such as the signature, gender
            // and birthday, which here never get a value.
            List<V2TIMUserFullInfo> result = new ArrayList<>();
            for (int i = 0; profiles != null && i < profiles.length(); i++) {
                JSONObject p = profiles.getJSONObject(i);
                result.add(new V2TIMUserFullInfo(p.optString("userId"), p.optString("nickName"),
                        p.optString("faceUrl")));
            }
            return result;
        }, callback);
    }

    // ---- for the other managers of this package ----

    interface Work<T> {
        T run() throws Exception;
    }

    static class ServerError extends Exception {
        final int code;

        ServerError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** Runs work on the network thread and reports its result on the main thread. */
    <T> void run(final Work<T> work, final V2TIMValueCallback<T> callback) {
        executor.execute(() -> {
            try {
                T result = work.run();
                postToMain(() -> {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                });
            } catch (Exception e) {
                int code = e instanceof ServerError ? ((ServerError) e).code : ERR_NETWORK;
                String desc = e instanceof ServerError ? e.getMessage() : String.valueOf(e);
                log(5, "call failed: " + code + " " + desc);
                postToMain(() -> {
                    if (callback != null) {
                        callback.onError(code, desc);
                    }
                });
            }
        });
    }

    static V2TIMValueCallback<Object> adapt(final V2TIMCallback callback) {
        return new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }

    void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** userId and userSig of the login, then the given name / value pairs. Throws when nobody is logged in. */
    Map<String, String> authParams(String... nameValues) throws ServerError {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            throw new ServerError(ERR_NOT_LOGGED_IN, "not logged in");
        }
        return params(loginUser, userSig, nameValues);
    }

    JSONObject authBody() throws ServerError, JSONException {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            throw new ServerError(ERR_NOT_LOGGED_IN, "not logged in");
        }
        return new JSONObject().put("userId", loginUser).put("userSig", userSig);
    }

    JSONObject get(String path, Map<String, String> params) throws Exception {
        return get(baseUrl, path, params);
    }

    JSONObject post(String path, JSONObject body) throws Exception {
        return post(baseUrl, path, body);
    }

    /** A message this client sent: the poll must not report it as a new message. */
    void markSent(long seq) {
        sentSeqs.add(seq);
    }

    // ---- internals ----

    private static Map<String, String> params(String user, String sig, String... nameValues) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", user);
        params.put("userSig", sig);
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            params.put(nameValues[i], nameValues[i + 1]);
        }
        return params;
    }

    /** The app's "host" setting, read at login, e.g. http://127.0.0.1:8080/ */
    private static String serverUrl() {
        String host = SPUtils.getInstance().getString("host");
        return host.endsWith("/") ? host : host + "/";
    }

    private void poll() {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            return;
        }
        try {
            JSONArray array = get("im/messages", authParams("since", String.valueOf(lastMessageSeq)))
                    .optJSONArray("messages");
            final List<V2TIMMessage> received = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                V2TIMMessage message = V2TIMMessage.fromJson(array.getJSONObject(i), loginUser);
                lastMessageSeq = Math.max(lastMessageSeq, message.seq);
                if (!sentSeqs.remove(message.seq)) {
                    received.add(message);
                }
            }
            if (!received.isEmpty()) {
                postToMain(() -> messageManager.dispatchNewMessages(received));
                conversationManager.refresh();
            }
        } catch (ServerError e) {
            if (e.code == ERR_USER_SIG_EXPIRED || e.code == ERR_KICKED_OFFLINE) {
                endLogin();
                notifySdk(e.code == ERR_KICKED_OFFLINE ? V2TIMSDKListener::onKickedOffline
                        : V2TIMSDKListener::onUserSigExpired);
            }
        } catch (Exception e) {
            // the server is out of reach for now: the next poll tries again
            log(2, "poll: " + e);
        }
    }

    private void stopPolling() {
        if (pollTask != null) {
            pollTask.cancel(false);
            pollTask = null;
        }
    }

    /** On the network thread: forgets the login and stops polling. */
    private void endLogin() {
        stopPolling();
        loginStatus = V2TIM_STATUS_LOGOUT;
        loginUser = null;
        userSig = null;
        conversationManager.clear();
    }

    private interface SdkEvent {
        void send(V2TIMSDKListener listener);
    }

    private void notifySdk(final SdkEvent event) {
        postToMain(() -> {
            if (sdkListener != null) {
                event.send(sdkListener);
            }
        });
    }

    void log(int level, String message) {
        if (config.getLogLevel() > 0 && level >= config.getLogLevel()) {
            Log.println(level >= 5 ? Log.ERROR : level == 4 ? Log.WARN : Log.INFO, TAG, message);
        }
    }

    private static JSONObject get(String base, String path, Map<String, String> params) throws Exception {
        StringBuilder url = new StringBuilder(base).append(path);
        char separator = '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.append(separator).append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            separator = '&';
        }
        return exchange((HttpURLConnection) new URL(url.toString()).openConnection(), null);
    }

    private static JSONObject post(String base, String path, JSONObject body) throws Exception {
        return exchange((HttpURLConnection) new URL(base + path).openConnection(), body);
    }

    private static JSONObject exchange(HttpURLConnection connection, JSONObject body) throws Exception {
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            String text = bytes.toString("UTF-8");
            JSONObject json = text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject();
            int code = json.optInt("code", status >= 400 ? status : 0);
            if (status >= 400 || code != 0) {
                throw new ServerError(code != 0 ? code : status, json.optString("desc", "HTTP " + status));
            }
            return json;
        } finally {
            connection.disconnect();
        }
    }
}
