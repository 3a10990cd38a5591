/*
 * Lets the user add, edit or delete one education record. An optional item from the launching
 * intent picks the mode: with no item the screen adds and hides the delete button, and with an
 * item it edits and fills the form from it. Choices from the level dialog and the year-month
 * dialogs are written into the form views, and the year-month listener checks start against end
 * before a value is shown. Save and delete go through EducationExperiencePresenter, which answers
 * through onSuccess or onError keyed by a Type enum name. Any success sets needRefresh and shows a
 * tip dialog; clicking it finishes the screen, and finish then returns RESPONSE_REFRESH_CODE.
 */
package com.alberia.teacher.personal.activity.experience

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.dialog.ChooseYearRangeDialog
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.setLimitText
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.databinding.ActivityUserEducationExperienceAddBinding
import com.alberia.teacher.personal.dialog.BottomChooseEducationDialog
import com.alberia.teacher.personal.dialog.ChooseYearAndMonthDialog
import com.alberia.teacher.personal.presenter.EducationExperiencePresenter

/**
 * Description: 添加/修改教育经历
 */
class UserEducationExperienceAddActivity : BaseActivity<ActivityUserEducationExperienceAddBinding>(),
  NormalViewInterface<Any>, DialogClickListener<Any, Any> {
  companion object {
    /**
     * A null experienceItem opens the screen in add mode. canEdit goes under BOOLEAN_KEY and
     * defaults to true. The screen is started for result with REQUEST_NORMAL_CODE, so the caller
     * receives whatever result finish sets.
     */
    fun toActivity(activity: Activity, experienceItem: EducationExperienceItemEntity? = null, canEdit: Boolean = true) {
      val intent = Intent(activity, UserEducationExperienceAddActivity::class.java)
      intent.putExtra(IntentConstants.ITEM_INFO_KEY, experienceItem)
      intent.putExtra(IntentConstants.BOOLEAN_KEY, canEdit)
      activity.startActivityForResult(
        intent,
        IntentConstants.REQUEST_NORMAL_CODE
      )
    }
  }

  /**
   * The education dialog is created once and reused, while the year-month dialog field is replaced
   * on every open.
   */
  private var chooseEducationDialog: BottomChooseEducationDialog? = null
  private var chooseYearAndMonthDialog: ChooseYearAndMonthDialog? = null
  private var chooseYearRangeDialog: ChooseYearRangeDialog? = null

  internal var educationExperiencePresenter: EducationExperiencePresenter? = null
  private var experienceItem: EducationExperienceItemEntity? = null
  /**
   * Set by every successful add, update or delete, and read only in finish to choose the result
   * code.
   */
  private var needRefresh = false
  private var canEditInfo = true //是否可编辑数据

  /**
   * Given to each success tip dialog, so any click on the tip closes the screen, and finish then
   * reports the refresh.
   */
  private val myDialogClickListener = object : DialogClickListener<Any, Any> {
    override fun onDialogClick(type: Any?, data: Any?) {
      finish()
    }
  }

  /**
   * Names NormalViewInterface explicitly to pick that supertype's implementation of this overload.
   */
  override fun onError(entity: BaseHttpEntity<Any>?, s: String?) {
    super<NormalViewInterface>.onError(entity, s)
  }

  override fun initViewBinding(): ActivityUserEducationExperienceAddBinding {
    return ActivityUserEducationExperienceAddBinding.inflate(layoutInflater)
  }

  override fun activityOnCreate() {
    super.activityOnCreate()
    experienceItem =
      intent?.getParcelableExtra(IntentConstants.ITEM_INFO_KEY)
    // getBooleanExtra already defaults to true; the elvis covers a null intent.
    canEditInfo = intent?.getBooleanExtra(IntentConstants.BOOLEAN_KEY, true) ?: true
    setViewCanEdit()

    educationExperiencePresenter = EducationExperiencePresenter(
      this,
      lifecycle
    )
    if (experienceItem == null) {
      viewBinding?.titleView?.setTitleText("添加教育经历")
      viewBinding?.delButton?.visibility = View.GONE
    } else {
      viewBinding?.titleView?.setTitleText("修改教育经历")
      viewBinding?.delButton?.visibility = View.VISIBLE
    }
  }

  override fun getData() {
    super.getData()
    if (experienceItem != null) {
      setViewData()
    }
  }

  private fun setViewData() {
    val item = experienceItem ?: return
    val binding = viewBinding ?: return
    // The shown text comes from the entity, while the level and the level type are stored with it
    // as tags; replaceNull is applied to both.
    binding.mEducationLavel.setTextAndTag(
      item.getEducationShowValue(true),
      item.eduLevel.replaceNull(), item.eduLevelType.replaceNull()
    )
    binding.mSchool.setTextSelection(item.universityName)
    // Only levels above 3 (4 to 7 in getEducationShowValue) show the major row and fill it.
    if (item.eduLevel!! > 3) { //大专及以上，有专业
      binding.mMagor.setTextSelection(item.major)
      binding.mFlmMagor.visibility = View.VISIBLE
      binding.mFlmMagorLine.visibility = View.VISIBLE
    } else {
      binding.mFlmMagor.visibility = View.GONE
      binding.mFlmMagorLine.visibility = View.GONE
    }
    // Dates are kept as digits, year first. For example, 201809 is split into "2018" and "09" and
    // shown as "2018-09". A value of four characters or fewer leaves the field unchanged.
    val startYearStr = item.startYear.toString()
    if (startYearStr.length > 4) {
      binding.mStartTime.text =
        "${startYearStr.subSequence(0, 4)}-${startYearStr.subSequence(4, startYearStr.length)}"
    }
    val endYearStr = item.endYear.toString()
    if (endYearStr.length > 4) {
      binding.mEndTime.text =
        "${endYearStr.subSequence(0, 4)}-${endYearStr.subSequence(4, endYearStr.length)}"
    }
    binding.zaixiaojingliView.setTextSelection(item.schoolExperience?.trim())
    // Places the cursor after the trimmed text, or at 0 when there is no text.
    binding.zaixiaojingliView.setSelection(item.schoolExperience?.trim()?.length ?: 0)
  }

  override fun setListener() {
    viewBinding?.apply {
      mEducationLavelLayout.setOnClickListener { //学历
        getChooseEducationDialog().show()
      }
      // Splits the shown "yyyy-MM" text into year and month so the picker can preselect them. When
      // the field is empty, null is passed and nothing is preselected.
      startTimeLayout.setOnClickListener {//入学时间
        val startTimeStr = mStartTime.text?.toString()
        var selectedDateList: ArrayList<String?>? = null
        if (startTimeStr.isNullOrEmpty().not()) {
          selectedDateList = ArrayList()
          selectedDateList.add(startTimeStr?.split("-")?.get(0))
          selectedDateList.add(startTimeStr?.split("-")?.get(1))
        }

        // Start passes true as isLimitEndDate and end passes false. The "start"/"end" tag decides
        // which branch of chooseYearAndMonthDialogListener handles the pick.
        getChooseYearAndMonthDialog(true).show(
          "选择入学时间",
          "start",
          selectedDateList as ArrayList<String>?
        )
      }
      endTimeLayout.setOnClickListener { //毕业时间
        // The end pick is validated against the start time, so a start time must exist before the
        // end dialog opens.
        if (mStartTime.getTextString().isNullOrEmpty()) {
          ToastUtil.showToast(this@UserEducationExperienceAddActivity, "请选择入学时间")
          return@setOnClickListener
        } else {
          val endTimeStr = mEndTime.text?.toString()
          var selectedDateList: ArrayList<String?>? = null
          if (endTimeStr.isNullOrEmpty().not()) {
            selectedDateList = ArrayList()
            selectedDateList.add(endTimeStr?.split("-")?.get(0))
            selectedDateList.add(endTimeStr?.split("-")?.get(1))
          }

          getChooseYearAndMonthDialog(false).show(
            "选择毕业时间",
            "end",
            selectedDateList as ArrayList<String>?
          )
        }
      }
      // Inside apply, this is the view binding, so the presenter receives the form views. The
      // progress dialog opened here is closed in onSuccess or onError.
      saveButton.setOnClickListener {
        showProgressDialog(false)
        if (experienceItem == null) {
          educationExperiencePresenter?.addEducationExperienceItem(this)
        } else {
          educationExperiencePresenter?.updateEducationExperienceItem(this, experienceItem?.id.replaceNull())
        }
      }
      delButton.setOnClickListener {
        // The confirm dialog carries experienceItem as its data. On OK, the id is taken from that
        // data, and deletion runs only if the data is an EducationExperienceItemEntity.
        this@UserEducationExperienceAddActivity.getMyBaseOkCancelDialog()?.let { dialog ->
          dialog.setDialogClickListener(object :
            OkCancelDialogListener {
            override fun clickDialogOkView(type: Any?, data: Any?) {
              this@UserEducationExperienceAddActivity.getBaseOkCancelDialog()?.dismiss()
              if (data is EducationExperienceItemEntity) {
                educationExperiencePresenter?.deleteEducationExperience(data.id.replaceNull())
              }
            }

            override fun clickDialogCancelView(type: Any?) {

            }
          })
          // Only the dialog's own buttons can close it.
          dialog.setCancelable(false)
          dialog.setCanceledOnTouchOutside(false)
          dialog.showDialog("确定要删除该教育经历吗？", null, this@UserEducationExperienceAddActivity.experienceItem)
        }
      }
      // Links mLimit to the school-experience input with a limit of 1000.
      mLimit.setLimitText(zaixiaojingliView, 1000)//在校经历
    }
  }

  override fun dispatchOnClick(v: View) {
    super.dispatchOnClick(v)
    val binding = viewBinding ?: return
  }

  /**
   * This activity is the dialog's listener, so picks arrive in onDialogClick under the
   * "BottomChooseEducationDialog" type.
   */
  private fun getChooseEducationDialog(): BottomChooseEducationDialog {
    chooseEducationDialog = chooseEducationDialog ?: BottomChooseEducationDialog(this, this)
    return chooseEducationDialog!!
  }

  /**
   * The result type is matched against the enum names. Each branch shows a tip dialog that cannot
   * be cancelled, so the screen closes only through its click.
   */
  override fun onSuccess(data: Any?, type: String) {
    dismissProgressDialog()
    if (type == EducationExperiencePresenter.Type.ADD.name) {
      needRefresh = true
      getMyOneButtonTipDialog()?.let { dialog ->
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogClickListener(myDialogClickListener)
        dialog.showDialog("添加教育经历成功")
      }
    }
    if (type == EducationExperiencePresenter.Type.UPDATE.name) {
      needRefresh = true
      getMyOneButtonTipDialog()?.let { dialog ->
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogClickListener(myDialogClickListener)
        dialog.showDialog("教育经历修改成功")
      }
    }
    if (type == EducationExperiencePresenter.Type.DELETE.name) {
      needRefresh = true
      getMyOneButtonTipDialog()?.let { dialog ->
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogClickListener(myDialogClickListener)
        dialog.showDialog("删除教育经历成功！")
      }
    }
  }

  /**
   * Closes the progress dialog and shows the message, leaving the form as it was so the user can
   * retry.
   */
  override fun onError(error: String, type: String) {
    dismissProgressDialog()
    ToastUtil.showToast(this, error)
  }

  override fun onDialogClick(type: Any?, data: Any?) {
    when (type) {
      "BottomChooseEducationDialog" -> { // 选择学历
        // Expects at least two zero-based indices. For example, [4, 0] gives level 5 and type 1,
        // while [1, 1] gives level 2, and its type tag is stored as 0 because the level is below
        // 4.
        if (data !is IntArray || data.size <= 1) {
          return
        }
        val educationLavel = data[0] + 1
        val educationType = data[1] + 1
        val binding = viewBinding ?: return
        binding.mEducationLavel.setTextAndTag(
          getEducationShowValue(educationLavel, educationType),
          educationLavel,
          if (educationLavel >= 4) educationType else 0
        )
      }
    }
  }

  /** 获取教育经历的 显示文本*/
  private fun getEducationShowValue(educationLavel: Int, educationType: Int): String {
    // Also sets the major row's visibility: it is hidden first and shown again only for levels
    // above 3.
    var eduStr = ""
    var eduTypeStr = ""
    viewBinding?.mFlmMagor?.visibility = View.GONE
    viewBinding?.mFlmMagorLine?.visibility = View.GONE
    when (educationLavel) {
      1 -> {
        eduStr = "初中及以下"
      }
      2 -> {
        eduStr = "中专/中技"
      }
      3 -> {
        eduStr = "高中"
      }
      4 -> {
        eduStr = "大专"
      }
      5 -> {
        eduStr = "本科"
      }
      6 -> {
        eduStr = "硕士"
      }
      7 -> {
        eduStr = "博士"
      }
      else -> {
        eduStr = ""
      }
    }
    if (educationLavel > 3) {//大专及以上才有专业
      viewBinding?.mFlmMagor?.visibility = View.VISIBLE
      viewBinding?.mFlmMagorLine?.visibility = View.VISIBLE
      // Type values other than 1 or 2 leave the suffix empty.
      when (educationType) {
        1 -> {
          eduTypeStr = "(统招)"
        }
        2 -> {
          eduTypeStr = "(非统招)"
        }
      }
    }

    return "$eduStr$eduTypeStr"
  }

  /**
   * The result must be set before super.finish for the caller to receive it; without needRefresh
   * the default result stays.
   */
  override fun finish() {
    if (needRefresh) {
      setResult(IntentConstants.RESPONSE_REFRESH_CODE)
    }
    super.finish()
  }

  /**
   * The dialog is built anew on each call, so it always uses the given isLimitEndDate.
   */
  private fun getChooseYearAndMonthDialog(isLimitEndDate: Boolean): ChooseYearAndMonthDialog {
    // Because the field is replaced here, dismiss in the listener always reaches the most recently
    // opened dialog.
    chooseYearAndMonthDialog =
      ChooseYearAndMonthDialog(
        this,
        chooseYearAndMonthDialogListener, isLimitEndDate
      )
    return chooseYearAndMonthDialog!!
  }

  private val chooseYearAndMonthDialogListener = object : DialogClickListener<Any, Any> {
    override fun onDialogClick(type: Any?, data: Any?) {
      when {
        "start" == type && data is String -> {//入学时间
          // Both strings are parsed as "yyyy-MM". For example, a start of 2020-09 with an end of
          // 2019-06 is rejected with a toast, the dialog stays open, and the field keeps its old
          // value.
          val endTimeStr = viewBinding?.mEndTime?.getTextString()
          if (endTimeStr.isNotNullOrEmpty()) {//验证入学时间不能大于毕业时间
            val yearEndMillis = TimeUtils.string2Millis(endTimeStr, "yyyy-MM")
            val inputTimeMillis = TimeUtils.string2Millis(data, "yyyy-MM")
            // Only a later month is rejected, so a start equal to the end month is accepted.
            if (inputTimeMillis > yearEndMillis) {
              ToastUtil.showToast(this@UserEducationExperienceAddActivity, "入学时间不能大于毕业时间")
              return
            }
          }
          viewBinding?.mStartTime?.text = data
          // The chosen start text is also stored as the view's tag.
          viewBinding?.mStartTime?.setTagById(data)
          chooseYearAndMonthDialog?.dismiss()
        }
        "end" == type && data is String -> {//毕业时间
          val yearStartMillis = TimeUtils.string2Millis(viewBinding?.mStartTime?.getTextString(), "yyyy-MM")
          val inputTimeMillis = TimeUtils.string2Millis(data, "yyyy-MM")
          // Only an earlier month is rejected. For example, with a start of 2018-09, an end of
          // 2018-09 is accepted and an end of 2018-08 is refused.
          if (inputTimeMillis < yearStartMillis) {//验证毕业时间不能小于入学时间
            ToastUtil.showToast(this@UserEducationExperienceAddActivity, "毕业时间不能小于入学时间")
            return
          }
          chooseYearAndMonthDialog?.dismiss()
          // Only the text of the end field is set here.
          viewBinding?.mEndTime?.text = data
        }
      }
    }
  }

  private fun setViewCanEdit() {
  }
}
