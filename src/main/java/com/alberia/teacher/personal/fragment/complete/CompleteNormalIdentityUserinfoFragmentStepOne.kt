/*
 * Fragment for the first step of a teacher profile form. setViewData fills the bound views from a
 * UserClientUserInfo, the user edits fields through pickers, popups and the host listener, and
 * bindViewDataToEntity writes the views back into an entity. Many views keep their chosen value as
 * a view tag beside the display text: a key/type/value JSONObject, an AreaAll, a TreeAllPre or a
 * plain string. The write-back reads those tags, not the text. Picker results come back through
 * the dispatch callbacks, popup callbacks and the area presenter's onSuccess, and iniDatas must
 * run before any area lookup because it creates the presenter.
 */
package com.alberia.teacher.personal.fragment.complete

import android.content.Context
import android.net.Uri
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.AlbumItemEntity
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.isNull
import com.alberia.common.extensions.makeNormalFormat
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.getValueOfKey
import com.alberia.common.extensions.getValueOfType
import com.alberia.common.extensions.getValueOfValue
import com.alberia.common.extensions.setLimitText
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTagString
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.setTextChange
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.extensions.circleLoadAvatar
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
import com.alberia.lib_alberia.enums.TeacherIdentityEnums
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.GetAreaPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.FragmentCompleteNormalUserinfoSteponeBinding
import com.alberia.teacher.personal.activity.complete.CompleteOrUpdateUserinfoActivity
import com.alberia.teacher.personal.listener.CompleteUserinfoActivityListener
import org.json.JSONObject

/**
 * 普通老师身份信息Fragment
 */
