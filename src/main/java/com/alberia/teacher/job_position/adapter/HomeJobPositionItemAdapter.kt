/*
 * Shows job positions in a RecyclerView, with a single placeholder row when the list is empty and
 * an optional last row whose button reports a "see more" click. getItemCount and getItemViewType
 * work out the rows from the backing list and the isShowBottomView flag. Each mutator therefore
 * updates those two first and then sends the matching change notification. setData, addData and
 * initData fill the list, and clearData empties it back to the placeholder.
 */
package com.alberia.teacher.job_position.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.adapter.viewholder.EmptyTipViewHolder
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ItemJobPositionListitemBottomTipLayoutBinding
import com.alberia.teacher.databinding.ItemJobPositionListitemLayoutBinding
import com.alberia.teacher.job_position.adapter.viewholder.JobPositionItemViewHolder
import com.alberia.teacher.job_position.entity.JobPositionItemEntity

/**
 * itemClickListener gets clicks from both the data rows and the last row. fromType is read only
 * when a placeholder holder is created, so changing it later leaves an existing placeholder as it
 * was.
 */
class HomeJobPositionItemAdapter(
    private val itemClickListener: ItemClickListener<Any>?, var fromType: Int
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * Values for fromType: only FROM_JOB_HOME and FROM_JOB_SEARCH get their own placeholder, and
     * every other value uses the generic one.
     */
    companion object {
        const val FROM_JOB_HOME = 0
        const val FROM_JOB_SEARCH = 1
        const val FROM_Apply_Record = 2
        const val FROM_ORG_INFO_RECRUIT = 3
        const val FROM_ORG_COMPANY_INFO_JOB_POSITION = 4
    }

    /**
     * Holds only JobPositionItemEntity instances, because setData drops elements of any other
     * type.
     */
    private val list = ArrayList<JobPositionItemEntity>()
    private val TYPE_HAVE_DATA = 1
    private val TYPE_BOTTOM_TIP_VIEW = 0
    private val TYPE_EMPTY = -1
    /**
     * When true and the list is non-empty, one extra row follows the entries; while the list is
     * empty it has no effect.
     */
    private var isShowBottomView = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TYPE_EMPTY -> {
                val binding = LayoutSimpleTextviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val tip: String
                val imgResId: Int
                if (fromType == FROM_JOB_HOME) {
                    tip = "暂无最新职位"
                    imgResId = R.drawable.position_empty
                } else if (fromType == FROM_JOB_SEARCH) {
                    tip = "暂无相关职位"
                    imgResId = R.drawable.search_empty_position
                } else {
                    tip = "暂无数据"
                    imgResId = R.drawable.img_empty_tip
                }
                EmptyTipViewHolder(
                    binding, tip, imgResId
                )
            }

            TYPE_BOTTOM_TIP_VIEW -> {
                val binding = ItemJobPositionListitemBottomTipLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemBottomViewHolder(binding)
            }

            else -> {
                val binding = ItemJobPositionListitemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                JobPositionItemViewHolder(binding, itemClickListener)
            }

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Only data rows are bound, and the index check keeps the last row's position from reading
        // past the list.
        if (position in list.indices && holder is JobPositionItemViewHolder) {
            holder.initData(list[position])
        }
    }

    override fun getItemCount(): Int {
        // The else branch parses as list.size + (if ...), so 10 entries with the last row give 11
        // rows, and an empty list gives one placeholder row.
        return if (list.isEmpty()) 1 else list.size + if (isShowBottomView) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        if (list.isEmpty()) {
            return TYPE_EMPTY
        }
        // The empty case is checked first because the placeholder replaces every other row.
        if (isShowBottomView && position == itemCount - 1) {
            return TYPE_BOTTOM_TIP_VIEW
        }
        return TYPE_HAVE_DATA
    }

    /**
     * isClear true将之前的数据清除
     */
    fun setData(isClear: Boolean, records: ArrayList<*>?, isShowBottomTipView: Boolean = false) {
        if (isClear) {
            list.clear()
        }
        val beforeSize = list.size
        records?.forEach {
            if (it is JobPositionItemEntity) {
                list.add(it)
            }
        }
        val wasShowingBottom = isShowBottomView
        isShowBottomView = isShowBottomTipView
        // A full refresh is used when rows are rebuilt, when the placeholder is being replaced by
        // entries, or when the last row disappears. If nothing was added and the flag is
        // unchanged, nothing is notified.
        if (isClear || beforeSize == 0 || (wasShowingBottom && !isShowBottomView)) {
            notifyDataSetChanged()
        } else if (list.size > beforeSize) {
            // When the tip row newly appears, the inserted count includes it. For example, 10
            // existing items plus 5 new ones gives notifyItemRangeInserted(10, 6).
            notifyItemRangeInserted(
                beforeSize, list.size - beforeSize + if (isShowBottomView && !wasShowingBottom) 1 else 0
            )
        } else if (isShowBottomView && !wasShowingBottom) {
            // There are no new entries but the last row appears: it sits at position list.size,
            // for example 10 for 10 entries.
            notifyItemInserted(list.size)
        }
    }

    /**
     * 移除数据
     */
    fun clearData() {
        // Captured before clearing because it counts the placeholder or last row. Afterwards
        // itemCount is 1, reported as the placeholder inserted at 0.
        val beforeSize = itemCount
        list.clear()
        notifyItemRangeRemoved(0, beforeSize)
        notifyItemInserted(0)
    }

    /**
     * addData
     */
    fun addData(list1: ArrayList<JobPositionItemEntity>) {
        if (list1.isNotEmpty()) {
            val oldSize = list.size
            list.addAll(list1)
            // Coming from empty, the placeholder turns into entries, so a range insert would not
            // match. Otherwise entries go in at oldSize, ahead of any last row.
            if (oldSize == 0) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(oldSize, list1.size)
            }
        }
    }

    /**
     * initData
     */
    fun initData(list1: ArrayList<JobPositionItemEntity>?) {
        // Replaces the contents but keeps isShowBottomView as last set; a null argument leaves
        // only the placeholder.
        list.clear()
        list1?.let {
            list.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Inner so the click can reach the adapter's itemClickListener, which receives a fixed string
     * as the clicked item.
     */
    inner class ItemBottomViewHolder(private val binding: ItemJobPositionListitemBottomTipLayoutBinding) :
        BaseViewHolder<Any>(binding) {
        init {
            binding.seeMoreView.setOnClickListener {
                itemClickListener?.onItemClickListener("JOB_POSITION_ITEM_MORE_CLICK")
            }
        }

        /**
         * The row has no per-item content, and onBindViewHolder never calls this.
         */
        override fun initData(item: Any) {
        }
    }
}
