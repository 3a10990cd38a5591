/*
 * Backs a pager of month pages in which each position is an offset from the current month.
 * Position currentMonthIndex is this month, and getItemEntity turns position minus
 * currentMonthIndex into a year and zero-based month. It builds one MonthItemEntity per month and
 * caches it under a "year-month" key. Each page hands its entity to a seven-column grid that also
 * receives the click listener. The update methods grow monthCount at either end. Adding pages at
 * the front also raises currentMonthIndex, so existing positions keep mapping to the same months.
 */
package com.alberia.common.custom.datepicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.databinding.GridviewColumns7LayoutBinding
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.LogUtil
import java.util.Calendar
import kotlin.math.abs

class CustomDatePickerViewpagerAdapter(private var monthCount: Int, var currentMonthIndex: Int, private var itemClickListener: ItemClickListener<CustomDatePickerViewpagerAdapter.MonthItemEntity>) :
    RecyclerView.Adapter<CustomDatePickerViewpagerAdapter.DatePickerViewHolder>() {

    /**
     * Keys use the zero-based month, so January of year Y is "Y-0". Entries are never removed, and
     * the map grows with every month visited.
     */
    private val itemEntityMap = HashMap<String, MonthItemEntity>()
    /**
     * nowYear and nowMonth are read once at construction, so offsets and isNowMonth stay relative
     * to that month.
     */
    private val nowYear = Calendar.getInstance().get(Calendar.YEAR)
    private val nowMonth = Calendar.getInstance().get(Calendar.MONTH)
    /**
     * A single calendar is reused for every lookup, which is why getItemEntity resets year and
     * month before adding the offset.
     */
    private var tipCalendar = Calendar.getInstance()
    var nowSelectMonthIndex = -1

    class MonthItemEntity {
        var year = 1970
        var month = 0
        var isNowMonth = false
        var thisMonthDays = 30

        // in 1 ~ 7
        var firstDayOfWeekInMonth = 1
        var lastMonthDays = 0
        var selectedDayOfMonth = -1

        private var nowDayOfMonth = -1
        /**
         * Reads today's day of month on first call and caches it. The value does not depend on
         * this entity's year or month.
         */
        fun getNowDayOfMonth(): Int {
            if (nowDayOfMonth < 0) {
                nowDayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            }
            return nowDayOfMonth
        }

        private val calendar = Calendar.getInstance()

        fun setYearAndMonth(year: Int, month: Int, isNowMonth: Boolean) {
            this.year = year
            this.month = month
            this.isNowMonth = isNowMonth
            // The day is pinned to 1 so DAY_OF_WEEK gives the first of the month, and the later
            // month steps cannot spill over from a day such as 31.
            calendar.set(year, month, 1)
            // 当月的第一天 0 ~> 周日
            firstDayOfWeekInMonth = (calendar.get(Calendar.DAY_OF_WEEK) - 1)
            // 0~6 来表示本月第一天
            if (firstDayOfWeekInMonth == 0) {
                // Calendar numbers Sunday 1 to Saturday 7. After subtracting 1, Sunday is 0 and is
                // remapped to 7, giving Monday 1 through Sunday 7.
                firstDayOfWeekInMonth = 7
            }
            // 1 ~ 7
            thisMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            // Steps back one month to read its length, then forward again to restore the first of
            // this month. For January this reads December of the previous year.
            calendar.add(Calendar.MONTH, -1)
            lastMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            calendar.add(Calendar.MONTH, 1)
        }
    }

    inner class DatePickerViewHolder(private val viewBinding: GridviewColumns7LayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun initData(itemEntity: MonthItemEntity) {
            viewBinding.gridview.setData(itemEntity)
        }

        init {
            // The grid is initialised with the listener once per holder; onBindViewHolder only
            // swaps its data.
            viewBinding.gridview.init(itemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerViewHolder {
        val binding = GridviewColumns7LayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DatePickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DatePickerViewHolder, position: Int) {
        LogUtil.error("onBindViewHolder ddd+$position", this::class.java.simpleName)
        getItemEntity(position)?.let {
            holder.initData(it)
        }
    }

    override fun getItemCount(): Int {
        return monthCount
    }

    fun getItemEntity(position: Int): MonthItemEntity? {
        // With currentMonthIndex 5 and position 7, allDif is 2, meaning two months after the
        // construction month.
        val allDif = position - currentMonthIndex
        LogUtil.error("getItemEntity($position)====${System.currentTimeMillis()}", this::class.java.simpleName)
        tipCalendar.set(Calendar.YEAR, nowYear)
        tipCalendar.set(Calendar.MONTH, nowMonth)
        // add rolls the year over: nowMonth 11 plus 2 gives month 1 of nowYear + 1.
        tipCalendar.add(Calendar.MONTH, allDif)
        val year = tipCalendar.get(Calendar.YEAR)
        val month = tipCalendar.get(Calendar.MONTH)
        var key = "$year-$month"
        if (!itemEntityMap.containsKey(key)) {
            val monthItemEntity = MonthItemEntity()
            // isNowMonth is true only for the month captured at construction.
            monthItemEntity.setYearAndMonth(year, month, year == nowYear && month == nowMonth)
            itemEntityMap[key] = monthItemEntity
            LogUtil.error("!itemEntityList.containsKey($position)====${System.currentTimeMillis()}", this::class.java.simpleName)
        }
        return itemEntityMap[key]
    }

    private var isUpdateDataAdd = false

    private val ADD_ITEM_COUNT = 3
    fun updateDataAddToLast() {
        isUpdateDataAdd = true
        monthCount += ADD_ITEM_COUNT
        // Appending leaves currentMonthIndex unchanged, because positions before the new pages
        // keep their offsets.
        notifyItemRangeInserted(monthCount - ADD_ITEM_COUNT, ADD_ITEM_COUNT)
        isUpdateDataAdd = false
    }

    fun updateDataAddToFirst() {
        isUpdateDataAdd = true
        // Inserting three pages at the front shifts every position by three. currentMonthIndex
        // therefore moves from, for example, 5 to 8 and keeps pointing at the same month.
        currentMonthIndex += ADD_ITEM_COUNT
        monthCount += ADD_ITEM_COUNT
        notifyItemRangeInserted(0, ADD_ITEM_COUNT)
        isUpdateDataAdd = false
    }

    /**
     * Maps a jump of allDif months from the current month to a page position in
     * nowSelectMonthIndex, first adding pages if that position falls outside the data.
     */
    fun updateDateWithMonthDifferent(allDif: Int) {
        nowSelectMonthIndex = -1
        if (allDif > 0) {
            nowSelectMonthIndex = currentMonthIndex + allDif
            // 当日期向后滑动到数据的最后一个，需要向后加载数据
            if ((currentMonthIndex + allDif) >= itemCount) {
                val beforeCount = monthCount
                monthCount = currentMonthIndex + allDif + 1
                notifyItemRangeInserted(beforeCount, (monthCount - beforeCount))
            }
        } else {
            if ((currentMonthIndex + allDif) < 0) {
                nowSelectMonthIndex = 1
                // With currentMonthIndex 2 and allDif -5, the target is -3. Four pages are
                // inserted at the front and currentMonthIndex becomes 6, so the target lands at 6
                // - 5 = 1. It is always 1, because one extra page goes before it.
                val absOfAllDif = abs(currentMonthIndex + allDif)
                currentMonthIndex += absOfAllDif + 1
                monthCount += absOfAllDif + 1
                notifyItemRangeInserted(0, absOfAllDif + 1)
            } else {
                nowSelectMonthIndex = currentMonthIndex + allDif
            }
        }
    }

}
