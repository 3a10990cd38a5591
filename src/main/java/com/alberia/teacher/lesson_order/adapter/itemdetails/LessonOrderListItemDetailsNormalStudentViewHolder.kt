/*
 * Binds the student section of a lesson order details list. The entity's hasStudentInfo() result
 * decides the visibility of four views together and whether the student fields get filled. A click
 * on the learning info view sends the CLICKTYPE_STU_INFO string to the optional listener.
 */
package com.alberia.teacher.lesson_order.adapter.itemdetails

import android.view.View
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.entity.LessonOrderListItemDetailsEntity
import com.alberia.teacher.databinding.ItemLessonOrderItemDetailsNormalStudentLayoutBinding

class LessonOrderListItemDetailsNormalStudentViewHolder(
    private val binding: ItemLessonOrderItemDetailsNormalStudentLayoutBinding,
    private val itemClickListener: ItemClickListener<Any?>?
) : BaseViewHolder<LessonOrderListItemDetailsEntity>(binding) {

    companion object {
        val CLICKTYPE_STU_INFO = "STULEARNINGINFOVIEW"
    }

    init {
        binding.stuLearningInfoView.setOnClickListener {
            itemClickListener?.onItemClickListener(CLICKTYPE_STU_INFO)
        }
    }

    override fun initData(item: LessonOrderListItemDetailsEntity) {
        // The flag is computed once, so the visibility settings and the fill step below always
        // agree.
        val hasStudentInfo = item.hasStudentInfo()
        binding.stuSexView.visibility = if (hasStudentInfo) View.VISIBLE else View.GONE
        binding.stuStyleView.visibility = if (hasStudentInfo) View.VISIBLE else View.GONE
        binding.tipview.visibility = if (hasStudentInfo) View.VISIBLE else View.GONE
        binding.stuLearningInfoView.visibility = if (hasStudentInfo) View.VISIBLE else View.GONE

        if (hasStudentInfo) {
            // A null age is shown as 0.
            binding.stuSexView.setRightTextAndTag("${item.studentSexValue} | ${item.studentAge ?: 0}")
            binding.stuStyleView.setRightTextAndTag(item.studentDisposition)
            binding.examTimeVeiw.setText(item.testTime.replaceNull())
            // For example, a lastScore of 85 and a lastTotalScore of 100 give the type followed by
            // "(85/100)".
            binding.examTitleView.setText("${item.testType} (${item.lastScore}/${item.lastTotalScore})")
            // A null requirements value goes through replaceNull before it is shown.
            binding.stuRequireView.text = item.studentRequirements.replaceNull()
        }

    }

}
