/*
 * Shows the parent options as centered text rows and keeps at most one selected, provided the
 * flags it receives start that way. A click on an unselected row first clears the flag of the row
 * that findNowSelectedItem returns. It then sets the clicked row's flag, redraws both rows, and
 * passes the parent entity to itemClickListener under KeyEnum.PARENT.value. setData keeps the
 * caller's list by reference, so these flag changes land in the caller's entities.
 */
package com.alberia.lib_alberia.adapter.chooseitem

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.dialog.ChooseItemByParentAndChildListDialog
import com.alberia.lib_alberia.dialog.ChooseItemByParentAndChildListDialog.ItemParentEntity

class ChooseItemByParentAndChildOfParentAdapter(private val itemClickListener: ItemClickListener<Any>?) : RecyclerView.Adapter<ChooseItemByParentAndChildOfParentAdapter.ViewHolder>() {
    private var list: ArrayList<ItemParentEntity>? = null

    inner class ViewHolder(private val binding: LayoutSimpleTextviewBinding) : BaseViewHolder<ItemParentEntity>(binding) {

        init {
            binding.textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.textsize_44))
            binding.textview.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.selector_selected_7330df_8b8b8b_textcolor))
            binding.textview.gravity = Gravity.CENTER
            binding.textview.setOnClickListener {
                val selectedItem: Any? = it.getTagById()
                if (selectedItem != null && selectedItem is ItemParentEntity) {
                    // Tapping the parent that is already selected does nothing and sends no
                    // callback.
                    if (!selectedItem.isSelected) {  //当该item状态不为被选中时才进行操作
                        if (list != null) {
                            val findIndex = findNowSelectedItem()  //查找当前已经选择的item
                            // -1 means no row was selected yet, as on the first tap.
                            if (findIndex > -1) {  //存在，则取消选择
                                list!![findIndex].isSelected = false
                                notifyItemChanged(findIndex)
                            }
                            // An item that is tagged but not in the list still triggers the
                            // callback below, but it gets no flag and no redraw.
                            if (list!!.contains(selectedItem)) {
                                selectedItem.isSelected = true
                                notifyItemChanged(list!!.indexOf(selectedItem))
                            }
                            itemClickListener?.onItemClickListener(ChooseItemByParentAndChildListDialog.KeyEnum.PARENT.value, selectedItem)
                        }
                    }
                }
            }
        }

        override fun initData(item: ItemParentEntity) {
            binding.textview.setTagById(item)
            binding.textview.text = item.value + if (item.isSelected) "√" else ""
            binding.textview.isSelected = item.isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSimpleTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (list != null) {
            holder.initData(list!![position])
        }
    }

    override fun getItemCount(): Int {
        return if (list != null) {
            list!!.size
        } else 0
    }

    /**
     * Scans every row and keeps the last selected index, so flags [false, true, true] give 2,
     * while no selected row or a null list gives -1.
     */
    fun findNowSelectedItem(): Int {
        var pos = -1
        if (list != null) {
            for (i in 0 until list!!.size) {
                if (list!![i].isSelected) {
                    pos = i
                }
            }
        }
        return pos
    }

    /**
     * Stores the given list itself, so the caller's flags decide which row starts out selected.
     */
    fun setData(list: ArrayList<ItemParentEntity>?) {
        this.list = list
        notifyDataSetChanged()
    }

    fun clearData() {
        if (list != null) {
            list!!.clear()
        }
        notifyDataSetChanged()
    }
}
