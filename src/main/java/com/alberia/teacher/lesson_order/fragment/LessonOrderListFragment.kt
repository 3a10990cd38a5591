/*
 * Shows a paged list of lesson orders in a refreshable recycler view and keeps its rows and empty
 * state in step with results from the order presenter. Pull-to-refresh, load-more, the first
 * resume, a "refreshKeDan" bus event, a pending refresh mark, or the empty view's reload all
 * adjust the page on the one shared request entity and then call getListData. The presenter
 * answers through onSuccess or onError, which fill the adapter or roll the page back, then show or
 * hide the empty view. The presenter must exist (fragmentOnCreate) before any request, or the
 * calls are skipped through the null-safe reference.
 */
package com.alberia.teacher.lesson_order.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.base.BaseFragment
import com.alberia.common.extensions.objId
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.databinding.LayoutRecyclerviewBinding
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.lesson_order.activity.LessonOrderItemDetailsActivity
import com.alberia.teacher.lesson_order.activity.LessonOrderRecordListActivity
import com.alberia.teacher.lesson_order.adapter.LessonOrderHomeListItemAdapter
import com.alberia.teacher.lesson_order.dialog.LeftRightButtonTipDialog
import com.alberia.teacher.lesson_order.entity.GetOrderlistRequestEntity
import com.alberia.teacher.lesson_order.presenter.LessonOrderDeadLineTimeCountDownPresenter
import com.alberia.teacher.lesson_order.presenter.LessonOrderPresenter
import java.lang.ref.WeakReference

/**
 * pos picks the sort flags applied on first resume, where only 0 and 1 change them, and titleName
 * is the key checked against HomeLessonOrderFragment's pending refresh set.
 */
class LessonOrderListFragment(val pos: Int = 0, @get:JvmName("titleName") val titleName: String = "") : BaseFragment<LayoutRecyclerviewBinding>(), NormalViewInterface<Any>, ItemClickListener<Any>, EmptyReloadTipView.ReloadListener {
    private var ordersPresenter: LessonOrderPresenter? = null
    /**
     * Shared page state for every request: load-more advances it first, and an empty, non-page or
     * failed result rolls it back so the next load-more asks for the same page again.
     */
    val getDataRequestEntity: GetOrderlistRequestEntity = GetOrderlistRequestEntity()
    fun getTitleName() = titleName
    private var leftRightButtonTipDialog: LeftRightButtonTipDialog? = null
    /**
     * True for pull-refresh and reload, false for bus-driven reloads, so a background refresh
     * keeps the user's scroll position.
     */
    private var isNeedToTop = true
    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        ordersPresenter = LessonOrderPresenter(this, lifecycle)
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutRecyclerviewBinding {
        val bind = LayoutRecyclerviewBinding.inflate(inflater, container, false)
        bind.myRecyclerview.setRefreshListener(refreshListener)
        bind.myRecyclerview.setLayoutManager(LinearLayoutManager(context))
        bind.myRecyclerview.recyclerView.addOnScrollListener(onRecyclerViewScrollListener)
        // Built here rather than in fragmentOnCreate because its main-thread handler needs the
        // recycler view that this binding has just inflated.
        lessonOrderCountDownPresenter = LessonOrderDeadLineTimeCountDownPresenter(lifecycle)
        lessonOrderCountDownPresenter?.setMainThreadHander(LessonOrderDeadLineTimeCountDownPresenter.MainThreadHander(bind.myRecyclerview.recyclerView))
        // Observed with the fragment as lifecycle owner; any event reloads the first page without
        // jumping to the top, and the Boolean payload is ignored.
        LiveEventBus.get("refreshKeDan", Boolean::class.java).observe(this) {
            isNeedToTop = false
            requestDatas()
        }
        return bind
    }

