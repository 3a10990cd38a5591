/*
 * Builds a teacher identity form with school, teaching area, teaching years and subjects, fills it
 * from a saved user record, and writes edits into a request parameter map. The area field loads
 * its levels lazily through a presenter. Each result comes back through onSuccess into a selection
 * helper, which calls getAreaDatas for every deeper level and finally setAreaViewData. The subject
 * field opens a right-side drawer whose callback stores the choice in mTreeAll and in the view's
 * tag, and getParams later reads that tag to build subjectsList. A fragment or activity must be
 * given through a secondary constructor before the area field can load anything.
 */
package com.alberia.teacher.personal.customview.complete

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.extensions.singleClikcListener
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
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.GetAreaPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.LayoutTeacherArtIdentityCompleteBinding
import com.alberia.teacher.personal.adapter.ChoosedGradeSubjectItemAdapter.ChoosedItemEntity
import com.alberia.teacher.personal.dialog.ChooseNotWenHuaKeCanTeachSubjectDialog

/**
 * Implements NormalViewInterface so the area presenter can deliver area lists and errors straight
 * back to this view.
 */
class NormalIndentityYiShuKeCompleteView : BaseCompleteUserIdentityView,
    NormalViewInterface<ArrayList<AreaItem>> {
    /**
     * Created on the first area-field click and kept afterwards; its selectData is what getParams
     * sends as the area codes.
     */
    private var mSelectAreaUtils: SelectAreaUtils? = null
    /**
     * Last chosen area, passed to the picker as its starting selection; it is set from saved info
     * in setViewData and again from each picker result.
     */
    private var mArea: AreaAll? = null
    private lateinit var binding: LayoutTeacherArtIdentityCompleteBinding
    /**
     * Current subject selection, handed to the subject drawer so it reopens with these entries
     * already chosen.
     */
    private var mTreeAll: List<TreeAll>? = null
    /**
     * Lifecycle sources for the area presenter. Each secondary constructor sets only one of them,
     * and neither is set when the view is built through the primary constructor alone.
     */
    private var mActivity: BaseActivity<*>? = null
    private var mFragment: Fragment? = null
    /**
     * Stays null until a click finds mFragment or mActivity set; while it is null, getAreaDatas
     * does nothing.
     */
    private var getAreaPresenter: GetAreaPresenter? = null

    /**
     * A null context throws at the !! here, before any field is set.
     */
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        orientation = LinearLayout.VERTICAL
        binding =
            LayoutTeacherArtIdentityCompleteBinding.inflate(LayoutInflater.from(context), this)
        binding.teachAreaLayout.singleClikcListener {
            KeyboardUtils.hideSoftInput(this)
            // The presenter is built at most once. If both owners were set, the activity one would
            // replace the fragment one.
            if (getAreaPresenter == null) {

                if (mSelectAreaUtils == null) {
                    mSelectAreaUtils = SelectAreaUtils()
                }
                if (mFragment != null) {
                    getAreaPresenter =
                        GetAreaPresenter(MyApplication.getInstance().commonRetrofitHttpClient, this, mFragment!!.lifecycle)
                }
                if (mActivity != null) {
                    getAreaPresenter =
                        GetAreaPresenter(MyApplication.getInstance().commonRetrofitHttpClient, this, mActivity!!.lifecycle)
                }

            }
            // Clears the helper's earlier level data, then starts the load again from empty
            // province and city codes.
            mSelectAreaUtils?.resetDatas()
            getAreaDatas("", "")

        }
        binding.teachSubjectLayout.singleClikcListener {
            KeyboardUtils.hideSoftInput(this)
            // A new drawer is built on every click, seeded with mTreeAll so earlier picks show as
            // chosen. The context is cast to BaseActivity, so a host of any other type throws
            // ClassCastException.
            mSelectSubjectPop = XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .isViewMode(true)
                .asCustom(
                    SelectTree3ListDrawerPop(
                        context as BaseActivity<ViewBinding>,
                        UserinfoDictionaryEnums.NEW_KEMU.name,
                        false,
                        ::popupCallbackList, mTreeAll
                    )
                )
            mSelectSubjectPop?.show()
        }
    }

    /**
     * Runs the primary constructor first, so the click listeners exist before mFragment is set;
     * they only read it when clicked.
     */
    constructor(context: Context?, fragment: Fragment) : this(context) {
        mFragment = fragment
    }

    constructor(context: Context?, activity: BaseActivity<*>) : this(context) {
        mActivity = activity
    }

    /**
     * A null info leaves every field as it is.
     */
    override fun setViewData(info: UserClientUserInfo?) {
        info?.let {
            val allInfo = info.allInfo
            binding.teachSchoolView.setTextSelection(allInfo?.teachOrganization)
            mArea = allInfo?.currTeachTag
            binding.teachAreaView.setText(allInfo?.currTeachPlase)
            0.let { binding.teachAreaView.setTagById(allInfo?.currTeachTag) }
            binding.teachAgeView.setTextSelection(allInfo?.teachYears)

            // Joins subject names with commas and then drops the final comma: subjects A and B
            // give "A,B," and then "A,B".
            var subjectValues = ""
            allInfo?.subjectsList?.forEach {
                subjectValues += it.subjectValue + ","
            }
            if (subjectValues.endsWith(","))
                subjectValues = subjectValues.subSequence(0, subjectValues.length - 1).toString()
            binding.teachSubjectView.setText(subjectValues)
            // Rebuilds each saved subject as a three-level TreeAll with id -1, the same shape the
            // subject drawer returns, so getParams reads both sources the same way.
            val subjectTrees = arrayListOf<TreeAll>()
            allInfo?.subjectsList?.forEach {
                val tree1 = Tree1(-1, it.subjectTypeTypeKey, it.subjectTypeTypeType, it.subjectTypeTypeValue)
                val tree2 = Tree2(-1, it.subjectTypeKey, it.subjectTypeType, it.subjectTypeValue)
                val tree3 = Tree3(-1, it.subjectKey, it.subjectType, it.subjectValue)
                val treeall = TreeAll(tree1, tree2, tree3)
                // Only replaced when there is at least one subject
                mTreeAll = subjectTrees
                subjectTrees.add(treeall)

            }
            0.let { binding.teachSubjectView.setTagById(subjectTrees) }
        }
    }

    /**
     * Adds fields that have text to params and always returns an empty string. School and years
     * are added only when they differ from the cached user info.
     */
    override fun getParams(params: ArrayMap<String, Any?>?): String {
        params?.apply {
            val userinfo = MyTeacherApplication.getInstance().getAppCacheInfo().getUserinfo()
            binding.teachSchoolView.getTextString()?.let {
                if (it != userinfo?.teachSchool)
                    put("teachSchool", it)
                // Both keys carry the same text, and both are compared against teachSchool only.
                if (it != userinfo?.teachSchool)
                    put("teachOrganization", it)
            }
            binding.teachAreaView.getTextString()?.let {
                // Codes come from the picker helper, not from the displayed text. With no picker
                // selection, every area key is put with a null value.
                val area = mSelectAreaUtils?.selectData
                put("currentTeachPlaceProvinceCode", area?.areaItem1?.code)
                put("currentTeachPlaceProvinceName", area?.areaItem1?.name

                )
                put("currentTeachPlaceCityCode", area?.areaItem2?.code)
                put("currentTeachPlaceCityName", area?.areaItem2?.name)
                put("currentTeachPlaceAreaCode", area?.areaItem3?.code)
                put("currentTeachPlaceAreaName", area?.areaItem3?.name

                )
            }
            binding.teachAgeView.getTextString()?.let {
                if (it != userinfo?.teachYears)
                    put("teachYears", it)
            }

            // Flattens each TreeAll into nine keys, three per level, matching the field names that
            // setViewData reads.
            binding.teachSubjectView.getTagById2<List<TreeAll?>>()?.let {
                val tempTeachSubjectEntityList = arrayListOf<ArrayMap<String?, Any?>>()
                it.forEach {
                    val tempArrayMap = ArrayMap<String?, Any?>()
                    tempArrayMap.put("subjectTypeTypeKey", it?.tree1?.key)
                    tempArrayMap.put("subjectTypeTypeType", it?.tree1?.type)
                    tempArrayMap.put("subjectTypeTypeValue", it?.tree1?.value)
                    tempArrayMap.put("subjectTypeKey", it?.tree2?.key)
                    tempArrayMap.put("subjectTypeType", it?.tree2?.type)
                    tempArrayMap.put("subjectTypeValue", it?.tree2?.value)
                    tempArrayMap.put("subjectKey", it?.tree3?.key)
                    tempArrayMap.put("subjectType", it?.tree3?.type)
                    tempArrayMap.put("subjectValue", it?.tree3?.value)
                    tempTeachSubjectEntityList.add(tempArrayMap)
                }
                put("subjectsList", tempTeachSubjectEntityList)
            }

        }
        return ""
    }

    /**
     * Each loaded level goes to the helper together with ::getAreaDatas, which it uses to request
     * the next level, and with mArea as the current choice. The trailing lambda receives the final
     * AreaAll.
     */
    override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {
        if (binding == null) return
        mSelectAreaUtils?.setAreaDatas(
            context as Activity,
            null,
            data,
            ::getAreaDatas,
            "",
            false,
            mArea
        ) {
            setAreaViewData(it)
        }

    }

    /**
     * Names are joined with no separator, so P, C and D give "PCD". Storing mArea makes the next
     * opening of the picker start from this pick.
     */
    private fun setAreaViewData(mArea: AreaAll) {
        val areaStr =
            StringBuilder().apply {
                append(mArea.areaItem1?.name)
                append(mArea.areaItem2?.name)
                append(mArea.areaItem3?.name)
            }.toString()
        this.mArea = mArea
        binding?.teachAreaView?.apply {
            setTextAndTag(areaStr, mArea)
        }
    }

    internal fun getAreaDatas(provinceCode: String, cityCode: String) {
        getAreaPresenter?.getAreaList(provinceCode, cityCode)
    }

    /**
     * Only logs the error; no picker is shown and no retry happens.
     */
    override fun onError(error: String, type: String) {
        LogUtils.e("444444444444onError")
    }

    override fun showChooseDialogResultItem(
        type: String?,
        data: ArrayList<BaseWheelTipItemEntity>?
    ) {
    }

    /**
     * Handles a result intent rather than the picker. It sets the text and tag but leaves mArea
     * and the helper's selection unchanged, so getParams does not see this choice.
     */
    override fun setAreaViewData(intent: Intent) {
        val areaItem = intent.getParcelableExtra<AreaActivity.SingleChoiceReturnItemEntity>(IntentConstants.CODE_KEY)
        val areaName = intent.getStringExtra(IntentConstants.NAME_KEY)
        binding.teachAreaView.apply {
            setTextAndTag(areaName, areaItem)
        }
    }

    private var mSelectSubjectPop: BasePopupView? = null

    /**
     * Drawer callback that stores the pick so the next drawer starts from it. It shows the
     * third-level names comma-joined and puts the same list in the tag that getParams reads; a
     * null list gives empty text.
     */
    private fun popupCallbackList(dicItemEntityAllList: List<TreeAll>?) {
        mTreeAll = dicItemEntityAllList
        var subjectValues = ""
        dicItemEntityAllList?.forEach {
            subjectValues += it.tree3?.value + ","
        }
        if (subjectValues.endsWith(","))
            subjectValues = subjectValues.subSequence(0, subjectValues.length - 1).toString()
        binding.teachSubjectView?.setText(subjectValues)
        binding.teachSubjectView.setTagById(dicItemEntityAllList)
    }

    private var chooseTeachSubjectDialog: ChooseNotWenHuaKeCanTeachSubjectDialog? = null
    /**
     * Names are appended with no separator. Text whose trimmed length is over 16 keeps its first
     * 15 characters plus "...", so 20 characters become 18.
     */
    private val chooseCanTeachSubjectDialogListener =
        object : DialogClickListener<String, ArrayList<ChoosedItemEntity>> {
            override fun onDialogClick(type: String?, data: ArrayList<ChoosedItemEntity>?) {
                data ?: return
                var chooseTeachSubject = StringBuilder()
                for (choosedItemEntity in data) {
                    chooseTeachSubject.append(choosedItemEntity.name).append("")
                }
                // Shorten long subject text for display
                if (chooseTeachSubject.trimEnd().length > 16) {
                    chooseTeachSubject = chooseTeachSubject.replace(15, chooseTeachSubject.length, "...")
                }
                binding.teachSubjectView.setTextAndTag(chooseTeachSubject.trimEnd().toString(), data)

            }
        }

    /**
     * The dialog is created once and reused, so getChoosedList runs only when it is first made.
     */
    private fun showChooseCanTeachSubjectDialog() {
        if (chooseTeachSubjectDialog == null)
            chooseTeachSubjectDialog = ChooseNotWenHuaKeCanTeachSubjectDialog(
                context, getChoosedList(), dictionaryMap
                , chooseCanTeachSubjectDialogListener
            )
        chooseTeachSubjectDialog?.show()
    }

    /**
     * Builds preselected entries from the cached user's teaching subjects; a missing list gives an
     * empty result. Each entry keeps level-two and level-three keys plus DicItemEntity items built
     * in the order type, value, key.
     */
    private fun getChoosedList(): ArrayList<ChoosedItemEntity> {
        val choosedList = arrayListOf<ChoosedItemEntity>()
        MyTeacherApplication.getInstance().appCacheInfo.userinfo?.teachingSubjectsList?.forEach {
            val item = ChoosedItemEntity()
            item.name = it.showValue
            item.layer2Key = it.typeKey.replaceNull()
            item.layer3Key = it.subjectKey.replaceNull()
            item.layer2Item = DicItemEntity(
                it.typeType.replaceNull(),
                it.typeValue.replaceNull(), it.typeKey.replaceNull()
            )
            item.layer3Item = DicItemEntity(
                it.subjectType.replaceNull(),
                it.subjectValue.replaceNull(), it.subjectKey.replaceNull()
            )
            choosedList.add(item)
        }

        return choosedList
    }
}
