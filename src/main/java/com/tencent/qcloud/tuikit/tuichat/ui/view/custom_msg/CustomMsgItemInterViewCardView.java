/*
 * Shows a single tip line for an interview-related message, choosing the text and colour by
 * sender. setData reads the tip pair from the entity and passes it with the message to showTipMsg.
 * It stores neither the message nor the position.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonSyntaxException;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgSelfAndOtherMsgEntity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.alberia.common.utils.LogUtil;

public class CustomMsgItemInterViewCardView extends LinearLayout {

    private MessageInfo msgInfo;
    private Integer position;
    private TextView tipMsgView;

    public CustomMsgItemInterViewCardView(Context context) {
        this(context, null);
    }

    public CustomMsgItemInterViewCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMsgItemInterViewCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Inflated into this view itself; only the tip text view is looked up from it.
        inflate(getContext(), R.layout.item_custom_msg_interview2_layout, this);
        tipMsgView = findViewById(R.id.tip_msg_textview);
    }

    public void setData(MessageInfo msgInfo, CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity> customEntity, Integer position) {
        try {
            // Only JsonSyntaxException is caught; a null entity or null content throws
            // NullPointerException out of the method.
            CustomMsgSelfAndOtherMsgEntity customMsgInterviewEntity = customEntity.getMsgContent();
            showTipMsg(msgInfo, customMsgInterviewEntity.getTipMsg(), customMsgInterviewEntity.getSelfTipMsg());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * The current user's own messages get selfTipMsg in white; received ones get tipMsg in black,
     * so each side sees its own wording.
     */
    private void showTipMsg(MessageInfo msgInfo, String tipMsg, String selfTipMsg) {
        // Both texts are logged at error level on every bind, before either is chosen.
        LogUtil.INSTANCE.error("tipMsg===>" + tipMsg);
        LogUtil.INSTANCE.error("selfTipMsg===>" + selfTipMsg);
        if (msgInfo.isSelf()) {
            tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            tipMsgView.setText(selfTipMsg);
        } else {
            tipMsgView.setText(tipMsg);
            tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
        }

    }
}
