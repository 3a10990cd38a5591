/*
 * Feeds a RecyclerView from one mixed list, where String entries are date header rows and
 * InterviewItemResponseEntity entries are invitation rows. customGetItemViewType returns 1 for
 * strings and 0 otherwise, customCreateViewHolder builds the matching holder, and
 * customBindViewHolder passes the entry at the same index to that holder's initData. setData
 * groups each page under date headers, while setAwaitData appends entries without headers. Both
 * methods replace the list on the first page and append on later pages. Row clicks read the entity
 * stored as the row's tag and forward it to the optional listener.
 */
package com.alberia.teacher.interview.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.base.adapter.BaseBottomLoadingAdapter
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.BaseClickListener
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ItemInterviewAwaitItemviewLayoutBinding
import com.alberia.teacher.interview.entity.InterviewItemResponseEntity

class InterviewInvitationListAdapter(
    private val itemClickListener: ItemClickListener<Any>?
) : BaseBottomLoadingAdapter() {

    /**
     * Holds String date headers and InterviewItemResponseEntity rows in display order; every
     * position the custom methods receive indexes straight into it.
     */
    private val list = ArrayList<Any>()

    override fun customCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val dateBinding = LayoutSimpleTextviewBinding.inflate(inflater, parent, false)
            DateViewHolder(dateBinding)
        } else {
            val binding = ItemInterviewAwaitItemviewLayoutBinding.inflate(inflater, parent, false)
            ViewHolder(binding)
        }
    }

    override fun customBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DateViewHolder) {
            val item = list[position]
            holder.initData(item)
        } else if (holder is ViewHolder) {
            val item = list[position]
            holder.initData(item)
        }
    }

    override fun customGetItemCount(): Int {
        return list.size
    }

    override fun customGetItemViewType(position: Int): Int {
        return if (list[position] is String) 1 else 0
    }

    /**
     * On the first page this resets the bottom-loading flag and rebuilds the whole list; on later
     * pages it hides the load-more row and notifies only the appended range. The range length is
     * the growth of the list, not arrayList.size, because dispatchData may also add headers: with
     * 5 entries already present and a page of 3 items on one new date, 4 entries are added and the
     * range is (5, 4).
     */
    fun setData(firstPage: Boolean, arrayList: ArrayList<InterviewItemResponseEntity>) {
        if (firstPage) {
            nowIsShowingBottomLoading = false
            list.clear()
            dispatchData(arrayList)
            notifyDataSetChanged()
        } else {
            hideLoadMoreView()
            val size = list.size
            dispatchData(arrayList)
            notifyItemRangeInserted(size, list.size - size)
        }
    }

    // Sorts the items and puts a date header before the first item of each interview date.
    private fun dispatchData(items: ArrayList<InterviewItemResponseEntity>) {
        // Sorts only this page in place by the entity's Comparable ordering, so the order across
        // pages follows the order in which pages arrive.
        items.sort()
        items.forEach {
            // The header check scans the whole list, so a date that already has a header from an
            // earlier page gets no second one, and its new items are appended at the end rather
            // than beside that header.
            if (!list.contains(it.interviewDate)) {
                list.add(it.interviewDate)
            }
            list.add(it)
        }
    }

    /**
     * Unlike setData, this adds entries unsorted and without date headers, so the range inserted
     * on later pages is exactly items.size.
     */
    fun setAwaitData(firstPage: Boolean, items: ArrayList<InterviewItemResponseEntity>) {
        if (firstPage) {
            nowIsShowingBottomLoading = false
            list.clear()
            list.addAll(items)
            notifyDataSetChanged()
        } else {
            hideLoadMoreView()
            val size = list.size
            list.addAll(items)
            notifyItemRangeInserted(size, items.size)
        }
    }

    inner class DateViewHolder(private val binding: LayoutSimpleTextviewBinding) : BaseViewHolder<Any>(binding) {
        /**
         * Styling is applied once when the holder is created, so every bind reuses the bold text,
         * fixed row height and left margin.
         */
        init {
            binding.textview.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_222222))
            binding.textview.typeface = Typeface.DEFAULT_BOLD
            binding.textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.textsize_44))
            binding.textview.gravity = Gravity.CENTER_VERTICAL
            binding.textview.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                height = itemView.resources.getDimensionPixelSize(R.dimen.view_height_l)
                setMargins(itemView.resources.getDimensionPixelSize(R.dimen.margin_l), 0, 0, 0)
            }
        }

        override fun initData(item: Any) {
            if (item is String) {
                // The tag holds the date string; header rows get no click listener.
                binding.root.setTagById(item)
                binding.textview.text = item.replaceNull()
            }
        }
    }

    inner class ViewHolder(private val binding: ItemInterviewAwaitItemviewLayoutBinding) : BaseViewHolder<Any>(binding) {

        /**
         * Reads the entity from the clicked view's tag, which initData refreshes on every bind, so
         * a recycled row reports its current item; tags that are not entities are ignored. The
         * adapter's simple class name is passed as the click source.
         */
        private val myClickListener = object : BaseClickListener() {
            override fun dispatchOnClick(v: View) {
                val item = v.getTagById()
                if (item != null && item is InterviewItemResponseEntity) {
                    itemClickListener?.onItemClickListener(
                        this@InterviewInvitationListAdapter.javaClass.simpleName,
                        item
                    )
                }
            }
        }

        init {
            binding.root.setOnClickListener(myClickListener)
        }

        override fun initData(item: Any) {
            binding.root.setTagById(item)
            if (item is InterviewItemResponseEntity) {
                binding.orgNameView.text = item.organShortName
                // The ?. skips loading into the image view when customCenterCropLoad returns null.
                Glide.with(binding.orgLogoImageview).customCenterCropLoad(item.organCompanyLogo)?.into(binding.orgLogoImageview)
                binding.positionView.text = "${item.interviewCourseOrPositionName} · ${item.interviewCourseOrPositionSalaryRange}"
                binding.timeView.text = item.showTime
                // Selection and colour are reset before the status switch so a recycled row does
                // not keep its previous item's highlight; only statuses 0 and 1 set the highlight
                // again.
                binding.root.isSelected = false
                binding.statusView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_aaaaaa))
                // Statuses 0 and 1 highlight the row with dark text, status 3 uses green, and
                // statuses 2, 4 to 7 and any unknown code use grey. Statuses 4, 5 and 6 share one
                // label with unknown codes.
                binding.statusView.text = when (item.interviewStatus) {
                    0 -> {
                        binding.root.isSelected = true
                        binding.statusView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_222222))
                        "待接受"
                    }
                    1 -> {
                        binding.statusView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_222222))
                        binding.root.isSelected = true
                        "待开始"
                    }
                    2 -> {
                        binding.statusView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_aaaaaa))
                        "已取消"
                    }
                    3 -> {
                        binding.statusView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_27c580))
                        "待评价"
                    }
                    4, 5, 6 -> {
                        binding.statusView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_aaaaaa))
                        "已结束"
                    }
                    7 -> {
                        binding.statusView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_aaaaaa))
                        "已拒绝"
                    }
                    else -> {
                        binding.statusView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_aaaaaa))
                        "已结束"
                    }
                }
            }
        }

    }

}
