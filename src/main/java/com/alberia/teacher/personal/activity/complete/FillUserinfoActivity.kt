/*
 * Collects a teacher's profile in one form and submits it through
 * CompleteOrUpdateUserInfoPresenter: avatar, real name, nickname, sex, birthday, current area,
 * education and job position. On create, it reads the cached user info and prefills the views when
 * isPerfectInfo is 1. Each picked value is stored on its view twice: as display text, and as a key
 * or entity tag set with setTagById or setTagString. The whole binding is handed to fillUserinfo
 * on submit. Sex and education lists come from dictionaryMap, filled by GetDictionaryPresenter.
 * Area levels arrive one request at a time from GetAreaPresenter into SelectAreaUtils.
 */
package com.alberia.teacher.personal.activity.complete

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.isNull
import com.alberia.common.extensions.makeNormalFormat
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTagString
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.setTextChange
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.extensions.circleLoadAvatar
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.activity.AreaActivity
import com.alberia.lib_alberia.activity.AvatarActivity
import com.alberia.lib_alberia.customview.BottomNickNameDialog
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
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.GetAreaPresenter
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.p.userlogin.GetAreaPresenter2
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.databinding.ActivityFillUserinfoBinding
import com.alberia.teacher.personal.presenter.CompleteOrUpdateUserInfoPresenter

import org.json.JSONObject

class FillUserinfoActivity : BaseActivity<ActivityFillUserinfoBinding>() {

    /**
     * Built in activityOnCreate with completeUserinfoPresenterListener. Until then every call goes
     * through ?. and does nothing, so submit and avatar updates depend on creation having run.
     */
    var completeUserinfoPresenter: CompleteOrUpdateUserInfoPresenter? = null
    /**
     * Keyed by dictionary type name as returned by the server, for example UserinfoDictionaryEnums
     * names. Filled only by getDictionaryPresenterListener and read by
     * showBottomSelectOneColumnDialog, which shows nothing for a type that is missing or has an
     * empty list.
     */
    private val dictionaryMap = HashMap<String, ArrayList<DicItemEntity>>() // 字典字段集合

    private var bottomDicItemDialog: BottomChooseDictionaryItemDialog? = null // 选择数据的dialog
    var mChooseDateDialog: ChooseDateDialog? = null // 选择日期
    var mBottomDialogNickName: BottomNickNameDialog? = null // 选择昵称
    var mSelectAreaUtils: SelectAreaUtils? = null // 选择地区的utils
    private var bottomSelectItemDialog: BottomSelectItemDialog? = null // 选择数据的dialog
    /**
     * Last chosen province, city and district. Set from cached info in setViewData or from the
     * picker in setAreaViewData, and handed back to setAreaDatas so the picker can start from the
     * current choice.
     */
    private var mArea: AreaAll? = null

    var mSelectPost: BasePopupView? = null //弹出popu
    /**
     * Current job-position path with levels tree1 to tree3. Given to
     * SelectTree3ListDrawerWithPrePop as its preselection and replaced by popupCallbackList.
     */
    private var mTreeAll: TreeAllPre? = null
    /**
     * Nothing here changes it from 1, so onActivityResult always treats a returned image as the
     * avatar.
     */
    private var nowChoosePicType = 1
    private var choosePicDialog: BottomChoosePicDialog? = null

    var mCurrEdu: DicItemEntity? = null //记录选择的学历
    /**
     * 1 when the first column of the education picker is chosen, 2 otherwise. This matches the
     * eduLevelType value 1 that setViewData renders with the first suffix.
     */
    var mCurrEduType: Int? = null

    private var getAreaPresenter: GetAreaPresenter? = null
    private var getDictionaryPresenter: GetDictionaryPresenter? = null
    private var userinfo: UserClientUserInfo? = null
    var teacherType: Int? = null

