/*
 * Lists pushed lesson orders page by page and lets the teacher grab one. The requests go through
 * LessonOrderPresenter, which answers through onSuccess and onError with a type string. A PUSH
 * result replaces or extends the adapter's rows and toggles the empty view. A GRABBING result
 * opens a two-button tip dialog that names the item saved in operationItem when it was tapped.
 * Refresh, load-more and the empty view's reload all send the same presenter request with page
 * numbers from CommonPageInfo.
 */
package com.alberia.teacher.lesson_order.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.alberia.common.base.BaseActivity
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.enums.DictionaryEnum
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.CommonPageInfo
import com.alberia.lib_alberia.utils.DictionaryUtil
import com.alberia.teacher.databinding.ActivityGrabbingOrdersPushListBinding
import com.alberia.teacher.lesson_order.adapter.LessonOrderPushListItemAdapter
import com.alberia.teacher.lesson_order.dialog.LeftRightButtonTipDialog
import com.alberia.teacher.lesson_order.entity.GrabbingOrdersPushItem
import com.alberia.teacher.lesson_order.presenter.LessonOrderPresenter
import java.lang.ref.WeakReference

class LessonOrderPushListActivity : BaseActivity<ActivityGrabbingOrdersPushListBinding>(),
    MyCustomRecyclerView.RefreshCallback, NormalViewInterface<Any>,
    ItemClickListener<GrabbingOrdersPushItem>, EmptyReloadTipView.ReloadListener {

    /**
     * It is null until activityOnCreate creates it, so any ?. call made before that is skipped.
     */
    private var ordersPresenter: LessonOrderPresenter? = null
    /**
     * Supplies the first page number, the page size and the next page number for load-more.
     */
    private val loadMoerInfoUtil = CommonPageInfo()
    override fun activityOnCreate() {
        super.activityOnCreate()
        ordersPresenter = LessonOrderPresenter(this, this.lifecycle)
    }

    override fun initViewBinding(): ActivityGrabbingOrdersPushListBinding {

        return ActivityGrabbingOrdersPushListBinding.inflate(layoutInflater).apply {
            myRecyclerview.layoutManager = LinearLayoutManager(this@LessonOrderPushListActivity)
            myRecyclerview.setRefreshListener(this@LessonOrderPushListActivity)
            myRecyclerview.adapter = LessonOrderPushListItemAdapter(this@LessonOrderPushListActivity)

        }
    }

    override fun setListener() {
    }

    override fun getData() {
        super.getData()
        ordersPresenter?.grabbingOrdersPushList(
            loadMoerInfoUtil.getFirstPage(),
            loadMoerInfoUtil.getPageSize()
        )
    }

    override fun onRefresh() {
        loadMoerInfoUtil.getFirstPage()
        ordersPresenter?.grabbingOrdersPushList(
            loadMoerInfoUtil.getFirstPage(),
            loadMoerInfoUtil.getPageSize()
        )
    }

    /**
     * Uses getNeedLoadPageNum instead of the first page. onSuccess then appends, because that
     * response is not the first page.
     */
    override fun onLoadMore() {
        ordersPresenter?.grabbingOrdersPushList(
            loadMoerInfoUtil.getNeedLoadPageNum(),
            loadMoerInfoUtil.getPageSize()
        )
    }

    /**
     * Set on each item tap and read only to build the text of the GRABBING success dialog.
     */
    private var operationItem: GrabbingOrdersPushItem? = null
    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()

        viewBinding?.apply {
            // Clears the list's loading flag for every result type before branching.
            myRecyclerview?.setNowIsLoading(false)
        }

        // The lowercased type goes to customShow. dialogClickListener compares the type it
        // receives against strings that begin with "grabbing".
        if (type == LessonOrderPresenter.ENUM.GRABBING.value) {
            getLeftRightButtonTipDialog()?.let { dialog ->
                dialog.setLeftButtonText("\u7ee7\u7eed\u62a2\u5355")
                dialog.setRightButtonText("\u62a2\u5355\u8bb0\u5f55")
                val schoolWayStr = DictionaryUtil.findItemDicNameByCode(
                    operationItem?.schoolWay,
                    DictionaryEnum.SCHOOL_WAY
                )
                dialog.customShow(
                    "\u62a2\u5355\u6210\u529f\uff01",
                    "\u5df2\u6210\u529f\u53c2\u4e0e${operationItem?.companyName}${operationItem?.grade}${operationItem?.course}${schoolWayStr} \u62a2\u5355",
                    type.lowercase()
                )

            }
            // Returns so that a grab result never changes the rows or the empty view.
            return
        }


        if (type == LessonOrderPresenter.ENUM.PUSH.value) {
            viewBinding?.apply {
                (this.myRecyclerview?.adapterByType as LessonOrderPushListItemAdapter?)?.apply {
                    (data as? PageCommonEntity<*>)?.let {
                        // isFirstPage decides between replacing the rows and appending to them.
                        // Data that is not a PageCommonEntity changes nothing.
                        if (it.isFirstPage) {
                            initData(it.records as ArrayList<GrabbingOrdersPushItem>)
                        } else {
                            addData(it.records as ArrayList<GrabbingOrdersPushItem>)
                        }
                    }
                }
            }
            // Runs after either branch, so an empty first page shows the empty view.
            showOrHideEmptyView()
        }
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()

        viewBinding?.apply {
            myRecyclerview?.setNowIsLoading(false)
        }

        // On failure the existing rows stay, so the empty view appears only when no rows were
        // loaded before.
        showOrHideEmptyView()
        ToastUtil.showToast(this, error)
    }

    private fun showOrHideEmptyView() {
        viewBinding?.apply {
            // Elvis binds tighter than <=, so a missing adapter counts as zero items and shows the
            // empty view.
            if (myRecyclerview.adapter?.itemCount ?: 0 <= 0) {
                recyclerviewLayout.showEmptyView(this@LessonOrderPushListActivity)
            } else {
                recyclerviewLayout.removeEmptyView()
            }
        }
    }

    /**
     * Removes the empty view before asking again for the first page.
     */
    override fun reloadMethod() {
        viewBinding?.apply {
            this.recyclerviewLayout?.removeEmptyView()
        }
        onRefresh()
    }

    /**
     * Created on first use by getLeftRightButtonTipDialog and reused for every later grab.
     */
    private var leftRightButtonTipDialog: LeftRightButtonTipDialog? = null
    private val dialogClickListener = object : DialogClickListener<String?, Any?> {
        // Every click first dismisses the dialog. A "grabbing_right" click then opens the grab
        // record list and finishes this activity.
        override fun onDialogClick(type: String?, data: Any?) {
            getLeftRightButtonTipDialog()?.let { dialog ->
                dialog.dismiss()
            }

            if (type == "grabbing_left" || type == "course_tip_left") {
            }

            if (type == "grabbing_right") {
                startActivity(Intent(this@LessonOrderPushListActivity, LessonOrderRecordListActivity::class.java))
                finish()
            }

            if (type == "course_tip_right") {
            }
        }
    }

    /**
     * Creates the dialog only when the field is null and returns the stored one afterwards. The
     * dialog receives the listener through a WeakReference, while the dialogClickListener field
     * keeps a strong reference to it.
     */
    private fun getLeftRightButtonTipDialog(): LeftRightButtonTipDialog? = leftRightButtonTipDialog.let {
        leftRightButtonTipDialog = if (it == null) {
            LeftRightButtonTipDialog(this, WeakReference(dialogClickListener))
        } else {
            it
        }
        leftRightButtonTipDialog
    }

    override fun onItemClickListener(type: String?, itemData: GrabbingOrdersPushItem?) {
        // Remembers the item, so the GRABBING success can name it in the dialog text, and grabs it.
        operationItem = itemData
        // A null item or a null requireOrderId returns here before any request is sent.
        ordersPresenter?.grabbingItemOfLessonOrder(itemData?.requireOrderId ?: return)
    }
}
