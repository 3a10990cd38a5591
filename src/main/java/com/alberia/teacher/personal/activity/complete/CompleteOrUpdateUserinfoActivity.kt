/*
 * Hosts the form for completing or editing a teacher's profile, choosing at creation between a
 * two-step flow (teacher type 1, with step-one and step-two fragments) and a single fragment for
 * any other type. It loads dictionary lists first. Whenever a response holds parent-type entries
 * it requests their child keys as another round, and only a round without them hands the merged
 * map to the fragments and loads the user data. The fragments call back through one listener
 * object to open pickers, dialogs and other screens, and the results come back through
 * onActivityResult or dialog listeners, which route them to the visible or type-matching fragment.
 * A submit first uploads pending images one at a time, writing each returned value into the
 * fragment, and sends the complete or update request only once that queue is empty. finish() is
 * overridden so a visible step two returns to step one, and a first-time profile already marked
 * complete leaves for the main screen.
 */
package com.alberia.teacher.personal.activity.complete

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.isNotNull
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.objId
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.showAndHide
import com.alberia.common.extensions.showAndHideByTag
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.common.utils.FileChooseUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.activity.AreaActivity
import com.alberia.lib_alberia.activity.AvatarActivity
import com.alberia.lib_alberia.activity.ChooseDictionaryItemByDoubleLayerActivity
import com.alberia.lib_alberia.activity.ClipImageActivity
import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.dialog.BottomChooseDictionaryItemDialog
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.dialog.BottomSelectItemDialog
import com.alberia.lib_alberia.dialog.DialogUtils
import com.alberia.lib_alberia.dialog.SelectAreaUtils
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.EduEntity
import com.alberia.lib_alberia.enums.LayerDoubleOfParentEnums
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.p.GetUserDetailsInfoPresenter
import com.alberia.lib_alberia.mvp.p.UploadFileToOssPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.databinding.ActivityCompleteOrUpdateUserinfoBinding
import com.alberia.teacher.databinding.LayoutUserinfoCommonBottomBinding
import com.alberia.teacher.personal.dialog.ChooseYearAndMonthDialog
import com.alberia.teacher.personal.fragment.complete.CompleteNormalIdentityUserinfoFragmentStepOne
import com.alberia.teacher.personal.fragment.complete.CompleteNormalIdentityUserinfoFragmentStepTwo
import com.alberia.teacher.personal.fragment.complete.CompleteOtherIdentityUserinfoFragment
import com.alberia.teacher.personal.fragment.complete.CompleteUserinfoBaseFragment
import com.alberia.teacher.personal.listener.CompleteUserinfoActivityListener
import com.alberia.teacher.personal.presenter.CompleteOrUpdateUserInfoPresenter
import java.io.Serializable
import java.util.Calendar

/**
 * 完善或修改用户信息activity
 */
class CompleteOrUpdateUserinfoActivity : BaseActivity<ActivityCompleteOrUpdateUserinfoBinding>() {
    //是否是完善信息界面
    private var isCompletePage: Boolean = true
    /**
     * Created only when teacherType is 1, together with step one; stays null for every other type.
     */
    var normalIdentityFragmentStepTwo: CompleteNormalIdentityUserinfoFragmentStepTwo? = null
    private var normalIdentityFragmentStepOne: CompleteNormalIdentityUserinfoFragmentStepOne? = null
    /**
     * Created only when teacherType is not 1; the two step fragments stay null in that case.
     */
    private var otherIndetityFragment: CompleteOtherIdentityUserinfoFragment? = null

    /**
     * On the edit page this is taken from the application cache at creation and again when details
     * arrive. On the complete page it stays null until a complete request succeeds, and the submit
     * methods treat isCompletePage with a null value here as the signal to send the complete
     * request rather than the update one.
     */
    private var userinfo: UserClientUserInfo? = null
    private var uploadFileToOssPresenter: UploadFileToOssPresenter? = null
    /**
     * Queue of image uris taken from the fragment when a submit starts; the upload listener
     * removes the head after each successful upload and triggers the real request when it runs
     * empty.
     */
    private var needUploadFileUriList: java.util.ArrayList<Uri>? = null
    private var choosePicDialog: BottomChoosePicDialog? = null

    //类型  1表示教师  2表示网校老师  默认是2
    private var teacherType: Int = 1

    //教师字典数据
    private var dictionaryMap: HashMap<String, java.util.ArrayList<DicItemEntity>> = hashMapOf()
    /**
     * Sends both the first dictionary round from getData and any follow-up rounds for child keys.
     */
    private var getDictionaryPresenter: GetDictionaryPresenter? = null

    //提交完善用户信息的presenter
    var completeUserinfoPresenter: CompleteOrUpdateUserInfoPresenter? = null

    //当前选择的图片类型   1：头像
    private var nowChoosePicType: Int = 1

    //当前显示的Fragment
    private var nowShowFragment: CompleteUserinfoBaseFragment<*>? = null

    //如果点击了完善用户信息的提示框点击按钮，则不再走提示弹窗 value默认为false
    var finishIsFromCompleteTipDialog: Boolean = false

    //提交成功后关闭页面，不再返回第一步
    private var finishAfterSubmitSuccess: Boolean = false

