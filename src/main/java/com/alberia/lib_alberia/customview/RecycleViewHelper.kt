/*
 * Sets up RecyclerViews and drives their paging through BaseQuickAdapter and its load-more module.
 * On setup, iniRecyclerView picks a layout manager and divider, turns off item animations, enables
 * stable ids, hooks swipe-to-refresh and attaches the adapter. Each first-page result then goes
 * through a setReFresh or setReFreshNew variant, and each later page through a setLoadMore
 * variant; these fill the adapter and mark the load-more footer complete or ended. The empty and
 * error views call a RecycleViewCallBack when tapped, and setReFresh connects that callback to its
 * refresh lambda. isHasMore turns a page's item count into the "1"/"0" flag that the string
 * variants compare against.
 */
package com.alberia.lib_alberia.customview

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alberia.common.custom.refresh.SwipeRefresh
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.constant.RequestConstant

/**
 * Holds no fields, so every method acts only on the views and adapters passed in, and calls do not
 * affect each other through shared state.
 */
object RecycleViewHelper {
    /**
     * Keeps the layout's own default text by passing null as the text to the full overload.
     */
    fun getEmptyDataView(
        activity: Activity,
        mRecyclerView: RecyclerView,
        callBack: RecycleViewCallBack,
        isInCenter: Boolean
    ): View {
        return getEmptyDataView(activity, mRecyclerView, null, isInCenter, callBack)
    }


    fun getEmptyDataView(
        activity: Activity,
        mRecyclerView: RecyclerView,
        text: String?,
        isInCenter: Boolean,
        callBack: RecycleViewCallBack,
    ): View {
        // Inflating against the RecyclerView with attachToRoot false gives the view layout params
        // suited to that parent without adding it. The adapter decides where the empty view goes.
        val noDataView = activity.layoutInflater
            .inflate(R.layout.empty_view, mRecyclerView, false)

        // Only the off-center case changes the layout. This needs the root of empty_view to be a
        // LinearLayout, because otherwise the cast throws ClassCastException.
        if (!isInCenter) {
            (noDataView as LinearLayout).gravity =
                Gravity.TOP
            val textView = noDataView.findViewById<TextView>(R.id.text)
            val params = textView.layoutParams as LinearLayout.LayoutParams
            params.gravity = Gravity.TOP
            // The text's own gravity ends as CENTER_HORIZONTAL, and the top margin pushes it 70 dp
            // down. dp2px converts dp to pixels for the screen density, so at density 3.0 the
            // margin is 210 px.
            params.gravity = Gravity.CENTER_HORIZONTAL
            params.topMargin = ConvertUtils.dp2px(70f)
            textView.layoutParams = params
        }

        // A null text leaves whatever text the layout defines, so callers can override the wording
        // without a separate layout.
        if (text != null) {
            (noDataView.findViewById<View>(R.id.text) as TextView).text = text
        }
        // The whole empty view is the tap target, not just the text, so a tap anywhere on it runs
        // the callback (setReFresh uses this to reload).
        noDataView.setOnClickListener {
            callBack.callBack()
        }
        return noDataView
    }

    /**
     * Works like getEmptyDataView, but uses error_view and has no text or positioning options. A
     * tap anywhere on the view runs the callback.
     */
    fun getErrorView(
        activity: Activity,
        mRecyclerView: RecyclerView,
        callBack: RecycleViewCallBack
    ): View {
        val noDataView = activity.layoutInflater
            .inflate(R.layout.error_view, mRecyclerView, false)
        noDataView.setOnClickListener {
            callBack.callBack()
        }
        return noDataView
    }


    /**
     * Single-method callback that the empty and error views call on tap. Kotlin callers implement
     * it with an object expression, as setReFresh does.
     */
    interface RecycleViewCallBack {
        fun callBack()
    }


    /**
     * Does the full setup from the shorter overload, then wires paging. The load-more setup runs
     * after the adapter is attached, so its listener and footer are set on the adapter that is
     * already in the list.
     */
    fun <T> iniRecyclerView(
        mActivity: Activity,
        refreshLayout: SwipeRefresh?,
        recyclerView: RecyclerView,
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>?,
        decoration: (() -> Unit)?,
        refresh: () -> Unit,
        loadMore: (() -> Unit)?
    ) {
        iniRecyclerView(mActivity, refreshLayout, recyclerView, mAdapter, decoration, refresh)
        initLoadMore(mAdapter, loadMore)

    }

