/*
 * Lists dictionary items as tappable text chips, with single-select and multi-select items mixed
 * in one list. An item is single-select when its type ends with singleItemType. initData stores
 * the item as a tag on the text view, and the click handler reads it back. The handler then clears
 * the previously selected single-select item when needed, flips the clicked item, refreshes the
 * changed rows and reports the item's type and the item to itemClickListener. Multi-select items
 * mark their selection with a trailing check mark.
 */
package com.alberia.teacher.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.databinding.ItemSimpleBinding
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.teacher.R

class ChooseGradeSubjectItemAdapter(
  private val itemClickListener: ItemClickListener<DicItemEntity>?,
  private val list: ArrayList<DicItemEntity>?,
  private val singleItemType: String = "asdfggg",
) : RecyclerView.Adapter<ChooseGradeSubjectItemAdapter.ViewHolder>() {

  inner class ViewHolder(private val viewBinding: ItemSimpleBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    init {
      viewBinding.root.setBackgroundResource(R.color.transparent_w)
      viewBinding.textview.setBackgroundResource(R.color.transparent_w)
      viewBinding.textview.setOnClickListener {
        // The tag is the item bound in initData; a click on a view without one does nothing.
        val data = it.getTagById()
        if (data == null || data !is DicItemEntity)
          return@setOnClickListener
        val tagData = data
        // 已选中的单选项不再处理
        if (tagData.type.endsWith(singleItemType) && tagData.isSelected) return@setOnClickListener
        // 单选：取消上次选中项
        if (tagData.type.endsWith(singleItemType)) {
          // Clears only the last selected single-select item in the whole list. When none is
          // selected, the index is -1 and nothing is cleared.
          val lastIndex = findLastSelectedItemIndex()
          if (lastIndex >= 0) {
            val lastItem = list?.get(lastIndex)
            lastItem?.isSelected = false
            notifyItemChanged(lastIndex)
          }
        }

        // The new state is the inverse of the view's selected flag, which initData keeps equal to
        // data.isSelected.
        tagData.isSelected = !it.isSelected
        list?.indexOf(data)?.let { index -> notifyItemChanged(index) }
        // The listener runs only after the list and rows are updated, so it sees the new
        // selection.
        itemClickListener?.onItemClickListener(
          tagData.type,
          data
        )
      }
    }

    fun initData(data: DicItemEntity) {
      viewBinding.textview.setTagById(data)
      // For example, a selected multi-select item with value "A" shows "A√"; a single-select item
      // shows only its value and relies on the selected state alone.
      if (!data.type.endsWith(singleItemType))
        viewBinding.textview.text = data.value + if (data.isSelected) "√" else ""
      else
        viewBinding.textview.text = data.value
      viewBinding.textview.isSelected = data.isSelected
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    ViewHolder(
      ItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    list?.let {
      it[position]?.let { data -> holder.initData(data) }
    }
  }

  override fun getItemCount(): Int = list?.size ?: 0

  /**
   * Returns the highest selected single-select index, or -1 when the list is null or no
   * single-select item is selected.
   */
  private fun findLastSelectedItemIndex(): Int {
    list?.let {
      var index = -1
      for (i in 0 until it.size) {
        if (it[i].isSelected && it[i].type.endsWith(singleItemType))
          index = i
      }
      return index
    }
    return -1
  }

}
