/*
 * Drives a profile form that a hosting CompleteOrUpdateUserinfoActivity fills and submits:
 * setViewData copies a UserClientUserInfo into the views, and bindViewDataToEntity copies them
 * back, caches the object on the application and saves it as JSON. Most pickers are opened through
 * clickListener, and their results return through dispatchChoosedDataFromSelectDialog,
 * dispatchChoosedDataFromDoubleLayerActivity, loadAvatarImg, imgGridViewAddItem and the small
 * setters. Each chosen value is kept as a view tag (a JSONObject, EduEntity, TreeAllPre or
 * AreaAll) beside its display text, so keys and types can be read back later. Area picking loops
 * through GetAreaPresenter: getAreaDatas asks for a level, onSuccess hands the list to
 * SelectAreaUtils with getAreaDatas as the loader for deeper levels, and the final pick lands in
 * setAreaViewData. iniDatas must run first, because it casts the host and creates the presenter.
 */
package com.alberia.teacher.personal.fragment.complete

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.AlbumItemEntity
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.circleLoadAvatar
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.makeNormalFormat
import com.alberia.common.extensions.getValueOfKey
import com.alberia.common.extensions.getValueOfType
import com.alberia.common.extensions.getValueOfValue
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setLimitText
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTagString
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.setTextChange
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.NormalImageGridView2
import com.alberia.common.view.RatioImageView
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.customview.BottomNickNameDialog
import com.alberia.lib_alberia.customview.NikeName
import com.alberia.lib_alberia.customview.SelectTree3ListDrawerWithPrePop
import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.dialog.AreaAll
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
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.GetAreaPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.FragmentCompleteOtherIndentityUserinfoBinding
import com.alberia.teacher.personal.activity.complete.CompleteOrUpdateUserinfoActivity
import com.alberia.teacher.personal.listener.CompleteUserinfoActivityListener
import org.json.JSONObject

/**
 * The host callbacks passed in here open the shared dialogs and pickers and handle the final
 * submit.
 */
