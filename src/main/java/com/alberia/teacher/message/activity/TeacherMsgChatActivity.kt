/*
 * Runs the teacher's side of a one-to-one chat with an organization on top of the TUIChat base
 * chat activity. getIntentData reads the launch extras into the job, organization and card fields,
 * both on create and on a new intent. When the message list finishes loading, the room info is
 * requested. Its result sets the top-bar buttons for phone exchange, resume sending and "not
 * suitable", and can send or switch a position or lesson-order card. Button taps, chat-card
 * listeners and the resume dialog call presenters, and each result comes back to onSuccess keyed
 * by a type string. That branch sends the matching custom message and asks for the room info
 * again, so chatRoomInitInfoEntity stays the shared state every button checks. onRecvNewMessage
 * handles incoming custom cards the same way and can switch the current job, using isChangeJob and
 * isReceiveChangeJob to keep the two switch paths apart.
 */
package com.alberia.teacher.message.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.custom_msg.ChatUserInfo
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgContentOfJobOrLessonOrder
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInterviewInvitationEntity
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgSelfAndOtherMsgEntity
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.interfaces.OnMessageReceiveEventListener
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemExchangePhoneNumCardListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemIconListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemInterviewInvitationCardListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemOfTeacherApplyCardListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemOpenResumeListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.custom_msg.listener.CustomMsgItemResumeCardListener
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import com.alberia.common.extensions.isIntNumber
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.isNull
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.activity.ReportActivity
import com.alberia.lib_alberia.app_package.msg_module.MsgChatID2UserIDUtil
import com.alberia.lib_alberia.app_package.msg_module.activity.MsgChatRoomBaseActivity
import com.alberia.lib_alberia.databinding.ActivityChatBinding
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.PersonalResumeItemEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.AddressUtil
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ViewMsgChatTopLayoutBinding
import com.alberia.teacher.interview.activity.InterviewItemDetailsActivity
import com.alberia.teacher.interview.presenter.InterviewInvitationPresenter
import com.alberia.teacher.job_position.activity.JobPositionItemDetailsActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderItemDetailsActivity
import com.alberia.teacher.message.dialog.ChoosePersonalResumeSendToOrgDialog
import com.alberia.teacher.message.entity.ChatRoomInitInfoEntity
import com.alberia.teacher.message.entity.ConversationItemOtherInfoEntity
import com.alberia.teacher.message.enums.MessageDictionaryEnum
import com.alberia.teacher.message.presenter.ChatRoomNormalPresenter
import com.alberia.teacher.message.presenter.ConversationNormalPresenter
import com.alberia.teacher.organization.activity.OrgCompanyInfoActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeDetailsOfFullTimeTypeActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeDetailsOfPartTimeTypeActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeManagerActivity
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity
import com.alberia.teacher.personal.presenter.PersonalResumePresenter
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

