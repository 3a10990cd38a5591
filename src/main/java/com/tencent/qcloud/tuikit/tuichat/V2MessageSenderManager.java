package com.tencent.qcloud.tuikit.tuichat;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

/**
 * Sends messages from outside a chat page. A message for a chat that is open goes through that chat, so it shows in
 * its list and its send callback hears the result; otherwise it goes straight to the IM SDK.
 */
public class V2MessageSenderManager {
    private static final String TAG = "V2MessageSenderManager";
    private static final V2MessageSenderManager instance = new V2MessageSenderManager();

    public static V2MessageSenderManager getInstance() {
        return instance;
    }

    /**
     * receiverId: the user to send to; empty means the chat opened last. isGroup: receiverId names a group.
     */
    public void sendMessage(MessageInfo messageInfo, String receiverId, boolean isGroup) {
        send(messageInfo, receiverId, isGroup, null);
    }

    public void sendMessage(MessageInfo messageInfo, ChatInfo chatInfo, IUIKitCallback<MessageInfo> callback) {
        send(messageInfo, chatInfo.getId(), TUIChatUtils.isGroupChat(chatInfo.getType()), callback);
    }

    private void send(final MessageInfo messageInfo, String receiverId, boolean isGroup,
                      final IUIKitCallback<MessageInfo> callback) {
        if (messageInfo == null) {
            return;
        }
        if (isGroup) {
            fail(callback, -1, "the chat server has no group chats");
            return;
        }
        ChatPresenter openChat = TUIChatService.getInstance().getOpenChat(receiverId);
        if (openChat != null) {
            openChat.sendMessage(messageInfo, callback);
            return;
        }
        if (TextUtils.isEmpty(receiverId)) {
            fail(callback, -1, "no chat to send to");
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(messageInfo.getTimMessage(), receiverId,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        ChatMessageInfoUtil.update(messageInfo);
                        if (callback != null) {
                            callback.onSuccess(messageInfo);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        fail(callback, code, desc);
                    }
                });
    }

    private void fail(IUIKitCallback<MessageInfo> callback, int code, String desc) {
        if (callback != null) {
            callback.onError(TAG, code, desc);
        }
    }
}
