/*
 * Shows a resume attachment card with a file-type icon, the resume name and an open button, using
 * its own layout resource. setData attaches the parsed entity to the message and tags the open
 * button with the position. It then chooses a PDF or Word icon from the file URL and shows the
 * name. A tap on the open button is debounced and passed on to the listener as a message click
 * with the message's position.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgSelfAndOtherMsgEntity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.alberia.common.extensions.ExtensionsKt;

public class CustomMsgItemOpenResumeCardView2 extends LinearLayout implements View.OnClickListener {
    private MessageInfo msgInfo;
    private TextView tipMsgView;
    private TextView openTextview;
    private OnItemLongClickListener itemLongClickListener;

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public CustomMsgItemOpenResumeCardView2(Context context) {
        this(context, null);
    }

    public CustomMsgItemOpenResumeCardView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMsgItemOpenResumeCardView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflates into this view, so the two ids below resolve inside that layout.
        inflate(getContext(), R.layout.item_custom_msg_open_resume_layout2, this);
        tipMsgView = findViewById(R.id.tip_msg_textview);
        openTextview = findViewById(R.id.open_textview);
        openTextview.setOnClickListener(this);
    }

    /**
     * Catches only JSON syntax errors; other exceptions, such as from null info or content, reach
     * the caller.
     */
    public void setData(MessageInfo msg, CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity> info, Integer position) {
        try {
            // Attaches the parsed entity to the message, so later handlers can read it from the
            // MessageInfo.
            msg.setEntity(info);
            msgInfo = msg;
            // Stores the adapter position as a keyed tag on the open button; onClick takes the
            // position from the message instead.
            openTextview.setTag(openTextview.getId(), position);
            CustomMsgSelfAndOtherMsgEntity msgEntity = info.getMsgContent();
            // Any URL that is not recognised as a PDF gets the Word icon.
            if (ExtensionsKt.fileIsPDF(msgEntity.getUrl())){
                tipMsgView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_pdf_tip, 0, 0, 0);
            }else {
                tipMsgView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_word_tip, 0, 0, 0);
            }
            openTextview.setVisibility(VISIBLE);
            showResumeName(msgEntity.getResumeName());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the text is set here; no colours are applied, so the layout's styling stays as
     * inflated.
     */
    private void showResumeName(String resumeName) {
        tipMsgView.setText(resumeName);
    }

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        //lastClickTime大于当前时间-1400,是不允许再次触发
        if (lastClickTime >=System.currentTimeMillis() - 1400) return;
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
