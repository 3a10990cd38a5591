// Stand-in for TUIKit's MessageRecyclerView (com.tencent.qcloud.tuikit.tuichat.ui.view.message): the list of a
// chat's messages, with the touch listener and the menu of a long-pressed message (copy a text, forward).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.ForwardSelectActivityListener;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;

import java.util.Collections;

public class MessageRecyclerView extends RecyclerView {
    private ForwardSelectActivityListener forwardSelectActivityListener;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        ((MessageAdapter) getAdapter()).setOnItemClickListener(listener);
    }

    public void setForwardSelectActivityListener(ForwardSelectActivityListener listener) {
        this.forwardSelectActivityListener = listener;
    }

    /** index: the message's place in the message list. */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        // This stub's menu offers only copy, for text messages, and forward, while TUIKit's
        // long-press menu also has entries such as delete and revoke.
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add("复制").setOnMenuItemClickListener(item -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
                return true;
            });
        }
        if (forwardSelectActivityListener != null) {
            menu.getMenu().add("转发").setOnMenuItemClickListener(item -> {
                // forward mode 0: one by one
                forwardSelectActivityListener.onStartForwardSelectActivity(0, Collections.singletonList(messageInfo));
                return true;
            });
        }
        if (menu.getMenu().size() > 0) {
            menu.show();
        }
    }
}
