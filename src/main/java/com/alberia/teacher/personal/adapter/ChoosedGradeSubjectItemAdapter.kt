/*
 * Shows the chosen options as a read-only list: row 0 is a fixed header with larger text, and
 * every later row shows one ChoosedItemEntity's name. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all rely on this one-row shift, so list index i appears at adapter position i +
 * 1.
 */
package com.alberia.teacher.personal.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alberia.lib_alberia.databinding.ItemSimpleBinding
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.teacher.R

class ChoosedGradeSubjectItemAdapter(
  private val list: ArrayList<ChoosedItemEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  inner class TitleViewHolder(viewBinding: ItemSimpleBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    init {
      viewBinding.root.setBackgroundResource(R.color.transparent_w)
      viewBinding.textview.setBackgroundResource(R.color.transparent_w)
      viewBinding.textview.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        viewBinding.root.context.resources.getDimension(R.dimen.textsize_42)
      )
      // The header text is set once here because onBindViewHolder never binds TitleViewHolder.
      viewBinding.textview.text = "所选选项"
    }
  }

  inner class ViewHolder(private val viewBinding: ItemSimpleBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    init {
      viewBinding.root.setBackgroundResource(R.color.transparent_w)
      viewBinding.textview.setBackgroundResource(R.color.transparent_w)
      viewBinding.textview.setTextColor(
        ContextCompat.getColor(viewBinding.root.context, R.color.color_7330df)
      )
      viewBinding.textview.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        viewBinding.root.context.resources.getDimension(R.dimen.textsize_40)
      )
    }

    fun initData(data: ChoosedItemEntity) {
      viewBinding.textview.text = data.name
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == 0)
      TitleViewHolder(
        ItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
    else
      ViewHolder(
        ItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )

  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is ViewHolder) {
      // Subtracting 1 skips the header, so position 1 shows list[0].
      list[position - 1].apply {
        holder.initData(this)
      }
    }
  }

  /**
   * An empty list still yields one row, the header.
   */
  override fun getItemCount(): Int = list.size + 1

  override fun getItemViewType(position: Int): Int {
    // View type 0 is the header and 1 is a chosen item; onCreateViewHolder picks the holder from
    // it.
    return if (position == 0) 0 else 1
  }

  /**
   * Holds up to three layers of dictionary items with their type and keys; in this file only name
   * is read, for display.
   */
  class ChoosedItemEntity {
    var layer1Item: DicItemEntity? = null
    var layer2Item: DicItemEntity? = null
    var layer3Item: DicItemEntity? = null
    var name: String = ""
    var layer1Type: String = ""
    var layer2Key: String = ""
    var layer3Key: String = ""
  }
}
