/*
 * Stacks MyCustomFrameLayout's empty/error tip over a full-size MyCustomRecyclerView and forwards
 * list, refresh and load-more calls to that inner view. The tip view is added after the list, so
 * it is drawn above it when shown.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class MyCustomWithEmptyTipRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MyCustomFrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = MyCustomRecyclerView(context)

    init {
        addView(recyclerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.setLayoutManager(layoutManager)
    }

    fun setRefreshCallback(refreshCallback: MyCustomRecyclerView.RefreshCallback?) {
        // This callback receives both pull-to-refresh and load-more events.
        recyclerView.refreshListener = refreshCallback
    }

    /**
     * Returns the plain RecyclerView inside the refresh container, not the container itself.
     */
    fun getRecyclerView() = recyclerView.recyclerView

    fun getLayoutManager() = recyclerView.getLayoutManager()

    fun <T : RecyclerView.Adapter<*>> setAdapter(adapter: T) {
        recyclerView.setAdapter(adapter)
    }

    fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        recyclerView.setItemDecoration(itemDecoration)
    }

    fun setCanLoadMore(can: Boolean) {
        recyclerView.setCanLoadMore(can)
    }

    fun getAdapter(): RecyclerView.Adapter<*>? {
        return recyclerView.getAdapter()
    }

    fun <T : RecyclerView.Adapter<*>> getAdapterByType(): T? {
        return recyclerView.getAdapterByType()
    }

    fun loadMore() {
        recyclerView.loadMore()
    }

    fun nowIsLoadingData(): Boolean {
        return recyclerView.nowIsLoadingData()
    }

    fun setNowIsLoading(status: Boolean) {
        recyclerView.setNowIsLoading(status)
    }

    /**
     * Shows the tip with default text when the inner adapter reports no items, and removes it when
     * the adapter has any.
     */
    fun showOrHideEmptyView() {
        super.showOrHideEmptyViewByRecyclerView(getRecyclerView())
    }

}
