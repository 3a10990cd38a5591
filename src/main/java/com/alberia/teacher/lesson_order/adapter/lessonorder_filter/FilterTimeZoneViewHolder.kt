/*
 * Shows a filter item's start and end times and reports taps on either to the listener as
 * "time_start" or "time_end". It never edits the times itself, so a newly picked time appears only
 * after initData runs again with updated data.
 */
package com.alberia.teacher.lesson_order.adapter.lessonorder_filter

import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.teacher.databinding.ItemGrabbingordersFilterCourseTimeBinding

class FilterTimeZoneViewHolder(
    private val viewbinding: ItemGrabbingordersFilterCourseTimeBinding,
    private val itemClickListener: ItemClickListener<Any>?
) : RecyclerView.ViewHolder(viewbinding.root) {
    init {
        singleClikcListener(viewbinding.startTimeView) {
            itemClickListener?.onItemClickListener("time_start")
        }
        singleClikcListener(viewbinding.endTimeView) {
            itemClickListener?.onItemClickListener("time_end")
        }
    }

    fun initData(data: Any) {
        // Any other item type leaves both views showing their previous text.
        if (data is LessonOrderFilterItemAdapter.FilterTimeClass) {
            viewbinding.startTimeView.text = data.startTime
            viewbinding.endTimeView.text = data.endTime
        }
    }
}
