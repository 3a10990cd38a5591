/*
 * Hosts a tab pager of lesson-order list pages and drives their shared request filters from an
 * area picker and a right-side filter popup. An address click goes through getAreaDatas to the
 * presenter, then into SelectAreaUtils, and ends in setAreaViewData, which writes province, city
 * and area codes into every page's request entity. Filter popup results take the same route
 * through setAreaFilterData. Each changed page is recorded by title in the companion's
 * needRefreshTypes, and only the selected, visible page is resumed at once. After inflation and on
 * each refreshAll, a delayed check shows one bottom tip about authorization or missing resume
 * data.
 */
package com.alberia.teacher.lesson_order.fragment

import android.app.Activity
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.base.BaseActivity
import com.alberia.common.base.BaseFragment
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.isNull
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.SystemUtil
import com.alberia.lib_alberia.customview.TreeAll
import com.alberia.lib_alberia.dialog.AreaAll
import com.alberia.lib_alberia.dialog.BottomDialogSimpleTip
import com.alberia.lib_alberia.dialog.BottomDialogTip
import com.alberia.lib_alberia.dialog.SelectAreaUtils
import com.alberia.lib_alberia.dialog.TipUtils
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.Tree3
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.FragmentHomeGrabbingOrdersBinding
import com.alberia.teacher.enums.HomeLessonOrderDictionaryEnums
import com.alberia.teacher.lesson_order.adapter.LessonOrderHomeListViewPagerAdapter
import com.alberia.teacher.lesson_order.dialog.LessonOrderFilterDialog
import com.alberia.teacher.lesson_order.dialog.LessonOrderFilterPop
import com.alberia.teacher.lesson_order.entity.GetOrderlistRequestEntity
import com.alberia.teacher.personal.activity.freetime.PersonalFreeTimeActivity
import com.alberia.teacher.personal.activity.successcase.SuccessCaseAddActivity
import com.alberia.teacher.personal.activity.teach_style.PersonalTeachStyleActivity
import com.alberia.teacher.personal.activity.trialteach.SubjectTrialTeachAddActivity
import com.alberia.teacher.personal.fragment.HomeUserInfoFragment

/*
* 首页接课
* */
class HomeLessonOrderFragment : BaseFragment<FragmentHomeGrabbingOrdersBinding>() {

    /**
     * Last confirmed area selection, handed to the picker as firstAreaAll each time it reopens.
     */
    private var mArea: AreaAll? = null

    /**
     * Created lazily on the first address click and reset on every click before area data is
     * requested.
     */
    private var mSelectAreaUtils: SelectAreaUtils? = null

    /**
     * Created in fragmentOnCreate; before that, calls made through ?. do nothing.
     */
    private var getDictionaryPresenter: GetDictionaryPresenter? = null
    /**
     * Holds the most recently shown filter popup so the back key listener can check and dismiss
     * it.
     */
    private var mLessonFilterPop: BasePopupView? = null

    /**
     * On reconnect, all pages request their data again and the tips are checked again.
     */
    override fun onNetworkReConnect() {
        refreshAll()
    }

    /**
     * Last filter values. teachMethod, classType and mTreeAll are passed to each new
     * LessonOrderFilterPop. mSelectSubject is rebuilt from filter results but is not passed to the
     * popup here.
     */
    var teachMethod: String? = null
    var classType: String? = null
    var mSelectSubject: TreeAll? = null
    var mTreeAll: TreeAll? = null

    /**
     * Returns early when the binding is gone. Otherwise every page fragment requests its data,
     * then setTips runs 100 ms later, posted on the root view.
     */
    fun refreshAll() {
        if (viewBinding.isNull()) return
        if (viewBinding?.viewpager?.adapter != null) {
            val adapter = viewBinding!!.viewpager.adapter as LessonOrderHomeListViewPagerAdapter
            adapter.getFragmentList().forEach { fragment ->
                fragment.requestDatas()
            }
        }
        viewBinding?.root?.postDelayed({
            setTips()
        }, 100)
    }

    /**
     * The label comes from the deepest level whose code is not "-12345". Such levels are set to
     * null on the passed object itself. Example: if level 3 and level 2 carry that code and level
     * 1 is named X, both are cleared and the label is X. If all three carry it, all are cleared
     * and the fixed text is used. Cleared levels later become empty codes in setAddressN.
     */
    fun setAreaViewData(mArea: AreaAll) {
        val areaText: String = when {
            mArea.areaItem3?.code == "-12345" -> {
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
            }
            else -> {
                mArea.areaItem3?.name!!
            }
        }
        // The qualified this is needed because the parameter shadows the field of the same name.
        this@HomeLessonOrderFragment.mArea = mArea
        viewBinding?.addressView?.setTextAndTag(areaText, mArea)
        // Pushes the stored area into every page's request, then requests focus again so the root
        // view's key listener keeps receiving back presses.
        setAddressN(viewBinding?.addressView?.getTagById2()!!)
        setKeyBack()
    }

