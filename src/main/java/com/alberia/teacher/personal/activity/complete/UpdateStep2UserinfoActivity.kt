/*
 * Lets a teacher edit profile details: an identity-specific form, picked from
 * lessonTeacherIdentity, plus up to two teaching locations. getData first renders the cached user
 * info at once. It then loads the dictionary lists (only when dictionaryMap is empty) and
 * afterwards fetches fresh user details, whose success re-initialises the cache and renders again.
 * The activity is itself the view of GetAreaPresenter, so every area list arrives in its own
 * onSuccess, and mSelectAreaClickPos decides which of the two pickers receives it. Saving collects
 * identity params from the form and location params from the text-view tags, then sends them
 * through CompleteOrUpdateUserInfoPresenter.
 */
package com.alberia.teacher.personal.activity.complete

import android.app.Activity
import android.content.Intent
import android.util.ArrayMap
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.dialog.AreaAll
import com.alberia.lib_alberia.dialog.BottomChooseDictionaryItemDialog
import com.alberia.lib_alberia.dialog.SelectAreaUtils
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.userinfo.BaseUserInfo
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.GetAreaPresenter
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.p.GetUserDetailsInfoPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivityUpdateStep2UserinfoBinding
import com.alberia.teacher.personal.customview.complete.BaseCompleteUserIdentityView
import com.alberia.teacher.personal.customview.complete.NormalIndentityWenHuaKeCompleteView
import com.alberia.teacher.personal.customview.complete.NormalIndentityYiShuKeCompleteView
import com.alberia.teacher.personal.customview.complete.NormalIndentityZaiXiaoXueShengCompleteView
import com.alberia.teacher.personal.listener.CompleteUserinfoActivityListener
import com.alberia.teacher.personal.presenter.CompleteOrUpdateUserInfoPresenter

/**
 * 更新教师信息
 */
