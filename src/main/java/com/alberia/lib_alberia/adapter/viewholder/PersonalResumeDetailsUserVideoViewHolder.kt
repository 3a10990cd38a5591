/*
 * Shows a list of video URLs one at a time inside a LinearLayout: binding shows the first URL and
 * hides the "more" button unless the list has more than one entry. Each tap on that button appends
 * the next URL and hides the button once the last URL is shown. A tap on the root view sends
 * PERSONAL_RESUME_ITEM_TYPE_VIDEO and the view's tag to the listener. allDatas and displayCount
 * are the state shared between initData and updateData.
 */
package com.alberia.lib_alberia.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.XMTUtils
import com.alberia.lib_alberia.customview.LayoutPersonalResumeDetailsWonderfulVideoItemView
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsVideoItemlayoutBinding
import com.alberia.lib_alberia.entity.PersonalResumeDetailsOfUserVideoItemEntity

class PersonalResumeDetailsUserVideoViewHolder(
    private val binding: ItemPersonalResumeDetailsVideoItemlayoutBinding,
    private val itemClickListener: ItemClickListener<Any>?,
) : BaseNormalViewHolder(binding) {
    /**
     * Index in allDatas of the last URL added to mLlItemLayout; updateData reads the next one from
     * it.
     */
    var displayCount = 0
    var allDatas: ArrayList<String>

    companion object {
        operator fun invoke(itemBinding: ItemPersonalResumeDetailsVideoItemlayoutBinding, itemClickListener: ItemClickListener<Any>?) = PersonalResumeDetailsUserVideoViewHolder(itemBinding, itemClickListener)
        const val PERSONAL_RESUME_ITEM_TYPE_VIDEO = "PERSONAL_RESUME_ITEM_TYPE_VIDEO"
    }

    init {
        binding.root.setOnClickListener { view -> itemClickListener?.onItemClickListener(PERSONAL_RESUME_ITEM_TYPE_VIDEO, view.getTagById()) }
        binding.mMorePicLl.setOnClickListener { updateData() }
        allDatas = ArrayList()
    }

    override fun initData(item: Any) {
        if (item is PersonalResumeDetailsOfUserVideoItemEntity) {
            // Returning early when XMTUtils.isEqual reports the same list keeps the videos already
            // expanded by "more" taps instead of collapsing back to one.
            if (XMTUtils.isEqual(allDatas, item.list)) {
                return
            }
            // A new list starts over: the old views are removed and only index 0 is shown.
            displayCount = 0
            binding.mLlItemLayout?.removeAllViews()
            val url = item.list[0]
            allDatas = item.list
            if (allDatas.size > 1) {
                binding.mMorePicLl.visibility = View.VISIBLE
                displayCount = 0
            } else {
                binding.mMorePicLl.visibility = View.GONE
            }
            // The first video is built with isLoadMore false and its line hidden, unlike the views
            // that updateData appends.
            val itemView = getItemView(url, false)
            itemView.setLineVisible(View.GONE)
            binding.mLlItemLayout.addView(itemView)
        }
    }

    private fun updateData() {
        // With three URLs, the first tap shows index 1 and leaves the button visible (3 - 2 = 1);
        // the second shows index 2 and hides it (3 - 3 = 0).
        val url = allDatas[++displayCount]
        if (allDatas.size - (displayCount + 1) > 0) {
            binding.mMorePicLl.visibility = View.VISIBLE
        } else {
            binding.mMorePicLl.visibility = View.GONE
        }
        binding.mLlItemLayout.addView(getItemView(url, true))
    }

    /**
     * Each video gets its own view at full width and content height, carrying the click listener.
     */
    private fun getItemView(item: String, isLoadMore: Boolean): LayoutPersonalResumeDetailsWonderfulVideoItemView {
        return LayoutPersonalResumeDetailsWonderfulVideoItemView(binding.mLlItemLayout.context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDatas(
                item,
                isLoadMore,
                itemClickListener
            )
        }
    }
}
