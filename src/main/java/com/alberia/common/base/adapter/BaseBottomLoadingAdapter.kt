/*
 * Adapter base that can add one loading row after the items a subclass supplies, but only when
 * built with isNeedBottomLoadingTip true. showLoadMoreView and hideLoadMoreView flip
 * nowIsShowingBottomLoading and report an insert or a removal at the end of the list. Item count,
 * view type, holder creation and binding all read that flag, and they pass everything except the
 * loading row to the custom* methods. The flag changes before each notify call, so RecyclerView
 * then reads a count that matches the change.
 */
package com.alberia.common.base.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.R
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.interfaces.LoadMoreAdapterInterface

/**
 * 有底部加载视图的BaseAdapter
 * isNeedBottomLoadingTip:是否需要底部加载中的提示
 */
abstract class BaseBottomLoadingAdapter(private val isNeedBottomLoadingTip: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreAdapterInterface {

    protected var nowIsShowingBottomLoading = false
    /**
     * Subclass view types must not use 100, or onCreateViewHolder builds a loading row in their
     * place.
     */
    private val BOTTOM_LOADING_TYPE = 100
    val nowBottomLoadingIsShowing: Boolean
        get() = nowIsShowingBottomLoading

    override fun showLoadMoreView() {
        if (isNeedBottomLoadingTip && !nowIsShowingBottomLoading) {
            // itemCount is read before the flag flips, so with 10 items the loading row is
            // inserted at position 10.
            itemCount.also { oldSize ->
                nowIsShowingBottomLoading = true
                notifyItemInserted(oldSize)
            }
        }
    }

    override fun hideLoadMoreView() {
        if (isNeedBottomLoadingTip && nowIsShowingBottomLoading) {
            // itemCount is read while the flag is still true: 10 items plus the row give 11, so
            // position 10 is removed.
            itemCount.let { oldSize ->
                val lastPosition = oldSize - 1
                nowIsShowingBottomLoading = false
                notifyItemRemoved(lastPosition)
            }
        }
    }

    override fun getItemCount(): Int =
        customGetItemCount() + (if (isNeedBottomLoadingTip && nowIsShowingBottomLoading) 1 else 0)

    abstract fun customGetItemCount(): Int

    override fun getItemViewType(position: Int): Int =
        if (isNeedBottomLoadingTip && nowIsShowingBottomLoading && position == itemCount - 1) BOTTOM_LOADING_TYPE else customGetItemViewType(position)


    abstract fun customGetItemViewType(position: Int): Int

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row sits past customGetItemCount, so it is never bound.
        if (position < customGetItemCount()) customBindViewHolder(holder, position)
    }

    abstract fun customBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == BOTTOM_LOADING_TYPE) {
            BottomLoadingViewHolder(
                LayoutSimpleTextviewBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else {
            customCreateViewHolder(inflater, parent, viewType)
        }
    }

    abstract fun customCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    inner class BottomLoadingViewHolder(private val binding: LayoutSimpleTextviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The loading row shows fixed, centred text with xl padding on every side.
            binding.textview.apply {
                gravity = Gravity.CENTER
                text = "正在加载中..."
                val padding =
                    itemView.resources.getDimensionPixelSize(R.dimen.padding_xl)
                setPadding(padding, padding, padding, padding)
            }
        }
    }
}
