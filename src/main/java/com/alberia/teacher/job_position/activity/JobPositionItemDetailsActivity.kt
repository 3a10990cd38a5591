/*
 * Shows one job position: it reads a job id from the launching intent, asks
 * JobPositionNormalPresenter for details and renders them in setViewData when onSuccess gets the
 * DETAILS result. A closed position (status 2) shows a closed panel and makes a second presenter
 * call, whose LIST result is inflated as recommendation cards. The contact button either applies
 * through the presenter or opens TeacherMsgChatActivity with a job card built from itemInfo. A
 * "refreshJobPos" LiveEventBus event is posted when chatting or leaving and is observed here to
 * reload details.
 */
package com.alberia.teacher.job_position.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgContentOfJobOrLessonOrder
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.dialog.OkTipDialog
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setDisOrNot
import com.alberia.common.extensions.subString2
import com.alberia.common.extensions.circleLoadAvatar
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.databinding.ActivityJobPositionDetailsBinding
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.ShareEntity
import com.alberia.lib_alberia.utils.WxShareUtils
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ItemJobPositionListitemLayoutBinding
import com.alberia.teacher.job_position.entity.GetJobPositionRequestEntity
import com.alberia.teacher.job_position.entity.JobPositionItemDetailsEntity
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import com.alberia.teacher.job_position.presenter.JobPositionNormalPresenter
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import com.alberia.teacher.organization.activity.OrgCompanyInfoActivity

