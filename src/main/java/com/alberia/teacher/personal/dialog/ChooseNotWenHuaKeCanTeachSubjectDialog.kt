/*
 * Lets the user build pairs of training type and subject, using a type list, a subject list for
 * the current type, and a list of the chosen pairs. The constructor's choosedList is edited in
 * place: subject clicks add or remove entries, and every subject's selected flag is derived from
 * it. Clicking a type reloads the subject list from dictionaryMap under that type's key. OK closes
 * the dialog and passes the same list to the listener.
 */
package com.alberia.teacher.personal.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.alberia.common.base.BaseDialog
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.teacher.R
import com.alberia.teacher.databinding.DialogCanTeachSubjectBinding
import com.alberia.teacher.personal.adapter.ChooseGradeSubjectItemAdapter
import com.alberia.teacher.personal.adapter.ChoosedGradeSubjectItemAdapter
import com.alberia.teacher.personal.adapter.ChoosedGradeSubjectItemAdapter.ChoosedItemEntity

/**
 * 选择授课年级和科目
 */
class ChooseNotWenHuaKeCanTeachSubjectDialog(
    context: Context,
    private val choosedList: ArrayList<ChoosedItemEntity>,
    private var dictionaryMap: HashMap<String, ArrayList<DicItemEntity>>,
    private val dialogClickListener: DialogClickListener<String, ArrayList<ChoosedItemEntity>>?
) : BaseDialog<DialogCanTeachSubjectBinding>(context, R.style.Dialog_BG),
    ItemClickListener<DicItemEntity> {

    private var subjectTypeList: ArrayList<DicItemEntity>? = null
    private var subjectList: ArrayList<DicItemEntity>? = null

    // 当前选中的项
    private var nowSelectGrade: DicItemEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM

        // 年级数据
        subjectTypeList = arrayListOf()
        // Inserting each item at index 0 reverses the dictionary order, so [A, B, C] becomes [C,
        // B, A]. The last dictionary entry therefore becomes the type selected first.
        dictionaryMap[UserinfoDictionaryEnums.TRAINING_TYPE.name]?.let {
            it.forEach { g ->
                g.isSelected = false
                subjectTypeList?.add(0, g)
            }
        }
        // Copies the map's list, so the clear and addAll done on type clicks leave dictionaryMap's
        // own list intact.
        subjectList = dictionaryMap[subjectTypeList?.firstOrNull()?.key]?.let { ArrayList(it) }
        subjectTypeList?.let {
            if (it.isNotEmpty()) {
                it[0]?.let { g ->
                    g.isSelected = true
                    nowSelectGrade = g
                }
            }
        }

        // Pre-checks each subject that already has a pair with the current type in choosedList.
        subjectList?.let { ss ->
            ss.forEach { s ->
                s.isSelected = findInChoosedList(nowSelectGrade?.key.replaceNull(), s.key)
            }
        }

        viewBinding = DialogCanTeachSubjectBinding.inflate(layoutInflater)
        viewBinding?.apply {
            gradeRecyclerview.layoutManager = LinearLayoutManager(context)
            subjectRecyclerview.layoutManager = LinearLayoutManager(context)

            // Only this adapter gets the TRAINING_TYPE name as an extra argument. It sets it apart
            // from the subject adapter, whose clicks take the other branch of onItemClickListener.
            gradeRecyclerview.adapter =
                ChooseGradeSubjectItemAdapter(
                    this@ChooseNotWenHuaKeCanTeachSubjectDialog,
                    subjectTypeList,
                    UserinfoDictionaryEnums.TRAINING_TYPE.name
                )
            subjectRecyclerview.adapter =
                ChooseGradeSubjectItemAdapter(
                    this@ChooseNotWenHuaKeCanTeachSubjectDialog,
                    subjectList
                )

            choosedRecyclerview.layoutManager = LinearLayoutManager(context)
            choosedRecyclerview.adapter =
                ChoosedGradeSubjectItemAdapter(choosedList)

            cancelButton.setOnClickListener {
                dismiss()
            }

            okButton.setOnClickListener {
                onClickOkButton()
            }

            val lp = WindowManager.LayoutParams()
            lp.width = ScreenUtil.getScreenWidth(context)
            // The window takes 86% of the screen height. A 2000 px screen gives a 1720 px dialog.
            lp.height = (ScreenUtil.getScreenHeight(context) * 0.86).toInt()
            setContentView(root, lp)
        }
    }

    /**
     * Cancel only dismisses, but by then subject clicks have already changed choosedList, which is
     * the caller's own list.
     */
    private fun onClickOkButton() {
        // 1. 关闭dialog
        dismiss()
        // 2. 结果回调
        dialogClickListener?.onDialogClick(null, choosedList)
    }

    // 子项点击回调事件
    override fun onItemClickListener(type: String?, itemData: DicItemEntity?) {
        itemData?.let {
            // Any type whose tag ends with the TRAINING_TYPE name counts as a type click. A null
            // or other tag counts as a subject click.
            if (type != null && type.endsWith(UserinfoDictionaryEnums.TRAINING_TYPE.name)) {
                nowSelectGrade = it
                // The subject list is swapped only when the map has an entry for the clicked
                // type's key. Even so, nowSelectGrade has already changed above.
                dictionaryMap[it.key]?.let { ss ->
                    subjectList?.clear()
                    subjectList?.addAll(ss)
                    subjectList?.forEach { s ->
                        s.isSelected = findInChoosedList(nowSelectGrade?.key.replaceNull(), s.key)
                    }
                }
                viewBinding?.run {
                    subjectRecyclerview.adapter?.notifyDataSetChanged()
                }
            } else {
                // The item's isSelected flag decides between adding and removing the pair.
                if (itemData.isSelected) {
                    // 选中
                    choosedList.add(
                        ChoosedItemEntity().apply {
                            // Builds the display label from the two values. A type value "X" with
                            // a subject value "Y" gives "X-Y".
                            this.name = "${nowSelectGrade?.value}-${itemData.value}"
                            this.layer2Key = nowSelectGrade?.key.replaceNull()
                            this.layer3Key = itemData.key
                            this.layer3Item = itemData
                            this.layer2Item = nowSelectGrade
                        }
                    )
                } else {
                    // 去除
                    for (index in (choosedList.size - 1) downTo 0) {
                        if (choosedList[index].layer2Key == nowSelectGrade?.key && choosedList[index].layer3Key == itemData.key) {
                            choosedList.removeAt(index)
                        }
                    }
                }
                viewBinding?.run {
                    choosedRecyclerview.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Scans the whole list and returns true if any entry matches both keys. Two null keys count as
     * equal to each other.
     */
    private fun findInChoosedList(gradeCode: String?, subjectCode: String?): Boolean {
        var isSelect = false
        choosedList.forEach { cl ->
            if (gradeCode == cl.layer2Key && subjectCode == cl.layer3Key) {
                isSelect = true
            }
        }
        return isSelect
    }

}
