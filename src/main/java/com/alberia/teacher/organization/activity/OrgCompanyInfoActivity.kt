/*
 * Shows an organization's profile page: its info header and album on top, and a pager with a
 * job-position tab and a lesson-order tab below. Loading is one chain of presenter requests driven
 * by onSuccess: info, then album, then the first job page, then the first lesson-order page. The
 * needLoadLessonOrder flag makes sure the lesson-order step runs only once per chain. The two list
 * fragments report load-more requests and item clicks back to this activity, which keeps paging
 * state for each tab. A drag callback from the tab layout's scroll behavior shows or clears the
 * title bar text.
 */
package com.alberia.teacher.organization.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.aliyun.player.aliyunlistplayer.MyAliyunListPlayerActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.AlbumItemEntity
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.LoadMoreInterface
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.adapter.OrgInfoPictureListAdapter
import com.alberia.lib_alberia.behavior.DragListener
import com.alberia.lib_alberia.behavior.TabLayoutNestedScrollBehavior
import com.alberia.lib_alberia.databinding.ActivityOrgCompanyInfoBehaviorModeBinding
import com.alberia.lib_alberia.entity.AlbumListEntity
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.entity.OrganizationInfoEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.CommonPageInfo
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.job_position.activity.JobPositionItemDetailsActivity
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import com.alberia.teacher.lesson_order.activity.LessonOrderItemDetailsActivity
import com.alberia.teacher.organization.adapter.OrgCompanyInfoListViewPagerAdapter
import com.alberia.teacher.organization.fragment.OrgCompanyInfoJobPositionListFragment
import com.alberia.teacher.organization.fragment.OrgCompanyInfoLessonOrderListFragment
import com.alberia.teacher.organization.presenter.OrganizationInfoPresenter

/**
 *<pre>
 *    desc: 机构公司信息。
 *</pre>
 */
