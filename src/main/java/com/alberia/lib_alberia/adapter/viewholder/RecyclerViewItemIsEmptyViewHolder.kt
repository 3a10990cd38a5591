/*
 * Shows a centred empty-state message with an image above the text. init sets the default text,
 * size, colour and padding. initData then tags the text view with the entity's type and replaces
 * the text only when a tip is given.
 */
package com.alberia.lib_alberia.adapter.viewholder

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.R

class RecyclerViewItemIsEmptyViewHolder(
    private val binding: LayoutSimpleTextviewBinding,
    private val itemClickListener: ItemClickListener<Any>?,
) : BaseNormalViewHolder(binding) {
    init {
        binding.textview.text = "数据为空\n赶快添加新的数据吧！"
        binding.textview.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.textview.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_empty_tip, 0, 0)
        // COMPLEX_UNIT_PX is needed because getDimension already returns pixels; a scaled unit
        // would scale the size a second time.
        binding.textview.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            itemView.resources.getDimension(R.dimen.textsize_44)
        )
        binding.textview.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_666666))
        binding.textview.gravity = Gravity.CENTER
        // setPadding takes raw pixels, so this 20 does not scale with screen density.
        binding.textview.setPadding(0, 20, 0, 20)
        // The empty listener makes the view clickable, so it takes the tap and does nothing with
        // it.
        binding.textview.setOnClickListener { }
    }

    /**
     * With the default empty tipText, the text set in init stays.
     */
    data class RecyclerViewItemIsEmptyEntity(
        val type: String,
        val tipText: String = "",
    )

    override fun initData(item: Any) {
        if (item is RecyclerViewItemIsEmptyEntity) {
            // Tagging with the type lets code that reads the tag back tell empty rows apart.
            binding.textview.setTagById(item.type)
            if (item.tipText.isNotEmpty()) {
                binding.textview.text = item.tipText
            }
        }
    }
}
