// Stand-in for TUIKit's ConversationProvider (com.tencent.qcloud.tuikit.tuiconversation.model): pages of the login
// user's conversations and the operations on one, through the SDK's conversation and message managers.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;

import java.util.List;

public class ConversationProvider {
    private static final String TAG = "ConversationProvider";
    private long nextSeq = 0;
    private boolean isFinished = false;

    /** The first page: count conversations from position startSeq. */
    public void loadConversation(long startSeq, int count, IUIKitCallback<List<ConversationInfo>> callback) {
        nextSeq = 0;
        isFinished = false;
        load(startSeq, count, callback);
    }

    /** The next page, after the last one loaded. */
    public void loadMoreConversation(int count, IUIKitCallback<List<ConversationInfo>> callback) {
        if (isFinished) {
            TUIConversationUtils.callbackOnError(callback, TAG, -1, "all conversations loaded");
            return;
        }
        load(nextSeq, count, callback);
    }

    public boolean isLoadFinished() {
        return isFinished;
    }

    public void setConversationTop(String conversationId, boolean isTop, IUIKitCallback<Void> callback) {
        V2TIMManager.getConversationManager().pinConversation(conversationId, isTop, callbackOf(callback));
    }

    public void deleteConversation(String conversationId, IUIKitCallback<Void> callback) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, callbackOf(callback));
    }

    /** id: the other user's id. */
    public void clearHistoryMessage(String id, boolean isGroup, IUIKitCallback<Void> callback) {
        // In this stub a group chat always fails here with code -1; TUIKit clears a group's
        // history through the SDK's clearGroupHistoryMessage instead.
        if (isGroup) {
            TUIConversationUtils.callbackOnError(callback, TAG, -1, "the chat server has no group chats");
            return;
        }
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(id, callbackOf(callback));
    }

    private void load(long seq, int count, final IUIKitCallback<List<ConversationInfo>> callback) {
        V2TIMManager.getConversationManager().getConversationList(seq, count,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        nextSeq = result.getNextSeq();
                        isFinished = result.isFinished();
                        TUIConversationUtils.callbackOnSuccess(callback,
                                ConversationUtils.convertV2TIMConversationList(result.getConversationList()));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIConversationUtils.callbackOnError(callback, TAG, code, desc);
                    }
                });
    }

    private static V2TIMCallback callbackOf(final IUIKitCallback<Void> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIConversationUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int code, String desc) {
                TUIConversationUtils.callbackOnError(callback, TAG, code, desc);
            }
        };
    }
}
