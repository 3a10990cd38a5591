/*
 * Shows a teacher's home list of job positions, with one tab per job intention, an area picker, a
 * side filter popup, search, and bottom tip popups. On first resume it requests dictionaries. When
 * that call returns, with success or error, it requests the job intentions. The intentions result
 * rebuilds the tabs, and selecting a tab sets intentionId and requests the first page. Every list
 * request goes through the one shared requestEntity, which paging, tabs, area and filter all
 * change. onSuccess and onError route each presenter result by its type string. Tip popups are
 * picked 100 ms after view creation or refreshAll.
 */
package com.alberia.teacher.job_position.fragment

import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.base.BaseActivity
import com.alberia.common.base.BaseFragment
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.isNull
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.SystemUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.dialog.AreaAll
import com.alberia.lib_alberia.dialog.BottomDialogSimpleTip
import com.alberia.lib_alberia.dialog.BottomDialogTip
import com.alberia.lib_alberia.dialog.SelectAreaUtils
import com.alberia.lib_alberia.dialog.TipUtils
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.JobIntention
import com.alberia.lib_alberia.entity.JobWantedIntentionItemEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.FragmentHomeRecruitBinding
import com.alberia.teacher.enums.HomeJobPositionDictionaryEnums
import com.alberia.teacher.job_position.activity.JobPositionItemDetailsActivity
import com.alberia.teacher.job_position.activity.JobPositionSearchActivity
import com.alberia.teacher.job_position.adapter.HomeJobPositionItemAdapter
import com.alberia.teacher.job_position.dialog.JobPositionFilterPop
import com.alberia.teacher.job_position.entity.GetJobPositionRequestEntity
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import com.alberia.teacher.job_position.presenter.JobPositionNormalPresenter
import com.alberia.teacher.job_wanted.activity.JobWantedIntentionActivity
import com.alberia.teacher.job_wanted.presenter.JobWantedIntentionPresenter
import com.alberia.teacher.personal.activity.album.TeacherAlbumAddAlActivity
import com.alberia.teacher.personal.activity.experience.UserEducationExperienceAddActivity
import com.alberia.teacher.personal.activity.experience.UserWorkExperienceAddActivity
import com.alberia.teacher.personal.activity.resume.PersonalResumeAddActivity
import com.alberia.teacher.personal.fragment.HomeUserInfoFragment

/**
 * Serves as the callback for many sources: recycler refresh and load-more, empty-view reload,
 * adapter item clicks, presenter results, and the filter popup's result (onDialogClick).
 */