    override fun initViewBinding(): ActivityFillUserinfoBinding {
        return ActivityFillUserinfoBinding.inflate(layoutInflater)
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        GetAreaPresenter2.getDatas(this)
        // Kept as the live cached object: a returned avatar path is written into its headImg. Its
        // realName and nickName gate and feed the remote avatar update.
        userinfo = MyTeacherApplication.instance.appCacheInfo.getUserinfo()
        isPerfectInfo = userinfo?.isPerfectInfo
        // Only a profile already marked complete (1) is prefilled; null or 0 leaves the form
        // empty. The same value later decides whether a successful submit restarts into
        // MainActivity or only closes this screen.
        isPerfectInfo?.let {
            if (it == 1) {
                setViewData()
            }
        }
        viewBinding?.titleView?.setTitleText("完善个人信息")

        completeUserinfoPresenter =
            CompleteOrUpdateUserInfoPresenter(
                MyTeacherApplication.instance.getTeacherHttpClient(),
                completeUserinfoPresenterListener,
                lifecycle
            )

        // Every area response goes to SelectAreaUtils together with ::getAreaDatas, so the utils
        // can request the next level by province and city code. Its selection callback writes the
        // result into the location view through setAreaViewData.
        getAreaPresenter =
            GetAreaPresenter(MyApplication.instance.getCommonRetrofitHttpClient(), object :
                NormalViewInterface<ArrayList<AreaItem>> {
                override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {
                    // When the binding is already gone, the response is not shown as a picker.
                    if (viewBinding != null) {
                        mSelectAreaUtils?.setAreaDatas(
                            this@FillUserinfoActivity, null, data,
                            ::getAreaDatas, "当前居住地", false, mArea
                        ) {
                            setAreaViewData(it)
                        }
                    }
                    setSelectArea(mSelectAreaUtils)
                }

                override fun onError(error: String, type: String) {
                }
            }, lifecycle)

        // The map is empty on first creation, so the presenter is built here. getData uses this
        // presenter; if getData ran before it existed, its ?. call would request nothing.
        if (dictionaryMap.isEmpty())
            getDictionaryPresenter = GetDictionaryPresenter(
                MyApplication.instance.getCommonRetrofitHttpClient(),
                getDictionaryPresenterListener, lifecycle, null
            )

    }

    var isPerfectInfo: Int? = null // 1 表示已经完善了信息

    // 获取字典通用数据
    private val getDictionaryPresenterListener =
        object : NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>> {
            // Loading happens in two stages. The first response is merged whole. For every
            // returned key that names a LayerDoubleOfParentEnums value, the keys of its items are
            // collected and requested again, so the child lists land in the same map. Example: if
            // such a key returns items with keys a and b, a request for [a, b] follows. That
            // response passes through this same listener, so requests continue only while returned
            // keys still match LayerDoubleOfParentEnums names.
            override fun onSuccess(data: HashMap<String, ArrayList<DicItemEntity>>?, type: String) {
                data?.let { dic ->
                    dictionaryMap.putAll(dic)
                    val typeList = ArrayList<String>()
                    for (items in LayerDoubleOfParentEnums.values()) {
                        typeList.add(items.name)
                    }
                    val layerDicList = ArrayList<String>()
                    if (typeList.isNotEmpty()) {
                        for (mutableEntry in dic.entries) {
                            if (typeList.contains(mutableEntry.key)) {
                                val dicList = mutableEntry.value
                                for (item in dicList) {
                                    layerDicList.add(item.key)
                                }
                            }
                        }
                    }
                    if (layerDicList.isNotEmpty()) {
                        getDictionaryPresenter?.getDictionaryList(layerDicList)
                    }
                }
            }

            // Failures are dropped silently; the pickers for any type not loaded then simply do
            // not open.
            override fun onError(error: String, type: String) {
            }
        }

