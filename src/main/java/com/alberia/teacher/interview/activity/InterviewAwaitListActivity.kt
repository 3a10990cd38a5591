/*
 * Lists interview invitations for the date picked in a calendar as a paged, refreshable list, and
 * the title bar's right button opens the all-interviews screen. Loading happens in two steps.
 * getData requests the dates that have invitations, from today to an end date built by
 * toNextWeekDateCalendar(10). The CALENDAR_LIST response fills the calendar and then requests the
 * list for nowSelectedDateString. Picking a day stores its string and refreshes, and both refresh
 * and load-more send that string plus the paging state from CommonPageInfo. onSuccess and onError
 * clear the loading flag and re-check the empty view.
 */
package com.alberia.teacher.interview.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getFormatDateString
import com.alberia.common.extensions.getNowDateCalendar
import com.alberia.common.extensions.toNextWeekDateCalendar
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.interfaces.OnItemSelectedChangeListener
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.CommonPageInfo
import com.alberia.teacher.databinding.ActivityInterviewAwaitListBinding
import com.alberia.teacher.interview.adapter.InterviewInvitationListAdapter
import com.alberia.teacher.interview.entity.InterviewItemResponseEntity
import com.alberia.teacher.interview.presenter.InterviewInvitationPresenter

import java.util.Calendar

/**
 * 面试邀约记录页面
 */
class InterviewAwaitListActivity: BaseActivity<ActivityInterviewAwaitListBinding>(), EmptyReloadTipView.ReloadListener, ItemClickListener<Any>, OnItemSelectedChangeListener<Calendar>, MyCustomRecyclerView.RefreshCallback, NormalViewInterface<Any>{

    companion object {
        /**
         * A null activity makes this a no-op; otherwise the screen starts with no options bundle.
         */
        fun toActivity(activity: Activity?){
            activity ?: return
            Intent(activity, InterviewAwaitListActivity::class.java).run {
                ActivityCompat.startActivity(activity, this,null)
            }
        }
    }

    private var interviewPresenter: InterviewInvitationPresenter? = null

    /**
     * Paging state reset by onRefresh, updated in onSuccess and read by onLoadMore.
     */
    private var loadMoerInfoUtil = CommonPageInfo()

    // 当前选中的日历日期
    private var nowSelectedDateString = Calendar.getInstance().getFormatDateString()

    override fun initViewBinding(): ActivityInterviewAwaitListBinding {
        return ActivityInterviewAwaitListBinding.inflate(layoutInflater).apply {
            // 日历选中事件监听
            calendarView.setOnCalendarItemSelectedChangeListener(this@InterviewAwaitListActivity)
            // 刷新事件监听
            recyclerviewLayout.setEmptyReloadListener(this@InterviewAwaitListActivity)
            // The same activity also receives item clicks through the adapter, so every list
            // callback lands here.
            recyclerview.setRefreshListener(this@InterviewAwaitListActivity)
            recyclerview.setLayoutManager(LinearLayoutManager(this@InterviewAwaitListActivity))
            recyclerview.adapter = InterviewInvitationListAdapter(this@InterviewAwaitListActivity)
        }
    }

