/*
 * Renders one resume file as a single clickable text row. All styling is built in code at
 * construction: size, margins, padding, color, text size and a default icon. initData then only
 * sets the tag, the file-type icon and the file name. The click listener sits on the text view,
 * and the tag is set on the same view, so a click forwards the bound PersonalResumeItemEntity with
 * itemClickType.
 */
package com.alberia.lib_alberia.adapter.viewholder

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.BaseClickListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.entity.PersonalResumeItemEntity

class PersonalResumeDetailsResumeItemViewHolder(
    private val binding: LayoutSimpleTextviewBinding,
    private val itemClickListener: ItemClickListener<Any>? = null,
    private val itemClickType: String
) : BaseNormalViewHolder(binding = binding) {

    /**
     * The tag is forwarded with no type check; before initData runs it can be null.
     */
    private val clickListener = object : BaseClickListener() {
        override fun dispatchOnClick(v: View) {
            itemClickListener?.onItemClickListener(itemClickType, v.getTagById())
        }
    }

    init {
        // One margin value drives the left and right margins and the right padding, and half of it
        // sets the drawable gap. For example, 40px gives a 20px gap.
        val margin = itemView.resources.getDimensionPixelSize(R.dimen.margin_l)
        val height = itemView.resources.getDimensionPixelSize(R.dimen.view_height_l)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.height = height
            this.setMargins(margin, 0, margin, 0)
        }
        binding.textview.layoutParams = params
        binding.textview.setPadding(0, 0, margin, 0)
        binding.textview.compoundDrawablePadding = margin / 2
        binding.textview.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.color_222222
            )
        )
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        binding.textview.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            itemView.resources.getDimension(R.dimen.textsize_44)
        )
        // The Word icon is only a default; initData replaces it for each item.
        binding.textview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_word_tip, 0, 0, 0)
        binding.textview.gravity = Gravity.CENTER_VERTICAL
        binding.textview.setOnClickListener(clickListener)
    }

    override fun initData(item: Any) {
        if (item is PersonalResumeItemEntity) {
            binding.textview.setTagById(item)
            // A PDF file gets the PDF icon and every other file gets the Word icon.
            binding.textview.setCompoundDrawablesWithIntrinsicBounds(
                if(item.fileIsPDF()) R.drawable.icon_pdf_tip else R.drawable.icon_word_tip,
                0,0,0)
            binding.textview.text = item.fileName
        }
    }
}
