/*
 * Fills the header of a lesson order details list from one entity. The title, order number,
 * deadline countdown, reward, publisher name and avatar, and view and apply counts are set on
 * every bind. When the entity has recommendDatas, the holder hides the countdown, order number and
 * open layout, shows the closed layout and stops. Otherwise it sets the tags, plan, address,
 * remark, teacher requirements and time rows. Rows that are hidden first are shown only when their
 * value is present. The countdown view shares the presenter given to the constructor.
 */
package com.alberia.teacher.lesson_order.adapter.itemdetails

import android.view.View
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.circleLoadAvatar
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.utils.DateUtil
import com.alberia.lib_alberia.databinding.ItemLessonOrderItemDetailsHeaderLayout2Binding
import com.alberia.lib_alberia.entity.LessonOrderListItemDetailsEntity
import com.alberia.lib_alberia.presenter.LessonOrderTimeCountDownPresenter

class LessonOrderListItemDetailsHeaderViewHolder(
    private val binding: ItemLessonOrderItemDetailsHeaderLayout2Binding,
    private val countDownPresenter: LessonOrderTimeCountDownPresenter?
) : BaseViewHolder<LessonOrderListItemDetailsEntity>(binding) {

    override fun initData(item: LessonOrderListItemDetailsEntity) {
        binding.itemTitleView.text = item.title ?: ""
        //单号
        binding.orderNumView.text = "单号:${item.courseNo}"
        // The deadline is parsed with the "yyyy-MM-dd HH:mm" pattern, and a null parse result
        // becomes 0 millis. The countdown view receives that value along with the shared
        // presenter.
        binding.countDownView.setDeadTimeMills(
            DateUtil.fromStrToDate(
                item.deadlineTime,
                "yyyy-MM-dd HH:mm"
            )?.time ?: 0, countDownPresenter
        )

        binding.rewardView.text = item.lessonIncomeShowValue
        binding.mTvJobAndCom.text = item.jobAndcom
        binding.teacherNameTextview.text = item.pubTeacherNickName ?: ""
        Glide.with(binding.teacherAvatarView)
            .circleLoadAvatar(item.pubTeacherHeadImg)
            ?.into(binding.teacherAvatarView)
        // A null count is shown as "0".
        binding.browserNumView.text = (item.viewNum ?: 0).toString()
        binding.contactNumView.text = (item.applyNum ?: 0).toString()

        // This branch returns before any of the detail rows below are bound.
        if (item.recommendDatas != null) {
            binding.countDownView.visibility = View.GONE
            binding.orderNumView.visibility = View.GONE
            binding.mPosOpenLayout.visibility = View.GONE
            binding.mPosCloseLayout.visibility = View.VISIBLE
            return
        }

        binding.tagsView.setTagsValue(arrayListOf(item.teachMethodValue, item.classTypeValue))
        binding.courseAddressView.visibility = View.GONE
        // The plan row shows lessonPlan if either classHour_2 or lessonMinuteNumValue is
        // non-empty, and it is hidden only when both are empty.
        if (item.classHour_2.isNullOrEmpty() && item.lessonMinuteNumValue.isNullOrEmpty()) {
            binding.keShiPTimes.visibility = View.GONE
        } else {
            binding.keShiPTimes.visibility = View.VISIBLE
            binding.keShiPTimes.text = item.lessonPlan
        }

        // The text is the address-type prefix, or nothing when that prefix is empty, followed
        // directly by the address.
        if (item.workAddressValue.isNotNullOrEmpty()) {
            binding.courseAddressView.visibility = View.VISIBLE
            binding.courseAddressView.setRightTextAndTag(
                "${if (item.teachLessonAddressTypeValue.isNotNullOrEmpty()) item.teachLessonAddressTypeValue.toString() else ""}${item.workAddressValue}"
            )
        }

        // An empty remark clears the text and shows a hint in its place.
        if (item.lessonRemark.isNullOrEmpty()) {
            binding.demandlistRequireView.setRightTextAndTag("")
            binding.demandlistRequireView.setRightHintText("未完善课单需求内容")
        } else {
            binding.demandlistRequireView.setRightTextAndTag(item.lessonRemark)
        }

        binding.teacherSexView.setRightTextAndTag(item.teacherSexValue)
        binding.teacherEducationView.setRightTextAndTag(item.formatEducation)
        binding.teacherExperienceView.setTextAndTag(item.formatExperience)
        binding.teacherStyleView.setTextAndTag(item.teacherStyleValue.replaceNull())

        // The start-time and free-time rows each use the same pattern: hide first, then show only
        // for a non-empty value.
        binding.courseStartTimeView.visibility = View.GONE
        if (item.firstTeachTimeVlaue.isNotNullOrEmpty()) {
            binding.courseStartTimeView.visibility = View.VISIBLE
            binding.courseStartTimeView.setRightTextAndTag(item.firstTeachTimeVlaue)
        }

        binding.courseFreeTimeView.visibility = View.GONE
        //有可上课空闲时间
        if (item.nextTeachFreeTimeFullValue.isNotNullOrEmpty()) {
            binding.courseFreeTimeView.visibility = View.VISIBLE
            binding.courseFreeTimeView.setRightTextAndTag(item.nextTeachFreeTimeFullValue)
        }
    }
}
