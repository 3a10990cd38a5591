/*
 * Shows one order-details entity as a list of two or three rows: a header, an optional middle row
 * and a bottom row. setData stores the entity and refreshes the whole list. getItemCount and
 * getItemViewType both derive from that single entity, and the view type of the last position
 * depends on the count. Every holder binds the same entity. Before setData runs, the count is 2
 * and rows are created but not bound, because the entity is still null.
 */
package com.alberia.teacher.lesson_order.adapter.itemdetails

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alberia.common.base.BaseViewHolder
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.databinding.ItemLessonOrderItemDetailsArtStudentLayout2Binding
import com.alberia.lib_alberia.databinding.ItemLessonOrderItemDetailsBottomLayoutBinding
import com.alberia.lib_alberia.databinding.ItemLessonOrderItemDetailsHeaderLayout2Binding
import com.alberia.lib_alberia.entity.LessonOrderListItemDetailsEntity
import com.alberia.lib_alberia.presenter.LessonOrderTimeCountDownPresenter
import com.alberia.teacher.databinding.ItemLessonOrderItemDetailsNormalStudentLayoutBinding

class LessonOrderItemDetailsAdapter(
    private val itemClickListener: ItemClickListener<Any>?,
    private val countDownPresenter: LessonOrderTimeCountDownPresenter?
) :
    RecyclerView.Adapter<BaseViewHolder<LessonOrderListItemDetailsEntity>>() {

    /**
     * These values only need to be distinct, since onCreateViewHolder turns any type other than
     * the first three into the bottom holder.
     */
    private val TYPE_HEADER = 0
    private val TYPE_STU_OR_CLOSE = 1
    private val TYPE_STU_NORMAL = 2
    private val TYPE_BOTTOM = 3
    /**
     * The one entity shared by every row. It is null until setData runs.
     */
    private var itemEntity: LessonOrderListItemDetailsEntity? = null

    /**
     * Position 0 is always the header and the last position is always the bottom. With a count of
     * 2 there is no middle row, so position 1 is the bottom. The middle row of a school-subject
     * order (wenhuaLesson 1) without a recommend list is its student with the test paper.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            itemCount - 1 -> TYPE_BOTTOM
            else -> if (itemEntity?.wenhuaLesson == 1 && itemEntity?.recommendDatas == null) TYPE_STU_NORMAL else TYPE_STU_OR_CLOSE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<LessonOrderListItemDetailsEntity> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            val headerBinding =
                ItemLessonOrderItemDetailsHeaderLayout2Binding.inflate(inflater, parent, false)
            LessonOrderListItemDetailsHeaderViewHolder(headerBinding, countDownPresenter)
        } else if (viewType == TYPE_STU_NORMAL) {
            // The listener is cast to the nullable-Any form that the normal student holder's
            // constructor takes.
            @Suppress("UNCHECKED_CAST")
            LessonOrderListItemDetailsNormalStudentViewHolder(ItemLessonOrderItemDetailsNormalStudentLayoutBinding.inflate(inflater, parent, false), itemClickListener as ItemClickListener<Any?>?)
        } else if (viewType == TYPE_STU_OR_CLOSE) {
            val containerBinding =
                ItemLessonOrderItemDetailsArtStudentLayout2Binding.inflate(inflater, parent, false)
            LessonOrderListItemDetailsArtStudentViewHolder(containerBinding, itemClickListener)
        } else {
            val bottomBinding =
                ItemLessonOrderItemDetailsBottomLayoutBinding.inflate(inflater, parent, false)
            LessonOrderListItemDetailsBottomViewHolder(bottomBinding, itemClickListener)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LessonOrderListItemDetailsEntity>, position: Int) {
        // Copying to a local keeps the value stable for the null check while binding.
        val data = itemEntity
        data?.let { dt ->
            when (holder) {
                is LessonOrderListItemDetailsHeaderViewHolder -> {
                    holder.initData(dt)
                }

                is LessonOrderListItemDetailsArtStudentViewHolder -> {
                    holder.initData(dt)
                }

                is LessonOrderListItemDetailsNormalStudentViewHolder -> {
                    holder.initData(dt)
                }

                is LessonOrderListItemDetailsBottomViewHolder -> {
                    holder.initData(dt)
                }

                else -> {}
            }
        }
    }

    /**
     * Example: a null entity gives false and null, so 2 rows (header and bottom). Student info or
     * any non-null recommend list, even an empty one, gives 3.
     */
    override fun getItemCount(): Int {
        val hasStuInfo = itemEntity?.hasStudentInfo() == true
        return if (hasStuInfo || itemEntity?.recommendDatas != null) 3 else 2
    }

    fun setData(data: LessonOrderListItemDetailsEntity) {
        itemEntity = data
        // A full refresh is needed because the count can change between 2 and 3, and the middle
        // row's view type depends on the new entity.
        notifyDataSetChanged()
    }
}