    /**
     * Zeroing every animator duration and turning off change animations makes notifyItemChanged
     * rebind rows in place, with no cross-fade or flicker when data is refreshed.
     */
    fun <T> iniRecyclerView(
        mActivity: Activity, refreshLayout: SwipeRefresh?,
        recyclerView: RecyclerView,
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>?, decoration: (() -> Unit)?,
        refresh: () -> Unit
    ) {
        recyclerView.itemAnimator?.addDuration = 0
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.itemAnimator?.moveDuration = 0
        recyclerView.itemAnimator?.removeDuration = 0
        if (recyclerView.itemAnimator is SimpleItemAnimator)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false


        if (mAdapter != null) {
            // setHasStableIds throws IllegalStateException once the adapter has registered
            // observers. For that reason it is called here, before the adapter is assigned.
            mAdapter.setHasStableIds(true)
        }
        // Runs before the adapter is attached, so the layout manager chosen by the decoration step
        // is already set when the list first lays out.
        initRefreshLayout(mActivity, refreshLayout, recyclerView, decoration, refresh)
        recyclerView.adapter = mAdapter

        // Turns off the adapter's own item-entry animation, in addition to the RecyclerView
        // animator zeroed above.
        mAdapter?.animationEnable = false
    }

    /**
     * Same animation shutdown for any adapter type, without attaching the adapter. It must be
     * called before that adapter is set on any RecyclerView, or setHasStableIds throws.
     */
    fun setRecyclerViewNoAni(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView?.itemAnimator?.addDuration = 0
        recyclerView?.itemAnimator?.changeDuration = 0
        recyclerView?.itemAnimator?.moveDuration = 0
        recyclerView?.itemAnimator?.removeDuration = 0
        if (recyclerView.itemAnimator is SimpleItemAnimator) {
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        adapter.setHasStableIds(true)
    }


    /**
     * Setup without swipe-to-refresh or load-more. When decoration is null, the default 5 divider
     * also installs a vertical LinearLayoutManager before the adapter is attached.
     */
    fun <T> iniSimpleRecyclerView(
        mActivity: Activity,
        recyclerView: RecyclerView,
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>?,
        decoration: (() -> Unit)?
    ) {
        if (mAdapter != null) {
            mAdapter.setHasStableIds(true)
        }
        if (decoration == null) {
            dividerItemDecorationV5(mActivity, recyclerView)
        } else {
            decoration.invoke()
        }
        recyclerView.itemAnimator?.addDuration = 0
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.itemAnimator?.moveDuration = 0
        recyclerView.itemAnimator?.removeDuration = 0
        if (recyclerView.itemAnimator is SimpleItemAnimator)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        if (mAdapter != null) {
            mAdapter.setHasStableIds(true)
        }

        recyclerView.adapter = mAdapter
        mAdapter?.animationEnable = false
    }


    /**
     * A non-null decoration lambda replaces the default entirely, so it has to set a layout
     * manager itself, because nothing else here does.
     */
    private fun initRefreshLayout(
        mActivity: Activity, refreshLayout: SwipeRefresh?,
        recyclerView: RecyclerView, decoration: (() -> Unit)?, refresh: () -> Unit
    ) {

        if (decoration == null) {
            dividerItemDecorationV5(mActivity, recyclerView)
        } else {
            decoration.invoke()
        }
        if (null != refreshLayout) {
            refreshLayout?.setColorSchemeColors(mActivity.resources.getColor(R.color.color_default))
            // Shows the spinner before calling refresh. Nothing in this method sets isRefreshing
            // back to false, so the refresh path has to do that when it finishes.
            refreshLayout?.setOnRefreshListener {
                refreshLayout?.isRefreshing = true
                refresh.invoke()
            }
        }
    }

    /**
     * Each divider helper below follows the same pattern. It replaces the layout manager with a
     * vertical LinearLayoutManager and adds a vertical DividerItemDecoration drawn with one
     * drawable. addItemDecoration appends rather than replaces, so calling two helpers on the same
     * list draws both dividers. The !! throws NullPointerException if the drawable resource cannot
     * be loaded.
     */
    fun dividerItemDecorationV5(
        mActivity: Activity,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val recyclerViewItemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        recyclerViewItemDecoration.setDrawable(
            ContextCompat.getDrawable(mActivity, R.drawable.divide_production_v_5)!!
        )
        recyclerView.addItemDecoration(recyclerViewItemDecoration)
    }

    /**
     * Same as dividerItemDecorationV5, drawn with divide_production_v_10.
     */
    fun dividerItemDecorationV10(
        mActivity: Activity,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val recyclerViewItemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        recyclerViewItemDecoration.setDrawable(
            ContextCompat.getDrawable(mActivity, R.drawable.divide_production_v_10)!!
        )
        recyclerView.addItemDecoration(recyclerViewItemDecoration)
    }

    /**
     * Same linear pattern, drawn with divide_live_top_v.
     */
    fun dividerItemDecorationTop(
        mActivity: Activity,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val recyclerViewItemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        recyclerViewItemDecoration.setDrawable(
            ContextCompat.getDrawable(mActivity, R.drawable.divide_live_top_v)!!
        )
        recyclerView.addItemDecoration(recyclerViewItemDecoration)
    }

    fun dividerItemDecorationFriend(
        mActivity: Activity,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val recyclerViewItemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        recyclerViewItemDecoration.setDrawable(
            ContextCompat.getDrawable(mActivity, R.drawable.divide_white_friend)!!
        )
        recyclerView.addItemDecoration(recyclerViewItemDecoration)
    }

    /**
     * Same linear pattern, drawn with divide_transparent_7.
     */
    fun dividerItemDecorationTrans7(
        mActivity: Activity,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val recyclerViewItemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        recyclerViewItemDecoration.setDrawable(
            ContextCompat.getDrawable(mActivity, R.drawable.divide_transparent_7)!!
        )
        recyclerView.addItemDecoration(recyclerViewItemDecoration)
    }

    fun dividerItemDecorationFriend18(
        mActivity: Activity,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val recyclerViewItemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        recyclerViewItemDecoration.setDrawable(
            ContextCompat.getDrawable(mActivity, R.drawable.divide_white_friend18)!!
        )
        recyclerView.addItemDecoration(recyclerViewItemDecoration)
    }

    /**
     * Same as the other linear helpers, but takes the divider drawable directly, so there is no
     * resource lookup and no null check.
     */
    fun dividerItemDecoration(
        mActivity: Activity,
        recyclerView: RecyclerView,
        drawable: Drawable
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val recyclerViewItemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        recyclerViewItemDecoration.setDrawable(
            drawable
        )
        recyclerView.addItemDecoration(recyclerViewItemDecoration)
    }

    fun dividerItemDecorationLine(
        mActivity: Activity,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val recyclerViewItemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        recyclerViewItemDecoration.setDrawable(
            ContextCompat.getDrawable(mActivity, R.drawable.divide_line)!!
        )
        recyclerView.addItemDecoration(recyclerViewItemDecoration)
    }


    /**
     * Sets only a vertical LinearLayoutManager and adds no decoration. Passed as the decoration
     * lambda, it gives a list with no dividers.
     */
    fun dividerItemDecorationVNo(
        activity: Activity,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(activity)
    }

    /**
     * Replaces the layout manager with a GridLayoutManager of spanCount columns. It then adds a
     * DividerGridItemDecoration built from 1, 1, the default color and false.
     */
    fun dividerItemDecorationTopic(
        mActivity: Activity,
        recyclerView: RecyclerView,
        spanCount: Int
    ) {
        var numColumns = spanCount
        recyclerView.setLayoutManager(GridLayoutManager(mActivity, numColumns))
        recyclerView.addItemDecoration(
            DividerGridItemDecoration(
                1,
                1, mActivity.resources.getColor(R.color.color_default), false
            )
        )
    }

    /**
     * Grid variant with the same layout manager. Its DividerGridItemDecoration is built from 20,
     * 0, the transparent color and false.
     */
    fun dividerItemDecoration(
        mActivity: Activity,
        recyclerView: RecyclerView,
        spanCount: Int
    ) {
        var numColumns = spanCount
        recyclerView.setLayoutManager(GridLayoutManager(mActivity, numColumns))
        recyclerView.addItemDecoration(
            DividerGridItemDecoration(
                20,
                0, mActivity.resources.getColor(R.color.transparent), false
            )
        )
    }

    /**
     * 网格view  行 列 间距10px
     */
    fun dividerItemGridDecoration(
        mActivity: Activity,
        recyclerView: RecyclerView,
        spanCount: Int
    ) {
        var numColumns = spanCount
        recyclerView.setLayoutManager(GridLayoutManager(mActivity, numColumns))
        recyclerView.addItemDecoration(
            DividerGridItemDecoration(
                10,
                10, mActivity.resources.getColor(R.color.transparent), false
            )
        )
    }

    /**
     * 网格view  行 列 间距15dp
     */
    fun dividerItemGridDecoration15(
        mActivity: Activity,
        recyclerView: RecyclerView,
        spanCount: Int
    ) {
        // Converts 15 dp to pixels for both decoration values, so the spacing keeps its physical
        // size across densities, for example 45 px at density 3.0.
        var numColumns = spanCount
        recyclerView.setLayoutManager(GridLayoutManager(mActivity, numColumns))
        recyclerView.addItemDecoration(
            DividerGridItemDecoration(
                ConvertUtils.dp2px(15f),
                ConvertUtils.dp2px(15f), mActivity.resources.getColor(R.color.transparent), false
            )
        )
    }

    /**
     * 网格view  行 列 间距 dp
     * dpValue
     */
    fun dividerItemGridDecoration(
        mActivity: Activity,
        recyclerView: RecyclerView,
        spanCount: Int,
        dpValue: Float
    ) {
        // Like dividerItemGridDecoration15, but the caller sets the dp value, for example 8f gives
        // 24 px at density 3.0. Repeated calls add a decoration each time.
        recyclerView.setLayoutManager(GridLayoutManager(mActivity, spanCount))
        recyclerView.addItemDecoration(
            DividerGridItemDecoration(
                ConvertUtils.dp2px(dpValue),
                ConvertUtils.dp2px(dpValue), mActivity.resources.getColor(R.color.transparent), false
            )
        )
    }

    /**
     * Same linear pattern, drawn with divide_guess_v.
     */
    fun dividerItemSimple(
        mActivity: Activity,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val recyclerViewItemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        recyclerViewItemDecoration.setDrawable(
            ContextCompat.getDrawable(mActivity, R.drawable.divide_guess_v)!!
        )
        recyclerView.addItemDecoration(recyclerViewItemDecoration)
    }

    /**
     * Same linear pattern, drawn with divide_guess_v12.
     */
    fun dividerItemSimple12(
        mActivity: Activity,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        val recyclerViewItemDecoration = DividerItemDecoration(
            mActivity,
            DividerItemDecoration.VERTICAL
        )
        recyclerViewItemDecoration.setDrawable(
            ContextCompat.getDrawable(mActivity, R.drawable.divide_guess_v12)!!
        )
        recyclerView.addItemDecoration(recyclerViewItemDecoration)
    }


    /**
     * Turns auto load-more on even when loadMore is null. In that case the listener does nothing,
     * the footer is built with false, and loading when the page is not full stays off.
     */
    private fun <T> initLoadMore(
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>?,
        loadMore: (() -> Unit)?
    ) {
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMore?.invoke()
        }
        mAdapter?.loadMoreModule?.isAutoLoadMore = true
        if (mAdapter != null) {
            // setRefreshLoadMore later reads mIsHasLoadMoreInVoke from this LoadMoreView to choose
            // between loadMoreComplete and loadMoreEnd.
            mAdapter.loadMoreModule?.loadMoreView = LoadMoreView(mAdapter, loadMore != null)
        }
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        mAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = loadMore != null
    }


