/*
 * Binds one lesson order to a RecyclerView row built from ItemGrabbingOrdersListitemLayoutBinding
 * and reports taps on that row. A LessonOrderItemEntity can first be mapped into a
 * LessonOrderListItemEntity by the companion converter. initData then hands the list entity to
 * setLessonDatas, which stores it as the root view's tag and sets each field's text, colour, icon
 * and visibility from its status. The click handler set up in init reads that tag back, so a row
 * reports taps only after it has been bound. setCountDownViewData refreshes just the countdown
 * deadline and leaves the rest of the row as it was.
 */
package com.alberia.lib_alberia.adapter.viewholder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alberia.common.extensions.circleLoadAvatar
import com.alberia.common.extensions.getObjId
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.isNotNull
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.isNull
import com.alberia.common.extensions.setBackgroundAndText
import com.alberia.common.extensions.setDisOrNot
import com.alberia.common.extensions.setDisOrNotColorRes
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.DateUtil
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.XMTUtils
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ItemGrabbingOrdersListitemLayoutBinding
import com.alberia.lib_alberia.entity.FollowUpStudyTime
import com.alberia.lib_alberia.entity.LessonOrderItemEntity
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.utils.AddressUtil

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * The listener is held through a WeakReference, so the holder does not keep it alive; once it is
 * cleared, or if null is passed, taps are silently dropped.
 */
