/*
 * Renders a chat card for a resume request or its answer. It reuses the exchange-phone-number
 * layout, which has a tip text and two buttons relabeled reject and accept. setData binds a
 * message: it attaches the custom payload and list position to the MessageInfo, then uses the
 * message type to decide the card's state. An already answered card shows only the tip text; an
 * open request shows its buttons on cards received from the other side. Both buttons pass clicks,
 * with the stored position and message, to the listener from setItemLongClickListener, so setData
 * must run before a click carries useful data.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonSyntaxException;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgSelfAndOtherMsgEntity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.alberia.common.utils.LogUtil;
import com.alberia.common.utils.SPUtil;
import com.alberia.common.view.BaseClickListener;

/**
 * 描述: 显示简历卡片
 */
public class CustomMsgItemResumeCardView extends LinearLayout {

    private TextView tipMsgView;
    private TextView noView;
    private TextView okView;
    /**
     * Default minimum width in pixels, applied only to open request cards in setData; the
     * constructor taking a width overrides it.
     */
    private int cardViewMinWidth = 200;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * List position of the last bound message, passed back with every button click.
     */
    private Integer position;
    private MessageInfo msgInfo;

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public CustomMsgItemResumeCardView(Context context) {
        this(context, null);
    }

    public CustomMsgItemResumeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The width is stored after this(context, null) has already run init, which works because the
     * width is read only later, in setData.
     */
    public CustomMsgItemResumeCardView(Context context, int cardViewMinWidth) {
        this(context, null);
        this.cardViewMinWidth = cardViewMinWidth;
    }

    public CustomMsgItemResumeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        // Inflates into this view itself, so the tip and button views become descendants that the
        // lookups below can find.
        View.inflate(getContext(), R.layout.item_custom_msg_exchange_phonenumber_layout, this);
        tipMsgView = this.findViewById(R.id.tip_msg_textview);
        noView = this.findViewById(R.id.left_textview);
        okView = this.findViewById(R.id.right_textview);
        noView.setText("拒绝");
        okView.setText("同意");
        // Both buttons share one listener; the receiver tells them apart by the clicked View.
        noView.setOnClickListener(baseClickListener);
        okView.setOnClickListener(baseClickListener);
    }

    /**
     * entityCustomMsgInfo:传递的数据
     * position：点击的position，用于回调使用
     */
    public void setData(MessageInfo msgInfo, CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity> entityCustomMsgInfo, Integer position) {
        try {
            // The payload and position are stored on the MessageInfo, so the click callback can
            // read them from the same msgInfo object.
            msgInfo.setEntity(entityCustomMsgInfo);
            this.msgInfo = msgInfo;
            this.msgInfo.setPosition(position);
            entityCustomMsgInfo.setPosition(position);
            this.position = position;
            // The position is tagged under each button's own id as key, so a handler holding only
            // the button can recover the row; a card at position 3 tags both buttons with 3.
            okView.setTag(okView.getId(), position);
            noView.setTag(noView.getId(), position);
            // The siblings of the tip text inside this parent form the button area shown or hidden
            // below; the parent must be a ViewGroup for the casts to work.
            ViewParent parent = tipMsgView.getParent();
            CustomMsgSelfAndOtherMsgEntity itemResumeEntity = entityCustomMsgInfo.getMsgContent();
            // Exactly four answer types (org agree or refuse send, teacher agree or refuse
            // request) count as handled; every other type is treated as an open request.
            boolean isOrgAgree = entityCustomMsgInfo.getMsgType().equals("TYPE_ORG_AGREE_RESUME_SEND_MSG");
            if (isOrgAgree
                    || entityCustomMsgInfo.getMsgType().equals("TYPE_ORG_REFUSE_RESUME_SEND_MSG")
                    || entityCustomMsgInfo.getMsgType().equals("TYPE_TEACHER_AGREE_RESUME_REQUEST_MSG")
                    || entityCustomMsgInfo.getMsgType().equals("TYPE_TEACHER_REFUSE_RESUME_REQUEST_MSG")) {
                // 已处理的消息只显示提示文字
                for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                    View child = ((ViewGroup) parent).getChildAt(i);
                    if (child != tipMsgView) {
                        child.setVisibility(GONE);
                    }
                }
            } else {
                LogUtil.INSTANCE.error("==" + (msgInfo.getMsgTime() - System.currentTimeMillis() / 1000), "ttt");
                setMinimumWidth(cardViewMinWidth);
                // A non-empty value saved under this message id and this class's simple name means
                // the card was already answered here, so both buttons stay disabled whatever
                // isEnable returns.
                if (!TextUtils.isEmpty(SPUtil.INSTANCE.getData(getContext(), msgInfo.getId(), String.class, this.getClass().getSimpleName()))) {
                    okView.setEnabled(false);
                    noView.setEnabled(false);
                } else {
                    // With nothing saved, the message's own enable flag turns both buttons on or
                    // off together.
                    if (msgInfo.isEnable()) {
                        okView.setEnabled(true);
                        noView.setEnabled(true);
                    } else {
                        okView.setEnabled(false);
                        noView.setEnabled(false);
                    }
                }
                // A request card is answered by the other side: the buttons show on the cards the
                // other side sent; the sender sees only the tip text.
                int visible = msgInfo.isSelf() ? GONE : VISIBLE;
                for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                    View child = ((ViewGroup) parent).getChildAt(i);
                    if (child != tipMsgView) {
                        child.setVisibility(visible);
                    }
                }
            }

            // The tip text is set in both branches; for the user's own messages the self variant
            // is shown instead of the regular one.
            showTipMsg(msgInfo, itemResumeEntity.getTipMsg(), itemResumeEntity.getSelfTipMsg());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();

        }
    }

    /**
     * Instance initializers run right after super(...) in the three-argument constructor, so this
     * listener already exists when init attaches it.
     */
    private BaseClickListener baseClickListener = new BaseClickListener() {
        @Override
        public void dispatchOnClick(View v) {
            // Clicks are ignored until a listener has been set.
            if (itemLongClickListener != null) {
                itemLongClickListener.onMessageClick(v, CustomMsgItemResumeCardView.this.position, CustomMsgItemResumeCardView.this.msgInfo);
            }
        }
    };

    private void showTipMsg(MessageInfo itemMessageInfo, String tipMsg, String selfTipMsg) {
        LogUtil.INSTANCE.error("tipMsg===>" + tipMsg);
        LogUtil.INSTANCE.error("selfTipMsg===>" + selfTipMsg);
        // White text for the user's own messages and black for received ones.
        if (itemMessageInfo.isSelf()) {
            tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            tipMsgView.setText(selfTipMsg);
        } else {
            tipMsgView.setText(tipMsg);
            tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
        }
    }

}
