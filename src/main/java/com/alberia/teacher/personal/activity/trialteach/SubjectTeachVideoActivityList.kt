/*
 * Lists the teacher's trial-teaching videos in a paged list with pull to refresh, and lets the
 * user add, delete or play a video. getData, onRefresh and onLoadMore ask the presenter for a
 * page. The presenter replies through onSuccess or onError with a type string, and the reply
 * either replaces or extends the list, updates the paging state in loadMoreUtil, and sets the
 * empty view and the add button. A delete runs from the item click to a confirm dialog, then to
 * the presenter, and ends in onSuccess with the DELETE type.
 */
package com.alberia.teacher.personal.activity.trialteach

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.player.aliyunlistplayer.MyAliyunListPlayerActivity
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.entity.UserSubjectTrialItemEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.CommonPageInfo
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivitySubjectTrialTeachBinding
import com.alberia.teacher.personal.adapter.SubjectTrialTeachItemAdapter
import com.alberia.teacher.personal.presenter.UserSubjectTrialPresenter
import kotlin.collections.arrayListOf

class SubjectTeachVideoActivityList : BaseActivity<ActivitySubjectTrialTeachBinding>(),
    NormalViewInterface<Any>, ItemClickListener<UserSubjectTrialItemEntity>,
    MyCustomRecyclerView.RefreshCallback,
    EmptyReloadTipView.ReloadListener {

    /**
     * Null until activityOnCreate; every use goes through ?., so any request made before then is
     * silently skipped.
     */
    private var userSubjectTrialPresenter: UserSubjectTrialPresenter? = null

    override fun initViewBinding(): ActivitySubjectTrialTeachBinding? {
        val mBinding = ActivitySubjectTrialTeachBinding.inflate(layoutInflater)
        mBinding.myRecyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty; rows arrive only through onSuccess.
        mBinding.myRecyclerview.adapter = SubjectTrialTeachItemAdapter(arrayListOf(), this)
        mBinding.myRecyclerview.setRefreshListener(this)
        return mBinding
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        userSubjectTrialPresenter =
            UserSubjectTrialPresenter(
                MyTeacherApplication.instance.teacherHttpClient,
                this,
                lifecycle
            )
    }

    /**
     * Shared paging state: getData and onLoadMore read needLoadPageNum, refresh reads firstPage,
     * and onSuccess updates it from isLastPage.
     */
    private var loadMoreUtil = CommonPageInfo()
    override fun getData() {
        super.getData()
        // Only this first load shows the progress dialog, but onSuccess and onError always dismiss
        // it, also after refresh or load more.
        showProgressDialog()
        userSubjectTrialPresenter?.getTrialList(
            loadMoreUtil.needLoadPageNum,
            loadMoreUtil.pageSize
        )
    }

    override fun setListener() {
        viewBinding?.apply {
            addView.setOnClickListener { SubjectTrialTeachAddActivity.toActivity(this@SubjectTeachVideoActivityList) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the add screen returns the refresh code, the list reloads from the first page, so
        // that reply replaces the old rows instead of adding to them.
        if (requestCode == IntentConstants.REQUEST_NORMAL_CODE && resultCode == IntentConstants.RESPONSE_REFRESH_CODE) {
            //数据有更新
            userSubjectTrialPresenter?.getTrialList(loadMoreUtil.firstPage, loadMoreUtil.pageSize)
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // The type string tells list replies apart from delete replies; any other type is ignored.
        if (type == UserSubjectTrialPresenter.ENUM.LIST.value) {
            if (data is PageCommonEntity<*>) {
                viewBinding?.apply {
                    myRecyclerview.setNowIsLoading(false)
                    val itemAdapter = myRecyclerview.adapter
                    if (itemAdapter != null) {
                        if (itemAdapter is SubjectTrialTeachItemAdapter) {
                            // A first page replaces the rows and a later page is added to the end;
                            // for example, a refresh drops the old rows and shows only page one.
                            if (data.isFirstPage) {
                                itemAdapter.setData(data.records as ArrayList<UserSubjectTrialItemEntity>)
                            } else {
                                itemAdapter.addData(data.records as ArrayList<UserSubjectTrialItemEntity>)
                            }
                        }
                        // Runs only when the list has an adapter, and is checked again after each
                        // page.
                        setAddStatus()
                    }
                }

                // onLoadMore reads canLoadMore, so this decides whether another page may be
                // requested.
                loadMoreUtil.setCanLoadMoreData(data.isLastPage)
            }
            showOrHideEmptyView()
        }
        if (type == UserSubjectTrialPresenter.ENUM.DELETE.value) {
            (viewBinding?.myRecyclerview?.adapter as SubjectTrialTeachItemAdapter).removeItem()
            // removeItem takes no argument, so the adapter itself keeps track of which row to
            // remove.
            showOrHideEmptyView()
            setAddStatus()
        }
    }

    /**
     * Hides the add button once the list holds 4 or more items; for example, 3 items keep it
     * visible and 4 hide it. Posting to the main looper reads the count only after the current
     * work is done.
     */
    private fun setAddStatus() {
        viewBinding?.let { mBinding ->
            Handler(mainLooper).post {
                val childCount = mBinding.myRecyclerview.layoutManager?.itemCount ?: 0
                if (childCount >= 4) {
                    mBinding.addView.visibility = View.GONE
                } else {
                    mBinding.addView.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Only a failed list load updates the empty view; a failed delete leaves the list as it is.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
        if (type == UserSubjectTrialPresenter.ENUM.LIST.value) {
            showOrHideEmptyView()
        }
    }

    /**
     * 显示或隐藏空页面
     */
    private fun showOrHideEmptyView() {
        viewBinding?.apply {
            // A count of zero or less shows the placeholder with the video_empty image; any row
            // removes it.
            val childCount = myRecyclerview.adapter?.itemCount ?: 0
            if (childCount <= 0) {
                recyclerviewLayout.showEmptyView(
                    this@SubjectTeachVideoActivityList,
                    true,
                    "暂无视频",
                    resId = R.drawable.video_empty
                )
            } else {
                recyclerviewLayout.removeEmptyView()
            }
        }
    }

    /**
     * On OK, deletion is requested only when the dialog was opened with type "delete" and an
     * entity; cancel does nothing here.
     */
    private val okCancelDialogListener = object : OkCancelDialogListener {
        override fun clickDialogOkView(type: Any?, data: Any?) {
            baseOkCancelDialog?.dismiss()
            if (type == "delete" && data is UserSubjectTrialItemEntity) {
                userSubjectTrialPresenter?.deleteTrialItem(data.id)
            }
        }

        override fun clickDialogCancelView(type: Any?) {}
    }

    override fun onItemClickListener(type: String?, itemData: UserSubjectTrialItemEntity?) {
        // A null type (or a "delete" without a dialog) plays the video
        type?.let {
            // "cancel" clears the row operation state, and "delete" opens the confirm dialog,
            // passing type and item so they come back to clickDialogOkView; any other non-null
            // type is ignored.
            when (it) {
                "cancel" -> {
                    (viewBinding?.myRecyclerview?.adapter as SubjectTrialTeachItemAdapter).clearItemOperateStatus()
                }
                "delete" -> {
                    myBaseOkCancelDialog?.apply {
                        setDialogClickListener(okCancelDialogListener)
                        showDialog("确定删除当前教学视频", "提示", type, itemData)
                    }
                }
                else -> Unit
            }
        } ?: itemData?.let { MyAliyunListPlayerActivity.toActivity(this, arrayListOf(it.videoUrl)) }
    }

    /**
     * Refresh always asks for the first page, so its reply replaces the list.
     */
    override fun onRefresh() {
        viewBinding?.myRecyclerview?.setRefreshing(true)
        userSubjectTrialPresenter?.getTrialList(loadMoreUtil.firstPage, loadMoreUtil.pageSize)
    }

    override fun onLoadMore() {
        // Stops further requests once the last page has been reached.
        if (!loadMoreUtil.canLoadMore) {
            return
        }
        userSubjectTrialPresenter?.getTrialList(
            loadMoreUtil.needLoadPageNum,
            loadMoreUtil.pageSize
        )
    }

    override fun reloadMethod() {
        // The empty view is removed first so that the refresh can show the reloaded rows.
        viewBinding?.recyclerviewLayout?.removeEmptyView()
        onRefresh()
    }
}
