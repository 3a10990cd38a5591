/*
 * Renders a chat card for a phone-number exchange message: a tip line plus left and right
 * clickable text views, all inflated from one layout. setData binds a message and decides which
 * parts show and whether the two views respond. It also stores the message and list position that
 * onClick later hands to the OnItemLongClickListener. Enabling also reads a static status on
 * C2CChatPresenter that every card shares, taking whatever value it holds at bind time.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonSyntaxException;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgTeacherExchangePhoneNumEntity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.alberia.common.utils.LogUtil;

public class CustomMsgExchangePhoneNumCardView extends LinearLayout
        implements View.OnClickListener {

    private TextView tipMsgView;

    private TextView noView;
    private TextView okView;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Time in milliseconds of the last accepted click; starting at 0 lets the first click through.
     */
    private long lastClickTime = 0L;
    /**
     * Message from the latest setData; onClick reports this one rather than anything read from the
     * clicked view.
     */
    private MessageInfo msgInfo;

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public CustomMsgExchangePhoneNumCardView(Context context) {
        this(context, null);
    }

    public CustomMsgExchangePhoneNumCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMsgExchangePhoneNumCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        inflate(getContext(), R.layout.item_custom_msg_exchange_phonenumber_layout, this);
        tipMsgView = findViewById(R.id.tip_msg_textview);

        noView = findViewById(R.id.left_textview);
        okView = findViewById(R.id.right_textview);
        noView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    /**
     * Writes the entity and position into msgInfo before keeping it, so the listener receives a
     * message carrying both. Only JsonSyntaxException is caught; any other exception, such as from
     * null content, leaves the method.
     */
    public void setData(MessageInfo msgInfo, CustomMsgInfo<CustomMsgTeacherExchangePhoneNumEntity> customEntity, Integer position) {
        try {
            msgInfo.setEntity(customEntity);
            msgInfo.setPosition(position);
            this.msgInfo = msgInfo;
            // The position is stored under a key equal to each view's own id, which is what
            // onClick looks up.
            this.okView.setTag(this.okView.getId(), position);
            this.noView.setTag(this.noView.getId(), position);
            ViewGroup parent = (ViewGroup) tipMsgView.getParent();
            CustomMsgTeacherExchangePhoneNumEntity exchangePhoneNumEntity = customEntity.getMsgContent();

            // For these two result types every sibling of the tip view is hidden, leaving only the
            // tip text on both sides.
            if (customEntity.getMsgType().equals("TYPE_EXCHANGE_NUMBER_MSG_OK")
                    || customEntity.getMsgType().equals("TYPE_EXCHANGE_NUMBER_MSG_NO")) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View childAt = parent.getChildAt(i);
                    if (childAt != tipMsgView) {
                        childAt.setVisibility(GONE);
                    }
                }

            } else {
                LogUtil.INSTANCE.error("==" + (msgInfo.getMsgTime() - System.currentTimeMillis() / 1000), "ttt");

                // A status of 1 disables both views whatever the message says; otherwise the
                // message's own enable flag decides.
                if (C2CChatPresenter.exchangeMobileStatus == 1) {
                    this.okView.setEnabled(false);
                    this.noView.setEnabled(false);
                } else {
                    if (msgInfo.isEnable()) {
                        this.okView.setEnabled(true);
                        this.noView.setEnabled(true);
                    } else {
                        this.okView.setEnabled(false);
                        this.noView.setEnabled(false);
                    }
                }


                // The other children are hidden for the current user's own messages and shown for
                // received ones.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View childAt = parent.getChildAt(i);
                    if (childAt != tipMsgView) {
                        childAt.setVisibility(msgInfo.isSelf() ? GONE : VISIBLE);
                    }
                }
            }

            showTipMsg(msgInfo, exchangePhoneNumEntity.getTipMsg(), exchangePhoneNumEntity.getSelfTipMsg());

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void showTipMsg(MessageInfo msgInfo, String tipMsg, String selfTipMsg) {
        if (msgInfo.isSelf()) {
            tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            tipMsgView.setText(selfTipMsg);
        } else {
            tipMsgView.setText(tipMsg);
            tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
        }

    }

    @Override
    public void onClick(View v) {
        // Drops clicks within 1400 ms of the last accepted one: with lastClickTime 10000, a click
        // at 11000 is dropped (10000 >= 9600) and one at 11500 passes (10000 < 10100).
        if (lastClickTime >= System.currentTimeMillis() - 1400) {
            return;
        }
        lastClickTime = (System.currentTimeMillis());

        Object tag = v.getTag(v.getId());
        if (tag instanceof Integer) {
            int position = (int) tag;
            if (itemLongClickListener != null) {
                // The position tag is replaced by the message before notifying, so a later click
                // on the same view finds a non-Integer tag and does nothing until setData tags it
                // again.
                v.setTag(v.getId(), msgInfo);
                itemLongClickListener.onMessageClick(v, position, msgInfo);
            }
        }
    }
}
