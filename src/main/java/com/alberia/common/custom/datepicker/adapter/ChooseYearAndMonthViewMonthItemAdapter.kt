/*
 * Supplies the twelve month cells of a year-and-month chooser. The init block builds one
 * JSONObject per month, with an integer "key" from 1 to 12 and a display "value". Binding stores
 * that key on the cell's root view through setTagById. A click reads the tag back and passes it to
 * the listener under the label "month".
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
import org.json.JSONObject

class ChooseYearAndMonthViewMonthItemAdapter(private val itemClickListener: ItemClickListener<Int>?) :
    RecyclerView.Adapter<ChooseYearAndMonthViewMonthItemAdapter.ViewHolder>() {
    private val list = ArrayList<JSONObject>()

    inner class ViewHolder(private val binding: LayoutSimpleTextviewBinding) :
        BaseViewHolder<JSONObject>(binding) {

        init {
            // Styling is applied once per holder rather than per bind, so recycled cells keep it
            // and binding only swaps the tag and text.
            binding.textview.setPadding(0, 0, 0, 0)
            binding.textview.gravity = Gravity.CENTER
            binding.textview.setBackgroundResource(R.drawable.selector_pressed_rect_ffffff_e5e5e5_bg)
            binding.textview.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_000000))
            // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX; using
            // sp here would scale the value a second time.
            binding.textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.textsize_44))

            binding.root.setOnClickListener {
                val tag = it.getTagById()
                // Only an Int tag is forwarded, so a click on a cell whose tag was never set, or
                // holds another type, is ignored.
                if (tag != null && tag is Int) {
                    itemClickListener?.onItemClickListener("month", tag)
                }
            }
        }

        override fun initData(item: JSONObject) {
            // The tag is the 1-based month number: the third row stores 3, unlike Calendar.MONTH,
            // which would give 2.
            binding.root.setTagById(item.getInt("key"))
            binding.textview.text = item.getString("value")
        }
    }

    /**
     * Rows are fixed at construction and never change, so getItemCount is always 12 and position p
     * shows month p + 1.
     */
    init {
        (1..12).forEach {
            val jsonObject = JSONObject()
            jsonObject.put("key", it)
            jsonObject.put("value", "${it} 月份")
            list.add(jsonObject)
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
