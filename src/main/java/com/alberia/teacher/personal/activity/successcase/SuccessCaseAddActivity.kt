/*
 * Drives a form for creating or editing a teaching case, with a description, a picture grid, a
 * date from a time picker and a three-level subject from a side drawer. When the launching intent
 * carries a "bean" extra, the form is prefilled from it and saving sends an update with its id.
 * Otherwise saving adds a new case. Saving first validates the fields, then uploads the pictures
 * returned by the grid's getUriList one at a time through the upload presenter. Only after the
 * last upload succeeds does it build params and call the case presenter, whose onSuccess sets
 * result 1001 and closes the activity.
 */
package com.alberia.teacher.personal.activity.successcase

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.AlbumItemEntity
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.setLimitText
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.toCalendar
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.NormalImageGridView
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.customview.SelectTree3ListDrawerPop
import com.alberia.lib_alberia.customview.TreeAll
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.dialog.DialogUtils
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3
import com.alberia.lib_alberia.entity.UserSuccessCaseEntity
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.p.UploadFileToOssPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivitySuccessCeseAddBinding
import com.alberia.teacher.personal.presenter.UserSuccessCasePresenter
import java.util.Calendar
import java.util.Date

/**
 * @description: 案例的修改或新增
 */
class SuccessCaseAddActivity : BaseActivity<ActivitySuccessCeseAddBinding>(),
    NormalViewInterface<Any>, ItemClickListener<Any> {
    companion object {
        /**
         * 进入新增案例页面
         */
        fun toActivity(activity: Activity) {
            // Opens the form empty, in add mode, because no "bean" extra is put on the intent.
            activity.startActivity(
                Intent(
                    activity,
                    SuccessCaseAddActivity::class.java
                )
            )
        }
    }

    /**
     * Non-null only in edit mode; postDatas uses it to choose operation 1 with its id instead of
     * operation 0.
     */
    var mUserSuccessCaseEntity: UserSuccessCaseEntity? = null
    /**
     * Chains the uploads so that each success starts the next one and only an empty queue reaches
     * postDatas. Pictures therefore go up strictly one after another.
     */
    private val uploadFileToOssPresenterListener = object : NormalViewInterface<String> {
        override fun onSuccess(data: String?, type: String) {
            // The item at index 0 is the one just uploaded, so the grid is updated with the
            // returned string before that item is removed. With three queued pictures this runs
            // three times, and the third call submits the form.
            needUploadFileUriList?.apply {
                getViewBinding()?.mCasePhotosListGv?.update(data, this[0])
                this.removeAt(0)
                if (this.isEmpty()) {
                    // Uploads are skipped on this pass, and the progress dialog opened at upload
                    // start is kept rather than shown again.
                    postDatas(needJudgeUploadFile = false, false)
                } else {
                    uploadFileToOssPresenter?.uploadFile(
                        Uri.parse(this@apply[0].url),
                        "jpg",
                        OSSUploadType.TEACHER_ALBUM.value.toString()
                    )
                }
            }
        }

        override fun onError(error: String, type: String) {
            // The chain stops here; the next tap on save re-reads the queue from the grid and
            // starts again from its first entry.
            dismissProgressDialog()
            ToastUtil.showToast(this@SuccessCaseAddActivity, "图片上传失败！")
        }
    }

    /**
     * Called by the case presenter after an add or update. params["id"] is written only in edit
     * mode, so it decides which message is shown.
     */
    override fun onSuccess(data: Any?, type: String) {
        setResult(1001)
        finish()
        if (params["id"] == null) {
            ToastUtil.showToast(this, "案例添加成功")
        } else {
            ToastUtil.showToast(this, "案例修改成功")
        }
        dismissProgressDialog()
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    private var mPresenter: UserSuccessCasePresenter? = null

    private var mPickDialog: TimePickerView? = null

    override fun initViewBinding(): ActivitySuccessCeseAddBinding {
        return ActivitySuccessCeseAddBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        getViewBinding()?.run {
            mCasePhotosListGv.setItemClickListener(this@SuccessCaseAddActivity)
            mCaseTimeL.setOnClickListener {
                val nowDate = TimeUtils.getNowDate().toCalendar()
                // The picker writes the chosen date back into mCaseTimeTv as formatted text, and
                // that text is the only place the case time is kept.
                mPickDialog = DialogUtils.showTimePicker(
                    this@SuccessCaseAddActivity,
                    true,
                    null,
                    nowDate,
                    object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View?) {
                            getViewBinding()?.mCaseTimeTv?.text = DialogUtils.getFormatDate(date)
                        }
                    })

                // Reopens the picker at the date already shown. With empty text, the current time
                // is formatted and then parsed back, so getFormatDate is used both ways: Date to
                // String and String to Date.
                val caseTimeText = mCaseTimeTv.text.toString().trim()
                val calendar = Calendar.getInstance()
                calendar.time =
                    DialogUtils.getFormatDate(caseTimeText.ifEmpty { DialogUtils.getFormatDate(calendar.time) })
                mPickDialog?.setDate(calendar)
                mPickDialog?.show()
            }
            mSubjectL.setOnClickListener {
                // The drawer reports its choice to popCallBack. The current selection is passed in
                // as a one-element list, or null when nothing has been chosen yet.
                mSelectSubjectPop =
                    XPopup.Builder(this@SuccessCaseAddActivity)
                        .popupPosition(PopupPosition.Right)
                        .isViewMode(true)
                        .asCustom(
                            SelectTree3ListDrawerPop(
                                this@SuccessCaseAddActivity,
                                UserinfoDictionaryEnums.NEW_KEMU.name,
                                true,
                                ::popCallBack,
                                if (mTreeAll == null) {
                                    null
                                } else {
                                    arrayListOf(mTreeAll!!)
                                }
                            )
                        )
                mSelectSubjectPop?.show()
            }
            mCaseOK.setOnClickListener {
                // Starts the full save path: validation, then picture upload, then submission.
                postDatas(true)
            }
            // Caps the description at 400 characters, with requireViewLimitTip showing the limit.
            setLimitText(requireViewLimitTip, mCaseDescribeEt, 400)
        }

    }

    private var mSelectSubjectPop: BasePopupView? = null
    private var mTreeAll: TreeAll? = null

    /**
     * Keeps only the first entry of the returned list as the subject and shows its third-level
     * value; an empty list would throw here.
     */
    private fun popCallBack(
        dicItemEntityAllList:
        List<TreeAll>
    ) {
        mTreeAll = dicItemEntityAllList[0]
        getViewBinding()?.mSubjectTv?.text = mTreeAll?.tree3?.value
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // Any extra stored under "bean" must be a UserSuccessCaseEntity, otherwise the cast
        // throws.
        val serializableExtra = intent.getSerializableExtra("bean")
        serializableExtra?.let {
            mUserSuccessCaseEntity = it as UserSuccessCaseEntity
            setViewDatas(it)
            getViewBinding()?.titleView?.setTitleText("修改案例")
        }
        mPresenter = UserSuccessCasePresenter(
            MyTeacherApplication.getInstance().teacherHttpClient, this, lifecycle
        )
    }

    /**
     * Rebuilds mTreeAll from the entity's nine subject fields, so an unchanged subject is sent
     * back with the same keys, types and values.
     */
    private fun setViewDatas(entity: UserSuccessCaseEntity) {
        getViewBinding()?.run {
            mCaseDescribeEt.setTextSelection(entity.caseDescribe)
            mCasePhotosListGv.setItemList(entity.casePhotosList ?: arrayListOf())

            mCaseTimeTv.text = entity.caseTime
            mSubjectTv.text = entity.subjectValue
            mTreeAll = TreeAll(
                Tree1(
                    key = entity.subjectTypeTypeKey, type = entity.subjectTypeTypeType,
                    value = entity.subjectTypeTypeValue
                ),
                Tree2(
                    key = entity.subjectTypeKey, type = entity.subjectTypeType,
                    value = entity.subjectTypeValue
                ),
                Tree3(
                    key = entity.subjectKey, type = entity.subjectType,
                    value = entity.subjectValue
                )
            )
        }
    }


    /**
     * Reused across save attempts, so keys from an earlier attempt stay and are overwritten. "id"
     * is also read by onSuccess.
     */
    val params = ArrayMap<String, Any?>()

    /**
     * needJudgeUploadFile is false only once the upload chain has finished, and showProgress false
     * keeps the dialog that chain already opened.
     */
    fun postDatas(needJudgeUploadFile: Boolean = true, showProgress: Boolean = true) {
        val caseDescribe = getViewBinding()?.mCaseDescribeEt?.text?.toString()
        if (caseDescribe.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请输入案例描述")
            return
        }
        val casePhotosList = getViewBinding()?.mCasePhotosListGv?.getImageList()
        if (casePhotosList.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请选择图片")
            return
        }
        val caseTime = getViewBinding()?.mCaseTimeTv?.text?.toString()
        if (caseTime.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请选择案例时间")
            return
        }
        val subjectValue = getViewBinding()?.mSubjectTv?.text?.toString()
        if (subjectValue.isNullOrEmpty()) {
            ToastUtil.showToast(this, "请选择科目")
            return
        }
        // Re-read from the grid on every call, so pictures added or removed since the last attempt
        // are taken into account.
        needUploadFileUriList = getViewBinding()?.mCasePhotosListGv?.getUriList()
        if (needJudgeUploadFile && !needUploadFileUriList.isNullOrEmpty()) {
            showProgressDialog(false)
            uploadFileToOss()
            return
        }
        // The checks above already reject empty text, so checkIsOk fails only when a value in its
        // call chain comes back null.
        if (checkIsOk(params)) {
            if (showProgress) {
                showProgressDialog()
            }
            if (mUserSuccessCaseEntity == null) {
                mPresenter?.addOrUpdateItem(0, params)
            } else {
                params["id"] = mUserSuccessCaseEntity?.id
                mPresenter?.addOrUpdateItem(1, params)
            }
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * Each block writes one field into params. The elvis branch runs only when the binding, the
     * view or the getTextString/getImageList result is null; it then shows a toast and returns
     * false. The lambda bodies end in an assignment and yield Unit, so they never trigger that
     * branch.
     */
    private fun checkIsOk(params: ArrayMap<String, Any?>): Boolean {
        getViewBinding()?.mCaseDescribeEt?.getTextString()?.let {
            params["caseDescribe"] = it
        } ?: ToastUtil.showToast(this, "请输入案例描述").let {
            return false
        }

        getViewBinding()?.mCasePhotosListGv?.getImageList()?.let {
            // Copies the grid list into a new ArrayList so that params holds its own list.
            val list = ArrayList<String>()
            list.addAll(it)
            params["casePhotosList"] = list
        } ?: ToastUtil.showToast(this, "请选择图片").let {
            return false
        }

        getViewBinding()?.mCaseTimeTv?.getTextString()?.let {
            params["caseTime"] = it
        } ?: ToastUtil.showToast(this, "请选择案例时间").let {
            return false
        }

        getViewBinding()?.mSubjectTv?.getTextString()?.let {
            // The subject text only gates this block. The values sent come from mTreeAll and are
            // all null if no tree was ever set.
            params["subjectTypeTypeKey"] = mTreeAll?.tree1?.key
            params["subjectTypeTypeType"] = mTreeAll?.tree1?.type
            params["subjectTypeTypeValue"] = mTreeAll?.tree1?.value

            params["subjectTypeKey"] = mTreeAll?.tree2?.key
            params["subjectTypeType"] = mTreeAll?.tree2?.type
            params["subjectTypeValue"] = mTreeAll?.tree2?.value

            params["subjectKey"] = mTreeAll?.tree3?.key
            params["subjectType"] = mTreeAll?.tree3?.type
            params["subjectValue"] = mTreeAll?.tree3?.value

        } ?: ToastUtil.showToast(this, "请选择科目").let {
            return false
        }
        return true
    }

    private var uploadFileToOssPresenter: UploadFileToOssPresenter? = null
    /**
     * Pending upload queue; its head is the picture currently being uploaded.
     */
    private var needUploadFileUriList: ArrayList<AlbumItemEntity>? = null

    /**
     * 需要上传文件
     */
    private fun uploadFileToOss() {
        // The presenter is built once and reused for later saves.
        uploadFileToOssPresenter = uploadFileToOssPresenter ?: UploadFileToOssPresenter(
            this,
            MyApplication.getInstance().commonRetrofitHttpClient,
            uploadFileToOssPresenterListener, lifecycle
        )
        if (!needUploadFileUriList.isNullOrEmpty()) {//表示需要上传图片
            showProgressDialog()
            Uri.parse(needUploadFileUriList!![0].url)
            uploadFileToOssPresenter?.uploadFile(
                Uri.parse(needUploadFileUriList!![0].url),
                "jpg",
                OSSUploadType.TEACHER_ALBUM.value.toString()
            )
        }
    }

    private var choosePicDialog: BottomChoosePicDialog? = null

    /**
     * ADD opens the picture chooser and DEL is ignored here. Any other type opens the zoom view at
     * pos over the grid's image list.
     */
    override fun onItemClickListener2(type: String?, pos: Int, itemData: Any) {
        if (type == NormalImageGridView.ItemType.ADD.value) {
            choosePicDialog = BottomChoosePicDialog(this)
            choosePicDialog!!.showDialog()
        } else if (type != NormalImageGridView.ItemType.DEL.value) {
            toZoom(
                pos,
                getViewBinding()?.mCasePhotosListGv?.getImageList()!!
            )
        }
    }

    /**
     * Back first closes an open subject drawer and keeps the activity open.
     */
    override fun onBackPressed() {
        if (mSelectSubjectPop != null && mSelectSubjectPop!!.isShow) {
            mSelectSubjectPop?.dismiss()
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Only a picked picture with RESULT_OK is handled, and its single Uri is added to the grid
        // as a string.
        if (requestCode == IntentConstants.REQUEST_PIC_LIST_CODE && resultCode == RESULT_OK) {
            data?.data?.run {
                getViewBinding()?.mCasePhotosListGv?.addItem(this.toString())
            }
        }
    }
}
