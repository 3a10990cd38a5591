// Stand-in for TUIKit's MessageAdapter (com.tencent.qcloud.tuikit.tuichat.ui.view.message), with the app's
// customised chatUserInfo and onScrollToEnd: the rows of a chat. Position 0 is a header; the messages follow, each
// with its time (when 5 minutes passed since the one before), the avatars and its content: a text bubble, or the
// app's card view for its custom message type (com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuicore.custom_msg.ChatUserInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgContentOfJobOrLessonOrder;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInterviewInvitationEntity;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgSelfAndOtherMsgEntity;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgTeacherExchangePhoneNumEntity;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.CustomMsgExchangePhoneNumCardView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.CustomMsgInterviewInvitationCardView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.CustomMsgItemInterViewCardView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.CustomMsgItemOfTeacherApplyForCardView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.CustomMsgItemOpenResumeCardView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.CustomMsgItemResumeCardView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.CustomMsgNormalTextCardView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;
    private static final long TIME_GAP_SECONDS = 5 * 60;

    private List<MessageInfo> messages = new ArrayList<>();
    private ChatUserInfo chatUserInfo;
    private OnItemLongClickListener onItemLongClickListener;
    private RecyclerView recyclerView;

    public void setDataSource(List<MessageInfo> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /** The profile the job cards show. */
    public ChatUserInfo getChatUserInfo() {
        return chatUserInfo;
    }

    public void setChatUserInfo(ChatUserInfo chatUserInfo) {
        this.chatUserInfo = chatUserInfo;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
        notifyDataSetChanged();
    }

    /** Scrolls to the latest message. */
    public void onScrollToEnd() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(getItemCount() - 1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return messages.size() + 1;
    }

    /**
     * Only two view types here, header or message; TUIKit's adapter returns each message's own
     * type, so each kind gets its own view holder, whereas this stub builds every message's
     * content inside one shared row layout in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_HEADER ? new View(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.tui_message_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        final MessageInfo message = messages.get(position - 1);
        message.setPosition(position);
        View row = holder.itemView;
        TextView timeView = row.findViewById(R.id.message_time_text);
        long previousTime = position > 1 ? messages.get(position - 2).getMsgTime() : 0;
        timeView.setVisibility(message.getMsgTime() - previousTime >= TIME_GAP_SECONDS ? View.VISIBLE : View.GONE);
        timeView.setText(DateTimeUtil.getTimeFormatText(new Date(message.getMsgTime() * 1000)));

        UserIconView leftIcon = row.findViewById(R.id.left_user_icon_view);
        UserIconView rightIcon = row.findViewById(R.id.right_user_icon_view);
        List<Object> faceUrls = Collections.<Object>singletonList(message.getFaceUrl());
        leftIcon.setVisibility(message.isSelf() ? View.INVISIBLE : View.VISIBLE);
        rightIcon.setVisibility(message.isSelf() ? View.VISIBLE : View.INVISIBLE);
        (message.isSelf() ? rightIcon : leftIcon).setIconUrls(faceUrls);
        View.OnClickListener iconClick = v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onUserIconClick(v, position, message);
            }
        };
        leftIcon.setOnClickListener(iconClick);
        rightIcon.setOnClickListener(iconClick);

        FrameLayout content = row.findViewById(R.id.msg_content_fl);
        content.removeAllViews();
        View contentView = message.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM
                ? customView(content.getContext(), message, position) : null;
        if (contentView == null) {
            TextView text = new TextView(content.getContext());
            text.setText(String.valueOf(message.getExtra()));
            text.setTextColor(ContextCompat.getColor(text.getContext(),
                    message.isSelf() ? R.color.color_ffffff : R.color.color_000000));
            text.setTextSize(15);
            int padding = text.getResources().getDimensionPixelOffset(R.dimen.padding_m);
            text.setPadding(padding, padding, padding, padding);
            contentView = text;
        }
        if (contentView instanceof CustomMsgItemOfTeacherApplyForCardView) {
            // the job card spans the row and has its own avatars
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
        } else {
            contentView.setBackgroundResource(message.isSelf() ? R.drawable.tui_bubble_self
                    : R.drawable.tui_bubble_other);
        }
        FrameLayout.LayoutParams params = contentView.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) contentView.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = message.isSelf() ? Gravity.END : Gravity.START;
        content.addView(contentView, params);
        contentView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onMessageLongClick(v, position, message);
            }
            return true;
        });
    }

    /** The app's card for the message's custom type; null for a type without a card. */
    private View customView(Context context, MessageInfo message, int position) {
        String type = ChatMessageInfoUtil.getCustomMsgType(message);
        int cardWidth = context.getResources().getDisplayMetrics().widthPixels * 3 / 5;
        switch (type) {
            case "TYPE_TEACHER_APPLY_MSG":
            case "TYPE_ORG_CHANGE_JOB_MSG": {
                if (message.getChatUserInfo() == null) {
                    message.setChatUserInfo(chatUserInfo != null ? chatUserInfo : new ChatUserInfo());
                }
                CustomMsgInfo<CustomMsgContentOfJobOrLessonOrder> info =
                        parsed(message, CustomMsgContentOfJobOrLessonOrder.class);
                if (info == null) {
                    return null;
                }
                CustomMsgItemOfTeacherApplyForCardView card = new CustomMsgItemOfTeacherApplyForCardView(context);
                card.setItemLongClickListener(onItemLongClickListener);
                card.setData(message, info);
                return card;
            }
            case "TYPE_EXCHANGE_NUMBER_MSG":
            case "TYPE_EXCHANGE_NUMBER_MSG_OK":
            case "TYPE_EXCHANGE_NUMBER_MSG_NO": {
                CustomMsgInfo<CustomMsgTeacherExchangePhoneNumEntity> info =
                        parsed(message, CustomMsgTeacherExchangePhoneNumEntity.class);
                if (info == null) {
                    return null;
                }
                CustomMsgExchangePhoneNumCardView card = new CustomMsgExchangePhoneNumCardView(context);
                card.setItemLongClickListener(onItemLongClickListener);
                card.setData(message, info, position);
                return card;
            }
            case "TYPE_ORG_REQUEST_RESUME_MSG":
            case "TYPE_TEACHER_REQUEST_SEND_MSG":
            case "TYPE_ORG_REFUSE_RESUME_SEND_MSG":
            case "TYPE_TEACHER_REFUSE_RESUME_REQUEST_MSG": {
                CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity> info =
                        parsed(message, CustomMsgSelfAndOtherMsgEntity.class);
                if (info == null) {
                    return null;
                }
                CustomMsgItemResumeCardView card = new CustomMsgItemResumeCardView(context, cardWidth);
                card.setItemLongClickListener(onItemLongClickListener);
                card.setData(message, info, position);
                return card;
            }
            case "TYPE_ORG_AGREE_RESUME_SEND_MSG":
            case "TYPE_TEACHER_AGREE_RESUME_REQUEST_MSG": {
                CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity> info =
                        parsed(message, CustomMsgSelfAndOtherMsgEntity.class);
                if (info == null) {
                    return null;
                }
                CustomMsgItemOpenResumeCardView card = new CustomMsgItemOpenResumeCardView(context, cardWidth);
                card.setItemLongClickListener(onItemLongClickListener);
                card.setData(message, info, position);
                return card;
            }
            case "TYPE_ORG_SEND_INTERVIEW":
            case "TYPE_ORG_UPDATE_INTERVIEW":
            case "TYPE_ORG_CANCEL_INTERVIEW": {
                CustomMsgInfo<CustomMsgInterviewInvitationEntity> info =
                        parsed(message, CustomMsgInterviewInvitationEntity.class);
                if (info == null) {
                    return null;
                }
                CustomMsgInterviewInvitationCardView card =
                        new CustomMsgInterviewInvitationCardView(context, cardWidth);
                card.setItemLongClickListener(onItemLongClickListener);
                card.setData(message, info, position);
                return card.getReturnView();
            }
            case "TYPE_TEACHER_AGREE_INTERVIEW":
            case "TYPE_TEACHER_REFUSE_INTERVIEW":
            case "TYPE_TEACHER_CANCEL_INTERVIEW": {
                CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity> info =
                        parsed(message, CustomMsgSelfAndOtherMsgEntity.class);
                if (info == null) {
                    return null;
                }
                CustomMsgItemInterViewCardView card = new CustomMsgItemInterViewCardView(context);
                card.setData(message, info, position);
                return card;
            }
            default: {
                // TYPE_NO_INTERESTED_MSG carries its text as the extension; other types show their description
                String text = "TYPE_NO_INTERESTED_MSG".equals(type)
                        ? new String(message.getCustomElemExtension(), StandardCharsets.UTF_8)
                        : String.valueOf(message.getExtra());
                if (TextUtils.isEmpty(text)) {
                    return null;
                }
                CustomMsgNormalTextCardView card = new CustomMsgNormalTextCardView(context);
                card.setItemLongClickListener(onItemLongClickListener);
                card.setData(message, text);
                return card;
            }
        }
    }

    /** null when the message's content can't be read. */
    private static <T> CustomMsgInfo<T> parsed(MessageInfo message, Class<T> contentClass) {
        CustomMsgInfo<T> info = ChatMessageInfoUtil.getCustomMsgInfo(message, contentClass);
        return info == null || info.getMsgContent() == null ? null : info;
    }
}