    /**
     * hasmore is compared exactly with "1", so "0", an empty string or any other value counts as
     * the last page.
     */
    fun <T> setReFresh(
        mActivity: Activity,
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>?,
        lists: List<T>,
        hasmore: String,
        recyclerView: RecyclerView,
        emptyStr: String?,
        isInCenter: Boolean = true,
        refresh: () -> Unit
    ) {
        // An empty result clears the items, shows the empty view and ends load more. A non-empty
        // one replaces the whole list.
        if (lists.isEmpty()) {
            // The empty view is created on each empty result and set on the adapter. Tapping it
            // calls the same refresh lambda as pull-to-refresh.
            mAdapter?.setEmptyView(
                getEmptyDataView(mActivity, recyclerView, emptyStr, isInCenter, object : RecycleViewCallBack {
                    override fun callBack() {
                        refresh.invoke()
                    }
                })
            )
            mAdapter?.setList(lists)
            // loadMoreEnd(false) moves the footer to the no-more-data state without hiding it, so
            // no load-more request fires.
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        } else {
            mAdapter?.setList(lists)

            if (hasmore == "1") {
                // Even when the server reports more pages, paging continues only if
                // setRefreshLoadMore finds a LoadMoreView built with a load-more callback.
                setRefreshLoadMore(mAdapter)
            } else {
                mAdapter?.loadMoreModule?.loadMoreEnd(false)
            }

        }
    }

