/*
 * Shows the user's success cases in a pull-to-refresh list and handles adding, editing and
 * deleting them. Adding and editing both open SuccessCaseAddActivity for a result under request
 * code 10101, and any return with that code reloads the list. Deleting asks for confirmation and
 * then sends the item's id to the presenter. Every presenter reply comes through onSuccess or
 * onError. A reply carrying an ArrayList fills the adapter; any other success is taken as a
 * finished delete and triggers a reload.
 */
package com.alberia.teacher.personal.activity.successcase

import android.content.Intent
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.alberia.common.base.BaseActivity
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.customview.RecycleViewHelper
import com.alberia.lib_alberia.dialog.XpopUtils
import com.alberia.lib_alberia.entity.UserSuccessCaseEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivitySuccessCaseBinding
import com.alberia.teacher.personal.presenter.UserSuccessCasePresenter

import java.io.Serializable

/**
 *  成功案例界面
 */
class SuccessCaseActivity : BaseActivity<ActivitySuccessCaseBinding>(),
    NormalViewInterface<Any> {

    /**
     * Assigned only in activityOnCreate. setListener reads it, so it must run after
     * activityOnCreate or the lateinit access throws.
     */
    lateinit var mAdapter: SuccessCaseListAdapter
    var mPresenter: UserSuccessCasePresenter? = null


    override fun onError(entity: BaseHttpEntity<Any>?, error: String?) {
        super.onError(entity, error)

    }

    override fun initViewBinding(): ActivitySuccessCaseBinding {
        return ActivitySuccessCaseBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        viewBinding?.apply {
            mAddSuccessCase.setOnClickListener {
                toAddCase()
            }
            // position indexes mAdapter.data directly, so it must match the adapter's current
            // list.
            mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                when (view.id) {
                    R.id.mTvUpdate -> {
                        mAdapter.data[position].apply {
                            val intent = Intent(
                                this@SuccessCaseActivity,
                                SuccessCaseAddActivity::class.java
                            )
                            // The item is cast to Serializable for the extra, so a
                            // non-Serializable item would throw here. Request code 10101 is the
                            // same one used for adding.
                            intent.putExtra("bean", this as Serializable)
                            startActivityForResult(intent,10101)
                        }
                    }
                    R.id.mTvDel -> {
                        // Only the first lambda acts; the second, run on cancel, does nothing.
                        XpopUtils.showConfirmDialog(
                            this@SuccessCaseActivity,
                            "您确实要删除此条案例吗",
                            false,
                            {
                                mAdapter.data[position].apply {
                                    // Items that are not UserSuccessCaseEntity, or that have a
                                    // null id, are skipped silently. The id is converted with
                                    // toInt and sent as a one-element list under "ids", e.g. id 42
                                    // becomes [42].
                                    if (this is UserSuccessCaseEntity) {
                                        id?.let {
                                            val map = ArrayMap<String, Any>()
                                            map["ids"] = arrayListOf(it.toInt())
                                            mPresenter?.deleteItem(map)

                                        }
                                    }
                                }
                            },
                            {}
                        )
                    }

                }
            }
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        mPresenter = UserSuccessCasePresenter(
            MyTeacherApplication.getInstance().teacherHttpClient,
            this,
            lifecycle
        )
        // Image clicks inside rows arrive through adapterCallBack, which passes the view, index
        // and image list to toZoom.
        mAdapter = SuccessCaseListAdapter(this, this::adapterCallBack)
        viewBinding?.apply {
            RecycleViewHelper.iniRecyclerView(
                this@SuccessCaseActivity,
                mFreshLayout,
                mRecyclerView,
                mAdapter,
                { RecycleViewHelper.dividerItemDecorationFriend(this@SuccessCaseActivity, mRecyclerView) },
                {
                    // This refresh path does not show the progress dialog, unlike getData. Both
                    // paths are ended by the refresh-flag reset in onSuccess or onError.
                    mPresenter?.getList()
                }
            )

        }
    }

    fun adapterCallBack(
        imgView: ImageView,
        currPos: Int,
        usrDatas: List<String>
    ) {
        toZoom(imgView, currPos, usrDatas)
    }

    /**
     * Initial load: it shows a progress dialog before fetching the list.
     */
    override fun getData() {
        super.getData()
        showProgressDialog()
        mPresenter?.getList()
    }

    private fun toAddCase() {
        startActivityForResult(
            Intent(this@SuccessCaseActivity, SuccessCaseAddActivity::class.java),
            10101
        )
    }

    override fun onSuccess(data: Any?, type: String) {
        viewBinding?.mFreshLayout?.setRefreshing(false)
        dismissProgressDialog()

        // Any ArrayList counts as the list reply, and any other data as a delete success. The
        // element type is not checked by the unchecked cast. The empty view is driven by the size,
        // so a size of 0 shows it.
        if (data is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            mAdapter.setList(data as Collection<UserSuccessCaseEntity>)
            viewBinding?.mEmptyReloadView?.showOrHideEmptyView(data.size)
        } else {
            ToastUtil.showToast(this, "删除成功")
            // Reloads after a delete, so the removed row disappears from the list.
            mPresenter?.getList()
        }
    }

    override fun onError(error: String, type: String) {
        viewBinding?.mFreshLayout?.setRefreshing(false)
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whatever resultCode is, so a cancelled add or edit still refetches the list.
        if (requestCode == 10101) {
            mPresenter?.getList()
        }
    }
}
