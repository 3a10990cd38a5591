/*
 * Identity form with a teaching-subject picker and a teaching-years field. Tapping the subject row
 * opens a dialog that is built once. The dialog is preselected from the subjects in the
 * application's cached user info. Its listener shows the chosen names and stores the chosen list
 * with the text view. getParams reads that list back and writes a teachingSubjectsList into the
 * params map, along with teachYears if it changed. This form has no area selection.
 */
package com.alberia.teacher.personal.customview.complete

import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater

import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.LayoutTeacherTuixiulaoshiIdentityCompleteBinding
import com.alberia.teacher.personal.adapter.ChoosedGradeSubjectItemAdapter
import com.alberia.teacher.personal.adapter.ChoosedGradeSubjectItemAdapter.ChoosedItemEntity
import com.alberia.teacher.personal.dialog.ChooseNotWenHuaKeCanTeachSubjectDialog

class NormalIndentityTuiXiuLaoShiCompleteView : BaseCompleteUserIdentityView {
    @JvmOverloads
    constructor(context: Context, attrsSet: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrsSet, defStyle
    ) {
        orientation = VERTICAL
        binding = LayoutTeacherTuixiulaoshiIdentityCompleteBinding.inflate(
            LayoutInflater.from(context), this
        )
        binding.teachSubjectLayout.setOnClickListener {
            showChooseCanTeachSubjectDialog()
        }
    }

    private val binding: LayoutTeacherTuixiulaoshiIdentityCompleteBinding

    /**
     * 选择教授科目码表信息的弹框
     */
    private var chooseTeachSubjectDialog: ChooseNotWenHuaKeCanTeachSubjectDialog? =
        null
    /**
     * The listener receives the entities chosen in the picker dialog. A null result leaves the
     * view unchanged.
     */
    private val chooseCanTeachSubjectDialogListener =
        object : DialogClickListener<String, ArrayList<ChoosedItemEntity>?> {
            override fun onDialogClick(type: String?, data: ArrayList<ChoosedItemEntity>?) {
                data?.apply {
                    var stringBuilder = StringBuilder()
                    this.forEach {
                        stringBuilder.append(it.name)
                        stringBuilder.append("")
                    }
                    // If the joined names are longer than 16 characters after trailing whitespace
                    // is trimmed, they keep the first 15 characters plus "...". For example, 20
                    // characters become 18.
                    if (stringBuilder.trimEnd().length > 16) {
                        stringBuilder = stringBuilder.replace(15, stringBuilder.length, "...")
                    }
                    // The chosen list is passed with the text so that getParams can read it back
                    // later through getTagById.
                    binding.teachSubjectView.setTextAndTag(stringBuilder.trimEnd().toString(), data)
                }
            }
        }

    private fun showChooseCanTeachSubjectDialog() {
        // The dialog is built on the first call only and reused after that. Its preselected list
        // therefore reflects the cached user info at that first call.
        if (chooseTeachSubjectDialog == null) {
            chooseTeachSubjectDialog = ChooseNotWenHuaKeCanTeachSubjectDialog(
                context, getChoosedList(), dictionaryMap,
                chooseCanTeachSubjectDialogListener
            )
        }
        chooseTeachSubjectDialog?.show()
    }

    private fun getChoosedList(): ArrayList<ChoosedItemEntity> {
        val result = arrayListOf<ChoosedItemEntity>()
        // Preselection comes from the application's cached user info, not from choices made in
        // this view. A null user or a null list gives an empty result.
        MyTeacherApplication.getInstance().appCacheInfo.userinfo?.teachingSubjectsList?.apply {
            this.forEach { canTeachSubjectEntity ->
                result.add(ChoosedItemEntity().apply {
                    name = canTeachSubjectEntity.showValue
                    // Missing keys, types and values become empty strings, so every preselected
                    // entity carries non-null strings.
                    layer2Key = canTeachSubjectEntity.typeKey ?: ""
                    layer3Key = canTeachSubjectEntity.subjectKey ?: ""
                    layer2Item = DicItemEntity(
                        canTeachSubjectEntity.typeType ?: "",
                        canTeachSubjectEntity.typeValue ?: "",
                        canTeachSubjectEntity.typeKey ?: "",
                    )
                    layer3Item = DicItemEntity(
                        canTeachSubjectEntity.subjectType ?: "",
                        canTeachSubjectEntity.subjectValue ?: "",
                        canTeachSubjectEntity.subjectKey ?: "",
                    )
                })
            }
        }
        return result
    }

    override fun setViewData(
        data: UserClientUserInfo?,
    ) {
        data?.apply {
            val stringBuilder = StringBuilder("")
            this.teachingSubjectsList?.forEach { canTeachSubjectEntity ->
                stringBuilder.append(canTeachSubjectEntity.subjectValue)
                stringBuilder.append("")
            }
            // This shows each subject's subjectValue, while the picker listener shows each
            // entity's name.
            binding.teachSubjectView.text = stringBuilder.trimEnd()
            binding.teachAgeView.setTextSelection(this.teachYears ?: "")
        }
    }

    /**
     * 获取修改后的参数
     */
    override fun getParams(params: ArrayMap<String, Any?>?): String {
        params?.apply {
            val convertTeachingSubjectsList = arrayListOf<ArrayMap<String, Any?>>()
            val userInfo = MyTeacherApplication.getInstance().appCacheInfo.userinfo
            // teachYears is added only when the text differs from the cached value. An unchanged
            // field adds no key.
            binding.teachAgeView.getTextString()?.apply {
                if (this != userInfo?.teachYears) {
                    params["teachYears"] = this
                }
            }
            val chooseTeachSubjectResult = binding.teachSubjectView.getTagById()
            chooseTeachSubjectResult?.apply {
                // In this view the list is set on the text only by the picker listener. Without a
                // choice made there, getParams writes no teachingSubjectsList.
                if (this is java.util.ArrayList<*>) {
                    this.forEach {
                        val temp = ArrayMap<String, Any?>()
                        // Elements of any other type still add an empty map to the list.
                        if (it is ChoosedGradeSubjectItemAdapter.ChoosedItemEntity) {
                            temp["typeType"] = it.layer2Item?.type
                            temp["typeKey"] = it.layer2Item?.key
                            temp["typeValue"] = it.layer2Item?.value
                            temp["subjectType"] = it.layer3Item?.type
                            temp["subjectKey"] = it.layer3Item?.key
                            temp["subjectValue"] = it.layer3Item?.value
                        }
                        convertTeachingSubjectsList.add(temp)
                    }
                    params["teachingSubjectsList"] = convertTeachingSubjectsList
                }
            }
        }
        // The results go into the map that was passed in. The returned string is always empty.
        return ""
    }


    /**
     * 这个类型的界面不需要选择地区，故这里为空的方法
     */
    override fun setAreaViewData(intent: Intent) {
    }

    /**
     * 设置从各大弹框获取到的地区信息，这里不要地区
     */
    override fun showChooseDialogResultItem(
        type: String?,
        data: ArrayList<BaseWheelTipItemEntity>?
    ) {
    }

}
