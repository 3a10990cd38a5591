// Stand-in for TUIKit's InputView (com.tencent.qcloud.tuikit.tuichat.ui.view.input): the text input of a chat with
// its send button and the button of the app's common words (ChatCommonWordsDialog); keeps the unsent text as the
// conversation's draft. In a group chat a typed "@" asks for the member to mention.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatCommonWordsDialog;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

public class InputView extends LinearLayout {

    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    private final EditText input;
    private ChatPresenter presenter;
    private ChatInfo chatInfo;
    private OnStartActivityListener startActivityListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.tui_chat_input_view, this);
        input = findViewById(R.id.chat_message_input);
        findViewById(R.id.send_btn).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (presenter != null && !TextUtils.isEmpty(text.trim())) {
                presenter.sendMessage(ChatMessageInfoUtil.buildTextMessage(text), null);
                input.setText("");
            }
        });
        findViewById(R.id.common_words_btn).setOnClickListener(v -> {
            final ChatCommonWordsDialog[] dialog = new ChatCommonWordsDialog[1];
            dialog[0] = new ChatCommonWordsDialog(getContext(), value -> {
                input.setText(value);
                input.setSelection(value.length());
                dialog[0].dismiss();
            });
            dialog[0].show();
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && startActivityListener != null && chatInfo != null
                        && TUIChatUtils.isGroupChat(chatInfo.getType())) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    /** Shows the chat's draft, or the text the chat opens with. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        String text = chatInfo.getDraft() != null && !TextUtils.isEmpty(chatInfo.getDraft().getDraftText())
                ? chatInfo.getDraft().getDraftText() : chatInfo.getComeInTextMsg();
        input.setText(text == null ? "" : text);
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        this.startActivityListener = listener;
    }

    /** The member picked for the "@" just typed. */
    public void updateInputText(String name, String userId) {
        // userId is ignored in this stub, so the text sent later carries no mention of the member,
        // whereas TUIKit keeps the id so the group message marks that user as mentioned.
        input.getText().insert(input.getSelectionStart(), name + " ");
    }

    /** Keeps the unsent text as the conversation's draft (an empty input removes the draft). */
    public void setDraft() {
        if (chatInfo != null && TUIChatUtils.isC2CChat(chatInfo.getType())
                && V2TIMManager.getInstance().getLoginUser() != null) {
            V2TIMManager.getConversationManager().setConversationDraft("c2c_" + chatInfo.getId(),
                    input.getText().toString(), null);
        }
    }
}
