// Stand-in for TUIKit's C2CChatPresenter (com.tencent.qcloud.tuikit.tuichat.presenter), with the app's customised
// members: the one-to-one chat's card messages (resume, phone exchange, interview) of which only the latest may still
// be answered. Each save* records a card (enable: the card may be answered, when it is a request); setLast*Enable
// leaves the buttons of the latest recorded card only. An interview is out of date once cancelled or answered
// (interViewSet) or when a later invitation for it came (interViewMaps: interview id -> its invitations).
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo;
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInterviewInvitationEntity;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatMsgLoadFinishIsFirstListener;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class C2CChatPresenter extends ChatPresenter {
    public static final Map<String, List<MessageInfo>> interViewMaps = new HashMap<>();
    public static final Set<String> interViewSet = new HashSet<>();
    public static final List<MessageInfo> lastExchangeList = new ArrayList<>();
    public static final List<MessageInfo> lastResumeList = new ArrayList<>();
    public static final List<MessageInfo> lastInterviewList = new ArrayList<>();
    // 1: the phone numbers were exchanged in this chat (set by the app from the server)
    public static int exchangeMobileStatus = 0;

    private static final List<String> RESUME_TYPES = Arrays.asList("TYPE_ORG_REQUEST_RESUME_MSG",
            "TYPE_TEACHER_REQUEST_SEND_MSG", "TYPE_ORG_AGREE_RESUME_SEND_MSG", "TYPE_ORG_REFUSE_RESUME_SEND_MSG",
            "TYPE_TEACHER_AGREE_RESUME_REQUEST_MSG", "TYPE_TEACHER_REFUSE_RESUME_REQUEST_MSG");
    private static final List<String> RESUME_REQUESTS = Arrays.asList("TYPE_ORG_REQUEST_RESUME_MSG",
            "TYPE_TEACHER_REQUEST_SEND_MSG");
    private static final List<String> EXCHANGE_TYPES = Arrays.asList("TYPE_EXCHANGE_NUMBER_MSG",
            "TYPE_EXCHANGE_NUMBER_MSG_OK", "TYPE_EXCHANGE_NUMBER_MSG_NO");
    private static final List<String> INTERVIEW_INVITATIONS = Arrays.asList("TYPE_ORG_SEND_INTERVIEW",
            "TYPE_ORG_UPDATE_INTERVIEW");
    private static final List<String> INTERVIEW_ENDS = Arrays.asList("TYPE_ORG_CANCEL_INTERVIEW",
            "TYPE_TEACHER_REFUSE_INTERVIEW", "TYPE_TEACHER_AGREE_INTERVIEW", "TYPE_TEACHER_CANCEL_INTERVIEW");

    private ChatMsgLoadFinishIsFirstListener loadFinishIsFirstListener;
    private IUIKitCallback<MessageInfo> messageSendCallback;

    /** Hears when the chat's history has been loaded. */
    public void setLoadFinishIsFirstListener(ChatMsgLoadFinishIsFirstListener listener) {
        this.loadFinishIsFirstListener = listener;
    }

    /** Hears the result of every message this chat sends. */
    public void setMessageSendCallback(IUIKitCallback<MessageInfo> callback) {
        this.messageSendCallback = callback;
    }

    public void saveResume(MessageInfo message, String msgType, boolean enable) {
        save(lastResumeList, message, enable && RESUME_REQUESTS.contains(msgType));
    }

    public void saveExchange(MessageInfo message, String msgType, boolean enable) {
        save(lastExchangeList, message, enable && "TYPE_EXCHANGE_NUMBER_MSG".equals(msgType));
    }

    public void saveInterview(MessageInfo message, String msgType, boolean enable) {
        save(lastInterviewList, message, enable && INTERVIEW_INVITATIONS.contains(msgType)
                && !interViewSet.contains(interviewId(message)));
    }

    /** An invitation: the earlier invitations for the same interview are out of date. */
    public void saveInterViewState(MessageInfo message) {
        String id = interviewId(message);
        List<MessageInfo> invitations = interViewMaps.get(id);
        if (invitations == null) {
            invitations = new ArrayList<>();
            interViewMaps.put(id, invitations);
        }
        for (MessageInfo earlier : invitations) {
            earlier.setEnable(false);
        }
        invitations.add(message);
        refreshList(false);
    }

    /** A cancellation or an answer: the interview's invitations are out of date. */
    public void saveInterViewCancelDatas(MessageInfo message) {
        String id = interviewId(message);
        interViewSet.add(id);
        List<MessageInfo> invitations = interViewMaps.get(id);
        for (MessageInfo invitation : invitations == null ? new ArrayList<MessageInfo>() : invitations) {
            invitation.setEnable(false);
        }
        refreshList(false);
    }

    public void setLastResumeEnable() {
        keepLastOnly(lastResumeList);
    }

    public void setLastExchangeEnable() {
        keepLastOnly(lastExchangeList);
    }

    public void setLastInterviewEnable() {
        keepLastOnly(lastInterviewList);
    }

    @Override
    public void sendMessage(MessageInfo message, final IUIKitCallback<MessageInfo> callback) {
        super.sendMessage(message, new IUIKitCallback<MessageInfo>() {
            @Override
            public void onSuccess(MessageInfo data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                if (messageSendCallback != null) {
                    messageSendCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callback != null) {
                    callback.onError(module, errCode, errMsg);
                }
                if (messageSendCallback != null) {
                    messageSendCallback.onError(module, errCode, errMsg);
                }
            }
        });
    }

    /** Records the cards of the loaded history as the app records new ones, then tells the listener. */
    @Override
    protected void onMessagesLoaded(List<MessageInfo> messages) {
        for (MessageInfo message : messages) {
            if (message.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
                continue;
            }
            String type = ChatMessageInfoUtil.getCustomMsgType(message);
            if (RESUME_TYPES.contains(type)) {
                saveResume(message, type, true);
            } else if (EXCHANGE_TYPES.contains(type)) {
                saveExchange(message, type, true);
            } else if (INTERVIEW_INVITATIONS.contains(type)) {
                saveInterViewState(message);
                saveInterview(message, type, true);
            } else if (INTERVIEW_ENDS.contains(type)) {
                saveInterViewCancelDatas(message);
                saveInterview(message, type, true);
            }
        }
        setLastResumeEnable();
        setLastExchangeEnable();
        setLastInterviewEnable();
        if (loadFinishIsFirstListener != null) {
            loadFinishIsFirstListener.loadMsgFinish(messages);
        }
    }

    private void save(List<MessageInfo> cards, MessageInfo message, boolean enable) {
        if (message == null) {
            return;
        }
        message.setEnable(enable);
        if (!cards.contains(message)) {
            cards.add(message);
        }
    }

    private void keepLastOnly(List<MessageInfo> cards) {
        for (int i = 0; i < cards.size() - 1; i++) {
            cards.get(i).setEnable(false);
        }
        refreshList(false);
    }

    private static String interviewId(MessageInfo message) {
        CustomMsgInfo<CustomMsgInterviewInvitationEntity> info =
                ChatMessageInfoUtil.getCustomMsgInfo(message, CustomMsgInterviewInvitationEntity.class);
        return info == null || info.getMsgContent() == null ? null : info.getMsgContent().getId();
    }
}
