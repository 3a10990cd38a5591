/*
 * Shows AreaItem names as selectable rows, in single- or multiple-choice mode, with an optional
 * leading unlimited placeholder. Each item's itemSelected holds the selection, and
 * nowSelectedIndex tracks the single-choice row. updateList rebuilds the rows and preselects one.
 * A tap only forwards the item to itemClickListener, keyed by the layer number, and selection
 * changes only through updateSelectedItem.
 */
package com.alberia.lib_alberia.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ItemSimpleBinding
import com.alberia.lib_alberia.entity.AreaItem

class AreaItemAdapter(
    private val layer: Int,
    list: ArrayList<AreaItem>? = null,
    var itemClickListener: ItemClickListener<AreaItem>? = null,
    val hasUnlimitedItem: Boolean = false,
    val multipleChoice: Boolean = false,
) : RecyclerView.Adapter<AreaItemAdapter.AreaItemViewHolder>() {
    /**
     * A null constructor list becomes an empty one; a list that is passed in is the same instance
     * that updateList and clearList clear and refill.
     */
    var list: ArrayList<AreaItem> = list ?: arrayListOf()

    /**
     * Index of the single-choice row: 0 after updateList finds no matching code, and -1 after
     * clearList.
     */
    private var nowSelectedIndex: Int = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaItemViewHolder {
        val binding =
            ItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AreaItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AreaItemViewHolder, position: Int) {
        val item = list[position]
        holder.setViewData(item)
    }

    override fun getItemCount() = list.size

    inner class AreaItemViewHolder(private val binding: ItemSimpleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Style and click handling are set once per holder; because holders are reused, the tapped
         * item is read from the tag that setViewData writes.
         */
        init {

            binding.textview.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.resources.getDimension(R.dimen.textsize_44)
            )
            binding.textview.setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    com.alberia.common.R.color.selector_selected_7330df_000000_textcolor
                )
            )
            binding.textview.setOnClickListener {
                val item = it.getTag(R.id.textview)
                // In single choice a tap on the already-selected row is dropped; multiple choice
                // forwards every tap so a row can be toggled off.
                if (item is AreaItem && (list[nowSelectedIndex] != item || multipleChoice)) {
                    itemClickListener?.onItemClickListener(layer.toString(), item)
                }
            }

        }

        fun setViewData(e: AreaItem) {
            // The selected flag picks the colour from the state list set in init.
            binding.textview.setSelected(e.itemSelected)
            binding.textview.text = e.name

            binding.textview.setTag(R.id.textview, e)
        }

    }

    /**
     * Toggles item, then syncs the other flags. Single choice deselects the previous item and moves
     * nowSelectedIndex to item. Multiple choice deselects a selected leading unlimited item.
     */
    fun updateSelectedItem(item: AreaItem) {
        val area = list
        item.itemSelected = !item.itemSelected
        val index = area.indexOf(item)
        if (!multipleChoice) {
            // Example, single choice: row 2 selected and row 4 tapped, so row 2 is cleared and
            // refreshed, row 4 flips on and nowSelectedIndex becomes 4.
            area[nowSelectedIndex].itemSelected = false
            notifyItemChanged(nowSelectedIndex)
            nowSelectedIndex = index
        } else {
            //不限排第一，有不限不能有其他项
            if (hasUnlimitedItem && index == 0 && item.itemSelected) {
                // Selecting the placeholder clears and refreshes every other selected row.
                for (i in 1 until area.size) {
                    if (area[i].itemSelected) {
                        area[i].itemSelected = false
                        notifyItemChanged(i)
                    }
                }
            } else if (hasUnlimitedItem && index != 0 && area.isNotEmpty() && area[0].itemSelected) {
                // Toggling any row other than the placeholder clears a selected placeholder.
                area[0].itemSelected = false
                notifyItemChanged(0)
            }
        }
        // The toggled row is refreshed last, after the rows it affected.
        notifyItemChanged(index)

    }

    val selectedItem: AreaItem? get() {
        // Uses only nowSelectedIndex, which multiple choice never moves; returns null after
        // clearList sets it to -1 or when it is past the end.
        if (nowSelectedIndex >= 0 && nowSelectedIndex < list.size) {
            return list[nowSelectedIndex]

        }
        return null
    }

    //获取选中的多选项列表
    val selectedItemList: ArrayList<AreaItem> get() {
        // Collects every selected row in list order, including the placeholder if it is selected.
        val entities = arrayListOf<AreaItem>()
        list.forEach {
            if (it.itemSelected) {
                entities.add(it)
            }
        }
        return entities

    }

    /**
     *code 为空时默认选择第一个
     */
    fun updateList(
        newItems: ArrayList<AreaItem>,
        code: String = ""
    ) {
        val area = list
        var position = 0
        nowSelectedIndex = 0
        area.clear()
        if (hasUnlimitedItem) {
            // The unlimited placeholder has an empty code and sits at 0, shifting every index from
            // newItems by one.
            area.add(0, AreaItem("", "不限"))
        }

        if (code.valueIsNullOrEmpty()) {
            // Without a code, position stays 0, so the placeholder or else the first new item is
            // selected.
            area.addAll(newItems)

        } else {
            newItems.forEachIndexed { index, areaItem ->
                if (areaItem.code == code) {
                    // E.g. with the placeholder, a match at index 2 in newItems is selected at position
                    // 3. If several items share code the last one wins; with no match position
                    // stays 0.
                    nowSelectedIndex = if (hasUnlimitedItem) index + 1 else index
                    position = nowSelectedIndex
                }
                area.add(areaItem)
            }
        }
        // Guards an empty newItems when there is no placeholder.
        if (area.isNotEmpty()) {
            // Sets the flag on the row at position, which nowSelectedIndex already equals.
            area[position].itemSelected = true
        }
        notifyDataSetChanged()
    }

    fun clearList() {
        // -1 makes selectedItem return null until updateList runs again.
        nowSelectedIndex = -1
        list.clear()
        notifyDataSetChanged()
    }
}
