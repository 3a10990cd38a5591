/*
 * Lets the user pair grades with the subjects they can teach, in a bottom dialog with a grade
 * column, a subject column and a list of chosen pairs. onCreate builds the grade and subject lists
 * from dictionaryMap and makes the first grade current. Item clicks then either switch the current
 * grade, re-marking which subjects are already chosen for it, or add or remove a grade-subject
 * entry in choosedList. choosedList is the caller's own list, edited in place and handed back
 * through dialogClickListener when OK is pressed.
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
import com.alberia.lib_alberia.enums.DictionaryEnum
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums.LESSON_SUBJECT
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums.SCHOOL_PERIODS
import com.alberia.lib_alberia.utils.DictionaryUtil
import com.alberia.teacher.R
import com.alberia.teacher.databinding.DialogCanTeachSubjectBinding
import com.alberia.teacher.personal.adapter.ChooseGradeSubjectItemAdapter
import com.alberia.teacher.personal.adapter.ChoosedGradeSubjectItemAdapter

import java.util.ArrayList
import java.util.HashMap

class ChooseWenHuaKeCanTeachSubjectDialog(
    context: Context,
    choosedList: ArrayList<ChoosedGradeSubjectItemAdapter.ChoosedItemEntity>,
    dictionaryMap: HashMap<String, ArrayList<DicItemEntity>>,
    dialogClickListener: DialogClickListener<String?, ArrayList<ChoosedGradeSubjectItemAdapter.ChoosedItemEntity>>?
) : BaseDialog<DialogCanTeachSubjectBinding>(context, R.style.Dialog_BG), ItemClickListener<DicItemEntity> {

    /**
     * Grades of every school period found in dictionaryMap, filled in onCreate; null until then.
     */
    private var gradeList: ArrayList<DicItemEntity>? = null

    private var subjectList: ArrayList<DicItemEntity>? = null

    /**
     * Grade whose subjects the subject column currently reflects; new entries are paired with it,
     * and it stays null when no grades were found.
     */
    private var nowSelectGrade: DicItemEntity? = null

    private val dictionaryMap: HashMap<String, ArrayList<DicItemEntity>>

    /**
     * Chosen pairs, matched by layer2Key (grade key) and layer3Key (subject key); the same
     * instance feeds the chosen-list adapter, so edits show after notifyDataSetChanged.
     */
    private val choosedList: ArrayList<ChoosedGradeSubjectItemAdapter.ChoosedItemEntity>

    private val dialogClickListener: DialogClickListener<String?, ArrayList<ChoosedGradeSubjectItemAdapter.ChoosedItemEntity>>?

    init {
        this.choosedList = choosedList
        this.dictionaryMap = dictionaryMap
        this.dialogClickListener = dialogClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.gravity = Gravity.BOTTOM
        // 初始数据
        gradeList = ArrayList()
        // Each period's grades sit under "<period key>_GRADE" and are inserted at index 0, so
        // later periods come first: periods A then B with grades [a1, a2] and [b1] give [b1, a1,
        // a2].
        dictionaryMap[SCHOOL_PERIODS.name]?.forEach {
            dictionaryMap["${it.key}_GRADE"]?.run {
                gradeList?.addAll(0,this)
            }
        }
        subjectList = dictionaryMap[LESSON_SUBJECT.name]
        if (!gradeList.isNullOrEmpty()) {
            gradeList?.get(0)?.isSelected = true
            nowSelectGrade = gradeList?.get(0)
        }
        // Marks a subject selected when choosedList already holds it under the current grade, so
        // earlier picks show when the dialog opens.
        subjectList?.forEach { entity ->
            entity.isSelected = findInChoosedList(nowSelectGrade?.key ?: "", entity.key) // 生成是否已选择
        }

        // 视图处理
        viewBinding = DialogCanTeachSubjectBinding.inflate(layoutInflater)
        viewBinding?.run {
            gradeRecyclerview.layoutManager = LinearLayoutManager(context)
            subjectRecyclerview.layoutManager = LinearLayoutManager(context)
            // Only the grade adapter gets the GRADE tag; onItemClickListener tells grade clicks
            // apart by that suffix.
            gradeRecyclerview.adapter = ChooseGradeSubjectItemAdapter(this@ChooseWenHuaKeCanTeachSubjectDialog, gradeList, DictionaryEnum.GRADE.value)
            subjectRecyclerview.adapter = ChooseGradeSubjectItemAdapter(this@ChooseWenHuaKeCanTeachSubjectDialog, subjectList)
            choosedRecyclerview.layoutManager = LinearLayoutManager(context)
            choosedRecyclerview.adapter = ChoosedGradeSubjectItemAdapter(this@ChooseWenHuaKeCanTeachSubjectDialog.choosedList)
            cancelButton.setOnClickListener { this@ChooseWenHuaKeCanTeachSubjectDialog.dismiss() }
            okButton.setOnClickListener { onClickOkButton() }
            //设置窗口位置和宽高
            val params = WindowManager.LayoutParams().apply {
                // Full screen width and 86% of the screen height, anchored at the bottom by the
                // gravity set above.
                width = ScreenUtil.getScreenWidth(context)
                height = (ScreenUtil.getScreenHeight(context) * 0.86).toInt()
            }
            setContentView(root, params)
        }
    }

    override fun onItemClickListener2(type: String?, pos: Int, itemData: DicItemEntity) {
        super.onItemClickListener2(type, pos, itemData)
    }

    /**
     * Handles clicks from both columns. A grade click swaps the current grade and recomputes every
     * subject's mark from choosedList; a subject click reads that subject's isSelected to decide
     * between adding and removing its pair for the current grade.
     */
    override fun onItemClickListener(type: String?, itemData: DicItemEntity?) {
        if (null == itemData) return
        if (type?.endsWith(DictionaryEnum.GRADE.value) == true) {
            nowSelectGrade = itemData
            subjectList?.forEach {
                it.isSelected = findInChoosedList(itemData.key, it.key)
            }
            viewBinding?.subjectRecyclerview?.adapter?.notifyDataSetChanged()
        }
        // subject selection changed, update the chosen list
        if (type == LESSON_SUBJECT.name) {
            if (itemData.isSelected) {
                // add to checked list
                choosedList.add(ChoosedGradeSubjectItemAdapter.ChoosedItemEntity().apply {
                    // Label joins both display values, so grade value G with subject value S gives
                    // "G-S".
                    name = "${nowSelectGrade?.value}-${itemData.value}"
                    layer1Type = SCHOOL_PERIODS.name
                    // The period item is found by using the current grade's type as a code in the
                    // school-period list.
                    layer1Item = DictionaryUtil.findItemByCode(nowSelectGrade?.type.replaceNull(), dictionaryMap[layer1Type])
                    layer2Key = nowSelectGrade?.key ?: ""
                    layer3Key = itemData.key
                    layer3Item = itemData
                    layer2Item = nowSelectGrade
                })
            } else {
                // remove from choosed list
                for (i in choosedList.size - 1 downTo 0) {
                    if (choosedList[i].layer2Key == nowSelectGrade?.key && choosedList[i].layer3Key == itemData.key) {
                        choosedList.removeAt(i)
                    }
                }
            }
            viewBinding?.choosedRecyclerview?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Linear scan that returns true if any entry matches both keys; it does not stop at the first
     * match.
     */
    private fun findInChoosedList(gradeCode: String?, subjectCode: String?): Boolean {
        var found = false
        choosedList.forEach { chooseItem ->
            run {
                if (gradeCode == chooseItem.layer2Key && subjectCode == chooseItem.layer3Key) {
                    found = true
                }
            }
        }
        return found
    }

    /**
     * Dismisses first, then passes choosedList with a null first argument; cancel only dismisses
     * and never calls the listener, though choosedList may already have been edited.
     */
    private fun onClickOkButton() {
        this.dismiss()
        dialogClickListener?.onDialogClick(null,choosedList)
    }
}
