/*
 * Feeds a RecyclerView with lesson-order rows, or with a single placeholder row while the list is
 * empty. Callers replace the content with initData or append to it with addData. getItemCount and
 * getItemViewType both switch on emptiness, so the placeholder and real rows never appear
 * together. The placeholder's tip text depends on fromType. Real rows are bound by
 * LessonOrderItemViewHolder, which receives the click listener as a weak reference.
 */
package com.alberia.teacher.lesson_order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.adapter.viewholder.EmptyTipViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.adapter.viewholder.LessonOrderItemViewHolder
import com.alberia.lib_alberia.databinding.ItemGrabbingOrdersListitemLayoutBinding
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.teacher.R
import java.lang.ref.WeakReference

class LessonOrderHomeListItemAdapter(
    private val itemClickListener: WeakReference<ItemClickListener<Any>>,
    var fromType: Int = FROM_JOB_HOME,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        //首页
        const val FROM_JOB_HOME = 0

        //搜索列表
        const val FROM_JOB_SEARCH = 1

        //招聘记录
        const val FROM_Apply_Record = 2

        //单位简历-招聘岗位
        const val FROM_ORG_INFO_RECRUIT = 3

        //单位主页-招聘岗位
        const val FROM_ORG_COMPANY_INFO_JOB_POSITION = 4

        //游客
        const val FROM_YOUKE = 5

        //我的-抢单记录
        const val FROM_MINE_QIANGDAN = 6
    }

    private val listData: ArrayList<LessonOrderListItemEntity> = arrayListOf()
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        // -1 marks the empty placeholder view
        return if (viewType == -1) {
            // fromType is read only when a placeholder holder is created, so changing it later
            // does not change the text of a placeholder that already exists.
            val tip: String = when (this.fromType) {
                FROM_JOB_HOME, FROM_JOB_SEARCH -> {
                    "暂无课程"
                }
                else -> {
                    "暂无数据"
                }
            }
            val binding =
                LayoutSimpleTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyTipViewHolder(binding, tip, R.drawable.empty_lesson)
        } else {
            LessonOrderItemViewHolder(
                ItemGrabbingOrdersListitemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ), itemClickListener
            )
        }
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is LessonOrderItemViewHolder)
            holder.initData(listData[position])
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (holder is LessonOrderItemViewHolder) {
            // A non-empty payload refreshes only the item's countdown views, and an empty payload
            // falls back to a full bind. The placeholder holder has nothing to bind in either
            // case.
            if (payloads.isNotEmpty()) {
                holder.setCountDownViewData(listData[position])
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (listData.isEmpty()) {
            -1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row, the placeholder: 0 records gives a count of 1, and
        // 3 records give 3.
        return if (listData.isEmpty()) 1 else listData.size
    }

    /**
     * A null records list just clears the data, which leaves only the placeholder.
     */
    fun initData(records: ArrayList<LessonOrderListItemEntity>?) {
        listData.clear()
        records?.let {
            listData.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun addData(records: ArrayList<LessonOrderListItemEntity>) {
        val beginIndex = listData.size
        listData.addAll(records)
        // An empty list was showing one placeholder row, so a ranged insert would not match the
        // real change; a full refresh swaps the placeholder for the new rows. For example, an
        // empty list plus 4 records goes from a count of 1 to 4.
        if (beginIndex == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(beginIndex, records.size)
        }
    }

}
