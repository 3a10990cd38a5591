/*
 * Presents two NumberPicker columns of caller-supplied strings at the bottom of the screen and
 * reports the chosen pair. It must be opened through show(), which calls create() so the binding
 * exists and then loads both lists into the pickers. Moving the left column hands the right picker
 * and the right list to an OnRangeStartNumberChangeListener, which decides how the right column
 * reacts; the dialog never changes that column itself. OK returns both selected strings together
 * with the type passed to show().
 */
package com.alberia.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.NumberPicker
import com.alberia.common.base.BaseDialog
import com.alberia.common.databinding.DialogCustomChooseYearRangeLayoutBinding
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ScreenUtil

/**
 * @描述:滚动View选择数值区间
 */
class ChooseValueRangeByScrollColumnDialog(
    context: Context,
    private val dialogClickListener: DialogClickListener<Any, Any>?,
    private val rangeStartNumberChangeListener: OnRangeStartNumberChangeListener?,
) : BaseDialog<DialogCustomChooseYearRangeLayoutBinding>(context),
    NumberPicker.OnValueChangeListener {
    /**
     * These hold copies of the lists from the last show() call. rightDisplayList is the same
     * instance that is passed to the range-start listener.
     */
    private val leftDisplayList = arrayListOf<String>()
    private val rightDisplayList = arrayListOf<String>()
    private var type: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the OK and cancel views can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val rootView = DialogCustomChooseYearRangeLayoutBinding.inflate(layoutInflater)
        setViewBinding(rootView)
        rootView.apply {
            leftPicker.wrapSelectorWheel = false
            rightPicker.wrapSelectorWheel = false
            // Only the left column is observed, so scrolling the right column triggers no
            // callback.
            leftPicker.setOnValueChangedListener(this@ChooseValueRangeByScrollColumnDialog)
            okView.setOnClickListener(viewOnClickListener)
            cancelView.setOnClickListener(viewOnClickListener)
            val layoutParams = WindowManager.LayoutParams().apply {
                width = ScreenUtil.getScreenWidth(context)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window?.attributes?.gravity = Gravity.BOTTOM
            setContentView(root, layoutParams)
        }
    }

    override fun dispatchOnClick(view: View) {
        viewBinding?.apply {
            if (view == okView) {
                // Values are looked up by index in displayedValues. With a left list of "A", "B",
                // "C" at value 2, the first element sent is "C".
                dialogClickListener?.onDialogClick(
                    type,
                    arrayOf(
                        leftPicker.displayedValues[leftPicker.value],
                        rightPicker.displayedValues[rightPicker.value],
                    ),
                )
                dismiss()
            }
            if (view == cancelView) {
                dismiss()
            }
        }
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        viewBinding?.apply {
            // newVal is the left column's new index, and it is forwarded as startIndex.
            rightPicker?.let {
                rangeStartNumberChangeListener?.onValueChange(it, newVal, rightDisplayList)
            }
        }
    }

    fun show(
        titleName: String,
        leftList: List<String>,
        rightList: List<String>,
        type: String = "",
    ) {
        // On first use, create() runs onCreate so that viewBinding is set before the pickers are
        // filled.
        create()
        this.type = type
        leftDisplayList.apply {
            clear()
            addAll(leftList)
        }
        rightDisplayList.apply {
            clear()
            addAll(rightList)
        }
        viewBinding?.apply {
            leftPicker.apply {
                // Clearing displayedValues before changing the range stops the old array from
                // being checked against the new bounds. NumberPicker rejects a displayed array
                // shorter than max - min + 1.
                displayedValues = null
                minValue = 0
                // Indices run from 0 to lastIndex, so a list of five strings gives a maxValue of 4
                // and an empty list gives -1.
                maxValue = leftDisplayList.lastIndex
                displayedValues = leftDisplayList.toTypedArray()
                value = 0
            }

            rightPicker.apply {
                displayedValues = null
                minValue = 0
                maxValue = rightDisplayList.lastIndex
                displayedValues = rightDisplayList.toTypedArray()
                value = 0
            }

            titleTextview.text = titleName
        }
        super.show()
    }

    /**
     * 对应区间起始值change回调
     */
    fun interface OnRangeStartNumberChangeListener {
        /**
         * @param rightPicker 右侧可选数值View
         * @param startIndex 起始值的当前选中下标位置
         * @param rightDisplayList 右侧可选数值数组
         */
        fun onValueChange(rightPicker: NumberPicker, startIndex: Int, rightDisplayList: ArrayList<String>,)
    }
}
