/*
 * Shows a bottom dialog with a year wheel and a month wheel and reports the pick as "year-MM".
 * Callers use one of the show overloads, which call create() so onCreate builds the wheels before
 * the title, start values and lower limit are applied. The month wheel holds indexes into
 * monthDisplayList and is cut back to the months up to now whenever the current year is selected.
 * dispatchOnClick checks the pick against the current date and the optional minimum before passing
 * it, with the type tag, to dialogClickListener.
 */
package com.alberia.teacher.personal.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.alberia.common.base.BaseDialog
import com.alberia.common.databinding.DialogCustomChooseYearRangeLayoutBinding
import com.alberia.common.extensions.isNull
import com.alberia.common.extensions.subArrayList
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.utils.ToastUtil

import java.util.ArrayList
import java.util.Calendar

/**
 * 选择年和月
 */
class ChooseYearAndMonthDialog(
    context: Context,
    // 确认点击回调
    private val dialogClickListener: DialogClickListener<Any, Any>?,
    // 年月是否需要和当前日期做对比
    private val isLimitEndDate: Boolean,
) : BaseDialog<DialogCustomChooseYearRangeLayoutBinding>(context) {

    /**
     * Year wheel runs from 1970 to the current year; the second show overload can raise the lower
     * bound.
     */
    private var minYearInt: Int = 1970

    private var maxYearInt: Int = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Filled by getMinMonth with the months from the minimum month through 12.
     */
    private var minMonthList: ArrayList<String>? = null

    /**
     * Builds "01" to "12"; the month wheel's value is an index into this list, so month m is index
     * m - 1.
     */
    private val monthDisplayList: ArrayList<String> = arrayListOf<String>() .apply {
        var i = 1
        while (i < 13) {
            add(if (i < 10) "0$i" else "$i")
            i++
        }
    }

    /**
     * Tag handed back as the first argument of onDialogClick; set by show.
     */
    private var type = ""



    /**
     * Optional lower limit as [year, month] strings; set before create() in the second show
     * overload.
     */
    private var mMinYearAndMonth:ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        viewBinding = DialogCustomChooseYearRangeLayoutBinding.inflate(layoutInflater)
        viewBinding?.run {

            leftPicker.minValue = minYearInt
            leftPicker.maxValue = maxYearInt
            // Starts four years back from the current year.
            leftPicker.value = maxYearInt - 4
            leftPicker.wrapSelectorWheel = false
            leftPicker.setSpaceLine(false)

            // When the current year is picked, clamps the month index and narrows the wheel: in
            // May month is 5, so index 7 ("08") becomes 4 ("05"). Shrinking sets maxValue before
            // displayedValues and growing does the reverse, so the displayed array is never
            // shorter than the index range.
            leftPicker.setOnValueChangedListener { _, _, newVal ->
                if (newVal == maxYearInt) {
                    val month = Calendar.getInstance().get(Calendar.MONTH) + 1
                    if (rightPicker.value >= month) {
                        rightPicker.value = month - 1
                    }
                    rightPicker.maxValue = monthDisplayList.subArrayList(0, month).toTypedArray().size-1
                    rightPicker.displayedValues =  monthDisplayList.subArrayList(0, month).toTypedArray()
                } else {
                    rightPicker.displayedValues =  monthDisplayList.toTypedArray()
                    rightPicker.maxValue = monthDisplayList.size-1
                }
            }
            centerTipTextview.text = ""
            // Month wheel is index-based, 0 to 11, with the padded month strings shown in place of
            // the numbers.
            rightPicker.displayedValues = monthDisplayList.toTypedArray()
            rightPicker.minValue = 0
            rightPicker.maxValue = monthDisplayList.size -1
            rightPicker.value = 0
            rightPicker.wrapSelectorWheel = false
            rightPicker.setSpaceLine(false)

            okView.setOnClickListener(viewOnClickListener)
            cancelView.setOnClickListener(viewOnClickListener)

            //设置窗口位置和宽高
            window?.attributes?.gravity = Gravity.BOTTOM
            val params = WindowManager.LayoutParams().apply {
                width = ScreenUtil.getScreenWidth(context)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setContentView(root, params)
        }
    }

    /**
     * 获取最小月份
     */
    fun getMinMonth() {
        // Counts up from the stored minimum month to 12, padding single digits, so a minimum month
        // of "10" gives ["10", "11", "12"].
        mMinYearAndMonth?.let { minYearAndyMonth ->
            var minMonthInt = minYearAndyMonth[1].toInt()
            minMonthList = arrayListOf<String>().apply {
                while (minMonthInt < 13) {
                    add(if (minMonthInt < 10) "0$minMonthInt" else "$minMonthInt")
                    minMonthInt++
                }
            }
        }
    }

    override fun dispatchOnClick(v: View) {
        viewBinding?.run {
            // OK validates and then reports; only cancel dismisses here.
            if (v == okView) {
                val right = monthDisplayList[rightPicker.value]
                if (isLimitEndDate) {
                    //所选年月大于当年月
                    if (leftPicker.value == Calendar.getInstance()
                            .get(Calendar.YEAR) && right.toInt() > Calendar.getInstance()
                        .get(Calendar.MONTH) + 1
                    ) {
                        ToastUtil.showToast(context, "所选年月不能大于当前年月")
                        return
                    }
                }
                mMinYearAndMonth?.let {
                    // Only months within the minimum year itself are checked here; earlier years
                    // are already off the wheel because the second show raises
                    // leftPicker.minValue.
                    if (leftPicker.value == it[0].toInt() && right.toInt() < it[1].toInt()) {
                        ToastUtil.showToast(context, "所选年月不能小于最小年月")
                        return
                    }
                }
                // 为空时无法点击
                if (leftPicker.value.isNull()) {
                    return
                }

                // Result joins the year and the padded month, so year Y with month index 2 gives
                // "Y-03".
                dialogClickListener?.onDialogClick(
                    type,
                    "${leftPicker.value}-$right"
                )
            }

            if (v == cancelView) {
                dismiss()
            }
        }
    }

    /**
     * 获得日期选择
     * @param title
     * @param type
     */
    fun show(
        title : String,
        type : String = "ChooseYearAndMonthDialog",
    ) {
        // create() runs onCreate now, so viewBinding exists before the title is set.
        create()
        this.type = type
        viewBinding?.titleTextview?.text = title
        super.show()
    }

    /**
     * 获得日期选择
     * @param title
     * @param type
     * @param currDatas 默认显示日期
     * @param minYearAndMonth 最小可选年月
     */
    fun show(
        title : String,
        type : String = "ChooseYearAndMonthDialog",
        currDatas : ArrayList<String>?,
        minYearAndMonth: ArrayList<String>? = null,
    ) {
        // Stored first so the OK check in dispatchOnClick can see the limit.
        this.mMinYearAndMonth = minYearAndMonth
        create()
        this.type = type
        viewBinding?.titleTextview?.text = title
        super.show()

        viewBinding?.run {
            currDatas?.let {
                // currDatas holds [year, month] strings; the month becomes its wheel index by
                // subtracting 1, then is clamped as in the year listener when the year is the
                // current one.
                leftPicker.value = it[0].toInt()
                rightPicker.value = it[1].toInt() - 1
                if (leftPicker.value == maxYearInt) {
                    val month = Calendar.getInstance().get(Calendar.MONTH) + 1
                    if (rightPicker.value >= month) {
                        rightPicker.value = month - 1
                    }
                    rightPicker.maxValue = monthDisplayList.subArrayList(0, month).toTypedArray().size-1
                    rightPicker.displayedValues =  monthDisplayList.subArrayList(0, month).toTypedArray()
                }
            }

            mMinYearAndMonth?.let {
                // Raising the wheel's minimum removes the years before the limit.
                leftPicker.minValue = it[0].toInt()
                getMinMonth()
            }
        }
    }
}
