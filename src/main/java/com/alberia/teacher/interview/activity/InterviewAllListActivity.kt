/*
 * Shows a paged, pull-to-refresh list of all interviews and opens the details screen for a tapped
 * entry. The presenter is created in activityOnCreate, and getData, onRefresh and onLoadMore each
 * ask it for the list through getInterviewList. Results come back to this activity in onSuccess or
 * onError, keyed by a type string. CommonPageInfo holds the paging state: onRefresh resets it,
 * onSuccess stores the last-page flag, and onLoadMore reads canLoadMore and the next page number
 * from it.
 */
package com.alberia.teacher.interview.activity

import android.app.Activity
import android.content.Intent

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.databinding.ActivityNormalListWithRefreshLayoutBinding
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.CommonPageInfo
import com.alberia.teacher.interview.adapter.InterviewInvitationListAdapter
import com.alberia.teacher.interview.entity.InterviewItemResponseEntity
import com.alberia.teacher.interview.presenter.InterviewInvitationPresenter

/**
 * 所有面试列表页面
 */
class InterviewAllListActivity: BaseActivity<ActivityNormalListWithRefreshLayoutBinding>(), EmptyReloadTipView.ReloadListener, ItemClickListener<Any>, MyCustomRecyclerView.RefreshCallback, NormalViewInterface<Any>{

    companion object {
        /**
         * A null activity makes this a no-op; otherwise the screen starts with no options bundle
         * and no request code.
         */
        fun toActivity(activity: Activity?){
            activity ?: return
            Intent(activity, InterviewAllListActivity::class.java).run {
                ActivityCompat.startActivity(activity, this,null)
            }
        }
    }

    private var interviewPresenter: InterviewInvitationPresenter? = null

    /**
     * Paging state shared by onRefresh, onLoadMore and onSuccess; it is mutated in place, never
     * replaced.
     */
    private var loadMoerInfoUtil = CommonPageInfo()

    /**
     * This activity is the empty-view reload listener, the refresh and load-more callback, and the
     * ItemClickListener handed to the adapter.
     */
    override fun initViewBinding(): ActivityNormalListWithRefreshLayoutBinding {
        return ActivityNormalListWithRefreshLayoutBinding.inflate(layoutInflater).apply {
            titleView.setTitleText("全部面试")
            recyclerviewLayout.setEmptyReloadListener(this@InterviewAllListActivity)
            recyclerview.setRefreshListener(this@InterviewAllListActivity)
            recyclerview.setLayoutManager(LinearLayoutManager(this@InterviewAllListActivity))
            recyclerview.adapter = InterviewInvitationListAdapter(this@InterviewAllListActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the normal request code paired with the refresh response code reloads from page
        // one; any other result is ignored.
        if(requestCode == IntentConstants.REQUEST_NORMAL_CODE && resultCode == IntentConstants.RESPONSE_REFRESH_CODE){
            onRefresh()
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // The presenter gets this activity's lifecycle; while it is null, every
        // interviewPresenter?. call silently does nothing.
        interviewPresenter = InterviewInvitationPresenter(this, lifecycle)
    }

    override fun getData() {
        super.getData()
        // The first load uses a progress dialog, which onSuccess and onError both dismiss.
        showProgressDialog(false)
        interviewPresenter?.getInterviewList(true)
    }

    override fun setListener() {

    }

    /**
     * EmptyReloadTipView.ReloadListener 接口方法
     *
     * EmptyReloadTipView中显示重新加载时点击触发
     */
    override fun reloadMethod() {
        onRefresh()
    }

    /**
     * 检测是否显示空布局
     */
    private fun showOrHideEmptyView(){
        viewBinding?.run {
            // The item count is passed as is, and it is null when no adapter is set.
            recyclerviewLayout.showOrHideEmptyView(recyclerview.adapter?.itemCount)
        }
    }

    /**
     * ItemClickListener 接口方法
     *
     * 列表中条目点击触发监听
     * @param type 点击的条目类型
     */
    override fun onItemClickListener(type: String?, itemData: Any?) {
        // Only clicks tagged with the adapter's simple class name that carry an interview entity
        // open the details screen, keyed by the entity id as a string.
        if(type == InterviewInvitationListAdapter::class.simpleName && itemData is InterviewItemResponseEntity){
            InterviewItemDetailsActivity.toActivity(this, itemData.id.toString())
        }
    }

    /**
     * RefreshCallback 接口方法
     *
     * 刷新回调方法
     */
    override fun onRefresh() {
        // Paging is reset before the request, so a later onLoadMore continues from the page after
        // the first.
        loadMoerInfoUtil.toFirstPage()
        viewBinding?.recyclerview?.setRefreshing(true)
        interviewPresenter?.getInterviewList(true)
    }

    /**
     * 加载更多回调方法
     */
    override fun onLoadMore() {
        // Once no more pages remain, the load-more indicator is stopped and no request is made.
        if(!loadMoerInfoUtil.canLoadMore) {
            viewBinding?.recyclerview?.setNowIsLoading(false)
            return
        }
        // A load that is still running blocks a second request for the same page.
        if(loadMoerInfoUtil.canLoadMore && viewBinding?.recyclerview?.nowIsLoadingData() != true) {
            interviewPresenter?.getInterviewList(true, needLoadPageNum = loadMoerInfoUtil.needLoadPageNum)
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // The loading flag is cleared for every response type, so the next onLoadMore can fire.
        viewBinding?.recyclerview?.setNowIsLoading(false)
        if(type == "INTERVIEW_LIST"){
            // 面试列表返回
            if(data is PageCommonEntity<*>) {
                // The response's last-page flag feeds the canLoadMore check in onLoadMore.
                loadMoerInfoUtil.setCanLoadMoreData(data.isLastPage)
                // 设置面试信息
                data.records?.run {
                    // An empty records list on a later page leaves the adapter's current rows as they are.
                    if(isNotEmpty() || data.isFirstPage) {
                        // An empty first page still reaches the adapter. The cast assumes records
                        // is an ArrayList of interview entities.
                        viewBinding?.recyclerview?.adapterByType<InterviewInvitationListAdapter>()?.setData(data.isFirstPage, this as ArrayList<InterviewItemResponseEntity>)
                    }
                }
            }
            // This runs even when the data is not a PageCommonEntity.
            showOrHideEmptyView()
        }
    }

    /**
     * A failure on any request clears the dialog and the loading flag, with no message shown.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        viewBinding?.recyclerview?.setNowIsLoading(false)
        showOrHideEmptyView()
    }

}
