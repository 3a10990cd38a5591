/*
 * Lays out a grid of free-time cells in which String items are label cells and other items are
 * slot cells, each one a square one eighth of the screen width. It connects to
 * BaseBottomLoadingAdapter through the custom* hooks and picks a holder by the element's class,
 * not by its position. Both holders inflate the same simple text view and restyle it in init. In
 * setting mode, tapping a TeacherFreeTimeItemEntity flips its isSelected flag and rebinds that
 * cell. A slot whose start time has passed is shown disabled.
 */
package com.alberia.teacher.personal.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.base.adapter.BaseBottomLoadingAdapter
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.view.BaseClickListener
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.freetime.TeacherFreeTimeItemEntity
import com.alberia.teacher.R
import java.util.Calendar

class PersonalFreeTimeItemAdapter(var list: ArrayList<Any>, screenWidth: Int = ScreenUtil.getScreenWidth(MyApplication.instance)) : BaseBottomLoadingAdapter(false) {

    private val gridTimeItemType = 1
    private val gridNormalItemType = 2
    private val itemMargingValue = ScreenUtil.dp2px(MyApplication.instance, 1f)
    /**
     * Eight columns, each with a margin on both sides, give 16 margins per row. For a 1080 px
     * screen with a 3 px margin, each cell is (1080 - 48) / 8 = 129 px. The holders also use this
     * width as the cell height, which makes the cells square.
     */
    private val itemWidth = (screenWidth - 16 * itemMargingValue) / 8f
    var nowIsSettingPage = false

    override fun customCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayoutSimpleTextviewBinding.inflate(inflater, parent, false)
        // Both types use one binding class; only the holder differs, and each holder restyles the
        // view for its role.
        return if (viewType == gridNormalItemType) {
            NormalViewHolder(binding)
        } else {
            TimeRangeViewHolder(binding)
        }
    }

    override fun customBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NormalViewHolder) {
            holder.initData(list[position])
        }
        if (holder is TimeRangeViewHolder) {
            holder.initData(list[position])
        }
    }

    override fun customGetItemCount(): Int = list.size

    override fun customGetItemViewType(position: Int): Int =
        if (list[position] is String) {
            gridTimeItemType
        } else {
            gridNormalItemType
        }

    fun setList(nowStatusIsSetting: Boolean, dataList: ArrayList<Any>) {
        // The caller's list is kept by reference, so isSelected changes made on click also appear
        // in dataList.
        list = dataList
        nowIsSettingPage = nowStatusIsSetting
        notifyDataSetChanged()
    }

    fun setIsSettingPage(isSetting: Boolean) {
        nowIsSettingPage = isSetting
        notifyDataSetChanged()
    }

    inner class TimeRangeViewHolder(private val binding: LayoutSimpleTextviewBinding) :
        BaseViewHolder<Any>(binding) {
        init {
            binding.textview.setPadding(0, 0, 0, 0)
            binding.textview.gravity = Gravity.CENTER
            binding.textview.background = null
            // Label cells get the same height and margins as slot cells, so they line up with the
            // grid rows.
            binding.textview.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                this.height = itemWidth.toInt()
                this.setMargins(itemMargingValue.toInt(), itemMargingValue.toInt(), itemMargingValue.toInt(), itemMargingValue.toInt())
            }
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            binding.textview.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.resources.getDimension(R.dimen.textsize_30)
            )
            binding.textview.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_222222
                )
            )
        }

        override fun initData(item: Any) {
            if (item is String) {
                binding.textview.text = item
            }
        }
    }

    inner class NormalViewHolder(private val binding: LayoutSimpleTextviewBinding) :
        BaseViewHolder<Any>(binding) {

        // Toggles the free-time slot on click, only while in setting mode
        private val baseClickListener =
            object : BaseClickListener(500L) {
                override fun dispatchOnClick(v: View) {
                    if (nowIsSettingPage) {
                        val tag = v.getTagById()
                        // The bound entity is read back from the view tag and changed in place;
                        // its position in list is then looked up so that only that cell is
                        // rebound.
                        if (tag != null && tag is TeacherFreeTimeItemEntity) {
                            tag.isSelected = !tag.isSelected
                            notifyItemChanged(list.indexOf(tag))
                        }
                    }
                }
            }

        init {
            binding.textview.setPadding(0, 0, 0, 0)
            binding.textview.gravity = Gravity.CENTER
            binding.textview.text = ""
            binding.textview.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                this.height = itemWidth.toInt()
                this.setMargins(itemMargingValue.toInt(), itemMargingValue.toInt(), itemMargingValue.toInt(), itemMargingValue.toInt())
            }
            binding.textview.setBackgroundResource(R.drawable.selector_selected_corner_4dp_73cea6_ffffff_dddddd_bg)
            binding.textview.setOnClickListener(baseClickListener)
        }

        override fun initData(item: Any) {
            if (item is TeacherFreeTimeItemEntity) {
                binding.textview.setTagById(item)
                // Enabled is reset on every bind because holders are recycled; without this reset,
                // a past slot's disabled state would carry over to a future slot bound later.
                binding.textview.isEnabled = true
                binding.textview.isSelected = item.isSelected
                binding.textview.setText(if (item.isSelected) R.string.teacher_freetime_free else R.string.teacher_freetime_not_free)
                item.itemStartCalendar?.apply {
                    // Calendar is Comparable, so this tests whether the slot starts before now;
                    // such a cell is disabled and no longer receives taps.
                    if (this < Calendar.getInstance()) {
                        binding.textview.isEnabled = false
                    }
                }
            }
        }
    }
}