    /**
     * Takes no more-pages flag. Any non-empty list goes through setRefreshLoadMore, so the footer
     * setup alone decides whether paging continues.
     */
    fun <T> setReFreshNew(
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>?,
        lists: List<T>
    ) {
        if (lists.isEmpty()) {
            mAdapter?.setList(lists)
            mAdapter?.loadMoreModule?.loadMoreEnd(false)

        } else {
            mAdapter?.setList(lists)

            setRefreshLoadMore(mAdapter)

        }
    }

    fun <T> setReFreshNew(
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>?,
        lists: List<T>?,
        isHasMore: Boolean
    ) {
        // Both null and empty are treated as "no data". In that case the list is cleared and paging
        // is ended whatever isHasMore says.
        if (lists.isNullOrEmpty()) {
            mAdapter?.setList(lists)
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        } else {
            mAdapter?.setList(lists)
            // isHasMore is checked only for non-empty lists. Unlike setReFresh, true completes the
            // load directly without looking at the footer.
            if (isHasMore) {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                mAdapter?.loadMoreModule?.loadMoreEnd(false)
            }
        }


    }

    /**
     * The footer is only completed when it is a LoadMoreView with mIsHasLoadMoreInVoke true. With
     * no footer, another view type (as? gives null) or a null adapter, the load is ended instead.
     */
    fun <T> setRefreshLoadMore(mAdapter: BaseQuickAdapter<T, BaseViewHolder>?) {
        if (mAdapter?.loadMoreModule?.hasLoadMoreView() == true &&
                (mAdapter?.loadMoreModule?.loadMoreView as? LoadMoreView)?.mIsHasLoadMoreInVoke == true) {
            mAdapter?.loadMoreModule?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        }
    }


