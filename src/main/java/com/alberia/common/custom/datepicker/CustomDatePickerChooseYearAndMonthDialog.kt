/*
 * A two-step dialog that picks a year and then a month, and reports them as a Calendar. show
 * resets the title, loads the year adapter and, after 600 ms, scrolls the list to item 70. A click
 * on a year stores it and swaps the same RecyclerView to the month adapter. A click on a month
 * builds the Calendar, sends it to the listener and dismisses the dialog.
 */
package com.alberia.common.custom.datepicker

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.custom.datepicker.adapter.ChooseYearAndMonthViewMonthItemAdapter
import com.alberia.common.custom.datepicker.adapter.ChooseYearAndMonthViewYearItemAdapter
import com.alberia.common.databinding.DialogCustomChooseYearAndMonthBinding
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ScreenUtil
import java.util.Calendar

// 自定义 选择年月份 的 dialog
class CustomDatePickerChooseYearAndMonthDialog(context: Context):BaseDialog<DialogCustomChooseYearAndMonthBinding>(context),ItemClickListener<Int> {
    private var dialogClickListener: DialogClickListener<Any, Calendar>?=null
    private val yearAdapter = ChooseYearAndMonthViewYearItemAdapter(this)
    private val monthAdapter = ChooseYearAndMonthViewMonthItemAdapter(this)
    // 选中的年份和月份
    private var nowSelectYear = -1
    /**
     * -1 means not chosen yet; clicks are the only thing that changes these, so a reopened dialog
     * keeps the last picks until new ones are made.
     */
    private var nowSelectMonth = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewBinding(DialogCustomChooseYearAndMonthBinding.inflate(layoutInflater))
        viewBinding?.run {
            // 重置参数
            val params = window?.attributes
            params?.gravity = Gravity.CENTER // 居中显示弹窗
            // 设置宽度
            val wmLayoutParams = WindowManager.LayoutParams()
            wmLayoutParams.width = (ScreenUtil.getScreenWidth(context) * 0.9f).toInt()
            wmLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            setContentView(root, wmLayoutParams)
        }
    }

    // item 点击回调
    override fun onItemClickListener(type: String?, itemData: Int?) {
        // Clicks without data are ignored.
        val realItemData = itemData?:return
        // The type must be exactly "year" or "month"; any other type does nothing.
        if(type == "year"){
            nowSelectYear = realItemData
            viewBinding?.yearView?.text = "${nowSelectYear}年  请选择月份："
            // 选择月份
            viewBinding?.recyclerview?.adapter = monthAdapter
        }else if(type == "month"){
            nowSelectMonth = realItemData
            // 回调
            dialogClickListener?.let {
                val calendar = Calendar.getInstance()
                // clear() resets every field, so the result is the 1st of the month at 00:00:00.
                calendar.clear()
                calendar[Calendar.YEAR] = nowSelectYear
                // Calendar.MONTH is zero-based, so a month item of 3 becomes 2, which is March.
                calendar[Calendar.MONTH] = nowSelectMonth - 1
                it.onDialogClick("year_month",calendar)
            }
            // Runs even when no listener is set, so a month click always closes the dialog.
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Every show restarts at the year step, whatever step was active before.
        viewBinding?.yearView?.text = "请选择年份："
       // 显示一次性显示所有的年份
        viewBinding?.recyclerview?.adapter = yearAdapter
        // Scrolls after a 600 ms delay rather than right away.
        viewBinding?.recyclerview?.postDelayed(scrollRunnable,600L)
    }

    // 设置回调
    fun setListener(listener: DialogClickListener<Any, Calendar>?){
        this.dialogClickListener = listener
    }

    /**
     * 滚动到第70项
     */
    private val scrollRunnable = Runnable {
        viewBinding?.recyclerview?.scrollToPosition(70)
    }
}