    //上传图片或者文件到oss的listener
    private val uploadFileToOssPresenterListener: NormalViewInterface<String> =
        object : NormalViewInterface<String> {
            // Each successful upload passes the returned value and the uri at the queue head to
            // the fragment that owns the images. Upload type 2 goes to the other-identity
            // fragment, and any other type goes to step one. The chain then either uploads the
            // next head or, once the queue is empty, re-runs the submit that started it. Example:
            // three queued images cause three uploads and then a single post call.
            override fun onSuccess(data: String?, type: String) {
                if (needUploadFileUriList != null) {
                    if (uploadFileToOssPresenter != null && uploadFileToOssPresenter!!.uploadType == 2) {
                        if (otherIndetityFragment != null) {
                            otherIndetityFragment!!.upateItem(data, needUploadFileUriList!![0].toString())
                        }
                    } else {
                        if (normalIdentityFragmentStepOne != null) {
                            normalIdentityFragmentStepOne!!.upateItem(
                                data,
                                needUploadFileUriList!![0].toString()
                            )
                        }
                    }

                    // Removing the head only after the fragment has received the value keeps index
                    // 0 pointing at the uri that was just uploaded.
                    needUploadFileUriList!!.removeAt(0)

                    if (needUploadFileUriList!!.isEmpty()) {
                        // These numbers match what each submit method passes to uploadFileToOss.
                        // The re-run passes false, false, so it skips the image check and sends
                        // the request directly.
                        when (uploadFileToOssPresenter?.uploadType) {
                            1 -> postNormalIdentityAllData(false, false)
                            0 -> postNormalIdentitySimpleData(false, false)
                            2 -> postOtherIdentityData(false, false)
                            else -> {}
                        }
                    } else {
                        uploadFileToOssPresenter?.uploadFile(
                            needUploadFileUriList!![0],
                            "jpg",
                            OSSUploadType.TEACHER_ALBUM.value.toString()
                        )
                    }
                }
            }

            // A failed upload ends the chain: the remaining uris stay in the queue and no request
            // is sent.
            override fun onError(error: String, type: String) {
                dismissProgressDialog()
                ToastUtil.showToast(this@CompleteOrUpdateUserinfoActivity, "图片上传失败！")
            }
        }
    private var getUserinfoPresenter: GetUserDetailsInfoPresenter? = null
    private val getUserDetailsInfoPresenterListener: NormalViewInterface<Any> =
        object : NormalViewInterface<Any> {

            // The data argument is not read here; the user is taken back from the application
            // cache and given to the fragments of the current teacher type.
            override fun onSuccess(data: Any?, type: String) {
                userinfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
                if (teacherType == 2) {
                    otherIndetityFragment?.setViewData(userinfo)
                } else {
                    normalIdentityFragmentStepOne?.setViewData(userinfo)
                    normalIdentityFragmentStepTwo?.setViewData(userinfo)
                }
            }

            override fun onError(error: String, type: String) {
                ToastUtil.showToast(this@CompleteOrUpdateUserinfoActivity, error)
            }
        }
    private val getDictionaryPresenterListener: NormalViewInterface<HashMap<String, java.util.ArrayList<DicItemEntity>>> =
        object : NormalViewInterface<HashMap<String, java.util.ArrayList<DicItemEntity>>> {
            // Merges each response into dictionaryMap. For every response key named in
            // LayerDoubleOfParentEnums, it collects the keys of that key's items. If any keys were
            // collected, they are requested as another round and the method returns before
            // touching the fragments. Example: one parent key holding three items leads to one
            // more request for those three item keys.
            override fun onSuccess(
                data: HashMap<String, java.util.ArrayList<DicItemEntity>>?,
                type: String
            ) {
                data?.let {
                    dictionaryMap.putAll(it)
                    val needLayerDoubleParentKey: java.util.ArrayList<String> = java.util.ArrayList()
                    LayerDoubleOfParentEnums.values().forEach {
                        needLayerDoubleParentKey.add(it.name)
                    }
                    val keyList: java.util.ArrayList<String> = java.util.ArrayList()
                    if (needLayerDoubleParentKey.isNotEmpty()) {
                        data.forEach {
                            if (needLayerDoubleParentKey.contains(it.key))
                                it.value.forEach {
                                    keyList.add(it.key)
                                }
                        }
                    }
                    // 还有需要加载子级的字典项时，先继续请求
                    if (keyList.isNotEmpty()) {
                        getDictionaryPresenter?.getDictionaryList(keyList)
                        return
                    } else {
                        otherIndetityFragment?.setDictionaryMap(dictionaryMap)
                        normalIdentityFragmentStepOne?.setDictionaryMap(dictionaryMap)
                        normalIdentityFragmentStepTwo?.setDictionaryMap(dictionaryMap)
                    }
                }
                // Also reached when data is null, so the user data still loads without any
                // dictionary entries.
                getUserDatas()
            }

            // On the edit page a failed dictionary load still fetches the user details; on the
            // complete page nothing further happens.
            override fun onError(error: String, type: String) {
                if (!isCompletePage) {
                    getUserinfoPresenter?.getUserDetailsInfo(0)
                }
            }
        }

    /**
     * On the edit page it fetches fresh details, which arrive in
     * getUserDetailsInfoPresenterListener. On the complete page it looks up a string in the
     * UserCatch store under a key built from the cached userId (userId 42 gives UserCatchKey42,
     * and no cached user gives UserCatchKeynull). Only a missing or empty value makes the
     * fragments set up their views with a null user.
     */
    private fun getUserDatas() {
        if (!isCompletePage) {
            getUserinfoPresenter?.getUserDetailsInfo(0)
        } else {
            val userInfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
            val catchKey: String = "UserCatchKey" + userInfo?.userId
            SPUtils.getInstance("UserCatch").getString(catchKey).run {
                if (isNullOrEmpty()) {
                    otherIndetityFragment?.setViewData(null)
                    normalIdentityFragmentStepOne?.setViewData(null)
                }
            }
        }
    }

