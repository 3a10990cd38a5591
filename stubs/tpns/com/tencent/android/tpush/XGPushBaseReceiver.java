// Stand-in for TPNS's XGPushBaseReceiver (com.tencent.android.tpush): the app's push receiver (a BroadcastReceiver in
// the manifest). XGPushManager (XGPushActivity for a tap on a notification) hands it each event as an Intent on the
// main thread; onReceive turns the Intent into the matching callback.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    static final String EXTRA_TYPE = "tpush.type";
    static final String EXTRA_CODE = "tpush.code";
    static final String EXTRA_TEXT = "tpush.text";
    static final String EXTRA_MSG_ID = "tpush.msgId";
    static final String EXTRA_TITLE = "tpush.title";
    static final String EXTRA_CONTENT = "tpush.content";
    static final String EXTRA_CUSTOM = "tpush.customContent";
    static final String EXTRA_ACTIVITY = "tpush.activity";
    static final String TYPE_REGISTER = "register";
    static final String TYPE_UNREGISTER = "unregister";
    static final String TYPE_SET_TAG = "setTag";
    static final String TYPE_SET_ACCOUNT = "setAccount";
    static final String TYPE_DELETE_ACCOUNT = "deleteAccount";
    static final String TYPE_SHOWED = "showed";
    static final String TYPE_CLICKED = "clicked";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // onReceive never calls onTextMessage, onDeleteTagResult, onSetAttributeResult,
        // onDeleteAttributeResult or onQueryTagsResult, whereas the push service calls
        // onTextMessage for each pass-through message it receives.
        String type = intent.getStringExtra(EXTRA_TYPE);
        int code = intent.getIntExtra(EXTRA_CODE, 0);
        String text = intent.getStringExtra(EXTRA_TEXT);
        if (TYPE_REGISTER.equals(type)) {
            onRegisterResult(context, code, new XGPushRegisterResult(text, XGPushConfig.accessId));
        } else if (TYPE_UNREGISTER.equals(type)) {
            onUnregisterResult(context, code);
        } else if (TYPE_SET_TAG.equals(type)) {
            onSetTagResult(context, code, text);
        } else if (TYPE_SET_ACCOUNT.equals(type)) {
            onSetAccountResult(context, code, text);
        } else if (TYPE_DELETE_ACCOUNT.equals(type)) {
            onDeleteAccountResult(context, code, text);
        } else if (TYPE_SHOWED.equals(type)) {
            long msgId = intent.getLongExtra(EXTRA_MSG_ID, 0);
            onNotificationShowedResult(context, new XGPushShowedResult(msgId, intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_CUSTOM),
                    intent.getStringExtra(EXTRA_ACTIVITY), (int) msgId));
        } else if (TYPE_CLICKED.equals(type)) {
            // Only the custom content goes into the clicked result here, whereas the service's
            // clicked result also carries the message id, title, content and activity.
            onNotificationClickedResult(context, new XGPushClickedResult(intent.getStringExtra(EXTRA_CUSTOM)));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult registerResult);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult clickedResult);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult showedResult);
}
