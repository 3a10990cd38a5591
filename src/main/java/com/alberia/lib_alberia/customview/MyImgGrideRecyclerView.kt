/*
 * Wraps a pull-to-refresh container around a RecyclerView that must be its second child, and
 * routes both pull-down refresh and scroll-triggered load-more to one RefreshCallback. After
 * construction, a posted task finds that RecyclerView and attaches a RecyclerviewOnScrollListener,
 * which is given this view as its load-more target. The layout manager, adapter and decoration
 * helpers only work after that task has run. loadMore and setNowIsLoading share the isLoading
 * flag: loadMore sets it and shows the adapter's footer, and the caller clears it with
 * setNowIsLoading(false), which also hides the footer and stops the refresh spinner.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.custom.refresh.SwipeRefresh
import com.alberia.common.interfaces.LoadMoreAdapterInterface
import com.alberia.lib_alberia.interfaces.RecyclerViewLoadMoreInterface
import com.alberia.lib_alberia.listener.RecyclerviewOnScrollListener

class MyImgGrideRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    SwipeRefresh(context, attrs), RecyclerViewLoadMoreInterface {
    private var mRecyclerView: RecyclerView? = null

    //是否正在加载更多数据
    var isLoading: Boolean = false

    //加载刷新接口
    interface RefreshCallback {
        fun onRefresh()
        fun onLoadMore()
    }

    /**
     * The setter gets a different JVM name so it does not clash with the explicit
     * setRefreshListener below, which has the same JVM signature.
     */
    @set:JvmName("refreshListenerOf") var refreshListener: RefreshCallback? = null
    fun setRefreshListener(listener: RefreshCallback?) { refreshListener = listener }

    //判断是否可以执行加载更多
    var canLoadMoreInfo = true

    /**
     * Posting defers the lookup until after construction, so mRecyclerView stays null until then;
     * the lambda also reads onScrollListener, which is initialized after this block in declaration
     * order.
     */
    init {

        // 在post中查找子mRecyclerView 列表
        post {
            iniView()
            //列表滚动距离监听器
            mRecyclerView!!.addOnScrollListener(onScrollListener)
        }
    }

    // RecyclerView的滚动监听
    private val onScrollListener: RecyclerView.OnScrollListener = RecyclerviewOnScrollListener(this)

    /**
     * 初始化view
     * RecyclerView属于第二个子布局
     */
    @Throws(Throwable::class)
    private fun iniView() {
        //RecyclerView属于第二个子布局
        val inner = getChildAt(1)
        // Any other view at index 1, or no child there, makes the posted runnable throw.
        if (inner is RecyclerView) {
            //寻找到子mRecyclerView
            mRecyclerView = inner
            //设置刷新的监听器
            setOnRefreshListener {
                refreshListener?.onRefresh()
            }
        } else {
            throw Throwable("子view非RecyclerView")
        }
    }

    @JvmOverloads
    constructor(context: Context) : this(context, null)

    /**
     * Removing before adding keeps the listener registered once across repeated attaches; before
     * the posted lookup runs, mRecyclerView is null and both calls are skipped.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //重新附加到窗口时恢复滚动监听器
        mRecyclerView?.removeOnScrollListener(onScrollListener)
        mRecyclerView?.addOnScrollListener(onScrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //视图从窗口摧毁时移除滚动监听器
        mRecyclerView!!.removeOnScrollListener(onScrollListener)
    }

    /**
     * 给recyclerView设置布局管理器
     */
    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        mRecyclerView!!.layoutManager = layoutManager
    }

    /**
     * 获取RecyclerView
     */
    fun getRecyclerView(): RecyclerView = mRecyclerView!!


    /**
     * 获取布局管理器
     */
    fun getLayoutManager() = mRecyclerView!!.layoutManager

    /**
     * 给RecyclerView设置适配器
     */
    fun <T : RecyclerView.Adapter<out RecyclerView.ViewHolder?>> setAdapter(adapter: T) {
        mRecyclerView!!.adapter = adapter
    }

    /**
     * 给RecyclerView设置分隔线
     */
    fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        val count = mRecyclerView!!.itemDecorationCount
        // Removing from the highest index down keeps the lower indices valid, so all existing
        // decorations are cleared and only the new one remains.
        for (i in count - 1 downTo 0) {
            mRecyclerView!!.removeItemDecorationAt(i)
        }
        mRecyclerView!!.addItemDecoration(itemDecoration)
    }

    /**
     * 设置是否可以加载更多数据
     */
    fun setCanLoadMore(can: Boolean) {
        canLoadMoreInfo = can
    }

    /**
     * 获取recyclerview的Adapter
     */
    fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder?>? {
        return mRecyclerView!!.adapter
    }

    /**
     * 按类型获取recyclerview的Adapter
     */
    fun <T : RecyclerView.Adapter<out RecyclerView.ViewHolder?>> getAdapterByType(): T? {
        // The cast is unchecked because of erasure, so T is only verified where the caller's code
        // uses the result as T.
        return getAdapter() as T?
    }

    /**
     * 加载更多
     */
    override fun loadMore() {
        // While a load is in progress or load-more is off, the call does nothing, so repeated
        // scroll callbacks trigger one onLoadMore until setNowIsLoading(false) resets isLoading.
        if (canLoadMoreInfo && !isLoading) {
            val adapter = mRecyclerView!!.adapter
            if (adapter is LoadMoreAdapterInterface) {
                adapter.showLoadMoreView()
                mRecyclerView!!.scrollToPosition(adapter.getItemCount())
            }
            // isLoading is set before onLoadMore is called.
            //开始加载更多
            isLoading = true
            refreshListener?.onLoadMore()
        }
    }

    //isLoading:正在加载更多数据，isRefreshing:正在加载最新数据
    fun nowIsLoadingData(): Boolean {
        // True while either a load-more or a pull-down refresh is in progress.
        return isLoading || isRefreshing
    }

    /**
     * 更新是否正在加载数据状态
     */
    fun setNowIsLoading(status:Boolean){
        // One value drives both flags: false ends load-more and stops the refresh spinner, while
        // true also turns the spinner on.
        isLoading = status
        val adapter = mRecyclerView!!.adapter
        if (adapter is LoadMoreAdapterInterface) {
            //隐藏加载更多
            adapter.hideLoadMoreView()
        }
        //更新下拉刷新状态
        isRefreshing = status
    }
}
