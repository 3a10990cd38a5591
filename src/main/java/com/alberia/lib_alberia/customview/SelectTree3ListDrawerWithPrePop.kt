/*
 * Shows a full-screen popup for picking one entry from a three-level dictionary, with optional
 * preference tags for the picked leaf. When shown, it asks GetDictionaryPresenter for the list of
 * kind `type`, fills the left list with Tree1 rows and the right list with the checked row's Tree2
 * groups, and restores checks from currCheckedList. Tapping a Tree3 leaf on the right goes through
 * rightCallBack, which records the pick and, when isHasPre is true, fetches preference items and
 * opens ChooseJobPreferenceDialog. The dialog's result becomes removable chips in flowLayout. The
 * OK button hands one TreeAllPre with the three checked levels and the chip data to
 * popupCallbackList, then dismisses.
 */
package com.alberia.lib_alberia.customview

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alberia.common.base.BaseActivity
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.customview.dapter.DicRightAdapter
import com.alberia.lib_alberia.customview.dapter.DictLeftAdapter
import com.alberia.lib_alberia.databinding.PopSelectSubject2Binding
import com.alberia.lib_alberia.dialog.ChooseJobPreferenceDialog
import com.alberia.lib_alberia.dialog.DialogUtils
import com.alberia.lib_alberia.entity.JobPreferenceItemEntity
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.p.GetJobKeywordAndJobPreferencePresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/**
 * 选择科目/职位，3级联动Popup
 *
 */
