/*
 * Hosts a no-title chat panel in a fragment and sends taps on custom chat cards to listeners the
 * host sets from outside. onCreateView inflates the layout into baseView, and initView then finds
 * the chat view there and attaches the forward, message-click and group-member listeners. A tapped
 * custom message whose type is listed goes to dispatchCustomMsgClick, which parses its JSON
 * extension with Gson and picks a listener call by message type and the id of the tapped view.
 * Forwarding saves the mode and chosen messages, starts a select screen with request code 101, and
 * onActivityResult forwards them through the presenter. getChatInfo and getPresenter return null
 * in this class.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page.notitle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUIConstants;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgContentOfJobOrLessonOrder;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInterviewInvitationEntity;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgSelfAndOtherMsgEntity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.ForwardSelectActivityListener;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.NoTitleChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemExchangePhoneNumCardListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemIconListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemInterviewInvitationCardListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemOfTeacherApplyCardListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemOpenResumeListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemResumeCardListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.alberia.common.extensions.ExtensionsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIBaseChatNoTitleFragment extends BaseFragment {
    private static final String TAG = "TUIBaseChatNoTitleFragment";

    protected View baseView;

    /**
     * Forward mode and messages are saved when the forward-select screen opens and read back in
     * onActivityResult; the list stays null until the first forward, and the result branch returns
     * early while it is null or empty.
     */
    private int mForwardMode;
    private List<MessageInfo> mForwardSelectMsgInfos = null;

    /**
     * Set only in initView, so onPause, onDestroy and getMessageAdapter null-check it in case
     * initView never ran.
     */
    protected NoTitleChatView mNoTitleChatView;
    /**
     * Each card listener stays null until its setter is called; while it is null, clicks on that
     * kind of card do nothing.
     */
    private CustomMsgItemResumeCardListener resumeCardListener;

    public void setResumeCardListener(CustomMsgItemResumeCardListener resumeCardListener) {
        this.resumeCardListener = resumeCardListener;
    }

    private CustomMsgItemInterviewInvitationCardListener interviewInvitationCardListener;

    public void setInterviewInvitationCardListener(CustomMsgItemInterviewInvitationCardListener interviewInvitationCardListener) {
        this.interviewInvitationCardListener = interviewInvitationCardListener;
    }

    private CustomMsgItemOfTeacherApplyCardListener jobCardListener;

    public void setJobCardListener(CustomMsgItemOfTeacherApplyCardListener jobCardListener) {
        this.jobCardListener = jobCardListener;
    }

    private CustomMsgItemExchangePhoneNumCardListener exchangeNumCardListener;

    public void setExchangeNumCardListener(CustomMsgItemExchangePhoneNumCardListener exchangeNumCardListener) {
        this.exchangeNumCardListener = exchangeNumCardListener;
    }

    private CustomMsgItemOpenResumeListener openListener;

    public void setOpenResumeListener(CustomMsgItemOpenResumeListener openListener) {
        this.openListener = openListener;
    }

    private CustomMsgItemIconListener mCustomMsgItemIconListener;

    public void setIconClickListener(CustomMsgItemIconListener mCustomMsgItemIconListener) {
        this.mCustomMsgItemIconListener = mCustomMsgItemIconListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);
        // The root is kept in baseView because initView finds the chat panel there, so initView
        // has to run after this method.
        baseView = inflater.inflate(R.layout.chat_no_title_fragment, container, false);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }
        return baseView;
    }

    protected void initView() {
        // 初始化聊天面板
        mNoTitleChatView = baseView.findViewById(R.id.chat_layout);
        mNoTitleChatView.initDefault();
        mNoTitleChatView.setForwardSelectActivityListener(new ForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> msgInfoList) {
                // Saved for the request 101 branch of onActivityResult, which forwards these
                // messages to the conversations the user picks.
                mForwardMode = forwardMode;
                mForwardSelectMsgInfos = msgInfoList;

                Bundle bundle = new Bundle();
                bundle.putInt("forward_mode", forwardMode);
                // Request code 101 ties the result back to the forwarding branch, which also needs
                // result code 101 and non-null data.
                TUICore.startActivity(TUIBaseChatNoTitleFragment.this, "TUIForwardSelectActivity", bundle, 101);
            }
        });

        mNoTitleChatView.getMessageLayout().setOnItemClickListener(new OnItemLongClickListener() {

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The pop-up menu gets the adapter position minus one, not the raw position.
                mNoTitleChatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                // The position is stored on the message because the icon listener methods take
                // only the message.
                messageInfo.setPosition(position);
                boolean isTeacher = ExtensionsKt.isTeacher(getContext());

                // mClUserInfo calls clickRightIcon for a teacher and clickLeftIcon otherwise, and
                // the left icon always calls clickLeftIcon. For example, a teacher tapping
                // mClUserInfo reaches clickRightIcon. Without a listener, nothing is called.
                if ((view.getId() == R.id.left_user_icon_view || view.getId() == R.id.mClUserInfo) && mCustomMsgItemIconListener != null) {
                    if (view.getId() == R.id.mClUserInfo) {
                        if (isTeacher) {
                            mCustomMsgItemIconListener.clickRightIcon(messageInfo);
                        } else {
                            mCustomMsgItemIconListener.clickLeftIcon(messageInfo);
                        }
                    } else {
                        mCustomMsgItemIconListener.clickLeftIcon(messageInfo);
                    }

                }
                if ((view.getId() == R.id.right_user_icon_view) && mCustomMsgItemIconListener != null) {
                    mCustomMsgItemIconListener.clickRightIcon(messageInfo);
                }
            }

            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                // 128 为自定义消息类型
                if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                    String typeString = new String(messageInfo.getCustomElemData()); // 消息类型
                    if (TUIConstants.CustomMsgType.customMsgTypeList().contains(typeString)) {
                        dispatchCustomMsgClick(view, position, messageInfo);
                    }
                }
            }
        });

        mNoTitleChatView.getInputLayout().setStartActivityListener(new InputView.OnStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                Bundle bundle = new Bundle();
                // Request code 1 matches the onActivityResult branch that expects result code 3
                // and puts the chosen member into the input.
                bundle.putString("group_id", getChatInfo().getId());
                TUICore.startActivity(TUIBaseChatNoTitleFragment.this, "StartGroupMemberSelectActivity", bundle, 1);
            }
        });
    }

    /**
     * The blocks below are separate ifs compared case-insensitively, and each type name appears in
     * only one of them. For example, "type_exchange_number_msg" still matches the exchange block,
     * which skips JSON parsing and passes the raw message on.
     */
    private void dispatchCustomMsgClick(View view, Integer position, MessageInfo info) {
        // 分发自定义消息点击事件
        String msgType = new String(info.getCustomElemData()); // 消息类型
        String msgExtension = new String(info.getCustomElemExtension()); // 消息数据

        //职位卡片消息
        CustomMsgInfo<CustomMsgContentOfJobOrLessonOrder> cardInfo;
        if (msgType.equalsIgnoreCase("TYPE_TEACHER_APPLY_MSG")
                || msgType.equalsIgnoreCase("TYPE_ORG_CHANGE_JOB_MSG") // 机构更改邀约职位
        ) {
            cardInfo = new CustomMsgInfo<>();
            cardInfo.setMsgType(msgType);
            // The extension JSON is parsed straight into the job or lesson content class;
            // malformed JSON makes Gson throw out of this click handler.
            cardInfo.setMsgContent(new Gson().fromJson(msgExtension, CustomMsgContentOfJobOrLessonOrder.class));
            jobCardViewClick(view, position, cardInfo);
        }

        //简历消息和机构邀请老师消息
        CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity> requestInfo;
        if (msgType.equalsIgnoreCase("TYPE_TEACHER_REQUEST_SEND_MSG") // 老师申请发送简历
                || msgType.equalsIgnoreCase("TYPE_ORG_REQUEST_RESUME_MSG")) // 机构邀请 请求老师 发送简历
        {
            requestInfo = new CustomMsgInfo<>();
            requestInfo.setMsgType(msgType);
            requestInfo.setMsgContent(new Gson().fromJson(msgExtension, CustomMsgSelfAndOtherMsgEntity.class));
            if (resumeCardListener != null) {
                // The right text view calls resumeCardViewClickOk and the left one calls
                // resumeCardViewClickNo; taps on any other view are ignored.
                if (view.getId() == R.id.right_textview) {
                    resumeCardListener.resumeCardViewClickOk(requestInfo, info);
                }
                if (view.getId() == R.id.left_textview) {
                    resumeCardListener.resumeCardViewClickNo(requestInfo, info);
                }
            }
        }

        //交换联系方式消息
        if (msgType.equalsIgnoreCase("TYPE_EXCHANGE_NUMBER_MSG")) {
            exchangeNumberCardClick(view, position, info);
        }

        //机构邀约老师面试消息
        if (msgType.equalsIgnoreCase("TYPE_ORG_SEND_INTERVIEW") // 机构发送面试邀约消息
                || msgType.equalsIgnoreCase("TYPE_ORG_CANCEL_INTERVIEW")/* 机构取消面试邀约消息 */
        ) {
            new TypeToken<CustomMsgInfo<CustomMsgInterviewInvitationEntity>>() {
            }.getType();
            CustomMsgInfo<CustomMsgInterviewInvitationEntity> infoCustom = new CustomMsgInfo<>();
            infoCustom.setMsgType(msgType);
            infoCustom.setMsgContent(new Gson().fromJson(msgExtension, CustomMsgInterviewInvitationEntity.class));
            interviewInvitationCardClick(view, infoCustom, position, info);
        }

        //同意发送简历消息
        if (msgType.equalsIgnoreCase("TYPE_ORG_AGREE_RESUME_SEND_MSG")
                        ||msgType.equalsIgnoreCase("TYPE_TEACHER_AGREE_RESUME_REQUEST_MSG")
                                ) {
            // The position is stored on the message before openResume because clickOpen receives
            // only the message.
            info.setPosition(position);
            openResume(view, info);
        }
    }

    // 面试邀约点击
    private void interviewInvitationCardClick(View view, final CustomMsgInfo<CustomMsgInterviewInvitationEntity> info, int position, MessageInfo messageInfo) {
        //面试邀约消息 卡片点击事件
        if (interviewInvitationCardListener != null) {
            // Each view id maps to one listener call. Refuse and accept also get the raw message
            // and its id, while the card, phone and resend taps get only the parsed card and the
            // position.
            if (view.getId() == R.id.content_layout) { // 卡片点击事件
                interviewInvitationCardListener.clickInterviewCardView(info, position);
            }
            if (view.getId() == R.id.cancel_button) {  // 拒绝面试邀约
                interviewInvitationCardListener.refuseInterviewInvitation(messageInfo, info, position, messageInfo.getId());
            }
            if (view.getId() == R.id.ok_button) { // 接受面试邀约
                interviewInvitationCardListener.agreeInterviewInvitation(messageInfo, info, position, messageInfo.getId());
            }
            if (view.getId() == R.id.contact_phone_view) { // 电话联系
                interviewInvitationCardListener.callInterviewInvitationContact(info, position);
            }
            if (view.getId() == R.id.retry_send_button) { // 重新发送面试邀约
                interviewInvitationCardListener.orgResendInterviewInvitation(info, position);
            }
        }
    }

    // 交换联系方式卡片点击
    private void exchangeNumberCardClick(View view, int position, MessageInfo info) {
        if (exchangeNumCardListener != null) {
            // The left text view calls clickNoExchange and the right one calls clickOkExchange,
            // both with the unparsed message and its position.
            if (view.getId() == R.id.left_textview) {
                exchangeNumCardListener.clickNoExchange(info, position);
            }
            if (view.getId() == R.id.right_textview) {
                exchangeNumCardListener.clickOkExchange(info, position);
            }
        }
    }

    private void openResume(View view, MessageInfo info) {
        if (openListener != null) {
            // Only a tap on open_textview reaches clickOpen; other views on the card are ignored.
            if (view.getId() == R.id.open_textview) {
                openListener.clickOpen(info);
            }
        }
    }

    private void jobCardViewClick(View view, int position, CustomMsgInfo<CustomMsgContentOfJobOrLessonOrder> info) {
        // Without a job listener the parsed card is dropped, and only job_item_layout taps pass
        // the parsed content on.
        if (jobCardListener == null)
            return;


        if (view.getId() == R.id.job_item_layout) {
            jobCardListener.jobCardItemClick(info.getMsgContent());
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the group-member select screen started with request code 1: the chosen name
        // card and user id are handed to the input view.
        if (requestCode == 1 && resultCode == 3) {
            String userID = data.getStringExtra("user_id_select");
            String name = data.getStringExtra("user_namecard_select");
            mNoTitleChatView.getInputLayout().updateInputText(name, userID);
        } else if (requestCode == 101 && resultCode == 101 && data != null) {
            if (mForwardSelectMsgInfos == null || mForwardSelectMsgInfos.isEmpty()) {
                return;
            }
            // The map's key is a target conversation ID, and its value chooses one-by-one
            // forwarding (true) or the other mode (false) for that conversation.
            HashMap<String, Boolean> conversationMap = (HashMap<String, Boolean>) data.getSerializableExtra("forward_select_conversation_key");
            if (conversationMap == null || conversationMap.isEmpty()) {
                return;
            }
            for (Map.Entry<String, Boolean> conversationEntry : conversationMap.entrySet()) {
                final boolean isOneByOneForward = conversationEntry.getValue();
                final String conversationID = conversationEntry.getKey();
                // A null chat info returns from the whole method, so no later conversation in the
                // map is forwarded either.
                ChatInfo chatInfo = getChatInfo();
                if (chatInfo == null) {
                    return;
                }

                String forwardTitle;
                // Group chats use a fixed title. One-to-one chats join the own nickname (or login
                // id when it is empty), the "and" text, the peer's chat name (or id when it is
                // empty) and a suffix. For example, "Ann" plus and_text plus "Bob" plus
                // forward_chats_c2c.
                if (TUIChatUtils.isGroupChat(chatInfo.getType())) {
                    forwardTitle = getString(R.string.forward_chats);
                } else {
                    String loginUserName = TUIConfig.getSelfNickName();
                    if (TextUtils.isEmpty(loginUserName)) {
                        loginUserName = TUILogin.getLoginUser();
                    }
                    String friendName = TextUtils.isEmpty(getChatInfo().getChatName()) ? getChatInfo().getId() : getChatInfo().getChatName();
                    forwardTitle = loginUserName + getString(R.string.and_text) + friendName + getString(R.string.forward_chats_c2c);
                }

                // isWithSender is true only when the target conversation has the same id as the
                // chat being shown.
                boolean isWithSender = conversationID != null && conversationID.equals(chatInfo.getId());
                // Each conversation gets its own forwardMessage call, and success or failure is
                // only logged, never shown to the user.
                getPresenter().forwardMessage(mForwardSelectMsgInfos, isOneByOneForward, conversationID, forwardTitle, mForwardMode, isWithSender, false, new IUIKitCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        TUIChatLog.v(TAG, "sendMessage onSuccess:");
                    }

                    @Override
                    public void onError(String module, int code, String desc) {
                        TUIChatLog.v(TAG, "sendMessage fail:" + code + "=" + desc);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the presenter the chat is on screen; onPause clears it again.
        if (null != getPresenter()) {
            getPresenter().setChatFragmentShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The draft is saved and the presenter flag cleared only when the chat view exists, but
        // audio playback stops in every case.
        if (mNoTitleChatView != null) {
            if (mNoTitleChatView.getInputLayout() != null) {
                mNoTitleChatView.getInputLayout().setDraft();
            }
            if (null != getPresenter()) {
                getPresenter().setChatFragmentShow(false);
            }
        }
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNoTitleChatView != null) {
            // The chat view is released on destroy, and only when initView created it.
            mNoTitleChatView.exitChat();
        }
    }

    /**
     * Returns null if the chat view, its message layout or its adapter is missing; otherwise it
     * casts the adapter to MessageAdapter.
     */
    public MessageAdapter getMessageAdapter() {
        if (mNoTitleChatView == null || mNoTitleChatView.getMessageLayout() == null || mNoTitleChatView.getMessageLayout().getAdapter() == null) {
            return null;
        }
        return (MessageAdapter) mNoTitleChatView.getMessageLayout().getAdapter();
    }

    /**
     * Returns null in this class; onActivityResult then stops forwarding.
     */
    public ChatInfo getChatInfo() {
        return null;
    }

    /**
     * Returns null in this class, so onResume and onPause skip the show flag.
     */
    public ChatPresenter getPresenter() {
        return null;
    }
}
