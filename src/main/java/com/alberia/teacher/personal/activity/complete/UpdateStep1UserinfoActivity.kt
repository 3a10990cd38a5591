/*
 * Runs a screen where a teacher edits their profile. getData first loads dictionary lists,
 * sometimes in two rounds. It then loads the user's details, and setViewData copies them into the
 * views. Each picker writes display text onto its view and stores the chosen value as that view's
 * tag. The save and continue buttons first collect album images that have no "http" URL into
 * needUploadFileUriList. They upload those one at a time, swap each grid entry for its returned
 * URL, and then let CompleteOrUpdateUserInfoPresenter read the layouts. nowChoosePicType and
 * uploadFileToOssPresenter.uploadType are shared state that decide where a picker result or a
 * finished upload chain goes next.
 */
package com.alberia.teacher.personal.activity.complete

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.AlbumItemEntity
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.circleLoadAvatar
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.isNotNull
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.makeNormalFormat
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setLimitText
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTagString
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.setTextChange
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.common.utils.FileChooseUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.NormalImageGridView2
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.activity.AvatarActivity
import com.alberia.lib_alberia.activity.ClipImageActivity
import com.alberia.lib_alberia.customview.BottomNickNameDialog
import com.alberia.lib_alberia.customview.NikeName
import com.alberia.lib_alberia.customview.SelectTree3ListDrawerWithPrePop
import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.dialog.AreaAll
import com.alberia.lib_alberia.dialog.BottomChooseDictionaryItemDialog
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.dialog.BottomSelectItemDialog
import com.alberia.lib_alberia.dialog.ChooseDateDialog
import com.alberia.lib_alberia.dialog.DialogUtils
import com.alberia.lib_alberia.dialog.SelectAreaUtils
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.EduEntity
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3
import com.alberia.lib_alberia.enums.LayerDoubleOfParentEnums
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.userinfo.BaseUserInfo
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.GetAreaPresenter
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.p.GetUserDetailsInfoPresenter
import com.alberia.lib_alberia.mvp.p.UploadFileToOssPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.databinding.ActivityUpdateStep1UserinfoBinding
import com.alberia.teacher.personal.dialog.ChooseYearAndMonthDialog
import com.alberia.teacher.personal.presenter.CompleteOrUpdateUserInfoPresenter
import org.json.JSONObject
import java.util.Calendar

/**
 * Also acts as the listener for GetAreaPresenter's area lists through onSuccess/onError at the
 * bottom, and as the image grid's click listener through onItemClickListener2.
 */
