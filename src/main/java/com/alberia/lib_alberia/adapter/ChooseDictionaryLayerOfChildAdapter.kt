/*
 * Shows BaseWheelTipItemEntity rows as centred, selectable chips with single selection. Each
 * entity's isSelected holds the selection, and nowSelectedIndex points at the selected row or is
 * -1. initData and initData2 load rows and keep any that arrive already selected. A tap moves the
 * selection and always reports the tapped item to the listener. seletedItem reads back the
 * selected DicItemEntity.
 */
package com.alberia.lib_alberia.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.base.adapter.BaseRecyclerViewAdapter
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity
import com.alberia.lib_alberia.entity.DicItemEntity

class ChooseDictionaryLayerOfChildAdapter(
    private val itemclickListener: ItemClickListener<Any>? = null,
) :
    BaseRecyclerViewAdapter<ChooseDictionaryLayerOfChildAdapter.ViewHolder, ArrayList<BaseWheelTipItemEntity>?>() {

    /**
     * Rows are copied into this list, so later changes to the caller's list object do not change
     * what is shown, though the entity objects are shared.
     */
    private val list = arrayListOf<BaseWheelTipItemEntity>()
    private var nowSelectedIndex = -1
    override fun initData(data: ArrayList<BaseWheelTipItemEntity>?) {
        // Clears the flags on the outgoing entities before dropping them, so they leave this
        // adapter unselected.
        list.forEach { it.isSelected = false }
        list.clear()
        var hasSelected = false
        data?.let {
            it.forEach {
                if (it.isSelected) {
                    hasSelected = true
                    // If several items arrive selected, the last one wins; the index from data
                    // matches list because list was cleared and filled in the same order.
                    nowSelectedIndex = data.indexOf(it)
                }
                list.add(it)
            }
        }
        // With nothing preselected the index goes back to -1, so the next tap has no previous row
        // to clear.
        if (!hasSelected) nowSelectedIndex = -1
        notifyDataSetChanged()

    }

    fun initData2(data: ArrayList<DicItemEntity>?) {
        // Same reset-and-load as initData, but for a list typed as DicItemEntity.
        list.forEach { it.isSelected = false }
        list.clear()
        var hasSelected = false
        data?.let {
            it.forEach {
                if (it.isSelected) {
                    hasSelected = true
                    nowSelectedIndex = data.indexOf(it)
                }
                list.add(it)
            }
        }
        if (!hasSelected) nowSelectedIndex = -1
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSimpleTextviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.initData(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(private val binding: LayoutSimpleTextviewBinding) :
        BaseViewHolder<BaseWheelTipItemEntity>(binding) {
        init {

            binding.textview.gravity = Gravity.CENTER
            binding.textview.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.resources.getDimension(R.dimen.textsize_42)
            )
            binding.textview.setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.selector_selected_7330df_222222_textcolor
                )
            )

            binding.textview.setPadding(0, 0, 0, 0)
            binding.textview.setBackgroundResource(R.drawable.selector_selected_corner_4dp_f1e9ff_transparent_bg)
            binding.textview.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // The fixed view_height_m height replaces the MATCH_PARENT height given above.
                height = itemView.resources.getDimensionPixelSize(R.dimen.view_height_m)
                val margin_m = itemView.resources.getDimensionPixelSize(R.dimen.margin_m)
                // Half of margin_m is truncated, e.g. 21px gives 10px left and right, with the
                // full 21px below.
                val margin = (margin_m * 0.5f).toInt()
                setMargins(margin, 0, margin, margin_m)
            }


            binding.root.setOnClickListener {

                val tag = it.getTagById()
                // A tap without an entity tag returns early and does not notify the listener.
                if (tag == null || tag !is BaseWheelTipItemEntity) {

                    return@setOnClickListener
                }

                val item: BaseWheelTipItemEntity = tag

                // only an unselected item changes the selection; the listener is notified either way
                if (!item.isSelected) {
                    // Example: row 1 selected and row 3 tapped, so row 1 is cleared and refreshed,
                    // row 3 is set, and nowSelectedIndex becomes 3.
                    if (!item.isSelected and (nowSelectedIndex > -1)) {
                        list[nowSelectedIndex].isSelected = false
                        notifyItemChanged(nowSelectedIndex)
                    }
                    item.isSelected = !item.isSelected

                    // The index only moves when the tapped entity is in this adapter's list.
                    if (list.contains(tag)) {
                        nowSelectedIndex = list.indexOf((tag))
                        notifyItemChanged(nowSelectedIndex)
                    }
                }

                // The listener key is this adapter's simple class name, followed by the tapped
                // entity.
                itemclickListener?.onItemClickListener(this@ChooseDictionaryLayerOfChildAdapter::class.java.simpleName, tag)

            }
        }

        override fun initData(item: BaseWheelTipItemEntity) {
            binding.textview.setTagById(item)
            binding.textview.text = item.showName
            // The selected state drives the text colour and background selectors set in init.
            binding.textview.isSelected = item.isSelected
        }
    }

    val seletedItem: DicItemEntity? get() {
        var item:DicItemEntity? = null
        // Scans every row and keeps the last selected one that is a DicItemEntity; returns null if
        // only other entity types are selected.
        list.forEach {
            if (it.isSelected&&it is DicItemEntity) {
                item = it
            }
        }
        return item

    }
}
