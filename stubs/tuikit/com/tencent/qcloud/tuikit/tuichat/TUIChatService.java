// Stand-in for TUIKit's TUIChatService (com.tencent.qcloud.tuikit.tuichat), with the app's customised receive-event
// listeners: takes the SDK's new messages to the open chats they belong to and then to the app's listeners, and
// gives the app its message sender.
package com.tencent.qcloud.tuikit.tuichat;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.interfaces.OnMessageReceiveEventListener;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TUIChatService {
    private static TUIChatService instance;
    private final List<WeakReference<OnMessageReceiveEventListener>> receiveEventListeners = new ArrayList<>();
    // the chats on screen, the latest opened last
    private final List<ChatPresenter> openChats = new ArrayList<>();

    /**
     * Creates the service on the first call and registers the SDK message listener then; in TUIKit
     * the instance is set when TUIKit initialises its services at app start, and this method only
     * returns it.
     */
    public static synchronized TUIChatService getInstance() {
        if (instance == null) {
            instance = new TUIChatService();
        }
        return instance;
    }

    private TUIChatService() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                dispatch(msg);
            }
        });
    }

    public V2MessageSenderManager getMessageSender() {
        return V2MessageSenderManager.getInstance();
    }

    /** The listener hears the new messages of the chats on screen. */
    public void addOnMessageReceiveEventListener(WeakReference<OnMessageReceiveEventListener> listener) {
        if (listener != null && !receiveEventListeners.contains(listener)) {
            receiveEventListeners.add(listener);
        }
    }

    public void removeOnMessageReceiveEventListener(WeakReference<OnMessageReceiveEventListener> listener) {
        receiveEventListeners.remove(listener);
    }

    public void addOpenChat(ChatPresenter presenter) {
        openChats.remove(presenter);
        openChats.add(presenter);
    }

    public void removeOpenChat(ChatPresenter presenter) {
        openChats.remove(presenter);
    }

    /** The open chat with userId (empty: the latest opened chat), or null. */
    public ChatPresenter getOpenChat(String userId) {
        for (int i = openChats.size() - 1; i >= 0; i--) {
            ChatPresenter presenter = openChats.get(i);
            if (TextUtils.isEmpty(userId) || userId.equals(presenter.getChatInfo().getId())) {
                return presenter;
            }
        }
        return null;
    }

    private void dispatch(V2TIMMessage msg) {
        MessageInfo messageInfo = ChatMessageInfoUtil.createMessageInfo(msg);
        boolean onScreen = false;
        for (ChatPresenter presenter : new ArrayList<>(openChats)) {
            if (msg.getUserID().equals(presenter.getChatInfo().getId())) {
                presenter.onRecvNewMessage(messageInfo);
                onScreen = true;
            }
        }
        if (!onScreen) {
            return;
        }
        for (WeakReference<OnMessageReceiveEventListener> reference : new ArrayList<>(receiveEventListeners)) {
            OnMessageReceiveEventListener listener = reference.get();
            if (listener == null) {
                receiveEventListeners.remove(reference);
            } else {
                listener.onRecvNewMessage(messageInfo);
            }
        }
    }
}
