// Stand-in for TUIKit's ConversationCommonHolder (com.tencent.qcloud.tuikit.tuiconversation.ui.view), for the
// customised emojiJudge: a last message's text made ready for Html.fromHtml. The chat has no emoji images, so the
// text is shown as typed.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.text.TextUtils;

public class ConversationCommonHolder {
    public static String emojiJudge(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }
}
