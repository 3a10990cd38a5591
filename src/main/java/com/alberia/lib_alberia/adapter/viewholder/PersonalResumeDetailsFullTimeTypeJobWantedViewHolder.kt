/*
 * Shows a job-intention row: the position, preference tags, keywords and salary. initData stores
 * the JobIntention as the root's tag, and a root click sends that tag with itemClickType to the
 * optional listener. Whether the edit view shows depends on the isTeacher constructor flag, not on
 * the context.
 */
package com.alberia.lib_alberia.adapter.viewholder

import android.view.View
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsOfFullTimeJobJobWantedLayoutBinding
import com.alberia.lib_alberia.entity.JobIntention

class PersonalResumeDetailsFullTimeTypeJobWantedViewHolder(
    private val binding: ItemPersonalResumeDetailsOfFullTimeJobJobWantedLayoutBinding,
    private val itemClickListener: ItemClickListener<Any>? = null,
    private val itemClickType: String,
    private val isTeacher: Boolean,
    val isResumeDetail: Boolean
) : BaseNormalViewHolder(binding = binding){
    init {
        // The tag is forwarded as is, with no type check, so the listener can receive null if no
        // item has been bound.
        binding.root.setOnClickListener {
            itemClickListener?.onItemClickListener(itemClickType,it.getTagById())
        }
    }

    override fun initData(item: Any) {
        if (item is JobIntention) {
            binding.root.setTagById(item)
            binding.titleTextview.text = item.positionValue
            binding.flagLayout.setTagsValue(item.jobIntentionPreferences)
            binding.tagView.text = item.getJobIntentionKeywords()
            binding.salaryRangeView.text = item.salaryShowValue
            // The edit view is made invisible but keeps its space in the layout, and only this
            // branch changes its visibility.
            if (!isTeacher){
                binding.editView.visibility = View.INVISIBLE
            }
        }
    }

}