class HomeJobPositionFragment : BaseFragment<FragmentHomeRecruitBinding>(),
    MyCustomRecyclerView.RefreshCallback, EmptyReloadTipView.ReloadListener, ItemClickListener<Any>,
    NormalViewInterface<Any>, DialogClickListener<Any, Any> {
    /**
     * The three presenters are created in fragmentOnCreate. Before that they are null, so each ?.
     * call on them is skipped.
     */
    private var jobWantedIntentionPresenter: JobWantedIntentionPresenter? = null
    private var jobPositionNormalPresenter: JobPositionNormalPresenter? = null
    private var getDictionaryPresenter: GetDictionaryPresenter? = null
    /**
     * Holds the latest filter popup so the back-key handler set in onResume can close it.
     */
    private var mJobPositionFilterPop: BasePopupView? = null
    /**
     * Filled from the dictionary result and handed by reference to each filter popup.
     */
    private val dictionaryMap =
        hashMapOf<String, ArrayList<DicItemEntity>>() //存放字典的键值对 用来存放筛选时所需要的字典
    /**
     * The one request object that tab selection, area, filter and paging all change. toFirstPage
     * resets its paging, so a reload keeps the other criteria.
     */
    private val requestEntity = GetJobPositionRequestEntity()
    /**
     * Holds the last filter result. It is only stored here.
     */
    var mGetJobPositionRequestEntity: GetJobPositionRequestEntity? = null
    /**
     * Holds the last intentions result. The next result is compared with it so unchanged
     * intentions don't rebuild the tabs.
     */
    var oldJobWanted: JobWantedIntentionItemEntity? = null
    /**
     * Created on the first address click and reset on each click.
     */
    private var mSelectAreaUtils: SelectAreaUtils? = null
    /**
     * Holds the last area picked. It is passed back to SelectAreaUtils so it can show that choice
     * again.
     */
    private var mArea: AreaAll? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeRecruitBinding {
        return FragmentHomeRecruitBinding.inflate(inflater, container, false).apply {
            // Pads the top view by the status bar height, or by 0 when there is no context yet.
            topView.setPadding(0, context?.let { SystemUtil.getStatusBarHeight(it) } ?: 0, 0, 0)
            myRecyclerview.setRefreshListener(this@HomeJobPositionFragment)
            myRecyclerview.layoutManager = LinearLayoutManager(context)
            tablayout.addOnTabSelectedListener(onTabSelectedListener)
            // Observed with this fragment as lifecycle owner. "refreshJobPos" reloads page one
            // with the current tab, area and filter. "refreshWant" reloads intentions and tips.
            LiveEventBus.get("refreshJobPos", Boolean::class.java).observe(this@HomeJobPositionFragment) {
                requestEntity.toFirstPage()
                jobPositionNormalPresenter?.getJobPositionList(requestEntity)
            }
            LiveEventBus.get("refreshWant", Boolean::class.java).observe(this@HomeJobPositionFragment) {
                refreshAll()
            }
            // Waits 100 ms after the post before picking a tip popup.
            root.postDelayed({
                setTips()
            }, 100)
        }
    }

    override fun onNetworkReConnect() {
        refreshAll()
    }

    /**
     * Does nothing once the view binding is gone. Otherwise it reloads intentions, which then lead
     * to the list and tabs, and re-picks tips.
     */
    fun refreshAll() {
        if (getViewBinding().isNull()) {
            return
        }
        jobWantedIntentionPresenter?.getJobWantedIntentionList()
        getViewBinding()?.root?.postDelayed({
            setTips()
        }, 100)
    }

    private var mTipAuthDialog: BottomDialogSimpleTip? = null
    private var mTipFillDialog: BottomDialogTip? = null
    private var mTipWangDialog: BottomDialogSimpleTip? = null
    /**
     * Picks at most one tip, and only when resume info is cached. Case 1: the resume has no
     * intentions and the TEACHER_WANT tip is out of day, so the want tip shows. Case 2:
     * isAuthTeacher is neither 0 nor 3, or the auth tip is still in its day, so the fill tip shows
     * if it is allowed. Case 3: otherwise the auth tip shows. Example: intentions present,
     * isAuthTeacher 0, auth tip out of day, so the auth tip shows. A null userinfo gives null !=
     * 0, which lands in case 2.
     */
    private fun setTips() {
        val resumeInfo = MyTeacherApplication.instance.appCacheInfo.resumeInfo
        val userinfo = MyTeacherApplication.instance.appCacheInfo.userinfo
        if (resumeInfo != null) {
            //没有意向岗位 且教师今天没有弹过
            if ((resumeInfo.jobIntentionList.isNullOrEmpty()) && TipUtils.isOutOfDay("TEACHER_WANT")) {
                // Closes any tip this fragment already opened, so repeated calls never stack
                // popups.
                setTipDismiss()
                mTipWangDialog = BottomDialogSimpleTip(requireActivity(), "TIP_TEACHER_WANT") {
                    JobWantedIntentionActivity.toJobWantedIntentionActivity(activity)
                }
                XPopup.Builder(requireActivity())
                    .asCustom(mTipWangDialog).show()
            } else if ((userinfo?.isAuthTeacher != 0 && userinfo?.isAuthTeacher != 3) || !TipUtils.isOutOfDay(
                    "TEACHER_POS_AUTH"
                )
            ) {
                // With no posTips, or the fill tip already in its day, nothing shows and earlier
                // tips stay open.
                if (HomeUserInfoFragment.posTips.size == 0 || !TipUtils.isOutOfDay("TEACHER_POS_INFO")) {
                    return
                }
                setTipDismiss()
                mTipFillDialog = BottomDialogTip(
                    requireActivity(),
                    "TIP_TYPE_TEACHER",
                    1,
                    HomeUserInfoFragment.posTips
                ) {
                    // Maps the tapped tip item's type to the screen that fills it in. Other types
                    // do nothing.
                    when (it.type) {
                        "TIP_TEACHER_RESUME" ->
                            PersonalResumeAddActivity.toActivity(requireActivity())

                        "TIP_TEACHER_ALBUM" ->
                            TeacherAlbumAddAlActivity.startActivity(requireActivity(), 1)

                        "TIP_TEACHER_EDU" ->
                            UserEducationExperienceAddActivity.toActivity(requireActivity())

                        "TIP_TEACHER_WORK" ->
                            UserWorkExperienceAddActivity.toActivity(requireActivity())
                    }
                }
                XPopup.Builder(requireActivity())
                    .asCustom(mTipFillDialog).show()
            } else {
                setTipDismiss()
                mTipAuthDialog =
                    BottomDialogSimpleTip(requireActivity(), "TIP_TEACHER_POS_AUTH") {
                        HomeUserInfoFragment.toAuthActivity(requireActivity())
                    }
                XPopup.Builder(requireActivity()).asCustom(mTipAuthDialog).show()
            }
        }
    }

    private fun setTipDismiss() {
        mTipWangDialog?.dismiss()
        mTipAuthDialog?.dismiss()
        mTipFillDialog?.dismiss()
    }

    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        jobWantedIntentionPresenter = JobWantedIntentionPresenter(this, this.lifecycle)
        jobPositionNormalPresenter = JobPositionNormalPresenter(this, this.lifecycle)
        // Takes two callbacks: one for the dictionary map and one for area levels. The intentions
        // are requested on both success and error, so the list still loads when dictionaries fail.
        getDictionaryPresenter =
            GetDictionaryPresenter(null, object : NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>> {
                override fun onSuccess(
                    data: HashMap<String, ArrayList<DicItemEntity>>?,
                    type: String
                ) {
                    data?.let {
                        // putAll replaces entries with the same key and keeps the others.
                        dictionaryMap.putAll(it)
                    }
                    //获取意向岗位
                    jobWantedIntentionPresenter?.getJobWantedIntentionList()
                }

                override fun onError(error: String, type: String) {
                    //获取意向岗位
                    jobWantedIntentionPresenter?.getJobWantedIntentionList()
                }
            }, this.lifecycle, null, object : NormalViewInterface<ArrayList<AreaItem>> {
                override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {
                    // Area data that arrives after the view is gone is dropped.
                    if (getViewBinding() == null)
                        return
                    // Feeds one area level into the picker. Passing mArea preselects the last
                    // choice. The level callback fetches the next level through getAreaDatas, and
                    // the final callback applies the pick.
                    mSelectAreaUtils?.setAreaDatas(
                        requireActivity(),
                        null,
                        data,
                        { pl, cl ->
                            getAreaDatas(pl, cl)
                        },
                        null,
                        true,
                        mArea
                    ) {
                        setAreaViewData(it)
                    }
                }

                override fun onError(error: String, type: String) {
                    ToastUtil.showToast(context, error)
                }
            })
    }

    /**
     * Adds nothing beyond the superclass handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * The code "-12345" marks "no limit" at a level. Levels are cleared from the deepest upward,
     * and the label is the deepest real name, or 不限 when all three are marked. Example: area3 is
     * marked and area2 is real "X", so area3 becomes null and the label is "X".
     */
    fun setAreaViewData(mArea: AreaAll) {
        val type = if (mArea.areaItem3?.code == "-12345") {
            mArea.areaItem3 = null
            if (mArea.areaItem2?.code == "-12345") {
                mArea.areaItem2 = null
                if (mArea.areaItem1?.code == "-12345") {
                    mArea.areaItem1 = null
                    "不限"
                } else {
                    mArea.areaItem1?.name!!
                }
            } else {
                mArea.areaItem2?.name!!
            }
        } else {
            mArea.areaItem3?.name!!
        }
        // Kept so the next picker opening can preselect it.
        this.mArea = mArea
        getViewBinding()?.addressView?.setTextAndTag(
            type,
            mArea
        )
        // Reads the area back from the tag it just set. It then restarts from page one with the
        // new address.
        requestEntity.addressN = getViewBinding()?.addressView?.getTagById2<AreaAll>()!!
        requestDatas()
    }


    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        // Asks for one dictionary per enum constant, by its name.
        getDictionaryPresenter?.getDictionaryList(arrayListOf<String>().apply {
            HomeJobPositionDictionaryEnums.values().forEach {
                add(it.name)
            }
        })
    }

    override fun setListener() {

        getViewBinding()?.apply {
            addView.singleClikcListener {
                // addView is disabled inside toAddJobWantedActivity and re-enabled in onResume.
                toAddJobWantedActivity(it)
            }

            searchView.singleClikcListener {
                toSearchActivity(it)
            }

            addressView.singleClikcListener {
                if (mSelectAreaUtils == null)
                    mSelectAreaUtils = SelectAreaUtils()
                // Clears earlier picker data, then requests the top level with empty province and
                // city codes.
                mSelectAreaUtils?.resetDatas()
                getAreaDatas("", "")
            }

            filterView.singleClikcListener {
                showFilterDialog()
            }
        }
    }

    fun getAreaDatas(
        mProvinceCode: String,
        mCityCode: String,
    ) {
        // The result arrives in the area callback built in fragmentOnCreate.
        getDictionaryPresenter?.getAreaList(mProvinceCode, mCityCode)
    }

    private fun toAddJobWantedActivity(view: View) {
        // Disables the view so repeated taps open only one screen until onResume enables it again.
        if (view.isEnabled) {
            view.isEnabled = false
            JobWantedIntentionActivity.toJobWantedIntentionActivity(activity)
        }
    }

    //筛选按钮的点击事件
    private fun showFilterDialog() {
        getJobPositionFilterPop()
    }

    private fun toSearchActivity(view: View?) {
        val intent = Intent(activity, JobPositionSearchActivity::class.java)
        startActivity(intent)
    }

    //初始化筛选弹窗 并绑定数据
    private fun getJobPositionFilterPop() {
        // Builds a new right-side popup on each tap. It shares requestEntity and dictionaryMap,
        // and its result comes back through onDialogClick.
        mJobPositionFilterPop = XPopup.Builder(requireContext())
            .popupPosition(PopupPosition.Right)
            .isViewMode(true)
            .asCustom(
                JobPositionFilterPop(
                    requireActivity() as BaseActivity<*>,
                    requestEntity,
                    dictionaryMap, this
                )
            )
        mJobPositionFilterPop?.show()
    }

    //设置布局中的EmptyView是否显示
    private fun showOrHideEmptyView() {
        // Does nothing before the first list result creates the adapter. The cast expects that
        // adapter type.
        getViewBinding()?.apply {
            myRecyclerview?.adapter?.let {
                if ((it as HomeJobPositionItemAdapter).itemCount > 0) {
                    recyclerviewLayout.removeEmptyView()
                } else {
                    recyclerviewLayout.showEmptyView(this@HomeJobPositionFragment)
                }
            }
        }
    }

    override fun onRefresh() {
        // Shows the refresh indicator, then reloads page one.
        getViewBinding()?.myRecyclerview?.setRefreshing(true)
        requestDatas()
    }

    fun requestDatas() {
        requestEntity.toFirstPage()
        jobPositionNormalPresenter?.getJobPositionList(requestEntity)
    }

    override fun onLoadMore() {
        // canLoadMore comes from the last page's isLastPage. When it is false, load-more is
        // ignored.
        if (requestEntity.canLoadMore) {
            requestEntity.toNextPage()
            jobPositionNormalPresenter?.getJobPositionList(requestEntity)
        }
    }

    override fun reloadMethod() {
        requestDatas()
    }

    override fun onItemClickListener(type: String?, itemData: Any?) {
        if (type == "JOB_POSITION_ITEM_CLICK" && itemData is JobPositionItemEntity) {
            JobPositionItemDetailsActivity.toDetailsActivity(activity, itemData.id ?: 0)
        }
    }

    /**
     * Styles the tabs: the selected one is bold at the larger size. A selected tab tagged with a
     * JobIntention sets intentionId and reloads page one.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.apply {
                if (this is TextView) {
                    this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    this.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@HomeJobPositionFragment.resources.getDimension(R.dimen.textsize_42)
                    )
                }
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {

            tab?.customView?.apply {
                if (this is TextView) {
                    this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    this.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@HomeJobPositionFragment.resources.getDimension(R.dimen.textsize_46)
                    )
                    this.getTagById()?.apply {
                        if (this is JobIntention) {
                            requestEntity.intentionId = this.id
                            requestDatas()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when either list is null, or when the sizes differ. Otherwise each old
     * positionValue must appear somewhere in the new list. Duplicates are not counted, so [A, A]
     * against [A, B] gives true.
     */
    private fun isListEqua(
        oldTatas: List<JobIntention>?,
        newDatas: List<JobIntention>?
    ): Boolean {
        return if (oldTatas.isNull() || newDatas.isNull()) {
            false
        } else {
            if (oldTatas!!.size != newDatas!!.size) {
                false
            } else {
                oldTatas.forEach { old ->
                    if (!newDatas.any {
                            old?.positionValue == it?.positionValue
                        }) {
                        return@isListEqua false
                    }
                }
                return@isListEqua true
            }

        }
    }

    /**
     * Hides the progress dialog and ends the loading state before routing by type.
     */
    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        getViewBinding()?.myRecyclerview?.setNowIsLoading(false)
        if (type == JobWantedIntentionPresenter.Type.GET_JOB_INTENTION_LIST.type) {
            if (data is JobWantedIntentionItemEntity) {
                oldJobWanted?.let {
                    // Identical intention values keep the current tabs and request no list.
                    if (isListEqua(oldJobWanted?.jobIntentionList, data?.jobIntentionList)) {
                        return
                    }
                }
                oldJobWanted = data
                getViewBinding()?.tablayout?.apply {
                    // Rebuilds the tabs. Adding the first tab to an empty TabLayout selects it, so
                    // onTabSelected fires and requests that intention's list.
                    removeAllTabs()
                    data?.jobIntentionList?.forEachIndexed { _, item ->
                        val tab = newTab()
                        tab.customView = TextView(this@HomeJobPositionFragment.context).apply {
                            background = null
                            this.gravity = Gravity.CENTER
                            this.setTextColor(
                                this@HomeJobPositionFragment.context?.let {
                                    ContextCompat.getColorStateList(
                                        it,
                                        R.color.selector_selected_ffffff_bb9deb_textcolor
                                    )
                                }
                            )
                            this.setTextAndTag(
                                item.positionValue,
                                item
                            )
                        }
                        addTab(tab)
                    }
                    // With tabs added, the selection above has already requested the list. With no
                    // intentions, control falls through to one request using the current
                    // requestEntity.
                    if (!data?.jobIntentionList.isNullOrEmpty()) {
                        return
                    }
                }
            }
            jobPositionNormalPresenter?.getJobPositionList(requestEntity)
        } else if (type == JobPositionNormalPresenter.Type.LIST.type) {
            if (data is PageCommonEntity<*>) {
                // The adapter is created on the first list result, with this as its item-click
                // listener.
                if (null == getViewBinding()?.myRecyclerview?.adapter) {
                    getViewBinding()?.myRecyclerview?.adapter = HomeJobPositionItemAdapter(this, HomeJobPositionItemAdapter.FROM_JOB_HOME)
                }
                getViewBinding()?.myRecyclerview?.adapterByType?.let {
                    (it as HomeJobPositionItemAdapter).setData(
                        data.isFirstPage,
                        data.records,
                        data.isLastPage
                    )
                }
                // Records from isLastPage whether onLoadMore may ask for another page.
                requestEntity.setCanLoadMoreData(data.isLastPage)
            }
            showOrHideEmptyView()
        }

    }

    /**
     * A failed list request undoes the page step made by onLoadMore. Other error types only toast.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        getViewBinding()?.myRecyclerview?.setNowIsLoading(false)
        ToastUtil.showToast(context, error)
        if (type == JobPositionNormalPresenter.Type.LIST.type)
            requestEntity.rollBackPage()
        showOrHideEmptyView()
    }

    override fun onDialogClick(type: Any?, data: Any?) {
        // Accepts only the filter popup's result, matched by its class's simple name. The filter
        // values are copied into requestEntity, then page one is reloaded.
        if (type == JobPositionFilterPop::class.simpleName && data is GetJobPositionRequestEntity) {
            mGetJobPositionRequestEntity = data
            requestEntity.setData(data)
            requestDatas()
        }
    }

    override fun onResume() {
        super.onResume()
        getViewBinding()?.apply {
            addView.isEnabled = true
            addressView.isEnabled = true
        }
        // Gives the root view focus so it gets key events. Back closes a shown filter popup and
        // consumes the key. Any other key returns false.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mJobPositionFilterPop != null && mJobPositionFilterPop!!.isShown) {
                    //弹窗消失
                    mJobPositionFilterPop?.dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }
}
