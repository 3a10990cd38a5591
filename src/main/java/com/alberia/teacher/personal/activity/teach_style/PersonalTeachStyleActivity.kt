/*
 * Runs a screen where a teacher adds or edits their teaching style. activityOnCreate creates the
 * two presenters. getData then requests one dictionary list for each PersonalTeachStyleEnums
 * constant. Whether that request succeeds or fails, the saved teaching style is fetched next. The
 * DETAILS response fills the views and decides whether the OK button updates or adds. The two
 * multi-select dialogs build their options from dictionaryMap and keep the chosen items as tag
 * lists on the row views. A successful add or update shows a tip dialog; its button posts true on
 * "ReFreshMine" and closes the screen.
 */
package com.alberia.teacher.personal.activity.teach_style

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setLimitText
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.dialog.BottomChooseDictionaryItemDialog
import com.alberia.lib_alberia.dialog.BottomGridviewChooseItemDialog
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivityPersonalTeachStyleBinding
import com.alberia.teacher.enums.PersonalTeachStyleEnums
import com.alberia.teacher.personal.entity.GoodTeachingStudent
import com.alberia.teacher.personal.entity.PersonalTeachStyleRequestEntity
import com.alberia.teacher.personal.entity.TeachingStylePackage
import com.alberia.teacher.personal.presenter.PersonalTeachStylePresenter

