/*
 * Runs a job-position search screen that switches between a panel of saved search terms and a
 * paged result list. Saved terms are read as a JSON array from SPUtil before the binding is built,
 * turned into tags in activityOnCreate, and kept in searchHistoryList in the same order as the tag
 * views. A search starts from the keyboard search action or a tag tap, goes through startSearch to
 * the presenter, and comes back in onSuccess, which shows the list and fills the adapter. Refresh,
 * load more, reload and the "refreshJobPos" event all search again with whatever text is in the
 * search box.
 */
package com.alberia.teacher.job_position.activity

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.SPUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.CommonPageInfo
import com.alberia.teacher.R
import com.alberia.teacher.constant.TeacherAppConstants
import com.alberia.teacher.databinding.ActivityRecruitSearchBinding
import com.alberia.teacher.job_position.adapter.HomeJobPositionItemAdapter
import com.alberia.teacher.job_position.customview.ClearHistoryOperateView
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import com.alberia.teacher.job_position.presenter.JobPositionNormalPresenter

class JobPositionSearchActivity : BaseActivity<ActivityRecruitSearchBinding>(),
    MyCustomRecyclerView.RefreshCallback,
    ItemClickListener<Any>,
    EmptyReloadTipView.ReloadListener,
    NormalViewInterface<Any> {
    /**
     * Stays null until activityOnCreate, so any search requested before then is skipped by the
     * safe calls.
     */
    private var jobPositionNormalPresenter: JobPositionNormalPresenter? = null
    /**
     * Terms are held in insertion order with no duplicates, matching the child order of
     * flagLayout; clickListenerForDelete depends on that match.
     */
    private var searchHistoryList = arrayListOf<String>()
    /**
     * Paging state: it is reset before each first-page request, updated from isLastPage in
     * onSuccess, and read by onLoadMore through canLoadMore and needLoadPageNum.
     */
    private val loadMoerInfoUtil = CommonPageInfo()

    override fun initViewBinding(): ActivityRecruitSearchBinding {
        val historyListString =
            SPUtil.getData(this, TeacherAppConstants.RECRUIT_SEARCH_HISTORY, String::class.java)
        // An empty stored value, which deleteAll writes, is skipped, so cleared history loads as
        // an empty list.
        if (!historyListString.isNullOrEmpty()) {
            val type = object : TypeToken<ArrayList<String?>?>() {}.type
            // Gson returns null for JSON such as "null", which the let below guards against.
            val historyList= Gson().fromJson<ArrayList<String>>(historyListString, type)
            historyList?.let {
                searchHistoryList.addAll(it)
            }
        }
        return ActivityRecruitSearchBinding.inflate(layoutInflater).apply {
            recyclerview.setRefreshListener(this@JobPositionSearchActivity)
            recyclerview.layoutManager = LinearLayoutManager(this@JobPositionSearchActivity)
            recyclerview.setAdapter(HomeJobPositionItemAdapter(this@JobPositionSearchActivity, HomeJobPositionItemAdapter.FROM_JOB_SEARCH))
            // Any post on this key, observed for the activity's lifecycle, reruns the first-page
            // search with the current box text.
            LiveEventBus.get("refreshJobPos", Boolean::class.java).observe(this@JobPositionSearchActivity) {
                onRefresh()
            }
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // Saved terms are rendered as plain tags, not in delete mode.
        searchHistoryList.forEach { item ->
            flagLayouAddItem(item)
        }
        jobPositionNormalPresenter =
            JobPositionNormalPresenter(this, lifecycle)
    }

    override fun setListener() {
        viewBinding?.apply {
            returnView.singleClikcListener {
                finish()
            }
            //删除搜索内容
            cleareditView.singleClikcListener {
                searchView.setTextSelection("")
            }
            searchView.setOnEditorActionListener(onEditorActionListener)
            cancelView.singleClikcListener {
                clickCancelView()
            }

            deleteView.setDeleteAllHistoryListener(deleteAllHistoryListener)
        }
    }


    /**
     * 取消按钮点击事件
     */
    private fun clickCancelView() {
        //当为搜索状态时，点击后将状态恢复到替前，否则返回上一个界面
        if (viewBinding?.searchView?.text.isNullOrEmpty()) {
            // An empty query closes the screen; otherwise the query is cleared, focus is dropped
            // and the history panel returns.
            finish()
        }
        viewBinding?.searchView?.apply {
            clearFocus()
            this.setTextSelection("")
        }
        changeViewVisibileStatus(false)
    }

    /**
     * 添加子项FlagView
     * @param flagValue 文字
     * @param isDeleteStatus 是否为删除状态
     */
    private fun flagLayouAddItem(flagValue: String, isDeleteStatus: Boolean = false) {
        // The flag picks a tag with a close icon wired to clickListenerForDelete or a plain tag
        // wired to clickListener; showItemDeleteView and removeItemDeleteView rebuild every tag in
        // one mode.
        viewBinding?.apply {
            if (isDeleteStatus) {
                flagLayout.addFlagChildViewWithDeleteView(
                    flagValue,
                    this@JobPositionSearchActivity.resources.getDimension(R.dimen.textsize_36),
                    R.color.color_6a6a6a,
                    R.drawable.shape_corner_max_f8f8f8_bg,
                    R.drawable.selector_pressed_close_222222_9c9c9c,
                    clickListenerForDelete
                )
            } else {
                flagLayout.addFlagChildView(
                    flagValue,
                    this@JobPositionSearchActivity.resources.getDimension(R.dimen.textsize_36),
                    R.color.color_6a6a6a,
                    R.drawable.shape_corner_max_f8f8f8_bg,
                    tagItemClickListener = clickListener
                )
            }
        }

    }

    /**
     * 开始搜索
     */
    private fun startSearch(value: String) {

        // Only new terms are added to both the tags and the list, which keeps them aligned;
        // searching "java" twice does not reorder it. The whole list is saved again as JSON.
        if (!searchHistoryList.contains(value)) {
            flagLayouAddItem(value)
            searchHistoryList.add(value)
            SPUtil.save(this, TeacherAppConstants.RECRUIT_SEARCH_HISTORY, Gson().toJson(searchHistoryList))
        }
        // Paging is reset here, so a later onLoadMore counts pages from the start of this query.
        loadMoerInfoUtil.toFirstPage()
        jobPositionNormalPresenter?.searchJobPositionList(value)
    }

    /**
     * This only acts while the result list is visible, so the history panel never gets a
     * placeholder. Zero items show the empty view with this activity as ReloadListener, whose
     * reloadMethod calls onRefresh.
     */
    private fun showOrHideEmptyView() {
        if (viewBinding != null && viewBinding?.recyclerviewLayout != null && viewBinding?.recyclerviewLayout?.visibility == View.VISIBLE) {
            viewBinding?.recyclerview?.adapter?.let { adapter ->
                if (adapter.itemCount > 0) {
                    viewBinding?.recyclerviewLayout?.removeEmptyView()
                } else {
                    viewBinding?.recyclerviewLayout?.showEmptyView(this@JobPositionSearchActivity)
                }
            }
        }
    }

    /**
     * 刷新，需要先清除错误提示页面
     */
    override fun onRefresh() {
        viewBinding?.recyclerviewLayout?.removeEmptyView()
        viewBinding?.recyclerview?.setRefreshing(true)
        loadMoerInfoUtil.toFirstPage()
        // This uses the current box text, not the last submitted term, so edited but unsubmitted
        // text is what gets refreshed; a null text becomes "".
        jobPositionNormalPresenter?.searchJobPositionList(viewBinding?.searchView?.getTextString() ?: "")
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // Once the last page has been reported, nothing more is requested.
        if (loadMoerInfoUtil.canLoadMore) {
            // Unlike onRefresh, the text is passed here without a "" fallback.
            jobPositionNormalPresenter?.searchJobPositionList(
                viewBinding?.searchView?.getTextString(),
                loadMoerInfoUtil.needLoadPageNum
            )
        }
    }

    /**
     *  重新加载界面的方法
     */
    override fun reloadMethod() {
        onRefresh()
    }

    /**
     * 搜索列表的item点击
     */
    override fun onItemClickListener(type: String?, data: Any?) {
        when (type) {
            //跳转到招聘详情页面
            "JOB_POSITION_ITEM_CLICK" -> {
                data?.let {
                    if (it is JobPositionItemEntity) {
                        // A missing id is sent as 0.
                        JobPositionItemDetailsActivity.toDetailsActivity(this, it.id ?: 0)
                    }
                }
            }
        }
    }

    /**
     * 接口请求成功
     */
    override fun onSuccess(data: Any?, type: String) {
        // The dialog is dismissed for every result type.
        dismissProgressDialog()
        when (type) {
            //招聘列表搜索
            JobPositionNormalPresenter.Type.SEARCH_LIST.type -> {
                // The first result hides the history panel and tag views.
                changeViewVisibileStatus(true)
                viewBinding?.recyclerview?.let { recyclerview ->
                    recyclerview.setNowIsLoading(false)
                    // Other data types are ignored, but the list still stays shown and the empty
                    // check still runs.
                    if (data is PageCommonEntity<*>) {
                        (recyclerview.getAdapterByType() as HomeJobPositionItemAdapter?)?.setData(data.isFirstPage,data.records)
                        // The last-page flag decides whether onLoadMore may fetch more.
                        loadMoerInfoUtil.setCanLoadMoreData(data.isLastPage)
                    }
                }
                // This runs after the adapter update, so itemCount reflects the new data.
                showOrHideEmptyView()
            }

            else -> {}
        }
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        // Clearing the loading flag lets scrolling request again; the list contents and visibility
        // are left as they were.
        viewBinding?.recyclerview?.setNowIsLoading(false)
        ToastUtil.showToast(this, error)

    }


    /**
     * 搜索与搜索历史动态切换界面show/hide
     * @param showRecyclerView 显示recyclerView显示 or 显示搜索历史
     */
    private fun changeViewVisibileStatus(showRecyclerView: Boolean) {
        // Each branch acts only on a real transition, so repeated calls do nothing. Hiding the
        // list also clears adapter data so old results don't show on the next search.
        viewBinding?.apply {
            if (showRecyclerView) {
                if (recyclerviewLayout.visibility != View.VISIBLE) {
                    recyclerviewLayout.visibility = View.VISIBLE
                    deleteView.visibility = View.GONE
                    tipview1.visibility = View.GONE
                    flagLayout.visibility = View.GONE
                }
            } else {
                if (recyclerviewLayout.visibility == View.VISIBLE) {
                    (recyclerview.getAdapterByType() as HomeJobPositionItemAdapter?)?.clearData()
                    recyclerviewLayout.visibility = View.GONE
                    deleteView.visibility = View.VISIBLE
                    tipview1.visibility = View.VISIBLE
                    flagLayout.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * 删除全部的搜索记录回调
     */
    private val deleteAllHistoryListener =
        object : ClearHistoryOperateView.DeleteAllHistoryListener {

            override fun deleteAll() {
                // Clears memory, storage and tags together; the stored empty string is what
                // initViewBinding skips.
                searchHistoryList.clear()
                SPUtil.save(this@JobPositionSearchActivity, TeacherAppConstants.RECRUIT_SEARCH_HISTORY, "")
                viewBinding?.flagLayout?.removeAllViews()
            }

            override fun removeItemDeleteView() {
                // Both rebuilds walk the list in order, so the tag positions keep matching the
                // list indices.
                viewBinding?.flagLayout?.removeAllViews()
                for (i in 0 until searchHistoryList.size) {
                    flagLayouAddItem(searchHistoryList[i])
                }
            }

            override fun showItemDeleteView() {
                viewBinding?.flagLayout?.removeAllViews()
                for (i in 0 until searchHistoryList.size) {
                    flagLayouAddItem(searchHistoryList[i], true)
                }
            }
        }


    /**
     * 搜索历史标签点击事件
     */
    private val clickListener = View.OnClickListener { view ->
        view?.let { _ ->
            view.getTagStringById()?.let { value ->
                viewBinding?.apply {
                    //设置搜索内容
                    searchView.setTextSelection(value)
                    //获取焦点
                    searchView.requestFocus()
                    //光标移动到末尾
                    searchView.setSelection(value.length)
                    // A tag's term is already in history, so startSearch only resets paging and
                    // searches.
                    startSearch(searchView.text.toString())
                }

            }
        }
    }

    /**
     * 搜索历史标签删除点击事件
     */
    private val clickListenerForDelete = View.OnClickListener { view ->
        view?.let { _ ->
            view.getTagStringById()?.let { value ->
                if (value.isNotEmpty()) {
                    viewBinding?.apply {
                        // The list index equals the tag position only while both share the same
                        // order. The view is removed before the list entry, so the index is still
                        // valid.
                        flagLayout.removeViewAt(searchHistoryList.indexOf(value))
                    }
                    // This removes the first match, and the list holds no duplicates.
                    searchHistoryList.remove(value)
                    SPUtil.save(this@JobPositionSearchActivity, TeacherAppConstants.RECRUIT_SEARCH_HISTORY, Gson().toJson(searchHistoryList))
                }
            }
        }
    }

    /**
     * 键盘回车监听事件
     */
    private val onEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the IME search action starts a search; an empty box shows a toast instead.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!v?.text.isNullOrEmpty()) {
                    v?.text?.toString()?.let { it1 -> startSearch(it1) }
                } else {
                    ToastUtil.showToast(this@JobPositionSearchActivity, "请填写搜索内容！")
                }
            }
            // True is returned for every action, so the event is always consumed.
            return true
        }
    }
}
