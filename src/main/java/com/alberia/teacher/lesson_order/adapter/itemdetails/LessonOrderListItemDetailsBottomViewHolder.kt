/*
 * Binds the organization block at the bottom of a lesson order details list. The constructor wires
 * the organization row and the report view to one shared listener, tagging each click with a
 * string constant. initData then fills the logo, names and subtitle from the entity.
 */
package com.alberia.teacher.lesson_order.adapter.itemdetails

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.databinding.ItemLessonOrderItemDetailsBottomLayoutBinding
import com.alberia.lib_alberia.entity.LessonOrderListItemDetailsEntity

class LessonOrderListItemDetailsBottomViewHolder(
    private val binding: ItemLessonOrderItemDetailsBottomLayoutBinding,
    private val itemClickListener: ItemClickListener<Any>?
) : BaseViewHolder<LessonOrderListItemDetailsEntity>(binding) {
    /**
     * The listener receives these strings rather than the entity, so callers tell the two clicks
     * apart by comparing against them.
     */
    companion object {
        const val TYPE_ORG_ITEM = "TYPE_ORG_ITEM"
        const val TYPE_REPORT = "TYPE_REPORT"
    }

    init {
        binding.orgItemView.setOnClickListener {
            itemClickListener?.onItemClickListener(TYPE_ORG_ITEM)
        }
        binding.reportView.setOnClickListener {
            itemClickListener?.onItemClickListener(TYPE_REPORT)
        }
        // The 73 dp bottom padding is converted to pixels once per holder, not on each bind.
        binding.mLLOrgInfoRoot.setPadding(0, 0, 0, ConvertUtils.dp2px(73f))
    }

    override fun initData(item: LessonOrderListItemDetailsEntity) {
        Glide.with(binding.orgLogoView)
            .customCenterCropLoad(item.organCompanyLogo)
            ?.into(binding.orgLogoView)
        // A null short name is shown as empty text, while the company name and subtitle are
        // assigned as they are.
        binding.orgNameView.text = item.organShortName ?: ""
        binding.orgCompanyNameView.text = item.organCompanyName
        binding.orgAddressView.text = item.schoolSubTitle
    }
}
