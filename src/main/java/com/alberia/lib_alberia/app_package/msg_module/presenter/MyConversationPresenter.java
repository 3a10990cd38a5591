/*
 * Keeps an in-memory list of loaded conversations in step with batches of new or changed
 * conversations, and reports the resulting row positions to an optional list adapter.
 * onNewConversation and onConversationChanged merge incoming ConversationInfo by conversation ID
 * into loadedConversationInfoList. They re-sort it by ConversationInfo's natural order, hand that
 * same list to the adapter, then report inserted or moved rows. Pinning, deleting and clearing go
 * through the ConversationProvider, and the local list or flag changes only in the provider's
 * success callback.
 */
package com.alberia.lib_alberia.app_package.msg_module.presenter;

import android.text.TextUtils;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.IConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationLog;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyConversationPresenter {
    private static final String TAG = MyConversationPresenter.class.getSimpleName();

    /**
     * Source of load state and of every remote operation in this class: pinning, deleting and
     * clearing history.
     */
    private final ConversationProvider provider;

    /**
     * May be null; every adapter notification below is guarded, so the presenter still merges data
     * with no view attached.
     */
    private IConversationListAdapter adapter;

    /**
     * Conversations the presenter currently holds; this exact list object is passed to the adapter
     * in onDataSourceChanged, so edits here are what the adapter shows. Merge methods match
     * entries by getConversationId, most lookup helpers by getId.
     */
    private final List<ConversationInfo> loadedConversationInfoList = new ArrayList<>();

    public MyConversationPresenter(ConversationProvider provider) {
        this.provider = provider;
    }

    public void setAdapter(IConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Delegates to the provider; the presenter keeps no loading state of its own.
     */
    public boolean isLoadFinished() {
        return provider.isLoadFinished();
    }

    /**
     * Merges a batch of new conversations. An entry whose conversation ID is already loaded
     * replaces the old object in place and is treated as a move; the rest are sorted and appended.
     * The adapter then gets the re-sorted list, one insert per new item and one range change per
     * replaced item.
     */
    public void onNewConversation(List<ConversationInfo> conversationInfoList) {
        TUIConversationLog.i(TAG, "onNewConversation conversations:" + conversationInfoList);
        List<ConversationInfo> conversations = new ArrayList<>();
        for (ConversationInfo info : conversationInfoList) {
            // Entries for which ConversationUtils.isNeedUpdate returns true are dropped before
            // merging.
            if (ConversationUtils.isNeedUpdate(info)) {
                continue;
            }
            TUIConversationLog.i(TAG, "onNewConversation conversationInfo " + info.toString());
            conversations.add(info);
        }
        // Nothing left after filtering means neither the list nor the adapter changes.
        if (conversations.size() == 0) {
            return;
        }

        List<ConversationInfo> changedConversations = new ArrayList<>();
        Map<ConversationInfo, Integer> changedPosition = new HashMap<>();
        // An explicit iterator lets matched entries be removed while walking; afterwards
        // conversations holds only entries with no loaded counterpart.
        Iterator<ConversationInfo> iterator = conversations.iterator();
        while (iterator.hasNext()) {
            ConversationInfo conversation = iterator.next();
            for (int i = 0; i < loadedConversationInfoList.size(); i++) {
                ConversationInfo conversationInfo = loadedConversationInfoList.get(i);
                if (conversationInfo.getConversationId().equals(conversation.getConversationId())) {
                    loadedConversationInfoList.set(i, conversation);
                    // Keeps the pre-sort index so the range notification below can span both old
                    // and new position.
                    changedPosition.put(conversation, i);
                    iterator.remove();
                    changedConversations.add(conversation);
                    break;
                }
            }
        }

        // New entries are appended at the end; the whole list is put in order only by the sort
        // below, which runs only when an adapter is set.
        Collections.sort(conversations);
        loadedConversationInfoList.addAll(conversations);
        if (adapter != null) {
            Collections.sort(loadedConversationInfoList);
            adapter.onDataSourceChanged(loadedConversationInfoList);
            for (ConversationInfo info : conversations) {
                // indexOf relies on ConversationInfo.equals, so position is wherever the sort
                // placed that entry.
                int position = loadedConversationInfoList.indexOf(info);
                if (position != -1) {
                    adapter.onItemInserted(position);
                }
            }
            for (ConversationInfo info : changedConversations) {
                int position = loadedConversationInfoList.indexOf(info);
                if (position != -1) {
                    int oldPos = changedPosition.get(info);
                    // The range covers every row between old and new index; replaced at index 2
                    // and sorted to index 5 gives onItemRangeChanged(2, 4).
                    adapter.onItemRangeChanged(Math.min(oldPos, position), Math.abs(oldPos - position) + 1);
                }
            }
        }
    }

    /**
     * Applies changes to conversations that are already loaded; an entry whose conversation ID is
     * not in loadedConversationInfoList is ignored rather than added. The adapter then receives
     * one range change spanning every old and new index of the matched entries.
     */
    public void onConversationChanged(List<ConversationInfo> conversationInfoList) {
        TUIConversationLog.i(TAG, "onConversationChanged conversations:" + conversationInfoList);
        List<ConversationInfo> conversations = new ArrayList<>();
        for (ConversationInfo info : conversationInfoList) {
            if (ConversationUtils.isNeedUpdate(info)) {
                continue;
            }
            TUIConversationLog.i(TAG, "onConversationChanged conversationInfo " + info.toString());
            conversations.add(info);
        }
        if (conversations.size() == 0) {
            return;
        }

        // This sort only sets processing order; if the batch holds one ID twice, the later entry
        // in sorted order ends up in the slot.
        Collections.sort(conversations);
        Map<ConversationInfo, Integer> changedPosition = new HashMap<>();

        for (int i = 0; i < conversations.size(); i++) {
            ConversationInfo conversation = conversations.get(i);
            for (int j = 0; j < loadedConversationInfoList.size(); j++) {
                ConversationInfo conversationInfo = loadedConversationInfoList.get(j);
                if (conversationInfo.getConversationId().equals(conversation.getConversationId())) {
                    loadedConversationInfoList.set(j, conversation);
                    // Old index, taken before the full list is re-sorted.
                    changedPosition.put(conversation, j);
                    break;
                }
            }
        }

        if (adapter != null) {
            Collections.sort(loadedConversationInfoList);
            adapter.onDataSourceChanged(loadedConversationInfoList);
            int startPos = Integer.MAX_VALUE;
            int endPos = Integer.MIN_VALUE;
            for (ConversationInfo info : conversations) {
                Integer oldPosition = changedPosition.get(info);
                // Entries that matched nothing in the loaded list have no old index and are left
                // out of the range.
                if (oldPosition == null) {
                    continue;
                }
                int oldPos = oldPosition.intValue();
                int newPos = loadedConversationInfoList.indexOf(info);
                if (newPos != -1) {
                    // One range is widened to cover both ends of each move; A moving from 3 to 0
                    // and B staying at 1 give startPos 0 and endPos 3.
                    startPos = Math.min(startPos, Math.min(oldPos, newPos));
                    endPos = Math.max(endPos, Math.max(oldPos, newPos));
                }
            }
            // For that example itemCount is 4; a single entry that did not move gives 1.
            int itemCount = startPos == endPos ? 1 : 1 + (endPos - startPos);
            // With no matched entry startPos stays MAX_VALUE and endPos MIN_VALUE; the subtraction
            // above then wraps to a positive count, so the endPos < startPos check is what stops
            // the notification.
            if (itemCount <= 0 || endPos < startPos) {
                return;
            }
            adapter.onItemRangeChanged(startPos, itemCount);
        }
    }

    /**
     * Toggles the pin state: the requested value is the opposite of the current isTop, and the
     * object's flag is set only after the provider reports success. Errors are logged and
     * forwarded with "setConversationTop" as the module name instead of the provider's.
     */
    public void setConversationTop(final ConversationInfo conversation, final IUIKitCallback<Void> callBack) {
        TUIConversationLog.i(TAG, "setConversationTop|conversation:" + conversation);
        final boolean setTop = !conversation.isTop();
        provider.setConversationTop(conversation.getConversationId(), setTop, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                conversation.setTop(setTop);
                TUIConversationUtils.callbackOnSuccess(callBack, null);
            }

            @Override
            public void onError(String module, int code, String desc) {
                TUIConversationLog.e(TAG, "setConversationTop code:" + code + "|desc:" + desc);
                if (callBack != null) {
                    callBack.onError("setConversationTop", code, desc);
                }
            }
        });
    }

    /**
     * Sets the pin state to an explicit value for the loaded conversation whose getId matches. If
     * none is loaded, the method returns without calling the provider or callBack.
     */
    public void setConversationTop(String id, final boolean isTop, final IUIKitCallback<Void> callBack) {
        TUIConversationLog.i(TAG, "setConversationTop id:" + id + "|isTop:" + isTop);
        ConversationInfo conversationInfo = null;
        for (int i = 0; i < loadedConversationInfoList.size(); i++) {
            ConversationInfo info = loadedConversationInfoList.get(i);
            if (info.getId().equals(id)) {
                conversationInfo = info;
                break;
            }
        }
        if (conversationInfo == null) {
            return;
        }
        final ConversationInfo finalConversationInfo = conversationInfo;
        provider.setConversationTop(conversationInfo.getConversationId(), isTop, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                finalConversationInfo.setTop(isTop);
                TUIConversationUtils.callbackOnSuccess(callBack, null);
            }

            @Override
            public void onError(String module, int code, String desc) {
                TUIConversationLog.e(TAG, "setConversationTop code:" + code + "|desc:" + desc);
                if (callBack != null) {
                    callBack.onError("setConversationTop", code, desc);
                }
            }
        });
    }

    /**
     * Answers from the loaded list alone; an ID that is not loaded reads as not pinned.
     */
    public boolean isTopConversation(String conversationID) {
        for (int i = 0; i < loadedConversationInfoList.size(); i++) {
            ConversationInfo conversation = loadedConversationInfoList.get(i);
            if (conversation.getId().equals(conversationID)) {
                return conversation.isTop();
            }
        }
        return false;
    }

    /**
     * Deletes remotely, then locally. The index is read before removal because onItemRemoved needs
     * the row the item occupied; provider errors leave the list untouched and are not reported. A
     * null argument, which the lookup overloads pass when nothing matched, returns at once.
     */
    public void deleteConversation(final ConversationInfo conversation) {
        TUIConversationLog.i(TAG, "deleteConversation conversation:" + conversation);
        if (conversation == null) {
            return;
        }
        provider.deleteConversation(conversation.getConversationId(), new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                int index = loadedConversationInfoList.indexOf(conversation);
                boolean isRemove = loadedConversationInfoList.remove(conversation);
                if (adapter != null && isRemove && index != -1) {
                    adapter.onItemRemoved(index);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Requires a non-empty conversation ID, though the request itself is made with getId and the
     * group flag; neither outcome changes local state.
     */
    public void clearConversationMessage(ConversationInfo conversation) {
        if (conversation == null || TextUtils.isEmpty(conversation.getConversationId())) {
            TUIConversationLog.e(TAG, "clearConversationMessage error: invalid conversation");
            return;
        }
        provider.clearHistoryMessage(conversation.getId(), conversation.isGroup(), new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Matches both plain ID and group flag, so a user and a group sharing an ID are told apart;
     * with no match the delegate receives null and does nothing.
     */
    public void deleteConversation(String id, boolean isGroup) {
        ConversationInfo conversation = null;
        for (int i = 0; i < loadedConversationInfoList.size(); i++) {
            ConversationInfo conversationInfo = loadedConversationInfoList.get(i);
            if (isGroup == conversationInfo.isGroup() && conversationInfo.getId().equals(id)) {
                conversation = conversationInfo;
                break;
            }
        }
        deleteConversation(conversation);
    }

    /**
     * Same as above but matched on getConversationId; an empty ID returns before scanning.
     */
    public void deleteConversation(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        ConversationInfo conversation = null;
        for (int i = 0; i < loadedConversationInfoList.size(); i++) {
            ConversationInfo conversationInfo = loadedConversationInfoList.get(i);
            if (conversationInfo.getConversationId().equals(conversationId)) {
                conversation = conversationInfo;
                break;
            }
        }
        deleteConversation(conversation);
    }

    /**
     * Sets the title of the first matching one-to-one conversation to the new remark, falling back
     * to getShowName when the remark is empty; only that row is reported changed.
     */
    public void onFriendRemarkChanged(String id, String remark) {
        for (int i = 0; i < loadedConversationInfoList.size(); i++) {
            ConversationInfo conversation = loadedConversationInfoList.get(i);
            if (conversation.getId().equals(id) && !conversation.isGroup()) {
                String defaultName = conversation.getShowName();
                conversation.setTitle(TextUtils.isEmpty(remark) ? defaultName : remark);
                if (adapter != null) {
                    adapter.onDataSourceChanged(loadedConversationInfoList);
                    adapter.onItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Asks the adapter for a full redraw without touching the loaded list.
     */
    public void updateAdapter() {
        if (adapter != null) {
            adapter.onViewNeedRefresh();
        }
    }
}