class CompleteOtherIdentityUserinfoFragment(
    private val clickListener: CompleteUserinfoActivityListener
) : CompleteUserinfoBaseFragment<FragmentCompleteOtherIndentityUserinfoBinding>(),
    NormalViewInterface<ArrayList<AreaItem>>, ItemClickListener<Any> {

    /**
     * This is set in iniDatas by a plain cast, which throws if the fragment sits in any other
     * activity. Until then, every mActivity?. call does nothing, and the nickname dialog's
     * mActivity!! throws.
     */
    private var mActivity: CompleteOrUpdateUserinfoActivity? = null

    /**
     * setDictionaryMap merges entries into this map, and a repeated key replaces the earlier list.
     */
    private var dictionaryMap = HashMap<String, ArrayList<DicItemEntity>>()

    /**
     * This is created on the first location click, then kept and reset before each new area
     * request.
     */
    private var mSelectAreaUtils: SelectAreaUtils? = null

    /**
     * This holds the current area choice. setViewData seeds it from the saved user and
     * setAreaViewData replaces it; it goes to SelectAreaUtils as the preselection.
     */
    private var mArea: AreaAll? = null

    private var getAreaPresenter: GetAreaPresenter? = null
    /**
     * The job drawer is rebuilt on every click, and the latest one is kept here.
     */
    var mSelectPost: BasePopupView? = null
    /**
     * A single date dialog is created lazily and reused for every birthday click.
     */
    var mChooseDateDialog: ChooseDateDialog? = null
    var mBottomDialogNickName: BottomNickNameDialog? = null
    /**
     * Only the salary picker writes this. setViewData updates the salary text but leaves this
     * field as it was.
     */
    var mCurrSalary = ""
    /**
     * This holds the last job choice, from the drawer callback or from setViewData, and is passed
     * back to the drawer as its preselection.
     */
    private var mTreeAll: TreeAllPre? = null

    override fun initViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentCompleteOtherIndentityUserinfoBinding {
        val mViewBinding = FragmentCompleteOtherIndentityUserinfoBinding.inflate(inflater, container, false)
        return mViewBinding
    }

    override fun iniDatas() {
        super.iniDatas()
        // Every later use of mActivity depends on this cast succeeding.
        mActivity = activity as CompleteOrUpdateUserinfoActivity
        viewBinding?.commonLayout?.mCurrAddreTip?.text = "当前居住地"
        // The presenter is bound to this fragment's lifecycle, and its results come back through
        // onSuccess and onError.
        getAreaPresenter = GetAreaPresenter(MyApplication.instance.commonRetrofitHttpClient, this, lifecycle)
        viewBinding?.run {
            // The identity row and two divider lines are hidden for this form. The identity click
            // listener is still registered but cannot be reached while the row is gone.
            commonLayout.nowIdentityLayout.visibility = View.GONE
            commonLayout.mWorkLayoutLine.visibility = View.GONE
            mCommonLayoutLIne.visibility = View.GONE
        }
    }

    override fun setListener() {
        viewBinding?.run {
            //1.1 上传头像
            commonLayout.avatarLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.toAvatarActivity()
            }
            // When the real name changes, the nickname is cleared if isContainNikename no longer
            // accepts it for the new name and the current sex tag.
            commonLayout.usernameView.setTextChange { username ->
                val currNickname = commonLayout.nicknameView.getTextString()
                val sex = commonLayout.sexView.getTagStringById()
                if (!BottomNickNameDialog.isContainNikename(currNickname, username.toString(), false, sex)) {
                    commonLayout.nicknameView.setText("")
                }
            }
            //1.2 性别选择
            commonLayout.sexLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.SEX.name)
            }
            //1.3 昵称选择
            commonLayout.nickNameLayout.singleClikcListener {
                // The name is checked before the sex, so a form missing both reports only the
                // missing name.
                val name = viewBinding?.commonLayout?.usernameView?.getTextString()?.trim()
                if (name.isNullOrEmpty()) { //1. 判断姓名
                    ToastUtil.showToast(mActivity, "请优先填写您的真实姓名")
                    return@singleClikcListener
                }
                val sex = viewBinding?.commonLayout?.sexView?.getTagStringById()
                if (sex.isNullOrEmpty()) {
                    ToastUtil.showToast(mActivity, "请优先选择您的性别")
                    return@singleClikcListener
                }
                KeyboardUtils.hideSoftInput(mActivity)
                // The dialog gets the current nickname, the trimmed name and the sex key, and its
                // callback writes the chosen nickname straight back into the view.
                mBottomDialogNickName = BottomNickNameDialog(
                    mActivity!!,
                    viewBinding?.commonLayout?.nicknameView?.text.toString().trim(),
                    name,
                    false,
                    sex
                ) { _: ArrayList<NikeName>, nickname1: String ->
                    viewBinding?.commonLayout?.nicknameView?.text = nickname1
                }
                XPopup.Builder(mActivity).enableDrag(false).asCustom(mBottomDialogNickName).show()
            }
            //1.4 学历
            commonLayout.educationLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.EDUCATION.name)
            }
            //1.5 职务选择
            commonLayout.jobPositionLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                // The drawer constructor needs a BaseActivity, so the host type is checked before
                // the cast below.
                if (activity != null && activity is CompleteOrUpdateUserinfoActivity) {
                    // This is a right-side drawer for the NEW_ZHIWEI dictionary. It is preselected
                    // with mTreeAll when one exists, and the pick returns through
                    // popupCallbackList.
                    val popupView = XPopup.Builder(activity)
                        .popupPosition(PopupPosition.Right)
                        .isViewMode(true).asCustom(
                            SelectTree3ListDrawerWithPrePop(
                                activity as BaseActivity<*>,
                                UserinfoDictionaryEnums.NEW_ZHIWEI.name, ::popupCallbackList, false,
                                if (mTreeAll != null) arrayListOf(
                                    mTreeAll!!
                                ) else null
                            )
                        )
                    mSelectPost = popupView
                    mSelectPost?.show()
                }
            }
            //1.6 当前身份
            commonLayout.nowIdentityLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.TEACHER_IDENTITY.name)
            }
            //1.7 出生日期
            commonLayout.birthdayLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                mChooseDateDialog = mChooseDateDialog ?: ChooseDateDialog()
                // Passing now as the end date makes the picker's range stop at today.
                mChooseDateDialog?.showDialog(requireActivity(), commonLayout.birthdayView, endDate = TimeUtils.getNowDate())
            }
            //1.8 所在地(当前居住地)
            commonLayout.mCurrLocationTv.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                if (null == mSelectAreaUtils) {
                    mSelectAreaUtils = SelectAreaUtils()
                }
                // Old levels are cleared first, and then the top level is requested with two empty
                // codes; the list arrives in onSuccess.
                mSelectAreaUtils?.resetDatas()
                getAreaDatas("", "")
            }
            // Add, delete and image taps on the photo grid are handled in onItemClickListener2.
            mCommonBottomLayout.imgGridview.setItemClickListener(this@CompleteOtherIdentityUserinfoFragment)
            //完成
            finishView.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.postOtherIdentityData()
            }
            //1. 时间参加工作
            commonLayout.joinInWorkTimeLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.showChooseJoinInWorkTimeDialog()
            }
            commonLayout.mSalaryLayout.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                mActivity?.run {
                    // The picker starts on the entry whose text exactly equals the trimmed current
                    // salary. For example, text equal to the third array entry gives index 2,
                    // while empty or unmatched text falls back to index 0.
                    var currSelect = 0
                    val currSalary = commonLayout.salaryTextview.text.toString().trim()
                    if (currSalary.isNotNullOrEmpty()) {
                        for (i in mSalaryArray.indices) {
                            if (mSalaryArray[i] == currSalary) {
                                currSelect = i
                                break
                            }
                        }
                    }
                    DialogUtils.showSalaryPicker(this, mActivity?.mSalaryArray, object : OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            // Inside the anonymous listener, a plain `this` would mean the
                            // listener, so the labels pick out the fragment and the host activity
                            // that owns mSalaryArray.
                            this@CompleteOtherIdentityUserinfoFragment.viewBinding?.commonLayout?.salaryTextview?.text = this@run.mSalaryArray[options1]
                            this@CompleteOtherIdentityUserinfoFragment.mCurrSalary = this@run.mSalaryArray[options1]
                        }
                    }, currSelect).show()
                }
            }
            // This ties the counter view to the description field with a 200-character limit.
            mCommonBottomLayout.mDescribeLimit.setLimitText(mCommonBottomLayout.describeView, 200)
        }
    }

    /**
     * 职务选择回调
     */
    private fun popupCallbackList(treeList: List<TreeAllPre>) {
        // Only the first selected tree is used. An empty list would throw
        // IndexOutOfBoundsException here.
        mTreeAll = treeList[0]
        // The host is told about the new job choice as well, through setCurrLocation.
        mActivity?.setCurrLocation(mTreeAll)
        viewBinding?.commonLayout?.jobPositionTextview?.text = mTreeAll?.tree3?.value
        // The whole three-level TreeAllPre becomes the tag, and only the third level's value is
        // shown.
        viewBinding?.commonLayout?.jobPositionTextview?.setTagById(mTreeAll)
    }

    /**
     * 去选择 职位
     */
    private fun showUserJobpositionDialog() {
        // The "job_position" type sent here is the same string that
        // dispatchChoosedDataFromDoubleLayerActivity checks for when the result returns.
        clickListener.toChooseDoubleLayerActivity(
            arrayListOf(UserinfoDictionaryEnums.NOT_LESSON_TEACHER.name),
            "job_position",
            "选择职位"
            )
    }

    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
    }

    /**
     * 加载头像
     */
    fun loadAvatarImg(imgPath: String?) {
        viewBinding?.run {
            Glide.with(commonLayout.avatarImageview).circleLoadAvatar(imgPath)?.into(commonLayout.avatarImageview)
            // The path is also kept as the avatar's tag, so it stays with the view after loading.
            commonLayout.avatarImageview.setTagString(imgPath)
        }
    }

    override fun dispatchChoosedDataFromDoubleLayerActivity(parentItemEntity: DicItemEntity?, childItemEntity: DicItemEntity?, type: String) {
        // Results of any other type are ignored, and so is a null child. The tag becomes a
        // JSONObject of the child's key, type and value.
        if (type == "job_position") {
            childItemEntity?.let { it ->
                viewBinding?.commonLayout?.jobPositionTextview?.text = it.value
                viewBinding?.commonLayout?.jobPositionTextview?.setTagById(makeNormalFormat(JSONObject(), it.key, it.type, it.value))
            }
        }
    }

    override fun dispatchChoosedDataFromSelectDialog(
        type: String?,
        data: ArrayList<BaseWheelTipItemEntity>?
    ) {
        viewBinding?.run {
            // For every type handled below, only the first selected item is used, and a null or
            // empty list leaves the views unchanged.
            if (type == UserinfoDictionaryEnums.SEX.name) {
                if (!data.isNullOrEmpty()) {
                    commonLayout.sexView.text = data!![0].showName
                    // The tag holds the sex key as a string, which bindViewDataToEntity later
                    // parses with toInt.
                    commonLayout.sexView.setTagString(data[0].showKey)


                    val currNickname = commonLayout.nicknameView.getTextString()
                    val name = commonLayout.usernameView.getTextString()
                    val sex = commonLayout.sexView.getTagStringById()
                    // If the nickname no longer fits the new sex, its suffix is swapped: "A先生"
                    // becomes "A女士" and "A女士" becomes "A先生". A nickname ending in "老师" is kept,
                    // and any other nickname is cleared.
                    if (!BottomNickNameDialog.isContainNikename(currNickname, name, false, sex)) {
                        var nicknand = commonLayout.nicknameView.text.toString()
                        if (nicknand.endsWith("先生")) {
                            nicknand = nicknand.replace("先生", "女士")
                        } else if (currNickname?.endsWith("女士") == true) {
                            nicknand = nicknand.replace("女士", "先生")
                        } else if (currNickname?.endsWith("老师") == true) {
                        } else {
                            nicknand = ""
                        }
                        viewBinding?.commonLayout?.nicknameView?.setText(nicknand)
                    }
                }
            } else if (type == UserinfoDictionaryEnums.EDUCATION.name) {
                if (!data.isNullOrEmpty()) {
                    commonLayout.educationTextview.text = data!![0].showName
                    // The education choice is stored as a JSONObject of key, type and name, which
                    // is the only tag form that bindViewDataToEntity reads back.
                    commonLayout.educationTextview.setTagById(
                        makeNormalFormat(
                            JSONObject(),
                            data[0].showKey,
                            data[0].showType,
                            data[0].showName
                        )
                    )
                }
            } else if (type == UserinfoDictionaryEnums.TEACHER_IDENTITY.name) {
                if (!data.isNullOrEmpty()) {
                    commonLayout.nowIdentityTextview.text = data!![0].showName
                    // The identity choice is stored the same way, as a JSONObject that
                    // bindViewDataToEntity copies into the currentIdentity fields.
                    commonLayout.nowIdentityTextview.setTagById(
                        makeNormalFormat(
                            JSONObject(),
                            data[0].showKey,
                            data[0].showType,
                            data[0].showName
                        )
                    )
                }
            }
        }
    }

    /**
     * 通过 用户信息对象设置视图图
     */
    fun setViewData(userinfo: UserClientUserInfo?) {
        viewBinding?.run {
            // With a null user, only the photo grid is reset to empty and every other view keeps
            // its text.
            if (null != userinfo) {
                val userinfoAll = userinfo.allInfo
                //1. 设置头像
                commonLayout.avatarImageview.setTagById(userinfo.headImg)
                Glide.with(commonLayout.avatarImageview).circleLoadAvatar(userinfo.headImg)?.into(commonLayout.avatarImageview)
                commonLayout.usernameView.setTextSelection(userinfo.realName)
                //2. 设置昵称
                commonLayout.nicknameView.text = userinfo.nickName
                //3. 设置性别
                commonLayout.sexView.setTextAndTag(userinfo.sexString, userinfo.sex.toString())
                //4. 设置出生日期
                commonLayout.birthdayView.text = userinfo.birthDate
                //5. 所在地区
                if (null != userinfoAll && null != userinfoAll.currentStayProvinceName) {
                    commonLayout.mCurrLocationTv.setText(userinfoAll.currentStayProvinceName + userinfoAll.currentStayCityName + userinfoAll.currentStayAreaName)
                    mArea = AreaAll(
                        AreaItem(userinfoAll.currentStayProvinceCode, userinfoAll.currentStayProvinceName),
                        AreaItem(userinfoAll.currentStayCityCode, userinfoAll.currentStayCityName),
                        AreaItem(userinfoAll.currentStayAreaCode, userinfoAll.currentStayAreaName)
                    )
                    commonLayout.mCurrLocationTv?.setTagById(mArea)
                }
                //6. 毕业学校
                commonLayout.schoolView.setTextSelection(userinfo.graduationSchool)
                //7. 学历
                commonLayout.educationTextview.text = (userinfoAll?.educationValue + if (userinfoAll?.eduLevelType == 1) "(统招)" else "(非统招)")
                // The education tag is set only when allInfo is present.
                if (null != userinfoAll)
                    // This tag is an EduEntity. bindViewDataToEntity copies only JSONObject tags,
                    // so the education fields change there only after a new pick.
                    commonLayout.educationTextview.setTagById(EduEntity(DicItemEntity(userinfoAll.educationType, userinfoAll.educationValue, userinfoAll.educationKey), userinfoAll.eduLevelType))
                //参加工作时间
                commonLayout.joinInWorkTimeTextview.text = replaceNull(userinfo.attendWorkTime)
                //7. 职务
                commonLayout.jobPositionTextview.text = userinfo.positionValue
                // The three position levels of the saved user are rebuilt into a TreeAllPre, which
                // is stored both as the tag and in mTreeAll for the drawer's preselection.
                val treeAll = TreeAllPre()
                treeAll.tree1 = Tree1(
                    key = userinfo.positionTypeTypeKey,
                    type = userinfo.positionTypeTypeType,
                    value = userinfo.positionTypeTypeValue
                )
                treeAll.tree2 = Tree2(
                    key = userinfo.positionTypeKey,
                    type = userinfo.positionTypeType,
                    value = userinfo.positionTypeValue
                )
                treeAll.tree3 = Tree3(
                    key = userinfo.positionKey,
                    type = userinfo.positionType,
                    value = userinfo.positionValue
                )
                commonLayout.jobPositionTextview.setTagById(treeAll)
                mTreeAll = treeAll
                //2. 当前薪资
                commonLayout.salaryTextview.text = userinfo.allInfo?.nowWages
                //7. 优势
                mCommonBottomLayout.describeView.setTextSelection(userinfo.allInfo?.advantage)
                //照片
                if (null != userinfoAll?.photos && userinfoAll?.photos!!.isNotEmpty()) {
                    mCommonBottomLayout.imgGridview.setImgItemsArray(userinfoAll?.photos)
                    mCommonBottomLayout?.imgGridview?.setDel(true);
                } else {
                    mCommonBottomLayout.imgGridview.setImgItemsArray(arrayOf<String>())
                }
            } else {
                mCommonBottomLayout.imgGridview.setImgItemsArray(arrayOf<String>())
            }
        }
    }

    /**
     * 将视图数据写入用户信息对象并缓存
     */
    fun bindViewDataToEntity(userinfo: UserClientUserInfo?) {
        viewBinding?.run {
            if (userinfo != null) {
                // Every value is read from the views, so any field not set in the form is written
                // back as empty or default.
                userinfo.headImg = commonLayout.avatarImageview.getTagStringById()
                userinfo.realName = commonLayout.usernameView.getTextString()
                userinfo.nickName = commonLayout.nicknameView.getTextString()
                userinfo.birthDate = commonLayout.birthdayView.getTextString()
                // A missing sex tag gives 0, and a tag that is not numeric makes toInt throw
                // NumberFormatException.
                userinfo.sex = commonLayout.sexView.getTagStringById()?.toInt() ?: 0
                userinfo.graduationSchool = commonLayout.schoolView.getTextString()
                val education: Any? = commonLayout.educationTextview.getTagById()
                if (education is JSONObject) {
                    userinfo.educationType = education.getValueOfType()
                    userinfo.educationKey = education.getValueOfKey()
                    userinfo.educationValue = education.getValueOfValue()
                }
                val onlyCurrentIdentity: Any? = commonLayout.nowIdentityTextview.getTagById()
                if (onlyCurrentIdentity is JSONObject) {
                    userinfo.currentIdentityType = onlyCurrentIdentity.getValueOfType()
                    userinfo.currentIdentityKey = onlyCurrentIdentity.getValueOfKey()
                    userinfo.currentIdentityValue = onlyCurrentIdentity.getValueOfValue()
                }
                userinfo.advantage = mCommonBottomLayout.describeView.getTextString()
                // Only the paths returned by getImageNetworkPathList are saved here. Local images
                // are collected separately through imageUriList.
                userinfo.photos = mCommonBottomLayout.imgGridview.getImageNetworkPathList()?.toTypedArray()
                mCommonBottomLayout?.imgGridview?.setDel(true);
                // These two flags are fixed for this form, whatever the views contain.
                userinfo.teacherType = 2
                userinfo.isPerfectInfo = 1
                // The same object is stored on the application cache and serialized with Gson
                // under "USERINFO_KEY", so both copies match.
                MyTeacherApplication.instance.appCacheInfo.userinfo = userinfo
                SPUtil.save(
                    context,
                    "USERINFO_KEY",
                    Gson().toJson(userinfo)
                )
            }
        }
    }

    /**
     * 图片选择器 相关
     * imgGridview 视图添加item
     */
    fun imgGridViewAddItem(imgAny: Uri) {
        // Each added image turns delete mode back on for the grid.
        viewBinding?.mCommonBottomLayout?.imgGridview?.addImgItem(imgAny)
        viewBinding?.mCommonBottomLayout?.imgGridview?.setDel(true)
    }

    override fun onItemClickListener2(type: String?, pos: Int, itemData: Any) {
        when (type) {
            NormalImageGridView2.ItemType.ADD.value -> {
                KeyboardUtils.hideSoftInput(activity)
                // The argument 2 goes unchanged to the host's picture chooser.
                clickListener.showChoosePicDialog(2)
            }
            NormalImageGridView2.ItemType.DEL.value -> {
                viewBinding?.mCommonBottomLayout?.imgGridview?.setDel(true)
            }
            NormalImageGridView2.ItemType.ITEM.value -> {
                //点击图片去放大
                val view: View? =
                    (viewBinding?.mCommonBottomLayout?.imgGridview?.layoutManager?.findViewByPosition(
                        pos
                    ))
                val imgView = view?.findViewById<RatioImageView>(R.id.imageview)
                val imgPathList = ArrayList<String>()
                // The add tile is skipped, each other album item adds its url, and an item that is
                // not an album item adds its toString(). The url!! throws if an album item has no
                // url.
                viewBinding?.mCommonBottomLayout?.imgGridview?.imageList?.let {
                    for (itemIt in it) {
                        if (itemIt is AlbumItemEntity) {
                            if (!itemIt.isAdd)
                                imgPathList.add(itemIt.url!!)
                        } else
                            imgPathList.add(itemIt.toString())
                    }
                }
                // The host zooms to pos within the collected path list.
                mActivity?.toZoom(pos, imgPathList)
            }
        }
    }

    /**
     *
     * 显示 出生日期的信息
     */
    fun showBirthdayViewData(birthday: String) {
        viewBinding?.commonLayout?.birthdayView?.text = birthday
    }

    /**
     * 获取 本地的图片路径 集合
     */
    val imageUriList: ArrayList<Uri> get() {
        // The list is rebuilt on every read, and an empty or missing grid gives an empty list.
        val imgItems = viewBinding?.mCommonBottomLayout?.imgGridview?.imageList
        val imageUriList = ArrayList<Uri>()
        imgItems?.let {
            for (itemIt in it) {
                // A grid item counts as local when it is not the add tile and its url is present
                // and does not start with "http", which covers https too. Content or file URI strings
                // are therefore collected.
                if (!itemIt.isAdd && null != itemIt.url && !itemIt.url!!.startsWith("http"))
                    imageUriList.add(Uri.parse(itemIt.url))
            }
        }
        return imageUriList
    }

    fun upateItem(newValue: String?, oldValue: String?, position: Int = -1) {
        // A null new value is ignored. The position, which defaults to -1, is passed to the grid
        // unchanged.
        if (null != newValue)
            viewBinding?.mCommonBottomLayout?.imgGridview?.updateItem(newValue, oldValue, position)
    }

    fun setDictionaryMap(dictionaryMap1: HashMap<String, ArrayList<DicItemEntity>>) {
        this.dictionaryMap.putAll(dictionaryMap1)
    }

    /** 设置参加工作时间 */
    fun setJoinInWorkTime(joinInWorkTime: String) {
        viewBinding?.commonLayout?.joinInWorkTimeTextview?.text = joinInWorkTime
    }

    /**
     * 获取 地址 回调
     */
    override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {//获取地址回调
        // Results are handed on only while the view exists and a SelectAreaUtils has been created
        // by a location click.
        if (viewBinding != null) {
            if (null != viewBinding) {
                if (null != mSelectAreaUtils) {
                    // getAreaDatas is passed in so the picker can load the next level itself, and
                    // mArea preselects the current choice. The final pick goes to setAreaViewData,
                    // where it!! throws if the pick is null.
                    mSelectAreaUtils?.setAreaDatas(
                        requireActivity(),
                        null,
                        data,
                        ::getAreaDatas,
                        "当前居住地",
                        false,
                        mArea
                    ) {
                        setAreaViewData(it!!)
                    }
                }
            }
        }
        // The host gets the picker reference after every response, even when it is null.
        mActivity?.setSelectArea(mSelectAreaUtils)
    }

    /**
     * 数据 返回 数据展示
     */
    private fun setAreaViewData(mArea: AreaAll) {
        // The three names are joined with no separator, so A, B and C show as "ABC". The AreaAll
        // itself is stored as the tag.
        val currLocationStr = mArea.areaItem1?.name + "" + mArea.areaItem2?.name + "" + mArea.areaItem3?.name
        viewBinding?.commonLayout?.mCurrLocationTv?.setTextAndTag(currLocationStr, mArea)
        // Keeping the pick makes it the preselection for the next area request.
        this.mArea = mArea
    }

    /**
     *
     * 获取 区域数据
     */
    private fun getAreaDatas(provinceCode: String, cityCode: String) {
        // This is called with two empty codes from the location click, and with deeper codes by
        // SelectAreaUtils through the reference passed in onSuccess.
        getAreaPresenter?.getAreaList(provinceCode, cityCode)
    }

    /**
     * Area errors are dropped, so a failed request leaves the picker without new data and shows no
     * message.
     */
    override fun onError(error: String, type: String) {
    }

}
