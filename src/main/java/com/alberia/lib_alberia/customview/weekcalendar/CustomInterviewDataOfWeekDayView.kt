/*
 * Lets the user page through ten consecutive weeks, starting with the current one, where each page
 * is a CustomInterviewDataOfItemDateView. DateViewPagerAdapter owns the shared state: the selected
 * Calendar, the page that holds it, and the dates that get a tip point. Every page reports taps to
 * the adapter. The adapter rebinds the previously selected page so only one highlight remains,
 * then forwards the change to the listener set on the outer view.
 */
package com.alberia.lib_alberia.customview.weekcalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alberia.common.extensions.clearHourLevel
import com.alberia.common.extensions.toMondayCalendar
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.interfaces.OnItemSelectedChangeListener
import com.alberia.lib_alberia.databinding.ViewCustomInterviewDataOfWeekLayoutBinding

import java.util.ArrayList
import java.util.Calendar

class CustomInterviewDataOfWeekDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCustomInterviewDataOfWeekLayoutBinding by lazy {
        ViewCustomInterviewDataOfWeekLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Holds ten week starts, each seven days after the previous one. For example, index 3 is the
     * current Monday plus 21 days. Page positions index straight into this list.
     */
    private val list: ArrayList<Calendar> = ArrayList<Calendar>().apply {
        for (index in 0 until 10) {
            val nowCalendar = Calendar.getInstance()
            toMondayCalendar(clearHourLevel(nowCalendar)).let { nd ->
                nd.add(Calendar.DAY_OF_MONTH, index * 7)
                add(nd)
            }

        }
    }

    init {
        orientation = VERTICAL
        // Keeps one page on each side of the visible one alive.
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.adapter = DateViewPagerAdapter(list)
    }

    /**
     * Forwards the listener only when getAdapterByType yields the adapter.
     */
    fun setOnCalendarItemSelectedChangeListener(listener: OnItemSelectedChangeListener<Calendar>) {
        val adapter = binding.viewpager.getAdapterByType<DateViewPagerAdapter>()
        adapter?.let {
            it.setItemSelectedChangeListener(listener)
        }
    }

    /**
     * Sets which dates get a tip point on every page, as strings compared with
     * getFormatDateString.
     */
    fun setCalendarData(dateList:ArrayList<String>){
        val adapter = binding.viewpager.getAdapterByType<DateViewPagerAdapter>()
        adapter?.let {
            it.setCalendarData(dateList)
        }
    }


    class DateViewPagerAdapter(private val list: ArrayList<Calendar>) :
        RecyclerView.Adapter<DateViewPagerAdapter.ViewHolder>(),
        OnItemSelectedChangeListener<Calendar> {
        /**
         * Starts at 0, the current-week page, which matches the initial nowSelectedCalendar.
         */
        private var nowHasSelectedCalendarItemIndex = 0
        private var selectedChangeListener: OnItemSelectedChangeListener<Calendar>? = null
        private val calendarDateList = arrayListOf<String>()
        private var nowSelectedCalendar: Calendar = clearHourLevel(Calendar.getInstance())

        /**
         * A null date keeps the previous selection but still notifies. If the selection moved to
         * another week, the old page is rebound, and setChildViewData clears its highlight there.
         * The tapping page is not rebound, because its click handler has already highlighted the
         * cell.
         */
        override fun onSelectedChange(data: Calendar?, view: View) {
            data?.let {
                nowSelectedCalendar = it
            }
            val index = findCalendarIndexOfVeiwPager(nowSelectedCalendar)
            if (nowHasSelectedCalendarItemIndex != index) {
                notifyItemChanged(nowHasSelectedCalendarItemIndex)
                nowHasSelectedCalendarItemIndex = index
            }
            selectedChangeListener?.onSelectedChange(nowSelectedCalendar, view)
        }

        /**
         * Returns the position of the week holding the given date by an exact compareTo against
         * the list entries. It returns 0 for null input or a date outside the ten weeks.
         */
        private fun findCalendarIndexOfVeiwPager(calendar: Calendar?): Int {
            calendar?.let { cl ->
                val nowCalendar = Calendar.getInstance().apply {
                    time = cl.time
                }.let {
                    toMondayCalendar(it)
                }
                for (index in 0 until list.size) {
                    if (list[index].compareTo(nowCalendar) == 0) {
                        return index
                    }
                }
            }
            return 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Every page reports taps to this adapter rather than to the outer listener directly.
            val itemView = CustomInterviewDataOfItemDateView(parent.context).apply {
                itemSelectedChangeListener = this@DateViewPagerAdapter
            }
            return ViewHolder(itemView)
        }

        inner class ViewHolder(private val view: CustomInterviewDataOfItemDateView) :
            RecyclerView.ViewHolder(view) {
            fun initData(calendar: Calendar) {
                // Each page receives the adapter's current selection and its shared tip-point
                // list.
                view.setChildViewData(calendar, nowSelectedCalendar, calendarDateList)
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.initData(list[position])
        }


        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * The list is copied, and all pages are rebound so their tip points refresh.
         */
        fun setCalendarData(dateList: ArrayList<String>) {
            calendarDateList.let {
                it.clear()
                it.addAll(dateList)
                notifyDataSetChanged()
            }
        }

        fun setItemSelectedChangeListener(listener: OnItemSelectedChangeListener<Calendar>) {
            selectedChangeListener = listener
        }


    }


}
