/*
 * Shows a bottom sheet with two wheel pickers for choosing an education level and, for the higher
 * levels, an enrollment type. Changing the left picker makes onValueChange call rightPickerUpdate,
 * which shows or hides the right picker. Pressing OK passes both picker indices to the listener,
 * and either button closes the dialog.
 */
package com.alberia.teacher.personal.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.NumberPicker

import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.alberia.common.base.BaseDialog
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.view.BaseClickListener
import com.alberia.teacher.databinding.DialogBottomChooseEducationLayoutBinding

/**
 * 自定义选择器的弹出窗口-选择学历
 */
class BottomChooseEducationDialog(
    context: Context,
    private val dialogClickListener: DialogClickListener<Any, Any>?
) : BaseDialog<DialogBottomChooseEducationLayoutBinding>(context),
    NumberPicker.OnValueChangeListener {

    /**
     *  文字数组
     *
     */
    private val educationList = arrayListOf<String>(
        "初中及以下",
        "中专/中技",
        "高中",
        "大专",
        "本科",
        "硕士",
        "博士"
    )

    private val educationTypeList = arrayListOf("统招", "非统招")

    /**
     * 定义被点击监听器
     */
    private val baseClickListener = object : BaseClickListener() {
        override fun dispatchOnClick(v: View) {
            viewBinding?.apply {
                // Sends the positions, not the labels, as an IntArray of [education index, type
                // index]. For example, 本科 with 非统招 is sent as [4, 1]. The right picker's value is
                // read even when it is hidden.
                if (v == okView) {
                    dialogClickListener?.onDialogClick(
                        "BottomChooseEducationDialog",
                        intArrayOf(leftPicker.value, rightPicker.value)
                    )
                    dismiss()
                }
                if (v == cancelView) {
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below runs, because rightPickerUpdate reads
        // leftPicker and rightPicker through it.
        this.viewBinding = DialogBottomChooseEducationLayoutBinding.inflate(layoutInflater)
        viewBinding?.apply {
            // 1. 绑定view 的点击事件
            okView.setOnClickListener(baseClickListener)
            cancelView.setOnClickListener(baseClickListener)
            // 2. 初始化学历选择器
            leftPicker.wrapSelectorWheel = false
            leftPicker.displayedValues = educationList.toTypedArray()
            leftPicker.value = 3
            leftPicker.minValue = 0
            leftPicker.maxValue = educationList.size - 1
            // Sets the right picker's starting visibility to match the left picker's starting
            // value, before any change event has fired.
            rightPickerUpdate()
            leftPicker.setOnValueChangedListener(this@BottomChooseEducationDialog)
            // 3. 底部显示并设置宽高
            val params: WindowManager.LayoutParams? = window?.attributes
            params?.gravity = Gravity.BOTTOM
            val lp = WindowManager.LayoutParams()
            // Makes the window exactly as wide as the screen and only as tall as its content, so
            // it sits flush at the bottom.
            lp.width = ScreenUtil.getScreenWidth(context)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            setContentView(root, lp)
        }
    }

    private fun rightPickerUpdate() {
        viewBinding?.apply {
            // Indices 0 to 2 are the levels up to 高中. Any value from 3 upward, which is 大专 and
            // above, shows the type picker.
            if (leftPicker.value < 3) { // <= 高中
                rightPicker.visibility = View.GONE
            } else {
                rightPicker.visibility = View.VISIBLE
                rightPicker.wrapSelectorWheel = false
                rightPicker.displayedValues = educationTypeList.toTypedArray()
                // The type is reset to 统招 each time the left picker moves within the 3 to 6 range.
                // For example, going from 4 to 5 clears an earlier 非统招 choice.
                rightPicker.value = 0
                rightPicker.minValue = 0
                rightPicker.maxValue = educationTypeList.size - 1
            }
        }
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        rightPickerUpdate()
    }
}