class JobPositionItemDetailsActivity : BaseActivity<ActivityJobPositionDetailsBinding>(),
    NormalViewInterface<Any>, DialogClickListener<Any, Any> {
    /**
     * Typed as Any because it is read back with Bundle.get; it falls back to 0 when the intent
     * carries no id extra.
     */
    private var jobId: Any = 0
    private var jobPositionNormalPresenter: JobPositionNormalPresenter? = null
    /**
     * The last DETAILS response. Every other path reads it, so it stays null until the first
     * successful load.
     */
    private var itemInfo: JobPositionItemDetailsEntity? = null
    private var isFromChat = false
    /**
     * A copy of hasApply from the last DETAILS response, sent as the card's teacherApplyState. The
     * dialog path changes itemInfo.hasApply but not this value.
     */
    private var isChated: Int = 0

    /**
     * Explicitly picks the NormalViewInterface default body for this two-argument overload. The
     * string-typed overload below is the one that reacts to presenter types.
     */
    override fun onError(entity: BaseHttpEntity<Any?>?, error: String?) {
        super<NormalViewInterface>.onError(entity, error)
    }

    /**
     * Used only by the dialog that follows a first successful application. That dialog is not
     * cancelable, so this button is the only way to close it and reach the chat.
     */
    private val tipDialogClickListener = object : DialogClickListener<Any, Any> {
        override fun onDialogClick(type: Any?, data: Any?) {
            okTipDialog?.dismiss()
            //按钮更新为继续沟通
            itemInfo?.hasApply = 1
            viewBinding?.contactButton?.text = "继续沟通"
            startToChatActivity(true)
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // The id is written as an Int by toDetailsActivity but read as Any, and it is passed on to
        // the presenter unchanged.
        jobId = intent.extras?.get(IntentConstants.ID_KEY) ?: 0
        isFromChat = intent.getBooleanExtra(IntentConstants.BOOLEAN_KEY, false)
        jobPositionNormalPresenter = JobPositionNormalPresenter(this, lifecycle)
        if (isFromChat) {
            // Hides the button before any data arrives. setViewData repeats this check after every
            // load, because it otherwise sets the button visible for open positions.
            viewBinding?.contactButton?.visibility = View.GONE
        }
    }

    private var isMineRefresh = false


    override fun initViewBinding(): ActivityJobPositionDetailsBinding? {
        val binding = ActivityJobPositionDetailsBinding.inflate(layoutInflater)
        if (!isMineRefresh) {
            // The observer is bound to this activity's lifecycle. Any "refreshJobPos" post,
            // including the one in startToChatActivity, triggers a new details request.
            LiveEventBus.get("refreshJobPos", Boolean::class.java).observe(this) {
                getData()
            }
        }
        return binding
    }

    /**
     * Reusing this instance for another job only replaces jobId. isFromChat keeps the value from
     * the first intent, and the new details are fetched at once.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        jobId = intent?.extras?.get(IntentConstants.ID_KEY) ?: 0
        if (jobPositionNormalPresenter == null) {
            jobPositionNormalPresenter = JobPositionNormalPresenter(this, lifecycle)
        }
        getData()
    }

    override fun setListener() {
        viewBinding?.run {
            singleClikcListener(orgInfoLayout) {
                OrgCompanyInfoActivity.startActivity(
                    this@JobPositionItemDetailsActivity,
                    itemInfo?.organizationId.replaceNull().toString()
                )
            }
            // The apply result comes back through onSuccess or onError with the APPLY_FOR type,
            // and both close the progress dialog shown here.
            singleClikcListener(contactButton) {
                if (itemInfo?.hasApply == 1) {
                    startToChatActivity(false)
                } else {
                    showProgressDialog(false)
                    jobPositionNormalPresenter?.applyForJobPositionItem(jobId)
                }

            }
        }
    }

    /**
     * Announces a refresh first, then builds the job card that the chat screen receives alongside
     * the chat id, publisher name, organization and position.
     */
    private fun startToChatActivity(addCustomApplyMsg: Boolean) {
        LiveEventBus.get("refreshJobPos", Boolean::class.java).post(true)
        // Every card field is taken from itemInfo. Null strings go through replaceNull, and the
        // applicant's avatar and name come from the cached user info.
        val customCntOfCard = CustomMsgContentOfJobOrLessonOrder()
        customCntOfCard.title = itemInfo?.title.replaceNull()
        customCntOfCard.teacherApplyState = isChated
        customCntOfCard.isLessonOrder = false
        customCntOfCard.id = itemInfo?.id.replaceNull().toString()
        customCntOfCard.reward = itemInfo?.jobRewardValue
        // Both values are inserted at index 0 of the entity's own tag list, so education ends up
        // before experience. For example, tags [A] with experience "E" and education "D" become
        // [D, E, A].
        customCntOfCard.tags =
            itemInfo?.jobPositionTags.apply {
                if (itemInfo?.formatExperience.replaceNull().isNotNullOrEmpty()) {
                    this?.add(0, itemInfo?.formatExperience.replaceNull())
                }
                if (itemInfo?.formatEducation.replaceNull().isNotNullOrEmpty()) {
                    this?.add(0, itemInfo?.formatEducation.replaceNull())
                }
            }?.toTypedArray()
        customCntOfCard.address = itemInfo?.companyAddressValue
        // The position text is passed through subString2 with 0, 400 and an ellipsis suffix before
        // being placed on the card.
        customCntOfCard.detailsValue = itemInfo?.positionDetails.replaceNull().subString2(0, 400, "...")
        customCntOfCard.pubTeacherAvatar = itemInfo?.pubTeacherHeadImg.replaceNull()
        customCntOfCard.pubTeacherName = itemInfo?.pubTeacherNickName.replaceNull()
        MyTeacherApplication.instance.appCacheInfo.userinfo?.apply {
            customCntOfCard.applyForUserAvatar = headImg.replaceNull()
            // Uses nickName when realName is null, and passes the default label to replaceNull for
            // the nickName.
            customCntOfCard.applyForUserName = realName ?: nickName.replaceNull("未命名")
        }
        customCntOfCard.tipMsg = resources.getString(R.string.msg_interested_job_tip_value)
        TeacherMsgChatActivity.startToChatActivity(
            this@JobPositionItemDetailsActivity,
            itemInfo?.chatId.replaceNull().toString(),
            itemInfo?.pubTeacherNickName.replaceNull(),
            itemInfo?.organizationId,
            2,
            itemInfo?.positionValue ?: "",
            (itemInfo?.id ?: null).toString(),
            customCntOfCard
        )
    }

    /**
     * Called from onNewIntent and from the refresh observer. The result arrives in onSuccess with
     * the DETAILS type.
     */
    override fun getData() {
        super.getData()
        jobPositionNormalPresenter?.getJobPositionItemDetails(jobId)
    }

    /**
     * Every result type closes the progress dialog first. The type string then decides which of
     * the three presenter calls is being answered.
     */
    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        if (type == JobPositionNormalPresenter.Type.DETAILS.type) {
            if (data is JobPositionItemDetailsEntity) {
                // isChated and itemInfo are both replaced by the new response, so a reload
                // discards any recommendations stored on the previous entity.
                isChated = data.hasApply
                itemInfo = data
                setViewData()
            }
        } else if (type == JobPositionNormalPresenter.Type.LIST.type) {   //相关推荐列表
            // Only requested by setViewData for closed positions. The cast assumes the LIST result
            // is a PageCommonEntity of JobPositionItemEntity.
            itemInfo?.recommendDatas =
                (data as PageCommonEntity<JobPositionItemEntity>).records
            viewBinding?.run {
                if (itemInfo?.recommendDatas.isNullOrEmpty()) {
                    mRecommendLayout.visibility = View.GONE
                } else {
                    mRecommendLayout.visibility = View.VISIBLE
                    // Clearing first lets a repeated LIST result rebuild the cards without
                    // duplicating them.
                    mRecommendContent.removeAllViews()
                    itemInfo?.recommendDatas?.let { arrayList ->
                        root.setBackgroundResource(R.color.color_default_bg)
                        for (index in arrayList.indices) {
                            val margin = 14.0F
                            val params =
                                ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            val inflateView: View =
                                LayoutInflater.from(root.context)
                                    .inflate(R.layout.item_job_position_listitem_layout, null)
                            inflateView.layoutParams = params
                            // A 14dp spacer is added before every card except the first. Two
                            // records give three children: card, spacer, card.
                            if (index != 0) {
                                val mp = ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                mp.height = ConvertUtils.dp2px(margin)
                                val textview: TextView = TextView(root.context)
                                textview.setBackgroundResource(R.color.color_default_bg)
                                textview.layoutParams = mp
                                mRecommendContent.addView(textview)
                            }
                            val currentViewBinding =
                                ItemJobPositionListitemLayoutBinding.bind(inflateView)
                            singleClikcListener(inflateView) {
                                // Opens a new details screen for the tapped record, using 0 when
                                // its id is null.
                                toDetailsActivity(this@JobPositionItemDetailsActivity, arrayList[index].id ?: 0)
                            }
                            currentViewBinding.setRecommendDatas(arrayList[index])
                            mRecommendContent.addView(inflateView)
                        }
                    }
                }
            }

        } else if (type == JobPositionNormalPresenter.Type.APPLY_FOR.type) {
            // If the entity is already marked as applied, the chat opens without the dialog.
            if (itemInfo?.hasApply == 1) {
                startToChatActivity(false)
            } else {
                val dialog = getMyOneButtonTipDialog()
                dialog?.apply {
                    setDialogClickListener(tipDialogClickListener)
                    // With cancel and outside-touch both disabled, the user can leave the dialog
                    // only through tipDialogClickListener.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    showDialog("赶快去跟机构聊一聊吧！")
                }
            }
        }
    }


    private fun setViewData() {
        itemInfo?.apply {
            viewBinding?.apply {
                // The label follows hasApply: 1 reads as already applied, and any other value
                // invites the user to apply.
                contactButton.text = if (itemInfo?.hasApply == 1) "继续沟通" else "我感兴趣"
                itemTitleView.text = title
                rewardView.text = jobRewardValue
                mTvTibltSub.text = jobTypeValue?.value
                mTvTibltSub2.text = teacherEducationValue
                mTvTibltSub3.text = teacherExperienceValue
                orderNumView.text = "职位单号:$positionNo"
                mTvJobAndCom.text = jobAndcom
                teacherNameTextview1.text = pubTeacherNickName ?: ""
                Glide.with(teacherAvatarView).circleLoadAvatar(
                    pubTeacherHeadImg
                )?.into(teacherAvatarView)
                browserNumView.text = (viewNum ?: 0).toString()
                contactNumView.text = (applyNum ?: 0).toString()
                mTvOrgAddress.text = "工作地址: ${jobAddressSimpleValue}"
                Glide.with(avatarImageview).customCenterCropLoad(pubOrganCompanyLogo)
                    ?.into(avatarImageview)
                mTvOrgName.text = organShortName
                mTvOrgName2.text = pubOrganCompanyName
                mTvOrgStage.text = financingStageValue
                // The stage text and its separator mLine5 are shown or hidden together. The scale
                // block below does the same with mLine6.
                financingStageValue.let {
                    if (it.isNullOrEmpty()) {
                        mTvOrgStage.visibility = View.GONE
                        mLine5.visibility = View.GONE
                    } else {
                        mTvOrgStage.visibility = View.VISIBLE
                        mLine5.visibility = View.VISIBLE
                    }
                }
                mTvOrgScale.text = organScaleValue
                organScaleValue.let {
                    if (it.isNullOrEmpty()) {
                        mTvOrgScale.visibility = View.GONE
                        mLine6.visibility = View.GONE
                    } else {
                        mTvOrgScale.visibility = View.VISIBLE
                        mLine6.visibility = View.VISIBLE
                    }
                }
                mTvOrgTrade.text = organTradeValue
                organTradeValue.let {
                    if (it.isNullOrEmpty()) {
                        mTvOrgTrade.visibility = View.GONE
                    } else {
                        mTvOrgTrade.visibility = View.VISIBLE
                    }
                }
                // A closed position hides the contact button and main content, shows the
                // publisher's card, and fetches two related positions that onSuccess renders as
                // recommendations.
                if (status == 2) {   //关闭
                    contactButton.visibility = View.GONE
                    mClContent.visibility = View.GONE
                    mClClose.visibility = View.VISIBLE
                    Glide.with(pubAvatarImageview).circleLoadAvatar(
                        pubTeacherHeadImg
                    )?.into(pubAvatarImageview)
                    teacherNameTextview.text = pubTeacherNickName
                    teacherNamePos.text = dutiesAndComNameValue
                    val req = GetJobPositionRequestEntity()
                    req.teacherKey = teacherKey
                    req.teacherType = teacherType
                    req.pageSize = 2
                    // The presenter's loading flag is turned off before the list request, which
                    // runs in the background of an already shown screen.
                    jobPositionNormalPresenter?.setLoading(false)
                    jobPositionNormalPresenter?.getJobPositionList(req)
                } else {
                   // Open positions show the contact button unless the screen was opened from a
                   // chat.
                   if(isFromChat){
                       contactButton.visibility = View.GONE  //从聊天进来时，隐藏按钮
                   }else{
                       contactButton.visibility = View.VISIBLE
                   }
                    mClContent.visibility = View.VISIBLE
                    mClClose.visibility = View.GONE
                    if (positionLightspot.isNullOrEmpty()) {
                        mTvLight.visibility = View.GONE
                        mTvLightLine.visibility = View.GONE
                        mTvLightTip.visibility = View.GONE
                        mTvLight.text = ""
                    } else {
                        mTvLight.visibility = View.VISIBLE
                        mTvLightLine.visibility = View.VISIBLE
                        mTvLightTip.visibility = View.VISIBLE
                        mTvLight.text = positionLightspot
                    }
                    val jobPreferenceValueList = jobPreferenceValue
                    val jobKeywordValueList = jobKeywordValue
                    val isNoTag = jobPreferenceValueList.isNullOrEmpty()
                    val isNoKeyWords = jobKeywordValueList.isNullOrEmpty()
                    // mTagPre shows the preferences followed by the keywords, while mTagKeyword
                    // shows only the keywords. With preferences [P] and keywords [K], mTagPre gets
                    // [P, K].
                    if (isNoTag && isNoKeyWords) {
                        mTagKeywordTip.visibility = View.GONE
                        mTagPre.visibility = View.GONE
                    } else {
                        mTagKeywordTip.visibility = View.VISIBLE
                        mTagPre.visibility = View.VISIBLE
                        val list =  ArrayList<String>()
                        if (!isNoTag){
                            list.addAll(jobPreferenceValue!!)
                        }
                        if (!isNoKeyWords){
                            mTagKeyword.setTagsValue(jobKeywordValue)
                            list.addAll(jobKeywordValue!!)
                        }
                        mTagPre.setTagsValue(list)
                    }
                    // mTagKeywordTip is set several times in this branch, and the check further
                    // down makes the final decision.
                    if (positionDetails.isNullOrEmpty()) {
                        mTagKeywordTip.visibility = View.GONE
                        mTvDes.visibility = View.GONE
                        mTvDes.text = ""
                    } else {
                        mTagKeywordTip.visibility = View.VISIBLE
                        mTvDes.visibility = View.VISIBLE
                        mTvDes.text = positionDetails
                    }
                    appealTagList.let {
                        if (it.isNullOrEmpty()) {
                            mTagLabel.visibility = View.GONE
                            mTagLabel.setTagsValue(null)
                        } else {
                            val list = arrayListOf<String>()
                            appealTagList?.forEach { item ->
                                list.add(item.value)
                            }
                            mTagLabel.setTagsValue(list)
                            mTagLabel.visibility = View.VISIBLE
                        }
                    }
                    // The final rule shows the tip when either the description or the appeal tags
                    // are present. For example, an empty description with appeal tags ["A"] leaves
                    // it visible.
                    if (positionDetails.isNullOrEmpty()) {
                        if (appealTagList.isNullOrEmpty()) {
                            mTagKeywordTip.visibility = View.GONE
                        } else {
                            mTagKeywordTip.visibility = View.VISIBLE
                        }
                    } else {
                        mTagKeywordTip.visibility = View.VISIBLE
                    }
                    // The content block is hidden only when the highlight, preferences, keywords,
                    // description and appeal tags are all empty.
                    mClContent.visibility = if (positionLightspot.isNullOrEmpty()
                        && isNoTag
                        && isNoKeyWords
                        && positionDetails.isNullOrEmpty()
                        && appealTagList.isNullOrEmpty()
                    ) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * A failed apply request opens the chat when hasApply is 1. Otherwise the error is shown as a
     * toast.
     */
    override fun onError(error: String, type: String) {
        // The progress dialog is closed for every failing type, including the details and list
        // requests.
        dismissProgressDialog()
        if (type == JobPositionNormalPresenter.Type.APPLY_FOR.type && itemInfo?.hasApply == 1) {
            startToChatActivity(false)
        } else {
            ToastUtil.showToast(this, error)
        }
    }

    /**
     * The activity's own listener only closes okTipDialog. The apply dialog uses
     * tipDialogClickListener instead.
     */
    override fun onDialogClick(type: Any?, data: Any?) {
        okTipDialog.let {
            it?.dismiss()
        }
    }


    /**
     * Fills one recommendation card and stores the item on its root view through setTagById.
     * Status 2 is the only case that differs from the others: it shows the stop-hiring text in
     * place of the reward and greys the tags and highlight.
     */
    private fun ItemJobPositionListitemLayoutBinding.setRecommendDatas(item: JobPositionItemEntity) {
        //增加数据实体类
        item.run { root.setTagById(this) }
        val status = item.status
        titleTextview.setDisOrNot(status)
        titleTextview.text = item.title
        rewardView.setDisOrNot(
            status,
            ContextCompat.getColor(root.context, R.color.color_default)
        )
        when (item.status) {
            1 -> {  //上线
                rewardView.text = item.jobRewardValue   //赏金
            }
            2 -> {  //下线
                rewardView.text = "停止招聘"
            }
            else -> {
                rewardView.text = item.jobRewardValue
            }
        }
        when (status) {
            1 -> {
                tagView.setItemColor(R.color.color_222222)
            }
            2 -> {
                tagView.setItemColor(R.color.color_888888)
            }
            else -> {
                tagView.setItemColor(R.color.color_222222)
            }
        }
        tagView.setTagsValue(item.jobPositionTags)
        companyAddressView.setDisOrNot(status)
        companyAddressView.text = item.companyAndAddressValue
        teacherNameTextview.setDisOrNot(status)
        browserNumView.setDisOrNot(status)
        contactNumView.setDisOrNot(status)
        teacherNameTextview.text = item.nameAndPositionValue ?: ""
        browserNumView.text = (item.viewNum ?: 0).toString()
        contactNumView.text = (item.applyNum ?: 0).toString()
        when (status) {
            1 -> {
                mTvLightspot.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.color_4460ad
                    )
                )
            }
            2 -> {
                mTvLightspot.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.color_888888
                    )
                )
            }
            else -> {
                mTvLightspot.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.color_4460ad
                    )
                )
            }
        }
        // The highlight text and its icon are hidden together when the record has no highlight.
        if (item.positionLightspot.isNullOrEmpty()) {
            mIvLightTip.visibility = View.GONE
            mTvLightspot.visibility = View.GONE
        } else {
            mIvLightTip.visibility = View.VISIBLE
            mTvLightspot.visibility = View.VISIBLE
            mTvLightspot.text = item.positionLightspot
        }
        item.pubTeacherHeadImg.let { path ->
            Glide.with(avatarImageview).circleLoadAvatar(path)
                ?.into(avatarImageview)
        }
    }

    /**
     * The flag is checked by initViewBinding before it registers the refresh observer, and
     * onDestroy sets it to true.
     */
    fun isMineRefresh(): Boolean {
        return isMineRefresh
    }

    fun setMineRefresh(mineRefresh: Boolean) {
        this.isMineRefresh = mineRefresh
    }


    /**
     * Posts a refresh so that any other observer of "refreshJobPos" reloads; the post happens
     * before super.onDestroy runs.
     */
    override fun onDestroy() {
        isMineRefresh = true
        LiveEventBus.get("refreshJobPos", Boolean::class.java).post(true)
        super.onDestroy()
    }

    companion object {
        /**
         * 职位详情
         * @param context Context
         * @param id Int
         * @param isFromChat Boolean  //标记是否来自于聊天
         */
        @JvmOverloads
        fun toDetailsActivity(context: Context?, id: Int, isFromChat: Boolean = false) {
            // A null context starts nothing. The id is stored as an Int extra, and @JvmOverloads
            // gives Java callers a form without isFromChat.
            context?.apply {
                startActivity(
                    Intent(context, JobPositionItemDetailsActivity::class.java)
                        .putExtra(
                            IntentConstants.ID_KEY, id
                        ).putExtra(IntentConstants.BOOLEAN_KEY,isFromChat)
                )
            }
        }
    }

    /**
     * Sharing does nothing until the details have loaded. The share layout is inflated off-screen,
     * filled from itemInfo and rendered to a bitmap for the mini-program card.
     */
    override fun clickTitleBarRight() {   //分享
        if (itemInfo == null) return
        val inflate: View =
            LayoutInflater.from(this).inflate(R.layout.view_share_layout, null, false)
        inflate.findViewById<TextView>(R.id.mTvReward)?.text = itemInfo?.jobRewardValue
        inflate.findViewById<TextView>(R.id.mTvSubTitle)?.text = itemInfo?.shareSubTitle
        inflate.findViewById<TextView>(R.id.mTeDetailTitle)?.text = "职位详情"
        inflate.findViewById<TextView>(R.id.mTeDetail)?.text = itemInfo?.shareDetail
        val result = WxShareUtils.createBitmap(inflate)
        // An empty title is used when the position has none.
        val title: String = itemInfo?.title.replaceNull()
        // The mini-program path is MINI_POS_PATH followed by the position id as text.
        val path: String = WxShareUtils.MINI_POS_PATH + itemInfo?.id
        val describe: String? = itemInfo?.lessonRemark
        val entity = ShareEntity(path = path, title = title, description = describe, bitmap = result)
        WxShareUtils.shareMiniPro(this, entity)
    }

}
