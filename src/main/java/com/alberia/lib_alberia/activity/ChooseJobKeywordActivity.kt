/*
 * Lets the user pick job keywords from a grid and returns the picks to the screen that started it.
 * The companion launcher packs a key, a type and an optional preselected list into the intent and
 * starts this screen for a result. activityOnCreate reads those values back and builds the
 * presenter, getData asks the presenter for the keyword list, and onSuccess hands that list plus
 * the preselection to ChooseJobKeywordAdapter. The right title button collects the adapter's
 * selected items, sets them as the result and finishes.
 */
package com.alberia.lib_alberia.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.adapter.ChooseJobKeywordAdapter
import com.alberia.lib_alberia.databinding.ActivityChooseJobKeywordBinding
import com.alberia.lib_alberia.entity.JobPositionKeyWordChildItem
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.GetJobKeywordAndJobPreferencePresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import java.io.Serializable

class ChooseJobKeywordActivity : BaseActivity<ActivityChooseJobKeywordBinding>(),
    NormalViewInterface<Any>, NormalTitleViewClickListener {
    private var jobKeywordPresenter: GetJobKeywordAndJobPreferencePresenter? = null

    private var key = ""
    private var type = ""
    private var defaultChooseKeywordList: ArrayList<JobPositionKeyWordChildItem>? = null

    companion object {
        fun toChooseJobKeywordActivity(
            activity: Activity?,
            key: String,
            type: String,
            keywordList: ArrayList<JobPositionKeyWordChildItem>? = null
        ) {
            // A null caller is ignored, so no screen opens and no result ever comes back.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, ChooseJobKeywordActivity::class.java)
            intent.putExtra(IntentConstants.ID_KEY, key)
            intent.putExtra(IntentConstants.TYPE_KEY, type)
            intent.putParcelableArrayListExtra(IntentConstants.ARRAY_KEY, keywordList)
            // Started for a result with REQUEST_NORMAL_CODE, so the caller's onActivityResult
            // later gets what clickTitleBarRight sets; a null keywordList leaves the preselection
            // null.
            activity.startActivityForResult(
                intent,
                IntentConstants.REQUEST_NORMAL_CODE
            )
        }
    }

    // Items of view type 0 take the whole row (3 spans), the others one span
    private val mySpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The adapter is looked up at layout time; if the binding or adapter is missing the
            // comparison is null == 0, which is false, so the item takes one span.
            val isParent = viewBinding?.recyclerview?.getAdapterByType<ChooseJobKeywordAdapter>()
                ?.getItemViewType(position) == 0
            return if (isParent) 3 else 1
        }
    }

    override fun initViewBinding(): ActivityChooseJobKeywordBinding {
        val binding = ActivityChooseJobKeywordBinding.inflate(layoutInflater)
        (binding.recyclerview.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            mySpanSizeLookup
        binding.recyclerview.adapter = ChooseJobKeywordAdapter()
        return binding
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        intent?.let { intentData ->
            key = intentData.getStringExtra(IntentConstants.ID_KEY) ?: ""
            type = intentData.getStringExtra(IntentConstants.TYPE_KEY) ?: ""
            defaultChooseKeywordList =
                intentData.getParcelableArrayListExtra(IntentConstants.ARRAY_KEY)
        }
        jobKeywordPresenter = GetJobKeywordAndJobPreferencePresenter(this, lifecycle)
    }

    override fun getData() {
        super.getData()
        // Depends on activityOnCreate having read key and type; the request is skipped only when
        // both are empty, so one non-empty value is enough to query.
        if (key.isEmpty() && type.isEmpty()) {
            ToastUtil.showToast(this, "无法查询到职位关键字！")
            return
        }
        jobKeywordPresenter?.getJobKeywordList(key, type)
    }

    override fun setListener() {
        viewBinding?.titleView?.setClickListener(this)
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // Any other payload type is dropped once the dialog closes, leaving the grid as it was.
        if (data is ArrayList<*>) {
            viewBinding?.recyclerview?.getAdapterByType<ChooseJobKeywordAdapter>()
                ?.setData(
                    data as ArrayList<JobPositionKeyWordChildItem>,
                    defaultChooseKeywordList
                )
        }
    }

    override fun onError(entity: BaseHttpEntity<Any>, type: String?) {
        super.onError(entity, type)
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    override fun clickTitleBarLeft() {
        finish()
    }

    override fun clickTitleBarCenter() {

    }

    override fun clickTitleBarRight() {
        // Without an adapter the screen stays open and sets no result.
        val adapter = viewBinding?.recyclerview?.getAdapterByType<ChooseJobKeywordAdapter>()
            ?: return
        val choosedData = adapter.getSelectedItemList()
        // The caller's onActivityResult must check this code and DATA_KEY to read the picks.
        val resultCode: Int = IntentConstants.RESULT_CHOOSE_JOB_KEYWORD_CODE
        val intent = Intent()
        intent.putExtra(
            IntentConstants.DATA_KEY,
            choosedData as Serializable
        )
        setResult(resultCode, intent)
        finish()
    }
}
