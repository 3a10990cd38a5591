/*
 * Handles callbacks from the Tencent XG push SDK, and most of them only write a log line. When a
 * notification is clicked, the receiver lowers the Huawei badge count and posts the parsed custom
 * content on the "PushInfo" LiveEventBus channel. When a notification is shown, it logs the
 * notification's fields and posts true on "ReFreshMine". For certain pushCode values it also
 * fetches the user details asynchronously, caches them in MyApplication.instance and posts
 * "ReFreshMine" again. The receiver keeps no fields of its own, and its only shared state is the
 * MyApplication singleton.
 */
package com.alberia.lib_alberia.notification;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.alberia.common.utils.ActivityStackUtil;
import com.alberia.common.utils.LogUtil;
import com.alberia.common.utils.SystemUtil;
import com.alberia.lib_alberia.MyApplication;
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback;
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity;
import com.alberia.lib_alberia.mvp.m.entity.userinfo.BaseUserInfo;
import com.alberia.lib_alberia.notification.entity.NotificationCustomContentEntity;
import com.alberia.lib_alberia.thirdpush.bean.PushInfoCustomEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyXGPushBaseReceiver extends XGPushBaseReceiver {

    /**
     * The registration result is serialized with Gson so that the whole object appears in the log.
     * The callbacks below it up to onTextMessage only log their own signature and ignore their
     * arguments.
     */
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        Log.e(getClass().getSimpleName(), "onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) " + new Gson().toJson(xgPushRegisterResult));
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        Log.e(getClass().getSimpleName(), "onUnregisterResult(Context context, int i) ");
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        Log.e(getClass().getSimpleName(), "onSetTagResult(Context context, int i, String s) ");
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        Log.e(getClass().getSimpleName(), "onDeleteTagResult(Context context, int i, String s) ");
    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {
        Log.e(getClass().getSimpleName(), "onSetAccountResult(Context context, int i, String s) ");
    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
        Log.e(getClass().getSimpleName(), "onDeleteAccountResult(Context context, int i, String s) ");
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
        Log.e(getClass().getSimpleName(), "onSetAttributeResult(Context context, int i, String s) ");
    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {
        Log.e(getClass().getSimpleName(), "onQueryTagsResult(Context context, int i, String s, String s1) ");
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
        Log.e(getClass().getSimpleName(), "onDeleteAttributeResult(Context context, int i, String s) ");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        Log.e(getClass().getSimpleName(), "onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) ");
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        // The click is first posted as type 1 with the custom content parsed by Gson, so
        // subscribers to "PushInfo" receive a NotificationCustomContentEntity and not the raw
        // string.
        Log.e(getClass().getSimpleName(), "onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) ");
        // 华为桌面角标数减一
        XGPushConfig.changeHuaweiBadgeNum(context, -1);
        // 用户点开了通知，交给应用：回到首页时按通知内容跳转
        LiveEventBus.get("PushInfo", PushInfoCustomEntity.class).post(new PushInfoCustomEntity(1, new Gson().fromJson(xgPushClickedResult.getCustomContent(), NotificationCustomContentEntity.class)));
        // The activity stack is read only when running in the main process, and here its size is
        // only logged.
        if (SystemUtil.INSTANCE.nowProcessIsMain(MyApplication.instance)) {
            List listActivity = ActivityStackUtil.INSTANCE.getAllActivity();
            Log.e(getClass().getSimpleName(), "ddd" + listActivity.size());
        }
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        prinntLog(context, xgPushShowedResult);
        // The custom content is read separately from prinntLog, which parses the same string again
        // for its own logging.
        String customContext = xgPushShowedResult.getCustomContent();
        try {
            // This refresh is posted before the JSON is parsed, so it fires even when parsing
            // throws.
            LiveEventBus.get("ReFreshMine", Boolean.class).post(true);
            JSONObject jsonObject = new JSONObject(customContext);
            // optString returns an empty string when the key is missing, so pushCode is never null
            // and the equals calls below cannot throw.
            String pushCode = jsonObject.optString("pushCode");
            // Because && binds tighter than ||, the isEmpty check applies only to the first
            // comparison. For example, "ORGAN_AUTHENTICATION" triggers a refresh, while "" or any
            // other code skips it.
            if (!TextUtils.isEmpty(pushCode) && pushCode.equals("TEACHER_AUTHENTICATION") ||
                    pushCode.equals("PLURALIST_TEACHER_AUTHENTICATION") ||
                    pushCode.equals("ORGAN_AUTHENTICATION")) {
                // 刷新用户信息
                getUserDetailsInfo();
            }
        } catch (JSONException e) {
            // A JSONException is printed and swallowed, so the user details are not fetched for
            // that notification.
            e.printStackTrace();
        }

        Log.e(getClass().getSimpleName(), "onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) " + xgPushShowedResult.getContent());
    }

    /**
     * 获取用户信息
     */
    private void getUserDetailsInfo() {
        // The request runs asynchronously and its result arrives only through the callback methods
        // below. The receiver's getObjId value is passed as the first argument.
        MyApplication.instance.getCommonRetrofitHttpClient().getUserDetailsInfo(getObjId(), 1, new ResponseCallback<BaseUserInfo>() {

            @Override
            public void onFailureWithData(BaseHttpEntity<BaseUserInfo> result) {
                LogUtil.INSTANCE.error(result.getMsg());
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.INSTANCE.error(t.getMessage());
            }

            @Override
            public void onSuccess(BaseUserInfo response) {
                LogUtil.INSTANCE.error(String.valueOf(response));
                // Only a non-null response updates the cached user info. When that happens
                // "ReFreshMine" is posted a second time, after the post already made in
                // onNotificationShowedResult.
                if (response != null) {
                    MyApplication.instance.getAppCacheInfo().initUserInfo(response);
                    LiveEventBus.get("ReFreshMine", Boolean.class).post(true);
                }
            }
        });
    }

    /**
     * Protected so that a subclass can supply a different id.
     */
    protected String getObjId() {
        // Builds the simple class name followed by this instance's identity hash. For example, a
        // hash of 123456 gives "MyXGPushBaseReceiver123456". Separate instances usually differ,
        // but identity hashes are not guaranteed to be unique.
        int identityHashCode = System.identityHashCode(this);
        return getClass().getSimpleName() + identityHashCode;
    }

    /**
     * 推送通知打印的log
     *
     * @param context           上下文
     * @param xgPushShowedResult 收到的通知参数
     */
    private void prinntLog(Context context, XGPushShowedResult xgPushShowedResult) {
        // Every value is read from the shown result only so it can be written into the single log
        // line at the end.
        long msgId = xgPushShowedResult.getMsgId();
        String title = xgPushShowedResult.getTitle();
        String content = xgPushShowedResult.getContent();
        String customContent = xgPushShowedResult.getCustomContent();
        String activity = xgPushShowedResult.getActivity();
        int notifactionId = xgPushShowedResult.getNotifactionId();
        int notificationActionType = xgPushShowedResult.getNotificationActionType();
        int pushChannel = xgPushShowedResult.getPushChannel();
        boolean isCusLayout = xgPushShowedResult.isCustomLayout();
        // notificationType stays -1 when the custom content is null, when Gson throws on malformed
        // JSON, or when the wrapped info is not a NotificationCustomContentEntity.
        int notificationType = -1;
        if (customContent != null) {
            try {
                // The content is wrapped the same way as in the click handler and then unwrapped
                // through getInfo. The catch on Exception also covers Gson's parse exceptions.
                PushInfoCustomEntity pushInfoCustomEntity = new PushInfoCustomEntity(1, new Gson().fromJson(customContent, NotificationCustomContentEntity.class));
                Object object = pushInfoCustomEntity.getInfo();
                if (object instanceof NotificationCustomContentEntity) {
                    NotificationCustomContentEntity notificationCustomContentEntity = (NotificationCustomContentEntity) object;
                    notificationType = notificationCustomContentEntity.getNotificationType();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The log goes through LogUtil at error level and includes the Context's toString. The
        // concatenation runs on every shown notification.
        LogUtil.INSTANCE.error("消息通知::::::====>" + context + "notificationType=>" + notificationType + " msgId=>" + msgId +
                " title=>" + title + " content=>" + content + " customContent=>" + customContent + " activity=>" + activity +
                " notifactionId=>" + notifactionId + " notificationActionType=>" + notificationActionType + " pushChannel=>" + pushChannel +
                " isCusLayout=>" + isCusLayout);

    }
}
