/*
 * Shows the child options of one parent as a list of centered text rows, and each row can be
 * switched on or off on its own. setData stores the parent entity and the caller's own child list
 * by reference. Because of that, the isSelected flags flipped here and the clear done in clearData
 * are also seen by the caller. A click flips the tapped child's flag, redraws its row, and reports
 * the parent/child pair to itemClickListener under KeyEnum.CHILD.value.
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
import com.alberia.lib_alberia.dialog.ChooseItemByParentAndChildListDialog.ItemChildEntity
import com.alberia.lib_alberia.dialog.ChooseItemByParentAndChildListDialog.ItemParentEntity
import com.alberia.lib_alberia.dialog.ChooseItemByParentAndChildListDialog.ItemSelectedEntity

class ChooseItemByParentAndChildOfChildAdapter(private val itemClickListener: ItemClickListener<Any>?) : RecyclerView.Adapter<ChooseItemByParentAndChildOfChildAdapter.ViewHolder>() {
    /**
     * Parent whose children are shown; it is read only to fill the parent fields of the reported
     * selection.
     */
    private var parentItemInfo: ItemParentEntity? = null
    private var list: ArrayList<ItemChildEntity>? = null

    /**
     * Styling is set once per holder in init, while initData changes only the text, tag and
     * selected state on each bind.
     */
    inner class ViewHolder(private val binding: LayoutSimpleTextviewBinding) : BaseViewHolder<ItemChildEntity>(binding) {

        init {
            binding.textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.textsize_44))
            // The color state list follows the view's isSelected state, which initData sets from
            // the item, so selected rows change color.
            binding.textview.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.selector_selected_7330df_8b8b8b_textcolor))
            binding.textview.gravity = Gravity.CENTER
            binding.textview.setOnClickListener {
                val selectedItem: Any? = it.getTagById()
                // The click reads back the tag that initData stored with setTagById, so it acts on
                // the item currently bound to this holder.
                if (selectedItem != null && selectedItem is ItemChildEntity) {
                    // The flag is flipped even when list is null, but in that case no redraw and
                    // no callback follow.
                    selectedItem.isSelected = !selectedItem.isSelected     //取反选择值
                    if (list != null) {
                        if (list!!.contains(selectedItem)) {
                            notifyItemChanged(list!!.indexOf(selectedItem))
                        }
                        itemClickListener?.onItemClickListener(
                            ChooseItemByParentAndChildListDialog.KeyEnum.CHILD.value,
                            ItemSelectedEntity(
                                parentId = parentItemInfo?.id ?: 0,
                                parentKey = parentItemInfo?.key ?: "",
                                parentType = parentItemInfo?.type ?: "",
                                parentValue = parentItemInfo?.value ?: "",
                                childId = selectedItem.id,
                                childKey = selectedItem.key,
                                childType = selectedItem.type,
                                childValue = selectedItem.value
                            )
                        )
                    }
                }
            }
        }

        override fun initData(item: ItemChildEntity) {
            binding.textview.setTagById(item)
            // Selected rows get a trailing "√"; for example, value "A" shows as "A√" and reverts
            // to "A" when the row is switched off.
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

    fun setData(parent: ItemParentEntity?, list: ArrayList<ItemChildEntity>?) {
        this.parentItemInfo = parent
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Clears the list object the caller passed in rather than a copy, so the caller's list is
     * emptied too.
     */
    fun clearData() {
        if (list != null) {
            list!!.clear()
        }
        notifyDataSetChanged()
    }
}
