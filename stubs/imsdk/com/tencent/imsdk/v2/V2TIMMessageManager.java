// Stand-in for the Tencent IM SDK's V2TIMMessageManager (com.tencent.imsdk.v2): creates, sends and fetches one-to-one
// messages through the chat server's /im/send, /im/messages and /im/read, and hands new messages to its listeners.
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    // peer -> the last message seq that clearC2CHistoryMessage removed from the history (network thread only)
    private final Map<String, Long> clearedUpTo = new HashMap<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data, description, extension));
    }

    /** Sends a message to the user receiver; the callback gets it back with the server's id and time. */
    public void sendMessage(final V2TIMMessage message, final String receiver,
                            V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        manager.run(() -> {
            JSONObject body = manager.authBody().put("to", receiver);
            message.putContent(body);
            message.sent(manager.post("im/send", body).getJSONObject("message"));
            manager.markSent(message.seq);
            V2TIMManager.getConversationManager().refresh();
            return message;
        }, callback);
    }

    /**
     * The one-to-one history with userID, oldest first: the count messages before lastMsg (before none: the latest).
     */
    public void getC2CHistoryMessageList(final String userID, final int count, final V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        manager.run(() -> {
            JSONArray array = manager.get("im/messages", manager.authParams("since", "0", "peer", userID))
                    .optJSONArray("messages");
            Long cleared = clearedUpTo.get(userID);
            List<V2TIMMessage> history = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                V2TIMMessage message = V2TIMMessage.fromJson(array.getJSONObject(i),
                        V2TIMManager.getInstance().getLoginUser());
                if ((cleared == null || message.seq > cleared) && (lastMsg == null || message.seq < lastMsg.seq)) {
                    history.add(message);
                }
            }
            return new ArrayList<>(history.subList(Math.max(0, history.size() - count), history.size()));
        }, callback);
    }

    /** Marks everything userID sent to the login user as read. */
    public void markC2CMessageAsRead(final String userID, V2TIMCallback callback) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        manager.run(() -> {
            manager.post("im/read", manager.authBody().put("peer", userID));
            V2TIMManager.getConversationManager().refresh();
            return null;
        }, V2TIMManager.adapt(callback));
    }

    /** Leaves the messages exchanged with userID so far out of this client's history. */
    public void clearC2CHistoryMessage(final String userID, V2TIMCallback callback) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        manager.run(() -> {
            JSONArray array = manager.get("im/messages", manager.authParams("since", "0", "peer", userID))
                    .optJSONArray("messages");
            long last = 0;
            for (int i = 0; array != null && i < array.length(); i++) {
                last = Math.max(last, array.getJSONObject(i).optLong("id"));
            }
            clearedUpTo.put(userID, last);
            return null;
        }, V2TIMManager.adapt(callback));
    }

    /** On the main thread. */
    void dispatchNewMessages(List<V2TIMMessage> messages) {
        for (V2TIMMessage message : messages) {
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvNewMessage(message);
            }
        }
    }
}
