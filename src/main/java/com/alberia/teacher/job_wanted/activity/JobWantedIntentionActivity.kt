/*
 * Shows the user's job-wanted intentions together with their current job status and start-time
 * choices, and lets them change those choices or open the add screen. getData asks the dictionary
 * presenter for every dictionary this screen uses. Its callback stores the results in
 * dictionaryMap and then, even on failure, asks the intention presenter for the list. onSuccess
 * and onError take every intention-presenter reply, telling requests apart by their type string.
 * Results from the add screen trigger a reload, and finish passes a change flag back to the
 * caller.
 */
package com.alberia.teacher.job_wanted.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.custom.refresh.SwipeRefresh
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.dialog.BottomChooseDictionaryItemDialog
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.JobIntention
import com.alberia.lib_alberia.entity.JobWantedIntentionItemEntity
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.databinding.ActivityJobWantedIntentionBinding
import com.alberia.teacher.enums.JobWantedIntentionDictionaryEnums
import com.alberia.teacher.job_wanted.presenter.JobWantedIntentionPresenter
import com.alberia.teacher.job_wanted.view.JobWantedIntentionItemView
import java.util.ArrayList
import java.util.HashMap

class JobWantedIntentionActivity : BaseActivity<ActivityJobWantedIntentionBinding>(),
    View.OnClickListener,
    NormalViewInterface<Any>, ItemClickListener<Any>, SwipeRefresh.OnRefreshListener {
    /**
     * Created on the first tap of a status or time row and then reused for every later pick.
     */
    private var bottomDicItemDialog: BottomChooseDictionaryItemDialog? = null
    private var jobWantedIntentionPresenter: JobWantedIntentionPresenter? = null
    private var getDictionaryPresenter: GetDictionaryPresenter? = null

    // Dictionary items keyed by dictionary type name
    private var dictionaryMap: HashMap<String, ArrayList<DicItemEntity>> = HashMap()


    /**
     * Gets only dictionary results, so the activity's own onSuccess/onError see nothing but
     * intention-presenter replies; both branches go on to load the list.
     */
    private val getDictionaryPresenterCallback = object : NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>> {
        override fun onSuccess(data: HashMap<String, ArrayList<DicItemEntity>>?, type: String) {
            if (null != data) {
                // putAll overwrites matching keys on each reload, and keys missing from a later
                // reply keep their older items.
                dictionaryMap.putAll(data)
            }
            jobWantedIntentionPresenter?.getJobWantedIntentionList()
        }

        override fun onError(error: String, type: String) {
            // Load the intention list even if the dictionaries failed
            jobWantedIntentionPresenter?.getJobWantedIntentionList()
        }

    }

    private var mJobIntentionList: List<JobIntention>? = null
    // Set when an intention was added or changed, reported to the caller on finish
    private var intentionIsChanged: Boolean = false
    /**
     * Set true in onResume and cleared by the first add-button tap, so repeated taps before the
     * new screen covers this one launch it once.
     */
    private var canDispatchClickEvent = false
    override fun activityOnCreate() {
        super.activityOnCreate()
        // Starts the list empty until the first list reply fills it.
        viewBinding?.listLayout?.removeAllViews()
        jobWantedIntentionPresenter = JobWantedIntentionPresenter(this, lifecycle)
        // Uses the separate callback instead of this activity, which keeps dictionary replies out
        // of the shared onSuccess.
        getDictionaryPresenter = GetDictionaryPresenter(viewInterface = getDictionaryPresenterCallback, lifecycle = lifecycle)
    }

    override fun initViewBinding(): ActivityJobWantedIntentionBinding {
        return ActivityJobWantedIntentionBinding.inflate(layoutInflater)
    }

    override fun getData() {
        super.getData()
        val array = ArrayList<String>()
        // Each enum constant's name is used as a dictionary type; the same names are the
        // dictionaryMap keys read by the row listeners and the dialog listener.
        JobWantedIntentionDictionaryEnums.values().forEach {
            array.add(it.name)
        }
        getDictionaryPresenter?.getDictionaryList(array)
    }

    override fun setListener() {
        viewBinding?.apply {
            swiperefreshlayout.setOnRefreshListener(this@JobWantedIntentionActivity)
            statusView.setOnClickListener {
                // If this dictionary never loaded, the tap does nothing because the lookup returns
                // null.
                dictionaryMap[JobWantedIntentionDictionaryEnums.POSITION_JOB_STATE.name]?.let {
                    showBottomChooseDicItemDialog(it)

                }
            }
            timeView.setOnClickListener {
                dictionaryMap[JobWantedIntentionDictionaryEnums.POSITION_INDUCTION_TIME.name]?.let {
                    showBottomChooseDicItemDialog(it)
                }

            }
            addButton.setOnClickListener {
                toAddJobWantedIntentionActivity()
            }
        }
    }

    private fun showBottomChooseDicItemDialog(list: ArrayList<DicItemEntity>) {
        if (null == bottomDicItemDialog) {
            bottomDicItemDialog = BottomChooseDictionaryItemDialog(this)
        }
        bottomDicItemDialog?.showDialog(list, bottomChooseDictionaryItemDialogListener)
    }

    /**
     * Dismisses the dialog first, then reads the chosen DicItemEntity from the clicked view's tag.
     */
    private val bottomChooseDictionaryItemDialogListener = View.OnClickListener {
        bottomDicItemDialog?.dismiss()

        it?.getTagById()?.let { tagId ->
            if (tagId is DicItemEntity) {
                // The item's type picks the row it belongs to; an item of any other type just
                // closes the dialog.
                when (tagId.type) {
                    JobWantedIntentionDictionaryEnums.POSITION_INDUCTION_TIME.name -> {
                        viewBinding?.timeView?.setRightTextAndTag(tagId.value, tagId)
                        // The progress dialog shown here is closed in onSuccess or onError when
                        // the update answers.
                        showProgressDialog(false)
                        jobWantedIntentionPresenter?.updateJobStatusAndWorkTime(viewBinding)
                    }
                    JobWantedIntentionDictionaryEnums.POSITION_JOB_STATE.name -> {
                        viewBinding?.statusView?.setRightTextAndTag(tagId.value, tagId)
                        showProgressDialog(false)
                        jobWantedIntentionPresenter?.updateJobStatusAndWorkTime(viewBinding)
                    }
                }
            }
        }
    }

    private fun toAddJobWantedIntentionActivity() {
        if (canDispatchClickEvent) {
            canDispatchClickEvent = false
            // An empty list is passed as null, so the add screen gets either null or a non-empty
            // list.
            if (mJobIntentionList.isNullOrEmpty()) {
                JobWantedIntentionAddActivity.toActivity(this, null)
            } else {
                JobWantedIntentionAddActivity.toActivity(this, mJobIntentionList)
            }
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // Type strings separate the list reply from the update reply; a list reply whose data is
        // not a JobWantedIntentionItemEntity is ignored.
        if (type == JobWantedIntentionPresenter.Type.GET_JOB_INTENTION_LIST.type) {
            if (data is JobWantedIntentionItemEntity) {
                setViewData(data)
            }
        }
        if (type == JobWantedIntentionPresenter.Type.UPDATE_STATUS_AND_TIME.type) {
            viewBinding?.apply {
                // After a successful update only the row tags are cleared, and the text set from
                // the pick stays.
                statusView.setRightTagById(null)
                timeView.setRightTagById(null)
            }
        }
    }

    private fun setViewData(data: JobWantedIntentionItemEntity) {
        viewBinding?.apply {
            swiperefreshlayout.isRefreshing = false
            // A null list counts as 0. With 2 intentions the button is enabled, but with 3 it is
            // disabled.
            addButton.isEnabled = (data.jobIntentionList?.size ?: 0) < 3
            statusView.setRightTextAndTag(data.jobState?.jobStateValue.replaceNull())
            timeView.setRightTextAndTag(data.jobState?.inductionTimeValue.replaceNull())
            listLayout.removeAllViews()
            // A null list leaves the previous mJobIntentionList in place, even though the views
            // were just removed.
            data.jobIntentionList?.let {
                mJobIntentionList = it
            }
            data.jobIntentionList?.forEach { intention ->
                val jobWantedIntentionItemView = JobWantedIntentionItemView(this@JobWantedIntentionActivity)
                jobWantedIntentionItemView.setData(intention)
                jobWantedIntentionItemView.setItemClickListener(this@JobWantedIntentionActivity)
                listLayout.addView(jobWantedIntentionItemView)

            }
        }
    }

    /**
     * Handles failures of both the list load and the update, so it stops the refresh spinner and
     * closes the progress dialog either way.
     */
    override fun onError(error: String, type: String) {
        viewBinding?.swiperefreshlayout?.isRefreshing = false
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    override fun onItemClickListener(type: String?, itemData: Any?) {
        // Reacts only to clicks reported by intention item views, and opens the add screen to edit
        // the clicked intention.
        if (type == "JobWantedIntentionItemView") {
            (itemData as? JobIntention)?.let {
                if (mJobIntentionList.isNullOrEmpty()) {
                    JobWantedIntentionAddActivity.toActivity(this, null, it)
                } else {
                    JobWantedIntentionAddActivity.toActivity(this, mJobIntentionList, it)
                }

            }
        }
    }

    override fun onClick(v: View?) {
    }

    companion object {
        fun toJobWantedIntentionActivity(activity: Activity?) {
            activity?.startActivityForResult(
                Intent(activity, JobWantedIntentionActivity::class.java),
                IntentConstants.REQUEST_NORMAL_CODE
            )
        }

        /**
         * Returned by finish when an intention was added or changed during this visit.
         */
        const val RESPONSE_JOB_WANTED_CHANGED_CODE: Int = 3001
    }

    /**
     * 从确认或者从修改页面返回，刷新页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the request code used to open the add screen, with
        // RESPONSE_REFRESH_CODE, cause a reload.
        if (IntentConstants.REQUEST_NORMAL_CODE == requestCode) {
            when (resultCode) {
                IntentConstants.RESPONSE_REFRESH_CODE -> {
                    intentionIsChanged = true
                    // Reloads the dictionaries first, and the list follows from their callback.
                    getData()
                    //通知信息主页面数据有变动
                    LiveEventBus.get<Boolean>("refreshWant").post(true)
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // Runs the full dictionary-then-list chain; the spinner stops in setViewData or onError.
        getData()
    }


    // Report changed intentions to the caller
    override fun finish() {
        if (intentionIsChanged) {
            // When nothing changed, no result is set here, so the caller gets the default result.
            setResult(RESPONSE_JOB_WANTED_CHANGED_CODE)
        }
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Allows the add button again each time the screen returns to the front.
        canDispatchClickEvent = true
    }
}
