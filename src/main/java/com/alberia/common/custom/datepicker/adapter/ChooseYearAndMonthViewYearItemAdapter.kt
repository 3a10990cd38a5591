/*
 * Supplies a scrollable list of years for a year-and-month chooser. The list holds 141 consecutive
 * years centred on the year read from the device clock at construction. Each cell shows the year
 * with a suffix and stores the raw year as its view tag. A click reports that numeric year to the
 * listener under the label "year".
 */
package com.alberia.common.custom.datepicker.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.R
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import java.util.Calendar

class ChooseYearAndMonthViewYearItemAdapter(private val itemClickListener: ItemClickListener<Int>?) : RecyclerView.Adapter<ChooseYearAndMonthViewYearItemAdapter.ViewHolder>() {
    private val list = ArrayList<Int>()
    private var nowYearIndex = 71

    inner class ViewHolder(private val binding: LayoutSimpleTextviewBinding) : BaseViewHolder<Int>(binding) {

        init {
            binding.textview.setPadding(0, 0, 0, 0)
            binding.textview.gravity = Gravity.CENTER
            // Styling is set once in the holder's init, so rebinding a recycled cell only changes
            // its tag and text.
            binding.textview.setBackgroundResource(R.drawable.selector_pressed_rect_ffffff_e5e5e5_bg)
            binding.textview.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_000000))
            binding.textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.textsize_44))

            binding.root.setOnClickListener {
                val tag = it.getTagById()
                if (tag != null && tag is Int) {
                    // The "year" label tells a listener which list the value came from, since the
                    // month adapter reports through the same method with "month".
                    itemClickListener?.onItemClickListener("year", tag)
                }
            }
        }

        override fun initData(item: Int) {
            // The tag keeps the plain Int year, so the click handler returns a number rather than
            // the displayed label with its suffix.
            binding.root.setTagById(item)
            binding.textview.text = "${item}年"
        }
    }

    /**
     * The range is inclusive at both ends. If the current year is Y, position 0 holds Y - 70,
     * position 70 holds Y and position 140 holds Y + 70. The list is filled only here and never
     * refreshed, even if the year changes while the adapter lives.
     */
    init {
        val calendar = Calendar.getInstance()
        val nowYear = calendar.get(Calendar.YEAR)
        (nowYear - 70..nowYear + 70).forEach {
            list.add(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSimpleTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