class TeacherMsgChatActivity : MsgChatRoomBaseActivity(), NormalViewInterface<Any>,
    OnMessageReceiveEventListener, DialogClickListener<Any, Any> {
    /**
     * Conversation id from the "chatId" extra. Every presenter call passes it through replaceNull,
     * and MsgChatID2UserIDUtil turns it into the peer user id for changeChatJob.
     */
    private var mChatId: String? = ""
    private var jobId: String? = null //岗位或课单的id
    private var jobType: Int? = -1 //1 课单 2 岗位
    /**
     * -1 means no organization was passed in. toOrgDetail opens nothing until a value above -1
     * arrives through ORGID_KEY.
     */
    private var orgId: Int = -1 //机构
    private var chatName: String? = ""
    /**
     * Text after the slash in the title. It starts from the "currChat" extra, then is replaced by
     * the room title or by the title or third tag of an incoming job card.
     */
    private var currChat: String? = null
    /**
     * True only between sendLessOrPosInvite asking for a job switch and sendLessOrPosInviteCard
     * sending the card. While it is set, the room-info branch does not send the pending card
     * early.
     */
    private var isChangeJob: Boolean = false //是否需要切换岗位
    /**
     * Set when an incoming card triggered changeChatJob, so the next CHANGE_CHAT_JOB success
     * returns at once without sending a card or posting CurrChatChanged. Both onError overloads
     * clear it.
     */
    private var isReceiveChangeJob: Boolean = false //收到切换岗位
    /**
     * Card passed in through "IN_CHAT_ROOM_MSG_KEY". With teacherApplyState 0 it is sent on the
     * first room info. With 1 it is sent at once if the organization has not replied, otherwise
     * after a job switch. sendLessOrPosInviteCard sets it back to null, so it goes out at most
     * once.
     */
    private var interestCustomMsgInfo: CustomMsgContentOfJobOrLessonOrder? = null //招聘栏卡片消息内容


    private var msgNormalPresenter: ConversationNormalPresenter? = null
    private var getNormalTipMsgPresenter: GetDictionaryPresenter? = null
    private var mPersonalResumeItemEntity: PersonalResumeItemEntity? = null //发送的简历
    private var choosePersonalResumeSendToOrgDialog: ChoosePersonalResumeSendToOrgDialog? = null
    private var chatRoomNormalPresenter: ChatRoomNormalPresenter? = null
    /**
     * Loads the teacher's part-time and full-time resume details. Both replies fill chatUserInfo
     * for the message adapter.
     */
    protected var personalResumePresenter: PersonalResumePresenter? = null
    private var resumePresenter: PersonalResumePresenter? = null
    private var interviewInvitationPresenter: InterviewInvitationPresenter? = null
    /**
     * Latest room info. Null until the first CHAT_ROOM_INIT_INFO success, and while it is null the
     * button guards in dispatchOnClick are skipped.
     */
    private var chatRoomInitInfoEntity: ChatRoomInitInfoEntity? = null
    /**
     * Stops the dictionary from being fetched more than once per activity instance.
     * getCommonTipMsgInfo clears it before it sends the request, so a failed request is not
     * retried.
     */
    private var needGetTipMsg = true //是否需要去获取提示消息选择器信息
    private var topView: ViewMsgChatTopLayoutBinding? = null

    /**
     * Wraps the activity in a WeakReference the first time it is asked for and returns that same
     * instance on later calls. The holder therefore never keeps the activity strongly reachable.
     */
    override fun getOnMessageReceiveEventListener(): WeakReference<OnMessageReceiveEventListener> {
        if (onMessageReceiverEventListener == null) {
            onMessageReceiverEventListener = WeakReference(this)
        }
        return onMessageReceiverEventListener!!
    }

    /**
     * Swaps the base top bar for this module's layout and colours the status bar. It also observes
     * two LiveEventBus keys, bound to this lifecycle, that reload through getData. If the base
     * returns no binding, topView stays null and every topView?. call in the class does nothing.
     */
    override fun initViewBinding(): ActivityChatBinding {
        val b = super.initViewBinding()
        if (b != null) {
            window?.statusBarColor = (ContextCompat.getColor(this, R.color.color_ffffff))
            b.topLayout.removeAllViews()
            topView = ViewMsgChatTopLayoutBinding.inflate(layoutInflater)
            b.topLayout.addView(topView?.root)

            b.mTvReport.setBackgroundResource(R.drawable.login_bg)
            //刷新岗位，刷新课单
            LiveEventBus.get(
                "refreshJobPos", Boolean::class.java
            ).observe(this, Observer {
                // Any value posted on "refreshJobPos" reloads, whatever the Boolean is;
                // "refreshKeDan" below does the same.
                getData()
            })
            LiveEventBus.get(
                "refreshKeDan", Boolean::class.java
            ).observe(this, Observer {
                getData()
            })
        }
        return b
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-reads the extras. Keys missing from the intent leave the current field values in
        // place.
        getIntentData()
    }

    /**
     * The presenters are built before the card listeners are attached, so a click on a card always
     * finds them. getIntentData runs last, once everything it could touch exists.
     */
    override fun activityOnCreate() {
        super.activityOnCreate()
        val normalViewInterface = this
        interviewInvitationPresenter = InterviewInvitationPresenter(normalViewInterface, lifecycle)
        personalResumePresenter = PersonalResumePresenter(normalViewInterface, lifecycle)
        chatRoomNormalPresenter = ChatRoomNormalPresenter(normalViewInterface, lifecycle)
        c2cChatFragment?.setJobCardListener(jobCardViewClickListener)
        c2cChatFragment?.setExchangeNumCardListener(exchangePhoneNumCardListener)
        c2cChatFragment?.setOpenResumeListener(openResumeListener)
        c2cChatFragment?.setInterviewInvitationCardListener(interviewInvitationCardListener)
        c2cChatFragment?.setResumeCardListener(resumeCardViewListener)
        c2cChatFragment?.setIconClickListener(mCustomMsgItemIconListener)


        // Gets no view and its own callback, so dictionary results go to
        // getTipMsgPresenterCallback and never reach this activity's onSuccess.
        getNormalTipMsgPresenter = GetDictionaryPresenter(
            null, getTipMsgPresenterCallback, lifecycle
        )
        msgNormalPresenter = ConversationNormalPresenter(normalViewInterface, lifecycle)
        // Each message sent through the chat presenter reports back to msgSendCallback, which
        // updates reply state and custom-message status.
        c2CChatPresenter?.setMessageSendCallback(msgSendCallback)
        getIntentData()
    }

    private val mCustomMsgItemIconListener: CustomMsgItemIconListener =
        object : CustomMsgItemIconListener {
            override fun clickLeftIcon(msgInfo: MessageInfo?) {
                MsgChatID2UserIDUtil.chatID2UserID(mChatId.replaceNull())
                // jobType 2 opens the position and 1 the lesson order; other values do nothing.
                // Nothing opens until chatRoomInitInfoEntity and its jobId are loaded.
                val roomJobId = chatRoomInitInfoEntity?.jobId ?: return
                // jobType 2 opens the position and 1 the lesson order, both in the mode the extra
                // true argument selects. Any other jobType opens nothing.
                if (jobType != null && jobType == 2) {
                    //职位
                    JobPositionItemDetailsActivity.toDetailsActivity(
                        this@TeacherMsgChatActivity, roomJobId, true
                    )
                } else if (jobType != null && jobType == 1) {
                    //课单
                    LessonOrderItemDetailsActivity.toDetailsActivity(
                        this@TeacherMsgChatActivity, roomJobId, true
                    )
                }
            }

            override fun clickRightIcon(msgInfo: MessageInfo?) {
                // teacherType 1 counts as part-time. Any other value, or a missing userinfo, opens
                // the full-time resume details.
                val isPartTime =
                    MyTeacherApplication.getInstance().appCacheInfo.userinfo?.teacherType == 1

                if (isPartTime) {
                    startActivity(
                        Intent(
                            this@TeacherMsgChatActivity,
                            PersonalResumeDetailsOfPartTimeTypeActivity::class.java
                        )
                    )
                } else {
                    startActivity(
                        Intent(
                            this@TeacherMsgChatActivity,
                            PersonalResumeDetailsOfFullTimeTypeActivity::class.java
                        )
                    )
                }
            }
        }

    /**
     * When a send succeeds in a chat of type 1 that the organization has not answered yet, the
     * reply state is reported. Its REPLY_TO_RUNNING result then sets receiveUserReturn to 1 and
     * reloads the room.
     */
    private val msgSendCallback = object : IUIKitCallback<MessageInfo> {
        override fun onSuccess(data: MessageInfo?) {
            if (chatRoomInitInfoEntity != null && chatRoomInitInfoEntity!!.chatType == 1) {
                //对方尚未回复
                if (chatRoomInitInfoEntity != null && chatRoomInitInfoEntity!!.receiveUserReturn == 0) {
                    msgNormalPresenter?.putConversationReplyState(
                        mChatId.replaceNull()
                    )
                }
            }
            // Only custom messages are passed on, since only they carry customElemData to inspect.
            if (data != null && data.msgType == MessageInfo.MSG_TYPE_CUSTOM) {
                putChatRoomStatus(data)
            }
        }

        // Logs module, code and text separately, then shows the user a generic "send failed"
        // toast.
        override fun onError(module: String?, errCode: Int, errMsg: String?) {
            LogUtil.error("module====$module")
            LogUtil.error("errCode====$errCode")
            LogUtil.error("errMsg====$errMsg")
            ToastUtil.showToast(this@TeacherMsgChatActivity, "消息发送失败！")
        }
    }

    /**
     * Dictionary lists keyed by enum name, holding every key except TEACHER_CHAT_COMMON_WORDS,
     * which is saved to preferences instead.
     */
    private val tipMsgMap = HashMap<String, ArrayList<DicItemEntity>>()
    private val getTipMsgPresenterCallback = object : NormalViewInterface<HashMap<String,
            ArrayList<DicItemEntity>>> {
        override fun onError(
            entity: BaseHttpEntity<HashMap<String, ArrayList<DicItemEntity>>>?, s: String?
        ) {
            super.onError(entity, s)
        }

        // The common-words entry becomes a JSON array of its item values. For example, items whose
        // values are "Hi" and "Thanks" are saved as ["Hi","Thanks"] through SPUtil.save, with the
        // package name passed as both the second and fourth argument. An empty list saves nothing
        // and keeps any earlier value, and a null data map is ignored.
        override fun onSuccess(data: HashMap<String, ArrayList<DicItemEntity>>?, type: String) {
            if (data != null) {
                for (entry in data) {
                    if (entry.key == MessageDictionaryEnum.TEACHER_CHAT_COMMON_WORDS.name) {
                        val list = mutableListOf<String?>()
                        if (entry.value != null && entry.value.isNotEmpty()) {
                            for (d in entry.value) {
                                list.add(d.value)
                            }
                            SPUtil.save(
                                this@TeacherMsgChatActivity,
                                applicationInfo.packageName,
                                Gson().toJson(list),
                                applicationInfo.packageName
                            )
                        }
                    } else {
                        tipMsgMap[entry.key] = entry.value
                    }
                }
            }
        }

        // Dictionary failures are dropped silently, and needGetTipMsg is already false, so there
        // is no retry.
        override fun onError(error: String, type: String) {
        }
    }


    /**
     * Refreshes the title and requests both resume variants whatever the teacher type. The
     * DETAILS_PART_TIME and DETAILS_FULL_TIME branches of onSuccess each rebuild chatUserInfo from
     * their reply.
     */
    override fun getData() {
        super.getData()
        var list = mutableListOf<String>()
        for (i in MessageDictionaryEnum.values()) {
            list.add(i.name)
        }
        setCurrChatTitle()
        personalResumePresenter?.getPersonalResumeDetailsOfPartTimeType()
        personalResumePresenter?.getPersonalResumeDetailsOfFullTimeType()
    }

    /**
     * Builds "当前沟通: type/currChat". For example, jobType 2 with currChat "Math" gives "当前沟通:
     * 职位/Math". An unknown jobType leaves the type empty, as in "当前沟通: /Math".
     */
    private fun setCurrChatTitle() {
        var type = when (jobType) {
            1 -> {
                "课单"
            }
            2 -> {
                "职位"
            }

            else -> {
                ""
            }
        }
        viewBinding?.mChatTitle?.text = "当前沟通: ${type}/${currChat}"
    }

    /**
     * Only keys present in the intent overwrite fields. A present but null "chatName" falls back
     * to "聊天详情", and a null "jobId" is stored as an empty string.
     */
    private fun getIntentData() {
        if (intent != null) {
            if (intent.hasExtra(ORGID_KEY)) {
                orgId = intent.getIntExtra(ORGID_KEY, -1)
            }
            if (intent.hasExtra("chatName")) {
                chatName = intent.getStringExtra("chatName")
                    .replaceNull("聊天详情")
                // The title is set here as well as stored, because a new intent can change the
                // chat name after the view exists.
                topView?.mTvTitle?.text = chatName
            }
            if (intent.hasExtra("chatId")) {
                mChatId = intent.getStringExtra("chatId")
            }
            if (intent.hasExtra("jobId")) {
                jobId = intent.getStringExtra("jobId") ?: ""
            }
            if (intent.hasExtra("jobType")) {
                jobType = intent.getIntExtra("jobType", -1)
            }
            if (intent.hasExtra("currChat")) {
                currChat = intent.getStringExtra("currChat")
            }
            if (intent.hasExtra("IN_CHAT_ROOM_MSG_KEY")) {
                interestCustomMsgInfo =
                    intent.getParcelableExtra("IN_CHAT_ROOM_MSG_KEY")
            }
        }
    }

    /**
     * Strings listed in customMsgTypeList are plain type names and are not parsed. Anything else
     * is read as CustomMsgInfo JSON, and any decoding or parsing exception is swallowed.
     */
    private fun putChatRoomStatus(messageInfo: MessageInfo) {
        try {
            var customExt = String(messageInfo.customElemData)
            if (customExt.isNotNullOrEmpty() && !TUIConstants.CustomMsgType.customMsgTypeList()
                    .contains(customExt)
            ) {
                Gson().fromJson(customExt, CustomMsgInfo::class.java).msgType
            }
        } catch (e: Exception) {
        }

    }

    /**
     * The four tip buttons and the back button send their clicks to this activity, which routes
     * them in dispatchOnClick. The report button and the title tip handle their own clicks.
     */
    override fun setListener() {
        super.setListener()
        viewBinding?.mTvReport?.singleClikcListener {
            ReportActivity.toActivity(this)
        }

        topView?.jiaohuandianhuaTipView?.run {
            singleClikcListener(this@TeacherMsgChatActivity)
        }
        topView?.jigouxiangqingTipView?.run {
            singleClikcListener(this@TeacherMsgChatActivity)
        }
        topView?.fasongjianliTipView?.run {
            singleClikcListener(this@TeacherMsgChatActivity)
        }
        topView?.buheshiTipView?.run {
            singleClikcListener(this@TeacherMsgChatActivity)
        }
        topView?.mTvTitleTip.run {
            this?.singleClikcListener {
                toOrgDetail()
            }
        }

        topView?.mTvBack?.run {
            singleClikcListener(this@TeacherMsgChatActivity)
        }
    }


    /**
     * Requests the room info only while none has been loaded. After a failed request the next load
     * finishes and tries again. Later refreshes come from the onSuccess branches.
     */
    override fun loadMsgFinish(data: List<MessageInfo>?) {
        super.loadMsgFinish(data)
        if (chatRoomInitInfoEntity.isNull()) {
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )
        }

    }

    /**
     * Routes every presenter result by its type string. Nearly every branch ends by requesting the
     * room info again, so the top-bar state is rebuilt from the server after each action.
     */
    @SuppressLint("SetTextI18n")
    override fun onSuccess(data: Any?, type: String) {
        if (type == ChatRoomNormalPresenter.Type.CHAT_ROOM_INIT_INFO.name) {
            // Runs before the data check, so the dictionary is fetched after the first room-info
            // reply whatever it contains. onError does the same for a failed reply.
            getCommonTipMsgInfo()
            if (data is ChatRoomInitInfoEntity) {
                currChat = data.title
                // Room values fill jobType and jobId only when nothing set them first, so values
                // from the intent or an incoming card win.
                if (jobType.isNull()) {
                    jobType = data.jobType
                }
                setCurrChatTitle()
                topView?.mTvTitle2?.text = "${data.organShortName}·${data.dutiesValue}"
                if (jobId.isNull()) {
                    jobId = data.jobId.toString()
                }
                chatRoomInitInfoEntity = data
                // A card with teacherApplyState 0 is sent as soon as the room is known, unless a
                // job switch is already pending.
                if (interestCustomMsgInfo != null && !isChangeJob) {
                    if (interestCustomMsgInfo?.teacherApplyState == 0) {
                        sendLessOrPosInviteCard()
                    }
                }
                // While the organization has not replied, all three buttons stay selected and a
                // state-1 card is sent without switching the job. The early return skips the label
                // updates below, so the labels keep their previous text.
                if (chatRoomInitInfoEntity!!.receiveUserReturn == 0) {
                    topView?.jiaohuandianhuaTipView?.isSelected = true
                    topView?.fasongjianliTipView?.isSelected = true
                    topView?.buheshiTipView?.isSelected = true
                    if (interestCustomMsgInfo != null && interestCustomMsgInfo?.teacherApplyState == 1) {
                        sendLessOrPosInviteCard()
                    }
                    return
                }

                topView?.jiaohuandianhuaTipView?.isSelected = false
                topView?.fasongjianliTipView?.isSelected = false
                topView?.buheshiTipView?.isSelected = false
                val exchange_mobile_status = data.exchangeMobileStatus
                // Also copied into C2CChatPresenter's static field so the chat cards can read it.
                // A null status is stored as 0.
                C2CChatPresenter.exchangeMobileStatus = data.exchangeMobileStatus ?: 0
                if (exchange_mobile_status == 0) {
                    topView?.jiaohuandianhuaTipView?.isSelected = true
                }
                // Status 0 shows "交换中" and selects the button, 1 shows "打电话", and any other value,
                // for example 2, shows "交换电话".
                topView?.jiaohuandianhuaTipView?.text =
                    if (exchange_mobile_status == 0) "交换中" else if (exchange_mobile_status == 1) "打电话" else "交换电话"

                // resumeSendingStatus 0 means a resume request is pending. The button is then
                // selected and labelled "发送中".
                topView?.fasongjianliTipView?.isSelected = data.resumeSendingStatus == 0
                topView?.fasongjianliTipView?.text =
                    if (topView?.fasongjianliTipView?.isSelected == true) "发送中" else "发送简历"

                // interestedStatus 3 or 4 marks the "not suitable" button as already used.
                topView?.buheshiTipView?.isSelected =
                    data.interestedStatus == 3 || data.interestedStatus == 4
                // Runs only after the organization has replied. A state-1 card first switches the
                // room's job, and the card is sent once CHANGE_CHAT_JOB comes back.
                sendLessOrPosInvite()
            }
        } else if (type == "REFUSE") {
            dismissProgressDialog()
            // The pair's two values are passed as text into the interview reply message. A result
            // that is not a Pair sends nothing and does not refresh.
            if (data is Pair<*, *>) {
                sendMessageOfInterviewType(
                    mChatId,
                    "TYPE_TEACHER_REFUSE_INTERVIEW",
                    "感谢您对我的面试邀请，我觉得这个职位不太适合我。",
                    "已拒绝面试",
                    data.first.toString(),
                    data.second.toString()
                )
                chatRoomNormalPresenter?.getChatRoomInitInfo(
                    mChatId.replaceNull()
                )
            }
        } else if (type == "AGREE") {
            dismissProgressDialog()
            if (data is Pair<*, *>) {
                sendMessageOfInterviewType(
                    mChatId,
                    "TYPE_TEACHER_AGREE_INTERVIEW",
                    "面试邀请已经收到，我将会准时前往贵公司参加面试。",
                    "已同意面试",
                    data.first.toString(),
                    data.second.toString()
                )
                chatRoomNormalPresenter?.getChatRoomInitInfo(
                    mChatId.replaceNull()
                )
            }
        } else if (type == ChatRoomNormalPresenter.Type.NOT_INTERESTED.name) {
            dismissProgressDialog()
            // Sends the fixed "not suitable" message and marks the button selected, whichever
            // button state the reloaded room later brings.
            sendNoInterestedMsg(
                mChatId,
                "您好，我觉得这个职位不太适合我，祝您早日找到满意的工作人选。"
            )
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )
            topView?.buheshiTipView?.isSelected = true
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )
        } else if (type == ChatRoomNormalPresenter.Type.SEND_RESUME_APPLE.name) {
            topView?.fasongjianliTipView?.isSelected = true
            topView?.fasongjianliTipView?.text = "发送中"
            dismissProgressDialog()
            choosePersonalResumeSendToOrgDialog?.dismiss()
            sendMessageOfResumeType(
                mChatId, "TYPE_TEACHER_REQUEST_SEND_MSG", "对方申请发送简历", "已向机构申请发送${mPersonalResumeItemEntity?.fileName}简历！",
                mPersonalResumeItemEntity?.id!!.toString(),
                mPersonalResumeItemEntity?.fileUrl,
                mPersonalResumeItemEntity?.fileName
            )
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )
        } else if (type == ChatRoomNormalPresenter.Type.SEND_RESUME_AGREE.name) {
            topView?.fasongjianliTipView?.isSelected = false
            dismissProgressDialog()
            choosePersonalResumeSendToOrgDialog?.dismiss()

            if (data is MessageInfo) {

                // Stores "1" for this message id under "CustomMsgItemResumeCardView" so that
                // resume card shows as agreed. The refuse branch stores "2".
                SPUtil.save(
                    this, data.id, "1", "CustomMsgItemResumeCardView"
                )

                sendMessageOfResumeType(
                    mChatId,
                    "TYPE_TEACHER_AGREE_RESUME_REQUEST_MSG",
                    "对方已同意发送简历",
                    "简历${mPersonalResumeItemEntity?.fileName}已发送！",
                    mPersonalResumeItemEntity?.id!!.toString(),
                    mPersonalResumeItemEntity?.fileUrl,
                    mPersonalResumeItemEntity?.fileName
                )
            }
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )
        } else if (type == ChatRoomNormalPresenter.Type.SEND_RESUME_AGREE_NO.name) {
            topView?.fasongjianliTipView?.isSelected = false
            if (data != null && data is MessageInfo) {

                SPUtil.save(
                    this, data.id, "2", "CustomMsgItemResumeCardView"
                )
                // The refusal carries no resume. Its text puts the teacher's nickname from the app
                // cache in front of the fixed wording.
                sendMessageOfResumeType(
                    mChatId,
                    "TYPE_TEACHER_REFUSE_RESUME_REQUEST_MSG",
                    "${
                        MyTeacherApplication.getInstance().appCacheInfo.userinfo?.nickName
                    }老师拒绝了您的附件简历请求",
                    "拒绝了索取简历的请求！",
                    null
                )
            }
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )
        } else if (type == ConversationNormalPresenter.Type.REPLY_TO_RUNNING.name) {
            // Marks the reply locally before the reload, so a reply-state call in msgSendCallback
            // is not repeated in between.
            chatRoomInitInfoEntity?.receiveUserReturn = 1
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )
        } else if (type == ChatRoomNormalPresenter.Type.CHANGE_CHAT_JOB.name) {
            // A switch started by an incoming card needs no card of its own, so the flag is used
            // once and cleared.
            if (isReceiveChangeJob) {
                //收到岗位的时候不用管了
                isReceiveChangeJob = false
                return
            }
            // Compares the room's job before the switch with the new jobId. For example, room job
            // 12 and jobId "15" send the pending card, while jobId "12" sends none. If either side
            // is null, the card is sent anyway.
            var lessonOrderId = chatRoomInitInfoEntity?.jobId
            if (isChangeJob) {
                if (lessonOrderId.isNull() || jobId.isNull()) {
                    sendLessOrPosInviteCard()
                } else if (lessonOrderId != jobId!!.toInt()) {
                    sendLessOrPosInviteCard()
                }
            }
            // Tells observers of "CurrChatChanged" that this conversation's job changed. It needs
            // a non-null mChatId.
            LiveEventBus.get<ArrayList<String>>(
                "CurrChatChanged"
            ).post(
                arrayListOf(mChatId!!)
            )
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )

        } else if (type == ChatRoomNormalPresenter.Type.APPLY_EXCHANGE_PHONE.name) {
            topView?.jiaohuandianhuaTipView?.isSelected = true
            // The request carries the teacher's mobile from the app cache, or the value
            // replaceNull gives when it is missing.
            sendExchangePhoneNumMsgMethod(
                mChatId,
                MyTeacherApplication.getInstance().appCacheInfo.userinfo?.mobile.replaceNull(),
                "向机构发起了交换电话的申请，等待机构同意中...",
                "想与您交换电话，是否同意与老师交换电话？"
            )
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )
        } else if (type == ChatRoomNormalPresenter.Type.EXCHANGE_PHONE.name) {
            topView?.jiaohuandianhuaTipView?.isSelected = false
            // Expects data to be the MessageInfo of the card being answered. A different type
            // makes the cast throw.
            val messageItem = data as MessageInfo
            SPUtil.save(
                this, messageItem.id, "1", "CustomMsgExchangePhoneNumCardView"
            )
            // Marks the card agreed ("1") under "CustomMsgExchangePhoneNumCardView", then replies
            // with the teacher's mobile.
            sendAgreeOrRefuseExchangePhoneNumMsg(
                mChatId,
                messageItem,
                messageItem.position,
                MyTeacherApplication.getInstance().appCacheInfo.userinfo?.mobile.replaceNull(),
                "老师已经同意与您交换电话！",
                "同意了机构交换电话的请求！",
                true
            )
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )
        } else if (type == ChatRoomNormalPresenter.Type.EXCHANGE_PHONE_NO.name) {
            topView?.jiaohuandianhuaTipView?.isSelected = false
            val messageItem = data as MessageInfo
            SPUtil.save(
                this, messageItem.id, "2", "CustomMsgExchangePhoneNumCardView"
            )
            // A refusal passes an empty phone number and the flag false.
            sendAgreeOrRefuseExchangePhoneNumMsg(
                mChatId,
                messageItem,
                messageItem.position,
                "",
                "抱歉，老师暂不愿与您交换电话！",
                "拒绝了机构交换电话的请求！",
                false
            )
            chatRoomNormalPresenter?.getChatRoomInitInfo(
                mChatId.replaceNull()
            )
        } else if (type == ConversationNormalPresenter.Type.CONVERSATION_ITEM_OTHER_INFO.name) {
            // Reply to the conversation-info request made in onRecvNewMessage after a job switch.
            // It replaces the job and the chat name, then refreshes the title.
            if (data is ConversationItemOtherInfoEntity) {
                jobId = data.jobId.toString()
                jobType = data.jobType
                chatName = data.title
                setCurrChatTitle()
            }
        } else if (type == "DETAILS_PART_TIME") {
            if (data is PersonalResumeDetailsResponseEntity) {
                // Joins values with ";" and drops the trailing one. For example, Math and English
                // give "Math;English", and a null or empty list gives "".
                var subjects = ""
                data.teachSubjectList?.forEach {
                    subjects += "${it.subjectValue};"
                }
                if (subjects.endsWith(";")) {
                    subjects = subjects.substring(0, subjects.length - 1)
                }
                var tags = ""
                data.tteachStyleVO?.teachingStylePackageList?.forEach {
                    tags += "${it.teachingStyleValue};"
                }
                if (tags.endsWith(";")) {
                    tags = tags.substring(0, tags.length - 1)
                }

                var goodAts = ""
                data.tteachStyleVO?.goodTeachingStudentList?.forEach {
                    goodAts += "${it.goodTeachingStudentValue};"
                }
                if (goodAts.endsWith(";")) {
                    goodAts = goodAts.substring(0, goodAts.length - 1)
                }
                // chatUserInfo is shared with the message adapter, which is redrawn and scrolled
                // to the end after each fill.
                if (chatUserInfo == null) {
                    chatUserInfo = ChatUserInfo()
                }
                chatUserInfo?.avatar = data.headImg
                chatUserInfo?.nickName = data.nickName
                chatUserInfo?.age = data.teacherAge
                chatUserInfo?.workYears = data.attendWorkTime
                chatUserInfo?.edu = data.educationValue
                chatUserInfo?.currPos = data.positionValue
                chatUserInfo?.subjects = subjects
                chatUserInfo?.styles = tags
                chatUserInfo?.goodAts = goodAts
                chatUserInfo?.advantage = data.advantage
                c2cChatFragment?.messageAdapter?.chatUserInfo =
                    chatUserInfo
                c2cChatFragment?.messageAdapter?.notifyDataSetChanged()
                c2cChatFragment?.messageAdapter?.onScrollToEnd()
            }
        } else if (type == "DETAILS_FULL_TIME") {
            if (data is PersonalResumeDetailsResponseEntity) {
                // Job intentions are joined with ";" the same way as the part-time lists.
                var juteci = ""
                data.jobIntentionList?.forEach {
                    juteci += "${it.positionValue};"
                }
                if (juteci.endsWith(";")) {
                    juteci = juteci.substring(0, juteci.length - 1)
                }

                var jingli_gongsi = ""
                var jingli_gongsi_zhiwei = ""
                // Only the first work and first education entry are shown. A null or empty list
                // leaves its fields empty.
                if ((data.teacherTeachHistoryVOSList?.size ?: 0) > 0) {
                    jingli_gongsi =
                        (data.teacherTeachHistoryVOSList!![0].teachOrganization.toString())
                    jingli_gongsi_zhiwei =
                        (data.teacherTeachHistoryVOSList!![0].positionValue.toString())
                }

                var jiaoyu_gongsi = ""
                var jiaoyu_gongsi_zhuanye = ""
                if ((data.teacherEduHistoryList?.size ?: 0) > 0) {
                    jiaoyu_gongsi = data.teacherEduHistoryList!![0].universityName.toString()
                    jiaoyu_gongsi_zhuanye = data.teacherEduHistoryList!![0].major.toString()
                }
                if (chatUserInfo == null) {
                    chatUserInfo = ChatUserInfo()
                }
                chatUserInfo?.avatar = data.headImg
                chatUserInfo?.nickName = data.nickName
                chatUserInfo?.age = data.teacherAge
                chatUserInfo?.workYears = data.attendWorkTime
                chatUserInfo?.edu = data.educationValue
                // Province, cleaned city name and area are joined with no separator.
                chatUserInfo?.address =
                    data.currentStayProvinceName + AddressUtil.replaceSurplusPart(data.currentStayAityName.replaceNull()) + data.currentStayAreaName
                chatUserInfo?.wants = juteci
                chatUserInfo?.workHisName = jingli_gongsi
                chatUserInfo?.workHisPos = jingli_gongsi_zhiwei
                chatUserInfo?.eduHisSchool = jiaoyu_gongsi
                chatUserInfo?.eduHisMajor = jiaoyu_gongsi_zhuanye
                chatUserInfo?.currPos = data.positionValue
                c2cChatFragment?.messageAdapter?.chatUserInfo =
                    chatUserInfo
                c2cChatFragment?.messageAdapter?.notifyDataSetChanged()
                c2cChatFragment?.messageAdapter?.onScrollToEnd()
            }
        }
    }


    /**
     * Handles the organization's request for a resume. Agree opens the chooser in send mode with
     * type "agree_send" and the card's message, and the choice arrives in onDialogClick. Refuse
     * answers at once with no resume and status "2".
     */
    private val resumeCardViewListener = object : CustomMsgItemResumeCardListener() {
        override fun resumeCardViewClickOk(
            msgInfo: CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity>,
            messageInfo: MessageInfo
        ) {
            super.resumeCardViewClickOk(msgInfo, messageInfo)
            showChooseResumeDialog(true, "agree_send", messageInfo)
        }

        override fun resumeCardViewClickNo(
            msgInfo: CustomMsgInfo<CustomMsgSelfAndOtherMsgEntity>,
            messageInfo: MessageInfo
        ) {
            super.resumeCardViewClickNo(msgInfo, messageInfo)
            chatRoomNormalPresenter?.sendPersonalResumeAgree(
                mChatId.replaceNull(),
                null,
                "2",
                messageInfo
            )
        }
    }

    /**
     * 老师已申请时，将当前沟通切换到卡片中的职位或课单
     */
    private fun sendLessOrPosInvite() {
        // Needs a card in state 1 and no switch already pending. jobId is replaced by the card id,
        // which must parse as an Int or toInt throws. A null jobType is sent as -1.
        if (interestCustomMsgInfo != null && !isChangeJob) {
            if (interestCustomMsgInfo?.teacherApplyState == 1) {
                isChangeJob = true
                jobId = interestCustomMsgInfo?.id
                if (jobId != null) {
                    chatRoomNormalPresenter?.changeChatJob(
                        jobId.replaceNull().toInt(),
                        jobType ?: -1,
                        MsgChatID2UserIDUtil.chatID2UserID(mChatId.replaceNull())
                    )
                    isReceiveChangeJob = false
                }
            }
        }
    }

    /**
     * Wraps the pending card as a TYPE_TEACHER_APPLY_MSG custom message whose data is the card's
     * JSON and whose text is its tipMsg. It then sends it through TUIChatService. Clearing the
     * card and isChangeJob afterwards makes sure the same card is not sent twice.
     */
    private fun sendLessOrPosInviteCard() {
        val customMsgInfo = CustomMsgInfo<CustomMsgContentOfJobOrLessonOrder>()
        customMsgInfo.msgType = "TYPE_TEACHER_APPLY_MSG"
        customMsgInfo.msgContent = interestCustomMsgInfo
        val customMsg = ChatMessageInfoUtil.buildCustomMessage(
            customMsgInfo.msgType,
            customMsgInfo.msgContent.tipMsg,
            Gson().toJson(customMsgInfo.msgContent).toByteArray()
        )
        // The sent message carries the current chatUserInfo along with the card.
        customMsg.chatUserInfo = chatUserInfo
        TUIChatService.getInstance().messageSender.sendMessage(customMsg, "", false)
        interestCustomMsgInfo = null
        isChangeJob = false
    }

    /**
     * A failed room-info request still triggers the one-time dictionary fetch and shows no toast.
     * Every other failure shows its error text.
     */
    override fun onError(error: String, type: String) {
        isReceiveChangeJob = false
        dismissProgressDialog()
        if (type == ChatRoomNormalPresenter.Type.CHAT_ROOM_INIT_INFO.name) {
            getCommonTipMsgInfo()
        } else {
            ToastUtil.showToast(this, error)
        }
    }

    /**
     * Server-side failures show the entity's message, or an empty toast when there is none.
     */
    override fun onError(error: BaseHttpEntity<Any>?, type: String) {
        isReceiveChangeJob = false
        dismissProgressDialog()
        ToastUtil.showToast(this, error?.msg ?: "")

    }


    /**
     * Requests every MessageDictionaryEnum name in one call. The result goes to
     * getTipMsgPresenterCallback.
     */
    private fun getCommonTipMsgInfo() {
        if (!needGetTipMsg) {
            return
        }
        needGetTipMsg = false
        val list = mutableListOf<String>()
        for (i in MessageDictionaryEnum.values()) {
            list.add(i.name)
        }
        getNormalTipMsgPresenter?.getDictionaryList(list)
    }


    /**
     * Each button checks the room state in order and returns at the first match. Phone: status 1
     * offers a call, status 0 waits, no reply yet blocks, otherwise an exchange request is sent.
     * With no room info loaded, every check fails and the action goes ahead.
     */
    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)
        if (v == topView?.jiaohuandianhuaTipView) {
            //交换电话，判断是不是双方同意了
            if (chatRoomInitInfoEntity != null && chatRoomInitInfoEntity!!.exchangeMobileStatus == 1) {
                //拨打电话
                val myBaseOkCancelDialog = getMyBaseOkCancelDialog()
                myBaseOkCancelDialog?.setDialogClickListener(object : OkCancelDialogListener {
                    override fun clickDialogOkView(type: Any?, data: Any?) {
                        getBaseOkCancelDialog()?.dismiss()
                        // The organization's number comes from the room info when OK is tapped, so
                        // the latest loaded value is used.
                        var number = chatRoomInitInfoEntity?.organMobile

                        callNumber(number)
                    }

                    override fun clickDialogCancelView(type: Any?) {

                    }

                })
                myBaseOkCancelDialog?.showDialog(
                    "是否拨打【${chatName}】电话【${chatRoomInitInfoEntity?.organMobile}】"
                )

                return
            }
            //自己发起了交换邀请
            if (chatRoomInitInfoEntity != null && chatRoomInitInfoEntity!!.exchangeMobileStatus == 0) {
                //等待
                clickDailog("交换电话请求中,等待操作")
                return
            }
            if (chatRoomInitInfoEntity != null && chatRoomInitInfoEntity!!.receiveUserReturn == 0) {
                //对方尚未回复
                clickDailog("对方首次回复后,才可交换电话")
                return
            }
            chatRoomNormalPresenter?.applyExchangePhone2Org(mChatId.replaceNull())

        } else if (v == topView?.jigouxiangqingTipView) {
            toOrgDetail()
        } else if (v == topView?.fasongjianliTipView) {
            //发送简历
            //判断是否可以发送
            if (chatRoomInitInfoEntity != null && chatRoomInitInfoEntity!!.resumeSendingStatus == 0) {
                clickDailog("简历请求中,等待操作")
                return
            }
            if (chatRoomInitInfoEntity != null && chatRoomInitInfoEntity!!.receiveUserReturn == 0) {
                //对方尚未回复
                clickDailog("对方首次回复后,才可发送简历")
                return
            }
            showChooseResumeDialog(false, "apply_send", null)
        } else if (v == topView?.buheshiTipView) {
            // Statuses 3 and 4 mean the organization was already told, the same statuses that
            // select this button in the room-info branch.
            if (chatRoomInitInfoEntity != null && chatRoomInitInfoEntity?.interestedStatus == 3 || chatRoomInitInfoEntity?.interestedStatus == 4) {
                clickDailog("已通知对方不合适")
                return
            }
            if (chatRoomInitInfoEntity != null && chatRoomInitInfoEntity!!.receiveUserReturn == 0) {
                //对方尚未回复
                clickDailog("对方首次回复后,才可发送不合适")
                return
            }
            // The progress dialog shown here is closed in the NOT_INTERESTED branch of onSuccess
            // or in onError.
            showProgressDialog(false)
            chatRoomNormalPresenter?.putOrgNotInterestedStatus(mChatId.replaceNull())
        } else if (v == topView?.mTvBack) {
            finish()
        }
    }

    private fun toOrgDetail() {
        if (orgId > -1) {
            OrgCompanyInfoActivity.startActivity(this, orgId.toString())
        }
    }

    /**
     * The dialog is built once and reused. It gets this activity as its click listener, so the
     * choice and the type string come back through onDialogClick.
     */
    private fun showChooseResumeDialog(
        dialogOperateIsSend: Boolean = false, type: String, messageInfo: MessageInfo?
    ) {
        if (choosePersonalResumeSendToOrgDialog == null) {
            choosePersonalResumeSendToOrgDialog = ChoosePersonalResumeSendToOrgDialog(
                this, lifecycle, this
            )
        }

        choosePersonalResumeSendToOrgDialog?.setIsSendOperate(dialogOperateIsSend)
        choosePersonalResumeSendToOrgDialog?.show(type, messageInfo)
    }

    /**
     * startToChatActivity always sets chatType 1. It leaves out ORGID_KEY and "jobId" when they
     * are null, so the activity keeps -1 and null. The card extra is put even when it is null.
     */
    companion object {
        const val ORGID_KEY = "ORGID_KEY"

        /**
         * 启动到私聊聊天界面
         */
        fun startToChatActivity(
            context: Context,
            chatID: String?,
            showName: String?,
            orgID: Int?,
            jobType: Int,
            currChat: String,
            jobId: String?,
            customMsgItem: CustomMsgContentOfJobOrLessonOrder? = null
        ) {
            val bundle = Bundle()
            bundle.putInt("chatType", 1)
            if (orgID != null) {
                bundle.putInt(ORGID_KEY, orgID)
            }
            bundle.putString("chatId", chatID)
            bundle.putString("chatName", showName.replaceNull())
            bundle.putInt("jobType", jobType)
            bundle.putString("currChat", currChat)
            if (jobId != null) {
                bundle.putString("jobId", jobId)
            }
            bundle.putParcelable("IN_CHAT_ROOM_MSG_KEY", customMsgItem)
            val intent = Intent(context, TeacherMsgChatActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * While the organization has not replied, any incoming message triggers a room refresh one
     * second later on the main looper, so the reply state can catch up. Custom payloads are then
     * sorted by message type.
     */
    override fun onRecvNewMessage(message: MessageInfo?) {
        /**
         * 卡片消息这里进行存储
         */
        if (message != null) {
            if (chatRoomInitInfoEntity != null && chatRoomInitInfoEntity!!.receiveUserReturn == 0) {
                //对方尚未回复时，稍后刷新聊天室信息
                Handler(mainLooper).postDelayed({
                    chatRoomNormalPresenter?.getChatRoomInitInfo(mChatId.replaceNull())
                }, 1000)
            }
            if (message.msgType == MessageInfo.MSG_TYPE_CUSTOM) {

                // A payload listed in customMsgTypeList is already a type name. Any other payload
                // is parsed as CustomMsgInfo JSON and replaced by its msgType.
                var customExt: String? = String(message.customElemData)
                if (customExt.isNotNullOrEmpty()) {
                    if (!TUIConstants.CustomMsgType.customMsgTypeList().contains(customExt)) {
                        val customMsgInfo = Gson().fromJson<CustomMsgInfo<Any>>(
                            customExt, object : TypeToken<CustomMsgInfo<Any>>() {}.type
                        )
                        customExt = customMsgInfo.msgType
                    }
                    when (customExt) {
                        "TYPE_ORG_REQUEST_RESUME_MSG", "TYPE_ORG_AGREE_RESUME_SEND_MSG", "TYPE_ORG_REFUSE_RESUME_SEND_MSG" -> {
                            chatRoomNormalPresenter?.getChatRoomInitInfo(
                                mChatId.replaceNull()
                            )
                            // After the room refresh, resume cards store the new state and the
                            // last resume card is made active again.
                            c2CChatPresenter?.saveResume(message, customExt, true)
                            c2CChatPresenter?.setLastResumeEnable()
                        }
                        "TYPE_EXCHANGE_NUMBER_MSG", "TYPE_EXCHANGE_NUMBER_MSG_NO", "TYPE_EXCHANGE_NUMBER_MSG_OK" -> {
                            chatRoomNormalPresenter?.getChatRoomInitInfo(
                                mChatId.replaceNull()
                            )
                            c2CChatPresenter?.saveExchange(message, customExt, true)
                            c2CChatPresenter?.setLastExchangeEnable()
                        }
                        "TYPE_ORG_SEND_INTERVIEW", "TYPE_ORG_UPDATE_INTERVIEW" -> {
                            // Interview invitations store the invitation state and redraw the list
                            // before the card is saved as the latest interview card.
                            c2CChatPresenter?.saveInterViewState(message)
                            c2cChatFragment?.messageAdapter?.notifyDataSetChanged()
                            c2CChatPresenter?.saveInterview(message, customExt, true)
                            c2CChatPresenter?.setLastInterviewEnable()
                        }
                        "TYPE_ORG_CANCEL_INTERVIEW", "TYPE_TEACHER_REFUSE_INTERVIEW", "TYPE_TEACHER_AGREE_INTERVIEW" -> {
                            c2CChatPresenter?.saveInterViewCancelDatas(message)
                            c2cChatFragment?.messageAdapter?.notifyDataSetChanged()
                        }
                        "TYPE_ORG_CHANGE_JOB_MSG", "TYPE_TEACHER_APPLY_MSG" -> {
                            //机构更换了聊天岗位
                            val customExtStr = String(message.customElemExtension)
                            val customMsgContentOfJobOrLessonOrder =
                                Gson().fromJson<CustomMsgContentOfJobOrLessonOrder>(
                                    customExtStr, CustomMsgContentOfJobOrLessonOrder::class.java
                                )
                            // This acts only once chatRoomInitInfoEntity is loaded, and only
                            // when the card names a different job than the room's current one, so
                            // a card for the current job changes nothing.
                            if (chatRoomInitInfoEntity != null && customMsgContentOfJobOrLessonOrder.id != chatRoomInitInfoEntity!!.jobId.toString()) {
                                // Defaults to position (2) and switches to lesson order (1) when
                                // the card says so.
                                jobType = 2
                                if (customMsgContentOfJobOrLessonOrder.isLessonOrder) {
                                    jobType = 1
                                }
                                jobId = customMsgContentOfJobOrLessonOrder.id
                                // Without a title, the third tag becomes currChat when there are
                                // more than two tags. Otherwise currChat keeps its old value.
                                if (customMsgContentOfJobOrLessonOrder.title.isNullOrEmpty()) {
                                    if (customMsgContentOfJobOrLessonOrder.tags?.size!! > 2) {
                                        currChat = customMsgContentOfJobOrLessonOrder.tags?.get(2)
                                    }
                                } else {
                                    currChat = customMsgContentOfJobOrLessonOrder.title
                                }
                                jobId?.run {
                                    chatRoomNormalPresenter?.changeChatJob(
                                        this.toInt(),
                                        jobType ?: -1,
                                        MsgChatID2UserIDUtil.chatID2UserID(mChatId.replaceNull())
                                    )
                                    // Marks this switch as received so the CHANGE_CHAT_JOB success
                                    // neither resends a card nor posts CurrChatChanged.
                                    // isChangeJob is also cleared, dropping any pending outgoing
                                    // switch.
                                    isReceiveChangeJob = true
                                    isChangeJob = false
                                }

                                setCurrChatTitle()
                                chatRoomNormalPresenter?.getChatRoomInitInfo(
                                    mChatId.replaceNull()
                                )

                                msgNormalPresenter?.getConversationItemOtherInfoOfInsertByID(
                                    arrayListOf(
                                        mChatId!!
                                    )
                                )
                            }
                        }
                        "TYPE_NO_INTERESTED_MSG" -> {
                            //老师不合适
                            chatRoomNormalPresenter?.getChatRoomInitInfo(
                                mChatId.replaceNull()
                            )
                        }
                    }
                }
            }
        }
    }


    private val jobCardViewClickListener = CustomMsgItemOfTeacherApplyCardListener {
        // Opens details only when the card id is a whole number, so a card with a missing or
        // non-numeric id does nothing.
        if (it != null && it.id.replaceNull().isIntNumber()) {
            val mId = it.id.replaceNull()
            if (it.isLessonOrder) {
                LessonOrderItemDetailsActivity.toDetailsActivity(this, mId.toInt())
            } else {
                JobPositionItemDetailsActivity.toDetailsActivity(this, mId.toInt())
            }
        }
    }

    //交换电话
    private val exchangePhoneNumCardListener: CustomMsgItemExchangePhoneNumCardListener =
        object : CustomMsgItemExchangePhoneNumCardListener {
            // Sends "1" to agree or "2" to refuse for this card's message. The message is passed
            // along so the result can mark that card.
            override fun clickOkExchange(msgInfo: MessageInfo, position: Int) {
                chatRoomNormalPresenter?.putOrgExchangePhoneNumStatus(
                    mChatId.replaceNull(), "1", msgInfo
                )
            }

            override fun clickNoExchange(msgInfo: MessageInfo, position: Int) {
                chatRoomNormalPresenter?.putOrgExchangePhoneNumStatus(
                    mChatId.replaceNull(), "2", msgInfo
                )
            }
        }

    private val openResumeListener: CustomMsgItemOpenResumeListener =
        object : CustomMsgItemOpenResumeListener {
            // Opens the resume URL from a self-or-other card with the current user's id as text.
            // Any other message content is ignored.
            override fun clickOpen(msgInfo: MessageInfo) {
                if (msgInfo.entity != null && msgInfo.entity is CustomMsgInfo<*>) {
                    val temp = (msgInfo.entity as CustomMsgInfo<*>).msgContent
                    if (temp is CustomMsgSelfAndOtherMsgEntity) {
                        openResume(
                            MyTeacherApplication.getInstance().appCacheInfo?.userinfo?.userId.toString(),
                            temp.url
                        )
                    }
                }
            }
        }

    //面试卡片
    private val interviewInvitationCardListener = object :
        CustomMsgItemInterviewInvitationCardListener() {

        override fun clickInterviewCardView(
            msgInfo: CustomMsgInfo<CustomMsgInterviewInvitationEntity>?, position: Int
        ) {
            super.clickInterviewCardView(msgInfo, position)
            if (msgInfo != null) {
                // Every card action first records the touched invitation in
                // mInterviewInvitationEntity.
                this@TeacherMsgChatActivity.mInterviewInvitationEntity = msgInfo
                val msgId = msgInfo.msgContent.id
                val updateId = msgInfo.msgContent.updateId
                toInterviewItemDetailsActivity(msgId, updateId)
            }

        }

        override fun refuseInterviewInvitation(
            msg: MessageInfo,
            msgInfo: CustomMsgInfo<CustomMsgInterviewInvitationEntity>,
            position: Int,
            messageId: String
        ) {
            if (msgInfo.msgContent != null) {
                this@TeacherMsgChatActivity.showProgressDialog(false)
                this@TeacherMsgChatActivity.mInterviewInvitationEntity = msgInfo
                // The third argument joins sender, invitation id and message id. For example,
                // "u1", "7" and "m9" give "u1_7_m9". The progress dialog is closed in the REFUSE
                // and AGREE branches of onSuccess or in onError.
                interviewInvitationPresenter?.refuseInterviewInvitation(
                    msgInfo.msgContent.id,
                    msgInfo.msgContent.updateId,
                    "${msg.fromUser}_${msgInfo.msgContent.id}_$messageId",
                    position
                )
            }
        }

        override fun agreeInterviewInvitation(
            msg: MessageInfo,
            msgInfo: CustomMsgInfo<CustomMsgInterviewInvitationEntity>,
            position: Int,
            messageId: String
        ) {
            if (msgInfo.msgContent != null) {
                this@TeacherMsgChatActivity.showProgressDialog(false)
                this@TeacherMsgChatActivity.mInterviewInvitationEntity = msgInfo
                interviewInvitationPresenter?.agreeInterviewInvitation(
                    msgInfo.msgContent.id,
                    msgInfo.msgContent.updateId,
                    "${msg.fromUser}_${msgInfo.msgContent.id}_$messageId",
                    position
                )
            }
        }

        override fun callInterviewInvitationContact(
            msgInfo: CustomMsgInfo<CustomMsgInterviewInvitationEntity>?, position: Int
        ) {
            super.callInterviewInvitationContact(msgInfo, position)
            if (msgInfo != null) {
                this@TeacherMsgChatActivity.mInterviewInvitationEntity = msgInfo
                if (msgInfo.msgContent != null) {
                    // Dials the contact phone carried by the invitation card.
                    callNumber(msgInfo.msgContent.contactUserPhone)
                }
            }
        }

    }

    /**
     * 面试详情
     */
    var mInterviewInvitationEntity: CustomMsgInfo<CustomMsgInterviewInvitationEntity>? =
        null

    fun toInterviewItemDetailsActivity(messageId: String, messageUpdateId: String) {
        InterviewItemDetailsActivity.toActivity(this, messageId, messageUpdateId)
    }

    /**
     * "upload_button" closes the chooser and opens resume management. A chosen resume is stored
     * first, because the result branches in onSuccess read its id, name and URL. It is then sent
     * as an application ("apply_send") or as agreement "1" to the organization's request
     * ("agree_send").
     */
    override fun onDialogClick(type: Any?, data: Any?) {
        if (data == "upload_button") {
            choosePersonalResumeSendToOrgDialog?.dismiss()
            PersonalResumeManagerActivity.toActivity(
                this
            )
        } else if (data is PersonalResumeItemEntity) {
            showProgressDialog(true, false, "简历发送中...")
            mPersonalResumeItemEntity = data
            if (type == "apply_send") {
                chatRoomNormalPresenter?.sendPersonalResumeToOrganization(
                    mChatId.replaceNull(), data.id.replaceNull().toString()
                )
            } else {
                if (type == "agree_send") {
                    // Passes the msssageInfo kept on the chosen resume item as the request message
                    // to answer.
                    chatRoomNormalPresenter?.sendPersonalResumeAgree(
                        mChatId.replaceNull(),
                        data.id.replaceNull().toString(),
                        "1",
                        mPersonalResumeItemEntity?.msssageInfo
                    )
                }
            }
        }
    }
}