class UpdateStep1UserinfoActivity : BaseActivity<ActivityUpdateStep1UserinfoBinding>(),
    NormalViewInterface<ArrayList<AreaItem>>, ItemClickListener<Any>{

    /**
     * Set from the intent extra in activityOnCreate and falls back to 2 when the extra is missing.
     * The avatar result handling sends value 2 down a different head-update call than every other
     * value.
     */
    private var teacherType: Int = 2
    private var mSelectAreaUtils: SelectAreaUtils? = null
    /**
     * Set just before a picker is launched, so that onActivityResult knows whether the returned
     * image is the avatar (1) or a new album photo (2).
     */
    private var nowChoosePicType:Int=1 //1 头像  2 相册图片
    /**
     * Keyed by dictionary name, such as UserinfoDictionaryEnums names and the parent keys fetched
     * in the second round. While it is empty, getData fetches dictionaries before user details.
     */
    private var dictionaryMap = hashMapOf<String, ArrayList<DicItemEntity>>()
    /**
     * Read back from the teacher app cache after details load. It supplies the current headImg and
     * nickName, and it is passed to the continue-button check.
     */
    private var userinfo:UserClientUserInfo?=null

    var mSelectPost: BasePopupView? = null
    /**
     * Filled once by iniSalary. Its indexes line up with the salary picker's first column.
     */
    var mSalaryArray = arrayListOf<String>()
    var mCurrSalary = ""
    /**
     * The current post selection. It is passed to the post drawer as the preselected entry and is
     * replaced by popupCallbackList or setCurrLocation.
     */
    private var mTreeAll: TreeAllPre? = null //当前的选择


    companion object{
        /**
         * Does nothing when activity is null. Otherwise it starts this screen for a result with
         * request code 12232 and passes teacherType under TYPE_KEY.
         */
        fun toActivity(activity: Activity?,teacherType: Int?){
            activity?.run {
                val intent = Intent(this, UpdateStep1UserinfoActivity::class.java)
                intent.putExtra(IntentConstants.TYPE_KEY, teacherType)
                startActivityForResult(intent, 12232)
            }
        }
    }

    var completeUserinfoPresenter: CompleteOrUpdateUserInfoPresenter?=null

    /**
     * Queue of local album images waiting to upload. Element 0 is always the one currently being
     * uploaded, and the upload listener removes it on success.
     */
    private var needUploadFileUriList:ArrayList<Uri>?=null

    override fun initViewBinding(): ActivityUpdateStep1UserinfoBinding {
        return ActivityUpdateStep1UserinfoBinding.inflate(layoutInflater).apply {
            // The current-identity row is hidden on this screen, even though setViewData still
            // fills its text and tag.
            commonLayout.nowIdentityLayout.visibility= View.GONE
        }
    }


    override fun activityOnCreate() {
        super.activityOnCreate()
        // Both a null intent and a missing extra give teacherType 2.
        teacherType = intent?.getIntExtra(IntentConstants.TYPE_KEY, 2) ?: 2
        viewBinding?.titleView?.setTitleText("修改个人信息")
        // Every presenter is bound to this activity's lifecycle. Later callers reach them through
        // null-safe calls, so any call made before this point does nothing.
        getUserinfoPresenter = GetUserDetailsInfoPresenter(
            MyApplication.getInstance().commonRetrofitHttpClient,
            getUserDetailsInfoPresenterListener,
            lifecycle
        )
        getAreaPresenter = GetAreaPresenter(MyApplication.getInstance().commonRetrofitHttpClient,
            this, lifecycle)
        completeUserinfoPresenter = CompleteOrUpdateUserInfoPresenter(MyTeacherApplication.getInstance().teacherHttpClient,
            completeUserinfoPresenterListener, lifecycle)
        getDictionaryPresenter = GetDictionaryPresenter(MyApplication.getInstance().commonRetrofitHttpClient,
            getDictionaryPresenterListener, lifecycle, null)
        // Builds the salary options here so the list is ready before the salary picker can be
        // opened.
        iniSalary()
    }
/*    **********************************************************************************************
*获取用户信息
********************************************************************************************* */
    private var mCurrEdu: DicItemEntity? = null
    /**
     * Set by the education picker: 1 when its second column is at index 0, 2 otherwise. It is
     * stored together with mCurrEdu in an EduEntity tag.
     */
    private var mCurrEduType: Int? = null
    /**
     * The currently chosen province/city/area. It is passed to SelectAreaUtils so the area picker
     * opens on it.
     */
    var mArea: AreaAll? = null
    private var getUserinfoPresenter: GetUserDetailsInfoPresenter?=null
    /**
     * Last non-empty image path from the avatar or crop result. toAvatarActivity falls back to it
     * when userinfo has no headImg.
     */
    var headPath:String=""
    @SuppressLint("SetTextI18n")
    private val getUserDetailsInfoPresenterListener=object :NormalViewInterface<Any>{
        override fun onSuccess(data: Any?, type: String) {
            if (data is BaseUserInfo){
                MyApplication.getInstance().getAppCacheInfo().initUserInfo(data)
                userinfo= MyTeacherApplication.getInstance().appCacheInfo.userinfo
                setViewData(userinfo)
            }
        }

        override fun onError(error: String, type: String) {
            ToastUtil.showToast(this@UpdateStep1UserinfoActivity,error)
        }
    }
    /**
     * Fills every field from userinfo. It stores machine values as view tags (avatar URL, sex
     * code, area, EduEntity, identity JSON, post tree) next to the display text. The submit code
     * reads the layouts, so each tag must match its text.
     */
    fun setViewData(userinfo: UserClientUserInfo?) {
        viewBinding?.run {
            // Records whether the photo branch ran, so the grid is still reset to an empty list
            // when userinfo or its photos are null.
            var isIniedBottom = false
            userinfo?.run {
                val teacher = allInfo
                //head
                commonLayout.avatarImageview.setTagById(headImg)
                Glide.with(commonLayout.avatarImageview).circleLoadAvatar(headImg)?.into(commonLayout.avatarImageview)
                //base info
                if (isAuthTeacher==1||isAuthTeacher==2){
                    commonLayout.usernameView.isEnabled = false
                    commonLayout.sexView.isEnabled = false
                    commonLayout.sexLayout.isEnabled = false
                }
                commonLayout.usernameView.setTextSelection(realName)
                commonLayout.nicknameView.text = nickName
                commonLayout.sexView.setTextAndTag(sexString, sex.toString())
                commonLayout.birthdayView.text = birthDate
                //mCurrLocationTv
                teacher?.run {
                    // The location row and mArea are set only when the province name is non-null.
                    // Otherwise they keep their previous state.
                    if (currentStayProvinceName != null) {
                        commonLayout.mCurrLocationTv.text =
                            "${currentStayProvinceName}${currentStayCityName}${currentStayAreaName}"
                        mArea = AreaAll(
                            AreaItem(currentStayProvinceCode, currentStayProvinceName),
                            AreaItem(currentStayCityCode, currentStayCityName),
                            AreaItem(currentStayAreaCode, currentStayAreaName)
                        )
                        commonLayout.mCurrLocationTv?.run {
                            setTagById(mArea)
                        }
                    }
                }
                //school,education
                commonLayout.schoolView.setTextSelection(graduationSchool)
                // Example: educationValue "X" with eduLevelType 1 shows "X(统招)". Any other
                // eduLevelType, including null, shows "X(非统招)".
                commonLayout.educationTextview.text = "${teacher?.educationValue}${if(teacher?.eduLevelType==1){"(统招)"}else{"(非统招)"}}"
                // The tag is set only when allInfo is present with a non-null educationType.
                teacher?.run {
                    educationType?.let { eduType ->
                        commonLayout.educationTextview.setTagById(
                            EduEntity(
                                DicItemEntity(eduType, educationValue, educationKey),
                                eduLevelType
                            )
                        )
                    }
                }
                //identity，..
                commonLayout.nowIdentityTextview.setTextAndTag(currentIdentityValue,
                    JSONObject().makeNormalFormat(currentIdentityKey.replaceNull(),currentIdentityType.replaceNull(),
                        currentIdentityValue.replaceNull())
                )
                commonLayout.joinInWorkTimeTextview.text = "${attendWorkTime.replaceNull()}"
                commonLayout.jobPositionTextview.text = positionValue
                // Builds the three-level post selection from three key/type/value triples. It is
                // stored both as the post view's tag and, through setCurrLocation, as mTreeAll, so
                // the drawer opens with it preselected.
                TreeAllPre().run {
                    tree1 = Tree1(key = positionTypeTypeKey, type = positionTypeTypeType, value = positionTypeTypeValue)
                    tree2 = Tree2(key = positionTypeKey, type = positionTypeType, value = positionTypeValue)
                    tree3 = Tree3(key = positionKey, type = positionType, value = positionValue)
                    commonLayout.jobPositionTextview.setTagById(this)
                    setCurrLocation(this)
                }
                commonLayout.salaryTextview.text = teacher?.nowWages
                mCommonBottomLayout.describeView.setTextSelection(advantage)
            }
            userinfo?.allInfo?.photos?.run {
                isIniedBottom = true
                // A non-empty photo array fills the grid and turns on delete mode. An empty array
                // clears the grid.
                if (this.isNotEmpty()) {
                    mCommonBottomLayout.imgGridview.setImgItemsArray(this)
                    mCommonBottomLayout.imgGridview.setDel(true)
                } else {
                    mCommonBottomLayout.imgGridview.setImgItemsArray(arrayOf<String>())
                }
            }
            if (!isIniedBottom) {
                mCommonBottomLayout.imgGridview.setImgItemsArray(arrayOf<String>())
            }
        }
    }
    private var getAreaPresenter: GetAreaPresenter?=null
    var mChooseDateDialog: ChooseDateDialog? = null
    var mBottomDialogNickName: BottomNickNameDialog? = null
    /**
     * Produces 37 labels: "1k" to "30k" (30 entries), then "35k" to "60k" in steps of 5 (6
     * entries), then a final open-ended "60k以上".
     */
    private fun iniSalary() {
        for (i in 0 until 30) {
            mSalaryArray.add("${i + 1}k")
        }
        for (j in 35..60 step 5) {
            mSalaryArray.add("${j}k")
        }
        mSalaryArray.add("60k以上")

    }

    /**
     * Every picker opened here hides the soft keyboard first, so the popup is not covered or
     * resized by it.
     */
    override fun setListener() {
        viewBinding?.run {
            commonLayout.avatarLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                toAvatarActivity()
            }
            commonLayout.usernameView.setTextChange {
                val name = commonLayout.usernameView.text?.trim()
            }
            commonLayout.sexLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.SEX.name)
            }
            // The nickname dialog is given the trimmed real name and the sex tag. If either is
            // empty, a toast asks for it and the dialog does not open. NicknameSelectLambda
            // receives the choice made in the dialog.
            commonLayout.nickNameLayout.singleClikcListener {
                val name = viewBinding?.commonLayout?.usernameView?.getTextString()?.trim()
                if(name.isNullOrEmpty()){
                    ToastUtil.showToast(this@UpdateStep1UserinfoActivity,"请优先填写您的真实姓名")
                    return@singleClikcListener
                }
                val sex = viewBinding?.commonLayout?.sexView?.getTagStringById()
                if(sex.isNullOrEmpty()){
                    ToastUtil.showToast(this@UpdateStep1UserinfoActivity,"请优先选择您的性别")
                    return@singleClikcListener
                }
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                val nickName = viewBinding?.commonLayout?.nicknameView?.text.toString().trim()
                mBottomDialogNickName = BottomNickNameDialog(
                    this@UpdateStep1UserinfoActivity,
                    nickName,
                    name,
                    true,
                    sex,
                    NicknameSelectLambda(this@UpdateStep1UserinfoActivity)
                )
                XPopup.Builder(this@UpdateStep1UserinfoActivity).enableDrag(false).asCustom(mBottomDialogNickName).show()
            }

            commonLayout.educationLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.EDUCATION.name)
            }
            //岗位选择
            commonLayout.jobPositionLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                mSelectPost = XPopup.Builder(this@UpdateStep1UserinfoActivity)
                    .popupPosition(PopupPosition.Right) //右边
                    .isViewMode(true) //查看者模式
                    .asCustom(
                        SelectTree3ListDrawerWithPrePop(
                            this@UpdateStep1UserinfoActivity,
                            UserinfoDictionaryEnums.NEW_ZHIWEI.name,
                            ::popupCallbackList,
                            false,
                            if(mTreeAll!=null){
                                arrayListOf(mTreeAll!!)
                            }else{
                                null
                            }
                        )
                    )
                mSelectPost?.show()
            }

            // The identity view is styled as read-only: line colour, no end drawable and a 10dp
            // end margin. No click listener is attached to it here.
            commonLayout.nowIdentityTextview.apply {
                setTextColor(ContextCompat.getColor(this@UpdateStep1UserinfoActivity, R.color.line))
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                val params= layoutParams as ViewGroup.MarginLayoutParams
                params.marginEnd= ConvertUtils.dp2px(10f)
                layoutParams=params
            }

            commonLayout.birthdayLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                // The date dialog is created once and reused. endDate is now, so a future birthday
                // cannot be picked, and the dialog writes straight into birthdayView.
                mChooseDateDialog = mChooseDateDialog ?: ChooseDateDialog()
                mChooseDateDialog?.showDialog(
                    this@UpdateStep1UserinfoActivity,
                    commonLayout.birthdayView,
                    endDate = TimeUtils.getNowDate()
                )
            }
            commonLayout.mCurrLocationTv.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                // Resets any earlier drill-down, then asks for the top level with empty codes. The
                // list comes back through this class's onSuccess, which drives SelectAreaUtils.
                mSelectAreaUtils = mSelectAreaUtils ?: SelectAreaUtils()
                mSelectAreaUtils?.resetDatas()
                getAreaDatas("", "") //获取省份
            }
            commonLayout.joinInWorkTimeLayout.setOnClickListener{
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                showChooseJoinInWorkTimeDialog()
            }
            commonLayout.mSalaryLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                // The starting index is the current text's position in mSalaryArray. Example: "5k"
                // gives 4. Text not in the list, such as an empty field, gives -1, which is raised
                // to 0 so the picker starts on "1k".
                DialogUtils.showSalaryPicker(
                    this@UpdateStep1UserinfoActivity,
                    mSalaryArray,
                    OnOptionsSelectListener { options1, option2, options3, v ->
                        mCurrSalary = mSalaryArray[options1]
                        commonLayout.salaryTextview.text = mCurrSalary
                    }, mSalaryArray.indexOf(commonLayout.salaryTextview.text.toString().trim()).coerceAtLeast(0)).show()
            }
            mCommonBottomLayout.imgGridview.setItemClickListener(this@UpdateStep1UserinfoActivity)
            saveButton.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                // Saving runs no field check. It only uploads pending images and then submits with
                // null params.
                postNormalIdentitySimpleData(true)
            }
            continueButton.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                // The presenter is created in activityOnCreate, so it is assumed non-null here.
                // Submission happens only when checkCommonUserinfoIsOk accepts both layouts.
                if (completeUserinfoPresenter!!.checkCommonUserinfoIsOk(
                        viewBinding?.commonLayout,viewBinding?.mCommonBottomLayout,ArrayMap<String, Any?>(),userinfo)) {
                    updateTeachUserinfo(true)
                }
            }
            // Caps the description at 200 characters. mDescribeLimit displays the count.
            mCommonBottomLayout.mDescribeLimit.setLimitText(mCommonBottomLayout.describeView, 200)
        }
    }

    private fun toAvatarActivity() {
        // Marks the coming image result as an avatar, so onActivityResult sends it to the
        // head-update path instead of the album grid.
        nowChoosePicType = 1
        AvatarActivity.startActivity(
            this,
            userinfo?.headImg ?: headPath,
            OSSUploadType.TEACHER_AVATAR.value.toString(),
            "选择用户头像"
        )
    }


    /**
     * Upload type 2 entry. Unlike the other two, it shows a progress dialog even when there is
     * nothing to upload and calls no submit. The upload listener calls it again with both flags
     * false once the last image is done.
     */
    fun postOtherIdentityData(needJudgeUploadFile:Boolean = true,showProgress:Boolean = true){
        showProgressDialog(false)
        if(needJudgeUploadFile){
            needUploadFileUriList=getImageUriList()
        }
        if(needJudgeUploadFile&&needUploadFileUriList!=null&& !needUploadFileUriList.isNullOrEmpty()){
            uploadFileToOss(2)
        }else{
            if(showProgress) showProgressDialog()
        }
    }

    /**
     * Upload type 0 entry. When the grid holds local images, it uploads them and returns. The
     * upload listener then calls this again with false, so the grid is not scanned a second time
     * and the update runs with null params.
     */
    fun postNormalIdentitySimpleData(needJudgeUploadFile:Boolean = true){
        showProgressDialog()
        if(needJudgeUploadFile){
            needUploadFileUriList=getImageUriList()
        }
        if(needJudgeUploadFile&& !needUploadFileUriList.isNullOrEmpty()){
            uploadFileToOss(0)
            return
        }
        completeUserinfoPresenter?.updateTeachUserinfo(viewBinding?.commonLayout,viewBinding?.mCommonBottomLayout,null)
    }

    /**
     * Upload type 1 entry, used by the continue button after validation. It follows the same
     * upload-then-resume pattern as postNormalIdentitySimpleData, but it closes the progress
     * dialog before submitting with an empty ArrayMap.
     */
    fun updateTeachUserinfo(needJudgeUploadFile:Boolean = true){
        if(needJudgeUploadFile){
            needUploadFileUriList=getImageUriList()
        }
        if(needJudgeUploadFile&& !needUploadFileUriList.isNullOrEmpty()){
            uploadFileToOss(1)
            return
        }
        val params = ArrayMap<String, Any?>()
        dismissProgressDialog()
        completeUserinfoPresenter?.updateTeachUserinfo(viewBinding?.commonLayout,viewBinding?.mCommonBottomLayout,params)
    }

    private var uploadFileToOssPresenter: UploadFileToOssPresenter?=null
    /**
     * The presenter is created on first use. uploadType records which submit method should resume
     * when the queue empties. Only the head of the queue is uploaded here, and the listener chains
     * the rest.
     */
    private fun uploadFileToOss(uploadType:Int) {
        uploadFileToOssPresenter = uploadFileToOssPresenter
                ?: UploadFileToOssPresenter(
                    this, MyApplication.getInstance().commonRetrofitHttpClient,
                    uploadFileToOssPresenterListener, lifecycle
                )
        uploadFileToOssPresenter?.uploadType = uploadType
        if (needUploadFileUriList.isNullOrEmpty()) return
        showProgressDialog()
        uploadFileToOssPresenter?.uploadFile(
            needUploadFileUriList!![0],
            "jpg",
            OSSUploadType.TEACHER_ALBUM.value.toString()
        )
    }

    /**
     * Sequential chain. On success, the grid item whose value equals the head URI string is
     * replaced with the returned URL, the head is removed, and the next image is uploaded.
     * Example: two local images cause two uploads, then one call to the resume method for
     * uploadType with needJudgeUploadFile false. A null URL leaves the grid item unchanged but
     * still removes the head.
     */
    private val uploadFileToOssPresenterListener=object :NormalViewInterface<String>{
        override fun onSuccess(data: String?, type: String) {
            val isAlbum = uploadFileToOssPresenter?.uploadType == 2
            needUploadFileUriList?.run {
                if(isAlbum){
                    upateItem(data,this[0].toString())
                }else{
                    upateItem(data,this[0].toString())
                }

                removeAt(0)
                if(isEmpty()){
                    if(uploadFileToOssPresenter?.uploadType==1){
                        updateTeachUserinfo(false)
                    }else if (uploadFileToOssPresenter?.uploadType==0){
                        postNormalIdentitySimpleData(false)
                    }else if (uploadFileToOssPresenter?.uploadType==2){
                        postOtherIdentityData(false,false)
                    }
                }else{
                    uploadFileToOssPresenter?.uploadFile(this[0],
                        "jpg",
                        OSSUploadType.TEACHER_ALBUM.value.toString()
                    )
                }
            }
        }

        // The chain stops and the rest of the queue stays as it is. The next button press rebuilds
        // the queue from the grid, which still holds the unuploaded local URIs.
        override fun onError(error: String, type: String) {
            dismissProgressDialog()
            ToastUtil.showToast(this@UpdateStep1UserinfoActivity,"图片上传失败！")
        }
    }


    /**
     * ADD opens the photo source dialog in album mode. ITEM builds the list of shown URLs and
     * skips the add placeholder: AlbumItemEntity entries use their url and anything else uses
     * toString. It then opens the zoom view at pos.
     */
    override fun onItemClickListener2(type: String?, pos: Int, itemData: Any) {
        when (type) {
            NormalImageGridView2.ItemType.ADD.value -> {
                KeyboardUtils.hideSoftInput(this@UpdateStep1UserinfoActivity)
                nowChoosePicType = 2
                showChoosePicDialog()
            }
            NormalImageGridView2.ItemType.DEL.value -> {
                viewBinding?.mCommonBottomLayout?.imgGridview?.setDel(true)
            }
            NormalImageGridView2.ItemType.ITEM.value -> {
                val imgs = arrayListOf<String>()
                viewBinding?.mCommonBottomLayout?.imgGridview?.getImageList()?.forEach {
                    if (it is AlbumItemEntity) {
                        if (!it.isAdd) imgs.add(it.url!!) else Unit
                        return@forEach
                    }
                    imgs.add(it.toString())
                }
                toZoom(pos, imgs)
            }
        }
    }
    override fun getData() {
        super.getData()
        // The first load fetches every UserinfoDictionaryEnums list. The dictionary listener then
        // loads user details, so the pickers have their lists before the fields are filled.
        if(dictionaryMap.isEmpty()){
            val needGetArray=arrayListOf<String>()
            UserinfoDictionaryEnums.values().forEach {
                needGetArray.add(it.name)
            }
            getDictionaryPresenter?.getDictionaryList(needGetArray)
        }else{
            getUserDatas()
        }
    }
    private fun getUserDatas(){
        getUserinfoPresenter?.getUserDetailsInfo(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Three flows are routed by request code: two-level dictionary picks, image picks (avatar
        // or album, by nowChoosePicType), and avatar/crop results that carry an image path.
        if(requestCode==IntentConstants.REQUEST_NORMAL_CODE){
            data?.run{
                if(resultCode==IntentConstants.RESULT_CHOOSE_DIC_ITEM_LAYER2_CODE){
                    dispatchChoosedDictionaryData(this)
                }
            }
        } else if(requestCode==IntentConstants.REQUEST_PIC_LIST_CODE){
            if(resultCode== RESULT_OK&&data!=null){
                data.data?.run{
                    if(nowChoosePicType==1){//头像类型
                        // A failure while resolving the file or starting the crop screen is caught,
                        // printed and shown to the user, and nothing opens.
                        try {
                            FileChooseUtil.getInstance(this@UpdateStep1UserinfoActivity)
                                .getChooseFileResultPath(this)
                            // The picked URI becomes the crop screen's intent data, tagged with
                            // the avatar OSS type. Its result comes back under
                            // REQUEST_CLIP_IMG_CODE, which is handled below.
                            val intent = Intent(this@UpdateStep1UserinfoActivity, ClipImageActivity::class.java)
                            intent.putExtra(IntentConstants.OSS_BUSINESS_TYPE_KEY, OSSUploadType.TEACHER_AVATAR.value)
                            intent.data=this
                            startActivityForResult(intent, IntentConstants.REQUEST_CLIP_IMG_CODE)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showToast(this@UpdateStep1UserinfoActivity,"图片选择失败！")
                        }
                    }else{
                        // Every teacherType adds the picked URI to the grid the same way. The
                        // image stays local until a submit uploads it.
                        when(teacherType){
                            1->{//机构
                                imgGridViewAddItem(this)
                            }
                            2->{//老师
                                imgGridViewAddItem(this)
                            }
                            else->{//其他
                                imgGridViewAddItem(this)
                            }
                        }
                    }
                }
            }
        }else if (requestCode==IntentConstants.REQUEST_AVATAR_CODE||requestCode==IntentConstants.REQUEST_CLIP_IMG_CODE){
            // Any non-empty path is remembered in headPath, even when nowChoosePicType is not 1.
            val path=data?.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
            if(path.isNotNullOrEmpty()){
                headPath=path!!
            }
            // Only avatar-mode results change the head image. The path is shown at once, but only
            // a path starting with "http" is sent to the server, together with the current
            // nickname. teacherType 2 uses updateOtherUserHead and every other value uses
            // updateTeachHead.
            if(path.isNotNullOrEmpty() && nowChoosePicType==1){
                userinfo?.headImg=path
                if(teacherType==2){//老师
                    loadAvatarImg(path!!)
                    if(path!!.startsWith("http")&&userinfo.isNotNull()){
                        completeUserinfoPresenter?.updateOtherUserHead(path,userinfo!!.nickName)
                    }
                }else{//机构
                    loadAvatarImg(path!!)
                    if(path!!.startsWith("http")&&userinfo.isNotNull()){
                        completeUserinfoPresenter?.updateTeachHead(path,userinfo!!.nickName)
                    }
                }
            }
        }
    }

    /*    **********************************************************************************************
      *选择字典结果
      ********************************************************************************************* */
    private fun dispatchChoosedDictionaryData(data: Intent) {
        // Reads the parent item, child item and type from the two-level picker result. A missing
        // type becomes a value that matches no branch, so nothing changes.
        val parentData: DicItemEntity? = data.getParcelableExtra(IntentConstants.PARENT_ITEM_KEY)
        val childData: DicItemEntity? = data.getParcelableExtra(IntentConstants.CHILD_ITEM_KEY)
        val type= data.getStringExtra(IntentConstants.TYPE_KEY).replaceNull()
        dispatchChoosedDataFromDoubleLayerActivity(parentData, childData,type)
    }

    private fun dispatchChoosedDataFromDoubleLayerActivity(
        parentItemEntity: DicItemEntity?,
        childItemEntity: DicItemEntity?,
        type: String
    ) {
        // Only "job_position" is handled. The child item sets the text, and its key/type/value
        // become the view's JSON tag.
        if (type == "job_position") {
            childItemEntity?.run {
                viewBinding?.commonLayout?.jobPositionTextview?.text = value
                viewBinding?.commonLayout?.jobPositionTextview?.setTagById(
                    JSONObject().makeNormalFormat(
                        key, this.type, value
                    )
                )
            }
        }
    }

    fun getMCurrEdu(): DicItemEntity? {
        return mCurrEdu
    }

    fun setMCurrEdu(mCurrEdu: DicItemEntity?) {
        this.mCurrEdu = mCurrEdu
    }

    fun getMCurrEduType(): Int? {
        return mCurrEduType
    }

    fun setMCurrEduType(mCurrEduType: Int?) {
        this.mCurrEduType = mCurrEduType
    }

    /**
     * Does nothing when the dictionary was not loaded or is empty. EDUCATION uses a two-column
     * picker and every other type uses the single-list dialog.
     */
    private fun showBottomSelectOneColumnDialog(type:String) {
        if(dictionaryMap.containsKey(type)==false){
            return
        }
        val data=dictionaryMap[type]
        if(data!=null&&data.isNotEmpty()){
            if (type == UserinfoDictionaryEnums.EDUCATION.name) { //教育背景,是否统招
                val options2Items = arrayListOf<String>("统招", "非统招")
                //移除不限
                var removedIndex = -1
                // Removes the first "不限" entry from the cached list itself, not a copy. Later
                // openings of this picker therefore no longer contain it.
                data.forEachIndexed { index, d ->
                    if (removedIndex == -1 && d.value == "不限") {
                        removedIndex = index
                        return@forEachIndexed
                    }
                }
                if (removedIndex != -1) {
                    data.removeAt(removedIndex)
                }
                DialogUtils.showEducationPicker(
                    this,
                    data,
                    options2Items,
                    OnOptionsSelectListener { options1, option2, options3, v ->
                        mCurrEdu = data[options1]
                        // Example: choosing the second column's "非统招" (index 1) stores type 2 and
                        // shows "<value>(非统招)". The view's tag becomes an EduEntity of the item
                        // and the type.
                        mCurrEduType = if (option2 == 0) 1 else 2
                        viewBinding?.commonLayout?.educationTextview?.text =
                            "${data[options1].value}(${options2Items[option2]})"
                        viewBinding?.commonLayout?.educationTextview?.setTagById(
                            EduEntity(
                                mCurrEdu,
                                mCurrEduType
                            )
                        )
                        viewBinding?.commonLayout?.educationTextview?.text =
                            "${data[options1].value}(${options2Items[option2]})"
                        viewBinding?.commonLayout?.educationTextview?.setTagById(
                            EduEntity(
                                mCurrEdu,
                                mCurrEduType
                            )
                        )
                    }).show()
            }else{
                // A new dialog is created each time. The chosen item arrives through
                // bottomChooseDicItemListener.
                getBottomChooseDicItemDialog().showDialog(data,bottomChooseDicItemListener)
            }
        }
    }
    private var bottomDicItemDialog:BottomChooseDictionaryItemDialog?=null
    private var bottomSelectItemDialog:BottomSelectItemDialog?=null
    /**
     * Creates a new dialog on every call. Its listener clears the reference after a pick.
     */
    private fun getBottomSelectedDialog(): BottomSelectItemDialog {
        bottomSelectItemDialog=BottomSelectItemDialog(this@UpdateStep1UserinfoActivity,bottomSelectItemDialogListener)
        return bottomSelectItemDialog!!
    }
    private fun getBottomChooseDicItemDialog():BottomChooseDictionaryItemDialog{
        bottomDicItemDialog= BottomChooseDictionaryItemDialog(this@UpdateStep1UserinfoActivity)
        return bottomDicItemDialog!!
    }

    /**
     * The clicked row's tag carries its DicItemEntity. The entity's own type decides which field
     * dispatchChoosedDataFromSelectDialog updates.
     */
    private var bottomChooseDicItemListener=View.OnClickListener {
        bottomDicItemDialog?.dismiss()
        it?.getTagById()?.run{
            if(this is DicItemEntity){
                dispatchChoosedDataFromSelectDialog(this.type, arrayListOf<BaseWheelTipItemEntity>(this))
            }
        }
    }

    private var chooseYearAndMonthDialog:ChooseYearAndMonthDialog?=null
    /**
     * Created once and reused. Results arrive through chooseYearAndMonthDialogListener.
     */
    private fun getChooseYearAndMonthDialog():ChooseYearAndMonthDialog{
        if(chooseYearAndMonthDialog==null){
            chooseYearAndMonthDialog=ChooseYearAndMonthDialog(this,chooseYearAndMonthDialogListener, true)
        }
        return chooseYearAndMonthDialog!!
    }
    private var chooseYearAndMonthDialogListener=object : DialogClickListener<Any?,Any?>{
        override fun onDialogClick(type: Any?, data: Any?) {
            // Only results tagged "join_in_work" with String data are applied. The dialog closes
            // only for those results.
            if(type=="join_in_work"&&data is String){
                if(teacherType==2){//老师
                    setJoinInWorkTime(data)
                }else{//机构
                    setJoinInWorkTime(data)
                }
                chooseYearAndMonthDialog?.dismiss()
            }
        }
    }
    private var finishIsFromCompleteTipDialog=false

    /**
     * On OK with the COMPLETE type, it opens MainActivity with FLAG_ACTIVITY_CLEAR_TASK and
     * finishes this and every stacked activity. Cancel does nothing.
     */
    private val tipDialogClickListener = object : OkCancelDialogListener {
        override fun clickDialogOkView(type: Any?, data: Any?) {
            baseOkCancelDialog?.dismiss()
            if (type == CompleteOrUpdateUserInfoPresenter.TypeEnum.COMPLETE.value) {
                finishIsFromCompleteTipDialog=true
                startActivity(Intent(this@UpdateStep1UserinfoActivity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                this@UpdateStep1UserinfoActivity.finish()
                ActivityStackUtil.finishAllActivity()
            }
        }

        override fun clickDialogCancelView(type: Any?) {

        }
    }
    /**
     * Every result closes the progress dialog. Only the UPDATE type shows the one-button tip, and
     * its OK finishes this screen through clickOkButton.
     */
    private var completeUserinfoPresenterListener=object : NormalViewInterface<Any>{
        override fun onSuccess(data: Any?, type: String) {
            dismissProgressDialog()
            if(type==CompleteOrUpdateUserInfoPresenter.TypeEnum.UPDATE.value){//更新用户信息
                getMyOneButtonTipDialog(false, object :DialogClickListener<Any?,Any>{
                    override fun onDialogClick(type: Any?, data: Any?) {
                        clickOkButton(type,data)
                    }
                })?.run{
                    showDialog("信息修改完成")
                }
            }
        }

        override fun onError(error: String, type: String) {
            dismissProgressDialog()
            ToastUtil.showToast(this@UpdateStep1UserinfoActivity,error)
        }
    }

    private fun clickOkButton(type: Any?, data: Any?) {
        finish()
    }

    /*    **********************************************************************************************
    *选择的结果
    ********************************************************************************************* */
    private var bottomSelectItemDialogListener = object: DialogClickListener<String, ArrayList<BaseWheelTipItemEntity>>{
        override fun onDialogClick(
            type: String?,
            data: ArrayList<BaseWheelTipItemEntity>?
        ) {
            // Clears the reference after dismissing, so the next pick builds a fresh dialog.
            bottomSelectItemDialog?.dismiss()
            bottomSelectItemDialog=null
            if(teacherType==2){
                dispatchChoosedDataFromSelectDialog(type,data)//老师
            }else{
                dispatchChoosedDataFromSelectDialog(type,data)
                dispatchChoosedDataFromSelectDialog(type,data)
            }
        }
    }

    /**
     * Applies the first entry of a single-column pick. SEX sets the text and code tag and, when
     * BottomNickNameDialog.isContainNikename rejects the current nickname for the new name and
     * sex, adjusts the nickname. Example: "王先生" becomes "王女士", a nickname ending in "女士" becomes
     * "…先生", one ending in "老师" is kept, and anything else is cleared.
     */
    fun dispatchChoosedDataFromSelectDialog(type: String?, data: ArrayList<BaseWheelTipItemEntity>?) {
        viewBinding?.run{
            when (type) {
                UserinfoDictionaryEnums.SEX.name -> {
                    if (!data.isNullOrEmpty()) {
                        commonLayout.sexView.text = data!![0].showName
                        commonLayout.sexView.setTagString(data[0].showKey)
                        val nickname=viewBinding?.commonLayout?.nicknameView?.getTextString()
                        val name= viewBinding?.commonLayout?.usernameView?.getTextString()
                        val sex = viewBinding?.commonLayout?.sexView?.getTagStringById()
                        if(!BottomNickNameDialog.isContainNikename(nickname, name, true, sex)){
                            var finnalyNickName=
                                viewBinding?.commonLayout?.nicknameView?.text.toString()
                            finnalyNickName=if(finnalyNickName.endsWith("先生")){
                                finnalyNickName.replace("先生","女士")
                            }else if(nickname?.endsWith("女士")==true){
                                finnalyNickName.replace("女士","先生")
                            }else if(nickname?.endsWith("老师")==true){
                                finnalyNickName
                            }else{
                                ""
                            }
                            viewBinding?.commonLayout?.nicknameView?.setText(finnalyNickName)
                        }
                    }
                }
                UserinfoDictionaryEnums.EDUCATION.name -> {
                    if (!data.isNullOrEmpty()) {
                        // A pick from the single-column dialog stores a key/type/name JSON tag,
                        // not the EduEntity used by the two-column education picker.
                        commonLayout.educationTextview.text = data!![0].showName
                        commonLayout.educationTextview.setTagById(
                            JSONObject().makeNormalFormat(
                                data[0].showKey,
                                data[0].showType,
                                data[0].showName
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows a toast if the selected date comes after the current time. Otherwise it formats
     * "year-MM-dd" with zero padding. Example: year 1990, month 5, day 3 gives "1990-05-03".
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val selectedDate = Calendar.getInstance()
        selectedDate.clear()
        selectedDate.set(year, month - 1, dayOfMonth)
        val nowDate = Calendar.getInstance()
        nowDate.clear(Calendar.HOUR_OF_DAY)
        nowDate.clear(Calendar.MINUTE)
        nowDate.clear(Calendar.SECOND)
        nowDate.clear(Calendar.MINUTE)
        if (selectedDate.compareTo(nowDate) > 0) {
            ToastUtil.showToast(this@UpdateStep1UserinfoActivity, "请选择正确的出生日期！")
        } else {
            val birthday = "$year-${if (month < 10) "0$month" else month.toString()}-${
            if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()}"
            if (teacherType == 2) {
                showBirthdayViewData(birthday)
            } else {
                showBirthdayViewData(birthday)
            }
        }
    }
    /*    **********************************************************************************************
    *选择地区 select area
    ********************************************************************************************* */
    fun getMSelectAreaUtils(): SelectAreaUtils? {
        return mSelectAreaUtils
    }

    fun setMSelectAreaUtils(mSelectAreaUtils: SelectAreaUtils?) {
        this.mSelectAreaUtils = mSelectAreaUtils
    }

    fun setSelectArea(selectAreaUtils: SelectAreaUtils?) {
      this.mSelectAreaUtils=selectAreaUtils
    }
    /*********选择岗位********* select post **************/
    fun getMTreeAll() = mTreeAll

    fun setMTreeAll(mTreeAll: TreeAllPre?) {
        this.mTreeAll = mTreeAll
    }
    /**
     * 设置当前岗位
     * @param treeAll TreeAllPre?
     */
    fun setCurrLocation(treeAll: TreeAllPre?) {
        // Despite its name, this stores the post selection into mTreeAll, which the post drawer
        // uses as its preselection.
        this.mTreeAll = treeAll
    }
    /*********选择岗位********* select post end **************/

    fun getImageUriList():ArrayList<Uri>{
        var imageList=viewBinding?.mCommonBottomLayout?.imgGridview?.getImageList()
        var uriList=arrayListOf<Uri>()
        imageList?.forEach {
            if(!it.isAdd&&it.url?.startsWith("http")!=true){
                uriList.add(Uri.parse(it.url))
            }
        }
        return uriList
    }


    private var choosePicDialog: BottomChoosePicDialog?=null
    /**
     * Created once. Its result returns through REQUEST_PIC_LIST_CODE in onActivityResult.
     */
    private fun showChoosePicDialog() {
        if(choosePicDialog==null){
            choosePicDialog = BottomChoosePicDialog(this@UpdateStep1UserinfoActivity)
        }
        choosePicDialog?.showDialog()
    }


    private fun imgGridViewAddItem(imgAny: Uri) {
        viewBinding?.mCommonBottomLayout?.imgGridview?.addImgItem(imgAny)
        // Turns delete mode on again after adding, so every item, including the new one, can be
        // removed.
        viewBinding?.mCommonBottomLayout?.imgGridview?.setDel(true)
    }
    private fun loadAvatarImg(imgPath: String) {
        viewBinding?.run {
            Glide.with(commonLayout.avatarImageview).circleLoadAvatar(imgPath)?.into(commonLayout.avatarImageview)
            // The path is also stored as the view's tag string, so the tag follows the newly shown
            // image.
            commonLayout.avatarImageview.setTagString(imgPath)
        }

    }

    fun setJoinInWorkTime(joinInWorkTime:String){
        viewBinding?.commonLayout?.joinInWorkTimeTextview?.text=joinInWorkTime
    }

    fun showBirthdayViewData(birthday:String){
        viewBinding?.commonLayout?.birthdayView?.text=birthday
    }
    /**
     * A null newValue changes nothing. position defaults to -1, so the match is made by oldValue.
     */
    fun upateItem(newValue:String?,oldValue:String?,position:Int = -1){
        newValue?.run{
            viewBinding?.mCommonBottomLayout?.imgGridview?.updateItem(newValue,oldValue,position)
        }
    }
    fun setDictionaryMap(map:HashMap<String, ArrayList<DicItemEntity>>){
        dictionaryMap.putAll(map)
    }

    /**
     * Merges the first round, then collects the item keys of every dictionary named in
     * LayerDoubleOfParentEnums. If there are any, those keys are requested as a second round that
     * comes back through this same listener, and the method returns before loading user details.
     * Example: if the second round's keys are not LayerDoubleOfParentEnums names, nothing more is
     * requested and getUserDatas runs.
     */
    private var getDictionaryPresenterListener = object: NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>>{
        override fun onSuccess(
            data: HashMap<String, ArrayList<DicItemEntity>>?,
            type: String
        ) {
            data?.let{
                dictionaryMap.putAll(it)
                val needGetArray=arrayListOf<String>()
                LayerDoubleOfParentEnums.values().forEach {
                    needGetArray.add(it.name)
                }
                val hasParentsIds=arrayListOf<String>()
                if(needGetArray.isNotEmpty()){
                    it.forEach(){ entry ->
                        if (needGetArray.contains(entry.key)) {
                            entry.value.forEach { item ->
                                hasParentsIds.add(item.key)
                            }
                        }
                    }
                }
                if(hasParentsIds.isNotEmpty()){
                    getDictionaryPresenter?.getDictionaryList(hasParentsIds)
                    return
                }else{
                    setDictionaryMap(dictionaryMap)
                    setDictionaryMap(dictionaryMap)
                    setDictionaryMap(dictionaryMap)
                }
            }
            getUserDatas()
        }

        override fun onError(error: String, type: String) {
           // A dictionary failure still loads user details, so the form fills even without picker
           // lists.
           getUserinfoPresenter?.getUserDetailsInfo(0)
        }
    }
    private var getDictionaryPresenter:GetDictionaryPresenter?=null

    /*    **********************************************************************************************
    *解析结果
    ********************************************************************************************* */
    /*********popupCallbackList********************************************************************/
    private fun popupCallbackList(treeList: List<TreeAllPre>) {
        // Only the first selected tree is used. The third level's value becomes the text and the
        // whole tree becomes the tag.
        mTreeAll = treeList[0]
        setCurrLocation(mTreeAll)
        viewBinding?.commonLayout?.jobPositionTextview?.run {
            text = mTreeAll?.tree3?.value
        }

        viewBinding?.commonLayout?.jobPositionTextview?.run{
            setTagById(mTreeAll)
        }

    }

    /**
     * 设置选择的区域数据
     * @param area AreaAll
     */
    private fun setAreaViewData(area: AreaAll) {
        // Joins the three level names with no separator, matching how setViewData shows a loaded
        // location. It also keeps the area in mArea for the next opening.
        val currlocation = "${area.areaItem1?.name}${area.areaItem2?.name}${
        area.areaItem3?.name}"
        mArea = area
        viewBinding?.commonLayout?.mCurrLocationTv?.run {
            setTextAndTag(
                currlocation,
                area
            )
        }
    }
    /*    **********************************************************************************************
    *网络请求
    ********************************************************************************************* */
    fun getAreaDatas(provinceCode: String, cityCode: String) {
        // Empty province and city codes ask for the top level. SelectAreaUtils calls this again
        // with codes to go deeper.
        getAreaPresenter?.getAreaList(
            provinceCode, cityCode
        )
    }
    @SuppressLint("SimpleDateFormat")
    public fun showChooseJoinInWorkTimeDialog(){
        val joinTime=viewBinding?.commonLayout?.joinInWorkTimeTextview?.text.toString()
        var oldDefaultArrayList:ArrayList<String>?=null
        // An existing "yyyy-MM" text is split into year and month for the default selection. An
        // empty text opens with no default.
        oldDefaultArrayList= if(joinTime.isNotNullOrEmpty()){
            ArrayList<String>().apply {
                add(joinTime.split("-")[0])
                add(joinTime.split("-")[1])
            }
        }else{
            null
        }
        val currDate=TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM"))
        // The earliest selectable month is 60 years before the current year, in the current month.
        // Example: current year Y and month M give (Y−60, M).
        val minDate=ArrayList<String>().apply {
            add((currDate.split("-")[0].toInt()-60).toString())
            add(currDate.split("-")[1])
        }
        getChooseYearAndMonthDialog().show("选择参加工作时间","join_in_work", oldDefaultArrayList, minDate)

    }
    /*    **********************************************************************************************
    *NormalViewInterface<ArrayList<AreaItem>>
    ********************************************************************************************* */
    override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {
            viewBinding?.run {
                // Passes getAreaDatas as the loader for the next level, and mArea as the
                // preselection. The final choice calls setAreaViewData.
                getMSelectAreaUtils()?.setAreaDatas(
                    this@UpdateStep1UserinfoActivity,null, data, ::getAreaDatas, "当前所在地", false,mArea
                ) { area -> setAreaViewData(area) }
            }
    }
    /**
     * Area load failures are ignored, so the picker just does not advance.
     */
    override fun onError(error: String, type: String) {

    }

}
