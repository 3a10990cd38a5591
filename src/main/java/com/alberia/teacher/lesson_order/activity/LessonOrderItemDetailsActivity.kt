/*
 * Shows one lesson order fetched by the id in the launching intent, and lets a teacher say they
 * are interested or keep chatting, view attached images, open the organization or report pages,
 * and share the order to a WeChat mini program. getData asks LessonOrderPresenter for the details,
 * and onSuccess renders them through the adapter. For status 2 it first loads recommended orders.
 * The bottom button either opens chat directly or sends a grab request, whose GRABBING result
 * leads to chat. Instances are linked by the "refreshKeDan" LiveEventBus event: it is posted when
 * chat opens and on destroy, and observing it reloads the details.
 */
package com.alberia.teacher.lesson_order.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgContentOfJobOrLessonOrder
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.extensions.subString2
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.adapter.ImageListViewHorizontalAdapter
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.dialog.DisplayImageDialog
import com.alberia.lib_alberia.entity.LessonOrderListItemDetailsEntity
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.presenter.LessonOrderTimeCountDownPresenter
import com.alberia.lib_alberia.utils.ShareEntity
import com.alberia.lib_alberia.utils.WxShareUtils
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivityLessonOrderItemDetailsBinding
import com.alberia.teacher.job_position.activity.JobPositionOrgReportActivity
import com.alberia.teacher.lesson_order.adapter.itemdetails.LessonOrderItemDetailsAdapter
import com.alberia.teacher.lesson_order.adapter.itemdetails.LessonOrderListItemDetailsNormalStudentViewHolder
import com.alberia.teacher.lesson_order.entity.GetOrderlistRequestEntity
import com.alberia.teacher.lesson_order.presenter.LessonOrderPresenter
import com.alberia.teacher.message.activity.TeacherMsgChatActivity
import com.alberia.teacher.organization.activity.OrgCompanyInfoActivity