class LessonOrderItemViewHolder(
    private val binding: ItemGrabbingOrdersListitemLayoutBinding,
    private val itemClickListener: WeakReference<ItemClickListener<Any>>?,
) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // The handler is attached once per holder, not per bind, and finds the current item
        // through the root tag, so it stays correct when the holder is recycled for another order.
        binding.root.singleClikcListener {
            (it.getTagById() ?: return@singleClikcListener).let {
                // Only a LessonOrderListItemEntity tag is forwarded, with the key
                // "LESSON_ORDER_ITEM_CLICK"; a missing tag returns early and any other tag type is
                // ignored.
                if (it is LessonOrderListItemEntity) {
                    itemClickListener?.get()?.onItemClickListener(
                        "LESSON_ORDER_ITEM_CLICK",
                        it
                    )
                }
            }
        }
    }

    fun initData(item: LessonOrderListItemEntity) {
        setLessonDatas(binding, item)
    }

    /**
     * Updates only the countdown view and does not touch its visibility, so it assumes
     * setLessonDatas has already decided whether the countdown is shown.
     */
    fun setCountDownViewData(item: LessonOrderListItemEntity) {
        LogUtil.error(this.getObjId() + "setCountDownViewData=====", this.javaClass.simpleName)
        // The deadline must match "yyyy-MM-dd HH:mm"; when parsing yields null, 0 is passed as the
        // deadline instead.
        binding.countDownView.setDeadTimeMills(
            DateUtil.fromStrToDate(
                item.deadlineTime,
                "yyyy-MM-dd HH:mm"
            )?.time
                ?: 0,
        )
    }

    companion object {
        /**
         * Copies a LessonOrderItemEntity into the list entity that setLessonDatas expects,
         * renaming the place and publisher fields along the way. Precondition: id, status,
         * organShortName, viewNum and applyNum must be non-null, because the !! on each throws a
         * NullPointerException otherwise.
         */
        fun lessonOrderItemEntity2(source: LessonOrderItemEntity): LessonOrderListItemEntity {
            val taeget = LessonOrderListItemEntity()
            taeget.id = source.id!!
            taeget.status = source.status!!
            taeget.courseLevel = source.courseLevel
            taeget.deadlineTime = source.deadlineTime
            taeget.title = source.title
            taeget.subjectValue = source.subjectValue
            taeget.lessonIncomeStartMoney = source.lessonIncomeStartMoney
            taeget.lessonIncomeEndMoney = source.lessonIncomeEndMoney

            // The list is created lazily on the first element, so the target's followTeachTime
            // stays null, not empty, when the source list is null or has no entries.
            var followTeachTime: ArrayList<FollowUpStudyTime>? = null
            source.followTeachTime?.forEach { item ->
                if (isNull(followTeachTime)) {
                    followTeachTime = ArrayList<FollowUpStudyTime>()
                }
                val followUpStudyTime = FollowUpStudyTime()
                followUpStudyTime.apply {
                    // Each time slot field is converted to its string form, because
                    // FollowUpStudyTime holds these values as strings.
                    afternoon = item.afternoon.toString()
                    morning = item.morning.toString()
                    evening = item.evening.toString()
                    weekDay = item.weekDay.toString()
                }
                followTeachTime?.add(followUpStudyTime)
            }
            taeget.followTeachTime = followTeachTime

            taeget.classType = source.classType
            taeget.teachMethod = source.teachMethod
            // The source area, city and province codes and names become the teachPlace-prefixed
            // fields that the address line reads.
            taeget.teachPlaceAreaCode = source.areaCode
            taeget.teachPlaceCityCode = source.cityCode
            taeget.teachPlaceProvinceCode = source.provinceCode
            taeget.teachPlaceAreaName = source.areaName
            taeget.teachPlaceCityName = source.cityName
            taeget.teachPlaceProvinceName = source.provinceName
            taeget.lessonRemark = source.lessonRemark
            taeget.classHour = source.classHour
            taeget.lessonMinuteNum = source.lessonMinuteNum
            taeget.pubTimeString = source.pubTimeString
            taeget.pubTeacherHeadImg = source.headImg
            taeget.dutiesValue = source.dutiesValue
            taeget.organShortName = source.organShortName!!
            taeget.pubTeacherNickName = source.nickName
            taeget.organType = source.organType
            taeget.viewNum = source.viewNum!!
            taeget.applyNum = source.applyNum!!
            return taeget
        }

        fun setLessonDatas(
            binding: ItemGrabbingOrdersListitemLayoutBinding,
            item: LessonOrderListItemEntity,
        ) {
            // Inside the companion, this is the companion object, so the logged id and class name
            // are those of the companion, not of a holder.
            LogUtil.error(this.getObjId() + "initData=====", this.javaClass.simpleName)
            // The stored tag is what the init click handler reads back, so this line must run
            // before a tap can be reported.
            binding.root.setTagById(item)
            val state = item.status
            // The countdown and the view and contact counters appear only for status 1 with a
            // non-empty deadline; status 1 without a deadline falls to the last branch and is
            // hidden like every other status.
            if (state == 1 &&
                item.deadlineTime.isNotNullOrEmpty()
            ) {//进行中
                binding.dottedLine.visibility = View.VISIBLE
                binding.countDownView.visibility = View.VISIBLE

                binding.browserNumView.visibility = View.VISIBLE
                binding.contactNumView.visibility = View.VISIBLE

                binding.countDownView.setDeadTimeMills(
                    DateUtil.fromStrToDate(item.deadlineTime, "yyyy-MM-dd HH:mm")?.time ?: 0,
                )
            } else if (state == 2) {//已截止
                binding.dottedLine.visibility = View.GONE
                binding.countDownView.visibility = View.GONE

                binding.browserNumView.visibility = View.GONE
                binding.contactNumView.visibility = View.GONE
            } else {
                binding.dottedLine.visibility = View.GONE
                binding.countDownView.visibility = View.GONE

                binding.browserNumView.visibility = View.GONE
                binding.contactNumView.visibility = View.GONE
            }

            // Each view is set on both sides of every condition, because a recycled holder keeps
            // whatever the previous order left behind.
            binding.apply {
                //课程名
                demandTitleTextview.text = item.title
                demandTitleTextview.setDisOrNot(state)

                //科目
                mTVSubject.text = item.subjectValue + " |"
                mTVSubject.setDisOrNot(state)

                //年级
                if (item.courseLevel.isNotNullOrEmpty()) {
                    mTvOrgLeval.visibility = View.VISIBLE
                    item.setCourseLevel(mTvOrgLeval)
                } else {
                    mTvOrgLeval.visibility = View.GONE
                }

                // The normal date and time icons are restored first, so that a holder last used
                // for a status 2 order does not keep the greyed icons set below.
                courseNextTimeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.order_item_date_new,
                    0,
                    0,
                    0,
                )
                mTvLessonTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.order_item_time_new,
                    0,
                    0,
                    0,
                )

                if (item.status == 1) {
                    mTvReward.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_default,
                        ),
                    )
                } else if (item.status == 2) {
                    mTvReward.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_888888,
                        ),
                    )

                    courseNextTimeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.order_item_date_new_dis,
                        0,
                        0,
                        0,
                    )
                    mTvLessonTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.order_item_time_new_dis,
                        0,
                        0,
                        0,
                    )
                } else {
                    mTvReward.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_default,
                        ),
                    )
                }

                // Status 1 shows 面议 when both start and end money are 0, and otherwise the
                // entity's rewardText; every other status, not only 2, shows 已截止.
                when (item.status) {
                    1 -> { // 进行中
                        //起止金额都为0时显示面议
                        if (item.lessonIncomeEndMoney == 0 && item.lessonIncomeStartMoney == 0) {
                            mTvReward.text = "面议"
                        } else {
                            mTvReward.text = item.rewardText
                        }
                    }
                    else -> {
                        mTvReward.text = "已截止"
                    }
                }

                // 下次就课时间
                courseNextTimeView.setDisOrNot(state)
                // Hidden first and shown only when a next time exists, so a stale value from a
                // previous bind never stays visible.
                courseNextTimeView.visibility = View.GONE
                val nextTeachFreeTimeFullValue = item.nextTeachFreeTimeFullValue
                if (nextTeachFreeTimeFullValue.isNotNullOrEmpty()) {
                    var nextText = nextTeachFreeTimeFullValue.toString()
                    courseNextTimeView.visibility = View.VISIBLE
                    courseNextTimeView.text = nextText
                }
                //授课形式
                mTvLessonMode.setDisOrNot(state)
                // classType 1 gives 1对1 and 2 gives 1对多; any other value gives an empty string, so
                // the label reads just " |".
                mTvLessonMode.text = when (item.classType) {
                    1 -> {
                        "1对1"
                    }
                    2 -> {
                        "1对多"
                    }
                    else -> ""
                } + " |"
                mTvLessonMode2.setDisOrNot(state)
                mTvLessonMode2.text = when (item.teachMethod) {
                    1 -> {
                        "线上"
                    }
                    2 -> {
                        "线下"
                    }
                    else -> ""
                }

                //授课地址
                addressView.setDisOrNotColorRes(
                    state,
                    R.color.color_aaaaaa,
                    R.color.color_aaaaaa,
                )
                // The address is shown only when an area code exists. The city name passes through
                // AddressUtil.replaceSurplusPart, and a non-empty result is placed between
                // separators. For example, province P, city C and area A give "P · C ·A", while an
                // empty city result gives "P · A".
                if (item.teachPlaceAreaCode.isNotNullOrEmpty()) {
                    val replaceSurplusPart = AddressUtil.replaceSurplusPart(item.teachPlaceCityName)
                    val address = if (replaceSurplusPart.isNotNullOrEmpty()) {
                        " · " + replaceSurplusPart + " ·"
                    } else {
                        " · "
                    }
                    addressView.text =
                        item.teachPlaceProvinceName + address + item.teachPlaceAreaName
                    addressView.visibility = View.VISIBLE
                } else {
                    addressView.visibility = View.GONE
                }

                //课程备注
                lessonorderRequireView.setDisOrNot(
                    state,
                    ContextCompat.getColor(
                        lessonorderRequireView.context,
                        R.color.color_4299F7,
                    ),
                )
                // A null remark is shown as an empty string rather than left as the previous row's
                // text.
                lessonorderRequireView.setText(item.lessonRemark ?: "")

                //授课时间
                mTvLessonTime.setDisOrNotColorRes(state)
                // Both classHour and lessonMinuteNum must be non-null for the time row to show;
                // its text comes from the entity's lessonPlan.
                if (isNotNull(item.classHour) && isNotNull(item.lessonMinuteNum)) {
                    mTvLessonTime.visibility = View.VISIBLE
                    mTvLessonTime.text = item.lessonPlan
                } else {
                    mTvLessonTime.visibility = View.GONE
                }

                //课程发布时间
                mTvPublicTime.setDisOrNot(state)
                // Reformats the publish time from "yyyy-MM-dd HH:mm:ss" to month, day and minutes
                // before the label prefix is added.
                val publicTime = XMTUtils.string2string(
                    item.pubTimeString,
                    "yyyy-MM-dd HH:mm:ss",
                    "MM月dd日 HH:mm",
                )
                mTvPublicTime.text = "发布时间：" + publicTime

                // The safe call skips loading when circleLoadAvatar returns null, which leaves the
                // avatar view as it was.
                Glide.with(binding.teacherAvatarView)
                    .circleLoadAvatar(item.pubTeacherHeadImg)
                    ?.into(
                        teacherAvatarView,
                    )
                //老师名字
                if (item.status == 1) {
                    teacherNameView.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_666666,
                        ),
                    )
                } else if (item.status == 2) {
                    teacherNameView.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_888888,
                        ),
                    )
                } else {
                    teacherNameView.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_666666,
                        ),
                    )
                }
                val duties = item.dutiesValue
                val shortName = item.organShortName
                // The nickname, duties value and organisation short name are joined with " · "
                // separators in that order.
                teacherNameView.text =
                    "${item.pubTeacherNickName} · $duties · $shortName"

                //老师机构标签
                mTvOrgType.visibility = View.VISIBLE
                // The tag view is made visible first and then hidden again for organType 2 or any
                // unknown type. Types 1 and 3 get the grey disabled style when the status is 2,
                // and their own colours otherwise.
                when (item.organType) {
                    //机构单
                    1 -> {
                        if (item.status == 2) {
                            mTvOrgType.setBackgroundAndText(
                                R.drawable.shap_org_type_checked_dis,
                                R.color.color_aaaaaa,
                                "机构单",
                            )
                        } else {
                            mTvOrgType.setBackgroundAndText(
                                R.drawable.shap_org_type_checked_org,
                                R.color.color_27C580,
                                "机构单",
                            )
                        }
                    }
                    2 -> {
                        mTvOrgType.visibility = View.GONE
                    }

                    //院校单
                    3 -> {
                        if (item.status == 2) {
                            mTvOrgType.setBackgroundAndText(
                                R.drawable.shap_org_type_checked_dis,
                                R.color.color_aaaaaa,
                                "院校",
                            )
                        } else {
                            mTvOrgType.setBackgroundAndText(
                                R.drawable.shap_org_type_checked_school,
                                R.color.color_ff9c4c,
                                "院校",
                            )
                        }
                    }
                    else -> {
                        mTvOrgType.visibility = View.GONE
                    }
                }
                //浏览人数
                browserNumView.text = item.viewNum.toString()
                //联系人数
                contactNumView.text = item.applyNum.toString()
            }
        }
    }
}
