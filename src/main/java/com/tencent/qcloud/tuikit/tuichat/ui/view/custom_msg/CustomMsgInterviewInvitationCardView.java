/*
 * Builds the view for an interview invitation message and keeps the message and position that
 * clicks report. Each setData call creates a new card: a teacher card when ExtensionsKt.isTeacher
 * holds for the context, an org card otherwise. It passes whether the current user sent the
 * message and shares one click listener with the card. getReturnView then gives that card the
 * content_layout id, the listener and the minimum width, so it must follow a setData that assigned
 * a card.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg;

import android.content.Context;
import android.view.View;

import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInterviewInvitationEntity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.interview.CustomMsgIntervieInvitationOrgCardView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.interview.CustomMsgIntervieInvitationTeacherCardView;
import com.alberia.common.extensions.ExtensionsKt;
import com.alberia.common.view.BaseClickListener;

public class CustomMsgInterviewInvitationCardView {
    private View returnView;
    private int cardViewMinWidth = 200;
    private Context context;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Reads position and msgInfo only when a click arrives, so every click reports the values from
     * the latest setData.
     */
    private BaseClickListener clickListener = new BaseClickListener(500) {
        @Override
        public void dispatchOnClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onMessageClick(v, position, msgInfo);
            }
        }
    };
    private Integer position;
    private MessageInfo msgInfo;

    private CustomMsgIntervieInvitationOrgCardView orgShowCardview;
    private CustomMsgIntervieInvitationTeacherCardView teacherShowCardview;

    public CustomMsgInterviewInvitationCardView(Context context, int cardViewMinWidth) {
        this.context = context;
        this.cardViewMinWidth = cardViewMinWidth;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public View getReturnView() {
        // Before any setData has assigned a card, returnView is null and these calls throw.
        returnView.setId(R.id.content_layout);
        returnView.setOnClickListener(clickListener);
        returnView.setMinimumWidth(cardViewMinWidth);
        return returnView;
    }

    public void setData(MessageInfo msgInfo, CustomMsgInfo<CustomMsgInterviewInvitationEntity> customEntity, Integer position) {
        try {
            this.position = position;
            this.msgInfo = msgInfo;
            boolean isTeacher = ExtensionsKt.isTeacher(context);
            CustomMsgInterviewInvitationEntity customMsgInterviewEntity = customEntity.getMsgContent();

            // The four branches differ only in card type and the self flag; only the teacher card
            // is also given msgInfo.
            if (msgInfo.isSelf()) {
                if (isTeacher) {
                    teacherShowCardview = new CustomMsgIntervieInvitationTeacherCardView(context, clickListener);
                    teacherShowCardview.setViewData(true, position, customEntity.getMsgType(), customMsgInterviewEntity, msgInfo);
                    returnView = teacherShowCardview;
                } else {
                    orgShowCardview = new CustomMsgIntervieInvitationOrgCardView(context, clickListener);
                    orgShowCardview.setViewData(true, position, customEntity.getMsgType(), customMsgInterviewEntity);
                    returnView = orgShowCardview;
                }
            } else {
                if (isTeacher) {
                    teacherShowCardview = new CustomMsgIntervieInvitationTeacherCardView(context, clickListener);
                    teacherShowCardview.setViewData(false, position, customEntity.getMsgType(), customMsgInterviewEntity, msgInfo);
                    returnView = teacherShowCardview;
                } else {
                    orgShowCardview = new CustomMsgIntervieInvitationOrgCardView(context, clickListener);
                    orgShowCardview.setViewData(false, position, customEntity.getMsgType(), customMsgInterviewEntity);
                    returnView = orgShowCardview;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
