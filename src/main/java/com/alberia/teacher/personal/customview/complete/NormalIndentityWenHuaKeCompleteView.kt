/*
 * Collects a teacher's school, teaching area, title, teaching years and teachable subjects, and
 * writes them into a request parameter map. setViewData fills the fields from saved user info and
 * stores each selection as a tag on its view; getParams later reads those tags and texts back.
 * Area choice runs in a loop: a click creates a GetAreaPresenter tied to the host lifecycle and
 * asks for the top level, onSuccess passes each level's list to SelectAreaUtils, and
 * SelectAreaUtils calls getAreaDatas for the next level and setAreaViewData once the choice is
 * complete. Subjects come from a right-side drawer whose callback replaces mTreeAll and the
 * subject view's tag. The host must be supplied through one of the secondary constructors; without
 * it the presenter stays null and area loading does nothing.
 */
package com.alberia.teacher.personal.customview.complete

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.*
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.activity.AreaActivity
import com.alberia.lib_alberia.customview.SelectTree3ListDrawerPop
import com.alberia.lib_alberia.customview.TreeAll
import com.alberia.lib_alberia.dialog.AreaAll
import com.alberia.lib_alberia.dialog.SelectAreaUtils
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.GetAreaPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.LayoutTeacherNormalIdentityCompleteBinding
import com.alberia.teacher.personal.adapter.ChoosedGradeSubjectItemAdapter
import com.alberia.teacher.personal.dialog.ChooseNotWenHuaKeCanTeachSubjectDialog
import org.json.JSONObject

/**
 * Implements NormalViewInterface for area lists, so the presenter's onSuccess and onError results
 * come back into this view.
 */
class NormalIndentityWenHuaKeCompleteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseCompleteUserIdentityView(
    context, attrs, defStyleAttr
), NormalViewInterface<ArrayList<AreaItem>> {
    private val periodList = ArrayList<BaseWheelTipItemEntity>()
    private val gradeList = ArrayList<BaseWheelTipItemEntity>()
    private val subjectList = ArrayList<BaseWheelTipItemEntity>()
    internal var binding: LayoutTeacherNormalIdentityCompleteBinding
    private var chooseWenHuaKeCanTeachSubjectDialog: ChooseNotWenHuaKeCanTeachSubjectDialog? = null

    /**
     * Created on the first area click, not in init, because the host fragment or activity is only
     * set after the primary constructor has run.
     */
    private var getAreaPresenter: GetAreaPresenter? = null
    private var mSelectAreaUtils: SelectAreaUtils? = null
    private var mFragment: Fragment? = null
    /**
     * Only one of mFragment and mActivity is expected to be set; it supplies the lifecycle the
     * presenter is bound to.
     */
    private var mActivity: BaseActivity<*>? = null

    private var mSelectSubjectPop: BasePopupView? = null
    /**
     * Current subject selection. It is passed to the drawer on each open and replaced by
     * popupCallbackList or setViewData.
     */
    private var mTreeAll: List<TreeAll>? = null
    /**
     * Last chosen area, handed back to SelectAreaUtils on every load.
     */
    private var mArea: AreaAll? = null

    init {
        orientation = VERTICAL

        // Passing this as the parent attaches the inflated layout as a child of this view, laid
        // out vertically by the line above.
        binding = LayoutTeacherNormalIdentityCompleteBinding.inflate(LayoutInflater.from(context), this)
        //教师职称
        binding.teacherTitleLayout.setOnClickListener {
            // The chosen value comes back through showChooseDialogResultItem with this same type
            // string.
            clickListener?.showBottomSelectOneColumnDialog(UserinfoDictionaryEnums.TEACHER_TITLE.name)
        }
        //选择任教学校所在区域
        binding.teachAreaLayout.singleClikcListener {
            KeyboardUtils.hideSoftInput(this)
            // The presenter is built once. If both hosts were set, the activity one wins because
            // it is assigned second.
            if (getAreaPresenter == null) {
                if (mSelectAreaUtils == null) {
                    mSelectAreaUtils = SelectAreaUtils()
                }

                if (mFragment != null) {
                    getAreaPresenter = GetAreaPresenter(
                        MyApplication.instance.getCommonRetrofitHttpClient(),
                        this@NormalIndentityWenHuaKeCompleteView,
                        mFragment!!.lifecycle
                    )
                }
                if (mActivity != null) {
                    getAreaPresenter = GetAreaPresenter(
                        MyApplication.instance.getCommonRetrofitHttpClient(),
                        this@NormalIndentityWenHuaKeCompleteView,
                        mActivity!!.lifecycle
                    )
                }
            }
            // Runs on every click, including the first, before the top level is requested with
            // empty province and city ids.
            mSelectAreaUtils?.resetDatas()
            getAreaDatas("", "")
        }
        //可授科目
        binding.canTeachSubjectLayout.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // A new drawer is built on each click. The unchecked cast to BaseActivity throws
            // ClassCastException if the view's context is not a BaseActivity.
            mSelectSubjectPop = XPopup.Builder(context).popupPosition(
                PopupPosition.Right
            ).isViewMode(true).asCustom(
                SelectTree3ListDrawerPop(
                    context as BaseActivity<ViewBinding>,
                    UserinfoDictionaryEnums.NEW_KEMU.name,
                    false,
                    ::popupCallbackList,
                    mTreeAll
                )
            )
            mSelectSubjectPop?.show()
        }
    }

    // Shows the chosen subjects, cut to 15 characters plus "..." when longer than 16
    private val chooseCanTeachSubjectDialogListener =
        object : DialogClickListener<String, ArrayList<ChoosedGradeSubjectItemAdapter.ChoosedItemEntity>> {
            override fun onDialogClick(
                type: String?,
                data: ArrayList<ChoosedGradeSubjectItemAdapter.ChoosedItemEntity>?
            ) {
                data?.also {
                    var tipValue = StringBuilder()
                    it.forEach { item ->
                        tipValue.append(item.name)
                        tipValue.append("")
                    }
                    if (tipValue.trimEnd().length > 16) {
                        tipValue = tipValue.replace(15, tipValue.length, "...")
                    }
                    binding.canTeachSubjectView.setTextAndTag(tipValue.trimEnd().toString(), it)
                }
            }
        }

    /**
     * Use this or the next constructor so that area selection gets a lifecycle to bind its
     * presenter to.
     */
    constructor(context: Context,fragment: Fragment):this(context){
        this.mFragment=fragment
    }

    constructor(context: Context,activity: BaseActivity<*>):this(context){
        this.mActivity=activity
    }

    override fun onError(entity: BaseHttpEntity<ArrayList<AreaItem>?>?, type: String) {
        super.onError(entity, type)
    }

    /**
     * Joins each tree3 value with commas and drops the final one, so ["Math", "Art"] becomes
     * "Math,Art,", then "Math,Art". An empty or null list shows "" and stores that list or null as
     * the tag. With a null tag, getParams sends no subjectsList.
     */
    private fun popupCallbackList(dicItemEntityAllList: List<TreeAll>?) {
        mTreeAll = dicItemEntityAllList
        var resultStr =""
        dicItemEntityAllList?.forEach {
            resultStr += "${it.tree3?.value},"
        }
        if (resultStr.endsWith(",")) {
            resultStr = resultStr.subSequence(0, resultStr.length - 1).toString()
        }
        binding.canTeachSubjectView.text = resultStr
        binding.canTeachSubjectView.setTagById(dicItemEntityAllList)
    }

    private fun getChoosedList(): java.util.ArrayList<ChoosedGradeSubjectItemAdapter.ChoosedItemEntity> {
        val resultList = ArrayList<ChoosedGradeSubjectItemAdapter.ChoosedItemEntity>()
        MyTeacherApplication.instance.appCacheInfo.userinfo?.teachingSubjectsList?.also {
            it.forEach { canTeachSubjectEntity ->
                val choosedItemEntity = ChoosedGradeSubjectItemAdapter.ChoosedItemEntity()
                choosedItemEntity.name = canTeachSubjectEntity.showValue
                choosedItemEntity.layer2Key = canTeachSubjectEntity.typeKey.replaceNull()
                choosedItemEntity.layer3Key = canTeachSubjectEntity.subjectKey.replaceNull()
                choosedItemEntity.layer2Item = DicItemEntity(
                    canTeachSubjectEntity.typeType.replaceNull(),
                    canTeachSubjectEntity.typeValue.replaceNull(),
                    canTeachSubjectEntity.typeKey.replaceNull()
                )
                choosedItemEntity.layer3Item = DicItemEntity(
                    canTeachSubjectEntity.subjectType.replaceNull(),
                    canTeachSubjectEntity.subjectValue.replaceNull(),
                    canTeachSubjectEntity.subjectKey.replaceNull()
                )
                resultList.add(choosedItemEntity)
            }
        }
        return resultList
    }



    /**
     * post runs the filling later on the UI thread's message queue, after the current work.
     */
    override fun setViewData(data: UserClientUserInfo?) {
        post {
            data?.also {
                binding.teachSchoolView.setTextSelection(it.allInfo?.teachSchool)
                binding.teachAreaView.text = it.allInfo?.currTeachPlase
                // Keeping the saved area lets the area picker open on it later.
                mArea = it.allInfo?.currTeachTag
                binding.teachAreaView.setTagById(it.allInfo?.currTeachTag)
                binding.teacherTitleView.text = it.allInfo?.teacherTitleValue
                // This tag is a Tree3. getParams sends the title only when the tag is an Array,
                // which only showChooseDialogResultItem sets.
                binding.teacherTitleView.setTagById(Tree3(key = it.allInfo?.teacherTitleKey, type = it.allInfo?.teacherTitleType, value = it.allInfo?.teacherTitleValue))
                binding.teachAgeView.setTextSelection(it.allInfo?.teachYears)
                var canTeachSubjectNameStr = ""
                it.allInfo?.subjectsList?.forEach {
                    canTeachSubjectNameStr += "${it.subjectValue},"
                }
                if (canTeachSubjectNameStr.endsWith(",")) {
                    canTeachSubjectNameStr =
                        canTeachSubjectNameStr.subSequence(0, canTeachSubjectNameStr.length - 1).toString()
                }
                binding.canTeachSubjectView.text = canTeachSubjectNameStr
                // Rebuilds the three-level tree from the saved subjects with -1 ids. The tag set
                // here lets getParams resend the subjects even if the user never opens the drawer.
                val allList = mutableListOf<TreeAll>()
                it.allInfo?.subjectsList?.forEach {
                    allList.add(TreeAll(Tree1(-1,it.subjectTypeTypeKey,it.subjectTypeTypeType,it.subjectTypeTypeValue),Tree2(-1,it.subjectTypeKey,it.subjectTypeType,it.subjectTypeValue),Tree3(-1,it.subjectKey,it.subjectType,it.subjectValue)))
                }
                mTreeAll = allList
                binding.canTeachSubjectView.setTagById(allList)
            }
        }
    }

    /**
     * For the title type only the first entry is used, and an empty list leaves the view
     * unchanged.
     */
    override fun showChooseDialogResultItem(
        type: String?,
        data: java.util.ArrayList<BaseWheelTipItemEntity>?
    ) {
        if (type ==UserinfoDictionaryEnums.TEACHER_TITLE.name) {
            //教师职称
            data?.apply {
                if (data.isEmpty()) {
                    return
                }
                binding.teacherTitleView.apply {
                    text = data[0].showName
                    // The array order key, type, name matches indices 0, 1 and 2 read in
                    // getParams.
                    setTagById(arrayOf(data[0].showKey, data[0].showType, data[0].showName))
                }
            }
        } else if (type=="gradeSubjectLayout") {
            data?.apply {
                if (data.isEmpty()) {
                    return
                }

                if (data.size>2) {
                    val data0 = JSONObject().makeNormalFormat(data[0].showKey,data[0].showType,data[0].showName)
                    val data1 = JSONObject().makeNormalFormat(data[1].showKey,data[1].showType,data[1].showName)
                    val data2 = JSONObject().makeNormalFormat(data[2].showKey,data[2].showType,data[2].showName)
                }

            }
        }
    }

    /**
     * Takes the area name and the returned item from the result intent and shows both on the area
     * view.
     */
    override fun setAreaViewData(intent: Intent) {
        val mAreaAll =
            intent.getParcelableExtra<AreaActivity.SingleChoiceReturnItemEntity>(IntentConstants.CODE_KEY)
        val areaNameStr = intent.getStringExtra(IntentConstants.NAME_KEY)
        binding.teachAreaView.apply {
            setTextAndTag(areaNameStr,mAreaAll)
        }
    }

    /**
     * Adds values to the caller's map and does nothing if the map is null. It always returns an
     * empty string.
     */
    override fun getParams(params: ArrayMap<String, Any?>?): String {
        params?.apply {
            val userinfo = MyTeacherApplication.instance.getAppCacheInfo().userinfo

            //任教学校
            binding.teachSchoolView.getTextString()?.also {
                // The school text is sent under two keys, and only when it differs from the cached
                // user info. A null text sends neither key.
                if (it != userinfo?.teachSchool) {
                    put("teachSchool", it)
                }
                if (it != userinfo?.teachSchool) {
                    put("teachOrganization", it)
                }
            }

            //任教区域
            var areaItem = binding.teachAreaView.getTagById2() as AreaAll?
            if (areaItem != null) {
                // All six keys are put whenever an area tag exists, with null values for any level
                // that is missing.
                put("currentTeachPlaceProvinceCode", areaItem.areaItem1?.code)
                put("currentTeachPlaceProvinceName", areaItem.areaItem1?.name)
                put("currentTeachPlaceCityCode", areaItem.areaItem2?.code)
                put("currentTeachPlaceCityName", areaItem.areaItem2?.name)
                put("currentTeachPlaceAreaCode", areaItem.areaItem3?.code)
                put("currentTeachPlaceAreaName", areaItem.areaItem3?.name)
            }

            //教师职称obj
            var teacherTitleObj = binding.teacherTitleView.getTagById()
            // Title keys are sent every time this tag is an Array, whether the title changed or
            // not.
            if (teacherTitleObj is Array<*> ) {
                put("teacherTitleKey", teacherTitleObj[0])
                put("teacherTitleType", teacherTitleObj[1])
                put("teacherTitleValue", teacherTitleObj[2])
            }

            //教龄
            binding.teachAgeView.getTextString()?.also {
                // Years are sent only when they differ from the cached value.
                if ( it!= userinfo?.teachYears) {
                    put("teachYears", it)
                }
            }

            //可授科目
            var canTeachSubjectList = binding.canTeachSubjectView.getTagById2() as MutableList<TreeAll?>?
            if (canTeachSubjectList != null) {
                // Each TreeAll becomes a map of nine keys, three for each level. A null entry
                // gives a map whose values are all null.
                val subjectList =ArrayList<ArrayMap<String,Any?>>()
                canTeachSubjectList.forEach {
                    val subjectItem = ArrayMap<String,Any?>()

                    subjectItem.put("subjectTypeTypeKey",it?.tree1?.key)
                    subjectItem.put("subjectTypeTypeType",it?.tree1?.type)
                    subjectItem.put("subjectTypeTypeValue",it?.tree1?.value)
                    subjectItem.put("subjectTypeKey",it?.tree2?.key)
                    subjectItem.put("subjectTypeType",it?.tree2?.type)
                    subjectItem.put("subjectTypeValue",it?.tree2?.value)
                    subjectItem.put("subjectKey",it?.tree3?.key)
                    subjectItem.put("subjectType",it?.tree3?.type)
                    subjectItem.put("subjectValue",it?.tree3?.value)
                    subjectList.add(subjectItem)
                }

                // The subject list replaces any earlier subjectsList entry in the map, because
                // ArrayMap keeps one value per key.
                put("subjectsList",subjectList)
            }
        }
        return ""
    }

    /**
     * Called once per loaded level. SelectAreaUtils gets getAreaDatas so it can request the next
     * level, and a lambda that runs when the final choice is made.
     */
    override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {
        if (binding==null) {
            return
        }
        mSelectAreaUtils?.setAreaDatas(context as Activity,null,data,::getAreaDatas,"",false,mArea) {
            setAreaViewData(it)
        }
    }

    private fun setAreaViewData(mArea: AreaAll) {
        // The names are concatenated with no separator, so "Hebei" + "Baoding" + "Lianchi" becomes
        // "HebeiBaodingLianchi". A null name is written as "null".
        val areaNameStr = mArea.areaItem1?.name + mArea.areaItem2?.name + mArea.areaItem3?.name
        // Storing the area here means the next load of the picker starts from this choice.
        this.mArea = mArea
        binding.teachAreaView?.setTextAndTag(areaNameStr, mArea)
    }

    /**
     * Empty ids ask for provinces, and a province id asks for its cities. This does nothing while
     * the presenter is still null.
     */
    fun getAreaDatas(provinceId: String, cityId: String) {
        getAreaPresenter?.getAreaList(provinceId,cityId)
    }

    override fun onError(error: String, type: String) {
        LogUtils.e("444444444444onError")
    }
}