class PersonalTeachStyleActivity : BaseActivity<ActivityPersonalTeachStyleBinding>(),
    NormalViewInterface<Any>, OkCancelDialogListener {

    /**
     * A new instance is created each time the online/offline picker opens; the field lets the
     * click listener dismiss it.
     */
    private var bottomDicItemDialog: BottomChooseDictionaryItemDialog? = null
    private var dictionaryPresenter: GetDictionaryPresenter? = null
    /**
     * Keyed by dictionary type name, which is an enum constant name. It is filled only by a
     * successful dictionary response.
     */
    private var dictionaryMap = HashMap<String, ArrayList<DicItemEntity>>()
    private var teachStylePresenter: PersonalTeachStylePresenter? = null
    /**
     * Stays null until DETAILS returns an entity. When non-null, OK updates instead of adding, and
     * the audition toggle saves right away.
     */
    private var teachStyleInfo: PersonalTeachStyleRequestEntity? = null

    private var bottomGridViewChooseItemDialog: BottomGridviewChooseItemDialog? = null

    //获取字典数据
    private val dictionaryPresenterCallback = object :
        NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>> {
        override fun onError(
            entity: BaseHttpEntity<HashMap<String, ArrayList<DicItemEntity>>>,
            type: String,
        ) {
            super.onError(entity, type)
        }

        override fun onSuccess(data: HashMap<String, ArrayList<DicItemEntity>>?, type: String) {
            // Clearing first means the map holds only the latest response. Null data leaves the
            // old contents in place.
            data?.let { dictionaryMap.clear(); dictionaryMap.putAll(it) }
            // The details are fetched only after the dictionary call has finished, on both success
            // and failure.
            teachStylePresenter?.getTeachStyle()
        }

        override fun onError(error: String, type: String) {
            teachStylePresenter?.getTeachStyle()
        }
    }

    //bottomGridViewChooseItemDialog回调
    private val bottomGridViewChooseItemDialogListener =
        DialogClickListener<String, ArrayList<DicItemEntity>> { type, data ->
            bottomGridViewChooseItemDialog?.dismiss()
            // Collects the display values. For example, picked values A and B build "A,B,", and
            // removeSuffix turns that into "A,B".
            val sb = StringBuilder()
            data?.run {
                val stys = ArrayList<TeachingStylePackage>()
                val stus = ArrayList<GoodTeachingStudent>()
                // map is used only for its side effects. Each picked item goes into the list that
                // matches the dialog type string.
                map {
                    sb.append(it.value).append(",")
                    if (type == PersonalTeachStyleEnums.TEACHER_STYLE.name) {
                        stys.add(TeachingStylePackage(it.key, it.type, it.value))
                    } else if (type == PersonalTeachStyleEnums.STUDENT_DEGREE.name) {
                        stus.add(GoodTeachingStudent(it.key, it.type, it.value))
                    }
                }
                val sv = sb.removeSuffix(",").toString()
                if (type == PersonalTeachStyleEnums.TEACHER_STYLE.name) {
                    viewBinding?.jiangshifenggeView?.setRightTextAndTag(sv, stys)
                }
                if (type == PersonalTeachStyleEnums.STUDENT_DEGREE.name) {
                    viewBinding?.shanjiaoxueshengView?.setRightTextAndTag(sv, stus)
                }
            }
        }

    /**
     * Reads the DicItemEntity stored on the clicked view. Items with a null or empty key leave the
     * teaching-mode text and tag as they were.
     */
    private val bottomChooseDicItemListener = View.OnClickListener {
        bottomDicItemDialog?.dismiss()
        val entity = it?.getTagById()
        if (entity is DicItemEntity && !entity.key.isNullOrEmpty()) {
            viewBinding?.mTeacherType?.text = entity.value
            viewBinding?.mTeacherType?.setTagById(entity)
        }
    }

    override fun initViewBinding() = ActivityPersonalTeachStyleBinding.inflate(layoutInflater)

    override fun activityOnCreate() {
        super.activityOnCreate()
        // Both presenters get the activity lifecycle. Dictionary results go to
        // dictionaryPresenterCallback, and teaching-style results go to this activity.
        dictionaryPresenter = GetDictionaryPresenter(viewInterface = dictionaryPresenterCallback, lifecycle = lifecycle)
        teachStylePresenter = PersonalTeachStylePresenter(this, lifecycle, activity = this)
        // The audition toggle starts selected. Only an isAcceptAudition of 0 from the details
        // clears it.
        viewBinding?.mTvOnOrOff?.isSelected = true
        // If the intent has no TYPE_KEY extra, the default of -1 is kept.
        mFromType = intent.getIntExtra(IntentConstants.TYPE_KEY, mFromType)
    }

    override fun getData() {
        super.getData()
        val dicTypes = ArrayList<String>()
        // Requests one dictionary type per enum constant. The else branch below runs only if the
        // enum has no constants.
        PersonalTeachStyleEnums.values().onEach {
            dicTypes.add(it.name)
        }
        if (dicTypes.isNotEmpty()) {
            dictionaryPresenter?.getDictionaryList(dicTypes)
        } else {
            teachStylePresenter?.getTeachStyle()
        }
    }


    override fun setListener() {
        viewBinding?.run {
            jiangshifenggeView.setOnClickListener(this@PersonalTeachStyleActivity)
            shanjiaoxueshengView.setOnClickListener(this@PersonalTeachStyleActivity)
            //是否接受试听
            mLlAudio.setOnClickListener {
                // Flips the toggle state. While editing a loaded record it is sent at once with
                // isAudio = true; with no loaded record, nothing is sent here.
                mTvOnOrOff.isSelected = !(viewBinding?.mTvOnOrOff?.isSelected ?: false)
                teachStyleInfo?.let {
                    teachStylePresenter?.updateTeachStyle(it, viewBinding!!, isAudio = true)
                }
            }
            radiogroup.setOnClickListener(this@PersonalTeachStyleActivity)
            okView.setOnClickListener(this@PersonalTeachStyleActivity)
            cancelView.setOnClickListener(this@PersonalTeachStyleActivity)

            // Links teachTraitViewTip to teachTraitView with a limit of 400.
            teachTraitViewTip.setLimitText(teachTraitView, 400)
        }
    }

    /**
     * Created once and then reused, so the same result listener serves both dialog types.
     */
    private fun getbottomGridViewChooseItemDialog(): BottomGridviewChooseItemDialog? {
        if (bottomGridViewChooseItemDialog == null) {
            bottomGridViewChooseItemDialog =
                BottomGridviewChooseItemDialog(this, bottomGridViewChooseItemDialogListener)
        }
        return bottomGridViewChooseItemDialog
    }

    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)
        viewBinding?.run {
            when (v) {
                // The radiogroup row opens the fixed online/offline picker, not a dictionary list.
                radiogroup -> getBottomChooseDicItemDialog()

                cancelView -> finish()
                // A loaded record is updated. Otherwise, through the elvis branch, a new one is
                // added from the current view contents.
                okView -> teachStyleInfo?.run {
                    teachStylePresenter?.updateTeachStyle(this, viewBinding!!)
                }
                    ?: teachStylePresenter?.addTeachStyle(viewBinding!!)

                jiangshifenggeView -> showBottomGridViewChooseItemsDialog(true)
                shanjiaoxueshengView -> showBottomGridViewChooseItemsDialog(false)
            }
        }

    }

    /**
     * The flag picks both the dictionary type and the dialog title.
     */
    private fun showBottomGridViewChooseItemsDialog(isJiangShiFengGe: Boolean) {
        val type = if (isJiangShiFengGe) {
            PersonalTeachStyleEnums.TEACHER_STYLE
        } else PersonalTeachStyleEnums.STUDENT_DEGREE
        val title = if (isJiangShiFengGe) {
            "讲课风格"
        } else "擅教学生"
        // If the map has no list for this type, for example after a failed dictionary call, no
        // dialog is shown.
        dictionaryMap[type.name]?.run dicList@{
            var selectedData: ArrayList<Any>? = null
            if (isJiangShiFengGe) {
                // Every item is unselected first, then marked selected when its key matches a
                // stored TeachingStylePackage key. So a stored key K1 selects the item with key
                // K1.
                selectedData =
                    viewBinding?.jiangshifenggeView?.getRightTagById2() as ArrayList<Any>?
                this.onEach { dic ->
                    dic.selected = false
                    selectedData?.onEach { selected ->
                        if (dic.key == (selected as TeachingStylePackage).teachingStyleKey) {
                            dic.selected = true
                        }
                    }
                }
            } else {
                // Works the same way for the student list, matching on goodTeachingStudentKey.
                selectedData =
                    viewBinding?.shanjiaoxueshengView?.getRightTagById2() as ArrayList<Any>?
                this.onEach { dic ->
                    dic.selected = false
                    selectedData?.onEach { selected ->
                        if (dic.key == (selected as GoodTeachingStudent).goodTeachingStudentKey) {
                            dic.selected = true
                        }
                    }
                }
            }
            // Allows at most two choices. Passing type.name lets the result listener know which
            // row to update.
            getbottomGridViewChooseItemDialog()?.run {
                this.setOkViewTextColor(ContextCompat.getColor(this@PersonalTeachStyleActivity, R.color.color_7330df))
                this.setCanSelectMaxCount(2)
                this.showCustomGridViewData(this@dicList, title, type.name)
            }
        }
    }

    /**
     * For DETAILS, an entity fills the views and labels OK "修改". Any other data, including null,
     * labels it "新增".
     */
    override fun onSuccess(data: Any?, type: String) {
        if (type == PersonalTeachStylePresenter.Type.DETAILS.name) {
            viewBinding?.run {
                okView?.text = when (data) {
                    is PersonalTeachStyleRequestEntity -> {
                        //编辑数据回显
                        teachStyleInfo = data
                        setViewData()
                        "修改"
                    }
                    else -> "新增"
                }
            }
        } else if (type == PersonalTeachStylePresenter.Type.ADD.name) {
            // Reloads the details so teachStyleInfo gets set. The dialog cannot be cancelled, so
            // only its button closes the screen.
            teachStylePresenter?.getTeachStyle()
            getMyOneButtonTipDialog(false, DialogClickListener { _, _ ->
                LiveEventBus.get<Boolean>("ReFreshMine").post(true)
                finish()
            })?.run {
                this.setCancelable(false)
                this.setCanceledOnTouchOutside(false)
                this.showDialog("教学风格添加成功")
            }

        } else if (type == PersonalTeachStylePresenter.Type.UPDATE.name) {
            // Same as the add branch but with the update message: reload, then a tip dialog that
            // cannot be cancelled.
            teachStylePresenter?.getTeachStyle()
            getMyOneButtonTipDialog(false, DialogClickListener { _, _ ->
                LiveEventBus.get<Boolean>("ReFreshMine").post(true)
                finish()
            })?.run {
                this.setCancelable(false)
                this.setCanceledOnTouchOutside(false)
                this.showDialog("教学风格修改成功")
            }
        }
    }

    /**
     * Copies the lists into new ArrayLists and uses them as the row tags. Null lists become empty
     * tags.
     */
    private fun setViewData() {
        viewBinding?.run {
            teachStyleInfo?.run {
                //讲课风格
                val stys = ArrayList<TeachingStylePackage>()
                teachingStylePackageList?.run {
                    stys.addAll(this)
                }
                jiangshifenggeView.setRightTextAndTag(getTeachingStyleShowValue(","), stys)
                //擅教学生
                val stus = ArrayList<GoodTeachingStudent>()
                goodTeachingStudentList?.run {
                    stus.addAll(this)
                }
                shanjiaoxueshengView.setRightTextAndTag(
                    getGoodTeachingStudentShowValue(","), stus
                )
                //授课方式
                val entity = DicItemEntity()
                // classMode 1 maps to XIANSHANG/线上 and 2 to XIANXIA/线下. Any other value leaves the
                // new entity at its defaults.
                if (classMode == 1) {
                    entity.key = "XIANSHANG"
                    entity.value = "线上"
                } else if (classMode == 2) {
                    entity.key = "XIANXIA"
                    entity.value = "线下"
                }
                mTeacherType.text = entity.value
                mTeacherType.setTagById(entity)
                //是否接受试听
                if (isAcceptAudition == 1) {
                    mTvOnOrOff.isSelected = true
                } else if (isAcceptAudition == 0) {
                    mTvOnOrOff.isSelected = false
                }
                //教学特点
                teachTraitView.setTextSelection(teachCharacteristics.replaceNull())
                //薪资范围
                rangeStartView.setTextSelection(salaryRangeStart)
                rangeEndView.setTextSelection(salaryRangeEnd)
            }
        }
    }

    /**
     * Handles errors of every type the same way: hide the progress dialog and show the message as
     * a toast.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    //弹窗取消
    override fun clickDialogCancelView(type: Any?) {
        baseOkCancelDialog?.dismiss()
        // For "isAcceptAuditionView", the row shows the no-audition text with tag 0. Any other
        // type only dismisses the dialog.
        when (type) {
            "isAcceptAuditionView" -> {
                viewBinding?.isAcceptAuditionView?.setRightTextAndTag(
                    "不接受试听",
                    0
                )
            }
        }
    }

    //弹窗确定
    override fun clickDialogOkView(type: Any?, data: Any?) {
        baseOkCancelDialog?.dismiss()
        // For "isAcceptAuditionView", the row shows the audition text with tag 1. Any other type
        // only dismisses the dialog.
        when (type) {
            "isAcceptAuditionView" -> {
                viewBinding?.isAcceptAuditionView?.setRightTextAndTag(
                    "接受45~60分钟到试听",
                    1
                )
            }
        }
    }

    //选择字典里面的老师类型，线上线下
    private fun getBottomChooseDicItemDialog() {

        // The two entries are fixed here and not read from dictionaryMap. Their keys match the
        // ones setViewData uses for classMode.
        val onTypeItemEntity = DicItemEntity("", "线上", "XIANSHANG")
        val offTypeItemEntity = DicItemEntity("", "线下", "XIANXIA")
        bottomDicItemDialog = BottomChooseDictionaryItemDialog(this).apply {
            this.showDialog(
                arrayListOf(onTypeItemEntity, offTypeItemEntity),
                bottomChooseDicItemListener
            )

        }
    }

    companion object {
        val FROM_RESUME = 1
        /**
         * Starts the screen with type as the TYPE_KEY extra, defaulting to -1. A null activity
         * does nothing.
         */
        fun toActivity(activity: Activity?, type: Int = -1) {
            activity?.let { it ->
                ActivityCompat.startActivity(
                    it,
                    Intent(
                        it,
                        PersonalTeachStyleActivity::class.java
                    ).putExtra(IntentConstants.TYPE_KEY, type), null
                )
            }
        }
    }

    /**
     * Read back from the intent in activityOnCreate.
     */
    private var mFromType = -1
}