    private val onRecyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Once scrolling settles and no smooth scroll is running, the visible rows are rebound
            // with the "update" payload instead of a full rebind.
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && !layoutManager.isSmoothScrolling && layoutManager is LinearLayoutManager) {
                    val llm = layoutManager
                    val startIndex = llm.findFirstVisibleItemPosition();
                    val endIndex = llm.findLastVisibleItemPosition()
                    // Both positions are -1 when nothing is visible, so an empty list is skipped;
                    // for first 3 and last 8 the count is 8 - 3 + 1 = 6, covering rows 3 to 8.
                    if (startIndex >= 0 && endIndex >= 0) {
                        LogUtil.error("$objId" + "startIndex====$startIndex   endIndex====$endIndex")
                        recyclerView.adapter?.notifyItemRangeChanged(startIndex, endIndex - startIndex + 1, "update")
                    }
                }
            }
        }
    }

    private val refreshListener = object : MyCustomRecyclerView.RefreshCallback {
        override fun onRefresh() {
            isNeedToTop = true
            viewBinding?.myRecyclerview?.setRefreshing(true)
            requestDatas()
        }

        override fun onLoadMore() {
            // The page moves forward before the request, so a failed or empty page is undone in
            // onSuccess or onError.
            getDataRequestEntity.nextPage()
            ordersPresenter?.getListData(getDataRequestEntity)
        }
    }

    fun requestDatas() {
        // Resets to the first page, so a result here goes through initData and replaces the list.
        getDataRequestEntity.firstPage()
        ordersPresenter?.getListData(getDataRequestEntity)
    }

    override fun setListener() {
    }

    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        showProgressDialog(false)
        // Sort flags are strings: tab 0 sets pubTimeOrderBy to "1", tab 1 sets deadTimeOrderBy to
        // "2", and any other pos keeps the entity's defaults. This first request does not call
        // firstPage.
        if (pos == 0) {
            getDataRequestEntity.createTimeOrderBy = "0"
            getDataRequestEntity.pubTimeOrderBy = "1"
            getDataRequestEntity.deadTimeOrderBy = "0"
        } else if (pos == 1) {
            getDataRequestEntity.createTimeOrderBy = "0"
            getDataRequestEntity.pubTimeOrderBy = "0"
            getDataRequestEntity.deadTimeOrderBy = "2"
        }
        ordersPresenter?.getListData(getDataRequestEntity)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.error("${hashCode()}onResume $getDataRequestEntity")
        // On later resumes, a reload happens only if this tab's title is marked; the mark is
        // removed before the request, so one mark causes one reload. The local variable is the
        // same entity, not a copy.
        if (!isFirstInOnResume() && HomeLessonOrderFragment.needRefreshTypes.size > 0) {
            val getOrderlistRequestEntity = getDataRequestEntity
            if (HomeLessonOrderFragment.containsNeedRefreshType(titleName)) {
                getOrderlistRequestEntity.firstPage()
                showProgressDialog(false)
                HomeLessonOrderFragment.removeNeedRefreshType(titleName)
                ordersPresenter?.getListData(getOrderlistRequestEntity)
            }
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        if (type == LessonOrderPresenter.ENUM.LIST.value) {
            val adapter = viewBinding?.myRecyclerview?.adapter
            // The adapter is created on the first list result, so showOrHideEmptyView counts zero
            // items until then.
            if (adapter == null) {
                viewBinding?.myRecyclerview?.adapter = LessonOrderHomeListItemAdapter(WeakReference(this), 5)
            }
            if (data is PageCommonEntity<*>) {
                viewBinding?.myRecyclerview?.getAdapterByType<LessonOrderHomeListItemAdapter>()?.apply {
                    try {
                        // Unchecked cast; if it throws, the catch leaves the adapter unchanged,
                        // yet the empty-records rollback and empty-view check below still run.
                        val tempRecords: ArrayList<LessonOrderListItemEntity> = data.records as ArrayList<LessonOrderListItemEntity>
                        if (data.isFirstPage) {
                            // A first page replaces the data, and the list scrolls to the top only
                            // when rows were already shown and the reload came from refresh or
                            // reload.
                            if (itemCount > 0 && isNeedToTop) {
                                viewBinding?.myRecyclerview?.layoutManager?.scrollToPosition(0);
                            }
                            initData(tempRecords)
                        } else {
                            addData(tempRecords)
                        }
                    } catch (e: Exception) {
                        // Missing or malformed records are ignored
                    }
                }
                // Null or empty records mean no further page, so the page advanced by load-more is
                // undone.
                if (data.records.isNullOrEmpty()) {
                    getDataRequestEntity.rollbackPage()
                }
            } else {
                getDataRequestEntity.rollbackPage()
            }
            showOrHideEmptyView()
        }
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        ToastUtil.showToast(context, error)
        // Errors of other types only show the toast; list state is left untouched.
        if (type == LessonOrderPresenter.ENUM.LIST.value) {
            getDataRequestEntity.rollbackPage()
            showOrHideEmptyView()
        }
    }

    private fun showOrHideEmptyView() {
        viewBinding?.apply {
            // A missing adapter counts as zero items; this fragment is passed as the reload
            // listener, so tapping the empty view calls reloadMethod.
            if ((myRecyclerview.adapter?.itemCount ?: 0) <= 0) {
                root.showEmptyView(this@LessonOrderListFragment)
            } else {
                root.removeEmptyView()
            }
        }
    }

    override fun reloadMethod() {
        viewBinding?.root?.removeEmptyView()
        // Reuses the pull-refresh path, so isNeedToTop is set and the spinner shows.
        refreshListener.onRefresh()
    }

    /**
     * Only LessonOrderListItemEntity items with the "LESSON_ORDER_ITEM_CLICK" type open details; a
     * null id is passed as 0.
     */
    override fun onItemClickListener(type: String?, itemData: Any?) {
        if (itemData is LessonOrderListItemEntity) {
            when (type) {
                "LESSON_ORDER_ITEM_CLICK" -> LessonOrderItemDetailsActivity.toDetailsActivity(context, itemData.id
                        ?: 0)
            }
        }
    }

    /**
     * Null until initViewBinding runs.
     */
    private var lessonOrderCountDownPresenter: LessonOrderDeadLineTimeCountDownPresenter? = null
    /**
     * Created once, on first call with an attached context; returns null while there is no
     * context. The dialog holds the listener weakly, and this fragment's field keeps it alive.
     */
    private fun getLeftRightButtonTipDialog(): LeftRightButtonTipDialog? {
        if (leftRightButtonTipDialog == null) {
            leftRightButtonTipDialog = context?.let { LeftRightButtonTipDialog(it, WeakReference(dialogClickListener)) }
        }
        return leftRightButtonTipDialog
    }

    private val dialogClickListener = object : DialogClickListener<String, Any> {
        // Every click first dismisses the dialog; of the handled types only "grabbing_right" acts,
        // opening the record list.
        override fun onDialogClick(type: String?, data: Any?) {
            getLeftRightButtonTipDialog()?.dismiss()
            when (type) {
                "grabbing_left" -> {}
                "grabbing_right" -> {
                    val intent = Intent(activity, LessonOrderRecordListActivity::class.java)
                    startActivity(intent)
                }
                "course_tip_left" -> {}
                "course_tip_right" -> {}
            }
        }
    }

}
