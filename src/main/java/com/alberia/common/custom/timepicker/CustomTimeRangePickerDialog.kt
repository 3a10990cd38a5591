/*
 * Shows a dialog with two NumberPicker wheels for picking a time range: a start hour on the hour
 * and an end time in half-hour steps. Each time the start wheel changes, the end wheel is rebuilt
 * so it only offers times after the start. Pressing OK sends a string such as "08:00-08:30" to the
 * listener, tagged with the current type. Pressing cancel dismisses the dialog and notifies the
 * listener. The binding exists only after onCreate has run, so every view access goes through the
 * nullable viewBinding.
 */
package com.alberia.common.custom.timepicker

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.NumberPicker
import com.alberia.common.base.BaseDialog
import com.alberia.common.databinding.ViewCustomTimepickerLayoutBinding
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ScreenUtil

class CustomTimeRangePickerDialog(
    context: Context,
    private val okCancelDialogListener: OkCancelDialogListener? = null
) : BaseDialog<ViewCustomTimepickerLayoutBinding>(context),
    NumberPicker.OnValueChangeListener {
    /**
     * Holds 24 labels, "00:00" to "23:00", and a label's index is its hour; the OK handler reads
     * this list by the start wheel's value.
     */
    private val hourStartValues by lazy {
        ArrayList<String>().apply {
            for (i in 0 until 24) {
                if (i < 10) {
                    add("0" + i + ":00")
                } else {
                    add(i.toString() + ":00")
                }
            }
        }
    }

    /**
     * Holds 49 labels, "00:00" to "23:30" in half-hour steps, then "24:00", so hour h on the hour
     * is at index 2h.
     */
    private val hourEndValues by lazy {
        ArrayList<String>().apply {
            for (i in 0 until 24) {
                if (i < 10) {
                    add("0" + i + ":00")
                    add("0" + i + ":30")
                } else {
                    add(i.toString() + ":00")
                    add(i.toString() + ":30")
                }
            }
            add("24:00")
        }
    }

    /**
     * A view over hourEndValues that setHourEndViewData sets; the end wheel's value indexes into
     * it.
     */
    private var endValues: List<String>? = null
    /**
     * The tag passed back on OK; it keeps its last value across shows until a non-empty type
     * replaces it.
     */
    private var type: String = "CustomTimeRangePickerDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCustomTimepickerLayoutBinding.inflate(layoutInflater)
            .apply {
                setViewBinding(this)
                this.hourView.apply {
                    displayedValues = hourStartValues.toTypedArray()
                    wrapSelectorWheel = false
                    minValue = 0
                    maxValue = hourStartValues.size - 1
                    // Opens the start wheel at 08:00.
                    value = 8
                }
                // Must run after the start wheel has its value, because the end range is derived
                // from it.
                setHourEndViewData()
                window?.attributes?.gravity = android.view.Gravity.CENTER
                WindowManager.LayoutParams().apply {
                    width = (ScreenUtil.getScreenWidth(context) * 0.9f).toInt()
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }.let { setContentView(this.root, it) }
                this.hourView.setOnValueChangedListener(this@CustomTimeRangePickerDialog)
                this.cancelButton.setOnClickListener(this@CustomTimeRangePickerDialog.viewOnClickListener)
                this.okButton.setOnClickListener(this@CustomTimeRangePickerDialog.viewOnClickListener)
            }
    }

    /**
     * The dialog is shown first, so that onCreate has built the binding before the wheels are set.
     */
    fun show(hour: Int?) {
        super.show()
        hour?.let {
            viewBinding?.run {
                this.hourView.value = hour
                setHourEndViewData()
            }
        }
    }

    /**
     * An empty customType keeps the earlier type rather than clearing it.
     */
    fun show(customType: String = "") {
        if (customType.isNotNullOrEmpty()) {
            type = customType
        }
        super.show()
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        setHourEndViewData()
    }

    private fun setHourEndViewData() {
        viewBinding?.run {
            // Starts half an hour after the chosen hour: start 8 gives index 17, so the end wheel
            // runs "08:30" to "24:00" (32 entries), and start 23 leaves only "23:30" and "24:00".
            endValues = hourEndValues.subList(this.hourView.value * 2 + 1, hourEndValues.size)
            endValues?.let { list ->
                this.minuteView.apply {
                    // The old labels are cleared first so they are not checked against the new
                    // min/max range while it changes size.
                    displayedValues = null
                    minValue = 0
                    maxValue = list.size - 1
                    displayedValues = list.toTypedArray()
                    wrapSelectorWheel = false
                    // Every rebuild resets the end wheel to its first entry, so an end time picked
                    // earlier is lost when the start changes.
                    value = 0
                }
            }
        }
    }

    override fun dispatchOnClick(v: View) {
        viewBinding?.run {
            when (v) {
                this.cancelButton -> {
                    // Only the cancel branch dismisses the dialog.
                    dismiss()
                    okCancelDialogListener?.clickDialogCancelView()
                }

                this.okButton -> {
                    LogUtil.error("it.hourView.value=" + this.hourView.value + "\n" + "it.minuteView.value=" + this.minuteView.value)
                    okCancelDialogListener?.clickDialogOkView(
                        type,
                        hourStartValues[this.hourView.value] + "-" + endValues?.get(this.minuteView.value)
                    )
                }
            }
        }
    }
}
