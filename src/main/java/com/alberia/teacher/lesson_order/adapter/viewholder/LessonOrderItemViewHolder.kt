/*
 * Fills one lesson order row in a RecyclerView from a LessonOrderListItemEntity. initData stores
 * the entity as the root view's tag and then sets every field, using status to pick greyed or
 * normal colours and the reward text. It uses fromType to decide whether the countdown and the
 * view and apply counters appear. The click listener is registered once in init and reads the tag
 * at click time, so it always reports whichever item was bound last. setCountDownViewData only
 * resets the countdown deadline, without rebinding the rest of the row.
 */
package com.alberia.teacher.lesson_order.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.customspan.CustomCornerBgSpan
import com.alberia.common.extensions.objId
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setDisOrNot
import com.alberia.common.extensions.setBackgroundAndText
import com.alberia.common.extensions.circleLoadAvatar
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.DateUtil
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.XMTUtils
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.utils.AddressUtil
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ItemGrabbingOrdersListitemLayoutBinding
import java.lang.ref.WeakReference

/**
 * @description: 课程单
 **/

class LessonOrderItemViewHolder(
    private val binding: ItemGrabbingOrdersListitemLayoutBinding,
    private val itemClickListener: WeakReference<ItemClickListener<Any>>?,
    private val fromType: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Reading the item from the tag lets a recycled holder keep one listener. A click before
        // initData finds no tag, so the safe cast yields null and nothing is sent. If the
        // WeakReference has been cleared, get() returns null and the click is dropped.
        binding.root.singleClikcListener {
            (it.getTagById() as? LessonOrderListItemEntity)?.let {
                itemClickListener?.get()?.onItemClickListener("LESSON_ORDER_ITEM_CLICK", it)
            }
        }
    }

    fun initData(item: LessonOrderListItemEntity) {
        LogUtil.error("${this.objId}initData=====", this::class.java.simpleName)

        // This must run on every bind, because the click listener in init depends on the tag.
        binding.root.setTagById(item)

        val status: Int = item.status

        // When fromType is 5, the row shows the countdown and counters and sets the deadline. When
        // it is 6, the row hides them and switches the content background. Any other value shows
        // them but leaves the countdown deadline as it was.
        when (fromType) {
           5 -> {
                binding.apply {
                    binding.countDownView.visibility = View.VISIBLE
                    binding.browserNumView.visibility = View.VISIBLE
                    binding.contactNumView.visibility = View.VISIBLE

                    // The deadline must match "yyyy-MM-dd HH:mm". If parsing returns null, 0L is
                    // passed as the deadline.
                    binding.countDownView.setDeadTimeMills(
                        DateUtil.fromStrToDate(
                            item.deadlineTime, "yyyy-MM-dd HH:mm"
                        )?.time ?: 0L
                    )

                }
            }
            6 -> {
                binding.apply {
                    binding.mContentLayout.setBackgroundResource(R.drawable.shape_corner_8dp_lt_lb_rb_ffffff_bg2)
                    binding.countDownView.visibility = View.GONE
                    binding.browserNumView.visibility = View.GONE
                    binding.contactNumView.visibility = View.GONE
                }
            }
            else -> {
                binding.apply {
                    binding.countDownView.visibility = View.VISIBLE
                    binding.browserNumView.visibility = View.VISIBLE
                    binding.contactNumView.visibility = View.VISIBLE
                }
            }
        }

        binding.apply {

            demandTitleTextview.text = item.title
            demandTitleTextview.setDisOrNot(status)

            mTVSubject.text = item.subjectValue.toString()
            mTVSubject.setDisOrNot(status)



            // Status 2 turns the reward grey (color_888888). Status 1 and every other status use
            // color_default.
            if (item.status == 1) {
                binding.mTvReward.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_default
                    )
                )
            } else if (item.status == 2) {
                binding.mTvReward.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_888888
                    )
                )
            } else {
                binding.mTvReward.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_default
                    )
                )
            }

            // Only status 1 shows an amount. If both the start and end income are 0, the row shows
            // the negotiable text. If either one is nonzero, for example start 0 and end 200, it
            // shows rewardText. Every other status shows the closed text.
            if (item.status == 1) {
                if (item.lessonIncomeEndMoney == 0 && item.lessonIncomeStartMoney == 0) {
                    binding.mTvReward.text = "面议"
                } else {
                    binding.mTvReward.text = item.rewardText
                }
            } else {
                binding.mTvReward.text = "已截止"
            }

            courseNextTimeView.setDisOrNot(status)

            // The view is hidden first and shown only when a next time exists, so a recycled row
            // never keeps the previous item's time.
            courseNextTimeView.visibility =View.GONE

            val nextTeachFreeTimeFullValue = item.nextTeachFreeTimeFullValue
            if (nextTeachFreeTimeFullValue.isNotNullOrEmpty()) {
                val freeTimesStr = nextTeachFreeTimeFullValue.toString()
                courseNextTimeView.visibility = View.VISIBLE
                courseNextTimeView.text = freeTimesStr
            }

            mTvLessonMode.setDisOrNot(status)
            // classType 1 shows the one-to-one label and 2 shows the one-to-many label. Any other
            // value leaves the text empty.
            mTvLessonMode.text = when (item.classType) {
                1 -> "1对1"
                2 -> "1对多"
                else -> ""
            }

            mTvLessonMode2.setDisOrNot(status)
            // teachMethod 1 shows online and 2 shows offline. Any other value leaves the text
            // empty.
            mTvLessonMode2.text = when (item.teachMethod) {
                1 -> "线上"
                2 -> "线下"
                else -> ""
            }



            addressView.setDisOrNot(status)
            // The address appears only when an area code exists. It joins the province, the city
            // as returned by AddressUtil.replaceSurplusPart, and the area, with no separators.
            // Both branches set visibility, so recycled rows stay correct.
            if (item.teachPlaceAreaCode.isNullOrEmpty().not()) {
                addressView.text =
                    item.teachPlaceProvinceName + AddressUtil.replaceSurplusPart(item.teachPlaceCityName) + item.teachPlaceAreaName

                addressView.visibility = View.VISIBLE
            } else {
                addressView.visibility = View.GONE
            }

            lessonorderRequireView.setDisOrNot(status)
            lessonorderRequireView.text = item.lessonRemark.toString()

            mTvStudentDesc.setDisOrNot(status)
            // The student situation text is shown with its label prefix only when requirements are
            // present, and is hidden otherwise.
            if (item.studentRequirements.isNullOrEmpty().not()) {
                mTvStudentDesc.visibility = View.VISIBLE
                mTvStudentDesc.text = "学生情况：" + item.studentRequirements
            } else {
                mTvStudentDesc.setVisibility(View.GONE);
            }

            /**
             *  发布时间
             */
            mTvPublicTime.setDisOrNot(status)
            // This converts pubTimeString from "yyyy-MM-dd HH:mm:ss" to the shorter month, day,
            // hour and minute form shown in the row.
            val pubLishTime = XMTUtils.string2string(
                item.pubTimeString, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"
            )
            mTvPublicTime.text = "发布时间：" + pubLishTime

            // circleLoadAvatar can return null, and the safe call skips loading in that case.
            Glide.with(binding.teacherAvatarView).circleLoadAvatar(item.pubTeacherHeadImg)
                ?.into(binding.teacherAvatarView)


            // The publisher name and the organisation tag follow the same rule as the reward: grey
            // for status 2 and color_666666 for any other status.
            if (item.status == 1) {
                teacherNameView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.color_666666
                    )
                )
                mTvOrgType.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.color_666666
                    )
                )
            } else if (item.status == 2) {
                teacherNameView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.color_888888
                    )
                )
                mTvOrgType.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.color_888888
                    )
                )
            } else {
                teacherNameView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.color_666666
                    )
                )
                mTvOrgType.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.color_666666
                    )
                )
            }


            // The nickname, duty and organisation short name are joined with " · ".
            teacherNameView.text =
                item.pubTeacherNickName + " · " + item.dutiesValue + " · " + item.organShortName

            // The tag is made visible before the branch, because a recycled row may have hidden
            // it. organType 1 gets the green institution style, 3 gets the orange school style,
            // and any other value hides it.
            mTvOrgType.setVisibility(View.VISIBLE)
            if (item.organType == 1) {
                mTvOrgType.setBackgroundAndText(
                    R.drawable.shap_org_type_checked_org,
                    R.color.color_27C580,
                    "机构单"
                )
            } else if (item.organType == 3) {
                mTvOrgType.setBackgroundAndText(
                    R.drawable.shap_org_type_checked_school,
                    R.color.color_ff9c4c,
                    "院校"
                )
            } else {
                mTvOrgType.setVisibility(View.GONE)
            }

            // The counts are written even when fromType 6 has hidden these views.
            browserNumView.text = item.viewNum.toString()
            contactNumView.text = item.applyNum.toString()


        }

    }

    /**
     * 获取上课的标题部分
     */
    private fun getTitleTextviewValue(item: LessonOrderListItemEntity): SpannableStringBuilder {
        // The title is prefixed with classTypeValue, and only that prefix gets the rounded
        // background span.
        val value = item.classTypeValue + item.title
        val spanValue = SpannableStringBuilder(value)
        spanValue.setSpan(
            CustomCornerBgSpan(
                ContextCompat.getColor(
                    itemView.context, if (item.classType == 1) {
                        // classType 1 colours the prefix background with color_f45649. Any other
                        // class type uses color_0d8fed.
                        R.color.color_f45649
                    } else {
                        R.color.color_0d8fed
                    }
                ),
                -1,
                32,
                floatArrayOf(20F, 20F, 0F, 0F, 20F, 20F, 0F, 0F)
            ), 0, item.classTypeValue.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spanValue
    }

    /**
     *  此方法只是处理倒计时数据的展示
     */
    fun setCountDownViewData(item: LessonOrderListItemEntity) {
        LogUtil.error("${this.objId}setCountDownViewData=====", this::class.java.simpleName)
        // This is the same parsing and fallback as the fromType 5 branch of initData. It lets the
        // countdown be reset on its own, without rebinding the rest of the row.
        val deadlineDate = DateUtil.fromStrToDate(
            item.deadlineTime, "yyyy-MM-dd HH:mm"
        )
        binding.countDownView.setDeadTimeMills(
            deadlineDate?.time ?: 0L
        )

    }
}