class UpdateStep2UserinfoActivity : BaseActivity<ActivityUpdateStep2UserinfoBinding>(),
    NormalViewInterface<ArrayList<AreaItem>> {
    /**
     * User info read from the app cache; refreshed after each successful details fetch and read by
     * addIdentityLayout to choose the identity form.
     */
    private var userinfo: UserClientUserInfo? = null
    /**
     * Identity form currently inserted in contentLayout; it is replaced only when the identity
     * maps to a different view class.
     */
    private var identityLayout: BaseCompleteUserIdentityView? = null
    /**
     * Dictionary lists keyed by dictionary type name; filled by the dictionary presenter or
     * setDictionaryMap, and read when a one-column bottom dialog is requested.
     */
    private val dictionaryMap = java.util.HashMap<String, ArrayList<DicItemEntity>>()
    private var getUserinfoPresenter: GetUserDetailsInfoPresenter? = null
    private val getUserDetailsInfoPresenterListener: NormalViewInterface<Any> =
        object : NormalViewInterface<Any> {
            // Only a BaseUserInfo payload updates the cache and re-renders; any other payload is
            // ignored.
            override fun onSuccess(data: Any?, type: String) {
                //获取信息完成
                if (data is BaseUserInfo) {
                    //初始化appCacheInfo
                    MyApplication.getInstance().getAppCacheInfo().initUserInfo(data)

                    // Read back from the teacher application cache after initUserInfo, so the
                    // screen renders the object the cache now holds.
                    userinfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
                    setViewData(userinfo)
                }
            }

            override fun onError(error: String, type: String) {
                ToastUtil.showToast(this@UpdateStep2UserinfoActivity,error)
            }
        }
    private var getDictionaryPresenter: GetDictionaryPresenter? = null
    private val getDictionaryPresenterListener = object :
        NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>> {
        // A null payload still goes on to the user fetch, so the details request is made whether
        // or not dictionary data arrived.
        override fun onSuccess(data: HashMap<String, ArrayList<DicItemEntity>>?, type: String) {
            if (data != null) {
                dictionaryMap.putAll(data)
            }

            //数据字典获取完成，开始获取用户信息
            getUserDatas()
        }

        // A dictionary failure still starts the same user details fetch as getUserDatas;
        // dictionaryMap stays empty, so one-column dialogs then show nothing.
        override fun onError(error: String, type: String) {
            //开始获取用户信息
            getUserinfoPresenter?.getUserDetailsInfo(0)
        }
    }
    var completeUserinfoPresenter: CompleteOrUpdateUserInfoPresenter? = null
    private val completeUserinfoPresenterListener = object : NormalViewInterface<Any> {
        // Any successful result dismisses the progress dialog; only the UPDATE type shows the
        // confirmation, and tapping its button finishes the activity.
        override fun onSuccess(data: Any?, type: String) {
            dismissProgressDialog()
            if (type == CompleteOrUpdateUserInfoPresenter.TypeEnum.UPDATE.value) {
                //更新信息回调
                getMyOneButtonTipDialog(false,object :
                    DialogClickListener<Any?, Any?> {
                    override fun onDialogClick(type: Any?, data: Any?) {
                        this@UpdateStep2UserinfoActivity.finish()
                    }

                })?.showDialog("信息修改完成")
            }
        }

        // On failure the activity stays open so the user can retry saving.
        override fun onError(error: String, type: String) {
            dismissProgressDialog()
            ToastUtil.showToast(this@UpdateStep2UserinfoActivity,error)
        }
    }
    private var getAreaPresenter: GetAreaPresenter? = null
    /**正在选择地点的条目 1-2 **/
    private var mSelectAreaClickPos = 1
    /**
     * Picker for location row 1; created on the first tap of that row and reset before each new
     * selection.
     */
    private var mSelectAreaUtils1: SelectAreaUtils? = null
    /**
     * Picker for location row 2, handled the same way as row 1.
     */
    private var mSelectAreaUtils2: SelectAreaUtils? = null
    /**地点1的区域信息**/
    private var mArea1: AreaAll? = null
    /**地点2的区域信息**/
    private var mArea2: AreaAll? = null
    /**底部选择常规项目的dialog***/
    private var bottomDicItemDialog: BottomChooseDictionaryItemDialog? = null

    /**
     * Error callback of GetAreaPresenter, since the activity is passed as that presenter's view.
     */
    override fun onError(error: String, type: String) {
        LogUtil.error("error=$error")
        ToastUtil.showToast(this,error)
    }

    override fun initViewBinding() = ActivityUpdateStep2UserinfoBinding.inflate(layoutInflater)

    /**
     * Every presenter receives this lifecycle; callbacks arrive through the listener objects
     * declared above.
     */
    override fun activityOnCreate() {
        super.activityOnCreate()
        getViewBinding()?.titleView?.setTitleText("修改个人信息")
        getUserinfoPresenter =
            GetUserDetailsInfoPresenter(MyApplication.getInstance().commonRetrofitHttpClient,
                getUserDetailsInfoPresenterListener, this.lifecycle)
        getAreaPresenter =
            GetAreaPresenter(MyApplication.getInstance().commonRetrofitHttpClient, this, lifecycle)

        completeUserinfoPresenter =
            CompleteOrUpdateUserInfoPresenter(MyTeacherApplication.getInstance().teacherHttpClient,
                completeUserinfoPresenterListener, this.lifecycle)

        getDictionaryPresenter = GetDictionaryPresenter(
            MyApplication.getInstance().commonRetrofitHttpClient,
            getDictionaryPresenterListener, this.lifecycle, null
        )

        getAreaPresenter =
            GetAreaPresenter(MyApplication.getInstance().commonRetrofitHttpClient, this, lifecycle)
    }

    /**
     * Cached data is rendered before any network call, so fields are filled even if the requests
     * fail. The dictionary request asks for every UserinfoDictionaryEnums name; when the map
     * already holds entries it is skipped and the user fetch starts directly.
     */
    override fun getData() {
        super.getData()
        userinfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
        setViewData(userinfo)

        //字典数据
        if (dictionaryMap.isEmpty()) {
            val keys: ArrayList<String> = ArrayList()
            for (type: UserinfoDictionaryEnums in UserinfoDictionaryEnums.values()) {
                keys.add(type.name)
            }
            getDictionaryPresenter?.getDictionaryList(keys)
        } else {
            getUserDatas()
        }
    }

    private fun getUserDatas() {
        getUserinfoPresenter?.getUserDetailsInfo(0)
    }

    /**
     * 设置控件现实数据
     */
    fun setViewData(userinfo: UserClientUserInfo?) {
        // Runs even when userinfo is null; a null identity falls through to the default form, so a
        // form is always present.
        addIdentityLayout()

        getViewBinding()?.run {
            if (userinfo != null) {
                //身份布局初始化
                identityLayout?.setViewData(userinfo)

                //地点信息初始化
                userinfo.allInfo?.run {
                    if (canTeachPlaceList != null) {
                        if (canTeachPlaceList!!.isNotEmpty()) {
                            // Entry 0 of canTeachPlaceList fills row 1 and entry 1 fills row 2;
                            // entries past index 1 are not shown. The pair's first value is the
                            // label, and the AreaAll in second is stored both as the view tag
                            // (read by getParams) and in mArea1 (preselection for the picker).
                            val canTeachPlaceCode1 = canTeachPlaceList!![0]
                            val data1 = userinfo.allInfo?.getAreaData(canTeachPlaceCode1)

                            if (data1 != null) {
                                mTeachAreaTv1.text = data1.first
                                mTeachAreaTv1.setTagById(data1.second)
                                mArea1 = data1.second
                            }
                        }

                        // With a one-entry list row 2 is not touched, so it keeps whatever it
                        // already showed.
                        if (canTeachPlaceList!!.size > 1) {
                            val canTeachPlaceCode2 = canTeachPlaceList!![1]
                            val data2 = userinfo.allInfo?.getAreaData(canTeachPlaceCode2)

                            if (data2 != null) {
                                mTeachAreaTv2.text = data2.first
                                mTeachAreaTv2.setTagById(data2.second)
                                mArea2 = data2.second
                            }
                        }
                    }
                }
            }
        }
    }

    fun setDictionaryMap(map: java.util.HashMap<String, ArrayList<DicItemEntity>>) {
        dictionaryMap.putAll(map)
    }

    /**
     * Label is the province, city and district names joined with no separator; names "A", "B", "C"
     * give "ABC". The AreaAll goes into mArea1 and the tag, the same places setViewData uses.
     */
    private fun setAreaViewData1(mArea: AreaAll) {
        val sb = StringBuilder()
        sb.append(mArea.areaItem1?.name)
        sb.append(mArea.areaItem2?.name)
        sb.append(mArea.areaItem3?.name)
        this.mArea1 = mArea
        getViewBinding()?.run {
            mTeachAreaTv1.setTextAndTag(sb.toString(), mArea)
        }
    }

    /**
     * Same as setAreaViewData1, but for row 2 and mArea2.
     */
    private fun setAreaViewData2(mArea: AreaAll) {
        val sb = StringBuilder()
        sb.append(mArea.areaItem1?.name)
        sb.append(mArea.areaItem2?.name)
        sb.append(mArea.areaItem3?.name)
        this.mArea2 = mArea
        getViewBinding()?.run {
            mTeachAreaTv2.setTextAndTag(sb.toString(), mArea)
        }
    }


    /**
     * Both location rows share one presenter and one onSuccess, so each click sets
     * mSelectAreaClickPos before requesting, which routes the reply to the matching picker.
     */
    override fun setListener() {
        getViewBinding()?.run {
            mSelectTeachAreaL1.singleClikcListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep2UserinfoActivity)
                if (mSelectAreaUtils1 == null) {
                    mSelectAreaUtils1 = SelectAreaUtils()
                }
                // Clears the picker's previous state before a new selection pass.
                mSelectAreaUtils1?.resetDatas()
                mSelectAreaClickPos = 1
                getAreaDatas("", "")
            }

            mSelectTeachAreaL2.singleClikcListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep2UserinfoActivity)
                if (mSelectAreaUtils2 == null) {
                    mSelectAreaUtils2 = SelectAreaUtils()
                }
                mSelectAreaUtils2?.resetDatas()
                mSelectAreaClickPos = 2
                getAreaDatas("", "")
            }

            saveButton.singleClikcListener {
                KeyboardUtils.hideSoftInput(this@UpdateStep2UserinfoActivity)
                updateTeachUserinfo()
            }
        }
    }

    /**
     * 更新教师信息
     */
    private fun updateTeachUserinfo() {
        // getParams fills this map and returns an error message; an empty string means the data
        // passed every check.
        val params: ArrayMap<String, Any?> = ArrayMap()

        val errorTip:String
        dismissProgressDialog()

        errorTip=getParams(params)

        // Only error-free params are sent; otherwise the message is shown and nothing is posted.
        if (errorTip.isNullOrEmpty()) {
            //获取有效数据
            completeUserinfoPresenter?.updateTeachUserinfo2(params)
        } else {
            ToastUtil.showToast(this, errorTip)
        }
    }


    /**
     * SelectAreaUtils is given getAreaDatas as a function reference, so requests it makes also
     * reply here; mSelectAreaClickPos is still 1 or 2 from the last row tapped. The current area
     * is passed as preselection, and the final choice comes back through the lambda.
     */
    override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {
        if (mSelectAreaClickPos == 1) {
            getViewBinding()?.run {
                mSelectAreaUtils1?.setAreaDatas(this@UpdateStep2UserinfoActivity,null,data, this@UpdateStep2UserinfoActivity::getAreaDatas,"可授课地点1",false, mArea1){
                    setAreaViewData1(it)
                }
            }
        } else if (mSelectAreaClickPos == 2) {
            getViewBinding()?.run {
                mSelectAreaUtils2?.setAreaDatas(this@UpdateStep2UserinfoActivity,null,data, this@UpdateStep2UserinfoActivity::getAreaDatas,"可授课地点2",false, mArea2){
                    setAreaViewData2(it)
                }
            }
        }
    }

    /**
     * 添加身份布局
     */
    private fun addIdentityLayout() {
        getViewBinding()?.run {
            // 4 builds the ZaiXiaoXueSheng form, 2 the YiShuKe form, and 1, any other value or
            // null the WenHuaKe form.
            val newLayoutType = when (userinfo?.lessonTeacherIdentity) {
                4 -> {
                    NormalIndentityZaiXiaoXueShengCompleteView(
                        this@UpdateStep2UserinfoActivity,
                        this@UpdateStep2UserinfoActivity
                    )

                }
                2 -> {
                    //艺术类儿童身份
                    NormalIndentityYiShuKeCompleteView(
                        this@UpdateStep2UserinfoActivity,
                        this@UpdateStep2UserinfoActivity
                    )
                }
                1 -> {
                    NormalIndentityWenHuaKeCompleteView(
                        this@UpdateStep2UserinfoActivity,
                        this@UpdateStep2UserinfoActivity
                    )
                }
                else -> {
                    //容错
                    NormalIndentityWenHuaKeCompleteView(
                        this@UpdateStep2UserinfoActivity,
                        this@UpdateStep2UserinfoActivity
                    )
                }
            }

            //是否缓存新身份布局
            val needChangeIdentity =
                newLayoutType.javaClass != identityLayout?.javaClass

            // Comparing classes means a refresh with the same identity keeps the existing form and
            // its entered input; the new instance built above is discarded.
            if (needChangeIdentity) {
                if (identityLayout != null) {
                    // The old form must leave contentLayout first, or both forms would be shown.
                    contentLayout.removeView(identityLayout)
                }

                identityLayout = newLayoutType

                //初始化数据字典数据
                identityLayout?.setDictionaryMapData(dictionaryMap)

                // Lets the form ask this activity for dialogs; see completeUserinfoListener.
                identityLayout?.clickListener = completeUserinfoListener

                // Index 1 places the form second among contentLayout's children.
                contentLayout.addView(identityLayout, 1)
            }

        }
    }

    /**
     * Only showBottomSelectOneColumnDialog is forwarded to the activity; every other callback does
     * nothing on this screen.
     */
    private val completeUserinfoListener = object : CompleteUserinfoActivityListener {
        override fun continueCompleteNormalIdentityOtherInfo() {
        }

        override fun returnToCompleteNormalIdentitySimpleInfo() {
        }

        override fun showChoosePicDialog(nowChoosePicType: Int) {
        }

        override fun postNormalIdentityAllData() {

        }

        override fun postNormalIdentitySimpleData() {
        }

        override fun postOtherIdentityData() {
        }

        override fun showBottomSelectOneColumnDialog(type: String) {
            this@UpdateStep2UserinfoActivity.showBottomSelectOneColumnDialog(type)
        }

        override fun showChooseJoinInWorkTimeDialog() {
        }

        override fun showBottomSelectThreeColumnDialog(
            type: String,
            typeList1: ArrayList<BaseWheelTipItemEntity>,
            typeList2: ArrayList<BaseWheelTipItemEntity>,
            typeList3: ArrayList<BaseWheelTipItemEntity>
        ) {
        }

        override fun toAreaActivity(type: String) {
        }

        override fun toAvatarActivity() {
        }

        override fun toChooseDoubleLayerActivity(
            types: ArrayList<String>,
            dispatchType: String,
            activityShowTitle: String
        ) {
        }
    }

    @Suppress("UNCHECKED_CAST")
    /**
     * 获取要更新的地点数据信息
     */
    fun getParams(params: ArrayMap<String, Any?>): String {
        if (getViewBinding() == null) {
            return "数据错误！"
        }

        val identityError = identityLayout?.getParams(params)
        if (!identityError.isNullOrEmpty()) {
            return identityError
        }
        if (identityError.isNullOrEmpty()) {
            //地点部分特殊
            val mAreaConpleteDatas = ArrayList<Any>()

            //当前可授课地点
            val mAreaItem = ArrayMap<String, Any?>()

            // The tag is set by setViewData and by setAreaViewData1, so it holds the loaded or
            // newly picked area.
            getViewBinding()?.mTeachAreaTv1?.getTagById2<AreaAll?>()?.run {
                if (areaItem1?.code?.replaceNull().isNotNullOrEmpty()) {
                    mAreaItem["provinceCode"] = areaItem1?.code
                    mAreaItem["provinceName"] = areaItem1?.name

                    mAreaItem["cityCode"] = areaItem2?.code
                    mAreaItem["cityName"] = areaItem2?.name

                    mAreaItem["areaCode"] = areaItem3?.code
                    mAreaItem["areaName"] = areaItem3?.name
                }
            }

            if (mAreaItem.isNotEmpty()) {
                mAreaConpleteDatas.add(mAreaItem)
            }

            //当前可授课地点2
            val mAreaItem2 = ArrayMap<String, Any?>()

            getViewBinding()?.mTeachAreaTv2?.getTagById2<AreaAll?>()?.run {
                if (areaItem1?.code?.replaceNull().isNotNullOrEmpty()) {
                    mAreaItem2["provinceCode"] = areaItem1?.code
                    mAreaItem2["provinceName"] = areaItem1?.name

                    mAreaItem2["cityCode"] = areaItem2?.code
                    mAreaItem2["cityName"] = areaItem2?.name

                    mAreaItem2["areaCode"] = areaItem3?.code
                    mAreaItem2["areaName"] = areaItem3?.name
                }
            }

            if (mAreaItem2.isNotEmpty()) {
                mAreaConpleteDatas.add(mAreaItem2)
            }

            // 只有当嵌套的类型不为空时才加入
            if (mAreaConpleteDatas.isNotEmpty()) {
                params["canTeachPlaceList"] = mAreaConpleteDatas
            }
        }

        return ""
    }

    /**
     * 获取地区数据
     */
    fun getAreaDatas(provinceCode: String, cityCode: String) {
        // Without a presenter the request is silently skipped.
        if (getAreaPresenter == null) {
            return
        }
        getAreaPresenter?.getAreaList(provinceCode, cityCode)
    }


    /**
     * 底部显示选择一项数据字典的item
     */
    private fun showBottomSelectOneColumnDialog(type: String) {
        //获取数据字典中该type数据
        if (dictionaryMap.containsKey(type)) {
            // Nothing is shown when the type is missing or its list is empty.
            val dicList = dictionaryMap.get(type)
            if (!dicList.isNullOrEmpty()) {
                getBottomChooseDicItemDialog()?.showDialog(
                    dicList,
                    bottomChooseDicItemListener
                )
            }

        }
    }

    /**获取底部选择数据字典元素的dialog***/
    private fun getBottomChooseDicItemDialog(): BottomChooseDictionaryItemDialog? {
        // A new dialog is built on every call and replaces the reference, so the click listener
        // dismisses the most recent one.
        bottomDicItemDialog = BottomChooseDictionaryItemDialog(this)
        return bottomDicItemDialog
    }

    /**选择item dialog点击监听**/
    private val bottomChooseDicItemListener = View.OnClickListener {
        // The dialog closes on any click; only a view tagged with a DicItemEntity passes a choice
        // on, using the entity's own type as the key.
        bottomDicItemDialog?.dismiss()
        if (it == null) {
            return@OnClickListener
        }
        val itemTag = it.getTagById()
        if (itemTag is DicItemEntity) {
            dispatchChoosedDataFromSelectDialog(itemTag.type, arrayListOf<BaseWheelTipItemEntity>(itemTag))
        }
    }

    /**分发选择的数据，进行数据转化**/
    private fun dispatchChoosedDataFromSelectDialog(
        type: String,
        data: ArrayList<BaseWheelTipItemEntity>
    ) {
        // The identity form decides how the chosen item updates its fields.
        identityLayout?.showChooseDialogResultItem(type, data)
    }

    companion object {
        /**
         * Does nothing when activity is null; otherwise starts this screen for a result with
         * request code 12232.
         */
        fun toActivity(activity: Activity?) {
            activity?.startActivityForResult(
                Intent(
                    activity,
                    UpdateStep2UserinfoActivity::class.java
                ), 12232
            )
        }
    }
}
