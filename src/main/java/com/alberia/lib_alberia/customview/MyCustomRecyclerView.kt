/*
 * Wraps a RecyclerView inside a SwipeRefresh container and adds footer-style load-more on top of
 * pull-to-refresh. Refresh gestures and load-more requests both reach the caller through one
 * RefreshCallback. isLoading and the container's isRefreshing track which of them is in progress.
 * While attached, a RecyclerviewOnScrollListener holds this view as its
 * RecyclerViewLoadMoreInterface. loadMore ignores repeat requests until the caller reports
 * completion with setNowIsLoading(false).
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.custom.refresh.SwipeRefresh
import com.alberia.common.interfaces.LoadMoreAdapterInterface
import com.alberia.lib_alberia.interfaces.RecyclerViewLoadMoreInterface
import com.alberia.lib_alberia.listener.RecyclerviewOnScrollListener

/**
 * 带下缀加载更多的recyclerview
 */
class MyCustomRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefresh(context, attrs),
        RecyclerViewLoadMoreInterface {

    val recyclerView = RecyclerView(context)

    init {
        if (indexOfChild(recyclerView) == -1) {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The listener is read when the gesture happens, so a refreshListener set after
            // construction still takes effect.
            setOnRefreshListener {
                refreshListener?.onRefresh()
            }
            addView(recyclerView)
        }
    }

    private val onScrollListener = RecyclerviewOnScrollListener(this)

    /**
     * Adding on attach and removing on detach keeps one scroll listener registration per
     * attachment and none while detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recyclerView.removeOnScrollListener(onScrollListener)
    }

    /**
     * 加载更多item是否可见
     */
    private var canLoadMoreInfo = true

    interface RefreshCallback {
        /**
         * 加载更多
         */
        fun onLoadMore()

        /**
         * 刷新
         */
        fun onRefresh()
    }

    /**
     * The JvmName annotations on these properties keep their generated accessors from clashing
     * with the explicit get and set functions that have the same JVM signatures.
     */
    @set:JvmName("refreshListenerOf") var refreshListener: RefreshCallback? = null
    fun setRefreshListener(listener: RefreshCallback?) { refreshListener = listener }
    var isLoading = false

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    fun getLayoutManager() = recyclerView.layoutManager
    @get:JvmName("layoutManagerOf") @set:JvmName("layoutManagerOf")
    var layoutManager: RecyclerView.LayoutManager? get() = getLayoutManager()
        set(value) { recyclerView.layoutManager = value }

    fun <T : RecyclerView.Adapter<*>> setAdapter(adapter: T) {
        recyclerView.adapter = adapter
    }

    fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        // Clears all existing decorations first, so only the latest one given here remains.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(itemDecoration)
    }

    fun setCanLoadMore(can: Boolean) {
        canLoadMoreInfo = can
    }

    fun getAdapter(): RecyclerView.Adapter<*>? {
        return recyclerView.adapter
    }
    @get:JvmName("adapterOf") @set:JvmName("adapterOf")
    var adapter: RecyclerView.Adapter<*>? get() = getAdapter()
        set(value) { recyclerView.adapter = value }
    fun <T : RecyclerView.Adapter<*>> adapterByType(): T? = getAdapterByType()
    @get:JvmName("adapterByTypeOf") val adapterByType get() = getAdapter()

    /**
     * The cast is unchecked because of type erasure, so a wrong T fails only where the result is
     * used as that type.
     */
    fun <T : RecyclerView.Adapter<*>> getAdapterByType(): T? {
        return getAdapter() as T?
    }

    override fun loadMore() {
        // While isLoading is true, repeated calls do nothing. isLoading is set only after
        // onLoadMore returns, so a completion reported synchronously inside onLoadMore is
        // overwritten.
        if (canLoadMoreInfo && !isLoading) {
            val adapter = getAdapter()
            if (adapter is LoadMoreAdapterInterface) {
                adapter.showLoadMoreView()
                recyclerView.scrollToPosition(adapter.getItemCount())
            }
            refreshListener?.onLoadMore()
            isLoading = true
        }
    }

    fun nowIsLoadingData(): Boolean {
        return isLoading || isRefreshing
    }

    /**
     * The footer is hidden for either status, and the same status is applied to the refresh
     * indicator.
     */
    fun setNowIsLoading(status: Boolean) {
        isLoading = status
        val adapter = getAdapter()
        if (adapter is LoadMoreAdapterInterface) {
            adapter.hideLoadMoreView()
        }
        isRefreshing = status
    }

}
