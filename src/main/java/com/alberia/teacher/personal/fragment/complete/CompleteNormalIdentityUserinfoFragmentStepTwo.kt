/*
 * Second step of a multi-step user-info form. It hosts an identity-specific form view, two
 * teaching-area pickers, an image grid and previous/save buttons that hand off to the activity
 * listener. The identity view is built when the fragment first resumes or is shown again, and it
 * receives the dictionary map gathered so far. Both area pickers load data through one presenter,
 * and mSelectAreaClickPos tells onSuccess which picker the response belongs to. Each chosen
 * AreaAll is kept in a field and as a tag on its TextView, and getParams reads those tags after
 * the identity view's own params.
 */
package com.alberia.teacher.personal.fragment.complete

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.NormalImageGridView
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.dialog.AreaAll
import com.alberia.lib_alberia.dialog.SelectAreaUtils
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.GetAreaPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.FragmentCompleteNormalUserinfoSteptwoBinding
import com.alberia.teacher.personal.customview.complete.BaseCompleteUserIdentityView
import com.alberia.teacher.personal.customview.complete.NormalIndentityWenHuaKeCompleteView
import com.alberia.teacher.personal.customview.complete.NormalIndentityYiShuKeCompleteView
import com.alberia.teacher.personal.customview.complete.NormalIndentityZaiXiaoXueShengCompleteView
import com.alberia.teacher.personal.listener.CompleteUserinfoActivityListener

