/*
 * Renders a filter row with a title and two mutually exclusive options backed by a
 * CourseTypeAndCourseWayClass, whose nowSelectedItem holds 1, 2 or 0 for none. initData stores the
 * item as a tag on both option views and derives their selected state from it. A click reads that
 * tag back, changes only nowSelectedItem, then asks the adapter to redraw the item, so the
 * highlight comes from the model. If the weakly held adapter is gone, the model still changes but
 * nothing is redrawn.
 */
package com.alberia.teacher.lesson_order.adapter.lessonorder_filter

import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.teacher.databinding.ItemLessonorderFilterCoursetypeLayoutBinding
import java.lang.ref.WeakReference

class FilterCourseTypeAndCourseWayViewHolder(
    private val binding: ItemLessonorderFilterCoursetypeLayoutBinding,
    private val adapter: WeakReference<LessonOrderFilterItemAdapter>?
) : BaseViewHolder<Any>(binding) {

    init {
        // Clicking an already selected option clears the selection (0)
        binding.textview1.setOnClickListener {
            // The tag is set in initData; before the first bind it is not the expected class, so
            // the click does nothing.
            val data = it.getTagById()
            if (data is LessonOrderFilterItemAdapter.CourseTypeAndCourseWayClass) {
                if (it.isSelected) {
                    data.nowSelectedItem = 0
                } else {
                    // One value holds the choice, so with 2 selected, a click here sets 1 and the
                    // redraw clears textview2.
                    data.nowSelectedItem = 1
                }
                // Falls back to -1 when the adapter is null, collected, or no longer lists this
                // item, which skips the redraw.
                val index = adapter?.get()?.list?.indexOf(data) ?: -1
                if (index >= 0) {
                    adapter?.get()?.notifyItemChanged(index)
                }
            }
        }
        binding.textview2.setOnClickListener {
            val data = it.getTagById()
            if (data is LessonOrderFilterItemAdapter.CourseTypeAndCourseWayClass) {
                if (it.isSelected) {
                    data.nowSelectedItem = 0
                } else {
                    data.nowSelectedItem = 2
                }
                val index = adapter?.get()?.list?.indexOf(data) ?: -1
                if (index >= 0) {
                    adapter?.get()?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun initData(item: Any) {
        if (item is LessonOrderFilterItemAdapter.CourseTypeAndCourseWayClass) {
            binding.textview1.setTagById(item)
            binding.textview2.setTagById(item)
            binding.tipview.text = item.titleName
            // Any value other than 1 or 2, such as 0, leaves both options unselected.
            binding.textview1.isSelected = item.nowSelectedItem == 1
            binding.textview2.isSelected = item.nowSelectedItem == 2
            binding.textview1.text = item.name1
            binding.textview2.text = item.name2
        }
    }
}
