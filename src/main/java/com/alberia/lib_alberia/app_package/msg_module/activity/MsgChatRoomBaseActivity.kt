/*
 * Runs a one-to-one chat screen for subclasses to extend. It reads a chat description from the
 * launching Intent, places a TUIC2CChatNoTitleFragment that shares this activity's
 * C2CChatPresenter, and gives subclasses helpers that send custom messages: not-interested
 * notices, phone-number exchange requests and replies, resume messages and interview invitations.
 * activityOnCreate clears the presenter's static tracking collections, then creates the presenter
 * and fragment, and only then parses the intent. onNewIntent parses again into the same fragment.
 * The subclass listener is registered on create and removed on destroy, and resume files are
 * cached in app-specific storage before DisplayResumeActivity shows them.
 */
package com.alberia.lib_alberia.app_package.msg_module.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import androidx.core.os.EnvironmentCompat
import com.google.gson.Gson
import com.tbruyelle.rxpermissions3.Permission
import com.tencent.imsdk.v2.V2TIMGroupAtInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.custom_msg.ChatUserInfo
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInterviewInvitationEntity
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgSelfAndOtherMsgEntity
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgTeacherExchangePhoneNumEntity
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatMsgLoadFinishIsFirstListener
import com.tencent.qcloud.tuikit.tuichat.interfaces.OnMessageReceiveEventListener
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.page.notitle.TUIC2CChatNoTitleFragment
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil
import com.tencent.qcloud.tuikit.tuichat.util.PermissionUtils
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.getFileNameFromFileUrl
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replace
import com.alberia.common.extensions.replaceNull
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.activity.DisplayResumeActivity
import com.alberia.lib_alberia.databinding.ActivityChatBinding
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.utils.DownloadFileUtil
import com.alberia.lib_alberia.utils.FileDownloadListener
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Also implements ChatMsgLoadFinishIsFirstListener, so the presenter created in activityOnCreate
 * reports finished message loads back to loadMsgFinish.
 */
