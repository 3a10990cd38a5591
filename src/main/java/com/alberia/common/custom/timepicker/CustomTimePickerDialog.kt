/*
 * A time-picking dialog with two NumberPickers, hours 00 to 23 and minutes 00 to 50 in steps of
 * ten, whose labels come from string lists built in init. The pickers hold indices into those
 * lists, so the OK button maps the indices back to labels and passes "HH:mm" with a type tag to
 * the listener. Cancel dismisses the dialog and notifies the listener; OK only notifies it. One
 * show overload sets the picker indices and the other sets the type tag.
 */
package com.alberia.common.custom.timepicker

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.databinding.ViewCustomTimepickerLayoutBinding
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ScreenUtil

class CustomTimePickerDialog(context: Context,
                             private val  okCancelDialogListener: OkCancelDialogListener?=null): BaseDialog<ViewCustomTimepickerLayoutBinding>(context) {

    /**
     * Tag sent back with the OK result; it starts as the class name and changes only when show
     * gets a non-empty customType.
     */
    private var type: String = "CustomTimePickerDialog"

    private val hourValues = arrayListOf<String>()
    private val minuteValues = arrayListOf<String>()

    init {
        // Padded to two digits, so index 7 gives "07".
        for (index in 0..23) {
            if (index < 10) {
                hourValues.add("0$index")
            } else {
                hourValues.add("$index")
            }
        }

        // Six values, 00, 10, … 50, so picker index i stands for minute 10 * i.
        for (index in 0..50 step 10) {
            if (index < 10) {
                minuteValues.add("0$index")
            } else {
                minuteValues.add("$index")
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ViewCustomTimepickerLayoutBinding.inflate(layoutInflater)
        viewBinding?.apply {
            hourView.displayedValues = hourValues.toTypedArray()
            hourView.wrapSelectorWheel = false
            hourView.minValue = 0
            hourView.maxValue = hourValues.size - 1
            // Hour index 8 is "08" and minute index 3 is "30", so the pickers start at 08:30.
            hourView.value = 8
            minuteView.displayedValues = minuteValues.toTypedArray()
            minuteView.wrapSelectorWheel = false
            minuteView.minValue = 0
            minuteView.maxValue = minuteValues.size - 1
            minuteView.value = 3
            window?.attributes?.apply {
                gravity = Gravity.CENTER
            }
            val layoutParams = WindowManager.LayoutParams()
            // The dialog is 90% of the screen width and as tall as its content.
            layoutParams.width = (ScreenUtil.getScreenWidth(context) * 0.9f).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

            setContentView(root,layoutParams)
            cancelButton.setOnClickListener(viewOnClickListener)
            okButton.setOnClickListener(viewOnClickListener)
        }
    }

    fun show(currTimeList:ArrayList<Int?>?=null) {
        super.show()
        viewBinding?.apply {
            // The values are list indices, so [9, 2] shows 09:20; a null list or a null entry
            // falls back to 8 and 3.
            hourView.value = currTimeList?.get(0)?:8
            minuteView.value = currTimeList?.get(1)?:3
        }
    }

    override fun dispatchOnClick(v: View) {
        viewBinding?.apply {
            when(v) {
                cancelButton -> {
                    dismiss()
                    okCancelDialogListener?.clickDialogCancelView()
                }
                okButton -> {
                    LogUtil.error("it.hourView.value=${hourView.value}\nit.minuteView.value=${minuteView.value}")
                    // Indices map back to labels, so hour index 9 and minute index 2 send "09:20".
                    okCancelDialogListener?.clickDialogOkView(type, "${hourValues[hourView.value]}:${minuteValues[minuteView.value]}")
                }
            }
        }
    }

    fun show(customType: String = "") {
        // An empty customType keeps whatever tag an earlier show set.
        if (customType.isNotNullOrEmpty()) {
            this.type = customType
        }
        super.show()
    }

}
