/*
 * Shows a tab strip over a horizontally paged ViewPager2 of order-record pages. It creates one
 * LessonOrderPresenter with this activity as its view and gives it to the pager adapter. Presenter
 * callbacks arrive in onSuccess and onError, which close the progress dialog and pass the result
 * on to whichever page is selected. The binding and presenter are set up in initViewBinding, and
 * the TabLayoutMediator is attached only in firstInOnResume, after the adapter already exists to
 * supply tab titles.
 */
package com.alberia.teacher.lesson_order.activity

import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.utils.NavigationBarUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.databinding.ActivityGrabbingOrderRecordListBinding
import com.alberia.teacher.lesson_order.adapter.LessonOrderRecordViewPagerAdapter
import com.alberia.teacher.lesson_order.presenter.LessonOrderPresenter

class LessonOrderRecordListActivity : BaseActivity<ActivityGrabbingOrderRecordListBinding>(),
    NormalViewInterface<Any> {

    /**
     * Assigned in initViewBinding before the adapter is built, because the adapter receives this
     * same instance.
     */
    private lateinit var ordersPresenter: LessonOrderPresenter

    override fun onError(entity: BaseHttpEntity<Any>?, message: String?) {
        super.onError(entity, message)
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
    }

    override fun setListener() {
    }

    override fun initViewBinding(): ActivityGrabbingOrderRecordListBinding {
        val binding = ActivityGrabbingOrderRecordListBinding.inflate(layoutInflater)
        this@LessonOrderRecordListActivity.ordersPresenter =
            LessonOrderPresenter(this@LessonOrderRecordListActivity, lifecycle)
        // The pager's bottom margin grows by the navigation bar height so its content is not drawn
        // under that bar.
        val navigationBarHeight = NavigationBarUtil.getNavigationBarHeight(this)
        binding.titleView.updateStatusBarHeightSpace(true)
        (binding.viewpager.layoutParams as ViewGroup.MarginLayoutParams)
            .bottomMargin += navigationBarHeight

        binding.viewpager.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = LessonOrderRecordViewPagerAdapter(
                this@LessonOrderRecordListActivity,
                ordersPresenter
            )
        }
        return binding

    }

    //TODO 第一次进来才需要设置tab和vp mediator
    private val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        viewBinding?.viewpager?.adapter?.let {
            // Each tab takes its title from the statusName of the adapter item at the same
            // position; with any other adapter type the tab text stays unset.
            if (it is LessonOrderRecordViewPagerAdapter) {
                tab.text = it.getItem(position).statusName
            }
        }
    }

    override fun firstInOnResume() {
        super.firstInOnResume()
        viewBinding?.let {
            TabLayoutMediator(it.tablayout, it.viewpager, tabConfigurationStrategy).attach()
        }
    }


    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // The result goes only to the page that is current when it arrives, so if the user
        // switches tabs while a request is running, the newly shown page receives it.
        viewBinding?.viewpager?.let { viewpager ->
            viewpager.getAdapterByType<LessonOrderRecordViewPagerAdapter>()
                ?.getItem(viewpager.currentItem)
                ?.onSuccess(data, type)
        }
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        // The error is shown as a toast here, and then the current page is also told about it.
        ToastUtil.showToast(this,error)
        viewBinding?.viewpager?.let { viewpager ->
            viewpager.getAdapterByType<LessonOrderRecordViewPagerAdapter>()
                ?.getItem(viewpager.currentItem)
                ?.onError(error, type)
        }
    }

}