class CompleteNormalIdentityUserinfoFragmentStepOne(private val clickListener: CompleteUserinfoActivityListener, private val isCompletePage: Boolean):
    CompleteUserinfoBaseFragment<FragmentCompleteNormalUserinfoSteponeBinding>(), NormalViewInterface<ArrayList<AreaItem>>, ItemClickListener<Any>{

    /**
     * Entity passed to the continue button's checks. setViewData sets it only on the complete
     * page, and the continue handler creates an empty one if it is still null.
     */
    var catchUserInfo: UserClientUserInfo? = null //缓存的老师用户数据
    /**
     * Created on first use. setDictionaryMap merges into it, so incoming keys replace existing
     * entries and all other keys are kept.
     */
    private val dictionaryMap: HashMap<String, ArrayList<DicItemEntity>> by lazy {
        HashMap()
    }
    /**
     * Rebuilt on every tap of the nickname row, so it always starts from the current name, sex and
     * nickname.
     */
    var mBottomDialogNickName: BottomNickNameDialog? = null
    /**
     * Created on the first birthday tap and reused for later taps.
     */
    var mChooseDateDialog: ChooseDateDialog? = null
    /**
     * Created on the first location tap. It is reset before each new lookup so the picker does not
     * keep levels from the last session.
     */
    private var mSelectAreaUtils: SelectAreaUtils? = null
    /**
     * Last row picked in the TEACHER_IDENTITY select dialog.
     */
    private var mBaseWheelTipItemEntity: BaseWheelTipItemEntity? = null
    /**
     * Current province/city/area selection. setViewData and setAreaViewData keep it up to date,
     * and onSuccess hands it to the area picker as the preselection.
     */
    private var mArea: AreaAll? = null
    /**
     * Null until iniDatas runs; while null, getAreaDatas does nothing.
     */
    private var getAreaPresenter: GetAreaPresenter? = null
    private var mActivity: CompleteOrUpdateUserinfoActivity? = null
    /**
     * Written only by the salary picker; setViewData sets the salary text without touching this
     * field.
     */
    var mCurrSalary: String = ""
    /**
     * Three-level job position. It comes from the drawer callback or is rebuilt in setViewData,
     * and it preselects the drawer the next time it opens.
     */
    var mTreeAll: TreeAllPre? = null
    var mSelectPost: BasePopupView? = null


    /**
     * Casts the host to CompleteOrUpdateUserinfoActivity, so any other host activity throws a
     * ClassCastException. The presenter gets this fragment as its view, so area results arrive in
     * onSuccess and onError, and it is tied to the fragment lifecycle.
     */
    override fun iniDatas() {
        super.iniDatas()
        mActivity = activity as CompleteOrUpdateUserinfoActivity
        getAreaPresenter = GetAreaPresenter(MyApplication.instance.commonRetrofitHttpClient, this, lifecycle)
    }


    /**
     * Uses only the first entry, so an empty list throws IndexOutOfBoundsException. The whole
     * TreeAllPre goes into the tag, while the text shows only the third-level value.
     */
    private fun popupCallbackList(treeList: List<TreeAllPre>) {

        mTreeAll = treeList[0]
        mActivity?.setCurrLocation(mTreeAll)
        viewBinding?.commonLayout?.jobPositionTextview?.text = mTreeAll?.tree3?.value

        viewBinding?.commonLayout?.jobPositionTextview?.setTagById(mTreeAll)
    }


    override fun setListener() {
        viewBinding?.apply {
            commonLayout.avatarLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.toAvatarActivity()
            }
            // After each real-name edit the current nickname is checked against the new name and
            // the selected sex. If isContainNikename rejects it, the nickname is cleared.
            commonLayout.usernameView.setTextChange {
                val nickname = commonLayout.nicknameView.getTextString()
                val username = it.toString()
                val sex = commonLayout.sexView.getTagStringById()
                if (!BottomNickNameDialog.isContainNikename(nickname, username, true, sex)) {
                    commonLayout.nicknameView.setText("")
                }
            }
            commonLayout.sexLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.SEX.name)
            }
            // Nickname suggestions need both the real name and the sex. Each missing one shows its
            // own toast and stops before the dialog opens.
            commonLayout.nickNameLayout.singleClikcListener {
                val username = viewBinding?.commonLayout?.usernameView?.getTextString()?.trim()
                if(username.isNullOrEmpty()) {
                    ToastUtil.showToast(mActivity as Context, "请优先填写您的真实姓名")
                    return@singleClikcListener
                }

                val sex = viewBinding?.commonLayout?.sexView?.getTagStringById()
                if(sex.isNullOrEmpty()) {
                    ToastUtil.showToast(mActivity as Context, "请优先选择您的性别")
                    return@singleClikcListener
                }

                KeyboardUtils.hideSoftInput(mActivity)
                // The dialog gets the current nickname, the trimmed real name and the sex tag. Its
                // callback only writes the chosen nickname; the list of names it also gets is not
                // used.
                mBottomDialogNickName = BottomNickNameDialog(mActivity!!, viewBinding?.commonLayout?.nicknameView?.text.toString().trim(), username, true, sex) {
                    nikeNames: ArrayList<NikeName>, nickname: String ->
                    viewBinding?.commonLayout?.nicknameView?.text = nickname
                }
                XPopup.Builder(mActivity as Context)
                    .enableDrag(false)
                    .asCustom(mBottomDialogNickName)
                    .show()
            }
            commonLayout.educationLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.EDUCATION.name)
            }
            commonLayout.jobPositionLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                // Opens the right-side drawer with mTreeAll as a one-item preselection, or null if
                // nothing is chosen yet. The result goes through popupCallbackList.
                if( activity != null &&  activity  is CompleteOrUpdateUserinfoActivity) {
                    mSelectPost = XPopup.Builder(activity as Context).popupPosition(PopupPosition.Right).isViewMode(true)
                        .asCustom(SelectTree3ListDrawerWithPrePop(activity as BaseActivity<*>, UserinfoDictionaryEnums.NEW_ZHIWEI.name,
                           { treeList -> popupCallbackList(treeList) }, false, mTreeAll?.let { arrayListOf(it) }))
                    mSelectPost?.show()
                }

            }
            // On the complete page the identity row can be edited and shows an arrow. Otherwise
            // its text is greyed, the arrow drawable is removed, it gets no click listener and it
            // gets a 10dp end margin.
            if (isCompletePage) {
                commonLayout.nowIdentityTextview.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0)
                commonLayout.nowIdentityTextview.setOnClickListener {
                    clickListener.showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.TEACHER_IDENTITY.name)
                }
            } else {
                commonLayout.nowIdentityTextview.setTextColor(ContextCompat.getColor(requireContext(), R.color.line))
                commonLayout.nowIdentityTextview.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                val params = commonLayout.nowIdentityTextview.layoutParams as ViewGroup.MarginLayoutParams
                params.setMarginEnd(ConvertUtils.dp2px(10F))
                commonLayout.nowIdentityTextview.layoutParams = params
            }
            commonLayout.birthdayLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                // Keeps one dialog instance, which writes the picked date into birthdayView.
                mChooseDateDialog = if (mChooseDateDialog == null) ChooseDateDialog() else mChooseDateDialog
                mChooseDateDialog?.showDialog(requireActivity(), commonLayout.birthdayView, null,TimeUtils.getNowDate())
            }
            commonLayout.mCurrLocationTv.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                if(mSelectAreaUtils == null) {
                    mSelectAreaUtils = SelectAreaUtils()
                }

                // Clears the old picker state, then requests areas with no province or city code.
                // The data comes back in onSuccess, which opens the picker.
                mSelectAreaUtils?.resetDatas()
                getAreaDatas("", "")
            }
            commonLayout.joinInWorkTimeLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.showChooseJoinInWorkTimeDialog()
            }
            commonLayout.mSalaryLayout.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                // Preselects the salary now shown. position is the index of the first entry in
                // mSalaryArray that equals the trimmed text, or 0 if the text is empty or not
                // found. For example, text equal to salaryArray[3] opens the picker at 3.
                val salaryArray = (activity as CompleteOrUpdateUserinfoActivity).mSalaryArray
                var position = 0
                val salaryStr = commonLayout.salaryTextview.text.toString().trim()
                if(salaryStr.isNotEmpty()) {
                    for (i in salaryArray.indices) {
                        if(salaryArray[i] == salaryStr) {
                            position = i
                            break
                        }
                    }
                }
                DialogUtils.showSalaryPicker(activity, salaryArray,
                    OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                        commonLayout.salaryTextview.setText(salaryArray[options1])
                        mCurrSalary = salaryArray[options1]

                }, position).show()

            }
            // Grid clicks for add, delete and item are routed to onItemClickListener2 on this
            // fragment.
            mCommonBottomLayout.imgGridview.setItemClickListener(this@CompleteNormalIdentityUserinfoFragmentStepOne)
            saveButton.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener.postNormalIdentitySimpleData()
            }
            // An identity must be chosen first. After that both presenter checks run, because
            // flag2 is computed whatever flag1 returns. The next step opens only when both return
            // true. If the host is not CompleteOrUpdateUserinfoActivity, both flags are false.
            continueButton.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                val currentIdentityTextview = commonLayout.nowIdentityTextview.text.toString().trim()
                if (currentIdentityTextview.isEmpty()) {
                   ToastUtil.showToast(requireContext(), "请选择当前身份")
                    return@setOnClickListener
                }
                val flag1 = if (activity is CompleteOrUpdateUserinfoActivity) {
                    // The common check gets a non-null entity, created here if needed. A fresh
                    // ArrayMap is passed to each check.
                    if (catchUserInfo.isNull()) catchUserInfo = UserClientUserInfo()
                    (activity as CompleteOrUpdateUserinfoActivity).completeUserinfoPresenter!!.checkCommonUserinfoIsOk(commonLayout, mCommonBottomLayout, ArrayMap(), catchUserInfo)
                } else false
                val flag2 = if (activity is CompleteOrUpdateUserinfoActivity) (activity as CompleteOrUpdateUserinfoActivity).completeUserinfoPresenter!!.checkCurrentIdentityStatusIsOk(commonLayout, null, ArrayMap(), catchUserInfo) else false
                if (flag1 && flag2) {
                    clickListener.continueCompleteNormalIdentityOtherInfo()
                }
            }
            // Limits the description to 200 characters and shows the count in mDescribeLimit.
            mCommonBottomLayout.mDescribeLimit.setLimitText( mCommonBottomLayout.describeView, 200)
        }
    }


    /**
     * Collects only local images: entries that are not the add tile and whose url does not start
     * with "http". A null url makes startsWith return null, which is not false, so the entry is
     * skipped. For example, [add tile, an http url, a content uri] yields only the content uri.
     */
    val imageUriList: ArrayList<Uri> get() {
        val list = viewBinding?.mCommonBottomLayout?.imgGridview?.getImageList()
        val sendUriList =  ArrayList<Uri>()
        list?.forEachIndexed { _, it ->
                if (!it.isAdd && it.url?.startsWith("http") == false) {
                    sendUriList.add(Uri.parse(it.url))
                }
            }
        return sendUriList
    }


    private fun showUserJobpositionDialog() {
        val levelData: ArrayList<String> = arrayListOf(UserinfoDictionaryEnums.LESSON_TEACHER.name)
        clickListener.toChooseDoubleLayerActivity(levelData, "job_position", "选择职位")
    }

    /**
     * Sets the continue button label, the save button visibility and the continue button's left
     * margin from isCompletePage before the binding is returned. The margin is set by changing the
     * existing layout params object.
     */
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCompleteNormalUserinfoSteponeBinding {
        val viewBinding = FragmentCompleteNormalUserinfoSteponeBinding.inflate(inflater, container, false)
        // The complete page shows the teaching-info label with a visible save button. The other
        // page shows a next label and hides the save button.
        viewBinding.continueButton.text = if(isCompletePage)"完善授课信息" else "下一步"
        viewBinding.saveButton.visibility = if(isCompletePage) View.VISIBLE else View.GONE
        val margin = viewBinding.continueButton.resources.getDimensionPixelSize(R.dimen.margin_xl)
        val params = viewBinding.continueButton.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = if(isCompletePage) margin else 0
        return viewBinding
    }

    /**
     * Only the complete page caches the incoming entity, so on the other page catchUserInfo keeps
     * its earlier value.
     */
    fun setViewData(userinfo: UserClientUserInfo?) {
        if (isCompletePage) {
            catchUserInfo = userinfo
        }
        viewBinding?.apply {
            userinfo?.apply {
                val allInfo = this.allInfo
                commonLayout.avatarImageview.setTagById(headImg)
                Glide.with(commonLayout.avatarImageview).circleLoadAvatar(headImg)?.into(commonLayout.avatarImageview)
                commonLayout.usernameView.setTextSelection(realName)
                commonLayout.nicknameView.text = nickName
                commonLayout.sexView.setTextAndTag(sexString, "$sex")
                commonLayout.birthdayView.text = birthDate
                // The location text and AreaAll tag are set only when a province name exists.
                // Otherwise the view keeps its earlier text and tag, and mArea stays unchanged.
                if (allInfo?.currentStayProvinceName != null) {
                    commonLayout.mCurrLocationTv.text = "${allInfo.currentStayProvinceName}${allInfo.currentStayCityName}${allInfo.currentStayAreaName}"
                    mArea = AreaAll(
                        AreaItem(allInfo.currentStayProvinceCode, allInfo.currentStayProvinceName),
                        AreaItem(allInfo.currentStayCityCode, allInfo.currentStayCityName),
                        AreaItem(allInfo.currentStayAreaCode, allInfo.currentStayAreaName)
                        )
                    commonLayout.mCurrLocationTv.setTagById(mArea)
                }
                commonLayout.schoolView.setTextSelection(graduationSchool)
                // An eduLevelType of 1 adds the 统招 suffix; any other value, including null, adds
                // the 非统招 suffix.
                commonLayout.educationTextview.text = allInfo?.educationValue.toString() +  if(allInfo?.eduLevelType == 1) "(统招)" else "(非统招)"
                // The tag set here is an EduEntity, while the education select dialog stores a
                // JSONObject. bindViewDataToEntity copies education fields only from a JSONObject
                // tag.
                allInfo?.let { commonLayout.educationTextview.setTagById(EduEntity(DicItemEntity(it.educationType,it.educationValue,it.educationKey), it.eduLevelType)) }
                // The identity tag is built in the same key/type/value JSON form as the identity
                // dialog, with nulls replaced through replaceNull. getCurrentIdentity and
                // bindViewDataToEntity read it back.
                commonLayout.nowIdentityTextview.setTextAndTag(currentIdentityValue, JSONObject().makeNormalFormat(currentIdentityKey.replaceNull(),currentIdentityType.replaceNull(),currentIdentityValue.replaceNull()))
                commonLayout.joinInWorkTimeTextview.text = attendWorkTime.replaceNull()
                commonLayout.jobPositionTextview.text = positionValue
                // mTreeAll is rebuilt on every call from the three position levels, even when
                // those fields are null, so the drawer always gets a preselection after this.
                mTreeAll = TreeAllPre()
                mTreeAll!!.tree1 = Tree1(null, positionTypeTypeKey, positionTypeTypeType, positionTypeTypeValue , 0, null)
                mTreeAll!!.tree2 = Tree2(null, positionTypeKey, positionTypeType, positionTypeValue, 0, null)
                mTreeAll!!.tree3 = Tree3(null, positionKey, positionType, positionValue , 0)
                commonLayout.jobPositionTextview.setTagById(mTreeAll)
                commonLayout.salaryTextview.text = allInfo?.nowWages
                mCommonBottomLayout.describeView.setTextSelection(advantage)
                // Non-empty photos fill the grid and turn on delete mode. Empty photos, missing
                // photos or a null userinfo all clear the grid.
                allInfo?.photos?.apply {
                    if (isNotEmpty()) {
                        mCommonBottomLayout.imgGridview.setImgItemsArray(this)
                        mCommonBottomLayout.imgGridview.setDel(true)
                    } else {
                        mCommonBottomLayout.imgGridview.setImgItemsArray(arrayOf())
                    }
                }?: apply {
                    mCommonBottomLayout.imgGridview.setImgItemsArray(arrayOf())
                }
            } ?: apply {
                mCommonBottomLayout.imgGridview.setImgItemsArray(arrayOf())
            }
        }
    }

    /**
     * The avatar is shown with circleLoadAvatar, and the path is stored as the tag that
     * bindViewDataToEntity reads back as headImg.
     */
    fun loadAvatarImg(imgPath: String?) {
        viewBinding?.apply {
            Glide.with(commonLayout.avatarImageview).circleLoadAvatar(imgPath)?.into(commonLayout.avatarImageview)
            commonLayout.avatarImageview.setTagString(imgPath)
        }
    }

    fun showBirthdayViewData(birthday: String) {
        viewBinding?.commonLayout?.birthdayView?.text = birthday
    }

    fun getViewBinding_2(): FragmentCompleteNormalUserinfoSteponeBinding? = viewBinding

    /**
     * Maps the identity tag's key to a code: WENHUAKELAOSHI gives 1, YISHUTECHANGLAOSHI gives 2,
     * LITUIXIULAOSHI gives 3, any other key gives 4. A tag that is not a JSONObject gives 0, and
     * no binding or no tag also gives 0.
     */
    fun getCurrentIdentity() = viewBinding?.commonLayout?.nowIdentityTextview?.getTagById()?.let {
        if (it is JSONObject) {
            val key = it.getValueOfKey()
            if (key == TeacherIdentityEnums.WENHUAKELAOSHI.name) 1 else if (key == TeacherIdentityEnums.YISHUTECHANGLAOSHI.name) 2 else if (key == TeacherIdentityEnums.LITUIXIULAOSHI.name) 3 else 4
        } else 0
    }?: 0


    /**
     * Copies the views into the given entity. The avatar, sex, education and identity fields come
     * from tags; the other fields come from text. A null entity or binding leaves everything
     * untouched, including the cache and saved JSON.
     */
    fun bindViewDataToEntity(userinfo: UserClientUserInfo?) {
        viewBinding?.apply {
            userinfo?.apply {
                headImg = commonLayout.avatarImageview.getTagStringById()
                realName = commonLayout.usernameView.getTextString()
                nickName = commonLayout.nicknameView.getTextString()
                birthDate = commonLayout.birthdayView.getTextString()
                // The sex tag is parsed to Int. A missing tag gives 0, and a non-numeric tag
                // throws NumberFormatException.
                sex = commonLayout.sexView.getTagStringById()?.toInt() ?: 0
                graduationSchool = commonLayout.schoolView.getTextString()
                commonLayout.educationTextview.getTagById()?.apply {
                    if (this is JSONObject) {
                        educationType = getValueOfType()
                        educationKey = getValueOfKey()
                        educationValue = getValueOfValue()
                    }
                }
                // Identity fields change only when the tag is a JSONObject; otherwise the entity
                // keeps its old identity values.
                commonLayout.nowIdentityTextview.getTagById()?.apply {
                    if (this is JSONObject) {
                        currentIdentityType = getValueOfType()
                        currentIdentityKey = getValueOfKey()
                        currentIdentityValue = getValueOfValue()
                    }
                }
                lessonTeacherIdentity = getCurrentIdentity()
                // teacherType and isPerfectInfo are set to 1 on every call, whatever the view
                // contents.
                teacherType = 1
                isPerfectInfo = 1 //基础信息已填写

                // Only the grid's network paths are stored in photos. Local images that are not
                // yet uploaded are listed separately by imageUriList.
                photos = mCommonBottomLayout.imgGridview.getImageNetworkPathList()?.toTypedArray()
                // The app cache and the JSON saved under USERINFO_KEY are written after photos
                // is reassigned, so both hold the current grid photos.
                MyTeacherApplication.instance.appCacheInfo.userinfo = userinfo
                SPUtil.save(context, "USERINFO_KEY", Gson().toJson(userinfo))
                mCommonBottomLayout.imgGridview.setDel(true)
            }
        }
    }

    /**
     * Adds the image to the grid and then turns on delete mode for it.
     */
    fun imgGridViewAddItem(imgAny: Uri) {
        viewBinding?.mCommonBottomLayout?.imgGridview?.addImgItem(imgAny)
        viewBinding?.mCommonBottomLayout?.imgGridview?.setDel(true)
    }

    /**
     * ADD opens the picture chooser with argument 2, and DEL turns delete mode back on. ITEM
     * collects the image urls and opens the activity's zoom view at the clicked position.
     */
    override fun onItemClickListener2(type: String?, pos: Int, itemData: Any) {
        if (type == NormalImageGridView2.ItemType.ADD.value) {
            KeyboardUtils.hideSoftInput(activity)
            clickListener.showChoosePicDialog(2)
        } else if (type == NormalImageGridView2.ItemType.DEL.value) {
            viewBinding?.mCommonBottomLayout?.imgGridview?.setDel(true)
        } else if (type == NormalImageGridView2.ItemType.ITEM.value) {
            val rootView  = viewBinding?.mCommonBottomLayout?.imgGridview?.layoutManager?.findViewByPosition(pos)
            val imgView  = if(rootView != null) rootView.findViewById<RatioImageView>(R.id.imageview) else null

            // The zoom list takes the urls of AlbumItemEntity entries that are not the add tile,
            // plus the toString of any other entry.
            val list = ArrayList<String>()
            viewBinding?.mCommonBottomLayout?.imgGridview?.getImageList()?.forEach {
                if(it is AlbumItemEntity) {
                    if (!it.isAdd) {
                        list.add(it.url!!)
                    }
                } else {
                    list.add(it.toString())
                }
            }

            mActivity?.toZoom(pos, list)
        }
    }


    /**
     * A null newValue does nothing. position defaults to -1 and is passed to updateItem as it is,
     * together with oldValue.
     */
    fun upateItem(newValue: String?, oldValue: String?, position: Int = -1) {
        newValue?.apply {
            viewBinding?.mCommonBottomLayout?.imgGridview?.updateItem(this, oldValue, position)
        }
    }

    fun setDictionaryMap(map: HashMap<String, ArrayList<DicItemEntity>>) {
        dictionaryMap.putAll(map)
    }

    /**
     * Only the job_position type is handled, and a null child leaves the view unchanged. The tag
     * written here is a key/type/value JSONObject made from the child item.
     */
    override fun dispatchChoosedDataFromDoubleLayerActivity(parentItemEntity: DicItemEntity?, childItemEntity: DicItemEntity?, type: String) {
        when(type) {
            "job_position" -> {
                if(childItemEntity != null) {
                    viewBinding?.commonLayout?.jobPositionTextview?.text = childItemEntity.value
                    viewBinding?.commonLayout?.jobPositionTextview?.setTagById(JSONObject().makeNormalFormat(childItemEntity.key, childItemEntity.type, childItemEntity.value))
                }
            }
        }
    }


    /**
     * Each branch uses only the first picked item, so null or empty data changes nothing. Nothing
     * happens either when the binding is gone.
     */
    override fun dispatchChoosedDataFromSelectDialog(type: String?, data: ArrayList<BaseWheelTipItemEntity>?) {
        if (viewBinding != null) {
            if (type == UserinfoDictionaryEnums.SEX.name) {
                if (data != null && data.isNotEmpty()) {
                    viewBinding!!.commonLayout.sexView.text = data[0].showName
                    viewBinding!!.commonLayout.sexView.setTagString(data[0].showKey)
                    val nickname = viewBinding?.commonLayout?.nicknameView?.getTextString()
                    val username = viewBinding?.commonLayout?.usernameView?.getTextString()
                    val sex = viewBinding?.commonLayout?.sexView?.getTagStringById()
                    // When the new sex no longer fits the nickname, the title is swapped. A
                    // nickname ending in 先生 becomes 女士 and one ending in 女士 becomes 先生. One ending
                    // in 老师 is kept, and any other nickname is cleared. For example, "张先生" after
                    // picking the other sex becomes "张女士".
                    if (!BottomNickNameDialog.isContainNikename(nickname, username, true, sex) ) {
                        var nickName  = viewBinding?.commonLayout?.nicknameView?.text.toString()
                        nickName =
                            if (nickName.endsWith("先生")) {
                                 nickName.replace("先生","女士")
                            } else if (nickname?.endsWith("女士") == true) {
                                nickName.replace("女士","先生")
                            } else
                                if(nickname?.endsWith("老师") == true) {
                                nickName
                            } else {
                                 ""
                            }


                        viewBinding?.commonLayout?.nicknameView?.text = nickName
                    }
                }
            } else if (type == UserinfoDictionaryEnums.EDUCATION.name) {
                if (data != null && data.isNotEmpty()) {
                    viewBinding!!.commonLayout.educationTextview.text = data[0].showName
                    // The tag is a key/type/name JSONObject, which bindViewDataToEntity reads into
                    // the education fields.
                    viewBinding!!.commonLayout.educationTextview.setTagById(JSONObject().makeNormalFormat(data[0].showKey, data[0].showType, data[0].showName))
                }
            } else if (type == UserinfoDictionaryEnums.TEACHER_IDENTITY.name) {
                if (data != null && data.isNotEmpty()) {
                    // The whole picked row is kept. A null key, type or name is replaced with an
                    // empty string in the tag.
                    mBaseWheelTipItemEntity = data[0]
                    viewBinding!!.commonLayout.nowIdentityTextview.setTextAndTag(mBaseWheelTipItemEntity?.showName,  JSONObject().makeNormalFormat(mBaseWheelTipItemEntity?.showKey ?: "",mBaseWheelTipItemEntity?.showType ?: "",mBaseWheelTipItemEntity?.showName ?: ""))

                }


            }
        }
    }

    fun setJoinInWorkTime(joinInWorkTime: String) {
        viewBinding?.commonLayout?.joinInWorkTimeTextview?.text = joinInWorkTime
    }


    /**
     * Hands each level's data to the area picker with getAreaDatas as its loader, so each pick
     * leads to another request and another onSuccess. The final selection goes to setAreaViewData,
     * with mArea as the preselection. If mSelectAreaUtils is null, nothing opens.
     */
    override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {
        if(viewBinding == null || viewBinding == null ) return

        mSelectAreaUtils?.setAreaDatas(requireActivity(),null, data, this::getAreaDatas,"当前所在地",false, mArea) {
            setAreaViewData(it)
        }
    }

    /**
     * The parameter has the same name as the field, so this.mArea is needed to store it. Keeping
     * the field current lets the next picker session start from this choice.
     */
    private fun setAreaViewData(mArea: AreaAll) {
        // The address is the province, city and area names joined with no separator.
        val address = "${mArea.areaItem1?.name}${mArea.areaItem2?.name}${mArea.areaItem3?.name}"
        this.mArea = mArea
        viewBinding?.apply {
            commonLayout?.mCurrLocationTv?.setTextAndTag(address, mArea)
        }

    }

    /**
     * Used both for the first request and as the picker's loader. Empty codes start from the top,
     * a province code asks for its cities and a city code asks for its areas.
     */
    internal fun getAreaDatas(provinceCode: String, cityCode: String) {
        getAreaPresenter?.getAreaList(provinceCode, cityCode)
    }


    override fun onError(error: String, type: String) {

    }

}
