/*
 * Shows dictionary entries as centred text rows and lets the user select at most one of them.
 * initData replaces the rows and records which row, if any, arrives already selected. Each
 * holder's click listener then moves the selection by clearing the old row and marking the new
 * one, redrawing only those two rows. The selection lives in each entry's isSelected flag and in
 * nowSelectedIndex, which must stay in step.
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
import com.alberia.lib_alberia.entity.DicItemEntity

/**
 *
 * @DESCRIBE  ChooseDictionaryLayerOfParentAdapter 选择字典层级父层级的Adapter（单选）
 *
 */
class ChooseDictionaryLayerOfParentAdapter(private val itemclickListener: ItemClickListener<Any>? = null) :
    BaseRecyclerViewAdapter<ChooseDictionaryLayerOfParentAdapter.ViewHolder, ArrayList<DicItemEntity>?>() {
    private val list = ArrayList<DicItemEntity>()
    /**
     * Position in list of the selected entry, or -1 when none; the click handler uses it to find
     * the row to clear without scanning.
     */
    private var nowSelectedIndex = -1

    override fun initData(data: ArrayList<DicItemEntity>?) {
        // Entries from the previous data are the caller's own objects, so their flags are cleared
        // before they are dropped from list.
        list.forEach {
            it.isSelected = false
        }
        list.clear()
        nowSelectedIndex = -1
        data?.forEach {
            // Each selected entry overwrites nowSelectedIndex, so the last one found is kept.
            if (it.isSelected) {
                nowSelectedIndex = data.indexOf(it)
            }
            list.add(it)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: LayoutSimpleTextviewBinding) :
        BaseViewHolder<DicItemEntity>(binding) {
        override fun initData(item: DicItemEntity) {
            // The entity is stored on the view so the listener, set once in init, reaches the
            // entry this recycled holder now shows.
            binding.textview.setTagById(item)
            binding.textview.text = item.value
            binding.textview.isSelected=item.isSelected
        }

        init {
            binding.textview.gravity = Gravity.CENTER
            binding.textview.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.textview.setPadding(5, 5, 5, 5)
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
            binding.textview.minHeight=itemView.resources.getDimensionPixelOffset(R.dimen.view_height_xm)
            binding.textview.setOnClickListener {
                (it.getTagById() as? DicItemEntity)?.let { localEntity ->
                    if (localEntity.isSelected) {
                        // Tapping the selected row again does nothing, so the user can't clear the
                        // selection.
                        return@setOnClickListener
                    }
                    // Example: with row 0 selected and row 2 tapped, row 0 is cleared and redrawn
                    // here, then row 2 is marked, nowSelectedIndex becomes 2 and row 2 is redrawn.
                    if (!localEntity.isSelected && nowSelectedIndex > -1) {
                        list[nowSelectedIndex].isSelected = false
                        notifyItemChanged(nowSelectedIndex)
                    }
                    localEntity.isSelected = !localEntity.isSelected
                    if (list.contains(localEntity)) {
                        nowSelectedIndex = list.indexOf(localEntity)
                        notifyItemChanged(nowSelectedIndex)
                    }
                    // The listener gets this class's simple name as its key and runs only after
                    // the selection has changed.
                    itemclickListener?.onItemClickListener(
                        this@ChooseDictionaryLayerOfParentAdapter.javaClass.simpleName,
                        localEntity
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutSimpleTextviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Scans the flags rather than using nowSelectedIndex, and returns the last selected entry or
     * null when none.
     */
    val seletedItem: DicItemEntity? get() {
        var entity: DicItemEntity? = null
        list.forEach {
            if (it.isSelected) {
                entity = it
            }
        }
        return entity
    }
}
