/*
 * Watches a RecyclerView and calls loadMore once scrolling stops with the last adapter item fully
 * visible. onScrolled records the first and last completely visible positions from the layout
 * manager, and onScrollStateChanged reads them when the state turns idle, so the two callbacks
 * share those two fields. A layout manager of any other type leaves the fields at their last
 * values.
 */
package com.alberia.lib_alberia.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alberia.lib_alberia.interfaces.RecyclerViewLoadMoreInterface

/**
 * 滑动到底部时加载更多
 */
class RecyclerviewOnScrollListener(private val loadMoreInterface: RecyclerViewLoadMoreInterface) :
    RecyclerView.OnScrollListener() {
    private var firstItemIndex = 0
    private var lastItemIndex = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // firstItemIndex above 0 keeps a list still showing its first item from loading, and a
            // missing adapter counts as zero items. With 20 items, first 15 and last 19, 19 equals
            // 20 - 1 and loadMore runs; with an empty adapter the target is -1, but the first
            // index is not above 0, so nothing loads.
            if (firstItemIndex > 0 && lastItemIndex == (recyclerView.adapter?.itemCount ?: 0) - 1) {
                loadMoreInterface.loadMore()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        when (val layouManage = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                firstItemIndex = layouManage.findFirstCompletelyVisibleItemPosition()
                lastItemIndex = layouManage.findLastCompletelyVisibleItemPosition()
            }
            is GridLayoutManager -> {
                firstItemIndex = layouManage.findFirstCompletelyVisibleItemPosition()
                lastItemIndex = layouManage.findLastCompletelyVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val positions = layouManage.findFirstCompletelyVisibleItemPositions(null)
                // Only the first span's first fully visible position is used for the scrolled-away
                // check.
                firstItemIndex = positions[0]
                val lastPositions = layouManage.findLastCompletelyVisibleItemPositions(null)
                // The largest entry across spans stands for the bottom, since spans may end at
                // different positions.
                lastItemIndex = lastPositions.maxOrNull() ?: RecyclerView.NO_POSITION
            }
        }
    }
}