class LessonOrderItemDetailsActivity : BaseActivity<ActivityLessonOrderItemDetailsBinding>(),
    NormalViewInterface<Any>, ItemClickListener<Any>, MyCustomRecyclerView.RefreshCallback {
    /**
     * Order id from the CODE_KEY extra, or 0 when absent. Both getData and onRefresh load with it.
     */
    private var itemId: Int = 0
    private var orderPresenter: LessonOrderPresenter? = null
    /**
     * Rendered entity read by the button, chat start and item clicks. It is set only when
     * rendering happens, so for status 2 it stays stale until the recommended-list request
     * returns.
     */
    private var itemData: LessonOrderListItemDetailsEntity? = null
    /**
     * Copy of teacherApplyState from the latest detail response, sent in the chat card. The dialog
     * listener changes itemData but not this field.
     */
    private var isChated: Int = 0
    private var countDownPresenter: LessonOrderTimeCountDownPresenter? = null
    /**
     * Set as soon as a detail response arrives, before any recommendation loading. Sharing reads
     * only this field.
     */
    private var mLessData: LessonOrderListItemDetailsEntity? = null

    /**
     * Set to true in onDestroy. initViewBinding subscribes to the refresh event only while this is
     * false.
     */
    var isMineRefresh = false
    /**
     * When true, the bottom button is hidden in activityOnCreate. onNewIntent does not re-read it.
     */
    private var isFromChat:Boolean = false



    override fun activityOnCreate() {

        super.activityOnCreate()
        itemId = intent?.getIntExtra(IntentConstants.CODE_KEY, 0) ?: 0
        isFromChat = intent.getBooleanExtra(IntentConstants.BOOLEAN_KEY,false)
        orderPresenter = LessonOrderPresenter(this, lifecycle)
        // The adapter created in initViewBinding gets whatever countDownPresenter holds at the
        // moment it is built.
        countDownPresenter = LessonOrderTimeCountDownPresenter(lifecycle)
        if(isFromChat){
            viewBinding?.bottomButton?.visibility = View.GONE
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reuses this instance for another order: it replaces the id, scrolls back to the top and
        // reloads.
        itemId = intent?.getIntExtra(IntentConstants.CODE_KEY, 0) ?: 0
        viewBinding?.recyclerview?.layoutManager?.scrollToPosition(0)
        getData()
    }

    override fun initViewBinding(): ActivityLessonOrderItemDetailsBinding {
        return ActivityLessonOrderItemDetailsBinding.inflate(layoutInflater).apply {
            recyclerview.setRefreshListener(this@LessonOrderItemDetailsActivity)
            recyclerview.layoutManager = LinearLayoutManager(this@LessonOrderItemDetailsActivity)
            recyclerview.adapter = LessonOrderItemDetailsAdapter(this@LessonOrderItemDetailsActivity,countDownPresenter)
            if (!isMineRefresh){
                // The observer is bound to this activity's lifecycle. Any post of the event,
                // including the one from this activity's own startToChatActivity, triggers getData
                // again.
                LiveEventBus
                    .get("refreshKeDan", Boolean::class.java)
                    .observe(this@LessonOrderItemDetailsActivity) {
                        getData()
                    }
            }

        }
    }

    override fun setListener() {
        viewBinding?.bottomButton?.singleClikcListener {
            // Nothing happens before the details have loaded. A teacherApplyState of 1 means the
            // teacher has already applied, so chat opens without a grab request.
            itemData?.run {
                if (teacherApplyState == 1) {
                    startToChatActivity(false)
                } else {
                    showProgressDialog(message = "提交中...")
                    // Sends a grab request using id 0 when id is null. The result arrives in the
                    // GRABBING branch of onSuccess or onError.
                    orderPresenter?.grabbingItemOfLessonOrder(itemData?.id ?: 0)
                }
            }


        }
    }

    private fun startToChatActivity(needAddCustomApplyMsg: Boolean = true) {
        // Tells every observer, including this screen, to reload before chat opens, so the apply
        // state shown here is refreshed.
        LiveEventBus.get("refreshKeDan",Boolean::class.java).post(true)
        val order = CustomMsgContentOfJobOrLessonOrder().apply {
            this.title = itemData?.title.replaceNull()
            this.teacherApplyState = isChated
            this.isLessonOrder = true
            // replaceNull on the id and then toString gives the card id as text.
            this.id = itemData?.id.replaceNull().toString()
            this.reward = itemData?.lessonIncomeShowValue
            this.tags = itemData?.itemTagsValue?.toTypedArray()
            this.address = itemData?.workAddressValue
            this.detailsValue =
                itemData?.lessonRemark.replaceNull().subString2(0, 400, "...")
            this.pubTeacherAvatar = itemData?.pubTeacherHeadImg.replaceNull()
            this.pubTeacherName = itemData?.pubTeacherNickName.replaceNull()
            MyTeacherApplication.instance.appCacheInfo.userinfo?.let {
                this.applyForUserAvatar = it.headImg.replaceNull()
                // The real name is preferred. If it is null, the nickname is used, with a fixed
                // default when that is missing too.
                this.applyForUserName = it.realName ?: it.nickName.replaceNull("未命名")
            }
            tipMsg = resources.getString(R.string.msg_interested_lesson_order_tip_value)

        }
        // Passes the chat id, publisher name, organization id, the constant 1, the subject (empty
        // if null), the order id as text ("null" when id is null) and the card.
        TeacherMsgChatActivity.startToChatActivity(
            this,
            itemData?.chatId.replaceNull().toString(),
            itemData?.pubTeacherNickName.replaceNull(),
            itemData?.organizationId,
            1,
            itemData?.subjectValue?:"",
            itemData?.id.toString(),
            order
        )
    }

    override fun getData() {
        super.getData()
        // Unlike onRefresh, this path shows a blocking progress dialog, which onSuccess or onError
        // dismisses.
        showProgressDialog()
        orderPresenter?.getItemDetailsData(itemId)
    }

    private fun toOrgInfoActivity() {
        OrgCompanyInfoActivity.startActivity(
            this@LessonOrderItemDetailsActivity,
            itemData?.organizationId?.toString()
        )
    }

    private fun toReportActivity() {
        startActivity(
            Intent(
                this@LessonOrderItemDetailsActivity,
                JobPositionOrgReportActivity::class.java
            )
        )
    }

    override fun onSuccess(data: Any?, type: String) {
        // Ends the pull-to-refresh state for both detail and grab responses.
        viewBinding?.recyclerview?.setNowIsLoading(false)
        dismissProgressDialog()
        when (type) {
            LessonOrderPresenter.ENUM.ITEM.value -> {
                (viewBinding?.recyclerview?.getAdapterByType() as LessonOrderItemDetailsAdapter?)?.let {
                    if (data is LessonOrderListItemDetailsEntity) {
                        // Throws if the response has no teacherApplyState.
                        isChated = data.teacherApplyState!!
                        mLessData = data
                        if (data.status != null && data.status == 2) {
                            // status 2: hide the button and load recommended orders before showing details
                            viewBinding?.bottomButton?.visibility = View.GONE
                            // Uses a separate presenter with an anonymous callback, so the list
                            // result does not reach this activity's own onSuccess. Success and
                            // error both render the details; only success attaches
                            // recommendations.
                            LessonOrderPresenter(object : NormalViewInterface<Any> {
                                override fun onSuccess(recommendDatas: Any?, type: String) {
                                    // Unchecked cast. A result of any other type throws a
                                    // ClassCastException here.
                                    val pageData = recommendDatas as PageCommonEntity<LessonOrderListItemEntity>
                                    itemData = data
                                    itemData?.recommendDatas = pageData.records
                                    viewBinding?.bottomButton?.text =
                                        if (itemData?.teacherApplyState == 1) "继续沟通" else "我感兴趣"
                                    it.setData(data)
                                }

                                override fun onError(error: String, type: String) {
                                    itemData = data
                                    viewBinding?.bottomButton?.text =
                                        if (itemData?.teacherApplyState == 1) "继续沟通" else "我感兴趣"
                                    it.setData(data)
                                }
                            }, lifecycle)
                                .getListData(GetOrderlistRequestEntity().apply {
                                    // Requests a page of 2 orders, with "1" for publish-time
                                    // ordering and "0" for creation-time and deadline ordering.
                                    createTimeOrderBy = "0"
                                    pubTimeOrderBy = "1"
                                    deadTimeOrderBy = "0"
                                    pageSize = 2
                                })
                        } else {
                            itemData = data
                            viewBinding?.bottomButton?.text =
                                if (itemData?.teacherApplyState == 1) "继续沟通" else "我感兴趣"
                            it.setData(data)
                        }
                    }
                }
            }
            LessonOrderPresenter.ENUM.GRABBING.value -> {
                // A successful grab when already applied goes straight to chat. Otherwise a
                // one-button dialog that cannot be dismissed by touch or back leads to chat
                // through tipDialogClickListener.
                if (itemData?.teacherApplyState == 1) {
                    startToChatActivity()
                } else {
                    getMyOneButtonTipDialog()?.run {
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                        setDialogClickListener(tipDialogClickListener)
                        showDialog("赶快去跟机构聊一聊吧！")
                    }

                }
            }
        }
    }

    /**
     * A failed grab request opens chat when the teacher has already applied. Otherwise the error
     * is only toasted.
     */
    override fun onError(error: String, type: String) {
        // Clears the refresh and progress states before deciding between opening chat and
        // toasting.
        viewBinding?.recyclerview?.setNowIsLoading(false)
        dismissProgressDialog()
        if (type == LessonOrderPresenter.ENUM.GRABBING.value && itemData?.teacherApplyState == 1) {
            startToChatActivity()
        } else {
            ToastUtil.showToast(this, error)
        }
    }

    private var displayImageDialog: DisplayImageDialog? = null
    /**
     * Creates the image viewer dialog once and reuses it for every later image click.
     */
    private fun getDisplayImageDialog(): DisplayImageDialog {
        return displayImageDialog ?: DisplayImageDialog(this).also {
            displayImageDialog = it
        }
    }


    /**
     * Marks the order as applied locally without reloading, then updates the label and opens chat.
     * Because isChated is not changed here, the card carries the previously loaded state.
     */
    private val tipDialogClickListener = object : DialogClickListener<Any, Any> {
        override fun onDialogClick(type: Any?, data: Any?) {
            okTipDialog?.dismiss()
            itemData?.teacherApplyState = 1
            viewBinding?.bottomButton?.text =
                if (itemData?.teacherApplyState == 1) "继续沟通" else "我感兴趣"
            startToChatActivity(true)
        }

    }

    /**
     * Routes clicks coming from the adapter's view holders by their type string. Unknown types are
     * ignored.
     */
    override fun onItemClickListener(type: String?, data: Any?) {
        when (type) {
            LessonOrderListItemDetailsNormalStudentViewHolder.CLICKTYPE_STU_INFO -> {
                val intent = Intent(this,LessonOrderItemStudentWenhuakePreviewActivity::class.java)
                // Hands the whole rendered entity to the preview screen. This is null if the
                // details have not loaded.
                intent.putExtra(IntentConstants.DATA_KEY, itemData)
                startActivity(intent)
            }
            ImageListViewHorizontalAdapter.ClickType.TYPE_ITEM.value -> {
                itemData?.artWorksPhotosList?.let { list ->
                    if (data is String) {
                        // If the clicked URL is not found in the list, the viewer opens at the
                        // first image instead of index -1.
                        var position = list.indexOf(data)
                        if (position < 0) {
                            position = 0
                        }
                        getDisplayImageDialog().showDialog(
                            list, nowIndex = position
                        )
                    }
                }
            }
            "RECOMMEND_CLICK" -> {
                if (data is LessonOrderListItemEntity) {
                    // Opens the recommended order through the companion launcher, using id 0 when
                    // its id is null.
                    toDetailsActivity(this@LessonOrderItemDetailsActivity, data.id ?: 0)
                }
            }
            "TYPE_ORG_ITEM" -> {
                toOrgInfoActivity()
            }
            "TYPE_REPORT" -> {
                toReportActivity()
            }

        }
    }

    override fun onRefresh() {
        // Reloads silently for pull-to-refresh. The list stops loading in onSuccess or onError.
        orderPresenter?.getItemDetailsData(itemId)
    }

    /**
     * No paging: the details screen has a single page.
     */
    override fun onLoadMore() {

    }

    override fun onDestroy() {
        isMineRefresh = true
        // The refresh post happens before super.onDestroy, so other screens observing the event
        // reload when this one closes.
        LiveEventBus.get("refreshKeDan",Boolean::class.java).post(true)
        super.onDestroy()

    }


    override fun clickTitleBarRight() {
        // Inflates a share card with no parent, fills it from mLessData, renders it to a bitmap
        // and shares it as a mini program.
        val view =
            LayoutInflater.from(this).inflate(R.layout.view_share_layout, null as ViewGroup?, false)
        val mTvReward = view.findViewById<TextView>(R.id.mTvReward)
        val mTvSubTitle = view.findViewById<TextView>(R.id.mTvSubTitle)
        val mTeDetailTitle = view.findViewById<TextView>(R.id.mTeDetailTitle)
        val mTeDetail = view.findViewById<TextView>(R.id.mTeDetail)
        mTvReward?.text = mLessData?.lessonIncomeShowValue
        mTvSubTitle?.text = mLessData?.shareSubTitle
        mTeDetailTitle?.text = "课单详情"
        mTeDetail?.text = mLessData?.shareDetail
        val bitmap = WxShareUtils.createBitmap(view)
        val shareEntity = ShareEntity(
            title = mLessData?.title.replaceNull(),
            path = "${WxShareUtils.MINI_LESS_PATH}${mLessData?.id}",
            bitmap = bitmap,
            description = mLessData?.lessonRemark
        )
        WxShareUtils.shareMiniPro(this, entity = shareEntity)
    }

    companion object {
        @JvmOverloads
        fun toDetailsActivity(context: Context?, id: Int,isFromChat:Boolean = false) {
            context?.run {
                val intent = Intent(this,LessonOrderItemDetailsActivity::class.java)
                intent.putExtra(IntentConstants.CODE_KEY, id)
                intent.putExtra(IntentConstants.BOOLEAN_KEY,isFromChat)
                startActivity(intent)
            }


        }
    }


}
