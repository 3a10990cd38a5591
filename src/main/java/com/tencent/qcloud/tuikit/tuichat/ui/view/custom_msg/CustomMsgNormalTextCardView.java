/*
 * Shows a plain text chat card. setData puts the given text into the tip view, then uses whether
 * the message is the user's own to pick white or black text and to mirror the horizontal padding.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonSyntaxException;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 显示普通文本消息卡片
 */
public class CustomMsgNormalTextCardView extends LinearLayout {
    private MessageInfo msgInfo;
    private TextView tipMsgView;
    private OnItemLongClickListener itemLongClickListener;

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public CustomMsgNormalTextCardView(Context context) {
        this(context, null);
    }

    public CustomMsgNormalTextCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMsgNormalTextCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.item_custom_msg_normal_text_cardview, this);
        tipMsgView = this.findViewById(R.id.tip_msg_textview);
    }

    /**
     * msgInfo:消息数据
     * content：显示的文本，为空时不处理
     */
    public void setData(MessageInfo msgInfo, String content) {
        try {
            this.msgInfo = msgInfo;
            // Empty or null content returns at once, so a reused view keeps its earlier text,
            // color and padding.
            if (!TextUtils.isEmpty(content)) {
                tipMsgView.setText(content);
            } else {
                return;
            }
            List<String> uiUrlList = new ArrayList<>();
            uiUrlList.add(msgInfo.getFaceUrl());
            // Both paddings are resolved to pixels from dimension resources on every bind.
            int paddingM = getContext().getResources().getDimensionPixelOffset(R.dimen.padding_m);
            int paddingL = getContext().getResources().getDimensionPixelOffset(R.dimen.padding_l);
            if (msgInfo.isSelf()) {
                tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
                // Own messages get 15 extra pixels on the right and received ones on the left;
                // with padding_l at 30px, own text gets left 30 and right 45.
                tipMsgView.setPadding(paddingL, paddingM, paddingL + 15, paddingM);
            } else {
                tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
                tipMsgView.setPadding(paddingL + 15, paddingM, paddingL, paddingM);
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
