// Stand-in for TUIKit's ConversationIconView (com.tencent.qcloud.tuikit.tuiconversation.ui.view): a conversation's
// avatar in the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.Collections;

public class ConversationIconView extends UserIconView {

    public ConversationIconView(Context context) {
        this(context, null);
    }

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConversation(ConversationInfo conversation) {
        setIconUrls(Collections.<Object>singletonList(conversation.getIconUrl()));
    }
}