    /**
     * Overload with no custom empty text, so the empty view keeps its layout text.
     */
    fun <T> setReFresh(
        mActivity: Activity,
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>,
        lists: List<T>,
        hasmore: String,
        recyclerView: RecyclerView,
        isInCenter: Boolean = true,
        refresh: () -> Unit
    ) {
        setReFresh(mActivity, mAdapter, lists, hasmore, recyclerView, null, isInCenter, refresh)
    }

    /**
     * Maps the Boolean to the string protocol: true becomes "1" and false becomes "0".
     */
    fun <T> setReFresh(
        mActivity: Activity,
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>,
        lists: List<T>,
        hasmore: Boolean,
        recyclerView: RecyclerView,
        isInCenter: Boolean = true,
        refresh: () -> Unit
    ) {
        setReFresh(
            mActivity,
            mAdapter,
            lists,
            if (hasmore) "1" else "0",
            recyclerView,
            null,
            isInCenter,
            refresh
        )
    }

    /**
     * Takes the empty text before the RecyclerView. The non-null String in that position is what
     * tells this overload apart from the one above.
     */
    fun <T> setReFresh(
        mActivity: Activity,
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>?,
        lists: List<T>,
        hasmore: String,
        emptyText: String,
        recyclerView: RecyclerView,
        isInCenter: Boolean = true,
        refresh: () -> Unit
    ) {
        setReFresh(
            mActivity,
            mAdapter,
            lists,
            hasmore,
            recyclerView,
            emptyText,
            isInCenter,
            refresh
        )
    }


