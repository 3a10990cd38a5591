/*
 * Shows a paged list of the user's job position applications and keeps it in step with refreshes,
 * page loads and outside events. A pull to refresh, a reload tap, the initial getData call and any
 * "refreshJobPos" event all ask the presenter for the first page, while load-more asks for the
 * next page only when more are known to exist. The presenter answers through onSuccess or onError,
 * which clear the loading state, hand records to the adapter and update paging state. After each
 * record-list answer the empty placeholder is shown or hidden from the adapter's item count.
 */
package com.alberia.teacher.job_position.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.base.BaseActivity
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.CommonPageInfo
import com.alberia.teacher.databinding.ActivityRecruitApplyForRecordBinding
import com.alberia.teacher.job_position.adapter.HomeJobPositionItemAdapter
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import com.alberia.teacher.job_position.presenter.JobPositionNormalPresenter

/**
 * 类描述：查看职位申请记录
 */
class JobPositionApplyForRecordActivity : BaseActivity<ActivityRecruitApplyForRecordBinding>(),
    MyCustomRecyclerView.RefreshCallback, EmptyReloadTipView.ReloadListener, ItemClickListener<Any>,
    NormalViewInterface<Any> {

    /**
     * Holds paging state: firstPage for refresh requests, needLoadPageNum for the next page, and
     * canLoadMore, which onSuccess updates from each response.
     */
    private val loadMoerInfoUtil = CommonPageInfo()

    //职位接口
    private var jobPositionRecordPresenter: JobPositionNormalPresenter? = null

    override fun activityOnCreate() {
        super.activityOnCreate()
        // Every request below goes through a safe call, so any request made before this runs sends
        // nothing.
        jobPositionRecordPresenter = JobPositionNormalPresenter(this, lifecycle)
    }


    override fun initViewBinding(): ActivityRecruitApplyForRecordBinding {
        val bindingObject = ActivityRecruitApplyForRecordBinding.inflate(
            this.layoutInflater
        )
        bindingObject.myRecyclerview.setRefreshListener(this)
        bindingObject.myRecyclerview.setLayoutManager(LinearLayoutManager(this))
        bindingObject.myRecyclerview.setAdapter(HomeJobPositionItemAdapter(this, HomeJobPositionItemAdapter.FROM_Apply_Record))
        // Bound to this activity's lifecycle, so each "refreshJobPos" event reloads the first page
        // while the activity is active.
        LiveEventBus.get("refreshJobPos", Boolean::class.java)
            .observe(this){
                getData()
            }
        return bindingObject
    }

    //展示或隐藏暂无数据占位图
    private fun showOrHideEmptyView(){
        // Skips the update if the binding or adapter is not set yet.
        val adapter = viewBinding?.myRecyclerview?.adapter ?: return
        if (adapter.itemCount > 0){
            viewBinding?.recyclerviewLayout?.removeEmptyView()
        }else{
            viewBinding?.recyclerviewLayout?.showEmptyView(this)
        }
    }

    override fun getData() {
        super.getData()
        viewBinding?.recyclerviewLayout?.removeEmptyView()
        jobPositionRecordPresenter?.getApplyForRecordOfJobPosition(pageNum = loadMoerInfoUtil.firstPage)
    }


    override fun setListener() {

    }

    override fun onRefresh() {
        viewBinding?.recyclerviewLayout?.removeEmptyView()
        // Clears the placeholder first so it cannot cover the list while the first page reloads.
        viewBinding?.myRecyclerview?.setRefreshing(true)
        jobPositionRecordPresenter?.getApplyForRecordOfJobPosition(
            pageNum = loadMoerInfoUtil.firstPage
        )
    }

    override fun onLoadMore() {
        // When canLoadMore is false, no request is made and the list stays as it is.
        if (loadMoerInfoUtil.canLoadMore) {
            jobPositionRecordPresenter?.getApplyForRecordOfJobPosition(
                pageNum = loadMoerInfoUtil.needLoadPageNum
            )
        }
    }

    override fun reloadMethod() {
        onRefresh()
    }

    override fun onItemClickListener(type: String?, itemData: Any?) {
        when {
            type == "JOB_POSITION_ITEM_CLICK" && itemData is JobPositionItemEntity -> {
                // An item with a null id opens the details screen with id 0.
                JobPositionItemDetailsActivity.toDetailsActivity(this, itemData.id ?: 0)
            }
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        // Runs for every response type, so any answer ends the loading state and closes the
        // progress dialog.
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        dismissProgressDialog()
        if (type == JobPositionNormalPresenter.Type.RECORD_LIST.type) {
            if(data is PageCommonEntity<*>){
                // isLastPage decides whether onLoadMore may send further requests, and isFirstPage
                // tells the adapter whether these records are the first page.
                loadMoerInfoUtil.setCanLoadMoreData(data.isLastPage)
                (viewBinding?.myRecyclerview?.getAdapterByType() as HomeJobPositionItemAdapter?)?.setData(
                    data.isFirstPage,
                    data.records
                )
            }
            //刷新空视图是否显示
            showOrHideEmptyView()
        }
    }

    override fun onError(error: String, type: String) {
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        dismissProgressDialog()
        // Only record-list errors re-check the placeholder, but every error is shown as a toast.
        if (type == JobPositionNormalPresenter.Type.RECORD_LIST.type) {
            showOrHideEmptyView()
        }
        ToastUtil.showToast(this, error)
    }


}