    override fun initViewBinding(): ActivityCompleteOrUpdateUserinfoBinding {
        return ActivityCompleteOrUpdateUserinfoBinding.inflate(layoutInflater)
    }

    /**
     * Reads the teacher type (default 2) and the complete flag (default false) from the intent,
     * builds and shows the fragments for that type, and creates the presenters. Only the edit page
     * gets a details presenter. The first dictionary request is sent from getData, not here.
     */
    override fun activityOnCreate() {
        super.activityOnCreate()
        // Every value other than 1, including the default 2, takes the other-identity branch
        // below.
        teacherType = intent?.getIntExtra(IntentConstants.TYPE_KEY, 2) ?: 2
        isCompletePage = intent?.getBooleanExtra(IntentConstants.BOOLEAN_KEY, false) ?: false
        viewBinding?.titleView?.setTitleText(if (isCompletePage) "完善个人信息" else "修改个人信息")
        nowShowFragment =
            if (teacherType == 1) {
                // Only step one receives isCompletePage; step two and the other-identity fragment
                // get just the shared listener.
                normalIdentityFragmentStepOne = CompleteNormalIdentityUserinfoFragmentStepOne(completeUserinfoListener, isCompletePage)
                normalIdentityFragmentStepTwo = CompleteNormalIdentityUserinfoFragmentStepTwo(completeUserinfoListener)
                normalIdentityFragmentStepOne
            } else {
                otherIndetityFragment = CompleteOtherIdentityUserinfoFragment(completeUserinfoListener)
                otherIndetityFragment
            }
        // Only the initial fragment (step one or the other-identity fragment) is shown here; step
        // two is shown later by continueCompleteNormalIdentityOtherInfo.
        nowShowFragment?.let { supportFragmentManager.showAndHide(R.id.content_layout, it) }

        completeUserinfoPresenter = CompleteOrUpdateUserInfoPresenter(
            MyTeacherApplication.getInstance().getTeacherHttpClient(),
            completeUserinfoPresenterListener,
            lifecycle
        )
        if (!isCompletePage) {
            userinfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
            getUserinfoPresenter = GetUserDetailsInfoPresenter(
                MyApplication.getInstance().getCommonRetrofitHttpClient(),
                getUserDetailsInfoPresenterListener,
                lifecycle
            )
        }
        if (isCompletePage || !isCompletePage && dictionaryMap.isEmpty()) {
            if (isCompletePage) {
                otherIndetityFragment?.viewBinding?.mCommonBottomLayout?.imgGridview?.setImgItems(java.util.ArrayList())
                normalIdentityFragmentStepOne?.viewBinding?.mCommonBottomLayout?.imgGridview?.setImgItems(java.util.ArrayList())
            }
            getDictionaryPresenter = GetDictionaryPresenter(
                MyApplication.getInstance().getCommonRetrofitHttpClient(),
                getDictionaryPresenterListener,
                lifecycle,
                null
            )
        }
        iniSalary()
    }

    /**
     * 初始化薪资选项
     */
    private fun iniSalary() {
        // Produces 37 labels: 1k through 30k, then 35k to 60k in steps of 5 (six labels), then the
        // open-ended last entry.
        for (i in 1..30) {
            mSalaryArray.add("${i}k")
        }
        for (i in 35..60 step 5) {
            mSalaryArray.add("${i}k")
        }
        mSalaryArray.add("60k以上")
    }

    /**
     * 第二步显示时返回第一步，否则结束页面
     */
    override fun finish() {
        // While step two is visible, finishing goes back to step one instead of closing, unless a
        // submit has just succeeded.
        if (normalIdentityFragmentStepTwo?.isVisible == true && !finishAfterSubmitSuccess) {
            // nowShowFragment has to follow the switch, because double-layer and single-item
            // dictionary results are dispatched to it.
            normalIdentityFragmentStepOne?.let {
                nowShowFragment = it
                supportFragmentManager.showAndHideByTag(it.objId)
            }
        } else {
            // On the complete page, a finish that did not come from the tip dialog checks the
            // cached user. If isPerfectInfo is 1, it runs the dialog's OK path instead of closing.
            // That path sets finishIsFromCompleteTipDialog before calling finish() again, so the
            // second call reaches super.finish().
            if (!finishIsFromCompleteTipDialog && isCompletePage) {
                val localUserInfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
                if (localUserInfo != null && localUserInfo.isPerfectInfo == 1) {
                    tipDialogClickListener.clickDialogOkView(CompleteOrUpdateUserInfoPresenter.TypeEnum.COMPLETE.value)
                    return
                }
            }
            super.finish()
        }
    }

    /**
     * The first load requests every UserinfoDictionaryEnums name; once the map holds data it goes
     * straight to the user data.
     */
    override fun getData() {
        super.getData()
        if (dictionaryMap.isEmpty()) {
            val typeArrayList = java.util.ArrayList<String>()
            for (type in UserinfoDictionaryEnums.values()) {
                typeArrayList.add(type.name)
            }
            getDictionaryPresenter?.getDictionaryList(typeArrayList)
        } else {
            getUserDatas()
        }
    }