    /**
     * A null isHasMore counts as false and ends paging, so an absent flag never leaves the footer
     * waiting for more.
     */
    fun <T> setHasMoreNew(mAdapter: BaseQuickAdapter<T, BaseViewHolder>, isHasMore: Boolean?) {
        if (isHasMore == true) {
            mAdapter?.loadMoreModule?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        }
    }


    /**
     * Appends the page only when it is non-empty. An empty page ends paging and adds nothing; a
     * non-empty one always completes, so the next scroll to the bottom asks again.
     */
    fun <T> setLoadMoreNew(
        mAdapter: BaseQuickAdapter<T, BaseViewHolder>, lists: List<T>) {
        if (lists.isEmpty()) {
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        } else {
            mAdapter?.addData(lists)
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }


    /**
     * An empty page ends paging whatever hasmore says. Otherwise the items are appended and only
     * "1" keeps loading possible.
     */
    fun <T> setLoadMore(mAdapter: BaseQuickAdapter<T, BaseViewHolder>, lists: List<T>, hasmore: String) {
        if (lists.isEmpty()) {
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        } else {
            mAdapter?.addData(lists)

            if (hasmore == "1") {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                mAdapter?.loadMoreModule?.loadMoreEnd(false)
            }

        }


    }

    /**
     * Boolean form of the method above, with the same behavior: an empty page ends paging, and a
     * non-empty one is appended and completes only when hasmore is true.
     */
    fun <T> setLoadMore(mAdapter: BaseQuickAdapter<T, BaseViewHolder>, lists: List<T>, hasmore: Boolean) {
        if (lists.isEmpty()) {
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        } else {
            mAdapter?.addData(lists)
            if (hasmore) {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                mAdapter?.loadMoreModule?.loadMoreEnd(false)
            }

        }


    }


    /**
     * Takes no flag. An empty page is the only thing that ends paging.
     */
    fun <T> setLoadMore(mAdapter: BaseQuickAdapter<T, BaseViewHolder>, lists: List<T>) {
        if (lists.isEmpty()) {
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        } else {
            mAdapter?.addData(lists)
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }


    }


    /**
     * Returns "1" only when the count equals RequestConstant.pageSize exactly. With a page size of
     * 20, 20 items give "1" and 15 give "0". A final page that is exactly full still reports "1",
     * so the next request comes back empty and ends paging.
     */
    fun isHasMore(dataSize: Int): String {
        return if (dataSize == RequestConstant.pageSize.toInt()) {
            "1"
        } else {
            "0"
        }
    }

    /**
     * Uses a default spacing of 5, applied as a pixel margin.
     */
    fun setGrid2SpanCountAdapter(holder: BaseViewHolder) {
        setGrid2SpanCountAdapter(holder, 5)
    }

    /**
     * Meant for two-column grids, and needs GridLayoutManager layout params or the cast throws.
     * Odd positions get a right margin and even positions a left one, for example position 0 gets
     * leftMargin 5 and position 1 gets rightMargin 5. A NO_POSITION of -1 gives -1 % 2 == -1 in
     * Kotlin, so it takes the left-margin branch.
     */
    fun setGrid2SpanCountAdapter(holder: BaseViewHolder, space: Int) {
        val position = holder.adapterPosition
        val lp = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        if (position % 2 == 1) {
            lp.rightMargin = space
        } else {
            lp.leftMargin = space
        }
        holder.itemView.layoutParams = lp
    }

    fun ViewPager2.getItemdAt(position: Int): View? {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which this
        // cast depends on.
        val recyclerView = getChildAt(0) as RecyclerView
        val layoutManager = recyclerView.layoutManager
        // Returns null when the page at that position is not currently laid out or its layout
        // manager is missing.
        return layoutManager?.findViewByPosition(position)
    }

    /**
     * Same as the other isHasMore, but the caller supplies the page size. For example, with 10
     * items and a page size of 10 it returns "1".
     */
    fun isHasMore(dataSize: Int,pageSize :Int): String {
        return if (dataSize == pageSize) {
            "1"
        } else {
            "0"
        }
    }
}
