/*
 * Shows one status's lesson-order records as a paged list inside a pager page and opens the detail
 * screen when a row is tapped. The first resume, pull-to-refresh and the empty-view reload all ask
 * the injected presenter for the first page, while load-more asks for needLoadPageNum only when
 * paging allows it. The presenter answers through onSuccess or onError, which clear the loading
 * flags, replace or append rows, update the paging state and then show or hide the empty view. If
 * no presenter is passed in, no request is ever sent.
 */
package com.alberia.teacher.lesson_order.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.base.BaseFragment
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.databinding.LayoutRecyclerviewBinding
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.CommonPageInfo
import com.alberia.teacher.lesson_order.activity.LessonOrderItemDetailsActivity
import com.alberia.teacher.lesson_order.adapter.LessonOrderHomeListItemAdapter
import com.alberia.teacher.lesson_order.presenter.LessonOrderPresenter
import java.lang.ref.WeakReference

class LessonOrderRecordViewPagerFragment(
    private val orderRecordStatus: String = "",
    val statusName: String = "",
    private var ordersPresenter: LessonOrderPresenter? = null
) :
    BaseFragment<LayoutRecyclerviewBinding>(),
    MyCustomRecyclerView.RefreshCallback,
    NormalViewInterface<Any>,
    EmptyReloadTipView.ReloadListener,
    ItemClickListener<Any> {
    /**
     * Holds the paging state (first page, page size, next page number, whether more can load);
     * this class reads it for every request and updates it only in onSuccess.
     */
    private val loadMoerInfoUtil = CommonPageInfo()
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutRecyclerviewBinding =
        LayoutRecyclerviewBinding.inflate(inflater, container, false).apply {
            myRecyclerview.layoutManager = LinearLayoutManager(context)
            // The fragment itself receives the list's refresh and load-more callbacks, which land
            // in onRefresh and onLoadMore.
            myRecyclerview.setRefreshListener(this@LessonOrderRecordViewPagerFragment)
            LiveEventBus.get("refreshKeDan", Boolean::class.java).observe(this@LessonOrderRecordViewPagerFragment){

            }
        }

    override fun setListener() {

    }

    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        // The dialog opened here is closed by whichever of onSuccess or onError answers this
        // request.
        showProgressDialog(false)
        ordersPresenter?.grabbingOrdersRecordList(
            loadMoerInfoUtil.firstPage,
            loadMoerInfoUtil.pageSize,
            orderRecordStatus
        )
    }


    override fun onRefresh() {
        // Turns the refresh indicator on explicitly, so a reload from the empty view also shows
        // it, not only a pull gesture.
        viewBinding?.myRecyclerview?.setRefreshing(true)
        ordersPresenter?.grabbingOrdersRecordList(
            loadMoerInfoUtil.firstPage,
            loadMoerInfoUtil.pageSize,
            orderRecordStatus
        )
    }

    override fun onLoadMore() {
        // When paging says no more pages remain, no request goes out and no callback follows.
        if (!loadMoerInfoUtil.canLoadMore) {//不可以加载更多
            return
        } else {
            ordersPresenter?.grabbingOrdersRecordList(
                loadMoerInfoUtil.needLoadPageNum,
                loadMoerInfoUtil.pageSize,
                orderRecordStatus
            )
        }

    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()

        // The adapter is created on the first successful response; it holds the fragment only
        // through a weak reference, so the adapter does not keep the fragment alive.
        if (viewBinding?.myRecyclerview?.adapter == null) {
            viewBinding?.myRecyclerview?.adapter =
                LessonOrderHomeListItemAdapter(
                    WeakReference<ItemClickListener<Any>>(this),
                    LessonOrderHomeListItemAdapter.FROM_MINE_QIANGDAN
                )

        }

        // Clearing the loading flag lets the list trigger the next load-more.
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        val adapter = viewBinding?.myRecyclerview?.adapter
        when (adapter) {
            is LessonOrderHomeListItemAdapter -> {
                // A first-page response replaces all rows (refresh), and any later page is
                // appended; data of another type leaves the rows unchanged and only rechecks the
                // empty view.
                if (data is PageCommonEntity<*>) {
                    if (data.isFirstPage()) {
                        adapter.initData(data.records as ArrayList<LessonOrderListItemEntity>)
                    } else {
                        adapter.addData(data.records as ArrayList<LessonOrderListItemEntity>)
                    }
                    // Paging state is updated from whether this response is the last page, which
                    // decides if onLoadMore sends its next request.
                    loadMoerInfoUtil.setCanLoadMoreData(
                        data.isLastPage()
                    )
                }

            }
        }
        showOrHideEmptyView()
    }

    /**
     * An error keeps the rows already shown; if none were ever loaded, the adapter is still null
     * and the empty view appears.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        showOrHideEmptyView()
    }

    /**
     * A missing adapter counts as zero items, so the empty view is shown before any data arrives.
     */
    private fun showOrHideEmptyView() {
        viewBinding?.let { viewBinding ->
            if ((viewBinding.myRecyclerview.adapter?.itemCount ?: 0) <= 0) {
                //展示空页面
                viewBinding.root.showEmptyView(this)
            } else {
                viewBinding.root.removeEmptyView()
            }
        }
    }

    /**
     * The empty view is removed first; if the refreshed result is still empty, onSuccess or
     * onError shows it again.
     */
    override fun reloadMethod() {
        viewBinding?.root?.removeEmptyView()
        onRefresh()
    }

    /**
     * Only the row-click type with an entity payload opens details; the id goes through
     * replaceNull before it is passed on.
     */
    override fun onItemClickListener(type: String?, itemData: Any?) {
        when (type) {
            "LESSON_ORDER_ITEM_CLICK" -> {
                when (itemData) {
                    is LessonOrderListItemEntity -> {
                        //订单详情
                        LessonOrderItemDetailsActivity.toDetailsActivity(
                            context,
                            itemData.id.replaceNull()
                        )
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

}