    /**
     * Handles three kinds of result: the double-layer dictionary chooser, a gallery pick, and a
     * returned avatar or clipped image path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IntentConstants.REQUEST_NORMAL_CODE) {
            if (data == null) return
            // Only the layer-2 result code carries a selection; a null intent or any other code is
            // ignored.
            if (resultCode == IntentConstants.RESULT_CHOOSE_DIC_ITEM_LAYER2_CODE) {
                dispatchChoosedDictionaryData(data)
            }
        } else if (requestCode == IntentConstants.REQUEST_PIC_LIST_CODE) {
            // 如果拉取相册选择返回的图片不为空
            if (resultCode == RESULT_OK) {
                if (data == null) return

                // 获取返回数据
                val uri = data.data ?: return
                // Picture type 1 means the avatar: the picked image is opened in
                // ClipImageActivity, whose result comes back under REQUEST_CLIP_IMG_CODE below.
                // Other types add the uri to an image grid instead.
                if (nowChoosePicType == 1) {
                    try {
                        // Its result is not used here. If it or the launch throws, the exception
                        // is printed and the clip screen does not open.
                        FileChooseUtil.getInstance(this).getChooseFileResultPath(uri)
                        val intent = Intent(this, ClipImageActivity::class.java)
                        intent.putExtra(IntentConstants.OSS_BUSINESS_TYPE_KEY, OSSUploadType.TEACHER_AVATAR.value)//头像
                        intent.setData(uri)
                        startActivityForResult(intent, IntentConstants.REQUEST_CLIP_IMG_CODE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // For type 1 the uri is added to step one and, through the else of the next
                    // check, to step two as well. For type 2 only the other-identity fragment
                    // receives it.
                    if (teacherType == 1) normalIdentityFragmentStepOne?.imgGridViewAddItem(uri)
                    if (teacherType == 2) {
                        otherIndetityFragment?.imgGridViewAddItem(uri)
                    } else normalIdentityFragmentStepTwo?.imgGridViewAddItem(uri)
                }
            }
        } else if (requestCode == IntentConstants.REQUEST_AVATAR_CODE || requestCode == IntentConstants.REQUEST_CLIP_IMG_CODE) {
            // Both request codes may carry IMAGE_PATH_KEY. A non-empty path is kept in headPath,
            // which toAvatarActivity falls back on when the user has no headImg.
            val headPath = data?.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
            if (headPath.isNotNullOrEmpty()) {
                this.headPath = headPath!!
            }
            // The path is shown in the fragment at once. It is sent to the server here only on the
            // edit page, with a loaded user, and only for a path starting with http.
            if (headPath.isNotNullOrEmpty() && nowChoosePicType == 1) {
                if (teacherType == 2) {
                    otherIndetityFragment?.loadAvatarImg(headPath)
                    if (headPath!!.startsWith("http") && !isCompletePage && userinfo.isNotNull())
                        completeUserinfoPresenter?.updateOtherUserHead(
                            headPath,
                            userinfo!!.nickName
                        )
                } else {
                    // Only the teacher branch writes the path into userinfo.headImg, so a later
                    // toAvatarActivity opens with it.
                    userinfo?.headImg = headPath
                    normalIdentityFragmentStepOne?.loadAvatarImg(headPath)
                    if (headPath!!.startsWith("http") && !isCompletePage && userinfo.isNotNull())
                        completeUserinfoPresenter?.updateTeachHead(
                            headPath,
                            userinfo!!.nickName
                        )
                }
            }
        }
    }

    /**
     * 处理双层字典选择页返回的数据
     * @param data 要处理的数据
     */
    private fun dispatchChoosedDictionaryData(data: Intent) {
        // Either item may be null, and a missing type becomes whatever replaceNull supplies. The
        // result goes to the fragment currently shown, not by teacher type.
        val parentItem: DicItemEntity? = data.getParcelableExtra(IntentConstants.PARENT_ITEM_KEY)
        val childItem: DicItemEntity? = data.getParcelableExtra(IntentConstants.CHILD_ITEM_KEY)
        val type = data.getStringExtra(IntentConstants.TYPE_KEY).replaceNull()
        nowShowFragment?.dispatchChoosedDataFromDoubleLayerActivity(
            parentItem,
            childItem,
            type
        )
    }

    private var bottomSelectItemDialog: BottomSelectItemDialog? = null
    private var bottomDicItemDialog: BottomChooseDictionaryItemDialog? = null
    private var chooseYearAndMonthDialog: ChooseYearAndMonthDialog? = null


    /**
     * 创建底部选择对话框
     */
    private fun getBottomSelectedDialog(): BottomSelectItemDialog {
        // A new dialog is built on every call and replaces the previous reference;
        // bottomSelectItemDialogListener dismisses it and clears the field after a choice.
        bottomSelectItemDialog = BottomSelectItemDialog(this, bottomSelectItemDialogListener)
        return bottomSelectItemDialog!!
    }

    /**
     * 不带选中tag的底部字典表的对话框
     */
    private fun getBottomChooseDicItemDialog(): BottomChooseDictionaryItemDialog {
        // Also rebuilt on every call, so bottomChooseDicItemListener dismisses only the latest
        // instance.
        bottomDicItemDialog = BottomChooseDictionaryItemDialog(this)
        return bottomDicItemDialog!!
    }

    /**
     * 初始化或返回选择日期对话框
     */
    private fun getChooseYearAndMonthDialog(): ChooseYearAndMonthDialog {
        // Unlike the two dialogs above, this one is created once and reused for later picks.
        if (chooseYearAndMonthDialog == null) chooseYearAndMonthDialog =
            ChooseYearAndMonthDialog(this, chooseYearAndMonthDialogListener, true)
        return chooseYearAndMonthDialog!!
    }