class CompleteNormalIdentityUserinfoFragmentStepTwo(private val clickListener: CompleteUserinfoActivityListener?) : CompleteUserinfoBaseFragment<FragmentCompleteNormalUserinfoSteptwoBinding>(),
    NormalViewInterface<ArrayList<AreaItem>>, ItemClickListener<Any> {

    /**
     * Created again on every addIdentityLayout call. It stays null until the fragment first
     * resumes, and until then getAreaDatas sends no request because of the safe call.
     */
    private var getAreaPresenter: GetAreaPresenter? = null

    override fun onItemClickListener2(type: String?, position: Int, itemData: Any) {
        super<ItemClickListener>.onItemClickListener2(type, position, itemData)
    }

    override fun onError(error: BaseHttpEntity<ArrayList<AreaItem>>?, type: String?) {
        super<NormalViewInterface>.onError(error, type)
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCompleteNormalUserinfoSteptwoBinding {
        return FragmentCompleteNormalUserinfoSteptwoBinding.inflate(inflater, container, false)
    }

    /**
     * When the fragment is shown again, the identity form is checked once more, so a changed
     * lessonTeacherIdentity takes effect here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.error("super.onHiddenChanged(hidden)")
        if (!hidden) {
            addIdentityLayout()
        }
    }

    /**
     * Builds a candidate view for the current identity but attaches it only if its class differs
     * from the attached one. Showing the fragment again with the same identity therefore keeps the
     * existing view and whatever was entered in it.
     */
    private fun addIdentityLayout() {
        getAreaPresenter = GetAreaPresenter(MyApplication.instance.commonRetrofitHttpClient, this, lifecycle)
        viewBinding?.let {
            // 1 and unknown identities use the culture-lesson view, 2 art lessons, 4 students
            val view = when (lessonTeacherIdentity) {
                1 -> NormalIndentityWenHuaKeCompleteView(requireContext(), this)
                2 -> NormalIndentityYiShuKeCompleteView(context, this)
                4 -> NormalIndentityZaiXiaoXueShengCompleteView(requireContext(), this)
                else -> NormalIndentityWenHuaKeCompleteView(requireContext(), this)
            }
            // Identity 1 and any unlisted value give the same class, so going from 1 to 0 keeps
            // the current view. Going from 1 to 2 removes it and adds a new one.
            if (view.javaClass != identityLayout?.javaClass) {
                if (identityLayout != null) {
                    it.contentLayout.removeView(identityLayout)
                }
                identityLayout = view
                // The new view gets the dictionaries collected so far, including ones set before
                // it existed.
                identityLayout!!.setDictionaryMapData(dictionaryMap)
                identityLayout?.let { layout ->
                    layout.clickListener = clickListener
                    // Index 1 puts the form right after the first child already in contentLayout.
                    it.contentLayout.addView(layout, 1)
                }
            }
        }
    }

    /**
     * The identity view must be added before setViewData, because setViewData passes userinfo to
     * identityLayout and skips that while it is null.
     */
    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        LogUtil.error("super.fragmentFirstInOnResume()")
        addIdentityLayout()
        val userinfo = MyTeacherApplication.instance.appCacheInfo.userinfo
        setViewData(userinfo)
    }

    override fun setListener() {
        viewBinding?.let {
            it.mSelectTeachAreaL1.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                // The picker is created lazily and reused. resetDatas clears the previous state
                // before the top-level list is requested with empty province and city codes.
                if (null == mSelectAreaUtils1) {
                    mSelectAreaUtils1 = SelectAreaUtils()
                }
                mSelectAreaUtils1?.let { selectAreaUtils ->
                    selectAreaUtils.resetDatas()
                    // Set before the request so the asynchronous onSuccess sends the list to
                    // picker 1.
                    mSelectAreaClickPos = 1
                    getAreaDatas("", "")
                }
            }
            it.mSelectTeachAreaL2.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                if (null == mSelectAreaUtils2) {
                    mSelectAreaUtils2 = SelectAreaUtils()
                }
                mSelectAreaUtils2?.let { selectAreaUtils ->
                    selectAreaUtils.resetDatas()
                    // The same flow as area 1, but it routes responses to picker 2.
                    mSelectAreaClickPos = 2
                    getAreaDatas("", "")
                }
            }
            it.imgGridview.setItemClickListener(this)
            it.previousButton.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener?.returnToCompleteNormalIdentitySimpleInfo()
            }
            it.saveButton.singleClikcListener {
                KeyboardUtils.hideSoftInput(activity)
                clickListener?.postNormalIdentityAllData()
            }
        }
    }

    /**
     * Does nothing when the binding or userinfo is null. Only the first two entries of
     * canTeachPlaceList are used. For example, a one-entry list fills area 1 and leaves area 2
     * untouched. Each pair's first value is the display text, and its second is stored both as the
     * tag and in mArea1 or mArea2.
     */
    fun setViewData(userinfo: UserClientUserInfo?) {
        viewBinding?.let {
            if (userinfo == null) {
                return@let
            }
            identityLayout?.setViewData(userinfo)
            userinfo.allInfo?.canTeachPlaceList?.run {
                if (this.isNotEmpty()) {
                    userinfo.allInfo?.getAreaData(this[0])?.let {
                        viewBinding?.mTeachAreaTv1?.text = it.first
                        viewBinding?.mTeachAreaTv1?.setTagById(it.second)
                        mArea1 = it.second
                    }
                }
                if (this.size > 1) {
                    userinfo.allInfo?.getAreaData(this[1])?.let {
                        viewBinding?.mTeachAreaTv2?.text = it.first
                        viewBinding?.mTeachAreaTv2?.setTagById(it.second)
                        mArea2 = it.second
                    }
                }
            }
        }
    }

    fun imgGridViewAddItem(imgAny: Any) {
        viewBinding?.let {
            it.imgGridview?.addImgItem(imgAny)
        }
    }

    override fun dispatchChoosedDataFromSelectDialog(type: String?, data: ArrayList<BaseWheelTipItemEntity>?) {
        identityLayout?.showChooseDialogResultItem(type, data)
    }

    /**
     * Returns an error message, or "" when the data is usable. If the identity view reports a
     * non-empty error, no areas are added and that error is returned. If identityLayout is null,
     * the error is null, so the areas are still collected and "" is returned. A missing binding
     * returns a fixed message.
     */
    fun getParams(params: ArrayMap<String, Any?>): String {
        viewBinding ?: return "数据错误！"
        val identityError = identityLayout?.getParams(params)
        if (identityError.isNullOrEmpty()) {
            val canTeachPlaceList = arrayListOf<ArrayMap<String, Any?>>()
            val areaMap1 = ArrayMap<String, Any?>()
            // The area tag counts only when its province code is non-empty. City and county
            // entries are copied even when null, so a map may hold null values.
            viewBinding?.mTeachAreaTv1?.getTagById2<AreaAll?>()?.let { areaAll ->
                areaAll.areaItem1?.code?.let {
                    if (it.replaceNull().isNotNullOrEmpty()) {
                        areaMap1["provinceCode"] = areaAll.areaItem1?.code
                        areaMap1["provinceName"] = areaAll.areaItem1?.name
                        areaMap1["cityCode"] = areaAll.areaItem2?.code
                        areaMap1["cityName"] = areaAll.areaItem2?.name
                        areaMap1["areaCode"] = areaAll.areaItem3?.code
                        areaMap1["areaName"] = areaAll.areaItem3?.name
                    }
                }
            } ?: this
            if (!areaMap1.isEmpty()) {
                canTeachPlaceList.add(areaMap1)
            }
            val areaMap2 = ArrayMap<String, Any?>()
            viewBinding?.mTeachAreaTv2?.getTagById2<AreaAll?>()?.let { areaAll ->
                areaAll.areaItem1?.code?.let {
                    if (it.replaceNull().isNotNullOrEmpty()) {
                        areaMap2["provinceCode"] = areaAll.areaItem1?.code
                        areaMap2["provinceName"] = areaAll.areaItem1?.name
                        areaMap2["cityCode"] = areaAll.areaItem2?.code
                        areaMap2["cityName"] = areaAll.areaItem2?.name
                        areaMap2["areaCode"] = areaAll.areaItem3?.code
                        areaMap2["areaName"] = areaAll.areaItem3?.name
                    }
                }
            } ?: this
            if (!areaMap2.isEmpty()) {
                canTeachPlaceList.add(areaMap2)
            }
            // The key is written only when at least one area passed the check. With none, params
            // gets no canTeachPlaceList entry at all.
            if (canTeachPlaceList.isNotEmpty()) {
                params["canTeachPlaceList"] = canTeachPlaceList
            }
        }
        return identityError ?: ""
    }

    /**
     * Only the grid's add tile reacts. It asks the listener for the picture chooser with argument
     * 2.
     */
    override fun onItemClickListener(type: String?, itemData: Any?) {
        if (type == NormalImageGridView.ItemType.ADD.value) {
            clickListener?.showChoosePicDialog(2)
        }
    }

    /**
     * Holds every dictionary passed in, so an identity view created later still receives it.
     * putAll merges, and a repeated key replaces the earlier list.
     */
    private val dictionaryMap = HashMap<String, ArrayList<DicItemEntity>>()
    fun setDictionaryMap(map: HashMap<String, ArrayList<DicItemEntity>>) {
        dictionaryMap.putAll(map)
        // Only the newly passed map goes to the current view; earlier entries were already given
        // to it or are given to later views.
        identityLayout?.setDictionaryMapData(map)
    }

    private var identityLayout: BaseCompleteUserIdentityView? = null
    private var mSelectAreaUtils1: SelectAreaUtils? = null
    private var mArea1: AreaAll? = null
    private var mSelectAreaUtils2: SelectAreaUtils? = null
    private var mArea2: AreaAll? = null
    /**
     * Read by addIdentityLayout. It must be set before the first resume or before the fragment is
     * shown again to change the form.
     */
    var lessonTeacherIdentity = 0

    override fun dispatchChoosedDataFromDoubleLayerActivity(parentItemEntity: DicItemEntity?, childItemEntity: DicItemEntity?, type: String) {

    }

    private var mSelectAreaClickPos = 1
    /**
     * Each response, top-level or deeper, goes to the picker named by mSelectAreaClickPos. Values
     * other than 1 and 2 are ignored. Passing getAreaDatas lets the picker request the next level,
     * which comes back here. The stored AreaAll is passed as the current selection.
     */
    override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {
        if (mSelectAreaClickPos == 1) {
            viewBinding?.let {
                mSelectAreaUtils1?.setAreaDatas(this.requireActivity(), null, data, this::getAreaDatas, "可授课地点1", false, mArea1) {
                    setAreaViewData1(it)
                }
            }
        } else if (mSelectAreaClickPos == 2) {
            viewBinding?.let {
                mSelectAreaUtils2?.setAreaDatas(this.requireActivity(), null, data, this::getAreaDatas, "可授课地点2", false, mArea2) {
                    setAreaViewData2(it)
                }
            }
        }
    }

    private fun setAreaViewData1(mArea1: AreaAll) {
        val name = "${mArea1.areaItem1?.name}${mArea1.areaItem2?.name}${mArea1.areaItem3?.name}"
        // Passed back as the preselection the next time this picker opens. The tag set below is
        // what getParams reads.
        this.mArea1 = mArea1
        viewBinding?.mTeachAreaTv1?.setTextAndTag(name, mArea1)
    }

    private fun setAreaViewData2(mArea2: AreaAll) {
        val name = "${mArea2.areaItem1?.name}${mArea2.areaItem2?.name}${mArea2.areaItem3?.name}"
        this.mArea2 = mArea2
        viewBinding?.mTeachAreaTv2?.setTextAndTag(name, mArea2)
    }

    private var defaultChoosedCountyCode: String = ""
    private var nowSelectedProvinceCode: String = ""
    private var nowSelectedCityCode: String = ""

    private var defaultChoosedCountyCode2: String = ""
    private var nowSelectedProvinceCode2: String = ""
    private var nowSelectedCityCode2: String = ""

    /**
     * An empty province and city code asks for the top level. The results always arrive through
     * onSuccess or onError.
     */
    internal fun getAreaDatas(provinceCode: String, cityCode: String) {
        getAreaPresenter?.getAreaList(provinceCode, cityCode)
    }

    /**
     * Failures of area requests are logged and shown to the user as a toast.
     */
    override fun onError(error: String, type: String) {
        LogUtil.error("error=${error}")
        ToastUtil.showToast(activity, error)
    }

    private fun getLayer(): Int {
        if (nowSelectedProvinceCode.isNotEmpty() || nowSelectedCityCode.isNotEmpty()) {
            return if (nowSelectedProvinceCode.isNotEmpty() && nowSelectedCityCode.isEmpty()) {
                2
            } else {
                3
            }
        }
        return 1
    }

    private fun getLayer2(): Int {
        if (nowSelectedProvinceCode2.isNotEmpty() || nowSelectedCityCode2.isNotEmpty()) {
            return if (nowSelectedProvinceCode2.isNotEmpty() && nowSelectedCityCode2.isEmpty()) {
                2
            } else {
                3
            }
        }
        return 1
    }

}