abstract class MsgChatRoomBaseActivity: BaseActivity<ActivityChatBinding>(),
    ChatMsgLoadFinishIsFirstListener {

    private val TAG = "MsgChatRoomBaseActivity"

    protected var c2CChatPresenter: C2CChatPresenter? = null
    /**
     * Subclasses may keep their listener here. The base class itself registers and removes
     * whatever getOnMessageReceiveEventListener returns.
     */
    protected var onMessageReceiverEventListener: WeakReference<OnMessageReceiveEventListener>? = null
    protected var chatUserInfo: ChatUserInfo? = null
    /**
     * Created once in activityOnCreate and reused by every later intent, so each new intent places
     * this same instance again with new arguments.
     */
    protected var c2cChatFragment: TUIC2CChatNoTitleFragment? = null

    companion object {
        /**
         * 一对一聊天页面类型 课程type
         */
        const val CHAT_POS_TYPE_LESSON = 1

        /**
         * 一对一聊天页面类型 常规type
         */
        const val CHAT_POS_TYPE_POS= 2
    }

    override fun initViewBinding(): ActivityChatBinding {
        return ActivityChatBinding.inflate(layoutInflater)
    }

    protected override fun setListener() {
        // Tapping close detaches the warning tip layout from the root view for the rest of this
        // activity's life. Every binding access is null-guarded.
        viewBinding?.warningtipCloseView?.setOnClickListener {
            viewBinding?.root?.removeView(viewBinding?.warningtipLayout)
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // Paired with the removal in onDestroy. Both calls fetch the listener again, so a subclass
        // must return the same reference each time for the removal to match.
        TUIChatService.getInstance().addOnMessageReceiveEventListener(getOnMessageReceiveEventListener())

        // 每次进入聊天页面，清空之前收集的此用户的消息体id
        C2CChatPresenter.interViewMaps.clear()
        C2CChatPresenter.interViewSet.clear()
        C2CChatPresenter.lastExchangeList.clear()
        C2CChatPresenter.lastResumeList.clear()
        C2CChatPresenter.lastInterviewList.clear()
        // These collections and the status live on C2CChatPresenter itself, not on an instance.
        // That is why they are reset here, before the new presenter loads messages, so records
        // from an earlier chat do not carry over.
        C2CChatPresenter.exchangeMobileStatus = 0
        val temp = C2CChatPresenter()
        // Must run before the fragment starts loading, so the first load already calls back into
        // this activity.
        temp.setLoadFinishIsFirstListener(this)
        c2CChatPresenter = temp

        val chatFragment = TUIC2CChatNoTitleFragment()
        // The presenter is handed over before initChat places the fragment, so the fragment works
        // with the instance this activity also uses for saving records.
        chatFragment.setPresenter(c2CChatPresenter)
        c2cChatFragment = chatFragment

        // May finish the activity at once if the intent has no extras, the user is not logged in,
        // or no ChatInfo can be built.
        chat(intent)
    }

    private fun initChat(chatInfo: ChatInfo?) {
        // A type that is not C2C, for example a group chat with type 2, only shows a toast. The
        // fragment is placed in R.id.empty_view either way.
        if(!TUIChatUtils.isC2CChat(chatInfo?.type ?: -1)){
            ToastUtil.showToast(this, "初始化失败！")
        }
        replace(
            supportFragmentManager,
            R.id.empty_view,
            c2cChatFragment?.apply {
                // 组装聊天所需的基础数据
                val bundle = Bundle()
                // The ChatInfo goes to the fragment as a Serializable under the "chatInfo" key,
                // replacing any arguments from an earlier intent.
                bundle.putSerializable("chatInfo", chatInfo)
                arguments = bundle
            }
        )
    }


    override fun onNewIntent(intent: Intent) {
        TUIChatLog.i(TAG, "onNewIntent")
        super.onNewIntent(intent)
        chat(intent)
    }

    override fun onResume() {
        TUIChatLog.i(TAG, "onResume")
        super.onResume()
    }

    private fun chat(intent: Intent) {
        val bundle = intent.extras
        TUIChatLog.i(TAG, "bundle: $bundle intent: $intent")
        // Both a missing extras bundle and a logged-out user end the screen silently, with no
        // toast.
        if (bundle == null || !TUILogin.isUserLogined()) {
            finish()
            return
        }
        // 获取聊天页面参数
        val chatInfo = getChatInfo(intent)
        TUIChatLog.i(TAG, "start chatActivity chatInfo: $chatInfo")
        if (chatInfo != null) {
            initChat(chatInfo)
        } else {
            com.tencent.qcloud.tuicore.util.ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.")
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.")
            finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with resultCode 3 from requestCode 11 carrying a non-empty "list" extra
        // starts a call.
        if (resultCode == 3) {
            if (data != null && requestCode == 11) {
                val userList = data.getStringArrayListExtra("list")
                if (userList != null && userList.isNotEmpty()) {
                    val userArray = userList.toTypedArray()
                    // The selected IDs are copied from the "list" extra into a "userIDs" array
                    // extra. For example, ["u1","u2"] becomes an array of 2.
                    data.putExtra("userIDs", userArray)
                    val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                    // Every extra, including "list" and the new "userIDs", is copied into the map
                    // that TUICallingService's "call" receives.
                    for (key in data.extras!!.keySet()) {
                        map[key] = data.extras!![key]
                    }
                    TUICore.callService("TUICallingService", "call", map)
                }
            }
        }
    }

    private fun getChatInfo(intent: Intent): ChatInfo? {
        // chatType 1 builds a plain ChatInfo and 2 builds a GroupInfo. Any other value, including
        // a missing extra that defaults to 0, returns null at once.
        val type = intent.getIntExtra("chatType", 0)
        val chatInfo: ChatInfo = when (type) {
            1 -> {
                ChatInfo()
            }
            2 -> {
                GroupInfo()
            }
            else -> {
                return null
            }
        }
        chatInfo.setComeInTextMsg(intent.getStringExtra("IN_CHAT_ROOM_MSG_KEY"))
        chatInfo.id = intent.getStringExtra("chatId")
        chatInfo.type = type
        chatInfo.setChatName(intent.getStringExtra("chatName"))
        val draftInfo = DraftInfo()
        draftInfo.setDraftText(intent.getStringExtra("draftText"))
        // A missing draftTime becomes 0 and a missing isTopChat becomes false.
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0))
        chatInfo.draft = draftInfo
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false))
        chatInfo.setLocateMessage(
            ChatMessageInfoUtil.createMessageInfo(
                intent.getSerializableExtra("locateMessage") as V2TIMMessage?
            )
        )
        chatInfo.setAtInfoList(intent.getSerializableExtra("atInfoList") as List<V2TIMGroupAtInfo>?)
        // Group fields are read only for type 2, where the earlier branch created a GroupInfo, so
        // the cast cannot fail here.
        if (type == 2) {
            val groupInfo = chatInfo as GroupInfo
            groupInfo.setFaceUrl(intent.getStringExtra("faceUrl"))
            groupInfo.setGroupName(intent.getStringExtra("groupName"))
            groupInfo.setGroupType(intent.getStringExtra("groupType"))
            groupInfo.setJoinType(intent.getIntExtra("joinType", 0))
            groupInfo.setMemberCount(intent.getIntExtra("memberCount", 0))
            groupInfo.setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false))
            groupInfo.setNotice(intent.getStringExtra("notice"))
            groupInfo.setOwner(intent.getStringExtra("owner"))
            groupInfo.setMemberDetails(intent.getSerializableExtra("memberDetails") as List<GroupMemberInfo>?)
        }
        // A null or empty chatId gives null even when the type was valid. chat() then shows a
        // toast and finishes.
        return if (TextUtils.isEmpty(chatInfo.id)) {
            null
        } else chatInfo
    }


    override fun loadMsgFinish(data: List<MessageInfo>?) {
        data?.let {
            for (i in 0 until data.size) {
                if (!data[i].isSelf) {
                    break
                }
            }
        }
    }

    /**
     * Called once on create to register and once on destroy to remove, so it should return the
     * same reference both times.
     */
    abstract fun getOnMessageReceiveEventListener(): WeakReference<OnMessageReceiveEventListener>?


    //api拨打电话
    protected fun callNumber(teacherMobile: String?) {
        // The number is dialled inside the permission callback, and only when it is neither null
        // nor empty.
        BottomChoosePicDialog.requestPermiss(this@MsgChatRoomBaseActivity) {
            if(isNotNullOrEmpty(teacherMobile)){
                SystemUtil.callNumber(this,teacherMobile)
            }
        }
    }

    private fun callNumberPermission(s: String?, permission: Permission) {
        // When granted, the number is dialled if it is not empty. When denied and the system would
        // no longer show a rationale, the permission dialog is shown. A denial that still allows a
        // rationale does nothing.
        if (permission.granted) {
            //用户已经同意该权限
            if(isNotNullOrEmpty(s)){
                SystemUtil.callNumber(this, s)
            }
        } else if (!permission.shouldShowRequestPermissionRationale) {
            //第二次请求权限返回，并且不再提示
            PermissionUtils.showPermissionDialog(this@MsgChatRoomBaseActivity)
        }
    }

    //自定义消息发送 不感兴趣
    protected fun sendNoInterestedMsg(receiverId: String?, tipContent: String) {
        val msgBean = CustomMsgInfo<Any>()
        msgBean.msgType = "TYPE_NO_INTERESTED_MSG"
        // The bean is freshly created, so this check finds its content empty and fills it with
        // tipContent.
        if (TextUtils.isEmpty(msgBean.msgContent as CharSequence?)) {
            msgBean.msgContent = tipContent
        }

        // Unlike the other senders, the payload is the raw bytes of tipContent rather than JSON. A
        // tip "X" produces exactly the bytes of "X".
        val messageInfo: MessageInfo? = ChatMessageInfoUtil.buildCustomMessage(
            msgBean.msgType,
            tipContent, (msgBean.msgContent as String).toByteArray()
        )

        // Nothing is sent when no message could be built. The third argument is false for every
        // sender in this class.
        if (messageInfo != null) {
            TUIChatService.getInstance()
                .messageSender
                .sendMessage(
                    messageInfo,
                    receiverId,
                    false
                )
        }
    }

    //发送交换电话消息 机构端
    protected fun sendExchangePhoneNumMsgMethod(
        receiverId: String?, selfPhoneNum: String,
        selfTipContent: String, tipContent: String
    ) {
        val msgBean = CustomMsgInfo<Any>()
        msgBean.msgType = "TYPE_EXCHANGE_NUMBER_MSG"
        val CustomEnity = CustomMsgTeacherExchangePhoneNumEntity()
        CustomEnity.phoneNum = selfPhoneNum
        CustomEnity.selfTipMsg = selfTipContent
        // The entity is new, so tipMsg is empty here and always takes tipContent.
        if (TextUtils.isEmpty(CustomEnity.tipMsg as CharSequence?)) {
            CustomEnity.tipMsg = tipContent
        }
        msgBean.msgContent = CustomEnity

        // Only the entity is serialized to JSON. The message type travels separately as the first
        // argument, and tipContent is passed as the second.
        val messageInfo: MessageInfo? = ChatMessageInfoUtil.buildCustomMessage(
            msgBean.msgType,
            tipContent, Gson().toJson(msgBean.msgContent).toByteArray()
        )

        if (messageInfo != null) {
            TUIChatService.getInstance()
                    .messageSender
                    .sendMessage(
                            messageInfo,
                            receiverId,
                            false
                    )
        }
    }

    //投简历
    protected fun sendMessageOfResumeType(
        receiverId: String?, myMsgType: String, tipContent: String,
        selfTipContent: String, resumeId: String? = null, resumeUrl: String? = null, resumName: String? = null
    ) {
        val msgBean = CustomMsgInfo<Any>()
        msgBean.msgType = myMsgType
        val CustomEnity = CustomMsgSelfAndOtherMsgEntity()
        CustomEnity.id = resumeId //简历id
        CustomEnity.selfTipMsg = selfTipContent
        CustomEnity.tipMsg = tipContent
        CustomEnity.url = resumeUrl //简历url
        CustomEnity.resumeName = resumName //简历name
        msgBean.msgContent = CustomEnity

        val messageInfo: MessageInfo? = ChatMessageInfoUtil.buildCustomMessage(
            msgBean.msgType,
            tipContent, Gson().toJson(msgBean.msgContent).toByteArray()
        )

        if (messageInfo != null) {
            TUIChatService.getInstance()
                    .messageSender
                    .sendMessage(
                            messageInfo,
                            receiverId,
                            false
                    )
        }
        // 消息发送之后，保存到本地数据库
        c2CChatPresenter?.saveResume(messageInfo, msgBean.msgType, true)
        c2CChatPresenter?.setLastResumeEnable()
    }

    //发送面试邀请 界面
    protected fun sendMessageOfInterviewType(receiverId: String?, myMsgType: String, tipContent: String,
                                             selfTipContent: String, interViewId: String? = null, updateId: String? = null) {
        val msgBean = CustomMsgInfo<Any>()
        msgBean.msgType = myMsgType
        val CustomEnity = CustomMsgInterviewInvitationEntity()
        CustomEnity.id = interViewId //面试邀请id
        CustomEnity.updateId = updateId //面试时间id
        CustomEnity.selfTipMsg = selfTipContent
        CustomEnity.tipMsg = tipContent
        msgBean.msgContent = CustomEnity

        val messageInfo: MessageInfo? = ChatMessageInfoUtil.buildCustomMessage(
            msgBean.msgType,
            tipContent, Gson().toJson(msgBean.msgContent).toByteArray()
        )

        if (messageInfo != null) {
            TUIChatService.getInstance()
                    .messageSender
                    .sendMessage(
                            messageInfo,
                            receiverId,
                            false
                    )
        }
        // 消息发送之后，保存到本地数据库
        c2CChatPresenter?.saveInterview(messageInfo, myMsgType, true)
        c2CChatPresenter?.setLastInterviewEnable()
        c2cChatFragment?.messageAdapter?.notifyDataSetChanged()


    }

    //发送消息响应电话交换
    protected fun sendAgreeOrRefuseExchangePhoneNumMsg(
        receiverId: String?, msgInfo: MessageInfo, position: Int,
        phone: String, tipContent: String, selfTipContent: String, isAgree: Boolean
    ) {
        val entity = CustomMsgTeacherExchangePhoneNumEntity()
        // An agreeing reply carries the caller's phone number. A refusal carries only the two
        // tips, so phoneNum stays unset.
        if (isAgree) {
            //同意 发送的电话号码是自己的
            entity.tipMsg = tipContent
            entity.selfTipMsg = selfTipContent
            entity.phoneNum = phone
        } else {
            entity.tipMsg = tipContent //意思是不同意交换手机号
            entity.selfTipMsg = selfTipContent
        }
        val msgBean = CustomMsgInfo<Any>()
        msgBean.msgType =
            if (isAgree) "TYPE_EXCHANGE_NUMBER_MSG_OK" else "TYPE_EXCHANGE_NUMBER_MSG_NO"
        msgBean.msgContent = entity

        // 更新消息状态显示
        c2cChatFragment?.messageAdapter?.notifyItemChanged(position)

        val messageInfo: MessageInfo? = ChatMessageInfoUtil.buildCustomMessage(
            msgBean.msgType,
            tipContent, Gson().toJson(msgBean.msgContent).toByteArray()
        )
        TUIChatService.getInstance()
            .messageSender
            .sendMessage(
                messageInfo,
                receiverId,
                false
            )

        // 消息发送之后，保存到本地数据库
        c2CChatPresenter?.saveExchange(messageInfo, msgBean.msgType, true)
        c2CChatPresenter?.setLastExchangeEnable()
        c2cChatFragment?.messageAdapter?.notifyDataSetChanged()

    }

    //发送消息响应投简历
    protected fun sendAgreeOrRefuseResumeMsg(
        receiverId: String?, msgInfo: CustomMsgSelfAndOtherMsgEntity, position: Int,
        resumId: String, tipContent: String, selfTipContent: String, isAgree: Boolean
    ) {
        val entity = CustomMsgSelfAndOtherMsgEntity()
        // An agreeing reply repeats the original resume's id, name and URL so the other side can
        // open it. A refusal sends only the tips.
        if (isAgree) {
            entity.tipMsg = tipContent
            entity.selfTipMsg = selfTipContent
            entity.id = resumId
            entity.resumeName = msgInfo.resumeName
            entity.url = msgInfo.url
        } else {
            entity.tipMsg = tipContent //意思是不同意交换简历
            entity.selfTipMsg = selfTipContent
        }
        val msgBean = CustomMsgInfo<Any>()
        msgBean.msgType =
            if (isAgree) "TYPE_ORG_AGREE_RESUME_SEND_MSG" else "TYPE_ORG_REFUSE_RESUME_SEND_MSG"
        msgBean.msgContent = entity
        // 保存聊天页面item的结果，
        // value = "1" 的时候为同意
        SPUtil.save(this, msgInfo.id, if (isAgree) "1" else "0", "CustomMsgItemResumeCardView")
        c2cChatFragment?.messageAdapter?.notifyItemChanged(position)

        val messageInfo: MessageInfo? = ChatMessageInfoUtil.buildCustomMessage(
            msgBean.msgType,
            tipContent, Gson().toJson(msgBean.msgContent).toByteArray()
        )

        TUIChatService.getInstance()
                .messageSender
                .sendMessage(
                        messageInfo,
                        receiverId,
                        false
                )

        // 消息发送之后，保存到本地数据库
        c2CChatPresenter?.saveResume(messageInfo, msgBean.msgType, true)
        c2CChatPresenter?.setLastResumeEnable()
        c2cChatFragment?.messageAdapter?.notifyDataSetChanged()
    }

    /**
     * 打开简历请注意开启存储权限
     *
     * @param userId
     * @param fileUrl
     */
    fun openResume(userId: String, fileUrl: String) {
        // The app-specific documents directory needs no storage permission on recent Android
        // versions. It is null when shared storage is unavailable, and then no progress dialog is
        // shown.
        val externalPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (externalPath != null) {
            showProgressDialog(false,false, "正在获取简历信息...")
        }
        if (externalPath != null && Environment.MEDIA_MOUNTED == EnvironmentCompat.getStorageState(externalPath) &&
            externalPath.isDirectory
        ) {
            // Resumes are cached per user as <documents>/resume/<userId>/<name from
            // getFileNameFromFileUrl>, so a second open of the same URL reuses the file.
            val path =
                File(externalPath.absolutePath + "/resume/" + userId)
            var resumeFile =
                File(path, getFileNameFromFileUrl(fileUrl))
            // Downloads when the file is missing or the path is not a regular file. Otherwise the
            // cached copy opens at once.
            if (!resumeFile.exists() || !resumeFile.isFile) {
                DownloadFileUtil.downLoadFile(
                    replaceNull(fileUrl),
                    resumeFile.absolutePath,
                    filterDownloadListener
                )
            } else {
                browserResumeFile(resumeFile)
            }
        } else {
            // Reached when storage is not mounted or the path is not a directory. It closes any
            // dialog shown above without opening anything.
            dismissProgressDialog()
        }
    }

    /**
     * Both outcomes close the progress dialog. Start and progress events are ignored, and an error
     * shows no message.
     */
    private val filterDownloadListener: FileDownloadListener = object : FileDownloadListener {
        override fun onStart(contentLength: Long) {}
        override fun onProgress(progress: Long, contentLength: Long) {}
        override fun onComplete(savePath: String) {
            dismissProgressDialog()
            // The download can finish after the activity is gone, so the viewer opens only while
            // it still exists.
            if (!isDestroyed) {
                browserResumeFile(File(savePath))
            }
        }

        override fun onError(error: String) {
            dismissProgressDialog()
        }
    }

    private fun browserResumeFile(resumeFile: File) {
        // Closes the dialog again because this is also called directly for cached files, where no
        // listener ran.
        dismissProgressDialog()
        DisplayResumeActivity.startActivity(
            this,
            "${resumeFile.absolutePath}",
            "个人简历"
        )
    }



    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in activityOnCreate, as long as the subclass returns the same
        // reference.
        TUIChatService.getInstance().removeOnMessageReceiveEventListener(getOnMessageReceiveEventListener())
    }

    fun clickDailog(msg: String) {
        // The one-button dialog is requested before getOkTipDialog is read. If that getter returns
        // null, nothing is shown.
        getMyOneButtonTipDialog()
        getOkTipDialog()?.showDialog(msg)
    }

}