    /**
     * Two-stage dictionary load. The first response is merged and flips isGetParentDic to false.
     * Every item key across all lists is then requested as a child type. Later responses are only
     * merged into dictionaryMap, and duplicate type keys overwrite earlier lists. Errors are
     * ignored.
     */
    private val getDictionaryPresenterCallback = object : NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>> {
        override fun onSuccess(data: HashMap<String, ArrayList<DicItemEntity>>?, type: String) {
            data?.let {
                dictionaryMap.putAll(it)
            }
            if (isGetParentDic) {
                isGetParentDic = false
                val childTypeList = ArrayList<String>()
                for (entry in dictionaryMap.entries) {
                    for (entity in entry.value) {
                        childTypeList.add(entity.key)
                    }
                }
                if (childTypeList.isNotEmpty()) getDictionaryPresenter?.getDictionaryList(childTypeList)
            }
        }

        override fun onError(error: String, type: String) {
        }
    }

    /**
     * The mediator is attached on first resume, after initViewBinding has set the adapter, so tab
     * titles can be read from the pages. Then only the parent dictionary type is requested.
     */
    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        viewBinding?.let {
            TabLayoutMediator(
                it.tablayout, it.viewpager,
                tabConfigurationStrategy
            ).attach()
        }
        getDictionaryPresenter?.getDictionaryList(
            arrayListOf(
                HomeLessonOrderDictionaryEnums.TRAINING_TYPE.name
            )
        )
    }

    /**
     * Builds the binding with a horizontal pager, the page callback and an adapter bound to this
     * fragment. The status bar background view grows by the status bar height so the header starts
     * below it.
     */
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeGrabbingOrdersBinding {
        val inflate = FragmentHomeGrabbingOrdersBinding.inflate(inflater, container, false).apply {
            viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewpager.registerOnPageChangeCallback(onPageChangeCallback)
            viewpager.adapter = LessonOrderHomeListViewPagerAdapter(this@HomeLessonOrderFragment)
            context?.let {
                val statusBarHeight = SystemUtil.getStatusBarHeight(it)
                (topStatusnbarBgView.layoutParams as ViewGroup.MarginLayoutParams).height += statusBarHeight
            }
        }
        // The first tip check runs 100 ms after inflation, posted on the new root view.
        inflate.root.postDelayed(
            {
                setTips()
            },
            100
        )
        return inflate
    }

    private var dictionaryMap = HashMap<String, ArrayList<DicItemEntity>>()
    /**
     * Tracks the pager position; setAddressN and setAreaFilterData compare it with each page's
     * index in the adapter list.
     */
    private var nowSelectPageIndex = 0
    /**
     * True until the first dictionary response, which triggers the single child-type request.
     */
    private var isGetParentDic = true

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            nowSelectPageIndex = position
        }
    }

    /**
     * Each tab takes its page fragment's title. If the adapter is not the expected type, the tab
     * is left without text.
     */
    private val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        val adapter = viewBinding?.viewpager?.getAdapterByType<LessonOrderHomeListViewPagerAdapter>()
        if (adapter != null) {
            tab.text = adapter.getItem(position).getTitleName()
        }
    }

    /**
     * The address click resets the picker and requests the top area level with empty codes. The
     * filter click opens the popup.
     */
    override fun setListener() {
        viewBinding?.let {
            it.addressView.singleClikcListener {
                if (mSelectAreaUtils == null) {
                    mSelectAreaUtils = SelectAreaUtils()
                }
                mSelectAreaUtils?.resetDatas()
                getAreaDatas("", "")
            }
            it.filterView.singleClikcListener {
                showFilterDialog()
            }
        }
    }

    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        // Area results are dropped once the view binding is null. getAreaDatas is passed so the
        // picker can request deeper levels, and setAreaViewData is passed as its confirm callback.
        getDictionaryPresenter = GetDictionaryPresenter(viewInterface = getDictionaryPresenterCallback, lifecycle = lifecycle, viewInterface3 = object : NormalViewInterface<ArrayList<AreaItem>> {
            override fun onSuccess(data: ArrayList<AreaItem>?, type: String) {
                if (viewBinding == null) return
                mSelectAreaUtils?.setAreaDatas(
                    requireActivity(),
                    mAreaTextView = null, data = data,
                    getAreaList = this@HomeLessonOrderFragment::getAreaDatas,
                    hasUnLimit = true,
                    firstAreaAll = mArea,
                    okCallBack = this@HomeLessonOrderFragment::setAreaViewData
                )
            }

            override fun onError(error: String, type: String) {
            }
        })
    }

    /**
     * Unregisters the page callback registered in initViewBinding.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding?.viewpager?.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        // 设置回退键
        setKeyBack()
    }

    /**
     * On back key down while the filter popup is shown, a shown nested subject popup is closed
     * first; otherwise the filter popup is closed. Either way the event is consumed. In all other
     * cases false is returned so back is handled normally. requireView throws if the view does not
     * exist.
     */
    fun setKeyBack() {
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mLessonFilterPop?.isShown == true) {
                    val pop = mLessonFilterPop as LessonOrderFilterPop<FragmentHomeGrabbingOrdersBinding>
                    if (pop.mSelectSubjectPop?.isShown == true) {
                        pop.mSelectSubjectPop?.dismiss()
                    } else {
                        mLessonFilterPop?.dismiss()
                    }
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    private var lessonOrderFilterDialog: LessonOrderFilterDialog? = null
    private fun showFilterDialog() {
        getLessonFilterPop()
    }

    fun getAreaDatas(provinceCode: String, cityCode: String) {
        getDictionaryPresenter?.getAreaList(provinceCode, cityCode)
    }

    /**
     * A new popup is built on every open, attached as a view and sliding from the right. It is
     * seeded with the last tree, teach method and class type. Its callback acts only when type
     * equals the popup's simple class name and data is a GetOrderlistRequestEntity.
     */
    private fun getLessonFilterPop() {
        val xPopupLehuo = XPopup.Builder(requireContext()).popupPosition(PopupPosition.Right)
            .isViewMode(true)
            .asCustom(
                LessonOrderFilterPop(
                    requireActivity() as BaseActivity<*>,
                    object : DialogClickListener<Any, Any?> {
                        override fun onDialogClick(type: Any?, data: Any?) {
                            if (type == LessonOrderFilterPop::class.simpleName && data is GetOrderlistRequestEntity) {
                                setAreaFilterData(data)
                            }
                        }
                    },
                    mTreeAll, teachMethod, classType
                )
            )
        mLessonFilterPop = xPopupLehuo
        mLessonFilterPop?.show()
    }

    /**
     * Missing area levels become empty codes. Each page's request is reset to the first page and
     * the page is marked for refresh. Only the page at nowSelectPageIndex that is also visible is
     * resumed immediately; the others are only marked.
     */
    private fun setAddressN(area: AreaAll) {
        (viewBinding?.viewpager?.adapter as LessonOrderHomeListViewPagerAdapter).getFragmentList().forEach { fragment ->
            fragment.getDataRequestEntity.provinceCode = area.areaItem1?.code ?: ""
            fragment.getDataRequestEntity.cityCode = area.areaItem2?.code ?: ""
            fragment.getDataRequestEntity.areaCode = area.areaItem3?.code ?: ""
            fragment.getDataRequestEntity.firstPage()
            addNeedRefreshType(fragment.getTitleName())
            if ((viewBinding?.viewpager?.adapter as LessonOrderHomeListViewPagerAdapter).getFragmentList().indexOf(fragment) == nowSelectPageIndex && fragment.isVisible) {
                fragment.onResume()
            }
        }
    }

    /**
     * Stores mTreeAll, teachMethod and classType for the next popup. An empty subjectType clears
     * the subject; otherwise a TreeAll is rebuilt from the subject key, type and value. Page
     * updates are posted to the main looper.
     */
    fun setAreaFilterData(data: GetOrderlistRequestEntity) {
        mTreeAll = data.mTreeAll
        if (data.subjectType.isNullOrEmpty()) {
            mSelectSubject = null
            teachMethod = null
        } else {
            mSelectSubject = TreeAll(tree3 = Tree3()).apply {
                tree3?.key = data.subjectKey
                tree3?.type = data.subjectType
                tree3?.value = data.subjectValue
            }
        }
        teachMethod = data.teachMethod
        classType = data.classType
        Handler(requireActivity().mainLooper).post(Runnable {
            (viewBinding?.viewpager?.adapter as LessonOrderHomeListViewPagerAdapter).getFragmentList().forEach { fragment ->
                fragment.getDataRequestEntity.subjectKey = data.subjectKey ?: ""
                fragment.getDataRequestEntity.subjectType = data.subjectType ?: ""
                fragment.getDataRequestEntity.teachMethod = data.teachMethod ?: ""
                fragment.getDataRequestEntity.classType = data.classType ?: ""
                addNeedRefreshType(fragment.getTitleName())
                if ((viewBinding?.viewpager?.adapter as LessonOrderHomeListViewPagerAdapter).getFragmentList().indexOf(fragment) == nowSelectPageIndex && fragment.isVisible) {
                    fragment.onResume()
                }
            }
        })
    }

    companion object {
        /**
         * Page titles that still need a reload. Being in the companion, the list is shared by all
         * instances for the life of the process.
         */
        var needRefreshTypes = ArrayList<String>()

        /**
         * Ignores null and skips titles already present, so each title appears at most once.
         */
        fun addNeedRefreshType(type: String?) {
            if (type != null && !needRefreshTypes.contains(type)) {
                needRefreshTypes.add(type)
            }
        }

        /**
         * Removes one occurrence of the title; null is ignored.
         */
        fun removeNeedRefreshType(type: String?) {
            if (type != null) {
                needRefreshTypes.remove(type)
            }
        }

        fun containsNeedRefreshType(type: String): Boolean {
            return needRefreshTypes.contains(type)
        }
    }

    /**
     * At most one of these tip dialogs is shown at a time, since setTipDismiss closes both before
     * either is created.
     */
    private var mTipAuthDialog: BottomDialogSimpleTip? = null
    private var mTipFillDialog: BottomDialogTip? = null
    /**
     * The authorization tip shows when isAuthTeacher is 0 or 3 and TipUtils.isOutOfDay is true for
     * its key. Otherwise the fill tip shows if any of the four resume parts is empty or null and
     * its own key is out of day. Taps route to the matching activity, and unknown tip types do
     * nothing.
     */
    private fun setTips() {
        val teacherInfo = MyTeacherApplication.instance.appCacheInfo.userinfo
        val resumeInfo = MyTeacherApplication.instance.appCacheInfo.resumeInfo
        // Because && binds tighter than ||, this reads as (status 0 or 3) and out of day. A user
        // who is due for authorization but not out of day falls through to the resume check.
        if ((teacherInfo != null && teacherInfo.isAuthTeacher == 0 || (teacherInfo != null && teacherInfo.isAuthTeacher == 3))
            && TipUtils.isOutOfDay("TEACHER_LESS_AUTH")
        ) {
            setTipDismiss()
            mTipAuthDialog = BottomDialogSimpleTip(
                requireActivity(),
                "TIP_TEACHER_LESSON_AUTH"
            ) {
                HomeUserInfoFragment.toAuthActivity(requireActivity() as Activity)
            }
            XPopup.Builder(requireActivity()).asCustom(mTipAuthDialog).show()
            return
        } else if (resumeInfo?.teacherTryTeachListVOList.isNullOrEmpty()
            || resumeInfo?.tuserTeacherSuccessCaseList.isNullOrEmpty()
            || resumeInfo?.tteachStyleVO.isNull()
            || resumeInfo?.teacherFreetimeVOList.isNullOrEmpty()
        ) {
            if (TipUtils.isOutOfDay("TEACHER_LESS_INFO")) {
                setTipDismiss()
                mTipFillDialog = BottomDialogTip(requireActivity(), "TIP_TYPE_TEACHER", 0, HomeUserInfoFragment.lessonTips) { tipBean ->
                    when (tipBean.type) {
                        "TIP_TEACHER_TIME" -> PersonalFreeTimeActivity.toActivity(activity)
                        "TIP_TEACHER_TRIAL" -> SubjectTrialTeachAddActivity.toActivity(requireActivity())
                        "TIP_TEACHER_STYLE" -> PersonalTeachStyleActivity.toActivity(requireActivity())
                        "TIP_TEACHER_CASE" -> SuccessCaseAddActivity.toActivity(requireActivity())
                    }
                }
                XPopup.Builder(requireActivity()).asCustom(mTipFillDialog).show()
                return
            }
        }
    }

    /**
     * Closes both tip dialogs if they exist.
     */
    private fun setTipDismiss() {
        mTipAuthDialog?.dismiss()
        mTipFillDialog?.dismiss()
    }
}
