// Stand-in for the Tencent IM SDK's V2TIMConversationManager (com.tencent.imsdk.v2): the login user's conversations
// from the chat server (/im/conversations, /im/conversation/delete), pins and drafts kept by this client, and the
// listeners told of new and changed conversations and of the total unread count.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    // network thread only
    private final Set<String> pinned = new HashSet<>();
    private final Map<String, String> drafts = new HashMap<>();
    private final Map<String, Long> draftTimes = new HashMap<>();
    private final Map<String, String> known = new HashMap<>();
    private long knownUnread = -1;

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Pinned first, then newest first; count conversations from position nextSeq. */
    public void getConversationList(final long nextSeq, final int count,
                                    V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.getInstance().run(() -> {
            List<V2TIMConversation> all = fetch();
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(all.size(), from + count);
            return new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to)));
        }, callback);
    }

    public void deleteConversation(final String conversationID, V2TIMCallback callback) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        manager.run(() -> {
            String peer = peerOf(conversationID);
            manager.post("im/conversation/delete", manager.authBody().put("peer", peer));
            pinned.remove(peer);
            drafts.remove(peer);
            known.remove(peer);
            refresh();
            return null;
        }, V2TIMManager.adapt(callback));
    }

    /**
     * Pins exist only in this process's memory, and clear() drops them at logout and at every
     * login. The Tencent SDK instead keeps a conversation's pinned state on its server, so the pin
     * follows the user to other devices.
     */
    public void pinConversation(final String conversationID, final boolean isPinned, V2TIMCallback callback) {
        V2TIMManager.getInstance().run(() -> {
            if (isPinned) {
                pinned.add(peerOf(conversationID));
            } else {
                pinned.remove(peerOf(conversationID));
            }
            refresh();
            return null;
        }, V2TIMManager.adapt(callback));
    }

    /** An empty draft removes it. */
    public void setConversationDraft(final String conversationID, final String draftText, V2TIMCallback callback) {
        V2TIMManager.getInstance().run(() -> {
            String peer = peerOf(conversationID);
            if (TextUtils.isEmpty(draftText)) {
                drafts.remove(peer);
                draftTimes.remove(peer);
            } else if (!draftText.equals(drafts.get(peer))) {
                drafts.put(peer, draftText);
                draftTimes.put(peer, System.currentTimeMillis() / 1000);
            }
            refresh();
            return null;
        }, V2TIMManager.adapt(callback));
    }

    // ---- package ----

    /**
     * On the network thread: fetches the list and tells the listeners what is new or changed since the last fetch
     * (the first fetch after login only learns the list).
     */
    void refresh() {
        final boolean first = knownUnread < 0;
        final List<V2TIMConversation> added = new ArrayList<>();
        final List<V2TIMConversation> changed = new ArrayList<>();
        long total = 0;
        try {
            for (V2TIMConversation conversation : fetch()) {
                String old = known.put(conversation.getUserID(), conversation.state());
                if (old == null && !first) {
                    added.add(conversation);
                } else if (old != null && !old.equals(conversation.state())) {
                    changed.add(conversation);
                }
                total += conversation.getUnreadCount();
            }
        } catch (Exception e) {
            V2TIMManager.getInstance().log(2, "conversations: " + e);
            return;
        }
        final long unread = total;
        final boolean unreadChanged = unread != knownUnread;
        knownUnread = unread;
        if (added.isEmpty() && changed.isEmpty() && !unreadChanged) {
            return;
        }
        V2TIMManager.getInstance().postToMain(() -> {
            for (V2TIMConversationListener listener : listeners) {
                if (!added.isEmpty()) {
                    listener.onNewConversation(added);
                }
                if (!changed.isEmpty()) {
                    listener.onConversationChanged(changed);
                }
                if (unreadChanged) {
                    listener.onTotalUnreadMessageCountChanged(unread);
                }
            }
        });
    }

    /** On the network thread, at logout. */
    void clear() {
        pinned.clear();
        drafts.clear();
        draftTimes.clear();
        known.clear();
        knownUnread = -1;
    }

    // ---- internals ----

    private List<V2TIMConversation> fetch() throws Exception {
        V2TIMManager manager = V2TIMManager.getInstance();
        JSONArray array = manager.get("im/conversations", manager.authParams()).optJSONArray("conversations");
        List<V2TIMConversation> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            String peer = o.optString("peer");
            JSONObject last = o.optJSONObject("lastMessage");
            Long draftTime = draftTimes.get(peer);
            list.add(new V2TIMConversation(peer, o.optString("nickName"), o.optString("faceUrl"), o.optInt("unread"),
                    last == null ? null : V2TIMMessage.fromJson(last, manager.getLoginUser()), pinned.contains(peer),
                    drafts.get(peer), draftTime == null ? 0 : draftTime));
        }
        Collections.sort(list, (a, b) -> a.isPinned() != b.isPinned() ? (a.isPinned() ? -1 : 1)
                : Long.compare(b.getOrderKey(), a.getOrderKey()));
        return list;
    }

    private static String peerOf(String conversationID) {
        return conversationID != null && conversationID.startsWith(V2TIMConversation.C2C_PREFIX)
                ? conversationID.substring(V2TIMConversation.C2C_PREFIX.length()) : conversationID;
    }
}
