/*
 * Shows one education-experience entry in a row: the school name, a date range, the degree and
 * major, and the school experience text. initData stores the entity as a tag on the root view. The
 * click listener reads that tag back and passes it to itemClickListener with itemClickType, so a
 * click forwards data only after initData has bound an item. The trailing arrow and the like-text
 * styling change with the teacher context and with isResumeDetail.
 */
package com.alberia.lib_alberia.adapter.viewholder

import android.view.View
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.isTeacher
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setLikeText
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.BaseClickListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ItemEducationExperienceLayoutBinding
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity

class PersonalResumeDetailsFullTimeTypeEducationExperienceViewHolder(
    private val binding: ItemEducationExperienceLayoutBinding,
    private val itemClickListener: ItemClickListener<Any>? = null,
    private val itemClickType: String,
    val isResumeDetail: Boolean
) : BaseNormalViewHolder(binding = binding){

    /**
     * Forwards a click only when the root's tag is an EducationExperienceItemEntity, so a null tag
     * or any other tag type is dropped without notifying the listener.
     */
    private val baseClickListener: BaseClickListener =
        object : BaseClickListener() {
            override fun dispatchOnClick(v: View) {
                val item = v.getTagById()
                if (item != null) {
                    if (item is EducationExperienceItemEntity) {
                        itemClickListener?.onItemClickListener(itemClickType, item)
                    }
                }
            }
        }

    init {
        binding.root.setOnClickListener(baseClickListener)
        // Hidden once at construction, so every bound row shows no spacer.
        binding.spaceview.visibility = View.GONE
    }

    override fun initData(item: Any) {
        if (item is EducationExperienceItemEntity) {
            binding.root.setTagById(item)
            binding.schoolNameView.text = UserEducationExperienceItemViewHolder.getFormatShowNameValue(item.universityName.replaceNull(),item.universityLevle.replaceNull(),itemView.context)
            // Both branches set the drawable because row views are reused: a row once bound in a
            // teacher context keeps the arrow unless it is cleared here.
            if (binding.root.context.isTeacher()){
                binding.timeRangeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0)
            }else{
                binding.timeRangeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            // The plain name set above is kept in resume-detail mode; otherwise it is restyled
            // through setLikeText.
            if(!this.isResumeDetail){
                binding.schoolNameView.setLikeText(binding.schoolNameView.text.toString())
            }

            // The value's string form must have at least four characters: the first four are the
            // year and the rest is the month, so 201909 gives "2019.09". A shorter string makes
            // substring(0,4) throw.
            val startDateStr = item.startYear.toString()
            val startDateYear = startDateStr.substring(0,4)
            val startDateMonth = startDateStr.substring(4,startDateStr.length)
            val startTime = startDateYear +"."+ startDateMonth

            val endDateStr = item.endYear.toString()
            val endDateYear = endDateStr.substring(0,4)
            val endDateMonth = endDateStr.substring(4,endDateStr.length)
            val endTime = endDateYear +"."+ endDateMonth

            // For example, a start of 201909 and an end of 202306 display as "2019.09-2023.06".
            binding.timeRangeView.text = "$startTime-$endTime"
            binding.majorView.text = item.getEduAndMagorValue(true)
            binding.experienceView.text = item.schoolExperience
        }
    }
}
