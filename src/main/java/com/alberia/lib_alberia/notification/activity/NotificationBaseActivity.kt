/*
 * Shows a paged list of push notifications, filtered by a category picked from a drop-down under
 * the title bar, and leaves the list adapter to subclasses. Loading starts by asking the presenter
 * for categories. The category reply picks the first category and then requests that category's
 * list. List replies feed the adapter and the paging state. Both kinds of reply come back through
 * onSuccess or onError and are told apart by a type string. Refresh, load-more and category picks
 * all send the current pushType and userType, so those fields must be set before any list request.
 */
package com.alberia.lib_alberia.notification.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.android.tpush.XGPushManager
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.isTeacher
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.databinding.ActivityNotificationBaseBinding
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.NotificationPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.notification.adapter.NotificationListBaseAdapter
import com.alberia.lib_alberia.notification.dialog.NotificationTypePopupWindow
import com.alberia.lib_alberia.notification.entity.NotificationCategoryItemEntity
import com.alberia.lib_alberia.notification.entity.NotificationPushItemEntity
import com.alberia.lib_alberia.utils.CommonPageInfo

abstract class NotificationBaseActivity : BaseActivity<ActivityNotificationBaseBinding>(),
    NormalViewInterface<Any>, MyCustomRecyclerView.RefreshCallback,
    ItemClickListener<NotificationPushItemEntity>, DialogClickListener<Any, Any> {

    /**
     * Built once by the subclass's initAdapterValue and kept, so a second binding reuses the same
     * adapter.
     */
    protected var adapter: NotificationListBaseAdapter? = null
    private var notificationPresenter: NotificationPresenter? = null
    private var notificationTypePopupWindow: NotificationTypePopupWindow? = null
    //消息种类
    private var pushType = 0
    //分页对象
    private val pageInfo = CommonPageInfo()
    //消息种类数据
    private val notificationCategoryList: ArrayList<NotificationCategoryItemEntity> = ArrayList()

    //消息接收者 1老师  2非老师
    private var userType: String = "1"

    override fun initViewBinding(): ActivityNotificationBaseBinding {
        val binding = ActivityNotificationBaseBinding.inflate(this.layoutInflater)
        binding.recyclerview.setLayoutManager(LinearLayoutManager(this))
        // Registering this activity here routes the list's pull-to-refresh and load-more gestures
        // to onRefresh and onLoadMore.
        binding.recyclerview.setRefreshCallback(this)
        // Because of the null check, initAdapterValue runs at most once per instance; later calls
        // attach the adapter already built.
        if (adapter == null) {
            adapter = initAdapterValue()
        }
        binding.recyclerview.setAdapter(adapter!!)
        return binding
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // The activity passes itself as the popup's click listener, so category picks come back
        // through onDialogClick.
        notificationTypePopupWindow = NotificationTypePopupWindow(this, this)
        notificationPresenter = NotificationPresenter(this, lifecycle)
        //清除所有通知栏通知
        XGPushManager.cancelAllNotifaction(this)
    }

    override fun setListener() {

    }

    /**
     * 点击标题栏中间，展开具体消息种类
     */
    override fun clickTitleBarCenter() {
        super.clickTitleBarCenter()
        viewBinding?.titleView?.let { notificationTypePopupWindow?.showAsDropDown(it) }
    }

    override fun getData() {
        super.getData()
        // userType is set here before any request, "1" for a teacher and "2" otherwise, and every
        // later list request sends it.
        userType = if (this.isTeacher()) "1" else "2"

        //开启加载动画
        showProgressDialog(false)
        //加载消息种类数据
        notificationPresenter?.getNotificationCategory()
    }

    override fun onSuccess(data: Any?, type: String) {
        finishLoadingStatus()
        // An empty category list, or a payload that is not a list, falls through to the empty-view
        // check and loads no list.
        if (type == "NOTIFICATION_CATEGORY") {
            if (data is ArrayList<*>) {
                //传递过来的数据解析为具体的数据类型
                notificationCategoryList.addAll(data as ArrayList<NotificationCategoryItemEntity>)
                //基于第一个种类，读取具体数据
                if (notificationCategoryList.isNotEmpty()) {
                    viewBinding?.titleView?.setTitleText(notificationCategoryList[0].title)
                    // The first category becomes the active filter. For example, a reply of ids
                    // [3, 5] sets pushType to 3 and puts the first entry's title in the bar.
                    pushType = notificationCategoryList[0].id
                    //消息种类数据加载到PopupWindow中
                    notificationTypePopupWindow?.setNotificationCategoryData(
                        notificationCategoryList
                    )
                    //获取具体消息数据
                    notificationPresenter?.getNotificationList(pushType, userType)
                    // Returning here skips the empty-view toggle, because a list request is now
                    // pending.
                    return
                }
            }
            viewBinding?.recyclerview?.showOrHideEmptyView()

        } else if (type == "NOTIFICATION_LIST") {
            if (data is PageCommonEntity<*>) {
                val notificationListPageEntity = data as PageCommonEntity<NotificationPushItemEntity>
                //判断是否还可以加载更多数据
                pageInfo.setCanLoadMoreData(notificationListPageEntity.isLastPage)
                adapter?.initData(notificationListPageEntity)
            }
            // This runs after every list reply, even one whose payload has the wrong type.
            viewBinding?.recyclerview?.showOrHideEmptyView()
        }
    }

    /**
     * 结束加载状态
     */
    private fun finishLoadingStatus() {
        dismissProgressDialog()
        viewBinding?.recyclerview?.setNowIsLoading(false)
    }

    override fun onError(error: String, type: String) {
        // An error ends the progress dialog and the list's loading state, just as a success does.
        finishLoadingStatus()
        ToastUtil.showToast(this, error)
        viewBinding?.recyclerview?.showOrHideEmptyView()
        //若是获取消息种类数据失败了，此时也需要获取具体消息数据
        if (type == "NOTIFICATION_CATEGORY") {
            // If no category was ever picked, pushType still holds its initial 0 here.
            notificationPresenter?.getNotificationList(pushType, userType)
        }
    }

    /**
     * 执行刷新具体消息列表
     */
    override fun onRefresh() {
        // Reset to the first page and ask for it, so a refresh always starts from the top.
        pageInfo.toFirstPage()
        notificationPresenter?.getNotificationList(pushType, userType, pageInfo.currentPage)
    }

    /**
     * 执行加载更多列表
     */
    override fun onLoadMore() {
        // canLoadMore gates further requests, and the page number comes from getNeedLoadPageNum
        // rather than currentPage.
        if (pageInfo.canLoadMore) {
            notificationPresenter?.getNotificationList(
                pushType,
                userType,
                pageInfo.getNeedLoadPageNum()
            )
        } else {
            // With nothing left to load, no reply will arrive to clear the list's loading flag, so
            // it is cleared here.
            finishLoadingStatus()
        }
    }

    override fun onItemClickListener(type: String?, itemData: NotificationPushItemEntity?) {

    }

    override fun onDialogClick(type: Any?, data: Any?) {
        //消息种类展开下拉框点击事件
        if (type == NotificationTypePopupWindow::class.simpleName) {
            if (data is NotificationCategoryItemEntity) {
                pushType = data.id
                //切换消息种类时清空原来的列表，准备加载新数据
                adapter?.clearData()
                //修改标题
                viewBinding?.titleView?.setTitleText(data.title)
                // onRefresh resets paging to the first page, so the new category is listed from
                // its top.
                onRefresh()
            }
        }
    }

    /**
     * 请到子类中重写此方法，用来初始化子类的Adapter
     */
    abstract fun initAdapterValue(): NotificationListBaseAdapter

    /**
     * Passes straight to the default inherited through NormalViewInterface, which the super
     * qualifier selects.
     */
    override fun onError(error: BaseHttpEntity<Any>?, type: String) {
        super<NormalViewInterface>.onError(error, type)
    }

    /**
     * Likewise passes straight to ItemClickListener's default implementation.
     */
    override fun onItemClickListener2(type: String?, i: Int, entity: NotificationPushItemEntity) {
        super<ItemClickListener>.onItemClickListener2(type, i, entity)
    }
}
