/*
 * Lists the user's work-experience entries in a refreshable view, loaded by a
 * UserExperiencePresenter built on the application's teacherHttpClient. getData shows a progress
 * dialog and requests the list. onSuccess and onError ignore the type, refill the adapter when a
 * list arrives, and then toggle the empty view from the item count. Adding starts
 * UserWorkExperienceAddActivity for a result, and a return with RESPONSE_NORMAL_CODE reloads the
 * list with the spinner shown. Tapping an entry opens the same screen with that entry.
 */
package com.alberia.teacher.personal.activity.experience

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.entity.UserWorkExperienceItemEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivityTeachExperienceBinding
import com.alberia.teacher.personal.adapter.TeachExperienceItemAdapter
import com.alberia.teacher.personal.presenter.UserExperiencePresenter

/**
 * 教学经验
 */
class UserWorkExperienceActivity : BaseActivity<ActivityTeachExperienceBinding>(),
        ItemClickListener<UserWorkExperienceItemEntity>,
        MyCustomRecyclerView.RefreshCallback,
        EmptyReloadTipView.ReloadListener,
        NormalViewInterface<Any> {
    /**
     * Null until activityOnCreate. All uses are null-safe, so earlier calls do nothing.
     */
    private var userExperiencePresenter: UserExperiencePresenter? = null
    override fun initViewBinding(): ActivityTeachExperienceBinding {
        return ActivityTeachExperienceBinding.inflate(layoutInflater).apply {
            // Load-more is not disabled here, so onLoadMore only resets the loading flag.
            myRecyclerview.apply {
                setLayoutManager(LinearLayoutManager(this@UserWorkExperienceActivity))
                setRefreshListener(this@UserWorkExperienceActivity)
                setAdapter(TeachExperienceItemAdapter(this@UserWorkExperienceActivity))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload happens only for this request code with RESPONSE_NORMAL_CODE. The spinner is
        // set here because onRefresh does not set it.
        if (requestCode == IntentConstants.REQUEST_NORMAL_CODE && resultCode == IntentConstants.RESPONSE_NORMAL_CODE) {
            viewBinding?.myRecyclerview?.setRefreshing(true)
            onRefresh()
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // Built on the application-wide teacherHttpClient, reporting to this activity within its
        // lifecycle.
        userExperiencePresenter = UserExperiencePresenter(MyTeacherApplication.getInstance().teacherHttpClient, this, lifecycle)
    }

    override fun getData() {
        super.getData()
        // Closed again in onSuccess or onError.
        showProgressDialog()
        userExperiencePresenter?.getExperienceList()
    }

    override fun setListener() {
        viewBinding?.apply {
            // Both addView and the title's right button go through toAddTeachExperienceActivity.
            addView.setOnClickListener {
                toAddTeachExperienceActivity()
            }
            titleView.setClickListener(object : NormalTitleViewClickListener {
                override fun clickTitleBarLeft() {
                    finish()
                }

                override fun clickTitleBarRight() {
                    toAddTeachExperienceActivity()

                }

                override fun clickTitleBarCenter() {
                }
            })
        }
    }

    private fun toAddTeachExperienceActivity() {
        val intent = Intent(this, UserWorkExperienceAddActivity::class.java)
        // Started for a result so that onActivityResult can reload the list when the screen
        // returns.
        startActivityForResult(intent, IntentConstants.REQUEST_NORMAL_CODE)
    }

    override fun onItemClickListener(type: String?, itemData: UserWorkExperienceItemEntity?) {
        // The click type is ignored, and every tap opens the entry for editing.
        UserWorkExperienceAddActivity.toActivity(this, itemData = itemData)
    }

    private fun clearLongClickItemStatus() {
        val adapter = viewBinding?.myRecyclerview?.adapter
        // Resets the adapter's long-click state only when the adapter is a
        // TeachExperienceItemAdapter.
        if (adapter != null && adapter is TeachExperienceItemAdapter) {
            adapter.clearLongClickItemStatus()
        }
    }

    override fun onRefresh() {
        userExperiencePresenter?.getExperienceList()
    }

    override fun onLoadMore() {
        // There is no paging here, so the loading flag is reset to keep the list out of a loading
        // state.
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
    }

    private fun showOrHideEmptyView() {
        viewBinding?.apply {
            // A missing adapter counts as 0 items. For example, an empty list gives 0 <= 0, which
            // shows the empty view.
            if ((myRecyclerview.adapter?.itemCount ?: 0) <= 0) {
                // Passes this activity, which implements EmptyReloadTipView.ReloadListener, to the
                // empty view.
                framelayout.showEmptyView(this@UserWorkExperienceActivity)
            } else {
                framelayout.removeEmptyView()
            }
        }

    }

    override fun reloadMethod() {
        // The progress dialog is shown here because onRefresh gives no loading indicator of its
        // own.
        showProgressDialog()
        onRefresh()
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        // Any ArrayList replaces the adapter's data whatever the result type. Other data leaves
        // the items unchanged.
        if (data != null && data is ArrayList<*>) {
            (viewBinding?.myRecyclerview?.adapterByType as TeachExperienceItemAdapter?)
                    ?.setData(data as ArrayList<UserWorkExperienceItemEntity>)
        }
        showOrHideEmptyView()
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        ToastUtil.showToast(this@UserWorkExperienceActivity, error)
        // On error the old items stay, and the empty view reflects the current count.
        showOrHideEmptyView()
    }

}
