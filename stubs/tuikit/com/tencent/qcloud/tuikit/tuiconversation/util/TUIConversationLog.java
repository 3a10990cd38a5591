// Stand-in for TUIKit's TUIConversationLog (com.tencent.qcloud.tuikit.tuiconversation.util): the conversation
// module's log.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import android.util.Log;

public class TUIConversationLog {
    private static final String PREFIX = "TUIConversation-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
