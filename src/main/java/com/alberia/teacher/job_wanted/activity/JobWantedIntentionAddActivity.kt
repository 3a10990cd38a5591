/*
 * Shows a form for adding, viewing or editing one job-wanted intention: a position with its
 * preference tags, keywords and a salary range. The launch extras pick the mode. A serialized
 * JobIntention turns on detail/edit mode, and a Boolean extra can make the page read-only.
 * Choosing a position stores a TreeAllPre in mJobPosition and as a tag on jobNameView, then asks
 * GetJobKeywordAndJobPreferencePresenter for keywords, whose result fills mKeyList and unlocks the
 * keyword chooser. Keywords and salary live as view tags, and the whole binding is handed to
 * JobWantedIntentionPresenter on save. Presenter results come back through onSuccess/onError, and
 * a success dialog click sets RESPONSE_REFRESH_CODE and finishes.
 */
package com.alberia.teacher.job_wanted.activity

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.constant.IntentConstants.BOOLEAN_KEY
import com.alberia.common.constant.IntentConstants.DATA_KEY
import com.alberia.common.constant.IntentConstants.ITEM_INFO_KEY
import com.alberia.common.constant.IntentConstants.REQUEST_NORMAL_CODE
import com.alberia.common.dialog.ChooseValueRangeByScrollColumnDialog
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.activity.ChooseJobKeywordActivity
import com.alberia.lib_alberia.customview.SelectTree3ListDrawerWithPrePop
import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.entity.JobIntention
import com.alberia.lib_alberia.entity.JobPositionKeyWordChildItem
import com.alberia.lib_alberia.entity.JobPositionKeyWordParentItem
import com.alberia.lib_alberia.entity.common.NormalIdAndValueEntity
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.GetJobKeywordAndJobPreferencePresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.SalaryRangeUtil
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivityJobWantedIntentionAddBinding
import com.alberia.teacher.job_wanted.presenter.JobWantedIntentionPresenter

import org.json.JSONException
import org.json.JSONObject