    @SuppressLint("SetTextI18n")
    fun setViewData() {
        // Both the cached user and its allInfo, and below allInfo.educationType, must be non-null
        // or the !! throws. Only activityOnCreate calls this, and only when isPerfectInfo is 1.
        val tempUserinfo = MyTeacherApplication.instance.appCacheInfo.getUserinfo()!!
        val allinfo = tempUserinfo.allInfo!!
        teacherType = tempUserinfo.teacherType
        viewBinding?.apply {
            // isAuthTeacher 0 or 3 leaves real name and sex editable, while 1 or 2 locks them. Any
            // other value leaves the enabled state as the layout set it.
            when (tempUserinfo.isAuthTeacher) {
                0, 3 -> {
                    usernameView.isEnabled = true
                    sexView.isEnabled = true
                    sexLayout.isEnabled = true
                }
                1, 2 -> {
                    usernameView.isEnabled = false
                    sexView.isEnabled = false
                    sexLayout.isEnabled = false
                }
            }

            // The tag carries the avatar path or URL, separate from what Glide shows;
            // onActivityResult later replaces it with setTagString.
            avatarImageview.setTagById(tempUserinfo.headImg)
            Glide.with(avatarImageview).circleLoadAvatar(tempUserinfo.headImg)
                ?.into(avatarImageview)
            usernameView.setTextSelection(tempUserinfo.realName)
            nicknameView.setText(tempUserinfo.nickName)
            // Text gets the readable sex label and the tag gets the sex number as a string. The
            // nickname checks read that tag through getTagStringById.
            sexView.setTextAndTag(tempUserinfo.getSexString(), tempUserinfo.sex.toString())
            birthdayView.setText(tempUserinfo.birthDate)
            // Location is prefilled only when a district name exists. mArea is rebuilt from the
            // cached codes so the area picker can preselect them.
            if (allinfo.currentStayAreaName.isNotNullOrEmpty()) {
                mCurrLocationTv.text = "${allinfo.currentStayProvinceName}${
                    allinfo.currentStayCityName
                }${allinfo.currentStayAreaName}"
                val areaEntity1 =
                    AreaItem(allinfo.currentStayProvinceCode, allinfo.currentStayProvinceName)
                val areaEntity2 =
                    AreaItem(allinfo.currentStayCityCode, allinfo.currentStayCityName)
                val areaEntity3 =
                    AreaItem(allinfo.currentStayAreaCode, allinfo.currentStayAreaName)
                mArea = AreaAll(areaEntity1, areaEntity2, areaEntity3)
                mCurrLocationTv.setTagById(mArea)
            }
            // Example: educationValue X with eduLevelType 1 shows X(统招); any other eduLevelType,
            // including null, shows X(非统招). The tag is an EduEntity of the same shape the
            // education picker writes.
            educationTextview.text =
                "${allinfo.educationValue}${if (allinfo.eduLevelType == 1) "(统招)" else "(非统招)"}"
            educationTextview.setTagById(
                EduEntity(
                    DicItemEntity(
                        allinfo.educationType!!,
                        allinfo.educationValue, allinfo.educationKey
                    ), allinfo.eduLevelType
                )
            )
            jobPositionTextview.text = tempUserinfo.positionValue
            // Rebuilds the three-level position path from the cached key, type and value of each
            // level. tree3 is the position itself, whose value is shown in the text view.
            TreeAllPre().let {
                it.tree1 = Tree1(
                    key = tempUserinfo.positionTypeTypeKey,
                    type = tempUserinfo.positionTypeTypeType,
                    value = tempUserinfo.positionTypeTypeValue
                )
                it.tree2 = Tree2(
                    key = tempUserinfo.positionTypeKey,
                    type = tempUserinfo.positionTypeType,
                    value = tempUserinfo.positionTypeValue
                )
                it.tree3 = Tree3(
                    key = tempUserinfo.positionKey,
                    type = tempUserinfo.positionType,
                    value = tempUserinfo.positionValue
                )
                jobPositionTextview.setTagById(it)
                mTreeAll = it
            }
        }
    }

    override fun setListener() {
        viewBinding?.apply {
            avatarLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(this@FillUserinfoActivity)
                toAvatarActivity()
            }
            // Each edit of the real name re-checks the current nickname against the new name, the
            // teacher flag (teacherType 1) and the sex tag. A nickname that
            // BottomNickNameDialog.isContainNikename rejects is cleared.
            usernameView.setTextChange {
                val nickname = nicknameView.getTextString()
                val confirmName = it.toString()
                val sexStr = sexView.getTagStringById()
                if (!BottomNickNameDialog.isContainNikename(
                        nickname, confirmName, teacherType == 1, sexStr
                    )
                ) {
                    nicknameView.setText("")
                }
            }
            sexLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(this@FillUserinfoActivity)
                showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.SEX.name)
            }
            nickNameLayout.singleClikcListener {
                // The nickname dialog needs a trimmed real name and a sex tag, since both are
                // passed into it. Without either, a toast is shown and the click ends early.
                val confirmName = viewBinding?.usernameView?.getTextString()?.trim()
                if (confirmName.isNullOrEmpty()) {
                    ToastUtil.showToast(this@FillUserinfoActivity, "请填写您的真实姓名")
                    return@singleClikcListener
                }
                val sexStr = viewBinding?.sexView?.getTagStringById()
                if (sexStr.isNullOrEmpty()) {
                    ToastUtil.showToast(this@FillUserinfoActivity, "请选择您的性别")
                    return@singleClikcListener
                }
                KeyboardUtils.hideSoftInput(this@FillUserinfoActivity)
                val nickname = viewBinding?.nicknameView?.text.toString().trim()
                val isTeacher = teacherType == 1

                // A new dialog is built on every click with the current values. Its result sets
                // only the text of nicknameView, with no tag.
                mBottomDialogNickName = BottomNickNameDialog(
                    this@FillUserinfoActivity,
                    nickname,
                    confirmName,
                    isTeacher,
                    sexStr
                ) { _, nickname ->
                    viewBinding?.nicknameView?.text = nickname
                }
                XPopup.Builder(this@FillUserinfoActivity).enableDrag(false)
                    .asCustom(mBottomDialogNickName).show()
            }
            birthdayLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(this@FillUserinfoActivity)
                // Created once and reused. It writes the chosen date into birthdayView and
                // receives the current date from TimeUtils.getNowDate().
                if (mChooseDateDialog == null) {
                    mChooseDateDialog = ChooseDateDialog()
                }
                mChooseDateDialog?.showDialog(
                    this@FillUserinfoActivity,
                    birthdayView,
                    null,
                    TimeUtils.getNowDate()
                )
            }
            mCurrLocationTv.singleClikcListener {
                KeyboardUtils.hideSoftInput(this@FillUserinfoActivity)
                // Each opening resets SelectAreaUtils and requests the first level with empty
                // codes. The picker itself appears from the area listener once the response
                // arrives.
                if (mSelectAreaUtils == null) {
                    mSelectAreaUtils = SelectAreaUtils()
                }
                mSelectAreaUtils?.resetDatas()
                getAreaDatas("", "")
            }
            educationLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(this@FillUserinfoActivity)
                showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.EDUCATION.name)
            }
            jobPositionLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(this@FillUserinfoActivity)
                // Opens the position drawer from the right, preloaded with mTreeAll when one
                // exists. The chosen paths come back through popupCallbackList.
                mSelectPost = XPopup.Builder(this@FillUserinfoActivity).popupPosition(PopupPosition.Right)
                    .isViewMode(true)
                    .asCustom(
                        SelectTree3ListDrawerWithPrePop(
                            this@FillUserinfoActivity,
                            UserinfoDictionaryEnums.NEW_ZHIWEI.name,
                            ::popupCallbackList,
                            false,
                            mTreeAll?.let { arrayListOf(it) }
                        )
                    )
                mSelectPost?.show()
            }
            finishView.singleClikcListener {
                KeyboardUtils.hideSoftInput(this@FillUserinfoActivity)
                postNormalIdentitySimpleData()
            }
        }
    }

    /**
     * Only the first returned path is used. The drawer must return at least one, since treeList[0]
     * throws on an empty list.
     */
    private fun popupCallbackList(treeList: List<TreeAllPre>) {
        mTreeAll = treeList[0]
        viewBinding?.jobPositionTextview?.text = mTreeAll?.tree3?.value
        viewBinding?.jobPositionTextview?.setTagById(mTreeAll)
    }

    override fun getData() {
        super.getData()
        // While no dictionary is cached, all UserinfoDictionaryEnums type names are requested in
        // one call; layered children follow from the listener.
        if (dictionaryMap.isEmpty()) {
            val typeList = ArrayList<String>()
            for (value in UserinfoDictionaryEnums.values()) {
                typeList.add(value.name)
            }
            getDictionaryPresenter?.getDictionaryList(typeList)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_NORMAL_CODE is acted on only with the layer-2 result code and non-null data. The
        // avatar and clip codes both carry an image path under IMAGE_PATH_KEY.
        if (requestCode == IntentConstants.REQUEST_NORMAL_CODE) {
            if (data != null && resultCode == IntentConstants.RESULT_CHOOSE_DIC_ITEM_LAYER2_CODE) {
                dispatchChoosedDictionaryData(data)
            }

        } else if (requestCode == IntentConstants.REQUEST_AVATAR_CODE || requestCode == IntentConstants.REQUEST_CLIP_IMG_CODE) {
            val headPath = data?.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
            // headPath changes only on a non-empty result, so toAvatarActivity can fall back to
            // the last good path when the cached headImg is null.
            if (headPath.isNotNullOrEmpty()) {
                this.headPath = headPath!!
            }
            if (headPath.isNotNullOrEmpty()) {
                if (nowChoosePicType == 1) {
                    // For teacherType null or anything but 2, the cached headImg is updated and
                    // updateTeachHead is used. For type 2, updateOtherUserHead is used and the
                    // cache is left alone. In both cases the remote update runs only for an http
                    // path and a non-empty cached realName; a local path changes only the view.
                    if (teacherType == null || teacherType != 2) {
                        userinfo?.headImg = headPath
                        if (headPath!!.startsWith("http")) {
                            userinfo?.realName?.let {
                                if (it.isNotNullOrEmpty()) {
                                    val nickname = userinfo!!.nickName
                                    completeUserinfoPresenter?.updateTeachHead(headPath, nickname)
                                }
                            }
                        }
                    } else {
                        if (headPath!!.startsWith("http")) {
                            userinfo?.realName?.let {
                                if (it.isNotNullOrEmpty()) {
                                    val nickname = userinfo!!.nickName
                                    completeUserinfoPresenter?.updateOtherUserHead(
                                        headPath,
                                        nickname
                                    )
                                }
                            }
                        }
                    }

                    // The avatar view and its tag are updated for every non-empty path, whether or
                    // not a remote update was sent.
                    viewBinding?.apply {
                        Glide.with(avatarImageview).circleLoadAvatar(headPath)?.into(avatarImageview)
                        avatarImageview.setTagString(headPath)
                    }
                }
            }
        }
    }

    private fun dispatchChoosedDictionaryData(data: Intent) {
        val parentItem: DicItemEntity? = data.getParcelableExtra(IntentConstants.PARENT_ITEM_KEY)
        val childItem: DicItemEntity? = data.getParcelableExtra(IntentConstants.CHILD_ITEM_KEY)
        val type = data.getStringExtra(IntentConstants.TYPE_KEY)
        // Only the "job_position" type is handled, using the child item; other types are ignored.
        // Its tag is a JSONObject from makeNormalFormat, unlike the TreeAllPre tag the drawer
        // stores.
        when (type) {
            "job_position" -> {
                childItem?.let {
                    viewBinding?.jobPositionTextview?.text = it.value
                    viewBinding?.jobPositionTextview?.setTagById(
                        JSONObject().makeNormalFormat(it.key, it.type, it.value)
                    )
                }
            }
        }
    }

    /**
     * Education opens a two-column picker of level and enrolment kind. Every other type opens the
     * one-column dictionary dialog. A missing or empty list opens nothing.
     */
    private fun showBottomSelectOneColumnDialog(type: String) {
        if (dictionaryMap.containsKey(type)) {
            val datas: ArrayList<DicItemEntity>? = dictionaryMap[type]
            if (datas.isNullOrEmpty()) return
            when (type) {
                UserinfoDictionaryEnums.EDUCATION.name -> {
                    val twoColumnList: List<String> = ArrayList<String>().apply {
                        this.add("统招")
                        this.add("非统招")
                    }
                    // Removes the first entry whose value is 不限 from the cached list itself, so it
                    // stays gone on later openings. The break right after removeAt stops the loop
                    // before any shifted index is read.
                    for (i in datas.indices) {
                        if (datas[i].value == "不限") {
                            datas.removeAt(i)
                            break
                        }
                    }
                    DialogUtils.showEducationPicker(
                        this@FillUserinfoActivity,
                        datas, twoColumnList
                    ) { options1: Int, options2: Int, _: Int, _: View? ->
                        val education = datas[options1]
                        mCurrEdu = education
                        // Example: choosing datas[2] and the second column shows
                        // datas[2].value(非统招) and tags EduEntity(datas[2], 2). The first column
                        // gives type 1.
                        mCurrEduType = if (options2 == 0) {
                            1
                        } else {
                            2
                        }
                        viewBinding?.educationTextview?.text =
                            datas[options1].value + "(${twoColumnList[options2]})"
                        viewBinding?.educationTextview?.setTagById(
                            EduEntity(mCurrEdu, mCurrEduType)
                        )
                    }.show()
                }
                else -> {
                    bottomDicItemDialog = getBottomChooseDicItemDialog()
                    bottomDicItemDialog?.showDialog(datas, bottomChooseDicItemListener)
                }
            }
        }
    }

    /**
     * The clicked view's tag carries the chosen DicItemEntity. It is wrapped in a one-item list
     * and routed by the item's own type, so a SEX item reaches the sex branch of
     * dispatchChoosedDataFromSelectDialog.
     */
    private val bottomChooseDicItemListener = View.OnClickListener { v ->
        bottomDicItemDialog?.dismiss()

        v?.getTagById()?.let {
            if (it is DicItemEntity) {
                dispatchChoosedDataFromSelectDialog(it.type, arrayListOf<BaseWheelTipItemEntity>(it))
            }
        }
    }


    /**
     * Builds a fresh dialog on every call and replaces the field, so the listener below always
     * dismisses the latest one.
     */
    private fun getBottomSelectedDialog(): BottomSelectItemDialog {
        bottomSelectItemDialog = BottomSelectItemDialog(this, bottomSelectItemDialogListener)
        return bottomSelectItemDialog!!
    }

    private fun getBottomChooseDicItemDialog(): BottomChooseDictionaryItemDialog {
        bottomDicItemDialog = BottomChooseDictionaryItemDialog(this)
        return bottomDicItemDialog!!
    }

    private val bottomSelectItemDialogListener =
        object : DialogClickListener<String, ArrayList<BaseWheelTipItemEntity>> {

            override fun onDialogClick(
                type: String?,
                result: ArrayList<BaseWheelTipItemEntity>?
            ) {
                // The field is cleared after dismissing, so the next getBottomSelectedDialog call
                // starts from a new dialog.
                bottomSelectItemDialog?.dismiss()
                bottomSelectItemDialog = null
                dispatchChoosedDataFromSelectDialog(type, result)
            }
        }

    /**
     * Last non-empty image path returned to onActivityResult. Used as the starting image for
     * AvatarActivity when the cached headImg is null.
     */
    var headPath = ""

    private fun toAvatarActivity() {
        // Passes the current avatar, the teacher-avatar OSS upload type as a string, and the
        // screen title; the result returns through onActivityResult.
        AvatarActivity.startActivity(
            this,
            userinfo?.headImg ?: headPath,
            OSSUploadType.TEACHER_AVATAR.value.toString(), "选择用户头像"
        )
    }

    companion object {
        fun toActivity(activity: Activity) {
            activity.startActivity(Intent(activity, FillUserinfoActivity::class.java))
        }
    }

    private fun showChoosePicDialog() {
        // Created on first use and reused afterwards.
        choosePicDialog = choosePicDialog ?: BottomChoosePicDialog(this)
        choosePicDialog?.showDialog()
    }


    private fun postNormalIdentitySimpleData() {
        // The progress dialog shown here is dismissed by both onSuccess and the string onError of
        // completeUserinfoPresenterListener.
        showProgressDialog()
        completeUserinfoPresenter?.fillUserinfo(viewBinding)
    }

    private fun toAreaActivity(type: String = "") {
        AreaActivity.toAreaActivity(this, type)
    }


    private val completeUserinfoPresenterListener: NormalViewInterface<Any> =
        object : NormalViewInterface<Any> {
            override fun onSuccess(data: Any?, type: String) {
                dismissProgressDialog()
                // COMPLETE shows a one-button dialog that decides where to go next. UPDATE only
                // shows a toast. Any other type just dismisses the progress dialog.
                if (type == CompleteOrUpdateUserInfoPresenter.TypeEnum.COMPLETE.value) {
                    val dialog = getMyOneButtonTipDialog(false,
                        object : DialogClickListener<Any?, Any?> {
                            override fun onDialogClick(type: Any?, data: Any?) {
                                getBaseOkCancelDialog()?.dismiss()
                                // The dialog is shown with type as its third argument, and the
                                // click is acted on only when type equals the COMPLETE value.
                                if (type == CompleteOrUpdateUserInfoPresenter.TypeEnum.COMPLETE.value) {
                                    // isPerfectInfo 0 or null marks a first-time completion. It
                                    // starts MainActivity with FLAG_ACTIVITY_CLEAR_TASK, finishes
                                    // this screen and closes every activity held by
                                    // ActivityStackUtil. A profile already complete (1) only
                                    // closes this screen.
                                    if (isPerfectInfo == 0 || isNull(
                                            isPerfectInfo
                                        )
                                    ) {
                                        startActivity(
                                            Intent(
                                                this@FillUserinfoActivity,
                                                MainActivity::class.java
                                            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        )
                                        finish()
                                        ActivityStackUtil.finishAllActivity()
                                    } else {
                                        finish()
                                    }
                                }
                            }
                        })
                    dialog?.showDialog("个人信息完善成功", null, type)
                } else if (type == CompleteOrUpdateUserInfoPresenter.TypeEnum.UPDATE.value) {
                    ToastUtil.showToast(this@FillUserinfoActivity, "信息修改完成")
                }
            }

            override fun onError(error: String, type: String) {
                dismissProgressDialog()
                ToastUtil.showToast(this@FillUserinfoActivity, error)
            }

            // Passes the entity-based error straight to the interface default, without dismissing
            // the progress dialog.
            override fun onError(entity: BaseHttpEntity<Any>?, keyValue: String?) {
                super.onError(entity, keyValue)
            }
        }


    fun dispatchChoosedDataFromSelectDialog(
        type: String?,
        data: ArrayList<BaseWheelTipItemEntity>?
    ) {
        viewBinding?.apply {
            // For SEX, the text becomes showName and the tag becomes showKey, and the nickname is
            // then re-checked against the new sex. When rejected, the ending is swapped. Example:
            // X先生 becomes X女士, X女士 becomes X先生, X老师 is kept, and any other nickname is cleared.
            // replace swaps every occurrence, not only the ending.
            if (type == UserinfoDictionaryEnums.SEX.name) {
                if (!data.isNullOrEmpty()) {
                    sexView.setText(data[0].showName)
                    sexView.setTagString(data[0].showKey)
                    val nickname = nicknameView.getTextString()
                    val realName = usernameView.getTextString()
                    val sexStr = sexView.getTagStringById()
                    val isTeacher = teacherType == 1
                    if (!BottomNickNameDialog.isContainNikename(
                            nickname,
                            realName,
                            isTeacher,
                            sexStr
                        )
                    ) {
                        val nicknameText = nicknameView.text.toString()
                        val newNickname: String = when {
                            nicknameText.endsWith("先生") -> {
                                nicknameText.replace("先生", "女士")
                            }
                            nickname?.endsWith("女士") == true -> {
                                nicknameText.replace("女士", "先生")
                            }
                            nickname?.endsWith("老师") == true -> {
                                nicknameText
                            }
                            else -> {
                                ""
                            }
                        }
                        nicknameView.text = newNickname
                    }
                }
            } else if (type == UserinfoDictionaryEnums.EDUCATION.name) {
                // For EDUCATION, the text becomes showName and the tag a JSONObject from
                // makeNormalFormat of key, type and name. This is a different shape from the
                // EduEntity tag written by the two-column picker.
                if (!data.isNullOrEmpty()) {
                    educationTextview.setText(data[0].showName)
                    educationTextview.setTagById(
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

    fun setSelectArea(selectAreaUtils: SelectAreaUtils?) {
        mSelectAreaUtils = selectAreaUtils
    }

    @SuppressLint("SetTextI18n")
    private fun setAreaViewData(mArea: AreaAll) {
        val address = "${mArea.areaItem1?.name}${mArea.areaItem2?.name}${mArea.areaItem3?.name}"
        // Kept so the next area picker can preselect it. The view gets the province, city and
        // district names joined without separators, with the AreaAll as its tag.
        this.mArea = mArea
        viewBinding?.mCurrLocationTv?.setTextAndTag(address, mArea)
    }

    /**
     * Called with empty codes when the picker opens, and passed as a function reference to
     * SelectAreaUtils for deeper levels. Results arrive in the GetAreaPresenter listener built in
     * activityOnCreate.
     */
    private fun getAreaDatas(provinceCode: String, cityCode: String) {
        getAreaPresenter?.getAreaList(provinceCode, cityCode)
    }
}
