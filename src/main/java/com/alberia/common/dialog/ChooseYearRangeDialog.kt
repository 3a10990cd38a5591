/*
 * Lets the user pick a start year and an end year in two bottom-anchored NumberPicker columns and
 * reports both as integers. show() stores the year bounds and the spacing before calling create(),
 * because onCreate reads those fields to set up the pickers. Moving the left column rebuilds the
 * right column's range so that the end year stays after the start year. OK returns both years
 * together with the type given to show().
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
import java.util.Calendar

/**
 * @描述:选择年份区间
 */
class ChooseYearRangeDialog(
    context: Context,
    private val dialogClickListener: DialogClickListener<Any, Any>,
) : BaseDialog<DialogCustomChooseYearRangeLayoutBinding>(context),
    NumberPicker.OnValueChangeListener {
    /**
     * These are the picker bounds and the default gap between the start and end years; show()
     * overwrites all three.
     */
    private var minYearInt: Int = 1970
    private var maxYearInt: Int = Calendar.getInstance().get(Calendar.YEAR)
    private var yearSpaceNum: Int = 4
    private var type: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val rootView = DialogCustomChooseYearRangeLayoutBinding.inflate(layoutInflater)
        setViewBinding(rootView)
        rootView.apply {
            leftPicker.minValue = minYearInt
            // The start column stops one year below the maximum so the end column always has at
            // least one year. With end year E and spacing 3, the left column starts at E-3 and the
            // right column spans E-2..E with E selected.
            leftPicker.maxValue = maxYearInt - 1
            leftPicker.value = maxYearInt - yearSpaceNum
            leftPicker.wrapSelectorWheel = false
            rightPicker.minValue = maxYearInt - yearSpaceNum + 1
            rightPicker.maxValue = maxYearInt
            rightPicker.value = maxYearInt
            rightPicker.wrapSelectorWheel = false
            leftPicker.setOnValueChangedListener(this@ChooseYearRangeDialog)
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
                dialogClickListener.onDialogClick(
                    type,
                    intArrayOf(leftPicker.value, rightPicker.value),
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
            rightPicker?.apply {
                // Example with end year E and spacing 3: moving the left column to E-5 sets the
                // right column to E-4..E showing E-2. Moving it to E-2 gives E-1..E, and the value
                // is capped at E.
                minValue = newVal + 1
                maxValue = maxYearInt
                value =
                    if ((newVal + yearSpaceNum) <= maxYearInt) newVal + yearSpaceNum else maxYearInt
                wrapSelectorWheel = false
            }
        }
    }

    fun show(
        titleName: String,
        startYear: Int = 1970,
        endYear: Int = Calendar.getInstance().get(Calendar.YEAR),
        yearSpace: Int = 3,
        type: String = "",
    ) {
        this.type = type
        minYearInt = startYear
        maxYearInt = endYear
        yearSpaceNum = yearSpace
        create()
        viewBinding?.apply {
            titleTextview.text = titleName
        }
        super.show()
    }
}
