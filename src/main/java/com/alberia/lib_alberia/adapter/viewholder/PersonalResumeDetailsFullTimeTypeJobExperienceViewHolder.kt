/*
 * Wraps the full-time teaching-experience row binding, but initData reads nothing from the item,
 * so the views keep their inflated content.
 */
package com.alberia.lib_alberia.adapter.viewholder

import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding

class PersonalResumeDetailsFullTimeTypeJobExperienceViewHolder(private val binding: ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding) : BaseNormalViewHolder(binding = binding){
    override fun initData(item: Any) {

    }
}
