/*
 * Shows the teacher home screen: a pull-to-refresh list of lesson orders and job positions, plus
 * an empty-state view. HomeMainFragmentPresenter, built in fragmentOnCreate, fetches the data and
 * reports back through onSuccess or onError. Both callbacks stop the spinner and the refresh, and
 * onSuccess also hands the entity to MainListItemAdapter; both then toggle the empty view. A fetch
 * starts on the first resume, a swipe, a reload tap, a network reconnect or either of two
 * event-bus events. Adapter clicks are routed by type string to detail screens or bottom tabs.
 */
package com.alberia.teacher.common.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.base.BaseFragment
import com.alberia.common.custom.refresh.SwipeRefresh
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.common.adapter.MainListItemAdapter
import com.alberia.teacher.common.entity.HomeMainListItemEntity
import com.alberia.teacher.common.presenter.HomeMainFragmentPresenter
import com.alberia.teacher.databinding.FragmentHomeMainBinding
import com.alberia.teacher.job_position.activity.JobPositionItemDetailsActivity
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import com.alberia.teacher.lesson_order.activity.LessonOrderItemDetailsActivity
import com.alberia.teacher.lesson_order.presenter.LessonOrderDeadLineTimeCountDownPresenter

class HomeMainFragment : BaseFragment<FragmentHomeMainBinding>(), ItemClickListener<Any>,
    SwipeRefresh.OnRefreshListener, NormalViewInterface<Any>, EmptyReloadTipView.ReloadListener {

    /**
     * Created in fragmentOnCreate. Every fetch uses a safe call, so a request made before then
     * does nothing.
     */
    private var homeMainFragmentPresenter: HomeMainFragmentPresenter? = null
    private var lessonOrderCountDownPresenter: LessonOrderDeadLineTimeCountDownPresenter? = null

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeMainBinding {
        val binding = FragmentHomeMainBinding.inflate(inflater, container, false)
        binding.apply {
            titleView.updateStatusBarHeightSpace(true)
            emptyTipView.setReloadListener(this@HomeMainFragment)
            recyclerview.layoutManager = LinearLayoutManager(context)
            recyclerview.adapter = MainListItemAdapter(this@HomeMainFragment)
            swiperefreshlayout.setOnRefreshListener(this@HomeMainFragment)
            // Bound to the fragment lifecycle and given a main-thread handler built around the
            // RecyclerView.
            lessonOrderCountDownPresenter = LessonOrderDeadLineTimeCountDownPresenter(lifecycle).apply {
                setMainThreadHander(LessonOrderDeadLineTimeCountDownPresenter.MainThreadHander(recyclerview))
            }

            //监听岗位列表刷新通知
            LiveEventBus.get("refreshJobPos", Boolean::class.java).observe(this@HomeMainFragment) {
                onRefresh()
            }
            //监听课单列表刷新通知
            LiveEventBus.get("refreshKeDan", Boolean::class.java).observe(this@HomeMainFragment) {
                onRefresh()
            }
        }
        return binding
    }

    override fun onNetworkReConnect() {
        refreshAll()
    }

    override fun setListener() {}

    fun refreshAll() {
        homeMainFragmentPresenter?.getHomeMainData()
    }

    /**
     * The first resume loads the data behind a progress dialog, which onSuccess or onError
     * dismisses.
     */
    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        showProgressDialog(false)
        homeMainFragmentPresenter?.getHomeMainData()
    }

    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        homeMainFragmentPresenter = HomeMainFragmentPresenter(this, lifecycle)
    }

    /**
     * Hiding a fragment does not pause it, so the banner, if the layout has one, is paused and
     * resumed here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewBinding?.apply {
            bannerView?.apply {
                if (hidden) {
                    onPause()
                } else {
                    onResume()
                }
            }
        }
    }

    /**
     * Title rows switch tabs, and job-position and lesson-order items open their detail screen
     * with the id passed through replaceNull. Any other type, or itemData of an unexpected class,
     * does nothing.
     */
    override fun onItemClickListener(type: String?, itemData: Any?) {
        when (type) {
            MainListItemAdapter.ItemType.TITLE.name -> {
                when (itemData) {
                    is MainListItemAdapter.TitleItemEntity -> {
                        toMoreListActivity(itemData)
                    }
                }
            }
            "JOB_POSITION_ITEM_CLICK" -> {
                when (itemData) {
                    is JobPositionItemEntity -> {
                        JobPositionItemDetailsActivity.toDetailsActivity(activity, itemData.id.replaceNull())
                    }
                }
            }
            "LESSON_ORDER_ITEM_CLICK" -> {
                when (itemData) {
                    is LessonOrderListItemEntity -> {
                        LessonOrderItemDetailsActivity.toDetailsActivity(context, itemData.id.replaceNull())
                    }
                }
            }
        }
    }

    /**
     * Acts only when hosted by MainActivity. It switches the bottom tab for "lesson_order" or
     * "job_position" and ignores "organization" and any other type.
     */
    private fun toMoreListActivity(itemData: MainListItemAdapter.TitleItemEntity) {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            when (itemData.type) {
                "lesson_order" -> {
                    activity.clickBottomViewByID(R.id.home_lesson_order_view)
                }
                "job_position" -> {
                    activity.clickBottomViewByID(R.id.home_job_position_view)
                }
                "organization" -> {
                }
            }
        }

    }

    override fun onRefresh() {
        homeMainFragmentPresenter?.getHomeMainData()
    }

    /**
     * Any result ends the dialog and the refresh. Only a HomeMainListItemEntity replaces the
     * adapter data; other data leaves the list unchanged.
     */
    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        viewBinding?.swiperefreshlayout?.isRefreshing = false
        when (data) {
            is HomeMainListItemEntity -> {
                viewBinding?.recyclerview?.getAdapterByType<MainListItemAdapter>()?.setData(data)
            }
        }
        showOrHideEmptyTipView()
    }

    /**
     * If the adapter has 0 items or is not attached, the count falls back to 0 and the empty view
     * shows. With 3 items, it is hidden.
     */
    private fun showOrHideEmptyTipView() {
        //显示空布局
        if ((viewBinding?.recyclerview?.adapter?.itemCount ?: 0) > 0) {
            viewBinding?.emptyTipView?.visibility = View.GONE
        } else {
            viewBinding?.emptyTipView?.visibility = View.VISIBLE
        }
    }

    /**
     * On failure the old list stays, so the empty view appears only if nothing was loaded before.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        viewBinding?.swiperefreshlayout?.isRefreshing = false
        ToastUtil.showToast(context, error)
        showOrHideEmptyTipView()
    }

    /**
     * Tapping reload on the empty view refetches behind a progress dialog, as on the first resume.
     */
    override fun reloadMethod() {
        showProgressDialog(false)
        homeMainFragmentPresenter?.getHomeMainData()
    }

}
