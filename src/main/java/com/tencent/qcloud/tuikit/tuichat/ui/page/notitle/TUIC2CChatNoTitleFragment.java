/*
 * One-to-one chat screen without a title bar, built on the base no-title fragment. The presenter
 * must be set through setPresenter before onCreateView runs, because onCreateView reads the chat
 * info from the arguments and wires up the chat view only when both are present. initView gives
 * the view the presenter first and the chat info second, because setting the chat info starts the
 * message load through that presenter.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page.notitle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * 一对一聊天页面（无标题栏）。presenter 由页面通过 setPresenter 传入，聊天信息取自参数 "chatInfo"。
 */
public class TUIC2CChatNoTitleFragment extends TUIBaseChatNoTitleFragment {
    private static final String TAG = "TUIC2CChatNoTitleFragment";

    private ChatInfo chatInfo;
    private C2CChatPresenter presenter;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        // A missing arguments bundle is handled like a missing "chatInfo" entry: chatInfo becomes
        // null and the check below stops the setup.
        chatInfo = bundle == null ? null : (ChatInfo) bundle.getSerializable("chatInfo");
        // Without chat info or presenter the page stays empty.
        if (chatInfo == null || presenter == null) {
            TUIChatLog.e(TAG, "no chatInfo or presenter: " + chatInfo);
            return baseView;
        }
        initView();
        return baseView;
    }

    @Override
    protected void initView() {
        super.initView();
        mNoTitleChatView.setPresenter(presenter);
        mNoTitleChatView.setChatInfo(chatInfo);
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return presenter;
    }
}
