/*
 * Shows one interview invitation to the teacher and lets them accept it, cancel it, phone the
 * contact or open a chat with them. Startup reads the interview ids from the launching intent and
 * builds InterviewInvitationPresenter. getData asks the presenter for the details, and onSuccess
 * with type "DETAILS" stores them and renders them in setViewData. Each action also reports back
 * through onSuccess with a type string: the activity sends an IM message to the organisation's
 * chat id, sets dataHasChanged and reloads the details. finish then returns RESPONSE_REFRESH_CODE
 * so the caller can refresh.
 */
package com.alberia.teacher.interview.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInterviewInvitationEntity
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.V2MessageSenderManager
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.SystemUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivityInterviewItemDetailsBinding
import com.alberia.teacher.interview.dialog.InterviewAwaitEvaluateDialog
import com.alberia.teacher.interview.entity.InterviewItemDetailsResponseEntity
import com.alberia.teacher.interview.presenter.InterviewInvitationPresenter
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import java.util.Date

class InterviewItemDetailsActivity : BaseActivity<ActivityInterviewItemDetailsBinding>(),
    NormalViewInterface<Any> {
    private var interviewEvaluateDialog: InterviewAwaitEvaluateDialog? = null
    /**
     * Interview id from the launch extra ID_KEY; empty when the extra is missing, and then getData
     * loads nothing.
     */
    private var interviewId: String = ""
    /**
     * Update id passed to the presenter's agree and cancel calls; if the launcher gave none, the
     * first details load fills it from torganizationInterview.updateId, and later loads keep that
     * value.
     */
    private var interviewUpdateId: String = ""
    private var interviewPresenter: InterviewInvitationPresenter? = null
    /**
     * Set by any successful action; finish turns it into RESPONSE_REFRESH_CODE for the caller.
     */
    private var dataHasChanged: Boolean = false
    private var itemInfo: InterviewItemDetailsResponseEntity? = null
    /**
     * Update id returned by the agree or refuse call, as the second element of a Pair; only the
     * custom chat message uses it, never the presenter calls.
     */
    var updateId: String = ""

    companion object {
        /**
         * Starts the screen for a result under REQUEST_NORMAL_CODE, so the caller's
         * onActivityResult can see the refresh code that finish sets; updateId defaults to empty,
         * which lets the details response supply it.
         */
        fun toActivity(activity: Activity, id: String, updateId: String = "") {
            val intent: Intent = Intent(activity, InterviewItemDetailsActivity::class.java)
            intent.putExtra(IntentConstants.ID_KEY, id)
            intent.putExtra(IntentConstants.ID_KEY2, updateId)
            activity.startActivityForResult(
                intent,
                IntentConstants.REQUEST_NORMAL_CODE
            )
        }
    }

    override fun initViewBinding(): ActivityInterviewItemDetailsBinding {
        return ActivityInterviewItemDetailsBinding.inflate(layoutInflater)
    }

    override fun activityOnCreate() {
        super.activityOnCreate()

        interviewId = intent?.getStringExtra(IntentConstants.ID_KEY) ?: ""
        interviewUpdateId = intent?.getStringExtra(IntentConstants.ID_KEY2) ?: ""
        interviewPresenter = InterviewInvitationPresenter(this, lifecycle)
    }

    override fun getData() {
        super.getData()

        // A blank id skips the request, so the progress dialog is never shown and the screen stays
        // unfilled.
        if (interviewId.isNotNullOrEmpty()) {
            showProgressDialog(false)
            interviewPresenter?.getInterviewItemDetails(
                interviewId,)
        }
    }

    override fun setListener() {
        viewBinding?.let {
            with(it) {
                cancelInterviewView.setOnClickListener(this@InterviewItemDetailsActivity)
                phoneView.setOnClickListener(this@InterviewItemDetailsActivity)
                messageView.setOnClickListener(this@InterviewItemDetailsActivity)
            }
        }
    }


    /**
     * Called by the presenter with a type string. Each case first hides the progress dialog, and
     * every action case then shows it again and reloads the details, so the view always reflects
     * the server after a change.
     */
    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        when (type) {
            "DETAILS" -> {
                if (data !is InterviewItemDetailsResponseEntity) return
                itemInfo = data
                // Only fills the update id when none was passed in; a non-empty launch value wins
                // over the server value.
                if (interviewUpdateId.valueIsNullOrEmpty()) {
                    interviewUpdateId = data.torganizationInterview.updateId.toString()
                }
                setViewData()
            }

            "AGREE" -> {
                // The result only counts when it is a Pair; otherwise updateId keeps its earlier
                // value, which may be empty, and the message is still sent.
                if (data is Pair<*, *>) {
                    updateId = data.second.toString()
                }
                sendAgreeOrRefuseMsg(false)
                dataHasChanged = true
                showProgressDialog(false)
                interviewPresenter?.getInterviewItemDetails(interviewId)
            }

            "REFUSE" -> {
                if (data is Pair<*, *>) {
                    updateId = data.second.toString()
                }
                sendAgreeOrRefuseMsg(true)
                dataHasChanged = true
                showProgressDialog(false)
                interviewPresenter?.getInterviewItemDetails(interviewId)
            }

            "CANCEL" -> {
                sendCancelInterviewSimpleMsg()
                dataHasChanged = true
                showProgressDialog(false)
                interviewPresenter?.getInterviewItemDetails(interviewId)
            }

            "EVALUATION" -> {
                getEvaluationDialog().showFinishTip()
                dataHasChanged = true
                showProgressDialog(false)
                interviewPresenter?.getInterviewItemDetails(interviewId)
            }
        }
    }

    /**
     * isCancel true builds the refuse message and false builds the agree message. Both go to the
     * organisation's chat id from the last loaded details, with a text for the other side
     * (msgContent) and a shorter one for the sender's own view (selfMsg).
     */
    private fun sendAgreeOrRefuseMsg(isCancel: Boolean) {
        val msgType: String
        val msgContent: String
        if (isCancel) {
            msgType = "TYPE_TEACHER_REFUSE_INTERVIEW"
            msgContent = "感谢您对我的面试邀请，我觉得这个职位不太适合我。"
        } else {
            msgType = "TYPE_TEACHER_AGREE_INTERVIEW"
            msgContent = "面试邀请已经收到，我将会准时前往贵公司参加面试。"
        }
        val selfMsg: String = if (isCancel) "已拒绝面试" else "已同意面试"
        val talkId = itemInfo?.organTxId
        C2CChatPresenter().setChatInfo(getChatInfo(talkId))
        sendMessageOfInterviewType(talkId, updateId, msgType, msgContent, selfMsg, interviewId)
    }

    /**
     * Wraps the ids and texts in a CustomMsgInterviewInvitationEntity and serialises that entity,
     * not the whole CustomMsgInfo, with Gson as the custom payload. msgType becomes the message's
     * type and msgContent its description.
     */
    private fun sendMessageOfInterviewType(
        imTalkId: String?,
        updateId: String?,
        msgType: String?,
        msgContent: String?,
        selfMsgContent: String?,
        interviewId: String? = null,
    ) {
        val customMsgBean =
            CustomMsgInfo<CustomMsgInterviewInvitationEntity>()
        customMsgBean.msgType = msgType
        val customMsgInterviewInvitationEntity = CustomMsgInterviewInvitationEntity()
        customMsgInterviewInvitationEntity.id = interviewId
        customMsgInterviewInvitationEntity.updateId = updateId
        customMsgInterviewInvitationEntity.selfTipMsg = selfMsgContent
        customMsgInterviewInvitationEntity.tipMsg = msgContent
        customMsgBean.msgContent = customMsgInterviewInvitationEntity
        val type = customMsgBean.msgType
        // toByteArray uses the platform default charset, UTF-8 on Android, for the JSON bytes.
        val jsonContent = Gson().toJson(customMsgBean.msgContent)
        val messageInfo: MessageInfo? =
            ChatMessageInfoUtil.buildCustomMessage(type, msgContent, jsonContent.toByteArray())
        // When no message could be built, nothing is sent and no error is reported.
        if (messageInfo != null) {
            TUIChatService.getInstance().getMessageSender()
                .sendMessage(messageInfo, imTalkId, false)
        }
    }

    /**
     * Builds a one-to-one chat description for the given IM id and returns null when the id is
     * null or empty.
     */
    private fun getChatInfo(chatID: String?): ChatInfo? {
        val chatInfo = ChatInfo()
        chatInfo.id = chatID
        chatInfo.type = V2TIMConversation.V2TIM_C2C
        chatInfo.chatName = itemInfo?.torganizationInterview?.contactUserName
        // toActivity never puts "isTopChat", so launches through it always get false here.
        val isTopChat = intent.getBooleanExtra(
            "isTopChat", false
        )
        chatInfo.topChat = isTopChat
        if (TextUtils.isEmpty(chatInfo.id)) {
            return null
        }
        return chatInfo
    }

    private fun setViewData() {
        val model = itemInfo ?: return
        val binding = viewBinding ?: return

        // Status drives the status label, the action button, the step icons and whether the
        // evaluation dialog opens.
        val interviewStatus = model.torganizationInterview.interviewStatus

        Glide.with(binding.orgLogoView).customCenterCropLoad(model.organCompanyLogo)
            ?.into(binding.orgLogoView)

        binding.orgNameView.text = model.organShortName

        Glide.with(binding.userAvatarView).customCenterCropLoad(model.organContactUserHeadImg)
            ?.into(binding.userAvatarView)

        // Contact name and duty joined by a middle dot, for example "Li·HR"; a null part prints as
        // "null".
        binding.usernameView.text =
            "${model.torganizationInterview.contactUserName}·${model.organContactUserDutiesValue}"

        binding.interviewDateView.apply {
            setRightTextAndTag(model.torganizationInterview.showFormatDateAndTime)
        }

        binding.interviewJobView.apply {
            setRightTextAndTag("${model.torganizationInterview.interviewCourseOrPositionName}" + " · " + "${model.torganizationInterview.interviewCourseOrPositionSalaryRange}")
        }

        if (model.torganizationInterview.interviewRequirements.isNotNullOrEmpty()) {
            binding.interviewRequireView.visibility = View.VISIBLE
            binding.interviewRequireView.apply {
                setRightTextAndTag("${model.torganizationInterview.interviewRequirements}")
            }
        } else {
            binding.interviewRequireView.visibility = View.GONE
        }

        if (model.torganizationInterview.companyAddress.isNotNullOrEmpty()) {
            binding.interviewAddressView.visibility = View.VISIBLE
            binding.interviewAddressView.apply {
                setRightTextAndTag("${model.torganizationInterview.companyAddress}")
            }
        } else {
            binding.interviewAddressView.visibility = View.GONE
        }

        binding.rightStatusView.text = model.torganizationInterview.interviewStatusTipValue
        // Enabled unless status is 0, 2 or 7, and selected only above 2 except 7. For example,
        // status 1 gives enabled and not selected, and status 3 gives enabled and selected.
        binding.rightStatusView.isEnabled =
            !listOf(0, 2).contains(model.torganizationInterview.interviewStatus)
                    && model.torganizationInterview.interviewStatus != 7
        binding.rightStatusView.isSelected =
            model.torganizationInterview.interviewStatus > 2 && model.torganizationInterview.interviewStatus != 7
        // Above 2 the action button is hidden. Status 0 labels it "接受", 1 labels it "取消", and 2
        // shows "已取消" and disables it. acceptOrCancelInterview chooses its action from this label
        // text, so the two must stay in step.
        if (model.torganizationInterview.interviewStatus > 2) {
            binding.cancelInterviewView.visibility = View.GONE
        } else {
            binding.cancelInterviewView.visibility = View.VISIBLE
            binding.cancelInterviewView.text = when (interviewStatus) {
                0 -> "接受"
                1 -> "取消"
                else -> "已取消"
            }
            binding.cancelInterviewView.isEnabled = model.torganizationInterview.interviewStatus != 2
        }

        // Step 1 is selected from status 1 and step 4 from status 3. Reaching step 4 also selects
        // steps 2 and 3, which this method only ever sets to true.
        binding.stepimgview1.isSelected = model.torganizationInterview.interviewStatus >= 1
        binding.stepimgview4.isSelected = model.torganizationInterview.interviewStatus >= 3
        if (binding.stepimgview4.isSelected) {
            binding.stepimgview2.isSelected = true
            binding.stepimgview3.isSelected = true
        }

        // Opens the evaluation dialog on every details load with status 3 or 4, including the
        // reloads that follow an evaluation.
        if (listOf(3, 4).contains(model.torganizationInterview.interviewStatus)) {
            getEvaluationDialog().show()
        }

        // Statuses 2, 7 and 8 show all four plain step icons. Statuses 0 and 1 choose icons by how
        // far off the interview start is. Every other status shows all four done icons.
        when (interviewStatus) {
            2, 7, 8 -> {
                binding.stepviewTip1.setImageResource(R.drawable.interview_1)
                binding.stepviewTip2.setImageResource(R.drawable.interview_2)
                binding.stepviewTip3.setImageResource(R.drawable.interview_3)
                binding.stepviewTip4.setImageResource(R.drawable.interview_4)

                binding.cancelInterviewView.isEnabled = false
            }

            0, 1 -> {
                // time span in hours between the interview start and now
                val hours = TimeUtils.getTimeSpan(
                    TimeUtils.string2Date(
                        model.torganizationInterview.interviewBeginTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ), Date(), TimeConstants.HOUR
                )
                // hours is whole hours between the start time and now, truncated. For example, a
                // start 8 hours ahead gives 8, so all icons stay plain and the button stays as set
                // above.
                if (hours >= 6){
                    binding.stepviewTip1.setImageResource(R.drawable.interview_1)
                    binding.stepviewTip2.setImageResource(R.drawable.interview_2)
                    binding.stepviewTip3.setImageResource(R.drawable.interview_3)
                    binding.stepviewTip4.setImageResource(R.drawable.interview_4)
                }else if (hours in 1L..5L){
                    binding.stepviewTip1.setImageResource(R.drawable.interviewed_1)
                    binding.stepviewTip2.setImageResource(R.drawable.interview_2)
                    binding.stepviewTip3.setImageResource(R.drawable.interview_3)
                    binding.stepviewTip4.setImageResource(R.drawable.interview_4)
                    if (interviewStatus == 1) {
                        //已接受面试，无法取消
                        binding.cancelInterviewView.isEnabled = false
                    }
                }else{
                    // Under one hour, including a start time already past, marks two steps done;
                    // status 1 again cannot be cancelled.
                    binding.stepviewTip1.setImageResource(R.drawable.interviewed_1)
                    binding.stepviewTip2.setImageResource(R.drawable.interviewed_2)
                    binding.stepviewTip3.setImageResource(R.drawable.interview_3)
                    binding.stepviewTip4.setImageResource(R.drawable.interview_4)
                    if (interviewStatus == 1) {
                        //已接受面试，无法取消
                        binding.cancelInterviewView.isEnabled = false
                    }
                }
            }

            else -> {
                // Reached for status 3, 4, 5, 6 and anything above 8.
                binding.stepviewTip1.setImageResource(R.drawable.interviewed_1)
                binding.stepviewTip2.setImageResource(R.drawable.interviewed_2)
                binding.stepviewTip3.setImageResource(R.drawable.interviewed_3)
                binding.stepviewTip4.setImageResource(R.drawable.interviewed_4)
            }
        }
    }

    /**
     * Every failed request, whatever its type, just hides the progress dialog and shows the error
     * text; dataHasChanged and the view stay as they were.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    /**
     * Routes clicks on the three views registered in setListener. Phone and chat both read from
     * the last loaded details, so before that load they get null values.
     */
    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)
        val binding = viewBinding ?: return
        if (v == binding.cancelInterviewView) {
            acceptOrCancelInterview()
        } else if (v == binding.phoneView) {
            // The contact phone is passed as text, or null when the details are not loaded.
            SystemUtil.callNumber(
                this, itemInfo?.torganizationInterview?.contactUserPhone?.toString()
            )
        } else if (v == binding.messageView) {
            //goto im-chat-room
            TeacherMsgChatActivity.startToChatActivity(
                this,
                chatID = itemInfo?.organTxId,
                showName = itemInfo?.torganizationInterview?.contactUserName,
                orgID = itemInfo?.torganizationInterview?.organizationId,
                jobType = itemInfo?.torganizationInterview?.interviewCourseOrPositionType
                    ?: 1,
                currChat = itemInfo?.torganizationInterview?.interviewCourseOrPositionName
                    ?: "",
                jobId = itemInfo?.torganizationInterview?.interviewCourseOrPositionId.toString(),
                customMsgItem = null,
            )
        } else {
            ToastUtil.showToast(this, "未实现点击事件！")
        }
    }

    /**
     * The "接受" label means status 0, so the invitation is agreed at once. Any other label asks for
     * confirmation first, and the cancel request is made in myOkCancelDialogListener. The agree
     * path shows no progress dialog.
     */
    private fun acceptOrCancelInterview() {
        val resultText = viewBinding?.cancelInterviewView?.getTextString() ?: ""
        if (resultText == "接受") {
            interviewPresenter?.agreeInterviewInvitation(interviewId, interviewUpdateId)
        } else {
            // The dialog cannot be dismissed by back or an outside tap, so only its buttons end
            // it; the "cancel_interview" tag is handed back to the listener as its type.
            getMyBaseOkCancelDialog()?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setDialogClickListener(myOkCancelDialogListener)
                showDialog(
                    "确定取消当前面试？", "提示", "cancel_interview"
                )
            }
        }
    }

    /**
     * Created once, on first use, and reused, so showFinishTip after an evaluation acts on the
     * same dialog that setViewData opened.
     */
    private fun getEvaluationDialog(): InterviewAwaitEvaluateDialog {
        if (interviewEvaluateDialog == null) {
            interviewEvaluateDialog = InterviewAwaitEvaluateDialog(
                this, interviewId, interviewPresenter
            )
        }
        return interviewEvaluateDialog as InterviewAwaitEvaluateDialog
    }

    /**
     * Confirm-dialog listener; cancel does nothing, and only the "cancel_interview" tag starts a
     * request.
     */
    private val myOkCancelDialogListener = object : OkCancelDialogListener {
        override fun clickDialogCancelView(type: Any?) {}

        // The cancel request uses the stored update id, and its result arrives in onSuccess as
        // "CANCEL".
        override fun clickDialogOkView(type: Any?, data: Any?) {
            getBaseOkCancelDialog()?.dismiss()
            when (type) {
                "cancel_interview" -> {
                    showProgressDialog(false)
                    interviewPresenter?.cancleInterviewInvitation(interviewId, interviewUpdateId)
                }
            }
        }
    }

    /**
     * The result code must be set before super.finish so it reaches the caller.
     */
    override fun finish() {
        if (dataHasChanged) setResult(IntentConstants.RESPONSE_REFRESH_CODE)
        super.finish()
    }

    /**
     * Sends a plain text notice with the interview date in brackets to the organisation's chat id;
     * with no details loaded, the date prints as "null".
     */
    private fun sendCancelInterviewSimpleMsg() {
        val simpleMsg: MessageInfo =
            ChatMessageInfoUtil.buildTextMessage("面试日期为【${itemInfo?.torganizationInterview?.interviewDate}】面试邀请 已经取消")
        V2MessageSenderManager.getInstance().sendMessage(simpleMsg, ChatInfo().apply {
            type = V2TIMConversation.V2TIM_C2C
            chatName = itemInfo?.torganizationInterview?.contactUserName
            id = itemInfo?.organTxId
        }, null)
    }

    private fun sendCancelInterviewMsg() {
        val customMsgBean =
            CustomMsgInfo<CustomMsgInterviewInvitationEntity>()
        customMsgBean.msgType = "TYPE_TEACHER_CANCEL_INTERVIEW"
        val customMsgInterviewInvitationEntity = CustomMsgInterviewInvitationEntity()
        itemInfo?.let { model ->
            customMsgInterviewInvitationEntity.id = model.torganizationInterview.id.toString()
            customMsgInterviewInvitationEntity.updateId =
                model.torganizationInterview.updateId.toString()
            customMsgInterviewInvitationEntity.interviewDate =
                model.torganizationInterview.interviewDate
            customMsgInterviewInvitationEntity.interviewBeginTime =
                model.torganizationInterview.interviewBeginTime
            customMsgInterviewInvitationEntity.interviewBeginTimeEnd =
                model.torganizationInterview.interviewBeginTimeEnd
            customMsgInterviewInvitationEntity.companyAddress =
                model.torganizationInterview.companyAddress
            customMsgInterviewInvitationEntity.interviewRequirements =
                model.torganizationInterview.interviewRequirements
            customMsgInterviewInvitationEntity.contactUserName =
                model.torganizationInterview.contactUserName
            customMsgInterviewInvitationEntity.contactUserPhone =
                model.torganizationInterview.contactUserPhone.toString()
            customMsgInterviewInvitationEntity.interviewCourseOrPositionName =
                model.torganizationInterview.interviewCourseOrPositionName
        }
        customMsgBean.msgContent = customMsgInterviewInvitationEntity
        val type = customMsgBean.msgType
        val jsonContent = Gson().toJson(customMsgBean.msgContent)
        val messageInfo =
            ChatMessageInfoUtil.buildCustomMessage(type, "取消了面试邀请", jsonContent.toByteArray())
        V2MessageSenderManager.getInstance().sendMessage(messageInfo, ChatInfo().apply {
            this.type = V2TIMConversation.V2TIM_C2C
            chatName = itemInfo?.torganizationInterview?.contactUserName
            id = itemInfo?.organTxId
        }, null)
    }
}
