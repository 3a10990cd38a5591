/*
 * Vertical panel that inflates a message list and an input box and connects both to one chat
 * presenter. Calls must come in order. initDefault creates the list's adapter. setPresenter then
 * passes that adapter to the presenter and gives the presenter to the input box. setChatInfo,
 * which relies on the presenter, sets the chat on both and starts loading messages. The list and
 * input views are found once in the constructor and are exposed for callers to configure.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.ForwardSelectActivityListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

/**
 * 不带标题栏的聊天面板：消息列表和输入框。initDefault 之后设置 presenter，再设置 chatInfo 加载消息。
 */
public class NoTitleChatView extends LinearLayout {
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private MessageAdapter messageAdapter;
    private ChatPresenter presenter;

    public NoTitleChatView(Context context) {
        this(context, null);
    }

    public NoTitleChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tui_no_title_chat_view, this);
        messageLayout = findViewById(R.id.chat_message_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
    }

    public void initDefault() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short message list against the bottom, next to the input
        // box, and keeps the newest items in view.
        layoutManager.setStackFromEnd(true);
        messageLayout.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter();
        messageLayout.setAdapter(messageAdapter);
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        // The adapter handed over here is the one initDefault created, so initDefault has to run
        // first for messages to reach the list.
        presenter.setMessageListAdapter(messageAdapter);
        inputLayout.setPresenter(presenter);
    }

    /**
     * The chat is set on the presenter before loadMessage so the load knows which conversation to
     * fetch. Calling this before setPresenter throws a NullPointerException on the null presenter.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        presenter.setChatInfo(chatInfo);
        inputLayout.setChatInfo(chatInfo);
        presenter.loadMessage();
    }

    public void setForwardSelectActivityListener(ForwardSelectActivityListener listener) {
        messageLayout.setForwardSelectActivityListener(listener);
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    /**
     * With no presenter set yet, this does nothing.
     */
    public void exitChat() {
        if (presenter != null) {
            presenter.exitChat();
        }
    }
}
