/*
 * A month-by-month date picker: a ViewPager2 pages through months supplied by
 * CustomDatePickerViewpagerAdapter, and the header text shows the year and month of the page on
 * screen. When the user reaches the first or last page, the page callback asks the adapter to add
 * a month at that end, so swiping can go on past the loaded range. Day taps arrive through
 * onItemClickListener, which keeps one selected month entity and clears the mark on the one it
 * replaces, and getDate turns that entity into a Calendar. The year-month dialog reloads the
 * adapter around a month offset from now, then after 300 ms moves to the index the adapter reports
 * and hides the loading view.
 */
package com.alberia.common.custom.datepicker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.alberia.common.R
import com.alberia.common.custom.datepicker.CustomDatePickerChooseYearAndMonthDialog
import com.alberia.common.custom.datepicker.adapter.CustomDatePickerViewpagerAdapter
import com.alberia.common.custom.datepicker.adapter.CustomDatePickerViewpagerAdapter.MonthItemEntity
import com.alberia.common.databinding.LayoutCustomDatepickerViewBinding
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.LogUtil
import java.util.Calendar
import kotlin.math.abs

class CustomDatePickerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ItemClickListener<MonthItemEntity>, DialogClickListener<Any?, Calendar?> {
    private val viewBinding = LayoutCustomDatepickerViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Month entity holding the current day selection; null until a day is tapped and again after
     * resetMethod.
     */
    private var currentSelectedMonthItemEntity: MonthItemEntity? = null

    //以中间作为基准（当前月份）
    private var currentShowMonthIndex = 1
    /**
     * Built with 3 and the starting index 1, so the pager opens on the middle page.
     */
    private val adapter = CustomDatePickerViewpagerAdapter(
        3,
        currentShowMonthIndex,
        this
    )

    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Positions 0 and itemCount - 1 make the adapter add a month at that end; any other
        // position only updates the header.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentShowMonthIndex = position
            LogUtil.error("onPageSelected position=$position", this@CustomDatePickerView.javaClass.simpleName)
            adapter.getItemEntity(position)?.apply {
                setYearMonthViewText(year, month)
            }
            when (position) {
                //添加数据到第一项
                0 -> {
                    adapter.updateDataAddToFirst()
                }
                //添加数据到最后一项
                adapter.itemCount - 1 -> {
                    adapter.updateDataAddToLast()
                }
            }
        }
    }

    /**
     * Null when no Context is given, and then tapping the header does nothing.
     */
    private val chooseYearAndMonthDialog = context?.let{ mContext ->
        CustomDatePickerChooseYearAndMonthDialog(mContext).apply {
            setListener(this@CustomDatePickerView)
        }
    }
    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.color_ffffff)
        LogUtil.error(System.currentTimeMillis().toString(),"time =====")
        viewBinding.viewpager.adapter = adapter
        //设置当前显示的item为中间
        viewBinding.viewpager.setCurrentItem(currentShowMonthIndex, false)
        viewBinding.yearMonthView.setOnClickListener {
            chooseYearAndMonth()
        }
        viewBinding.backToNowView.setOnClickListener {
            backToNowMethod()
        }
        Calendar.getInstance().apply {
            setYearMonthViewText(get(Calendar.YEAR), get(Calendar.MONTH))
        }
        LogUtil.error(System.currentTimeMillis().toString(),"time =====")
    }

    /**
     * 显示年月选择框
     */
    private fun chooseYearAndMonth(){
        chooseYearAndMonthDialog?.show()
    }

    /**
     * Registered here and unregistered on detach, so the callback runs only while the view is
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewBinding.viewpager.registerOnPageChangeCallback(onPageChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewBinding.viewpager.unregisterOnPageChangeCallback(onPageChangeListener)
    }

    /**
     * 返回到当前日期
     */
    private fun backToNowMethod() {
        viewBinding.viewpager.setCurrentItem(adapter.currentMonthIndex, false)
    }

    private fun setYearMonthViewText(year: Int, month: Int) {
        // Calendar months start at 0, so month 0 shows as "-01" and month 10 as "-11".
        val monthNumber = month + 1
        viewBinding.yearMonthView.text = "$year-${if (monthNumber < 10) {
            "0$monthNumber"
        } else {
            monthNumber
        }}"
    }

    /**
     * Returns null with no selection; otherwise a Calendar of now with year, month and day
     * replaced, so the time-of-day fields keep the current time.
     */
    fun getDate(): Calendar? {
        return currentSelectedMonthItemEntity?.let {
            Calendar.getInstance().apply {
                set(it.year,it.month,it.selectedDayOfMonth)
            }
        }
    }

    override fun onItemClickListener(type: String?, itemData: MonthItemEntity?) {
        val nowCalendar = Calendar.getInstance()
        // The old entity's page is found from currentMonthIndex plus its month offset from today;
        // for example, with currentMonthIndex 1 and the old selection one month after now, page 2
        // is redrawn with its day cleared to -1.
        if (currentSelectedMonthItemEntity != itemData) {
            currentSelectedMonthItemEntity?.apply {
                selectedDayOfMonth = -1
                val monthDiff = ((year - nowCalendar.get(Calendar.YEAR)) * 12 + month - nowCalendar.get(Calendar.MONTH))
                //缓存的月份是当前选中月份 如果有选择其他月份就取消选中
                adapter.notifyItemChanged(adapter.currentMonthIndex+monthDiff)
            }
        }
        currentSelectedMonthItemEntity = itemData
    }


    /**
     * 重置
     */
    fun resetMethod() {
        // Clears the old selection the same way as a tap on another month, then drops it and
        // returns to the current month's page.
        currentSelectedMonthItemEntity?.apply {
            selectedDayOfMonth = -1
            val nowCalendar = Calendar.getInstance()
            val monthDiff = ((year - nowCalendar.get(Calendar.YEAR)) * 12 + month - nowCalendar.get(Calendar.MONTH))
            adapter.notifyItemChanged(adapter.currentMonthIndex+monthDiff)
        }
        currentSelectedMonthItemEntity = null
        backToNowMethod()
    }

    /**
     * If the adapter reports nowSelectMonthIndex as -1 the pager stays where it is, but the
     * loading view is hidden either way.
     */
    private val updateToItemRunnable = Runnable {
        //如果加载出来的月份中有当前月份则定位到当前月份
        if (adapter.nowSelectMonthIndex > -1) {
            viewBinding.viewpager.setCurrentItem(adapter.nowSelectMonthIndex, false)
        }

        viewBinding.loadingView.visibility = GONE
    }

    override fun onDialogClick(type: Any?, data: Calendar?) {
        // The dialog is dismissed even when no Calendar is passed back.
        chooseYearAndMonthDialog?.dismiss()
        data ?: return
        viewBinding.loadingView.visibility = VISIBLE
        val nowCalendar = Calendar.getInstance()
        //选择月份和现在月份的月份间距（有正负之分）
        val diffDistance = (data.get(Calendar.YEAR) - nowCalendar.get(Calendar.YEAR)) * 12 + data.get(Calendar.MONTH) - nowCalendar.get(Calendar.MONTH)
        // With an offset of 0 nothing is reloaded and the loading view is hidden at once.
        if(abs(diffDistance) > 0) {
            adapter.updateDateWithMonthDifferent(diffDistance)
            postDelayed(updateToItemRunnable, 300)
        } else {
            viewBinding.loadingView.visibility = GONE
        }
    }
}