    private val chooseYearAndMonthDialogListener = object : DialogClickListener<Any?, Any?> {
        // Acts only on the join_in_work type with String data. It routes by teacher type and
        // dismisses the dialog only in that case.
        override fun onDialogClick(type: Any?, data: Any?) {
            if (type == "join_in_work"
                && data != null && data is String
            ) {
                if (teacherType == 2) {
                    otherIndetityFragment?.setJoinInWorkTime(data)
                } else {
                    normalIdentityFragmentStepOne?.setJoinInWorkTime(data)
                }
                chooseYearAndMonthDialog?.dismiss()
            }
        }
    }

    //  调用头像选择的activity
    private fun toAvatarActivity() {
        // The avatar screen opens with the user's headImg, or with the last headPath when there is
        // no user or no headImg.
        val head: String? = userinfo?.headImg
        AvatarActivity.startActivity(
            this,
            head ?: headPath,
            OSSUploadType.TEACHER_AVATAR.value.toString(),
            "选择用户头像"
        )
    }

    var mSelectAreaUtils: SelectAreaUtils? = null

    fun setSelectArea(selectAreaUtils: SelectAreaUtils?) {
        mSelectAreaUtils = selectAreaUtils
    }

    /**
     * Filled once by iniSalary during activityOnCreate.
     */
    var mSalaryArray: ArrayList<String> = ArrayList()

    var mTreeAll: TreeAllPre? = null

    fun setCurrLocation(treeAll: TreeAllPre?) {
        mTreeAll = treeAll
    }

    /**
     * Set by the education picker: mCurrEduType is 1 for the first entry of the second column and
     * 2 for the other.
     */
    var mCurrEdu: DicItemEntity? = null
    var mCurrEduType: Int? = null

    var headPath: String = ""

