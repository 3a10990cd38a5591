/*
 * Renders the interview-invitation card that an organization sees after sending an invitation.
 * setViewData chooses between a sent state and a cancelled state from the status string. It builds
 * the message sentence from the invitation's date and time and colors the text by message side.
 * The click listener given to the constructor handles taps on the whole card and on the retry
 * button, which appears only for cancelled invitations.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.interview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInterviewInvitationEntity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.alberia.common.view.BaseClickListener;

/**
 * 面试邀请-组织点击发送按钮发送的消息
 */
public class CustomMsgIntervieInvitationOrgCardView extends LinearLayout {
    private TextView topTextView;
    private TextView msgTextView;
    private View lineView;
    private View retrySendView;
    private BaseClickListener clickListener;

    /**
     * The listener is stored before init runs so init can attach it; the AttributeSet constructors
     * leave it null.
     */
    public CustomMsgIntervieInvitationOrgCardView(Context context, BaseClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        init();
    }

    public CustomMsgIntervieInvitationOrgCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMsgIntervieInvitationOrgCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        LayoutInflater.from(getContext()).inflate(R.layout.item_custom_msg_interview_invitation_org_cardview, this);
        // The card and the retry button share one listener; the receiver tells them apart by the
        // clicked View.
        setOnClickListener(clickListener);
        topTextView = this.findViewById(R.id.top_textview);
        msgTextView = this.findViewById(R.id.tip_msg_textview);
        lineView = this.findViewById(R.id.line_view1);
        retrySendView = this.findViewById(R.id.retry_send_button);
        retrySendView.setOnClickListener(clickListener);
    }


    /**
     * @param isSelf   是否自己发送的
     * @param position 消息在消息列表中的位置
     * @param status   TYPE_ORG_CANCEL_INTERVIEW 已取消
     *                 其他 发送成功
     */
    public void setViewData(boolean isSelf,
                            Integer position,
                            String status,
                            CustomMsgInterviewInvitationEntity invitationEntity) {
        // Both views are hidden first, so a reused card that once showed the cancelled state does
        // not keep the retry button when it shows the sent state.
        lineView.setVisibility(GONE);
        retrySendView.setVisibility(GONE);
        // Only the exact cancel status shows the retry path; any other status, including unknown
        // ones, is shown as sent.
        if (status.equals("TYPE_ORG_CANCEL_INTERVIEW")) {
            lineView.setVisibility(VISIBLE);
            // The position is stored under the retry button's id as key so the click handler can
            // find the message row; a card at position 5 is tagged with 5.
            retrySendView.setTag(retrySendView.getId(), position);
            retrySendView.setVisibility(VISIBLE);
            topTextView.setText("面试邀请已取消");
            // Date and time are joined with a single space inside the sentence.
            msgTextView.setText("您发送的面试日期为" + invitationEntity.getInterviewDate() + " " + invitationEntity.getInterviewTime() + "的面试邀请，已经取消，您是否重新发送面试邀请？");
        } else {
            topTextView.setText("面试邀请已发送");
            msgTextView.setText("您发送的面试日期为" + invitationEntity.getInterviewDate() + " " + invitationEntity.getInterviewTime() + "的面试邀请，已经成功发送！");
        }

        // White text on the user's own messages, dark grey on received ones.
        if (isSelf) {
            topTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            msgTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        } else {
            topTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            msgTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        }
    }
}
