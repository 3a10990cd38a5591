// Stand-in for TUIKit's ChatPresenter (com.tencent.qcloud.tuikit.tuichat.presenter): the messages of the chat on
// screen. Loads the history from the SDK, sends (the message shows at once and is updated with the server's id),
// takes the chat's new messages from TUIChatService and marks them read while the chat is shown.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenter {
    private static final String TAG = "ChatPresenter";
    /**
     * Up to 500 messages come in one request and no further pages load, whereas TUIKit's presenter
     * loads a chat's history page by page.
     */
    private static final int HISTORY_COUNT = 500;

    protected ChatInfo chatInfo;
    protected final List<MessageInfo> loadedMessageInfoList = new ArrayList<>();
    protected MessageAdapter messageAdapter;
    private boolean chatFragmentShow;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setMessageListAdapter(MessageAdapter adapter) {
        this.messageAdapter = adapter;
        adapter.setDataSource(loadedMessageInfoList);
    }

    /** Opens the chat: its new messages come here from now on, and its history is loaded. */
    public void loadMessage() {
        TUIChatService.getInstance().addOpenChat(this);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        loadedMessageInfoList.clear();
                        for (V2TIMMessage message : messages) {
                            loadedMessageInfoList.add(ChatMessageInfoUtil.createMessageInfo(message));
                        }
                        onMessagesLoaded(loadedMessageInfoList);
                        refreshList(true);
                        markRead();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e(TAG, "loadMessage " + chatInfo.getId() + " failed: " + code + " " + desc);
                        onMessagesLoaded(loadedMessageInfoList);
                    }
                });
    }

    /** After the history has been loaded (or failed to load). */
    protected void onMessagesLoaded(List<MessageInfo> messages) {
    }

    public void sendMessage(final MessageInfo message, final IUIKitCallback<MessageInfo> callback) {
        // A group chat is refused here with error -1 and nothing is sent, whereas TUIKit's
        // presenters also send group messages.
        if (TUIChatUtils.isGroupChat(chatInfo.getType())) {
            if (callback != null) {
                callback.onError(TAG, -1, "the chat server has no group chats");
            }
            return;
        }
        loadedMessageInfoList.add(message);
        refreshList(true);
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), chatInfo.getId(),
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        ChatMessageInfoUtil.update(message);
                        refreshList(false);
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e(TAG, "sendMessage failed: " + code + " " + desc);
                        if (callback != null) {
                            callback.onError(TAG, code, desc);
                        }
                    }
                });
    }

    /** A new message of this chat. */
    public void onRecvNewMessage(MessageInfo message) {
        loadedMessageInfoList.add(message);
        refreshList(true);
        markRead();
    }

    public void setChatFragmentShow(boolean show) {
        chatFragmentShow = show;
        markRead();
    }

    /**
     * Sends copies of messages to the one-to-one chat conversationId: one by one, or merged into one text headed by
     * title. toThisChat: the copies go to the chat on screen and show in it.
     */
    public void forwardMessage(List<MessageInfo> messages, boolean isOneByOne, String conversationId, String title,
                               int forwardMode, boolean toThisChat, boolean isGroup,
                               final IUIKitCallback callback) {
        if (isGroup) {
            callback.onError(TAG, -1, "the chat server has no group chats");
            return;
        }
        List<V2TIMMessage> copies = new ArrayList<>();
        StringBuilder merged = new StringBuilder(title);
        for (MessageInfo message : messages) {
            V2TIMMessage original = message.getTimMessage();
            // Merged forwarding in this stub appends each message's extra text to one plain text
            // message, whereas TUIKit forwards a merge as one SDK merger message.
            if (!isOneByOne) {
                merged.append('\n').append(message.getExtra());
            } else if (original.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                copies.add(V2TIMManager.getMessageManager().createTextMessage(original.getTextElem().getText()));
            } else {
                copies.add(V2TIMManager.getMessageManager().createCustomMessage(original.getCustomElem().getData(),
                        original.getCustomElem().getDescription(), original.getCustomElem().getExtension()));
            }
        }
        if (!isOneByOne) {
            copies.add(V2TIMManager.getMessageManager().createTextMessage(merged.toString()));
        }
        String userId = conversationId.startsWith("c2c_") ? conversationId.substring(4) : conversationId;
        for (V2TIMMessage copy : copies) {
            MessageInfo info = ChatMessageInfoUtil.createMessageInfo(copy);
            if (toThisChat) {
                sendMessage(info, callback);
            } else {
                V2TIMManager.getMessageManager().sendMessage(copy, userId, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        ChatMessageInfoUtil.update(info);
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(TAG, code, desc);
                    }
                });
            }
        }
    }

    /** The chat leaves the screen. */
    public void exitChat() {
        TUIChatService.getInstance().removeOpenChat(this);
    }

    /** Redraws the list; toEnd: scrolls to the latest message. */
    protected void refreshList(boolean toEnd) {
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
            if (toEnd) {
                messageAdapter.onScrollToEnd();
            }
        }
    }

    private void markRead() {
        if (chatFragmentShow && chatInfo != null && TUIChatUtils.isC2CChat(chatInfo.getType())) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }
}
