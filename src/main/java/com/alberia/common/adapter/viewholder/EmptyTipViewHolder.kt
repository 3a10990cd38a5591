/*
 * Builds a full-width, horizontally centered empty-state row from a single TextView. The
 * constructor picks the vertical padding, an optional drawable above the text and the tip text,
 * then applies a fixed text size and color. Everything is set once in init, so binding new items
 * changes nothing.
 */
package com.alberia.common.adapter.viewholder

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alberia.common.R
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.utils.ScreenUtil

class EmptyTipViewHolder(binding: LayoutSimpleTextviewBinding,tip:String? = "",resId:Int = -1,paddingTop:Int? = null): BaseViewHolder<Any>(binding) {

    init {
        binding.textview.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //下面计算控件顶部和底部的padding的值。
        if (paddingTop != null){
            binding.textview.setPadding(0, paddingTop, 0, paddingTop)
        }else{
            val paddingHeight = (ScreenUtil.getScreenWidth(itemView.context)*0.5).toInt()
            binding.textview.setPadding(0, paddingHeight, 0, paddingHeight)
        }

        binding.textview.gravity = Gravity.CENTER_HORIZONTAL
        // -2 shows no drawable, -1 shows the default empty image, and any other value is used as a
        // drawable resource placed above the text.
        when (resId) {
            -2 -> {
                binding.textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            -1 -> {
                binding.textview.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_empty_tip, 0, 0)
            }
            else -> {
                binding.textview.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
            }
        }
        binding.textview.compoundDrawablePadding = itemView.resources.getDimensionPixelSize(R.dimen.padding_l)
        // Only null falls back to the default text; an empty string is shown as empty.
        binding.textview.text = tip?:"数据为空"
        binding.textview.setTextSize(TypedValue.COMPLEX_UNIT_PX,itemView.resources.getDimension(R.dimen.textsize_44))
        binding.textview.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_222222))
    }

    override fun initData(item: Any) {

    }
}
