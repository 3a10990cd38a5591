/*
 * Shows and edits a user's teachable subjects, teaching years, school and study stage, and turns
 * the edits into request parameters. setViewData fills the fields from a UserClientUserInfo.
 * Tapping the subject row opens a right-side drawer, and its callback popupCallbackList stores the
 * picked subjects. Two pieces of state tie these steps together: mTreeAll, which is handed to the
 * drawer each time it opens, and the List<TreeAll> tag on teachSubjectView, which getParams reads
 * to build subjectsList.
 */
package com.alberia.teacher.personal.customview.complete

import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.lib_alberia.customview.SelectTree3ListDrawerPop
import com.alberia.lib_alberia.customview.TreeAll
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.LayoutTeacherStudentIdentityCompleteBinding
import com.alberia.teacher.personal.adapter.ChoosedGradeSubjectItemAdapter.ChoosedItemEntity
import com.alberia.teacher.personal.dialog.ChooseNotWenHuaKeCanTeachSubjectDialog

class NormalIndentityZaiXiaoXueShengCompleteView : BaseCompleteUserIdentityView {
    private var mSelectSubjectPop: BasePopupView? = null
    private lateinit var binding: LayoutTeacherStudentIdentityCompleteBinding
    private var mTreeAll: List<TreeAll>? = null
    private var chooseTeachSubjectDialog: ChooseNotWenHuaKeCanTeachSubjectDialog? = null
    /**
     * Listener for the lazily built subject dialog: it writes the chosen items into
     * teachSubjectView, setting the text and storing the raw ArrayList<ChoosedItemEntity> as its
     * tag.
     */
    private val chooseCanTeachSubjectDialogListener =
        object : DialogClickListener<String, ArrayList<ChoosedItemEntity>> {
            override fun onDialogClick(type: String?, data: ArrayList<ChoosedItemEntity>?) {
                data?.apply {
                    // Names are joined with an empty separator. If the trimmed result is longer
                    // than 16 characters, everything from index 15 on becomes "...". For example,
                    // 20 characters become the first 15 plus "...", 18 in all.
                    var selectGrade: StringBuilder = StringBuilder().also {
                        for (item in data) {
                            it.append(item.name).append("")
                        }
                        if (it.trimEnd().length > 16) {
                            it.replace(15, it.length, "...")
                        }
                    }
                    binding.teachSubjectView.setTextAndTag(selectGrade.trimEnd().toString(), data)
                }
            }
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The binding below is inflated with this view as its parent, so the layout's children are
        // added directly to this view.
        orientation = VERTICAL
        binding =
            LayoutTeacherStudentIdentityCompleteBinding.inflate(LayoutInflater.from(context), this)
        //可教科目
        binding.teachSubjectLayout.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // A new drawer is built on every tap and given the current mTreeAll. Its choices come
            // back through popupCallbackList.
            mSelectSubjectPop = XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .isViewMode(true)
                .asCustom(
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

    /**
     * 选择可教科目的dialog
     */
    private fun showChooseCanTeachSubjectDialog() {
        // The dialog is built only once, so the chosen list and dictionaryMap are captured at
        // first use. Later calls show the same instance.
        if (chooseTeachSubjectDialog == null) {
            chooseTeachSubjectDialog = ChooseNotWenHuaKeCanTeachSubjectDialog(
                context,
                getChoosedList(),
                dictionaryMap,
                chooseCanTeachSubjectDialogListener
            )
        }
        chooseTeachSubjectDialog?.show()
    }

    /**
     * 获取缓存的可教科目
     */
    private fun getChoosedList(): ArrayList<ChoosedItemEntity> {
        // Stays empty when there is no cached userinfo or no teachingSubjectsList. Null type or
        // subject keys become empty strings.
        val ret = ArrayList<ChoosedItemEntity>()
        val userinfo = MyTeacherApplication.instance.appCacheInfo.userinfo
        userinfo?.apply {
            teachingSubjectsList?.run {
                forEach {
                    ChoosedItemEntity().also { item ->
                        item.name = it.showValue
                        item.layer2Key = it.typeKey ?: ""
                        item.layer3Key = it.subjectKey ?: ""
                        item.layer2Item = DicItemEntity(
                            it.typeType ?: "",
                            it.typeValue ?: "",
                            it.typeKey ?: ""
                        )
                        item.layer3Item = DicItemEntity(
                            it.subjectType ?: "",
                            it.subjectValue ?: "",
                            it.subjectKey ?: ""
                        )
                        ret.add(item)
                    }
                }
            }
        }
        return ret
    }

    override fun setViewData(info: UserClientUserInfo?) {
        info?.apply {
            var subjectStr = ""
            // Each subject supplies both its display value for the text and its three-level
            // key/type/value data for the TreeAll tag.
            var subjectsList = allInfo?.subjectsList
            subjectsList?.forEach {
                subjectStr += "${it.subjectValue},"
            }
            // Drops the trailing comma left by the loop, e.g. "Math,Art," becomes "Math,Art". An
            // empty list leaves "" untouched.
            if (subjectStr.endsWith(",")) {
                subjectStr = subjectStr.slice(0..subjectStr.length - 2)
            }
            binding.teachSubjectView.text = subjectStr

            val ret = ArrayList<TreeAll>()
            subjectsList?.forEach {
                // Each node gets -1 as its first argument, and its key, type and value come from
                // the matching subject fields.
                val item = TreeAll(
                    Tree1(
                        -1,
                        it.subjectTypeTypeKey,
                        it.subjectTypeTypeType,
                        it.subjectTypeTypeValue
                    ),
                    Tree2(
                        -1,
                        it.subjectTypeKey,
                        it.subjectTypeType,
                        it.subjectTypeValue
                    ),
                    Tree3(
                        -1,
                        it.subjectKey,
                        it.subjectType,
                        it.subjectValue
                    )

                )
                // mTreeAll is assigned only when the list has at least one entry. It refers to the
                // same ret list, so it ends up holding every item. With no subjects, the previous
                // mTreeAll is kept.
                mTreeAll = ret
                ret.add(item)
            }
            // The tag is set even when ret is empty. getParams then still sends an empty
            // subjectsList.
            binding.teachSubjectView.setTagById(ret)
            binding.teachExperienceView.setTextSelection(allInfo?.teachYears)
            binding.mMineSchoolV.setTextSelection(allInfo?.graduationSchool)
            binding.studyStageView.setTextSelection(allInfo?.daxueshengGrade)
        }
    }

    override fun getParams(params: ArrayMap<String, Any?>?): String {
        val userinfo = MyTeacherApplication.instance.appCacheInfo.userinfo
        var result = ""

        // A null tag, meaning nothing has been set yet, leaves subjectsList out of params
        // entirely.
        if (binding.teachSubjectView != null &&
            binding.teachSubjectView.getTagById2<List<TreeAll>>() != null
        ) {
            val subjectsList = ArrayList<ArrayMap<String, Any?>>()
            binding.teachSubjectView.getTagById2<List<TreeAll>>()?.let {
                it.forEach {
                    // Each TreeAll becomes a map with nine keys. Null tree levels or fields become
                    // null values.
                    subjectsList.add(
                        ArrayMap<String, Any?>().apply {
                            put("subjectTypeTypeKey", it.tree1?.key)
                            put("subjectTypeTypeType", it.tree1?.type)
                            put("subjectTypeTypeValue", it.tree1?.value)
                            put("subjectTypeKey", it.tree2?.key)
                            put("subjectTypeType", it.tree2?.type)
                            put("subjectTypeValue", it.tree2?.value)
                            put("subjectKey", it.tree3?.key)
                            put("subjectType", it.tree3?.type)
                            put("subjectValue", it.tree3?.value)
                        }
                    )
                }
                params?.put("subjectsList", subjectsList)
            }
        }

        //教龄
        val teach_years = binding.teachExperienceView.getTextString()
        // Teaching years are sent only when the text is non-null and differs from the cached
        // userinfo value.
        if (teach_years != null && teach_years != userinfo?.teachYears) {
            params?.put("teachYears", teach_years)
        }

        //毕业院校
        val graduation_school = binding.mMineSchoolV.getTextString()
        // Graduation school is sent only when it is non-null and differs from the cached field
        // named here.
        if (graduation_school != null && graduation_school != userinfo?.daxueshengGrade) {
            params?.put("graduationSchool", graduation_school)
        }

        //学习阶段
        val daxuesheng_grade = binding.studyStageView.getTextString()
        // Study stage is sent only when it is non-null and differs from the cached
        // daxueshengGrade.
        if (daxuesheng_grade != null && daxuesheng_grade != userinfo?.daxueshengGrade) {
            params?.put("daxueshengGrade", daxuesheng_grade)
        }
        return result
    }


    /**
     * Both extra constructors delegate with a null AttributeSet first, so the layout and click
     * handler already exist before the owner is stored.
     */
    constructor(context: Context, fragment: Fragment) : this(context, null as AttributeSet?) {
        mFragment = fragment
    }

    constructor(context: Context, activity: BaseActivity<*>) : this(
        context,
        null as AttributeSet?
    ) {
        mActivity = activity
    }

    override fun setAreaViewData(intent: Intent) {

    }

    override fun showChooseDialogResultItem(
        type: String?,
        data: ArrayList<BaseWheelTipItemEntity>?
    ) {

    }

    private var mActivity: BaseActivity<*>? = null
    private var mFragment: Fragment? = null
    private fun popupCallbackList(dicItemEntityAllList: List<TreeAll>?) {
        // The drawer's result replaces mTreeAll, so reopening the drawer passes in this latest
        // selection.
        mTreeAll = dicItemEntityAllList
        var subjectStr = ""
        // A missing tree3 or value is written through the string template, so it shows up as the
        // text "null".
        dicItemEntityAllList?.forEach {
            subjectStr += "${it.tree3?.value},"
        }
        if (subjectStr.endsWith(",")) {
            subjectStr = subjectStr.slice(0..subjectStr.length - 2)
        }
        binding.teachSubjectView.text = subjectStr

        // This tag is what getParams reads, so the last drawer result decides the submitted
        // subjectsList.
        binding.teachSubjectView.setTagById(dicItemEntityAllList)
    }
}
