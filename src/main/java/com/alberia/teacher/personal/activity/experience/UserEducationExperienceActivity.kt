/*
 * Shows the user's education entries in a pull-to-refresh list and lets the user add, edit or
 * delete them. EducationExperiencePresenter does the loading and deleting, and reports back
 * through onSuccess or onError with a type name that picks the branch. A long click opens a
 * confirmation dialog that carries the entry, and confirming it asks the presenter to delete that
 * entry. A successful delete, or a return from the add screen with the refresh result code,
 * reloads the whole list. Every presenter call is null-safe, so a refresh made before
 * activityOnCreate does nothing.
 */
package com.alberia.teacher.personal.activity.experience

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.databinding.ActivityUserEducationExperienceBinding
import com.alberia.teacher.personal.adapter.edu_experience.UserEducationExperienceItemAdapter
import com.alberia.teacher.personal.presenter.EducationExperiencePresenter

class UserEducationExperienceActivity : BaseActivity<ActivityUserEducationExperienceBinding>(),
        EmptyReloadTipView.ReloadListener,
        MyCustomRecyclerView.RefreshCallback,
        ItemClickListener<EducationExperienceItemEntity>,
        NormalViewInterface<Any>,
        OkCancelDialogListener {
    /**
     * Null until activityOnCreate. Every use goes through ?., so calls made earlier are skipped
     * without error.
     */
    private var educationExperiencePresenter: EducationExperiencePresenter? = null
    override fun initViewBinding(): ActivityUserEducationExperienceBinding {
        // Refresh and empty-view reload callbacks both come back to this activity. Load-more is
        // switched off, which leaves onLoadMore empty.
        return ActivityUserEducationExperienceBinding.inflate(layoutInflater).apply {
            titleView.setTitleText("教育经历")
            recyclerviewLayout.setEmptyReloadListener(this@UserEducationExperienceActivity)
            recyclerview.setRefreshListener(this@UserEducationExperienceActivity)
            recyclerview.setLayoutManager(LinearLayoutManager(this@UserEducationExperienceActivity))
            recyclerview.setCanLoadMore(false)
            recyclerview.setAdapter(UserEducationExperienceItemAdapter(this@UserEducationExperienceActivity))
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // The presenter reports results to this activity, which acts as its NormalViewInterface,
        // and is tied to this lifecycle.
        educationExperiencePresenter = EducationExperiencePresenter(this, lifecycle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result pair triggers a reload. Any other result leaves the shown
        // list unchanged.
        if (requestCode == IntentConstants.REQUEST_NORMAL_CODE && resultCode == IntentConstants.RESPONSE_REFRESH_CODE) {
            onRefresh()
        }
    }

    override fun getData() {
        super.getData()
        // The first load uses the same path as pull-to-refresh. The progress dialog is closed in
        // onSuccess or onError.
        showProgressDialog(false)
        onRefresh()
    }

    override fun setListener() {
        // The click is routed to dispatchOnClick, which matches the view against addView.
        viewBinding?.addView?.setOnClickListener(this@UserEducationExperienceActivity)
        viewBinding?.titleView?.setClickListener(object : NormalTitleViewClickListener {
            override fun clickTitleBarLeft() {
                finish()
            }

            override fun clickTitleBarRight() {
                // The title's right button and addView both open the add screen with no entry,
                // which creates a new record.
                UserEducationExperienceAddActivity.toActivity(this@UserEducationExperienceActivity)
            }

            override fun clickTitleBarCenter() {
            }

        })
    }

    override fun reloadMethod() {
        onRefresh()
    }


    override fun onRefresh() {
        // The spinner is turned on here, so reloads from the empty view or from a returned screen
        // also show it.
        viewBinding?.recyclerview?.setRefreshing(true)
        educationExperiencePresenter?.getEducationExperienceList()
    }

    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)
        if (v == viewBinding?.addView) {
            UserEducationExperienceAddActivity.toActivity(this@UserEducationExperienceActivity)
        }
    }

    override fun onItemClickListener(type: String?, itemData: EducationExperienceItemEntity?) {
        // The adapter's "long_click" type starts a delete. Any other type, null included, opens
        // the entry for editing.
        if (type == "long_click") {
            myBaseOkCancelDialog?.apply {
                setDialogClickListener(this@UserEducationExperienceActivity)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                // The entry travels as the dialog data, so clickDialogOkView receives it back.
                showDialog("确定要删除该教育经历吗？", data = itemData)
            }
        } else {
            UserEducationExperienceAddActivity.toActivity(this@UserEducationExperienceActivity, itemData)
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // Loading state is cleared on both the success and the error path.
        viewBinding?.recyclerview?.setNowIsLoading(false)
        when (type) {
            // Result types are matched by the enum constant's name string.
            EducationExperiencePresenter.Type.DELETE.name -> {
                ToastUtil.showToast(this@UserEducationExperienceActivity, "删除成功！")
                // After a delete the list is fetched again rather than edited in place.
                onRefresh()
            }
            EducationExperiencePresenter.Type.LIST.name -> {
                // If the data is not a list, the adapter keeps its old items, but the empty view
                // is still re-evaluated.
                if (data is ArrayList<*>) {
                    (viewBinding?.recyclerview?.adapterByType as UserEducationExperienceItemAdapter?)
                            ?.setList(data as ArrayList<EducationExperienceItemEntity>)
                }
                viewBinding?.recyclerviewLayout?.showOrHideEmptyViewByRecyclerView(viewBinding?.recyclerview?.recyclerView)
            }
        }
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        viewBinding?.recyclerview?.setNowIsLoading(false)
        ToastUtil.showToast(this@UserEducationExperienceActivity, error)
        // On error the current items stay, and the empty view appears only when the list holds
        // nothing.
        viewBinding?.recyclerviewLayout?.showOrHideEmptyViewByRecyclerView(viewBinding?.recyclerview?.recyclerView)
    }

    override fun clickDialogOkView(type: Any?, data: Any?) {
        baseOkCancelDialog?.dismiss()
        // A delete is sent only when the dialog data is an entry. Its id goes through replaceNull
        // first.
        if (data is EducationExperienceItemEntity) {
            educationExperiencePresenter?.deleteEducationExperience(data.id.replaceNull())
        }
    }

    override fun clickDialogCancelView(type: Any?) {
    }

    override fun onLoadMore() {

    }
}
