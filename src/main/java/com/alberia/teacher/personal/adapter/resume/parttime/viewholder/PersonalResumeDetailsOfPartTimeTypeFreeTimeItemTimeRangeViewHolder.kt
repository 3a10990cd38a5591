/*
 * Shows the time-range label in the same eight-column grid as the free-time cells, using the same
 * margin and width math. It clears the background and sets a fixed text size and color once in the
 * constructor. initData only writes the label text.
 */
package com.alberia.teacher.personal.adapter.resume.parttime.viewholder

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.databinding.LayoutSimpleParentBinding
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.teacher.R

/**
 * 说明：空闲时间的时间段 item 的ViewHolder
 */
class PersonalResumeDetailsOfPartTimeTypeFreeTimeItemTimeRangeViewHolder(private val binding: LayoutSimpleParentBinding) :
    BaseNormalViewHolder(binding) {
    /**item 的外边距**/
    private val itemMargingValue: Float =
        ScreenUtil.dp2px(MyApplication.getInstance(), 1f)
    private val screenWidth: Int = ScreenUtil.getScreenWidth(MyApplication.getInstance())
    /**
     * The width is computed exactly as in the free-time cell holder, so labels and cells line up
     * row by row.
     */
    private val itemWidth: Int =
        ((screenWidth - itemMargingValue * 16) / 8).toInt()

    init {
        //设置TextView的属性
        binding.textview.setPadding(0, 0, 0, 0)
        binding.textview.gravity = Gravity.CENTER
        // Removing the background keeps these labels visually distinct from the selectable cells.
        binding.textview.background = null
        //设置item view的高度
        (binding.textview.layoutParams as ViewGroup.MarginLayoutParams).run {
            height = itemWidth/3
            setMargins(
                itemMargingValue.toInt(),
                itemMargingValue.toInt(),
                itemMargingValue.toInt(),
                itemMargingValue.toInt()
            )
        }
        //设置文字大小和颜色
        binding.textview.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            itemView.resources.getDimension(R.dimen.textsize_30)
        )
        binding.textview.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_222222))
    }

    override fun initData(item: Any) {
        // Non-String items are ignored, so a reused holder keeps its previous label.
        if (item is String) {
            binding.textview.text = item
        }
    }

}
