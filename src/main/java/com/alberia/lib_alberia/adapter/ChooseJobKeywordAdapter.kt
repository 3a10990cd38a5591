/*
 * Shows job keywords grouped under bold, unclickable headings and lets the user toggle up to six
 * keywords. setData flattens parents and their children into one list of mixed types, and
 * getItemViewType picks the parent or child holder from each element's type. Selection lives only
 * in each child's isSelected flag. A child holder's click toggles it and redraws that row, and
 * getSelectedItemList rescans the list to count or collect the chosen ones.
 */
package com.alberia.lib_alberia.adapter

import android.graphics.Typeface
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
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.entity.JobPositionKeyWordChildItem
import com.alberia.lib_alberia.entity.JobPositionKeyWordParentItem

/**
 *
 * @DESCRIBE  ChooseJobKeywordAdapter 点选职位关键字Adapter
 *
 */
class ChooseJobKeywordAdapter : RecyclerView.Adapter<BaseViewHolder<Any>>() {
    /**
     * Holds parent and child entries in display order, each parent directly followed by its
     * children.
     */
    private val list = ArrayList<Any>()

    override fun getItemViewType(position: Int): Int {
        // 0 marks a heading row and any other element gets 1; onCreateViewHolder relies on these
        // values.
        return if (list[position] is JobPositionKeyWordParentItem) {
            0
        } else {
            1
        }
    }

    inner class ParentViewHolder(private val binding: LayoutSimpleTextviewBinding) :
        BaseViewHolder<Any>(binding) {
        /**
         * Headings store no tag and have no click listener, so they never change selection.
         */
        override fun initData(item: Any) {
            if (item is JobPositionKeyWordParentItem) {
                binding.textview.text = item.keyword
            }
        }

        init {
            binding.textview.typeface = Typeface.DEFAULT_BOLD
            binding.textview.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_000000
                )
            )
            binding.textview.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.resources.getDimension(R.dimen.textsize_44)
            )
        }
    }

    inner class ChildViewHolder(private val binding: LayoutSimpleTextviewBinding) :
        BaseViewHolder<Any>(binding) {
        override fun initData(item: Any) {
            if (item is JobPositionKeyWordChildItem) {
                // The tag lets the click listener, set once per holder, reach the child this
                // recycled holder currently shows.
                binding.textview.setTagById(item)
                binding.textview.isSelected = item.isSelected
                binding.textview.text = item.keyword
            }
        }

        init {
            binding.textview.setOnClickListener {
                (it.getTagById() as? JobPositionKeyWordChildItem)?.let { item ->
                    if (!item.isSelected && getSelectedItemList().size >= 6) {
                        ToastUtil.showToast(binding.root.context, "最多可选择6个关键字")
                        return@setOnClickListener
                    }
                    item.isSelected = !item.isSelected
                    if (list.contains(item)) {
                        // Only the tapped row is redrawn and nothing reports the change, so
                        // callers read it through getSelectedItemList.
                        notifyItemChanged(list.indexOf(item))
                    }
                }
            }
            binding.textview.gravity = Gravity.CENTER
            binding.textview.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.resources.getDimension(R.dimen.textsize_40)
            )
            binding.textview.layoutParams = (ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )).apply {
                // Each keyword gets half the margin below and a full margin on its right, none
                // above or on the left.
                val margin = itemView.resources.getDimension(R.dimen.margin_l).toInt()
                bottomMargin = margin / 2
                rightMargin = margin
            }
            // Depends on the text size set above, so these lines must stay in this order; a 30 px
            // text size gives 18 px above and below.
            val padding = (binding.textview.textSize * 0.6).toInt()
            binding.textview.setPadding(0, padding, 0, padding)
            binding.textview.setBackgroundResource(R.drawable.selector_selected_corner_4dp_e7e6ff_transparent_bg)
            binding.textview.setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.selector_selected_7330df_222222_textcolor
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            ParentViewHolder(LayoutSimpleTextviewBinding.inflate(layoutInflater, parent, false))
        } else {
            ChildViewHolder(LayoutSimpleTextviewBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(
        list1: ArrayList<*>?,
        defaultChooseKeywordList: ArrayList<JobPositionKeyWordChildItem>?
    ) {
        this.list.clear()
        // Elements that are not parents, and parents with null or empty children, are skipped, so
        // no heading appears without keywords.
        list1?.forEach {
            if (it is JobPositionKeyWordParentItem) {
                if (!it.children.isNullOrEmpty()) {
                    this@ChooseJobKeywordAdapter.list.add(it)
                    it.children!!.forEach {
                        // Overwrites the flag on the caller's child objects, so earlier selections
                        // on them are replaced by the defaults.
                        it.isSelected = isContains(defaultChooseKeywordList, it)
                        this@ChooseJobKeywordAdapter.list.add(it)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    private fun isContains(
        defaultChooseKeywordList: ArrayList<JobPositionKeyWordChildItem>?,
        currItem: JobPositionKeyWordChildItem
    ): Boolean {
        defaultChooseKeywordList?.forEach {
            // Both id and keyword must match; an entry with the same id but another keyword is not
            // preselected.
            if (currItem.id == it.id && currItem.keyword == it.keyword) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a new list by scanning every row, and the click handler calls it on each tap to
     * enforce the limit.
     */
    fun getSelectedItemList(): ArrayList<JobPositionKeyWordChildItem> {
        val selectedItemList = ArrayList<JobPositionKeyWordChildItem>()
        list.forEach {
            if (it is JobPositionKeyWordChildItem && it.isSelected) {
                selectedItemList.add(it)
            }
        }
        return selectedItemList
    }
}
