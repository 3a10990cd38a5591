/*
 * Renders a chat card for a job position or lesson order, together with the sender's profile
 * summary and an optional tip bubble. The host creates the view, registers an
 * OnItemLongClickListener, then calls setData for each message. setData fills the profile block
 * and switches between the lesson rows and the position rows based on isLessonOrder. It then fills
 * the order summary and places the tip bubble on the self or other side. Clicks on the two
 * avatars, the profile block and the order area all pass through one debounced onClick, which
 * forwards them to the listener with the MessageInfo saved by the last setData call.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuicore.custom_msg.ChatUserInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgContentOfJobOrLessonOrder;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.alberia.common.extensions.ExtensionsKt;
import com.alberia.common.view.RoundConstraintLayout;
import com.alberia.common.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class CustomMsgItemOfTeacherApplyForCardView extends LinearLayout implements View.OnClickListener {
    private View jobItemView;
    /**
     * Saved by setData and passed to the listener on every click; it is null until setData first
     * runs.
     */
    private MessageInfo msgInfo;
    private TextView titleTextView, rewardView, detailsView, tipview, addressView;
    private UserIconView leftAvatarView, rightAvatarView;
    private TextView tipMsgView;
    /**
     * Receives both the avatar/profile clicks and the order-area clicks; when it is null, clicks
     * are dropped after the debounce timestamp is updated.
     */
    private OnItemLongClickListener itemLongClickListener;
    private TagTextView tagTextView;

    private RoundConstraintLayout mClUserInfo;
    private ImageView avatar;
    private TextView mTvNickname, mTvTip;
    private LinearLayoutCompat mLlPos;
    private TextView mTvWant, mTvWork, mTvEdu;
    private LinearLayoutCompat mLlLesson;
    private TextView  mTvSubject,mTvStyle, mTvGoodAt,mTvAdvantage;


    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public CustomMsgItemOfTeacherApplyForCardView(Context context) {
        this(context, null);
    }

    public CustomMsgItemOfTeacherApplyForCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMsgItemOfTeacherApplyForCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflates into this view itself, so every findViewById below searches the inflated
        // layout.
        inflate(getContext(), R.layout.item_teacher_apply_for_layout, this);
        tipview = findViewById(R.id.tipview);
        jobItemView = findViewById(R.id.job_item_layout);
        titleTextView = findViewById(R.id.title_textview);
        rewardView = findViewById(R.id.reward_textview);
        addressView = findViewById(R.id.address_view);
        tagTextView = findViewById(R.id.teacher_tag_view);
        detailsView = findViewById(R.id.details_view);
        leftAvatarView = findViewById(R.id.left_user_icon_view);
        rightAvatarView = findViewById(R.id.right_user_icon_view);
        tipMsgView = findViewById(R.id.tip_msg_textview);

        mClUserInfo = findViewById(R.id.mClUserInfo);
        avatar = findViewById(R.id.avatar);
        mTvNickname = findViewById(R.id.mTvNickname);
        mTvTip = findViewById(R.id.mTvTip);
        mLlPos = findViewById(R.id.mLlPos);
        mTvWant = findViewById(R.id.mTvWant);
        mTvWork = findViewById(R.id.mTvWork);
        mTvEdu = findViewById(R.id.mTvEdu);
        mLlLesson = findViewById(R.id.mLlLesson);
        mTvSubject = findViewById(R.id.mTvSubject);
        mTvStyle = findViewById(R.id.mTvStyle);
        mTvGoodAt = findViewById(R.id.mTvGoodAt);
        mTvAdvantage = findViewById(R.id.mTvAdvantage);

        // Only these four views are wired to this class; onClick tells them apart by id.
        jobItemView.setOnClickListener(this);
        leftAvatarView.setOnClickListener(this);
        rightAvatarView.setOnClickListener(this);
        mClUserInfo.setOnClickListener(this);
    }

    /**
     * Binds one message inside a try block, so any exception is printed and the remaining steps
     * are skipped, leaving those views as the previous bind left them.
     */
    public void setData(MessageInfo msg, CustomMsgInfo<CustomMsgContentOfJobOrLessonOrder> info) {

        try {
            // Teachers never see the profile card. Other users see it unless the content is marked
            // as recommended or the message has no user info.
            if (ExtensionsKt.isTeacher(getRootView().getContext())) {
                mClUserInfo.setVisibility(GONE);
            } else {
                if (info.getMsgContent().isRecommend()){
                    mClUserInfo.setVisibility(GONE);
                }else {
                    mClUserInfo.setVisibility(VISIBLE);
                }
            }
            // Saved before the null-content return, so clicks still report this message even when
            // no content gets bound.
            msgInfo = msg;
            CustomMsgContentOfJobOrLessonOrder data = info.getMsgContent();
            ChatUserInfo chatUserInfo = msg.getChatUserInfo();
            // With null content nothing below runs: the profile card visibility set above stays,
            // and every other view keeps its earlier values.
            if (data == null) return;

            boolean isLessonOrder = data.isLessonOrder();
            if (chatUserInfo != null) {
                // Only a non-null, non-empty URL triggers a Glide load into the avatar image.
                if (chatUserInfo.getAvatar() != null && !chatUserInfo.getAvatar().isEmpty()) {
                    Glide.with(getContext()).load(chatUserInfo.getAvatar()).into(avatar);
                }
                mTvNickname.setText(chatUserInfo.getNickName());
            } else {
                // No user info: the profile card is hidden and its rows are cleared like empty
                // fields.
                mClUserInfo.setVisibility(GONE);
                // Substituting an empty ChatUserInfo lets the row code below run without further
                // null checks.
                chatUserInfo = new ChatUserInfo();
            }

            // Lesson orders show the lesson rows and hide the position rows, and the reverse
            // otherwise; each row is hidden and its text cleared when its value is empty, so a
            // reused view shows no stale text.
            if (isLessonOrder) {
                mLlLesson.setVisibility(VISIBLE);
                mLlPos.setVisibility(GONE);
                tipview.setText("课单详情");
                mTvTip.setText(chatUserInfo.getLessTip());
                if (TextUtils.isEmpty(chatUserInfo.getSubjects())) {
                    mTvSubject.setVisibility(GONE);
                    mTvSubject.setText("");
                } else {
                    mTvSubject.setVisibility(VISIBLE);
                    // Each visible lesson row prefixes its value with a fixed label.
                    mTvSubject.setText("可授科目：" + chatUserInfo.getSubjects());
                }
                if (TextUtils.isEmpty(chatUserInfo.getStyles())) {
                    mTvStyle.setVisibility(GONE);
                    mTvStyle.setText("");
                } else {
                    mTvStyle.setVisibility(VISIBLE);
                    mTvStyle.setText("讲课风格：" + chatUserInfo.getStyles());
                }
                if (TextUtils.isEmpty(chatUserInfo.getGoodAts())) {
                    mTvGoodAt.setVisibility(GONE);
                    mTvGoodAt.setText("");
                } else {
                    mTvGoodAt.setVisibility(VISIBLE);
                    mTvGoodAt.setText("善教学员：" + chatUserInfo.getGoodAts());
                }

                if (TextUtils.isEmpty(chatUserInfo.getAdvantage())) {
                    mTvAdvantage.setVisibility(GONE);
                    mTvAdvantage.setText("");
                } else {
                    mTvAdvantage.setVisibility(VISIBLE);
                    mTvAdvantage.setText("个人优势：" + chatUserInfo.getAdvantage());
                }

            } else {
                mLlLesson.setVisibility(GONE);
                mLlPos.setVisibility(VISIBLE);
                tipview.setText("职位详情");
                mTvTip.setText(chatUserInfo.getPosTip());
                if (TextUtils.isEmpty(chatUserInfo.getWants())) {
                    mTvWant.setVisibility(GONE);
                    mTvWant.setText("");
                } else {
                    mTvWant.setVisibility(VISIBLE);
                    mTvWant.setText(chatUserInfo.getWants());
                }
                // The work row needs both values; if either is empty the row is hidden, and with
                // name "A" and position "B" it shows "A | B".
                if (TextUtils.isEmpty(chatUserInfo.getWorkHisPos()) || TextUtils.isEmpty(chatUserInfo.getWorkHisName())) {
                    mTvWork.setVisibility(GONE);
                    mTvWork.setText("");
                } else {
                    mTvWork.setVisibility(VISIBLE);
                    mTvWork.setText(chatUserInfo.getWorkHisName() + " | " + chatUserInfo.getWorkHisPos());
                }
                // Same both-or-nothing rule for education, shown as school first, then major.
                if (TextUtils.isEmpty(chatUserInfo.getEduHisMajor()) || TextUtils.isEmpty(chatUserInfo.getEduHisSchool())) {
                    mTvEdu.setVisibility(GONE);
                    mTvEdu.setText("");
                } else {
                    mTvEdu.setVisibility(VISIBLE);
                    mTvEdu.setText(chatUserInfo.getEduHisSchool() + " | " + chatUserInfo.getEduHisMajor());
                }

            }

            // Stores the order content on the order view under that view's own id as key, so code
            // holding the view can read the content back.
            jobItemView.setTag(R.id.job_item_layout, data);
            titleTextView.setText(data.getTitle());
            rewardView.setText(data.getReward());
            // Only null tags hide the tag view; any non-null value, even an empty one, is passed
            // to TagTextView.
            if (data.getTags() != null) {
                tagTextView.setVisibility(VISIBLE);
                tagTextView.setTagsValue(data.getTags());
            } else {
                tagTextView.setVisibility(GONE);
            }
            if (TextUtils.isEmpty(data.getAddress())) {
                addressView.setVisibility(GONE);
                addressView.setText("");
            } else {
                addressView.setVisibility(VISIBLE);
                addressView.setText(data.getAddress());
            }
            // Details longer than 160 characters are cut to the first 156 plus an ellipsis, so 200
            // characters show as 159; exactly 160 show in full; empty or null details show a fixed
            // placeholder.
            if (!TextUtils.isEmpty(data.getDetailsValue()))
                detailsView.setText(data.getDetailsValue().length() > 160 ? data.getDetailsValue().substring(0, 156) + "..." : data.getDetailsValue());
            else
                detailsView.setText("暂无详情");
            tipMsgView.setText(data.getTipMsg());
            final List<Object> objectList = new ArrayList<>();
            // The avatar views take a list of icon sources; only the message's face URL is put in
            // it.
            objectList.add(msg.getFaceUrl());
            final int paddingM = getContext().getResources().getDimensionPixelOffset(R.dimen.padding_m);
            final int paddingL = getContext().getResources().getDimensionPixelOffset(R.dimen.padding_l);
            // Own messages get white text, a bubble picked by the viewer's teacher role, 15 extra
            // pixels of right padding and the right avatar; others' messages mirror this with the
            // extra padding on the left.
            if (msg.isSelf()) {
                tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
                if (ExtensionsKt.isTeacher(getContext())) {
                    tipMsgView.setBackgroundResource(R.drawable.chat_bubble_myself2);
                } else {
                    tipMsgView.setBackgroundResource(R.drawable.chat_bubble_myself3);
                }
                tipMsgView.setPadding(paddingL, paddingM, paddingL + 15, paddingM);
                leftAvatarView.setVisibility(INVISIBLE);
                rightAvatarView.setVisibility(VISIBLE);
                rightAvatarView.setIconUrls(objectList);
            } else {
                tipMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
                tipMsgView.setBackgroundResource(R.drawable.chat_other_bg2);
                tipMsgView.setPadding(paddingL + 15, paddingM, paddingL, paddingM);
                rightAvatarView.setVisibility(INVISIBLE);
                leftAvatarView.setVisibility(VISIBLE);
                leftAvatarView.setIconUrls(objectList);
            }
            // This final pass settles visibility: an empty tip hides the bubble and both avatars,
            // overriding the choice made just above; otherwise the same side choice is applied
            // again.
            if (TextUtils.isEmpty(data.getTipMsg())) {
                rightAvatarView.setVisibility(GONE);
                leftAvatarView.setVisibility(GONE);
                tipMsgView.setVisibility(GONE);
            } else {
                tipMsgView.setText(data.getTipMsg());
                tipMsgView.setVisibility(VISIBLE);
                if (msg.isSelf()) {
                    leftAvatarView.setVisibility(INVISIBLE);
                    rightAvatarView.setVisibility(VISIBLE);
                } else {
                    rightAvatarView.setVisibility(INVISIBLE);
                    leftAvatarView.setVisibility(VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time of the last accepted click in epoch milliseconds, shared by all four clickable views.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // Clicks within 1500 ms of the last accepted one are ignored, so after a click at t=10000
        // the next is accepted only from t=11500; the timestamp updates even when no listener is
        // set.
        if (System.currentTimeMillis() - lastClickTime < 1500) return;
        lastClickTime = System.currentTimeMillis();
        if (itemLongClickListener != null) {
            // Avatars and the profile card count as user-icon clicks, and the order area counts as
            // a message click; both calls pass position 0.
            if (v.getId() == R.id.left_user_icon_view || v.getId() == R.id.right_user_icon_view
                    || v.getId() == R.id.mClUserInfo) {
                itemLongClickListener.onUserIconClick(v, 0, msgInfo);
            } else {
                itemLongClickListener.onMessageClick(v, 0, msgInfo);
            }

        }
    }
}