    /**
     * 提示弹窗的点击监听
     */
    private val tipDialogClickListener: OkCancelDialogListener = object : OkCancelDialogListener {
        // Only the COMPLETE type acts. It marks the finish as coming from this dialog, starts
        // MainActivity with FLAG_ACTIVITY_CLEAR_TASK, finishes this screen and then calls
        // ActivityStackUtil.finishAllActivity.
        override fun clickDialogOkView(type: Any?, data: Any?) {
            baseOkCancelDialog?.dismiss()
            when (type) {
                CompleteOrUpdateUserInfoPresenter.TypeEnum.COMPLETE.value -> {
                    //完善之后处理
                    finishIsFromCompleteTipDialog = true
                    startActivity(
                        Intent(
                            this@CompleteOrUpdateUserinfoActivity,
                            MainActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    finish()
                    ActivityStackUtil.finishAllActivity()
                }
            }
        }

        override fun clickDialogCancelView(type: Any?) {
        }
    }

    private val completeUserinfoPresenterListener: NormalViewInterface<Any> =
        object : NormalViewInterface<Any> {
            // After a COMPLETE success, userinfo is replaced by a new empty UserClientUserInfo
            // filled from the views, so any later submit on this page takes the update path. An
            // UPDATE success fills the existing user. In both cases, clicking the one-button
            // dialog closes the page.
            override fun onSuccess(data: Any?, type: String) {
                dismissProgressDialog()
                if (type == CompleteOrUpdateUserInfoPresenter.TypeEnum.COMPLETE.value) {
                    userinfo = UserClientUserInfo()
                    bindViewDataToEntity()
                    getMyOneButtonTipDialog(
                        false,
                        CompleteUserinfoSuccessListener(this@CompleteOrUpdateUserinfoActivity)
                    )?.showDialog("个人信息完善成功", null, type)
                } else if (type == CompleteOrUpdateUserInfoPresenter.TypeEnum.UPDATE.value) {
                    bindViewDataToEntity()
                    getMyOneButtonTipDialog(
                        false,
                        UpdateUserinfoSuccessListener(this@CompleteOrUpdateUserinfoActivity)
                    )?.showDialog("信息修改完成")
                }
            }

            override fun onError(error: String, type: String) {
                dismissProgressDialog()
                ToastUtil.showToast(this@CompleteOrUpdateUserinfoActivity, error)
            }
        }

    /**
     * finishAfterSubmitSuccess is set before finish() so that a visible step two closes the page
     * instead of going back to step one.
     */
    private class CompleteUserinfoSuccessListener(private val activity: CompleteOrUpdateUserinfoActivity) :
        DialogClickListener<Any?, Any?> {
        override fun onDialogClick(type: Any?, data: Any?) {
            activity.finishAfterSubmitSuccess = true
            activity.finish()
        }
    }

    /**
     * Same effect as CompleteUserinfoSuccessListener, used for the update success dialog.
     */
    private class UpdateUserinfoSuccessListener(private val activity: CompleteOrUpdateUserinfoActivity) :
        DialogClickListener<Any?, Any?> {
        override fun onDialogClick(type: Any?, data: Any?) {
            activity.finishAfterSubmitSuccess = true
            activity.finish()
        }
    }

    /**
     * Does nothing for a type missing from dictionaryMap or holding an empty list. Education gets
     * a two-column picker with the dictionary values and the two hard-coded kinds; every other
     * type gets the plain dictionary dialog.
     */
    private fun showBottomSelectOneColumnDialog(type: String) {
        if (dictionaryMap.contains(type)) {
            val dicItemEntityArrayList = dictionaryMap[type]?.apply {
                if (this.isNullOrEmpty()) return
            } ?: return
            if (UserinfoDictionaryEnums.EDUCATION.name == type) {
                val typeListStr: ArrayList<String?> = arrayListOf("统招", "非统招")
                // 学历选择中去掉“不限”
                var i = 0
                // The first entry valued 不限 is removed from the list stored in dictionaryMap
                // itself, so it stays gone the next time the picker opens.
                while (i < dicItemEntityArrayList.size) {
                    if (dicItemEntityArrayList[i].value == "不限") {
                        dicItemEntityArrayList.removeAt(i)
                        break
                    }
                    i++
                }
                DialogUtils.showEducationPicker(
                    this, dicItemEntityArrayList, typeListStr
                ) { options1, options2, options3, v ->
                    mCurrEdu = dicItemEntityArrayList[options1]
                    // Example: picking the second education entry and the second kind gives
                    // mCurrEdu = list[1] and type 2. The text then shows that entry's value
                    // followed by the kind in parentheses.
                    mCurrEduType = if (options2 == 0) 1 else 2
                    // Both fragments are written to, and the null-safe calls skip whichever one
                    // was not created. The tag keeps an EduEntity holding the chosen entry and
                    // kind.
                    normalIdentityFragmentStepOne?.viewBinding?.commonLayout?.educationTextview?.text =
                        dicItemEntityArrayList[options1].value + "(" + typeListStr[options2] + ")"
                    normalIdentityFragmentStepOne?.viewBinding?.commonLayout?.educationTextview?.setTagById(
                        EduEntity(
                            mCurrEdu,
                            mCurrEduType
                        )
                    )
                    otherIndetityFragment?.viewBinding?.commonLayout?.educationTextview?.text = dicItemEntityArrayList[options1].value + "(" + typeListStr[options2] + ")"
                    otherIndetityFragment?.viewBinding?.commonLayout?.educationTextview?.setTagById(
                        EduEntity(
                            mCurrEdu,
                            mCurrEduType
                        )
                    )
                }.show()
            } else {
                getBottomChooseDicItemDialog().showDialog(
                    dicItemEntityArrayList,
                    bottomChooseDicItemListener
                )
            }
        }
    }

    /**
     * The one callback object passed to every fragment. Each method either forwards to an activity
     * method or opens a chooser, and the choice comes back through onActivityResult or one of the
     * dialog listeners.
     */
    private val completeUserinfoListener: CompleteUserinfoActivityListener =
        object : CompleteUserinfoActivityListener {
            override fun toAvatarActivity() {
                // Setting type 1 here is what makes onActivityResult treat the returned path as
                // the avatar.
                nowChoosePicType = 1
                this@CompleteOrUpdateUserinfoActivity.toAvatarActivity()
            }

            override fun toAreaActivity(type: String) {
                this@CompleteOrUpdateUserinfoActivity.toAreaActivity(type)
            }

            override fun showBottomSelectOneColumnDialog(type: String) {
                this@CompleteOrUpdateUserinfoActivity.showBottomSelectOneColumnDialog(type)
            }

            override fun toChooseDoubleLayerActivity(
                types: ArrayList<String>,
                dispatchType: String,
                activityShowTitle: String
            ) {
                ChooseDictionaryItemByDoubleLayerActivity.toActivity(
                    this@CompleteOrUpdateUserinfoActivity,
                    types, dispatchType, activityShowTitle
                )
            }

            override fun showBottomSelectThreeColumnDialog(
                type: String,
                typeList1: ArrayList<BaseWheelTipItemEntity>,
                typeList2: ArrayList<BaseWheelTipItemEntity>,
                typeList3: ArrayList<BaseWheelTipItemEntity>
            ) {
                // A fresh dialog is shown with three wheel columns; the selection arrives in
                // bottomSelectItemDialogListener with the same type.
                getBottomSelectedDialog().show(
                    type, arrayOf(
                        typeList1,
                        typeList2,
                        typeList3
                    )
                )
            }

            override fun showChooseJoinInWorkTimeDialog() {
                // The current text is expected as yyyy-MM. Splitting on the hyphen gives the year
                // and month used to preselect the dialog.
                var joinInWorkTimeText: String = (if (teacherType == 1) normalIdentityFragmentStepOne?.viewBinding?.commonLayout?.joinInWorkTimeTextview?.text
                else otherIndetityFragment?.viewBinding?.commonLayout?.joinInWorkTimeTextview?.text).toString()//yyyy-MM
                var currJoinInWorkTime: java.util.ArrayList<String>? = null
                if (joinInWorkTimeText.isNotNullOrEmpty()) {
                    currJoinInWorkTime = java.util.ArrayList()
                    currJoinInWorkTime.add(joinInWorkTimeText.split("-")[0])
                    currJoinInWorkTime.add(joinInWorkTimeText.split("-")[1])
                }

                // 可选的最早时间为当前年月往前60年
                val dateStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM")!!)
                val date = java.util.ArrayList<String>()
                // The lower bound keeps the current month and subtracts 60 from the current year;
                // for a current value yyyy-MM it is (yyyy minus 60, MM).
                date.add((dateStr.split("-")[0].toInt() - 60).toString())
                date.add((dateStr.split("-")[1]))
                getChooseYearAndMonthDialog().show(
                    "选择参加工作时间",
                    "join_in_work", currJoinInWorkTime, date
                )
            }

            override fun continueCompleteNormalIdentityOtherInfo() {
                // Step two receives step one's current identity before it is shown, or 0 when step
                // one is missing or returns null.
                normalIdentityFragmentStepTwo?.run {
                    lessonTeacherIdentity = normalIdentityFragmentStepOne?.getCurrentIdentity() ?: 0
                    nowShowFragment = this
                    supportFragmentManager.showAndHide(R.id.content_layout, this)
                }
            }

            override fun returnToCompleteNormalIdentitySimpleInfo() {
                normalIdentityFragmentStepOne?.run {
                    nowShowFragment = this
                    supportFragmentManager.showAndHide(R.id.content_layout, this)
                }
            }

            override fun postNormalIdentityAllData() {
                this@CompleteOrUpdateUserinfoActivity.postNormalIdentityAllData()
            }

            // The all-data submit above relies on its defaults, which are also true, true.
            override fun postNormalIdentitySimpleData() {
                this@CompleteOrUpdateUserinfoActivity.postNormalIdentitySimpleData(true, true)
            }

            override fun showChoosePicDialog(nowChoosePicType: Int) {
                // The parameter shadows the field, so the qualified assignment is needed to update
                // the activity's value.
                this@CompleteOrUpdateUserinfoActivity.nowChoosePicType = nowChoosePicType
                showChoosePicDialog()
            }

            override fun postOtherIdentityData() {
                this@CompleteOrUpdateUserinfoActivity.postOtherIdentityData()
            }
        }

    /**
     * 底部字典表的对话框listener
     */
    private val bottomChooseDicItemListener = View.OnClickListener {
        // The dialog is closed first, and then a click whose view tag is not a DicItemEntity is
        // ignored. A valid item is wrapped in a one-element list and sent with its own type to the
        // shown fragment.
        bottomDicItemDialog?.dismiss()
        if (it == null || it.getTagById() !is DicItemEntity) return@OnClickListener
        (it.getTagById() as DicItemEntity).run {
            nowShowFragment?.dispatchChoosedDataFromSelectDialog(
                this.type,
                arrayListOf<BaseWheelTipItemEntity>(this)
            )
        }
    }

    private val bottomSelectItemDialogListener: DialogClickListener<String, java.util.ArrayList<BaseWheelTipItemEntity>> =
        object : DialogClickListener<String, java.util.ArrayList<BaseWheelTipItemEntity>> {
            // The dialog is dismissed and its reference cleared. Type 2 goes to the other-identity
            // fragment; otherwise both step fragments get the same selection.
            override fun onDialogClick(type: String?, data: java.util.ArrayList<BaseWheelTipItemEntity>?) {
                bottomSelectItemDialog?.dismiss()
                bottomSelectItemDialog = null

                if (teacherType == 2) {
                    otherIndetityFragment?.dispatchChoosedDataFromSelectDialog(type, data)
                } else {
                    normalIdentityFragmentStepOne?.dispatchChoosedDataFromSelectDialog(type, data)
                    normalIdentityFragmentStepTwo?.dispatchChoosedDataFromSelectDialog(type, data)
                }
            }
        }

    private val dateSetListener = DatePickerDialog.OnDateSetListener { picker, year, monthOfYear, dayOfMonth ->
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar[year, monthOfYear - 1] = dayOfMonth
        val currCalendar = Calendar.getInstance()
        currCalendar.clear(Calendar.HOUR_OF_DAY)
        currCalendar.clear(Calendar.MINUTE)
        currCalendar.clear(Calendar.SECOND)
        currCalendar.clear(Calendar.MINUTE)
        if (calendar.compareTo(currCalendar) > 0) {
            ToastUtil.showToast(this, "请选择正确的出生日期！")
            return@OnDateSetListener
        }
        val month = if (monthOfYear < 10) "0$monthOfYear" else "$monthOfYear"
        val day = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
        val showBirthdayText = "$year-$month-$day"
        if (teacherType == 2) {
            otherIndetityFragment?.showBirthdayViewData(showBirthdayText)
        } else {
            normalIdentityFragmentStepOne?.showBirthdayViewData(showBirthdayText)
        }
    }

    private fun toAreaActivity(type: String = "") {
        AreaActivity.toAreaActivity(this, type)
    }

    // 显示选择图片对话框
    private fun showChoosePicDialog() {
        // Built once and reused; the chosen picture type is already stored in nowChoosePicType
        // before it opens.
        if (choosePicDialog == null) choosePicDialog = BottomChoosePicDialog(this)
        choosePicDialog?.showDialog()
    }

    /**
     * The first call takes the fragment's image list and, when it holds any uris, hands off to
     * uploadFileToOss(2) and returns. The upload listener calls back with false, false after the
     * last upload, which sends the request directly. The complete request is used only on the
     * complete page while userinfo is still null, and the update request otherwise.
     */
    fun postOtherIdentityData(needJudgeUploadFile: Boolean = true, showProgress: Boolean = true) {
        showProgressDialog(false)
        if (needJudgeUploadFile) {
            needUploadFileUriList =
                otherIndetityFragment?.imageUriList
        }
        if (needJudgeUploadFile && !needUploadFileUriList.isNullOrEmpty()) {
            uploadFileToOss(2)
        } else {
            if (showProgress)
                showProgressDialog()
            if (isCompletePage && userinfo == null) {
                completeUserinfoPresenter?.completeOtherUserinfo(
                    otherIndetityFragment?.viewBinding,
                    otherIndetityFragment?.viewBinding?.mCommonBottomLayout
                )
            } else {
                completeUserinfoPresenter?.updateOtherUserinfo(
                    otherIndetityFragment?.viewBinding,
                    otherIndetityFragment?.viewBinding?.mCommonBottomLayout
                )
            }
        }
    }

    /**
     * Builds the presenter once and records the upload type, which the listener reads to pick the
     * fragment and the follow-up submit. It then uploads the queue head; each later item is
     * started from the listener.
     */
    private fun uploadFileToOss(uploadType: Int) {
        if (uploadFileToOssPresenter == null) {
            uploadFileToOssPresenter = UploadFileToOssPresenter(
                this,
                MyApplication.getInstance().getCommonRetrofitHttpClient(),
                uploadFileToOssPresenterListener, lifecycle
            )
        }
        uploadFileToOssPresenter!!.uploadType = uploadType
        if (needUploadFileUriList.isNullOrEmpty()) return
        showProgressDialog()
        uploadFileToOssPresenter?.uploadFile(
            needUploadFileUriList!![0],
            "jpg",
            OSSUploadType.TEACHER_ALBUM.value.toString()
        )
    }

    /**
     * Uses upload type 0 and only step one's views, passing null extra params. On the complete
     * path it also passes 0 where the all-data submit passes 1.
     */
    fun postNormalIdentitySimpleData(
        needJudgeUploadFile: Boolean = true,
        showProgress: Boolean = true
    ) {
        showProgressDialog()
        if (needJudgeUploadFile) {
            needUploadFileUriList =
                normalIdentityFragmentStepOne?.imageUriList
        }
        if (needJudgeUploadFile && !needUploadFileUriList.isNullOrEmpty()) {
            uploadFileToOss(0)
        } else {
            val commonBind = normalIdentityFragmentStepOne?.viewBinding?.commonLayout
            val bottomBinding = normalIdentityFragmentStepOne?.viewBinding?.mCommonBottomLayout
            if (isCompletePage && userinfo == null) {
                completeUserinfoPresenter?.completeTeachUserinfo(
                    commonBind,
                    bottomBinding,
                    null,
                    0
                )
            } else {
                completeUserinfoPresenter?.updateTeachUserinfo(commonBind, bottomBinding, null)
            }
        }
    }

    /**
     * Uses upload type 1. After any uploads, the params are built from step one's identity check
     * and then from step two's fields. Only when step two reports no message is the complete or
     * update request sent with those params.
     */
    fun postNormalIdentityAllData(
        needJudgeUploadFile: Boolean = true,
        showProgress: Boolean = true
    ) {
        var bottomBinding: LayoutUserinfoCommonBottomBinding? = null
        var params: ArrayMap<String, Any?>? = null
        if (needJudgeUploadFile) {
            needUploadFileUriList =
                normalIdentityFragmentStepOne?.imageUriList
        }
        if (needJudgeUploadFile && !needUploadFileUriList.isNullOrEmpty()) {
            uploadFileToOss(1)
        } else {
            params = ArrayMap()
            // The check writes into params in place, and step two's getParams adds to the same
            // map.
            completeUserinfoPresenter?.checkCurrentIdentityStatusIsOk(normalIdentityFragmentStepOne?.viewBinding?.commonLayout, null, params)
            // 返回非空字符串表示校验未通过的提示
            val errorTip = normalIdentityFragmentStepTwo?.getParams(params)
            if (!errorTip.isNullOrEmpty()) {
                dismissProgressDialog()
                ToastUtil.showToast(this@CompleteOrUpdateUserinfoActivity, errorTip)
                return
            } else {
                dismissProgressDialog()
                bottomBinding = normalIdentityFragmentStepOne?.viewBinding?.mCommonBottomLayout
                val commonBind =
                    normalIdentityFragmentStepOne?.viewBinding?.commonLayout
                if (isCompletePage && userinfo == null) {
                    completeUserinfoPresenter?.completeTeachUserinfo(
                        commonBind,
                        bottomBinding,
                        params,
                        1
                    )
                } else {
                    completeUserinfoPresenter?.updateTeachUserinfo(
                        commonBind,
                        bottomBinding,
                        params
                    )
                }
            }
        }
    }

    /**
     * Copies the form values into userinfo; for type 1 only step one's views are read.
     */
    private fun bindViewDataToEntity() {
        if (teacherType == 2) {
            otherIndetityFragment?.bindViewDataToEntity(userinfo)
        } else {
            normalIdentityFragmentStepOne?.bindViewDataToEntity(userinfo)
        }
    }

    override fun onBackPressed() {
        // An open mSelectPost popup on the other-identity fragment is closed first and consumes
        // the back press. Otherwise the default handling runs, which can reach the finish override
        // above.
        if (otherIndetityFragment?.mSelectPost?.isShow == true) {
            otherIndetityFragment?.mSelectPost?.dismiss()
            return
        }
        super.onBackPressed()
    }

    override fun setListener() {
    }

    companion object {
        /**
         * Only isFirstIn true sets the complete flag, so by default the page opens in edit mode. A
         * null teacherType is read back as the default 2 in activityOnCreate. The page is started
         * for a result under a fixed request code.
         */
        fun toActivity(activity: Activity?, teacherType: Int?, isFirstIn: Boolean = false) {
            if (activity != null) {
                val intent = Intent(activity, CompleteOrUpdateUserinfoActivity::class.java)
                if (isFirstIn) {
                    intent.putExtra(IntentConstants.BOOLEAN_KEY, true)
                }
                intent.putExtra(IntentConstants.TYPE_KEY, teacherType as Serializable?)
                activity.startActivityForResult(intent, 12232)
            }
        }
    }
}
