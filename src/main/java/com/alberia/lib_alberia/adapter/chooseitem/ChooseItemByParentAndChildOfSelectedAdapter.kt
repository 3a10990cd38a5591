/*
 * Lists the chosen parent/child pairs below a header row, and each row is either a String header
 * or an ItemSelectedEntity. setData rebuilds the list as the "已选择" header followed by the given
 * selections. After that, updateList adds or removes one pair at a time, and getSelectedData
 * returns only the entities without the header. Unlike the other two adapters, this one owns its
 * list, and callers receive a new ArrayList from it.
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
import com.alberia.common.extensions.setTextAndTag
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.dialog.ChooseItemByParentAndChildListDialog.ItemSelectedEntity

class ChooseItemByParentAndChildOfSelectedAdapter : RecyclerView.Adapter<ChooseItemByParentAndChildOfSelectedAdapter.ViewHolder>() {
    /**
     * Index 0 holds the header after setData, and updateList relies on this by never checking that
     * index.
     */
    private val list = ArrayList<Any>()

    inner class ViewHolder(private val binding: LayoutSimpleTextviewBinding) : BaseViewHolder<Any>(binding) {

        init {
            // Makes every row full width and view_height_m pixels tall.
            binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                height = itemView.resources.getDimensionPixelSize(R.dimen.view_height_m)
            }
            binding.textview.gravity = Gravity.CENTER

        }

        // Text size and color are set on every bind because a recycled holder may have last shown
        // the other kind of row.
        override fun initData(item: Any) {
            if (item is String) {   //标题栏
                binding.textview.text = item
                binding.textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.textsize_44))
                binding.textview.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_000000))
            }
            if (item is ItemSelectedEntity) {   //具体选择项
                binding.textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.textsize_40))
                binding.textview.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_7f7afb))
                binding.textview.setTextAndTag(item.childValue, item)
            }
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

    fun updateList(itemData: ItemSelectedEntity) {
        try {
            var foundIndex: Int = -1
            // The loop stops before index 0, so the header slot is skipped.
            var i: Int = list.lastIndex   //从最后一位开始遍历
            while (i > 0) {
                if (list[i] is ItemSelectedEntity) {
                    val entity = (list[i] as ItemSelectedEntity)
                    // Matches on parentId and childId only; for example, with ["已选择", (1,5)], an
                    // update for (1,5) removes index 1, while (1,6) is appended at index 2.
                    if (itemData.parentId == entity.parentId && itemData.childId == entity.childId) {
                        foundIndex = i
                        break
                    }
                }
                i--
            }
            if (foundIndex >= 0) {  //重复，移除列表
                list.removeAt(foundIndex)
                notifyItemRemoved(foundIndex)
            } else {    //未重复，添加到列表
                list.add(itemData)
                notifyItemInserted(list.size - 1)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Builds a new list on each call, so the caller can change it without touching this adapter's
     * rows.
     */
    fun getSelectedData(): ArrayList<ItemSelectedEntity> {
        val resultList = ArrayList<ItemSelectedEntity>()
        list.forEach {
            if (it is ItemSelectedEntity) {
                resultList.add(it)
            }
        }
        return resultList
    }

    fun setData(selectedList: ArrayList<ItemSelectedEntity>) {
        this.list.clear()
        this.list.add("已选择")
        if (selectedList.isNotEmpty()) {
            this.list.addAll(selectedList)
        }
        notifyDataSetChanged()
    }

    /**
     * Also removes the header row, which comes back only with the next setData.
     */
    fun clearData() {
        this.list.clear()
        notifyDataSetChanged()
    }
}
