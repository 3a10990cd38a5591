// Stand-in for TUIKit's ConversationUtils (com.tencent.qcloud.tuikit.tuiconversation.util): the SDK's conversations
// as conversation-list rows.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {

    public static ArrayList<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversations) {
        ArrayList<ConversationInfo> list = new ArrayList<>();
        for (V2TIMConversation conversation : conversations) {
            list.add(convertV2TIMConversation(conversation));
        }
        return list;
    }

    public static ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setConversationId(conversation.getConversationID());
        // The user ID is stored as the row's ID for group conversations as well; TUIKit's own
        // converter takes a group conversation's ID from getGroupID instead.
        info.setId(conversation.getUserID());
        info.setGroup(conversation.getType() == V2TIMConversation.V2TIM_GROUP);
        info.setShowName(conversation.getShowName());
        info.setTitle(conversation.getShowName());
        info.setIconUrl(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        info.setLastMessage(ChatMessageInfoUtil.createMessageInfo(conversation.getLastMessage()));
        info.setTop(conversation.isPinned());
        info.setOrderKey(conversation.getOrderKey());
        if (!TextUtils.isEmpty(conversation.getDraftText())) {
            DraftInfo draft = new DraftInfo();
            draft.setDraftText(conversation.getDraftText());
            draft.setDraftTime(conversation.getDraftTimestamp());
            info.setDraft(draft);
        }
        return info;
    }

    /** A conversation with no message yet is left out of the list until it has one. */
    public static boolean isNeedUpdate(ConversationInfo conversation) {
        return conversation.getLastMessage() == null;
    }
}
