/*
 * Shows a full-screen picker for a two-level dictionary, with first-level items in a left list and
 * the second-level items of the chosen left item in a right two-column grid. Once the popup is
 * shown, the first presenter loads the list for mType, picks a preselected or first item, and then
 * asks the second presenter for the children of that item's key. The second listener fills the
 * right grid, and on the first round it also releases the held left list so that both columns
 * appear together. mAllDatas holds at most one pair of left and right choices, and the OK button
 * passes it to popupCallbackList.
 */
package com.alberia.lib_alberia.customview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.isNull
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.customview.dapter.Dic2LeftAdapter
import com.alberia.lib_alberia.customview.dapter.Dic2RightAdapter
import com.alberia.lib_alberia.dialog.DialogUtils
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/**
 * currTrade, when given, preselects the matching item on each level, matched by key, type and
 * value, and popupCallbackList receives the chosen pair when OK is pressed.
 */
class SelectTradeListDrawerPop<T : androidx.viewbinding.ViewBinding> constructor(
    var mActivity: BaseActivity<T>,
    var mType: String,
    var popupCallbackList: ((List<Tree2All>) -> Unit)?,
    val currTrade:Tree2All?=null
) :
    FullScreenPopupView(mActivity) {
    private var getDictionaryPresenter: GetDictionaryPresenter? = null
    private var getDictionaryPresenter2: GetDictionaryPresenter? = null
    lateinit var mAdapter: Dic2LeftAdapter
    lateinit var mAdapterRight: Dic2RightAdapter
    /**
     * Left item currently chosen, paired with the right choice whenever mAllDatas is rebuilt.
     */
    var mCheckTree1: DicItemEntity? = null
    /**
     * First-level list held back until the first second-level response arrives.
     */
    var mFirstLeftData: java.util.ArrayList<DicItemEntity>? = null
    /**
     * Result passed to the callback; each update clears it before adding one pair.
     */
    var mAllDatas= java.util.ArrayList<Tree2All>()
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select2_dic
    }

    override fun onCreate() {
        var mTvTitle = findViewById<TextView>(R.id.title_textview)
        // The title changes only for the NEW_HANGYE type; for other types the layout's own text
        // stays.
        if (mType == UserinfoDictionaryEnums.NEW_HANGYE.name) mTvTitle.text = "所属行业"
        var mRlLeft = findViewById<RecyclerView>(R.id.mRlLeft)
        var rlRight = findViewById<RecyclerView>(R.id.mRlRight)
        iniRecyclerLeft(mRlLeft)
        iniRecyclerRight(rlRight)
        findViewById<View>(R.id.mBack).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.mOk).setOnClickListener {
            // Before any data has loaded this list is still empty, and the callback receives it as
            // is.
            popupCallbackList?.invoke(mAllDatas)
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun doAfterShow() {
        // Keep the content above the virtual navigation bar
        val highHeigh = DialogUtils.getVirtualBarHeigh(mActivity)
        if (highHeigh > 0) {
            val lps: ViewGroup.MarginLayoutParams =
                popupContentView.getLayoutParams() as ViewGroup.MarginLayoutParams
            lps.bottomMargin = highHeigh
            popupContentView.setLayoutParams(lps)
        }
        super.doAfterShow()
        // The presenters are created only here, so no data is requested until the popup is on
        // screen.
        iniPresenter()
    }

    /**
     * Stays true until the first second-level response has been handled.
     */
    var isFirst = true
    private fun iniRecyclerLeft(mRecyclerView: RecyclerView) {
        mAdapter = Dic2LeftAdapter(mActivity)
        RecycleViewHelper.iniSimpleRecyclerView(
            mActivity,
            mRecyclerView,
            mAdapter
        ) { RecycleViewHelper.dividerItemDecorationFriend(mActivity, mRecyclerView) }
        // A left click marks the tapped item, stores it as mCheckTree1 and reloads the right grid
        // using its key as the dictionary type.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var checkTreeX = mAdapter.data[position]
            mCheckTree1 = checkTreeX
            for (i in mAdapter.data) {
                // Checking compares keys, so every item that shares the tapped key is marked and
                // all others are cleared.
                i?.checkState = if (mAdapter.data[position]?.key == i?.key) 1 else 0
            }
            mAdapter.notifyDataSetChanged()
            // An item with a null key triggers no reload, and the right grid keeps its old list.
            checkTreeX?.key?.let { getDicDatas2(it) }
        }
    }

    private fun iniRecyclerRight(rightRecyclerView: androidx.recyclerview.widget.RecyclerView) {
        mAdapterRight = Dic2RightAdapter(mActivity!!)
        mAdapterRight.setHasStableIds(true)
        rightRecyclerView.setHasFixedSize(true)
        // Zero animation durations and no change animations make the full redraws after each check
        // change appear at once.
        rightRecyclerView.getItemAnimator()?.setAddDuration(0)
        rightRecyclerView.getItemAnimator()?.setChangeDuration(0)
        rightRecyclerView.getItemAnimator()?.setMoveDuration(0)
        rightRecyclerView.getItemAnimator()?.setRemoveDuration(0)
        if (rightRecyclerView.getItemAnimator() is androidx.recyclerview.widget.SimpleItemAnimator) {
            (rightRecyclerView.getItemAnimator() as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations =
                false
        }
        mAdapterRight.setHasStableIds(true)
        rightRecyclerView.setNestedScrollingEnabled(false)
        RecycleViewHelper.dividerItemGridDecoration(mActivity!!, rightRecyclerView, 2)
        rightRecyclerView.setAdapter(mAdapterRight)
        mAdapterRight.animationEnable = false
        mAdapterRight.setOnItemClickListener { helper, view, position ->
            var checkTree = mAdapterRight.data[position]
            for (i in mAdapterRight.data) {
                i?.checkState = if (mAdapterRight.data[position]?.key == i?.key) 1 else 0
            }
            mAdapterRight.notifyDataSetChanged()
            // The previous pair is dropped, so at most one selection is ever reported.
            mAllDatas.clear()
            if(checkTree?.checkState==0) return@setOnItemClickListener
            // The pair uses whichever left item is current at click time.
            mAllDatas.add(Tree2All(mCheckTree1,checkTree))
        }
    }

    private fun iniPresenter() {
        // Two presenters with separate listeners send first-level and second-level responses to
        // different handlers. Both are bound to the hosting activity's lifecycle, and the cast
        // fails if the context is not a ComponentActivity.
        getDictionaryPresenter = GetDictionaryPresenter(
            MyApplication.instance.commonRetrofitHttpClient, getDictionaryPresenterListener,
            (context as ComponentActivity).lifecycle
        )
        getDictionaryPresenter2 = GetDictionaryPresenter(
            MyApplication.instance.commonRetrofitHttpClient, getDictionaryPresenterListener2,
            (context as ComponentActivity).lifecycle
        )
        getDicDatas(mType)
    }


    private fun getDicDatas(type: String) {
        // This needs iniPresenter to have run, because the presenter is dereferenced with !!.
        getDictionaryPresenter!!.getDictionaryList(type)
    }

    private fun getDicDatas2(type: String) {
        getDictionaryPresenter2!!.getDictionaryList(type)
    }

    private val getDictionaryPresenterListener: NormalViewInterface<java.util.HashMap<String,ArrayList<DicItemEntity>>> =
        object : NormalViewInterface<java.util.HashMap<String,ArrayList<DicItemEntity>>> {
            override fun onError(
                entity: BaseHttpEntity<java.util.HashMap<String,ArrayList<DicItemEntity>>>?,
                type: String?
            ) {
                super.onError(entity, type)
            }
            override fun onSuccess(data: java.util.HashMap<String,ArrayList<DicItemEntity>>?, type: String) {
                if (data == null) return
                // Only the list under the first key of the returned map is used.
                var key=data.keys.iterator().next()
                val dicLists=data.get(key)
                // Preselection example: with the list [A, B, C] and a currTrade.dic1 equal to B,
                // getIndex returns 1 and B is checked. With no match, or no currTrade, A is
                // checked.
                if(isNull(currTrade) || currTrade?.dic1 == null){
                    mCheckTree1= dicLists?.getOrNull(0)
                }else {
                    val index = getIndex(dicLists!!, currTrade!!.dic1!!)
                    if (index != -1) {
                        mCheckTree1 = dicLists.get(index)
                    } else {
                        mCheckTree1 = dicLists.getOrNull(0)
                    }
                }
                mCheckTree1?.checkState=1
                // On the first load the left list is only stored; the second listener shows it
                // later.
                if (isFirst) {
                    mFirstLeftData = dicLists
                } else {
                    mAdapter?.setList(dicLists)
                }
                // Chains the second load for the chosen left key, so the two requests always run
                // in this order.
                getDicDatas2(mCheckTree1?.key.orEmpty())
            }

            override fun onError(error: String, type: String) {
                ToastUtil.showToast(mActivity, "获取数据失败")
                mActivity.dismissProgressDialog()
            }
        }
    private val getDictionaryPresenterListener2: NormalViewInterface<java.util.HashMap<String,ArrayList<DicItemEntity>>> =
        object : NormalViewInterface<java.util.HashMap<String,ArrayList<DicItemEntity>>> {
            override fun onError(
                entity: BaseHttpEntity<java.util.HashMap<String,ArrayList<DicItemEntity>>>?,
                type: String?
            ) {
                super.onError(entity, type)
            }
            override fun onSuccess(data: java.util.HashMap<String,ArrayList<DicItemEntity>>?, type: String) {
                // Ends the progress dialog whether or not data came back.
                mActivity.dismissProgressDialog()
                if (data == null) return
                var key=data.keys.iterator().next()
                val dicLists=data.get(key)
                var currDic2:DicItemEntity?=null
                var currDic2Temp:DicItemEntity?=null
                // The same preselection runs on every second-level load, including reloads after a
                // left click. It picks currTrade.dic2 if it is in the new list, otherwise the
                // first item.
                if(isNull(currTrade) || currTrade?.dic2 == null){
                    currDic2=dicLists?.getOrNull(0)
                }else {
                    val index = getIndex(dicLists!!, currTrade!!.dic2!!)
                    if (index != -1) {
                        currDic2Temp= dicLists.get(index)
                    } else {
                        currDic2Temp= dicLists.getOrNull(0)
                    }
                    currDic2=currDic2Temp
                }
                currDic2?.checkState=1
                // The first time through, the held left list is shown now, and clearing isFirst
                // makes later loads skip this step.
                if(isFirst){
                    isFirst=false
                    mAdapter?.setList(mFirstLeftData)
                }
                mAdapterRight.setList(dicLists)
                val tree=Tree2All(mCheckTree1,currDic2)
                // Resetting to the preselected pair means OK without any right click still reports
                // a choice.
                mAllDatas?.clear()
                mAllDatas.add(tree)
            }

            override fun onError(error: String, type: String) {
                ToastUtil.showToast(mActivity, "获取数据失败")
                mActivity.dismissProgressDialog()
            }
        }

    /**
     * Searches linearly and returns the first index whose key, type and value all equal the
     * target's, or -1 when there is none.
     */
    private fun getIndex(list: java.util.ArrayList<DicItemEntity>, currTrade: DicItemEntity): Int {
        for (i in list.indices) {
            if (list.get(i).key.equals(currTrade.key) && list.get(i).type.equals(currTrade.type) && list.get(i).value.equals(
                    currTrade.value
                )
            ) {
                return i
            }
        }
        return -1
    }

}