class JobWantedIntentionAddActivity : BaseActivity<ActivityJobWantedIntentionAddBinding>(), OkCancelDialogListener,
    NormalViewInterface<Any>, DialogClickListener<Any, Any>,
    ChooseValueRangeByScrollColumnDialog.OnRangeStartNumberChangeListener {

    /**
     * Parsed from the DATA_KEY extra; its fields fill the form in setViewData, and its id is the
     * target of update and delete.
     */
    private var jobIntentionItemInfo: JobIntention? = null
    /**
     * True only when DATA_KEY held a parseable intention; it chooses update over add on save,
     * shows the delete button and triggers the keyword load in getData.
     */
    private var isShowDataPage: Boolean = false
    private var jobWantedPresenter: JobWantedIntentionPresenter? = null
    private var jobKeywordPresenter: GetJobKeywordAndJobPreferencePresenter? = null

    /**
     * Keyword groups for the current position, set from the KEYWORD result in onSuccess; while
     * null or empty the keyword chooser refuses to open.
     */
    private var mKeyList: ArrayList<JobPositionKeyWordParentItem>? = null
    /**
     * Current position: tree2 key and type are the keyword query arguments, tree3 value is the
     * displayed name and tree4 holds the preference tags.
     */
    private var mJobPosition: TreeAllPre? = null

    // 职位选择弹窗
    var mSelectPostPop: BasePopupView? = null

    /**
     * Read from BOOLEAN_KEY with default true; false hides save, disables the fields, ignores edit
     * clicks and lets return finish without confirmation.
     */
    private var canEditInfo = true

    /**
     * List of intentions passed under ITEM_INFO_KEY; stays null when the extra is absent, empty or
     * fails to parse.
     */
    var mJobIntentionList: List<JobIntention>? = null

    // salary range
    private val salaryRangeUtil = SalaryRangeUtil()

    override fun initViewBinding(): ActivityJobWantedIntentionAddBinding =
        ActivityJobWantedIntentionAddBinding.inflate(layoutInflater)
            .apply {
                // Preference tags start hidden and are shown only once a position with preferences
                // is set.
                mFlagLayout.isGone = true
            }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // Filled before any salary dialog or onDialogClick reads its two lists.
        salaryRangeUtil.init()
        intent?.apply {
            if (hasExtra(DATA_KEY)) {
                val itemData = getStringExtra(DATA_KEY)
                if (itemData.isNotNullOrEmpty()) {
                    try {
                        // Any parse exception is swallowed, so a malformed string leaves the item
                        // null and the page in add mode.
                        val jobIntentionInfo = Gson().fromJson(itemData, JobIntention::class.java)
                        this@JobWantedIntentionAddActivity.jobIntentionItemInfo = jobIntentionInfo
                        this@JobWantedIntentionAddActivity.isShowDataPage = true
                    } catch (e: Exception) {
                    }
                }
            }
            if (hasExtra(ITEM_INFO_KEY)) {
                val intentionList = getStringExtra(ITEM_INFO_KEY)
                if (intentionList.isNotNullOrEmpty()) {
                    try {
                        // TypeToken keeps the generic element type so Gson builds JobIntention
                        // objects rather than maps.
                        this@JobWantedIntentionAddActivity.mJobIntentionList = Gson().fromJson<List<JobIntention>>(intentionList,
                                object : TypeToken<List<JobIntention>>() {}.type)
                    } catch (e: Exception) {
                    }
                }
            }
            if (hasExtra(BOOLEAN_KEY)) {
                canEditInfo = this.getBooleanExtra(BOOLEAN_KEY, true)
            }
            // Runs after both flags are read, so the tip text and buttons reflect the final mode.
            setViewIsCanEdit()
        }
        jobWantedPresenter = JobWantedIntentionPresenter(this, lifecycle)
        jobKeywordPresenter = GetJobKeywordAndJobPreferencePresenter(this, lifecycle)

        viewBinding?.mFlagLayout?.isGone = true
    }

    private fun setViewIsCanEdit() {
        viewBinding?.apply {
            // With canEditInfo true and no item, the add tip is shown; an existing item or a
            // read-only page gets the details tip.
            tipview1.setText(
                if (canEditInfo && !isShowDataPage) R.string.job_wanted_intention_add_tip_value
                else R.string.job_wanted_intention_details_tip_value
            )
            saveButton.isVisible = canEditInfo
            // Delete only makes sense for an existing item that may be edited.
            deleteButton.isVisible = isShowDataPage && canEditInfo
            jobNameView.isEnabled = canEditInfo
            jobKeywordView.isEnabled = canEditInfo
            mFlagLayout.isEnabled = canEditInfo
            salaryRangeView.isEnabled = canEditInfo
        }
    }

    override fun getData() {
        super.getData()
        if (isShowDataPage) {
            // Must run before the keyword request, because it is what assigns mJobPosition from
            // the item's jobIntentionPreferences2.
            setViewData()
            //获取关键字
            jobKeywordPresenter?.getJobKeywordList(
                mJobPosition?.tree2?.key!!,
                mJobPosition?.tree2?.type!!
            )
            // Replaces the tip set in setViewIsCanEdit with a bold title over a smaller grey
            // subtitle rendered from HTML.
            viewBinding?.tipview1?.text = Html.fromHtml(
                "<b>编辑求职意向</b>" +
                        "<br><font color=\"#888888\"><small><small>" +
                        "平台会根据您的意向职位为您推荐更精准的职位" +
                        "</small></small></font>"
            )
        }
    }

    private fun setViewData() {
        jobIntentionItemInfo?.apply {
            viewBinding?.apply {
                jobNameView.text = positionValue
                jobNameView.setTagById(jobIntentionPreferences2)
                mJobPosition = jobIntentionPreferences2
                // 设置工作偏好控件
                val layoutLP = jobNameView.layoutParams
                // Without preferences the tag row is hidden and the name row is fixed at 56dp;
                // otherwise the row wraps content so the tags fit. popPositionCallBack applies the
                // same rule.
                if (jobIntentionPreferences.isNullOrEmpty()) {
                    mFlagLayout.isGone = true
                    layoutLP.height = ConvertUtils.dp2px(56f)
                } else {
                    mFlagLayout.isVisible = true
                    layoutLP.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    mFlagLayout.setTagsValue(jobIntentionPreferences)
                }
                // save keyword!
                jobKeywordView.text = getJobIntentionKeywords()
                jobKeywordView.setTagById(positionKeywordList)
                salaryRangeView.text = salaryShowValue
                // The tag holds [start, end] as longs; a missing bound becomes 0.
                viewBinding?.salaryRangeView?.setTextAndTag(salaryShowValue,
                    longArrayOf(
                        salaryRangeStart?.toLong() ?: 0L,
                        salaryRangeEnd?.toLong() ?: 0L
                    ))

            }
        }
    }

    override fun setListener() {
        viewBinding?.let {
            it.returnView.setOnClickListener(this)
            it.jobNameView.setOnClickListener(this)
            it.jobKeywordView.setOnClickListener(this)
            it.salaryRangeView.setOnClickListener(this)
            it.saveButton.setOnClickListener(this)
            it.deleteButton.setOnClickListener(this)
        }
    }

    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)
        viewBinding?.apply {
            // Return is handled whatever canEditInfo is; every other click is acted on only when
            // editing is allowed.
            if (v == returnView) {
                returnMethod()
            }
            if (canEditInfo) {
                when (v) {
                    jobNameView -> {
                        toChooseJobActivity()
                    }
                    jobKeywordView -> {
                        toChooseJobKeywordActivity()
                    }
                    salaryRangeView -> {
                        showChooseSalaryRangeDialog()
                    }
                    saveButton -> {
                        saveJobWantedIntention()
                    }
                    deleteButton -> {
                        deleteIntentionItem()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Created on first use and reused for later openings.
     */
    private var chooseValueRangeDialog: ChooseValueRangeByScrollColumnDialog? = null
    private fun showChooseSalaryRangeDialog() {
        // Nothing opens while the salary list is empty. The bounds come from salaryIntRangeList,
        // so both lists are expected to have equal length. With labels [a,b,c,d], the left column
        // gets [a,b,c] and the right [b,c,d], so an end always lies after a start. The
        // "salary_range" tag brings the choice back in onDialogClick.
        if (salaryRangeUtil.salaryRangeList.isNotEmpty()) {
            getChooseValueRangeDialog().show(
                "选择薪资要求",
                salaryRangeUtil.salaryRangeList.subList(0, salaryRangeUtil.salaryIntRangeList.lastIndex),
                salaryRangeUtil.salaryRangeList.subList(1, salaryRangeUtil.salaryIntRangeList.size),
                "salary_range"
            )
        }
    }

    private fun getChooseValueRangeDialog(): ChooseValueRangeByScrollColumnDialog {
        var dialog = chooseValueRangeDialog
        if (dialog == null) {
            dialog = ChooseValueRangeByScrollColumnDialog(this, this, this)
        }
        chooseValueRangeDialog = dialog
        return dialog

    }

    private fun deleteIntentionItem() {
        // Shown only if the base dialog exists; the "delete" type routes OK to deletion in
        // clickDialogOkView.
        this.myBaseOkCancelDialog?.apply {
            this.setDialogClickListener(this@JobWantedIntentionAddActivity)
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
            showDialog(R.string.job_wanted_intention_delete_tip_value, type = "delete")
        }
    }

    private fun saveJobWantedIntention() {
        // The progress dialog is dismissed in onSuccess or onError.
        showProgressDialog(message = "提交中...")
        if (isShowDataPage) {
            jobIntentionItemInfo?.let {
                val id = it.id
                // An existing item is updated by its id; otherwise a new one is added.
                jobWantedPresenter?.updateJobWantedIntentionItem(viewBinding, id)
            }
        } else {
            // save new job wanted intention
            jobWantedPresenter?.addJobWantedIntentionItem(viewBinding)
        }
    }

    private fun toChooseJobKeywordActivity() {
        // Without loaded keyword groups there is nothing to choose from, so the user is told and
        // nothing opens.
        if (mKeyList == null || mKeyList!!.isEmpty()) {
            showToast("当前职位暂无关键字")
            return
        }
        var kwChildItemList: ArrayList<JobPositionKeyWordChildItem>? = null
        // Turns the id/value pairs tagged on jobKeywordView into child items used as the
        // preselection; stays null when nothing is tagged.
        val kwList = viewBinding?.jobKeywordView?.getTagById2() as ArrayList<NormalIdAndValueEntity>?
        kwList?.forEach {
            if (kwChildItemList.isNullOrEmpty()) {
                kwChildItemList = ArrayList<JobPositionKeyWordChildItem>()
            }
            val kwChildItem = JobPositionKeyWordChildItem()
            kwChildItem.id = it.id
            kwChildItem.keyword = it.value
            kwChildItemList?.add(kwChildItem)
        }
        mKeyList?.apply {
            // Needs a position tag on jobNameView; when it is missing the elvis branch asks the
            // user to choose a position first.
            viewBinding?.jobNameView?.getTagById2<TreeAllPre>()?.apply {
                ChooseJobKeywordActivity.toChooseJobKeywordActivity(this@JobWantedIntentionAddActivity,
                    this.tree2?.key!!,
                    this.tree2?.type!!,
                    kwChildItemList
                )
            } ?: ToastUtil.showToast(this@JobWantedIntentionAddActivity, "请先选择您的职位")
        }

    }

    private fun toChooseJobActivity() {
        viewBinding?.let {
            // Opens a right-side drawer over the NEW_ZHIWEI dictionary with the current position
            // checked; the selection returns through popPositionCallBack.
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)
                .isViewMode(true)
                .popupAnimation(PopupAnimation.TranslateFromRight)
                .asCustom(
                    SelectTree3ListDrawerWithPrePop(
                        this@JobWantedIntentionAddActivity,
                        UserinfoDictionaryEnums.NEW_ZHIWEI.name,
                        ::popPositionCallBack,
                        isHasPre = true,
                        currCheckedList = if (mJobPosition != null) {
                            arrayListOf(mJobPosition!!)
                        } else {
                            null
                        }
                    )
                ).apply {
                    // Kept so onBackPressed can close the drawer instead of leaving the page.
                    mSelectPostPop = this
                    mSelectPostPop?.show()
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The keyword result arrives as parcelable child items, which are converted to id/value
        // entries for the tag and joined into display text; a null list clears both.
        if (requestCode == IntentConstants.REQUEST_NORMAL_CODE) {
            if (resultCode == IntentConstants.RESULT_CHOOSE_JOB_KEYWORD_CODE) {
                val kwList =
                    data?.getParcelableArrayListExtra<JobPositionKeyWordChildItem>(
                        DATA_KEY
                    )
                val keywordList = ArrayList<NormalIdAndValueEntity>()
                kwList?.forEach {
                    it?.let { entity ->
                        keywordList.add(NormalIdAndValueEntity(entity.id, entity.keyword))
                    }
                }
                val jobKeywordText = if (kwList == null) "" else JobIntention.getJobIntentionKeywords(kwList)
                viewBinding?.jobKeywordView?.setTextAndTag(jobKeywordText,
                    keywordList
                )
            } else if (resultCode == IntentConstants.RESULT_CHOOSE_JOB_POSITION_CODE) {
                data?.apply {

                    setJobPositionViewData(data)
                }
            }
        }
    }

    private fun setJobPositionViewData(data: Intent) {
    }

    @Throws(JSONException::class)
    private fun setJobPreferenceViewData(data: ArrayList<JSONObject>) {
        // set job preference list + map
        val jobPreferenceList = ArrayList<String>()
        // Objects without a "value" key are skipped, and the tag layout changes only when at least
        // one value was found.
        data.forEach {
            if (it.has("value")) {
                jobPreferenceList.add(it.getString("value"))
            }
        }
        viewBinding?.mFlagLayout?.let {
            if (jobPreferenceList.isNotEmpty()) {
                it.isVisible = true
                it.setTagsValue(jobPreferenceList)
                it.setTagById(data)
            }
        }
    }

    private fun returnMethod() {
        // A read-only page has nothing to lose, so it closes at once; otherwise a confirmation
        // with no type is shown, and its OK finishes.
        if (!canEditInfo) {
            finish()
            return
        }
        this@JobWantedIntentionAddActivity.myBaseOkCancelDialog?.apply {
            this.setDialogClickListener(this@JobWantedIntentionAddActivity)
            showDialog("是否确认退出?\n现在退出的话内容将不会保存")
        }
    }

    override fun clickDialogOkView(type: Any?, data: Any?) {
        baseOkCancelDialog?.dismiss()
        // The "delete" type sends the delete request; any other type is the exit confirmation and
        // finishes.
        if (type == "delete") {
            this.jobIntentionItemInfo?.let {
                val itemID = it.id
                jobWantedPresenter?.deleteJobIntentionItemByID(itemID)
            }
        } else {
            finish()
        }
    }

    override fun clickDialogCancelView(type: Any?) {
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // Add, delete and update success each show a non-cancelable one-button dialog, and its
        // click reaches the else branch of onDialogClick.
        if (type == JobWantedIntentionPresenter.Type.ADD_JOB_INTENTION_ITEM.type) {
            // show dialog!
            this.getMyOneButtonTipDialog()?.apply {
                this.setCanceledOnTouchOutside(false)
                this.setCancelable(false)
                this.setDialogClickListener(this@JobWantedIntentionAddActivity)
                this.showDialog("求职意向添加成功！")
            }
        } else if (type == JobWantedIntentionPresenter.Type.DELETE_JOB_INTENTION_ITEM.type) {
            // show dialog!
            this.getMyOneButtonTipDialog()?.apply {
                this.setCanceledOnTouchOutside(false)
                this.setCancelable(false)
                this.setDialogClickListener(this@JobWantedIntentionAddActivity)
                this.showDialog("求职意向删除成功！")
            }
        } else if (type == JobWantedIntentionPresenter.Type.UPDATE_JOB_INTENTION_ITEM.type) {
            this.getMyOneButtonTipDialog()?.apply {
                this.setCanceledOnTouchOutside(false)
                this.setCancelable(false)
                this.setDialogClickListener(this@JobWantedIntentionAddActivity)
                this.showDialog("求职意向修改成功！")
            }
        } else if (type == GetJobKeywordAndJobPreferencePresenter.Type.KEYWORD.type) {
            // Non-list data is ignored, so the previous mKeyList stays.
            if (data is ArrayList<*>) {
                mKeyList = data as ArrayList<JobPositionKeyWordParentItem>
            }
        }
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    override fun onError(entity: BaseHttpEntity<Any>, errorMsg: String) {
        super.onError(entity, errorMsg)
    }

    override fun onDialogClick(
        type: Any?,
        data: Any?,
    ) {
        // data holds the chosen [start, end] labels; their indices in salaryRangeList select
        // numbers from salaryIntRangeList. With labels at positions 2 and 4 chosen, the text is
        // label2-label4 and the tag is [int[2], int[4]].
        if (type == "salary_range") {
            // save salary range
            when (data) {
                is Array<*> -> {
                    if (data.size > 1) {
                        val salaryShowText = "${data.get(0)}-${data.get(1)}"
                        val startIndex = salaryRangeUtil.salaryRangeList.indexOf(data[0])
                        val endIndex = salaryRangeUtil.salaryRangeList.indexOf(data[1])
                        viewBinding?.salaryRangeView?.setTextAndTag(
                            salaryShowText,
                            longArrayOf(
                                salaryRangeUtil.salaryIntRangeList.get(startIndex).toLong(),
                                salaryRangeUtil.salaryIntRangeList.get(endIndex).toLong()
                            )
                        )
                    }
                }
            }
        } else {
            // Any other type comes from a success tip dialog: the caller is told to refresh and
            // the page closes.
            okTipDialog?.dismiss()
            setResult(IntentConstants.RESPONSE_REFRESH_CODE)
            finish()
        }
    }

    override fun onBackPressed() {
        // An open position drawer takes the back press first.
        if (mSelectPostPop != null && mSelectPostPop!!.isShow) {
            mSelectPostPop?.dismiss()
            return
        }
        super.onBackPressed()
    }

    // 职位选择回调
    fun popPositionCallBack(dicItemEntityAllList: List<TreeAllPre>) {
        // An empty selection is ignored, and only the first entry is used.
        if (dicItemEntityAllList.isEmpty())
            return
        mJobPosition = dicItemEntityAllList[0]

        val layoutLP = viewBinding?.jobNameView?.layoutParams
        if (mJobPosition?.tree4.isNullOrEmpty()) {
            viewBinding?.mFlagLayout?.isGone = true
            layoutLP?.height = ConvertUtils.dp2px(56f)
        } else {
            viewBinding?.mFlagLayout?.isVisible = true
            layoutLP?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // Each tree4 preference string becomes one tag.
            val jobPreferenceList = ArrayList<String>()
            mJobPosition?.tree4?.forEach {
                jobPreferenceList.add(it.preference)
            }
            viewBinding?.mFlagLayout?.setTagsValue(jobPreferenceList)

        }

        // 职位名称
        viewBinding?.jobNameView?.text = mJobPosition?.tree3?.value

        // This tag is what toChooseJobKeywordActivity reads as the current position.
        viewBinding?.jobNameView?.setTagById(mJobPosition)

        // 清除关键字
        viewBinding?.jobKeywordView?.text = ""
        // Keywords belong to the previous position, so they are cleared. mKeyList keeps the old
        // groups until the new KEYWORD result arrives.
        viewBinding?.jobKeywordView?.setTagById(null)
        jobKeywordPresenter?.getJobKeywordList(
            mJobPosition?.tree2?.key!!,
            mJobPosition?.tree2?.type!!,
        )
    }

    override fun onValueChange(
        rightPicker: NumberPicker,
        startIndex: Int,
        rightDisplayList: ArrayList<String>,
    ) {
        // Rebuilds the right column from the entries after the chosen start. With startIndex 2 in
        // a 6-entry list, it shows entries 3 to 5 with maxValue 2.
        rightDisplayList.clear()

        val toList = salaryRangeUtil.salaryRangeList.subList(startIndex + 1, salaryRangeUtil.salaryRangeList.size)

        rightDisplayList.addAll(toList)

        // displayedValues is cleared before maxValue changes, because NumberPicker rejects a range
        // larger than the displayed array still set.
        rightPicker.displayedValues = null
        rightPicker.maxValue = rightDisplayList.lastIndex
        rightPicker.displayedValues = rightDisplayList.toTypedArray()

        // Resets to the first value after the start, so the end always stays above the start.
        rightPicker.value = 0
    }

    companion object {
        /**
         * The item is serialized only when given (edit mode) and the list only when non-empty,
         * while canEdit is always sent. The result code REQUEST_NORMAL_CODE lets the caller
         * receive RESPONSE_REFRESH_CODE.
         */
        fun toActivity(
            activity: Activity?,
            mJobIntentionList: List<JobIntention>?,
            itemEntity: JobIntention? = null,
            canEdit: Boolean = true,
        ) {
            activity?.apply {
                Intent(this, JobWantedIntentionAddActivity::class.java).also { intent ->
                    itemEntity?.let {
                        intent.putExtra(DATA_KEY, Gson().toJson(it))
                    }

                    if (!mJobIntentionList.isNullOrEmpty()){
                        intent.putExtra(ITEM_INFO_KEY, Gson().toJson(mJobIntentionList))
                    }
                    intent.putExtra(BOOLEAN_KEY, canEdit)
                    startActivityForResult(intent, REQUEST_NORMAL_CODE)
                }
            }
        }
    }
}
