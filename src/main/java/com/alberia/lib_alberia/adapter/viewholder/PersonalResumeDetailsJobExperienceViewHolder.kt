/*
 * Shows a work-experience row for a UserWorkExperienceItemEntity: the organization, the date
 * range, the position tag and the achievement text. initData tags the root with the entity, and a
 * root click sends that tag with itemClickType to the optional listener. isResumeDetail chooses
 * plain text or like-text styling for the organization name. The teacher context, read from the
 * view, decides the arrow on the time view.
 */
package com.alberia.lib_alberia.adapter.viewholder

import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.isTeacher
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setLikeText
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding
import com.alberia.lib_alberia.entity.UserWorkExperienceItemEntity

class PersonalResumeDetailsJobExperienceViewHolder(
    private val binding: ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding,
    private val itemClickListener: ItemClickListener<Any>? = null,
    private val itemClickType: String,
    val isResumeDetail: Boolean
) : BaseNormalViewHolder(binding = binding){

    init {
        binding.root.setOnClickListener {
            itemClickListener?.onItemClickListener(itemClickType,it.getTagById())
        }
    }

    override fun initData(item: Any) {
        if (item is UserWorkExperienceItemEntity) {
            binding.root.setTagById(item)
            val teachOrganizationName = item.teachOrganization
            // In resume-detail mode the name is set as plain text; otherwise setLikeText styles
            // it.
            if(this.isResumeDetail){
                binding.schoolNameView.text = teachOrganizationName
            }else{
                binding.schoolNameView.setLikeText(teachOrganizationName)
            }
            binding.schoolTimeView.text = item.jobDateRangeShowValue2
            // The drawable is set in both branches so that a reused row never keeps an arrow from
            // an earlier bind.
            if (binding.root.context.isTeacher()){
                binding.schoolTimeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0)
            }else{
                binding.schoolTimeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            // Passes a three-slot list with the position, null replaced by replaceNull, first and
            // two empty strings after it.
            binding.tagView.setTagsValue(arrayListOf(item.positionValue.replaceNull(),"",""))
            binding.jobDescribeView.text = item.achievement
        }
    }
}
