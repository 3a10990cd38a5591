/*
 * Binds one job position entity into a list row and reports taps on that row. initData stores the
 * entity as the root view's tag and fills each child view from it. The status field picks the
 * look: status 2 greys the tag and lightspot colours and replaces the reward with a fixed notice,
 * while 1 and any other value share the normal look. The click listener set in init reads the tag
 * back, so a recycled holder reports the item it was last bound to.
 */
package com.alberia.teacher.job_position.adapter.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.customspan.CustomCornerBgSpan
import com.alberia.common.extensions.circleLoadAvatar
import com.alberia.common.extensions.formatByColor
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setDisOrNot
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ItemJobPositionListitemLayoutBinding
import com.alberia.teacher.job_position.entity.JobPositionItemEntity

/**
 * 对应的item为 item_job_position_listitem_layout
 * @param  itemClickListener item点击事件回调
 */
class JobPositionItemViewHolder(
    private val itemBinding: ItemJobPositionListitemLayoutBinding,
    private val itemClickListener: ItemClickListener<Any>?
) : BaseViewHolder<JobPositionItemEntity>(itemBinding) {

    /**
     * The listener is attached once per holder, not on each bind, so it relies on initData having
     * set the tag before any tap.
     */
    init {
        /*item点击*/
        itemBinding.root.setOnClickListener {
            // If the tag holds anything other than a JobPositionItemEntity, including no tag at
            // all, it is ignored and no callback fires.
            val data = it.getTagById()
            if (data is JobPositionItemEntity) {
                /*回调点击积极去处理*/
                itemClickListener?.onItemClickListener(
                    "JOB_POSITION_ITEM_CLICK", data
                )
            }
        }
    }

    override fun initData(item: JobPositionItemEntity) {
        // This must run on every bind, so a recycled row's tag is replaced with the new item.
        itemBinding.root.setTagById(item)
        item.status.also {
            itemBinding.titleTextview.setDisOrNot(it)
            /*标题*/
            itemBinding.titleTextview.text = item.title
            /*薪资*/
            itemBinding.rewardView.setDisOrNot(
                it,
                ContextCompat.getColor(itemBinding.root.context, R.color.color_default)
            )
            // Status 2 shows the fixed notice instead of the salary; 1 and all other values show
            // jobRewardValue.
            itemBinding.rewardView.text = when (item.status) {
                1 -> item.jobRewardValue
                2 -> "停止招聘"
                else -> item.jobRewardValue
            }
            /*标签*/
            when (it) {
                1 -> itemBinding.tagView.setItemColor(R.color.color_222222)
                2 -> itemBinding.tagView.setItemColor(R.color.color_888888)
                else -> itemBinding.tagView.setItemColor(R.color.color_222222)
            }
            itemBinding.tagView.setTagsValue(item.jobPositionTags)
            /*公司和地址*/
            itemBinding.companyAddressView.setDisOrNot(it)
            itemBinding.companyAddressView.formatByColor(
                R.color.color_dddddd, item.companyAndAddressValue, "|"
            )
            /*名字和职位*/
            itemBinding.teacherNameTextview.setDisOrNot(it)
            /*浏览量*/
            itemBinding.browserNumView.setDisOrNot(it)
            /*联系量*/
            itemBinding.contactNumView.setDisOrNot(it)
            // A null count falls back to 0 and a null name to an empty string, so a recycled row
            // never keeps text from its previous item.
            itemBinding.teacherNameTextview.text = item.nameAndPositionValue ?: ""
            itemBinding.browserNumView.text = (item.viewNum ?: 0).toString()
            itemBinding.contactNumView.text = (item.applyNum ?: 0).toString()
            /*职位点亮相关内容*/
            when (it) {
                1 -> {
                    itemBinding.mTvLightspot.setTextColor(
                        ContextCompat.getColor(itemBinding.root.context, R.color.color_4460ad)
                    )
                }
                2 -> {
                    itemBinding.mTvLightspot.setTextColor(
                        ContextCompat.getColor(itemBinding.root.context, R.color.color_888888)
                    )
                }
                else -> {
                    itemBinding.mTvLightspot.setTextColor(
                        ContextCompat.getColor(itemBinding.root.context, R.color.color_4460ad)
                    )
                }
            }
            val positionLightspot = item.positionLightspot
            // Both branches set visibility on the icon and the text, so a recycled row does not
            // keep the previous item's state. Null and empty are treated alike.
            if (positionLightspot.isNullOrEmpty()) {
                itemBinding.mIvLightTip.visibility = View.GONE
                itemBinding.mTvLightspot.visibility = View.GONE
            } else {
                itemBinding.mIvLightTip.visibility = View.VISIBLE
                itemBinding.mTvLightspot.visibility = View.VISIBLE
                itemBinding.mTvLightspot.text = positionLightspot
            }
            /*发布者头像*/
            Glide.with(itemBinding.avatarImageview).circleLoadAvatar(item.pubTeacherHeadImg)
                ?.into(itemBinding.avatarImageview)
        }
    }

    /**
     * 获取标题数据
     * @return 标题数据
     */
    private fun getTitleTextviewValue(item: JobPositionItemEntity): SpannableStringBuilder {
        // The type label is put before the title so that one span can mark just that prefix.
        val spannableStringBuilder = SpannableStringBuilder(
            item.jobPositionTypeValue + item.title
        )
        val context = itemView.context
        // positionShape 0 and 1 each pick their own colour; any other value falls back to the
        // third.
        val colorId =
            when (item.positionShape) {
                0 -> R.color.color_ffb71d
                1 -> R.color.color_f45649
                else -> R.color.color_0d8fed
            }
        // The span runs from index 0 up to the prefix length. For a two-character type label it
        // covers indices 0 and 1, and the title starts plain at index 2. INCLUSIVE_EXCLUSIVE means
        // text inserted at the start joins the span, and text added at its end does not.
        spannableStringBuilder.setSpan(
            CustomCornerBgSpan(
                ContextCompat.getColor(context, colorId),
                Color.WHITE,
                32,
                floatArrayOf(
                    20.0f,
                    20.0f,
                    0.0f,
                    0.0f,
                    20.0f,
                    20.0f,
                    0.0f,
                    0.0f
                )
            ),
            0,
            item.jobPositionTypeValue.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

}