class OrgCompanyInfoActivity :
    BaseActivity<ActivityOrgCompanyInfoBehaviorModeBinding>(),
    NormalViewInterface<Any>,
    ItemClickListener<Any>,
    LoadMoreInterface {

    companion object {

        /**
         * Starts the screen only when the id passes isNotNullOrEmpty, putting it under ID_KEY;
         * activityOnCreate reads it back from there.
         */
        fun startActivity(context: Context, id: String?) {
            if (id.isNotNullOrEmpty()) {
                val intent = Intent(context, OrgCompanyInfoActivity::class.java)
                intent.putExtra(IntentConstants.ID_KEY, id)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Latest organization info, set on each INFO success; it stays null until then, so the drag
     * callback's title is null before the first load.
     */
    private var mOrganizationInfoEntity: OrganizationInfoEntity? = null
    private var orgInfoPresenter: OrganizationInfoPresenter? = null
    /**
     * Lesson-order paging state; onSuccess updates it from isLastPage, and loadMore reads
     * canLoadMore and needLoadPageNum from it.
     */
    private val lessonOrderPageUtilEntity = CommonPageInfo()
    /**
     * Job-position paging state, kept the same way as the lesson-order one.
     */
    private val jobPageUtilEntity = CommonPageInfo()
    /**
     * Organization id taken from the intent; it is empty if the extra is missing, and every
     * presenter request sends it.
     */
    private var id = ""
    /**
     * True while the current load chain still has to request lesson orders; the first JOB_LIST
     * success or error clears it.
     */
    private var needLoadLessonOrder = true
    /**
     * Kept so that setOrgInfoViewData can detach the old mediator before attaching a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    init {
        // After a rotation or a process restore the system rebuilds the pager's list fragments
        // by class name. They take constructor arguments, so this factory hands them this screen
        // as their click and load-more listener, as the pager adapter does.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                when (className) {
                    OrgCompanyInfoJobPositionListFragment::class.java.name ->
                        OrgCompanyInfoJobPositionListFragment(this@OrgCompanyInfoActivity, this@OrgCompanyInfoActivity)
                    OrgCompanyInfoLessonOrderListFragment::class.java.name ->
                        OrgCompanyInfoLessonOrderListFragment(this@OrgCompanyInfoActivity, this@OrgCompanyInfoActivity)
                    else -> super.instantiate(classLoader, className)
                }
        }
    }

    /**
     * TabLayoutMediator 的 [TabLayoutMediator.TabConfigurationStrategy]
     */
    private val tabLayoutMediatorConfig = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        tab.text = viewBinding?.viewpager?.getAdapterByType<OrgCompanyInfoListViewPagerAdapter>()
            ?.getTitleValueByPosition(position)
    }

    /**
     * Tab 选中监听
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onError(entity: BaseHttpEntity<Any>?, error: String?) {
        super<NormalViewInterface>.onError(entity, error)
    }

    override fun onItemClickListener2(type: String?, position: Int, itemData: Any) {
        super<ItemClickListener>.onItemClickListener2(type, position, itemData)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtil.error("===" + newConfig)
    }

    /**
     * Reads the id and builds the presenter with this screen as its view and with the activity
     * lifecycle. It then registers for the tab layout's drag offsets.
     */
    override fun activityOnCreate() {
        super.activityOnCreate()
        SystemUtil.changeStatusBarTextColor(this, false)
        id = intent?.getStringExtra(IntentConstants.ID_KEY) ?: ""
        orgInfoPresenter = OrganizationInfoPresenter(
            MyTeacherApplication.instance.teacherHttpClient,
            this,
            lifecycle
        )

        viewBinding?.let { binding ->
            val params = binding.tablayout.layoutParams as CoordinatorLayout.LayoutParams
            // A direct cast, so it throws ClassCastException if the layout gives the tab layout
            // any other behavior.
            val tabLayoutNestedScrollBehavior = params.behavior as TabLayoutNestedScrollBehavior
            // TabLayoutNestedScrollBehavior 回调
            tabLayoutNestedScrollBehavior.dragUpListener(object : DragListener {
                override fun callBack(offset: Float) {
                    LogUtil.error("offset==============>" + offset)
                    // 设置标题
                    if (offset < 100) {
                        // The thread only posts the block back; every view change still runs on
                        // the main thread through runOnUiThread.
                        Thread {
                            runOnUiThread {
                                binding.mTvTitle.text = mOrganizationInfoEntity?.organName
                                binding.mTvTitle.gravity = Gravity.LEFT
                                binding.mTvTitle.gravity = Gravity.CENTER_VERTICAL
                            }
                        }.start()
                    } else {
                        Thread {
                            runOnUiThread {
                                binding.mTvTitle.text = ""
                                binding.mTvTitle.gravity = Gravity.CENTER
                            }
                        }.start()
                    }
                }
            })
        }
    }

    /**
     * When the tab layout has been dragged to or above the top (y <= 0), back returns it to its
     * top margin instead of leaving. For example, y = -20 with topMargin 300 sets y to 300.
     * Without margin params it goes to 0; otherwise the default back handling runs.
     */
    override fun clickTitleBarLeft() {
        val binding = viewBinding
        if (binding != null && binding.tablayout.y <= 0) {
            val tablayout = binding.tablayout
            val layoutParams = tablayout.layoutParams
            val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            tablayout.y = marginLayoutParams?.topMargin?.toFloat() ?: 0f
        } else {
            super.clickTitleBarLeft()
        }
    }

    /**
     * The pager adapter gets this activity as its host and as the fragments' listeners. The
     * mediator attached here shows the first titles before any data arrives.
     */
    override fun initViewBinding(): ActivityOrgCompanyInfoBehaviorModeBinding {
        val binding = ActivityOrgCompanyInfoBehaviorModeBinding.inflate(layoutInflater)
        val viewPager = binding.viewpager
        viewPager.adapter = OrgCompanyInfoListViewPagerAdapter(this, this, this)
        tabLayoutMediator = TabLayoutMediator(binding.tablayout, viewPager, tabLayoutMediatorConfig).also { it.attach() }

        // Both bus events are observed with this activity as lifecycle owner and restart the whole
        // load chain through getData.
        LiveEventBus.get("refreshJobPos", Boolean::class.java).observe(this) {
            getData()
        }
        LiveEventBus.get("refreshKeDan", Boolean::class.java).observe(this) {
            getData()
        }
        return binding
    }

    override fun setListener() {
        viewBinding?.mTvLeft?.singleClikcListener {
            finish()
        }

        viewBinding?.normalInfoView?.itemClickListener = this

        viewBinding?.tablayout?.addOnTabSelectedListener(onTabSelectedListener)

        // The listener returns false, so it never consumes a touch and the tab layout still
        // handles taps itself.
        viewBinding?.tablayout?.setOnTouchListener(View.OnTouchListener { _, _ -> false })
    }

    /**
     * Resets the flag so the new chain requests lesson orders again, then starts with the info
     * request. The progress dialog opened here is closed in onSuccess or onError.
     */
    override fun getData() {
        super.getData()
        showProgressDialog(false)
        needLoadLessonOrder = true
        orgInfoPresenter?.getOrganizationInfo(id)
    }

    /**
     * 机构信息
     *
     * @param data OrganizationInfoEntity
     */
    private fun setOrgInfoViewData(data: OrganizationInfoEntity) {
        // configTitle changes the adapter's tab titles. The mediator writes tab text only through
        // the strategy, so it is detached and a new one attached to rebuild the tabs with the new
        // titles.
        viewBinding?.let { binding ->
            // 设置机构信息
            binding.normalInfoView.setViewData(data)
            // 设置岗位数量
            binding.viewpager.getAdapterByType<OrgCompanyInfoListViewPagerAdapter>()?.configTitle(data)
            // 配置一遍 TabLayout
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                binding.tablayout,
                binding.viewpager,
                tabLayoutMediatorConfig
            ).also { it.attach() }
        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // 机构信息
        if (type == OrganizationInfoPresenter.Type.INFO.type) {
            if (data is OrganizationInfoEntity) {
                setOrgInfoViewData(data)
                mOrganizationInfoEntity = data
            }
            // 相册
            orgInfoPresenter?.getOrganizationAlbumList(id)
            // 相册
        } else if (type == OrganizationInfoPresenter.Type.ALBUM_LIST.type) {
            if (data is AlbumListEntity) {
                setOrgAlbumViewData(data)
            }
            // 请求岗位
            orgInfoPresenter?.getOrgJobPositionList(id)
        } else if (type == OrganizationInfoPresenter.Type.JOB_LIST.type) {
            if (data is PageCommonEntity<*>) {
                viewBinding?.viewpager?.getAdapterByType<OrgCompanyInfoListViewPagerAdapter>()
                    ?.setJobPositionList(data.isFirstPage, data.records as ArrayList<JobPositionItemEntity>)
                // The isLastPage value set here decides whether loadMore asks for another job
                // page.
                jobPageUtilEntity.setCanLoadMoreData(data.isLastPage)
            }
            // The flag makes lesson orders load only after the first job page. Later job pages
            // from load-more land here too and must not request them again. The flag is reset
            // in getData, so a refresh reloads info, album, jobs and lesson orders.
            if (needLoadLessonOrder) {
                needLoadLessonOrder = false
                orgInfoPresenter?.getOrgLessonOrderList(id)
            }
            // 请求课单
        } else if (type == OrganizationInfoPresenter.Type.LESSON_ORDER_LIST.type) {
            if (data is PageCommonEntity<*>) {
                viewBinding?.viewpager?.getAdapterByType<OrgCompanyInfoListViewPagerAdapter>()
                    ?.setLessonOrderList(
                        data.isFirstPage,
                        data.records as ArrayList<LessonOrderListItemEntity>
                    )
                // Same paging update for the lesson-order tab.
                lessonOrderPageUtilEntity.setCanLoadMoreData(data.isLastPage)
            }
        }
    }

    /**
     * 机构相册
     *
     * @param data AlbumListEntity
     */
    private fun setOrgAlbumViewData(data: AlbumListEntity) {
        viewBinding?.normalInfoView?.setAlbumData(data)
    }

    /**
     * A JOB_LIST error during the first load moves on to lesson orders with no toast, and the
     * dialog stays open until that result. Any other error, including a job error from load-more,
     * closes the dialog and shows the message.
     */
    override fun onError(errorStr: String, type: String) {
        // 当没有岗位时请求课单
        if (type == OrganizationInfoPresenter.Type.JOB_LIST.type && needLoadLessonOrder) {
            needLoadLessonOrder = false
            orgInfoPresenter?.getOrgLessonOrderList(id)
        } else {
            dismissProgressDialog()
            ToastUtil.showToast(this, errorStr)
        }
    }

    /**
     * The job tab is matched by its fragment's simple class name; any other value, null included,
     * counts as a lesson-order request.
     */
    override fun loadMore(type: Any?) {
        if (type == OrgCompanyInfoJobPositionListFragment::class.simpleName) {
            // 岗位加载更多
            if (jobPageUtilEntity.canLoadMore) {
                orgInfoPresenter?.getOrgJobPositionList(id, jobPageUtilEntity.needLoadPageNum)
            }
        } else {
            // 课单加载更多
            if (lessonOrderPageUtilEntity.canLoadMore) {
                orgInfoPresenter?.getOrgLessonOrderList(id, lessonOrderPageUtilEntity.needLoadPageNum)
            }
        }
    }

    /**
     * Job and lesson-order clicks open their detail screens, with a null id passed as 0.
     */
    override fun onItemClickListener(type: String?, itemData: Any?) {
        if (type == "JOB_POSITION_ITEM_CLICK") {
            if (itemData is JobPositionItemEntity) {
                JobPositionItemDetailsActivity.toDetailsActivity(this, itemData.id ?: 0)
            }
        } else if (type == "LESSON_ORDER_ITEM_CLICK") {
            if (itemData is LessonOrderListItemEntity) {
                LessonOrderItemDetailsActivity.toDetailsActivity(this, itemData.id ?: 0)
            }
            // 图片点击
        } else if (type == OrgInfoPictureListAdapter.Type.TYPE_ITEM.type
            && itemData is AlbumItemEntity
        ) {
            val list = viewBinding?.normalInfoView?.albumList
            // 点击Item的位置
            val itemPos = list?.indexOf(itemData) ?: 0
            val picPathList = arrayListOf<String>()
            list?.forEach {
                // The !! throws if any album entry has a null url.
                picPathList.add(it.url!!)
            }
            // Nothing opens for an empty album. A video plays only the clicked item's url; an
            // image opens the zoom view on every album url, starting at itemPos.
            if (picPathList.isNotEmpty()) {
                if (itemData.isVideo) {
                    MyAliyunListPlayerActivity.toActivity(this, arrayListOf(itemData.url))
                } else {
                    toZoom(
                        itemPos,
                        picPathList
                    )
                }
            }
        }
    }
}