@SuppressLint("NotifyDataSetChanged")
class SelectTree3ListDrawerWithPrePop<T : ViewBinding>(var mActivity:BaseActivity<T>, var type:String,var popupCallbackList: ((MutableList<TreeAllPre>) -> Unit)?, var isHasPre:Boolean = true, var currCheckedList: MutableList<TreeAllPre>? = null
): FullScreenPopupView(mActivity) {

    /**
     * Fetches preference items for a picked leaf; iniPresenter builds it on each show, so it is
     * null before the first onShow.
     */
    private var jobPositionPresenter: GetJobKeywordAndJobPreferencePresenter? = null
    var flowLayout: FlowLayout? = null
    var numView: TextView? = null
    var mPosPreferenceLl: LinearLayoutCompat? = null
    /**
     * Index of the last tapped left row; the next dictionary load checks the row at this index
     * when no prior selection is held.
     */
    var chek1Pos:Int = 0
    /**
     * Current pick at each level; OK passes these three to the callback as they are, so any of
     * them can be null if nothing was chosen.
     */
    var mCheckTree1: Tree1? = null
    var mCheckTree2: Tree2? = null
    var mCheckTree3: Tree3? = null
    lateinit var mAdapter: DictLeftAdapter
    lateinit var mAdapterRight: DicRightAdapter
    private var getDictionaryPresenter: GetDictionaryPresenter? = null
    private var chooseJobPreferenceDialog: ChooseJobPreferenceDialog? = null
    /**
     * Prior selections used to restore checks and earlier preference tags. Seeded from
     * currCheckedList in onCreate, emptied by any left-row tap, and replaced by the single result
     * on OK.
     */
    var mAllData: ArrayList<TreeAllPre> = arrayListOf()

    override fun getImplLayoutId(): Int= R.layout.pop_select_subject2

    override fun onCreate() {
        // Starts empty so that only the entries of currCheckedList are held after this.
        mAllData.clear()
        val mViewBinding = PopSelectSubject2Binding.inflate(LayoutInflater.from(context))

        // Only the first prior entry seeds the three picks; all entries are later used for
        // matching in the dictionary callback.
        if (!currCheckedList.isNullOrEmpty()) {
            currCheckedList?.let {
                mAllData.addAll(it)
                mCheckTree1 = it[0].tree1
                mCheckTree2 = it[0].tree2
                mCheckTree3 = it[0].tree3
            }

        }

        flowLayout = findViewById(R.id.mFlowLayout)
        numView = findViewById(R.id.num_view)
        mPosPreferenceLl = findViewById(R.id.mPosPreferenceLl)
        // Hidden until iniHistoryAllView has at least one chip to show.
        mPosPreferenceLl?.visibility = View.GONE
        val titleTextView = findViewById<TextView>(R.id.title_textview)
        // Any other type leaves the layout's own title text.
        if(type == UserinfoDictionaryEnums.NEW_KEMU.name) {
            titleTextView.text = "选择科目"
        }else if(type == UserinfoDictionaryEnums.NEW_ZHIWEI.name) {
            titleTextView.text = "选择职位"
        }
        val rl1 = findViewById<RecyclerView>(R.id.mRlLeft)
        val rl2 = findViewById<RecyclerView>(R.id.mRlRight)
        iniRecyclerLeft(rl1)
        iniRecyclerRight(rl2)
        val btnBack = findViewById<View>(R.id.mBack)
        btnBack.setOnClickListener { dismiss() }
        findViewById<View>(R.id.mOk).setOnClickListener {
            mAllData.clear()
            // The restored entries are discarded: the callback gets a list of exactly one
            // TreeAllPre, carrying flowLayout's chip data as its preference list.
            mAllData.add(TreeAllPre(mCheckTree1, mCheckTree2, mCheckTree3, flowLayout?.datas))
            popupCallbackList?.invoke(mAllData)
            dismiss()
        }

        flowLayout?.apply {
            setOnItemClickListener(object : FlowLayout.OnItemClickListener{
                override fun onItemClick(layout: FrameLayout) {
                    // The chip index is read from the frame's tag as an Int; the chips are then
                    // rebuilt from the shortened list so the rest keep their order.
                    val position = layout.tag as Int
                    datas.removeAt(position)
                    iniHistoryAllView(datas)
                }

            })
        }

    }

    override fun onShow() {
        // getDicDatas uses getDictionaryPresenter with !!, so the presenters are built here before
        // the show proceeds; a fresh pair is made on each show.
        iniPresenter()
        super.onShow()
    }

    override fun doAfterShow() {
        // Lifts the content by the height DialogUtils.getVirtualBarHeigh returns; when that is 0
        // or less the layout is left unchanged.
        val barHeight = DialogUtils.getVirtualBarHeigh(mActivity)
        if (barHeight > 0) {
            val params =
                popupContentView.layoutParams as MarginLayoutParams
            params.bottomMargin = barHeight
            popupContentView.layoutParams = params
        }
        super.doAfterShow()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun iniRecyclerLeft(mRecyclerView: RecyclerView) {
        mAdapter = DictLeftAdapter(mActivity)
        RecycleViewHelper.iniSimpleRecyclerView(mActivity, mRecyclerView, mAdapter) {
            RecycleViewHelper.dividerItemDecorationFriend(mActivity, mRecyclerView)
        }
        // A left tap drops the prior selection from mAllData, so later preference lookups no
        // longer find earlier tags for a leaf.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAllData.clear()

            chek1Pos = position
            val data = mAdapter.data
            for (tree1 in data) {
                // Checks every row sharing the tapped row's key and unchecks the rest. mCheckTree1
                // is not changed here; rightCallBack resolves it from the picked group.
                if (mAdapter.data[chek1Pos].key == tree1.key) {
                    tree1.checkState = 1
                } else {
                    tree1.checkState = 0
                }
            }
            mAdapter.notifyDataSetChanged()
            mAdapterRight.setList(mAdapter.data[chek1Pos].children)
        }
    }

    private fun iniRecyclerRight(rightRecyclerView: RecyclerView) {
        mAdapterRight = DicRightAdapter(mActivity) {
            tree2, tree3 -> rightCallBack(tree2, tree3)
        }
        mAdapterRight.setHasStableIds(true)
        rightRecyclerView.setHasFixedSize(true)
        // Zero durations and no change animations make the notifyDataSetChanged calls redraw the
        // checks without item animation.
        rightRecyclerView.itemAnimator?.addDuration = 0
        rightRecyclerView.itemAnimator?.changeDuration = 0
        rightRecyclerView.itemAnimator?.moveDuration = 0
        rightRecyclerView.itemAnimator?.removeDuration = 0
        if (rightRecyclerView.itemAnimator is SimpleItemAnimator) {
            (rightRecyclerView.itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
        }
        mAdapterRight.setHasStableIds(true)
        rightRecyclerView.isNestedScrollingEnabled = false
        RecycleViewHelper.dividerItemDecorationFriend(mActivity, rightRecyclerView)
        rightRecyclerView.adapter = mAdapterRight
        mAdapterRight.animationEnable = false
    }


    private fun iniPresenter(){
        jobPositionPresenter = GetJobKeywordAndJobPreferencePresenter(getPosPreferenceListener, lifecycle)

        val httpClient = MyApplication.instance.commonRetrofitHttpClient
        // The cast requires the popup's context to be a ComponentActivity; the dictionary
        // presenter follows that activity's lifecycle.
        getDictionaryPresenter = GetDictionaryPresenter(httpClient, null, (context as ComponentActivity).lifecycle, getDictionaryPresenterListener)
        getDicDatas(type = type)
    }

    private val getDictionaryPresenterListener = object: NormalViewInterface<ArrayList<Tree1>> {
        // Both this and the string onError close the progress dialog that getDicDatas opened.
        override fun onSuccess(data: ArrayList<Tree1>?, type: String) {
            mActivity.dismissProgressDialog()
            data?.let {
                // With no prior selection, the item at chek1Pos is checked. That is 0 at first, or
                // the last tapped position. An empty response leaves the lists as they are.
                if(mAllData.isNullOrEmpty()) {
                    if (it.isEmpty()) return
                    data[chek1Pos].checkState = 1
                    mCheckTree1 = data[chek1Pos]
                }else {
                    // 根据已选数据恢复一级选中
                    outer@ for (tree1 in it) {
                            for (treeItem in mAllData) {
                                // A Tree1 matches only when key, type and value all equal a stored
                                // entry's tree1. The first such row wins; if none matches,
                                // mCheckTree1 keeps the value set in onCreate.
                                if (tree1.key == treeItem.tree1?.key && tree1.type == treeItem.tree1?.type && tree1.value == treeItem.tree1?.value) {
                                    tree1.checkState = 1
                                    mCheckTree1 = tree1
                                    break@outer
                                }
                            }
                    }

                }

                mAdapter.setList(it)
                // 根据已选数据恢复三级选中
                for (treeAll in mAllData) {
                    for (tree1 in it) {
                        // Every Tree1 and Tree2 must carry a non-null children list, or these !!
                        // throw. A leaf is rechecked only when all nine fields match a stored
                        // entry; with several matches, mCheckTree3 ends on the last one.
                        for (tree2 in tree1.children!!) {
                            for (tree3 in tree2.children!!) {
                                val treeAlltemp2 = TreeAll(tree1, tree2, tree3)
                                if (treeAll.tree1?.key == treeAlltemp2.tree1?.key && treeAll.tree1?.type == treeAlltemp2.tree1?.type && treeAll.tree1?.value == treeAlltemp2.tree1?.value
                                    && treeAll.tree2?.key == treeAlltemp2.tree2?.key && treeAll.tree2?.type == treeAlltemp2.tree2?.type && treeAll.tree2?.value == treeAlltemp2.tree2?.value
                                    && treeAll.tree3?.key == treeAlltemp2.tree3?.key && treeAll.tree3?.type == treeAlltemp2.tree3?.type && treeAll.tree3?.value == treeAlltemp2.tree3?.value
                                ) {
                                    mCheckTree3 = tree3
                                    tree3.checkState = 1
                                }
                            }
                        }
                    }
                }
                // mCheckTree1 must be non-null here; the right list shows that row's groups.
                mAdapterRight.setList(mCheckTree1!!.children)
            }
        }

        override fun onError(error: String, type: String) {
            ToastUtil.showToast(mActivity, "获取数据失败")
            mActivity.dismissProgressDialog()
        }

        override fun onError(entity: BaseHttpEntity<ArrayList<Tree1>>?, type: String?) {
            super.onError(entity, type)
        }

    }

    private val getPosPreferenceListener = object: NormalViewInterface<Any> {
        override fun onSuccess(data: Any?, type: String) {
            mActivity.dismissProgressDialog()
            data?.let {
                // Only a non-empty list opens the dialog; any other result just closes the
                // progress dialog.
                if (it is ArrayList<*>) {
                    if (it.isNotEmpty()) {
                        chooseJobPreferenceDialog?.show()
                        var mTree4:List<JobPreferenceItemEntity>? = null
                        for (treeAll in mAllData) {
                            // Earlier tags are found by the leaf's key and value only, not its
                            // type. The first matching stored entry supplies them, and null means
                            // no preselected tags.
                            if(treeAll.tree3?.key == mCheckTree3?.key && treeAll.tree3?.value == mCheckTree3?.value) {
                                mTree4 = treeAll.tree4
                                break
                            }
                        }

                        chooseJobPreferenceDialog?.setPreferenceData(it as ArrayList<JobPreferenceItemEntity>, mTree4)
                    }
                }
            }
        }

        override fun onError(error: String, type: String) {
            ToastUtil.showToast(mActivity, "获取数据失败")
            mActivity.dismissProgressDialog()
        }

        override fun onError(entity: BaseHttpEntity<Any>?, type: String?) {
            super.onError(entity, type)
        }

    }

    private val dialogListener: DialogClickListener<Any, Any> = object : DialogClickListener<Any, Any> {
        override fun onDialogClick(type: Any?, data: Any?) {
            // The dialog's data is cast to a list of JobPreferenceItemEntity, which replaces the
            // chips.
            iniHistoryAllView(data as ArrayList<JobPreferenceItemEntity>)
        }
    }

    internal fun rightCallBack(tree2: Tree2, tree3: Tree3) {
        // hasChage is true when the tapped leaf equals the current pick by key, type and value.
        // The chips are cleared only for a different leaf, so re-tapping the same leaf keeps them.
        val hasChage = (tree3.key == mCheckTree3?.key && tree3.type == mCheckTree3?.type && tree3.value == mCheckTree3?.value)
        if(!hasChage) {
            iniHistoryAllView(arrayListOf())
        }
        // The first level is the row that holds the picked item, so browsing other rows keeps it.
        mCheckTree3?.checkState = 0
        // Lookup is by identity (===); if no left row holds this exact group object, the previous
        // mCheckTree1 stays.
        mCheckTree1 = mAdapter.data.firstOrNull { t1 -> t1.children?.any { it === tree2 } == true } ?: mCheckTree1
        mCheckTree2 = tree2
        mCheckTree3 = tree3
        // The loop variable holds the Tree2 groups shown on the right. Every leaf under them is
        // unchecked, so at most one visible leaf ends up checked.
        for (tree1 in mAdapterRight.data) {
            tree1.children?.let { list ->
                for (tree2_child in list) {
                    tree2_child.checkState = 0
                }
            }
        }
        // The loop above has just unchecked every leaf in the right list's groups, so such a leaf
        // always flips to 1 here. 0 comes only for a leaf outside those groups that was already
        // checked.
        val finalState = if (tree3.checkState == 0) {
            tree3.checkState = 1
            1
        } else {
            tree3.checkState = 0
            0
        }
        // Leaving here skips both the preference request and the right list refresh.
        if (finalState == 0) return
        // mCheckTree3 was just set, so only isHasPre decides; the leaf's key and type must be
        // non-null.
        if (isHasPre && mCheckTree3 != null) {
            showChooseJobPreferenceDialog(tree3.key!!, tree3.type!!)

        }
        mAdapterRight.notifyDataSetChanged()
    }

    private fun getDicDatas(type:String) {
        // The progress dialog stays up until a listener callback dismisses it.
        mActivity.showProgressDialog(true)
        getDictionaryPresenter!!.getDictionaryByType(type)
    }

    /**
     * Screen width minus 40dp; for example, a 1080px screen at density 3 gives 1080 - 120 = 960px.
     */
    override fun getMaxWidth() = XPopupUtils.getScreenWidth(context) - ConvertUtils.dp2px(40F)

    private fun showChooseJobPreferenceDialog(key: String,type: String) {
        // The dialog is built once and reused. The preference listener shows it later, only when
        // the request returns a non-empty list.
        if (chooseJobPreferenceDialog == null) {
            chooseJobPreferenceDialog = ChooseJobPreferenceDialog(context, dialogListener)
        }
        jobPositionPresenter?.getJobPreferenceList(key, type)
    }

    private fun iniHistoryAllView(datas: List<JobPreferenceItemEntity>) {
        // flowLayout's stored data and child views are reset before loading datas, so one chip is
        // added per entry.
        flowLayout?.initOrClearData()

        flowLayout?.removeAllViews()
        flowLayout?.setDtatas(datas)

        for (i in datas.indices) {
            val tv = getFlowItem()
            // The frame's first child is the TextView added in getFlowItem.
            val title = (tv[0] as TextView)
            title.text = datas[i].preference
            flowLayout?.addView(tv)
        }
        if(datas.isNotEmpty()) {
            mPosPreferenceLl?.visibility = View.VISIBLE
        }else {
            mPosPreferenceLl?.visibility = View.GONE
        }
    }

    private fun getFlowItem(): FrameLayout {
        // One chip is a TextView inside a FrameLayout; the frame is what flowLayout's item click
        // receives.
        val layout = FrameLayout(context)
        val tv = TextView(context)
        val param = FlowLayout.LayoutParams(
            FlowLayout.LayoutParams.WRAP_CONTENT,
            FlowLayout.LayoutParams.WRAP_CONTENT
        )
        param.gravity = Gravity.CENTER_VERTICAL
        tv.layoutParams = param
        // Frame and text share one wrap-content params object, centered vertically.
        layout.layoutParams = param
        layout.addView(tv)
        // This padding is in raw pixels, unlike the 8dp drawable gap below.
        tv.setPadding(20, 10, 20, 10)
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_default))
        // Places the drawable at the right of the chip's text.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.del_zhiwei, 0)
        tv.compoundDrawablePadding = ConvertUtils.dp2px(8f)
        tv.setBackgroundResource(R.drawable.shap_search_history_bg2_10)
        tv.gravity = Gravity.CENTER_VERTICAL

        return layout
    }
}
