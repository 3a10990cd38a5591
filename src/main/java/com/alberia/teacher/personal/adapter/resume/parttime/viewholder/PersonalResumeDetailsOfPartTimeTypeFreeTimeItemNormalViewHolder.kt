/*
 * Shows one selectable free-time cell in a grid that fits eight cells across the screen, each with
 * the same small margin. The constructor fixes the size and background once per holder. initData
 * then applies the selection state of a TeacherFreeTimeItemEntity and disables cells whose start
 * time has already passed.
 */
package com.alberia.teacher.personal.adapter.resume.parttime.viewholder

import android.view.Gravity
import android.view.ViewGroup
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.databinding.LayoutSimpleParentBinding
import com.alberia.common.extensions.setTagById
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.freetime.TeacherFreeTimeItemEntity
import com.alberia.teacher.R
import java.util.Calendar

/**
 * 说明：空闲时间 item 的ViewHolder
 */
class PersonalResumeDetailsOfPartTimeTypeFreeTimeItemNormalViewHolder(private val binding: LayoutSimpleParentBinding) :
    BaseNormalViewHolder(binding) {
    /**item 的外边距**/
    private val itemMargingValue: Float =
        ScreenUtil.dp2px(MyApplication.getInstance(), 1f)
    private val screenWidth: Int = ScreenUtil.getScreenWidth(MyApplication.getInstance())
    /**
     * Each of the eight cells has a margin on both sides, so 16 margins come off the width. For
     * example, a 1080px screen with a 3px margin gives (1080 - 48) / 8 = 129px.
     */
    private val itemWidth: Int =
        ((screenWidth - itemMargingValue * 16) / 8).toInt()

    init {
        //设置TextView的属性
        binding.textview.setPadding(0, 0, 0, 0)
        binding.textview.gravity = Gravity.CENTER
        binding.textview.text = ""
        //设置item view的高度
        (binding.textview.layoutParams as ViewGroup.MarginLayoutParams).run {
            // A 129px width gives a height of 43px.
            height = itemWidth/3
            setMargins(
                itemMargingValue.toInt(),
                itemMargingValue.toInt(),
                itemMargingValue.toInt(),
                itemMargingValue.toInt()
            )
        }
        //设置item的背景
        binding.textview.setBackgroundResource(R.drawable.selector_selected_corner_4dp_73cea6_ffffff_dddddd_bg)
    }

    /**
     * Items that are not TeacherFreeTimeItemEntity are ignored, so the view keeps whatever state
     * it last had.
     */
    override fun initData(item: Any) {
        if (item is TeacherFreeTimeItemEntity) {
            //设置tag
            binding.textview.setTagById(item)
            //数据处理
            binding.textview.isEnabled = true
            //是否被选中
            binding.textview.isSelected = item.isSelected
            //已经过期了的时间按钮禁止点击
            item.itemStartCalendar?.let {
                // Enabled was reset to true above because a reused holder may have been disabled
                // for an earlier item. Here only a start time before the current moment disables
                // the cell, and a null start time leaves it enabled.
                if (it < Calendar.getInstance()) {
                    binding.textview.isEnabled = false
                }
            }
        }

    }

}
