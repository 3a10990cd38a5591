/*
 * Shows a side drawer that loads a three-level dictionary tree for `type` and lets the user pick
 * Tree3 leaves, each recorded as a TreeAll triple. When the popup shows, a presenter request
 * fetches the tree. Its success listener fills the left list with Tree1 rows, picks one row,
 * restores check marks from `currCheckedList` and shows that row's Tree2/Tree3 children on the
 * right. Tapping a left row swaps the right list, and tapping a leaf goes through `rightCallBack`,
 * which flips `checkState` flags and edits the shared `mAllDatas` list. The OK button passes
 * `mAllDatas` to `popupCallbackList` and dismisses the drawer, or shows a toast when the list is
 * empty.
 */
package com.alberia.lib_alberia.customview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alberia.common.base.BaseActivity
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.customview.dapter.DicRightAdapter
import com.alberia.lib_alberia.customview.dapter.DictLeftAdapter
import com.alberia.lib_alberia.dialog.DialogUtils
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/**
 * `isSingle` chooses between one-leaf and multi-leaf selection, and `currCheckedList` seeds the
 * selection that the loaded tree is matched against.
 */
class SelectTree3ListDrawerPop<T : ViewBinding>(
    var mActivity: BaseActivity<T>,
    var type: String,
    var isSingle: Boolean = true,
    var popupCallbackList: ((result: List<TreeAll>) -> Unit)?,
    //已经选中的数据
    val currCheckedList: List<TreeAll>? = null,
) :
    DrawerPopupView(mActivity) {

    /**
     * Index of the highlighted left row, written when a row is tapped and when row 0 is picked by
     * default.
     */
    var chek1Pos = 0

    lateinit var mAdapter: DictLeftAdapter
    lateinit var mAdapterRight: DicRightAdapter

    /**
     * `mCheckTree1` is the left row whose children are on the right, and it becomes the tree1 of
     * every TreeAll built in `rightCallBack`. `mCheckTree2` and `mCheckTree3` hold the last tapped
     * leaf, which `isExit` and `removeSelect` compare against.
     */
    var mCheckTree1: Tree1? = null
    var mCheckTree2: Tree2? = null
    var mCheckTree3: Tree3? = null

    /**
     * The working selection, and the very list object later handed to the callback, not a copy.
     */
    var mAllDatas: ArrayList<TreeAll> = arrayListOf()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_subject
    }

    override fun onCreate() {
        // Seeded here, before any request runs, so the success listener can restore check marks
        // from it.
        currCheckedList?.let {
            mAllDatas.addAll(it)
        }
        val titleTextview = findViewById<TextView>(R.id.title_textview)

        // Other types keep whatever title the layout supplies.
        if (type == UserinfoDictionaryEnums.NEW_KEMU.name) {
            titleTextview.text="选择科目"
        }else if (type == UserinfoDictionaryEnums.NEW_ZHIWEI.name) {
            titleTextview.text="选择职位"
        }

        val mRlLeft = findViewById<RecyclerView>(R.id.mRlLeft)
        val mRlRight = findViewById<RecyclerView>(R.id.mRlRight)

        iniRecyclerLeft(mRlLeft)
        iniRecyclerRight(mRlRight)

        findViewById<View>(R.id.mBack).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.mOk).setOnClickListener {

            if (mAllDatas.isEmpty()) {
                ToastUtil.showToast(
                    context,
                    "您尚未选择任何职位"
                )
            } else {
                val data: MutableList<TreeAll> = mAllDatas

                popupCallbackList?.invoke(data)
                dismiss()
            }
        }
    }

    /**
     * The presenter is built and the request sent before the show animation, so each show of this
     * popup fetches the tree again.
     */
    override fun onShow() {
        iniPresenter()
        super.onShow()
    }

    /**
     * When the device reports a virtual navigation bar, the content's bottom margin is set to that
     * bar's height so the buttons sit above it; the cast assumes the parent gives
     * MarginLayoutParams.
     */
    override fun doAfterShow() {
        val virtualBarHeigh = DialogUtils.getVirtualBarHeigh(mActivity)
        if (virtualBarHeigh > 0) {
            val lp = popupContentView.layoutParams.apply {
                val params = this as ViewGroup.MarginLayoutParams
                params.bottomMargin = virtualBarHeigh
            }
            popupContentView.layoutParams = lp
        }
        super.doAfterShow()
    }

    private fun iniRecyclerLeft(mRecyclerView: RecyclerView) {
        mAdapter = DictLeftAdapter(mActivity)
        RecycleViewHelper.iniSimpleRecyclerView(
            mActivity, mRecyclerView,
            mAdapter
        ) {
            RecycleViewHelper.dividerItemDecorationFriend(mActivity, mRecyclerView)
        }


        // Every row whose key equals the tapped row's key gets `checkState` 1 and the rest get 0.
        // For example, tapping position 2 sets `chek1Pos` to 2, marks row 2 and clears the others.
        // The right list is then replaced with that row's children.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            chek1Pos = position
            mCheckTree1 = mAdapter.data[position]

            mAdapter.data.forEach {
                if (mAdapter.data[chek1Pos]?.key == it?.key) {
                    it?.checkState = 1
                } else {
                    it?.checkState = 0
                }
            }
            mAdapter.notifyDataSetChanged()

            //右边选择框处理
            mAdapterRight.setList(mCheckTree1?.children)
        }
    }

    private fun iniRecyclerRight(rightRecyclerView: RecyclerView) {
        // Each leaf tap in the right adapter reports its Tree2 parent and the Tree3 leaf to
        // `rightCallBack`.
        mAdapterRight = DicRightAdapter(mActivity) { tree2, tree3 ->
            rightCallBack(tree2, tree3)
        }
        // Stable ids, zero animation durations and disabled change animations make the full
        // `notifyDataSetChanged` after every tap redraw rows without animating them.
        mAdapterRight.setHasStableIds(true)
        //禁止动画效果
        rightRecyclerView.setHasFixedSize(true)
        rightRecyclerView.itemAnimator?.apply {
            addDuration = 0;
            changeDuration = 0;
            moveDuration = 0;
            removeDuration = 0;
        }
        if (rightRecyclerView.itemAnimator is SimpleItemAnimator) {
            (rightRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }

        mAdapterRight.setHasStableIds(true)
        rightRecyclerView.setNestedScrollingEnabled(false)
        RecycleViewHelper.dividerItemDecorationFriend(mActivity, rightRecyclerView)
        rightRecyclerView.adapter = mAdapterRight
        mAdapterRight.animationEnable = false
    }

    /**
     * The presenter is bound to the hosting activity's lifecycle, so `context` must be a
     * ComponentActivity here.
     */
    private fun iniPresenter() {
        getDictionaryPresenter = GetDictionaryPresenter(
            MyApplication.getInstance().commonRetrofitHttpClient,
            null, (context as ComponentActivity).lifecycle,
            getDictionaryPresenterListener
        )
        getDicDatas(type)
    }

    /**
     * In single mode every Tree3 under every left row is cleared before the tapped one is toggled,
     * and mAllDatas is replaced by that one triple or left empty. In multi mode the tapped item is
     * toggled and added to or removed from mAllDatas.
     */
    fun rightCallBack(
        tree2: Tree2,
        tree3: Tree3,
    ) {
        mCheckTree2 = tree2
        mCheckTree3 = tree3
        if (isSingle) {
            // The old state is read before the sweep below, because the sweep zeroes the tapped
            // leaf too. A leaf that was 1 ends at 0, and one that was 0 ends at 1.
            val oldState = tree3.checkState
            // Clears leaves under every left row, not just the visible one, so at most one leaf in
            // the whole tree stays checked.
            mAdapter.data.forEach { tree1 ->
                tree1?.children?.forEach { tree2 ->
                    tree2.children?.forEach {
                        it.checkState = 0
                    }
                }
            }
            if (oldState == 0) {
                tree3.checkState = 1
            } else {
                tree3.checkState = 0
            }
            mAllDatas.clear()
            // A deselect leaves `mAllDatas` empty and returns here, before the right adapter
            // refresh at the end.
            if (tree3.checkState == 0)
                return
            mAllDatas.add(TreeAll(mCheckTree1, mCheckTree2, mCheckTree3))
        } else {
            // The triple uses the currently shown left row as tree1.
            val mCurrCheck = TreeAll(mCheckTree1, tree2, tree3)

                if (mCheckTree3?.checkState == 0) {
                    mCheckTree3?.checkState = 1
                } else {
                    mCheckTree3?.checkState = 0
                }
                // An entry already in the list is removed only when its toggle left it at 0. A
                // leaf not yet in the list is added unless the list already holds 4 entries and
                // the toggle set it to 1. In that case, for example on a fifth pick, the flag is
                // reverted, a toast is shown and the method returns without refreshing.
                if (isExit()) {
                    if (mCheckTree3?.checkState == 0) {
                        removeSelect()
                    }
                } else {
                    if (mAllDatas.size == 4 && mCheckTree3?.checkState == 1) {
                        mCheckTree3?.checkState = 0
                        mActivity.showToast("最多只能选择4个科目")
                        return
                    }
                    mAllDatas.add(mCurrCheck)
                }

        }
        mAdapterRight.notifyDataSetChanged()
    }

    /**
     * Matches on key alone at all three levels against the last tapped triple; two null keys count
     * as equal.
     */
    private fun isExit(): Boolean {
        mAllDatas.forEach {
            if (it.tree1?.key == mCheckTree1?.key)
                if (it.tree2?.key == mCheckTree2?.key)
                    if (it.tree3?.key == mCheckTree3?.key) {
                        return true
                    }
        }

        return false
    }


    /**
     * Removes the first match and returns at once, so the forEach iterator is never advanced after
     * the list changes.
     */
    private fun removeSelect(): Boolean {
        mAllDatas.forEach {
            if (it.tree1?.key == mCheckTree1?.key && it.tree2?.key == mCheckTree2?.key && it.tree3?.key == mCheckTree3?.key) {
                mAllDatas.remove(it)
                return true
            }
        }

        return false
    }


    private val getDictionaryPresenterListener: NormalViewInterface<ArrayList<Tree1>> =
        object : NormalViewInterface<ArrayList<Tree1>> {

            override fun onSuccess(
                data: ArrayList<Tree1>?,
                type: String
            ) {
                mActivity.dismissProgressDialog()

                // This type always opens on row 0 and shows its children, without restoring check
                // marks from `mAllDatas`.
                if (this@SelectTree3ListDrawerPop.type == UserinfoDictionaryEnums.NEW_ZHIWEI.name) {
                    data?.let {
                        //科目的默认选中
                        chek1Pos = 0
                        it[chek1Pos].checkState = 1
                        mCheckTree1 = it[0]


                        mAdapter.setList(it)
                        //右边选择框处理
                        mAdapterRight.setList(mCheckTree1!!.children)
                    }
                } else {
                    // The first saved entry whose tree1 matches a loaded row on key, type and
                    // value picks that row; if none matches, row 0 is used. For example, with
                    // saved entries for rows A and B, both loaded, row A is chosen.
                    data?.let {
                        var isSucess = false
                        //科目的默认选中
                        if (mAllDatas.isNotEmpty()) {
                            for (treeall in mAllDatas) {
                                if (isSucess)
                                    break

                                for (j in 0 until it.size) {
                                    val tree = it[j]
                                    if (treeall.tree1?.key == tree.key && treeall.tree1?.type == tree.type && treeall.tree1?.value == tree.value) {
                                        it[j].checkState = 1
                                        mCheckTree1 = it[j]
                                        isSucess = true

                                        break
                                    }
                                }
                            }
                        }
                        if (!isSucess) {
                            chek1Pos = 0
                            it[chek1Pos].checkState = 1
                            mCheckTree1 = it[0]
                        }

                        mAdapter.setList(it)
                        //处理右边科目状态
                        for (treeall in mAllDatas) {
                            for (tree in it) {
                                for (tree2 in tree.children!!) {
                                    for (tree3 in tree2.children!!) {
                                        val curr = TreeAll(tree, tree2, tree3)
                                        if (treeall.tree1?.key == curr.tree1?.key && treeall.tree1?.type == curr.tree1?.type && treeall.tree1?.value == curr.tree1?.value)
                                            if (treeall.tree2?.key == curr.tree2?.key && treeall.tree2?.type == curr.tree2?.type && treeall.tree2?.value == curr.tree2?.value)
                                                if (treeall.tree3?.key == curr.tree3?.key && treeall.tree3?.type == curr.tree3?.type && treeall.tree3?.value == curr.tree3?.value) {
                                                    mCheckTree3 = tree3
                                                    tree3.checkState = 1
                                                }
                                    }
                                }
                            }
                        }

                        //右边选择框处理
                        mAdapterRight.setList(mCheckTree1!!.children)
                    }
                }
            }

            // On failure the lists stay as they were, and the progress dialog opened in
            // `getDicDatas` is closed.
            override fun onError(
                error: String,
                type: String
            ) {
                ToastUtil.showToast(
                    mActivity,
                    "获取数据失败"
                )
                mActivity.dismissProgressDialog()
            }
        }

    /**
     * Assigned only in `iniPresenter`, which must run before `getDicDatas`.
     */
    private var getDictionaryPresenter: GetDictionaryPresenter? = null
    /**
     * Both listener callbacks dismiss the progress dialog shown here.
     */
    private fun getDicDatas(type: String) {
        mActivity.showProgressDialog(true)
        getDictionaryPresenter!!.getDictionaryByType(type)

    }

    /**
     * The drawer is kept 40dp narrower than the screen. For example, a 1080px screen at density 3
     * gives 1080 − 120 = 960px.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getScreenWidth(context) - ConvertUtils.dp2px(40f)
    }
}
