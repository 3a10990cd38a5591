// Stand-in for TUIKit's OnItemLongClickListener (com.tencent.qcloud.tuikit.tuichat.ui.interfaces), with the app's
// customised onMessageClick: touches on a chat message, its card's buttons and the avatars beside it. position is the
// message's adapter position (the list's header is position 0).
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

public interface OnItemLongClickListener {
    void onMessageLongClick(View view, int position, MessageInfo messageInfo);

    void onUserIconClick(View view, int position, MessageInfo messageInfo);

    void onMessageClick(View view, int position, MessageInfo messageInfo);
}