    // 标题栏点击事件监听
    private val titleViewClickListener = object : NormalTitleViewClickListener{
        // The left button closes the screen, the center button does nothing, and the right button
        // opens the full interview list.
        override fun clickTitleBarLeft() {
            finish()
        }

        override fun clickTitleBarCenter() {

        }

        override fun clickTitleBarRight() {
            InterviewAllListActivity.toActivity(this@InterviewAwaitListActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the normal request code with the refresh response code reloads the list for the
        // selected date.
        if(requestCode == IntentConstants.REQUEST_NORMAL_CODE && resultCode == IntentConstants.RESPONSE_REFRESH_CODE){
            onRefresh()
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // Every request below uses the ?. operator, so nothing is sent before this assignment.
        interviewPresenter = InterviewInvitationPresenter(this, lifecycle)
    }

    override fun getData() {
        super.getData()
        // A spinner is shown for the two-step load. The list itself is requested only after the
        // CALENDAR_LIST response arrives in onSuccess.
        viewBinding?.recyclerview?.setRefreshing(true)
        interviewPresenter?.run {
            getDateListOfInterviewInvitation(
                startTime = Calendar.getInstance().getNowDateCalendar().getFormatDateString(),
                endTime = Calendar.getInstance().toNextWeekDateCalendar(10).getFormatDateString()
            )
        }
    }

    override fun setListener() {
        // The title click listener is attached here rather than in initViewBinding.
        viewBinding?.titleView?.setClickListener(titleViewClickListener)
    }

    /**
     * EmptyReloadTipView.ReloadListener 接口方法
     *
     * EmptyReloadTipView中显示重新加载时点击触发
     */
    override fun reloadMethod() {
        // Reload from the empty view refetches only the list for the selected date, not the
        // calendar data.
        onRefresh()
    }

    /**
     * ItemClickListener 接口方法
     *
     * 列表中条目点击触发监听
     * @param type 点击的条目类型
     */
    override fun onItemClickListener(type: String?, itemData: Any?) {
        // Only adapter-tagged clicks carrying an interview entity open its details by id.
        if(type == InterviewInvitationListAdapter::class.simpleName && itemData is InterviewItemResponseEntity) {
            InterviewItemDetailsActivity.toActivity(
                this,
                itemData.id.toString()
            )
        }
    }

    /**
     * 选中的事件回调
     *
     * @param data 选中的日期
     * @param view 被点击的view
     */
    override fun onSelectedChange(data: Calendar?, view: View) {
        // A null selection keeps the previously selected date and does not refresh.
        if(data == null) return
        // The date is stored before onRefresh so the new request uses it.
        nowSelectedDateString = data.getFormatDateString()
        onRefresh()
    }

    /**
     * RefreshCallback 接口方法
     *
     * 刷新回调方法
     */
    override fun onRefresh() {
        viewBinding?.recyclerview?.setRefreshing(true)
        loadMoerInfoUtil.toFirstPage()
        // Every list request here passes nowInterviewCenter = false; the page-one request sends no
        // page number.
        interviewPresenter?.getInterviewList(nowInterviewCenter = false, selectedDateString = nowSelectedDateString)
    }

    /**
     * 加载更多回调方法
     */
    override fun onLoadMore() {
        // Once paging says no more pages remain, the load-more indicator is stopped and no request
        // is sent.
        if(!loadMoerInfoUtil.canLoadMore) {
            viewBinding?.recyclerview?.setNowIsLoading(false)
            return
        }
        // A load already in progress blocks a duplicate request; the canLoadMore test here repeats
        // the guard above.
        if(viewBinding?.recyclerview?.nowIsLoadingData() != true && loadMoerInfoUtil.canLoadMore){
            interviewPresenter?.getInterviewList(nowInterviewCenter = false, selectedDateString = nowSelectedDateString, needLoadPageNum = loadMoerInfoUtil.needLoadPageNum)
        }
    }

    /**
     * 检测是否显示空布局
     */
    private fun showOrHideEmptyView(){
        viewBinding?.run {
            recyclerviewLayout.showOrHideEmptyView(recyclerview.adapter?.itemCount)
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // The loading flag is cleared before either response type is handled.
        viewBinding?.recyclerview?.setNowIsLoading(false)
        // 获取日历数据返回
        if(type == "CALENDAR_LIST"){
            (data as? ArrayList<String>)?.run {
                // An unchecked cast: data that is not a list leaves the calendar untouched, but
                // the list request below is still made.
                viewBinding?.calendarView?.setCalendarData(this)
            }
            // 获取列表数据
            interviewPresenter?.getInterviewList(nowInterviewCenter = false, selectedDateString = nowSelectedDateString)
        }else if(type == "INTERVIEW_LIST"){
            // 面试列表返回
            (data as? PageCommonEntity<*>)?.run {
                // isLastPage and isFirstPage here are read from the page entity, not from records.
                loadMoerInfoUtil.setCanLoadMoreData(isLastPage)
                // 设置面试信息
                records.run {
                    // A null or empty records list is replaced by an empty list, so every page,
                    // even an empty later page, reaches the adapter through setAwaitData.
                    if(!isNullOrEmpty()) {
                        viewBinding?.recyclerview?.adapterByType<InterviewInvitationListAdapter>()?.setAwaitData(isFirstPage, this as ArrayList<InterviewItemResponseEntity>)
                    } else {
                        viewBinding?.recyclerview?.adapterByType<InterviewInvitationListAdapter>()?.setAwaitData(isFirstPage, arrayListOf())
                    }
                }
            }
            // This also runs when the data is not a PageCommonEntity, so the empty view always
            // reflects the adapter's count.
            showOrHideEmptyView()
        }
    }

    /**
     * Calendar and list failures are handled alike: the empty view is re-checked and the error
     * text is shown as a toast.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        viewBinding?.recyclerview?.setNowIsLoading(false)
        showOrHideEmptyView()
        showToast(error)
    }
}
