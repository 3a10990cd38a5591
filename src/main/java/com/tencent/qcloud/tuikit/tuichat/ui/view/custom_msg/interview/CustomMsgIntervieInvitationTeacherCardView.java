/*
 * Renders the interview-invitation card that a teacher receives. It lists the date, time, an
 * optional address and requirements, and the contact name, with accept, decline and contact-phone
 * controls. setViewData tags each control with the list position and enables all three from the
 * message's enable flag. It sets the title and the operation row from the status and hides the
 * address and requirements rows when they are empty. One click listener passed to the constructor
 * receives taps from all three controls.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.interview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInterviewInvitationEntity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.alberia.common.view.BaseClickListener;
import com.alberia.common.view.LeftRightTipTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 面试邀请-教师端卡片
 */
public class CustomMsgIntervieInvitationTeacherCardView extends LinearLayout {
    private LeftRightTipTextView dateView;
    private LeftRightTipTextView timeView;
    private LeftRightTipTextView addressView;
    private LeftRightTipTextView requireView;
    private LeftRightTipTextView contactNameView;
    private ImageView contactPhoneView;
    private TextView topTextView;
    private View operateView;
    private View okView;
    private View cancelView;
    private BaseClickListener clickListener;
    private Map<String, ArrayList<String>> map = new HashMap<>();

    /**
     * The listener is stored before init so init can attach it to the three controls; the
     * AttributeSet constructors leave it null.
     */
    public CustomMsgIntervieInvitationTeacherCardView(Context context, BaseClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        init();
    }

    public CustomMsgIntervieInvitationTeacherCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMsgIntervieInvitationTeacherCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before the findViewById calls below, which need the child views to
        // exist.
        View.inflate(getContext(), R.layout.item_custom_msg_interview_invitation_teacher_cardview, this);
        setOrientation(VERTICAL);
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        topTextView = this.findViewById(R.id.top_textview);
        dateView = this.findViewById(R.id.tipview1);
        timeView = this.findViewById(R.id.tipview2);
        addressView = this.findViewById(R.id.tipview3);
        requireView = this.findViewById(R.id.tipview4);
        contactNameView = this.findViewById(R.id.tipview5);
        contactPhoneView = this.findViewById(R.id.contact_phone_view);
        operateView = this.findViewById(R.id.operate_layout);
        okView = this.findViewById(R.id.ok_button);
        cancelView = this.findViewById(R.id.cancel_button);
        okView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        contactPhoneView.setOnClickListener(clickListener);
    }

    public void setViewData(boolean isSelf,
                            Integer position,
                            String status,
                            CustomMsgInterviewInvitationEntity invitationEntity,
                            MessageInfo msgInfo) {
        // The operation row starts hidden and is shown only for the send status, so reused cards
        // with other statuses never show it.
        operateView.setVisibility(GONE);
        // Each control's position is stored under its own id as key; a handler reading the tag
        // with v.getId() recovers the message row.
        okView.setTag(okView.getId(), position);
        cancelView.setTag(cancelView.getId(), position);
        contactPhoneView.setTag(contactPhoneView.getId(), position);
        // One flag turns all three controls on or off together.
        boolean enable = msgInfo.isEnable();
        okView.setEnabled(enable);
        cancelView.setEnabled(enable);
        contactPhoneView.setEnabled(enable);
        // Statuses other than these two change neither the title nor the row, so a reused view
        // keeps its earlier title.
        if (status.equals("TYPE_ORG_SEND_INTERVIEW")) {
            operateView.setVisibility(VISIBLE);
            contactPhoneView.setVisibility(VISIBLE);
            topTextView.setText("面试邀请");
        } else if (status.equals("TYPE_ORG_CANCEL_INTERVIEW")) {
            topTextView.setText("面试邀请已取消");
            contactPhoneView.setVisibility(GONE);
        }
        // This runs after the status branches and overrides their choice for the phone icon, so
        // the icon shows exactly when the message is enabled; a cancelled but enabled invitation
        // still shows it.
        if (enable) {
            contactPhoneView.setVisibility(VISIBLE);
        } else {
            contactPhoneView.setVisibility(GONE);
        }
        // Date, time and contact name are always written, each with null as the second argument.
        dateView.setRightTextAndTag(invitationEntity.getInterviewDate(), null);
        timeView.setRightTextAndTag(invitationEntity.getInterviewTime(), null);
        String companyAddress = invitationEntity.getCompanyAddress();
        // An empty or null address hides the whole row instead of showing a blank value;
        // requirements below follow the same rule.
        if (!TextUtils.isEmpty(companyAddress)) {
            addressView.setVisibility(VISIBLE);
            addressView.setRightTextAndTag(companyAddress, null);
        } else {
            addressView.setVisibility(GONE);
        }
        String interviewRequirements = invitationEntity.getInterviewRequirements();
        if (!TextUtils.isEmpty(interviewRequirements)) {
            requireView.setVisibility(VISIBLE);
            requireView.setRightTextAndTag(interviewRequirements, null);
        } else {
            requireView.setVisibility(GONE);
        }
        contactNameView.setRightTextAndTag(invitationEntity.getContactUserName(), null);
    }
}
