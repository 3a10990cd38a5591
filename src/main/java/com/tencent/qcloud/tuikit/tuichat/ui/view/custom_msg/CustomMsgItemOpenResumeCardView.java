/*
 * Shows a resume attachment card with a file-type icon, the resume name and an open button. The
 * host creates the view, sets the listener, then calls setData. setData attaches the parsed entity
 * to the message, picks a PDF or Word icon from the file URL and shows the name with fixed
 * colours. A tap on the open button is debounced and forwarded as a message click that carries the
 * message's position. A minimum card width, 200 px unless a constructor gives another, is applied
 * once after construction.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonSyntaxException;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgSelfAndOtherMsgEntity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.alberia.common.extensions.ExtensionsKt;

public class CustomMsgItemOpenResumeCardView extends LinearLayout implements View.OnClickListener {
    private MessageInfo msgInfo;
    private TextView tipMsgView;
    private TextView openTextview;
    private OnItemLongClickListener itemLongClickListener;
    private Context context;

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
    public CustomMsgItemOpenResumeCardView(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * The chained constructor has already posted the width runnable; because the post runs only
     * after construction finishes, the value set here replaces the default.
     */
    public CustomMsgItemOpenResumeCardView(Context context, int minTextWidth) {
        this(context, null);
        this.context = context;
        this.cardViewMinWidth = minTextWidth;
    }
    public CustomMsgItemOpenResumeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public CustomMsgItemOpenResumeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        this.context = context;
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inflate(getContext(), R.layout.item_custom_msg_open_resume_layout, this);
        tipMsgView = findViewById(R.id.tip_msg_textview);
        openTextview = findViewById(R.id.open_textview);
        openTextview.setOnClickListener(this);
        post(new Runnable() {
            @Override
            public void run() {
                setMinimumWidth(cardViewMinWidth);
            }
        });

    }

    /**
     * Default minimum width in pixels; field initialisers run right after super() in the
     * three-argument constructor, so this default is set before init and before any later
     * override.
     */
    private int cardViewMinWidth = 200;

    /**
     * Only JSON syntax errors are caught; any other exception reaches the caller.
     */
    public void setData(MessageInfo msg, CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity> info, Integer position) {
        try {
            // Attaches the parsed entity to the message, so later handlers can read it from the
            // MessageInfo.
            msg.setEntity(info);
            msgInfo = msg;
            // Stores the adapter position as a keyed tag on the open button; onClick reads the
            // position from the message instead.
            openTextview.setTag(openTextview.getId(), position);
            CustomMsgSelfAndOtherMsgEntity msgEntity = info.getMsgContent();
            // Any URL that is not recognised as a PDF gets the Word icon.
            if (ExtensionsKt.fileIsPDF(msgEntity.getUrl())) {
                tipMsgView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_pdf_tip, 0, 0, 0);
            } else {
                tipMsgView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_word_tip, 0, 0, 0);
            }
            openTextview.setVisibility(VISIBLE);

            showResumeName(msgEntity.getResumeName());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void showResumeName(String resumeName) {
        ExtensionsKt.isTeacher(context);

        // Colours are set on every bind, so a reused view always shows the same name and button
        // colours.
        tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        openTextview.setTextColor(ContextCompat.getColor(getContext(), R.color.selector_pressed_7330df_textcolor));
        tipMsgView.setText(resumeName);
    }

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        //lastClickTime大于当前时间-1400,是不允许再次触发
        if (lastClickTime >= System.currentTimeMillis() - 1400) return;
        // Updated before the listener check, so a tap with no listener still starts the window;
        // after a click at t=5000, taps up to t=6400 are ignored and t=6401 is accepted.
        lastClickTime = System.currentTimeMillis();
        Integer position = msgInfo.getPosition();
        int index = position;
        if (itemLongClickListener != null) {
            // The message is put on the clicked view as a keyed tag before the listener is called.
            v.setTag(v.getId(), msgInfo);
            itemLongClickListener.onMessageClick(v, index, msgInfo);
        }
    }
}
