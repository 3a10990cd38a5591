/*
 * A screen for adding, editing, hiding or deleting one work-experience record; whether an entity
 * arrives in the intent decides between add and edit mode. The form is filled from that entity.
 * The industry drawer, the position drawer and the year-month dialog write their choices into text
 * views and tag those views. The presenter is handed the view binding to build each request.
 * Results return through onSuccess or onError, and after a successful save or delete a one-button
 * dialog ends the screen, with finish reporting a result code when anything changed.
 */
package com.alberia.teacher.personal.activity.experience

import android.app.Activity
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.extensions.setLimitText
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.customview.SelectTradeListDrawerPop
import com.alberia.lib_alberia.customview.SelectTree3ListDrawerWithPrePop
import com.alberia.lib_alberia.customview.Tree2All
import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.dialog.BottomSelectItemDialog
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3
import com.alberia.lib_alberia.entity.UserWorkExperienceItemEntity
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivityTeachExperienceAddBinding
import com.alberia.teacher.personal.dialog.ChooseYearAndMonthDialog
import com.alberia.teacher.personal.presenter.UserExperiencePresenter

/**
 * Acts as the presenter's view: the presenter calls back onSuccess and onError with a type string
 * naming the operation.
 */
class UserWorkExperienceAddActivity :
    BaseActivity<ActivityTeachExperienceAddBinding>(),
    NormalViewInterface<Any> {
    private var userExperiencePresenter: UserExperiencePresenter? = null
    /**
     * Set on any presenter success, including hide toggles, and read by finish to decide whether
     * to return a result code.
     */
    private var dataHasChange = false
    /**
     * Null means add mode; otherwise its id is used for update, hide and delete requests.
     */
    private var userExperienceIteminfo: UserWorkExperienceItemEntity? = null
    /**
     * Created on first use by getChooseYearAndMonthDialog and reused for both start and end picks.
     */
    private var chooseYearAndMonthDialog: ChooseYearAndMonthDialog? = null
    private var bottomSelectItemDialog: BottomSelectItemDialog? = null

    /** 老的行业，选择点选，需要传进去 */
    private var tree2All: Tree2All? = null

    /** 老的职位，选择点选，需要传进去 */
    private var mTreeAllPre: TreeAllPre? = null
    /**
     * Kept so onBackPressed can close the drawer instead of leaving the screen.
     */
    private var mSelectIndustryPop: BasePopupView? = null
    private var mSelectPostPop: BasePopupView? = null

    override fun initViewBinding(): ActivityTeachExperienceAddBinding = ActivityTeachExperienceAddBinding.inflate(layoutInflater)

    /**
     * The toggle is reset and delete is hidden here; getData shows delete again in edit mode.
     */
    override fun activityOnCreate() {
        super.activityOnCreate()
        viewBinding?.mTvOnOrOff?.isSelected = false
        viewBinding?.delButton?.visibility = View.GONE
        // Null when toActivity was called without itemData, which puts the screen in add mode.
        userExperienceIteminfo = intent?.getParcelableExtra<UserWorkExperienceItemEntity>(IntentConstants.ITEM_INFO_KEY)

        userExperiencePresenter =
            UserExperiencePresenter(
                MyTeacherApplication.instance.teacherHttpClient,
                this,
                lifecycle,
            )
    }

    override fun setListener() {
        viewBinding?.let { binding ->
            binding.mIndustryFl.setOnClickListener {
                // A new drawer is built on each tap, with the current tree2All as preselection;
                // the choice goes to popIndustryCallBack.
                mSelectIndustryPop =
                    XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right) // 右边
                        .isViewMode(true)
                        .popupAnimation(PopupAnimation.TranslateFromRight) // 从右边进入
                        .asCustom(
                            SelectTradeListDrawerPop(this, UserinfoDictionaryEnums.NEW_HANGYE.name, {
                                popIndustryCallBack(it)
                            }, tree2All),
                        )
                mSelectIndustryPop?.show()
            }

            binding.mPositionFl.setOnClickListener {
                mSelectPostPop =
                    XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right) // 右边
                        .isViewMode(true)
                        .asCustom(
                            SelectTree3ListDrawerWithPrePop(
                                this,
                                UserinfoDictionaryEnums.NEW_ZHIWEI.name,
                                { popPositionCallBack(it) },
                                false,
                                if (mTreeAllPre != null) arrayListOf(mTreeAllPre!!) else null,
                            ),
                        )
                mSelectPostPop?.show()
            }

            binding.startTimeLayout.setOnClickListener {
                // The text is expected as year-month joined by a dash, e.g. "2019-07" splits into
                // "2019" and "07", which preselect the dialog.
                val startTimeStr = viewBinding?.mStartTime?.text.toString()
                var list: ArrayList<String>? = null
                if (startTimeStr.isNotNullOrEmpty()) {
                    list = ArrayList()
                    list.add(startTimeStr.split("-")[0])
                    list.add(startTimeStr.split("-")[1])
                }
                // The "start" tag routes the result to the start branch of
                // chooseYearAndMonthDialogListener.
                getChooseYearAndMonthDialog()?.show("选择入职时间", "start", list)
            }

            binding.endTimeLayout.setOnClickListener {
                val startTime = binding.mStartTime.getTextString()
                // End time needs a start time first, because the end branch of the dialog listener
                // compares against it.
                if (startTime.isNullOrEmpty()) {
                    ToastUtil.showToast(this@UserWorkExperienceAddActivity, "请选择入职时间")
                    return@setOnClickListener
                }
                val endTimeStr = viewBinding?.mEndTime?.text.toString()
                var list: ArrayList<String>? = null
                if (endTimeStr.isNotNullOrEmpty()) {
                    list = ArrayList()
                    list.add(endTimeStr.split("-")[0])
                    list.add(endTimeStr.split("-")[1])
                }
                getChooseYearAndMonthDialog()?.show("选择结束时间", "end", list)
            }

            binding.mTvOnOrOff.setOnClickListener {
                // The toggle flips locally first; a request is sent only in edit mode, and its
                // UPDATE_HIDE success skips the result dialog.
                viewBinding?.mTvOnOrOff?.isSelected = !(viewBinding?.mTvOnOrOff?.isSelected ?: false)
                userExperienceIteminfo?.let {
                    userExperiencePresenter?.updateUserExperienceItem(
                        it.id,
                        viewBinding,
                        isHide = true,
                    )
                }
            }

            binding.saveButton.setOnClickListener {
                userExperienceIteminfo?.let {
                    // Edit mode updates the existing record by id; add mode creates a new one.
                    userExperiencePresenter?.updateUserExperienceItem(it.id, viewBinding)
                } ?: kotlin.run {
                    userExperiencePresenter?.addUserExperienceItem(viewBinding)
                }
            }

            binding.delButton.setOnClickListener {
                getMyBaseOkCancelDialog()?.apply {
                    setDialogClickListener(okCancelDialogListener)
                    // The entity goes in as dialog data, so clickDialogOkView receives it and
                    // deletes by its id.
                    showDialog(
                        "是否确定删除此条工作经历？", "提示", null,
                        userExperienceIteminfo,
                    )
                    setLeftAndRightViewText("", "删除此条经历")
                }
            }
            // Ties the tip view to the achievement field with a limit of 1600.
            binding.jobAchievementViewTip.setLimitText(binding.jobAchievementView, 1600)
        }
    }

    /**
     * Runs after the listeners are set; sets the title, and in edit mode shows delete and fills
     * the form.
     */
    override fun getData() {
        userExperienceIteminfo?.let {
            viewBinding?.titleView?.setTitleText("修改工作经历")
            viewBinding?.delButton?.let { button -> button.visibility = View.VISIBLE }
            setViewData(it)
        } ?: kotlin.run {
            viewBinding?.titleView?.setTitleText("添加工作经历")
        }
        // The flag defaults to true, so only an explicit false gives read-only mode: save and
        // delete are hidden and the toggle is disabled.
        if (intent?.getBooleanExtra(IntentConstants.BOOLEAN_KEY, true) == false) {
            viewBinding?.saveButton?.visibility = View.GONE
            viewBinding?.delButton?.visibility = View.GONE
            viewBinding?.mTvOnOrOff?.isEnabled = false
        }
    }

    /**
     * Rebuilds the picker trees from the entity's flat fields so the drawers open with the current
     * values preselected.
     */
    private fun setViewData(entity: UserWorkExperienceItemEntity) {
        viewBinding?.let {
            // 组织名称
            it.schoolView.setTextSelection(entity.teachOrganization.orEmpty())
            //  行业
            it.mIndustryTv.text = entity.industryValue
            // dic2 holds the industry itself and dic1 its type; popIndustryCallBack shows dic2's
            // value in the same way.
            tree2All = Tree2All(DicItemEntity(), DicItemEntity()).apply {
                dic2?.key = entity.industryKey.orEmpty()
                dic2?.type = entity.industryType.orEmpty()
                dic2?.value = entity.industryValue.orEmpty()
                dic1?.key = entity.industryTypeKey.orEmpty()
                dic1?.type = entity.industryTypeType.orEmpty()
                dic1?.value = entity.industryTypeValue.orEmpty()
            }
            it.mIndustryTv.setTagById(tree2All)
            //  职位
            it.mPositionTv.text = entity.positionValue
            // Three levels: tree1 is the type's type, tree2 the type, tree3 the position, whose
            // value is the one shown.
            mTreeAllPre = TreeAllPre(Tree1(), Tree2(), Tree3()).apply {
                tree1?.key = entity.positionTypeTypeKey
                tree1?.type = entity.positionTypeTypeType
                tree1?.value = entity.positionTypeTypeValue
                tree2?.key = entity.positionTypeKey
                tree2?.type = entity.positionTypeType
                tree2?.value = entity.positionTypeValue
                tree3?.key = entity.positionKey
                tree3?.type = entity.positionType
                tree3?.value = entity.positionValue
            }
            it.mPositionTv.setTagById(mTreeAllPre)
            // 入职时间
            it.mStartTime.text = entity.teachStartTime
            // 结束时间
            it.mEndTime.text = entity.teachEndTime
            // 工作业绩
            it.jobAchievementView?.setTextSelection(entity.achievement)
            // Only 1 selects the toggle; 0 clears it, and any other value leaves the cleared state
            // from activityOnCreate.
            when (entity.hideForSelfCompany) {
                0 -> {
                    it.mTvOnOrOff.isSelected = false
                }
                1 -> {
                    it.mTvOnOrOff.isSelected = true
                }
            }
        }
    }

    /**
     * 年月选择弹窗，按需创建
     */
    private fun getChooseYearAndMonthDialog(): ChooseYearAndMonthDialog? {
        // Lazy creation, so every show call shares one dialog and one listener.
        chooseYearAndMonthDialog = chooseYearAndMonthDialog ?: ChooseYearAndMonthDialog(this, chooseYearAndMonthDialogListener, true)
        return chooseYearAndMonthDialog
    }

    private val chooseYearAndMonthDialogListener =
        object : DialogClickListener<Any?, Any?> {
            override fun onDialogClick(
                type: Any?,
                data: Any?,
            ) {
                // A start is checked only against an existing end; with no end yet any start is
                // accepted. For example, start "2020-05" against end "2020-03" gives larger
                // millis, so it is rejected and the dialog stays open.
                if (type == "start") {
                    if (data is String) {
                        val endTime = viewBinding?.mEndTime?.getTextString()
                        if (endTime.isNotNullOrEmpty()) {
                            val endTimeStamp = TimeUtils.string2Millis(endTime, "yyyy-MM")
                            val startTimeStamp = TimeUtils.string2Millis(data, "yyyy-MM")
                            if (startTimeStamp > endTimeStamp) {
                                ToastUtil.showToast(this@UserWorkExperienceAddActivity, "开始时间不能大于结束时间")
                                return
                            }
                        }
                        viewBinding?.mStartTime?.text = data
                        // Only the start time is tagged; the end branch sets text alone.
                        viewBinding?.mStartTime?.setTagById(data)
                        chooseYearAndMonthDialog?.dismiss()
                        return
                    }
                } else if (type == "end") {
                    // A start time is present here because the end-time tap handler refuses to
                    // open the dialog without one.
                    if (data is String) {
                        val startTime = viewBinding?.mStartTime?.getTextString()
                        val startTimeStamp = TimeUtils.string2Millis(startTime, "yyyy-MM")
                        val endTimeStamp = TimeUtils.string2Millis(data, "yyyy-MM")
                        // Equal months pass, so a job can start and end in the same month.
                        if (endTimeStamp < startTimeStamp) {
                            ToastUtil.showToast(this@UserWorkExperienceAddActivity, "结束时间不能小于开始时间")
                            return
                        }
                        chooseYearAndMonthDialog?.dismiss()
                        viewBinding?.mEndTime?.text = data
                    }
                    return
                }
            }
        }

    private val okCancelDialogListener =
        object : OkCancelDialogListener {
            override fun clickDialogCancelView(type: Any?) {
            }

            override fun clickDialogOkView(
                type: Any?,
                data: Any?,
            ) {
                // The confirm dialog closes before the delete request, whose result arrives in
                // onSuccess with the DELETE type.
                getBaseOkCancelDialog()?.dismiss()
                if (data is UserWorkExperienceItemEntity) {
                    userExperiencePresenter?.deleteUserWorkExperienceItem(data.id)
                }
            }
        }

    private var isGetTrainingTypeData = true

    override fun onSuccess(
        data: Any?,
        type: String,
    ) {
        dismissProgressDialog()
        dataHasChange = true
        // A hide toggle counts as a change but shows no dialog and keeps the screen open.
        if (type == UserExperiencePresenter.Type.UPDATE_HIDE.name) {
            return
        }
        // The dialog cannot be cancelled, so its button, which calls finish, is the only way out.
        getMyOneButtonTipDialog()?.apply {
            setDialogClickListener(this@UserWorkExperienceAddActivity.dialogClickListener)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // The message follows the mode: add mode always says added; in edit mode the DELETE
            // type says deleted, and any other type says modified.
            showDialog(
                if (userExperienceIteminfo == null) {
                    "工作经历添加成功"
                } else {
                    if (type == UserExperiencePresenter.Type.DELETE.type) {
                        "工作经历删除成功"
                    } else {
                        "工作经历修改成功"
                    }
                },
            )
        }
    }

    override fun onError(
        error: String,
        type: String,
    ) {
        // Failures only show the error; dataHasChange stays as it was and the screen stays open.
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    private val dialogClickListener =
        object : DialogClickListener<Any?, Any?> {
            override fun onDialogClick(
                type: Any?,
                data: Any?,
            ) {
                // Closes the dialog and ends the screen, so finish reports the change.
                getBaseOkCancelDialog()?.dismiss()
                finish()
            }
        }

    override fun finish() {
        // RESPONSE_NORMAL_CODE is set only after at least one successful request; otherwise the
        // default result stands.
        if (dataHasChange) {
            setResult(IntentConstants.RESPONSE_NORMAL_CODE)
        }
        super.finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Entry point: itemData picks edit or add mode, and canEdit false opens it read-only; the
         * caller gets the result under REQUEST_NORMAL_CODE.
         */
        fun toActivity(
            activity: Activity,
            itemData: UserWorkExperienceItemEntity? = null,
            canEdit: Boolean = true,
        ) {
            val intent = Intent(activity, UserWorkExperienceAddActivity::class.java)
            intent.putExtra(IntentConstants.ITEM_INFO_KEY, itemData)
            intent.putExtra(IntentConstants.BOOLEAN_KEY, canEdit)
            activity.startActivityForResult(intent, IntentConstants.REQUEST_NORMAL_CODE)
        }
    }

    override fun onBackPressed() {
        // Back first closes an open industry or position drawer and leaves the screen only when
        // neither is showing.
        if (mSelectIndustryPop?.isShow == true) {
            mSelectIndustryPop?.dismiss()
            return
        }
        if (mSelectPostPop?.isShow == true) {
            mSelectPostPop?.dismiss()
            return
        }
        super.onBackPressed()
    }

    /**
     * 老的行业
     */
    private fun popIndustryCallBack(dicItemEntityAllList: List<Tree2All>) {
        // Expects at least one element and keeps only the first, which becomes the preselection
        // for the next industry drawer.
        tree2All = dicItemEntityAllList[0]
        viewBinding?.mIndustryTv?.text = tree2All?.dic2?.value
        viewBinding?.mIndustryTv?.setTagById(tree2All)
    }

    /**
     * 老的职位
     */
    private fun popPositionCallBack(dicItemEntityAllList: MutableList<TreeAllPre>) {
        // Keeps the first chosen position; tree3's value is shown, and the whole tree is tagged
        // and reused as the next preselection.
        mTreeAllPre = dicItemEntityAllList[0]
        viewBinding?.mPositionTv?.text = mTreeAllPre?.tree3?.value
        viewBinding?.mPositionTv?.setTagById(mTreeAllPre)
    }
}
