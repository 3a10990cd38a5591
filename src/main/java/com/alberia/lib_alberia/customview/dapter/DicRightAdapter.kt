/*
 * Binds each Tree2 as a titled section whose nested RecyclerView shows that Tree2's children
 * through a DicRightInnerAdapter. Each nested list is set up once and caches its adapter in the
 * view's tag, so later binds of a recycled row only swap the list. Tapping a child calls
 * rightCallBack with the section's Tree2, read back from the title view, and the tapped Tree3.
 */
package com.alberia.lib_alberia.customview.dapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.setTextAndTag
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.customview.RecycleViewHelper
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3

/**
 * 二级tree，每项带一个三级子项网格
 */
class DicRightAdapter(
    private val mActivity: Activity,
    var rightCallBack: (Tree2, Tree3) -> Unit
) : BaseQuickAdapter<Tree2, BaseViewHolder>(R.layout.pop_select_dic_right_title), LoadMoreModule,
    OnItemChildClickListener {

    override fun convert(helper: BaseViewHolder, item: Tree2) {

        //主题数据
        val mRightTitle = helper.getView<TextView>(R.id.mRightTitle)
        // The click handler below reads the section's Tree2 back from this view with
        // getTagById2(R.id.mRightTitle). It throws if nothing is found there.
        setTextAndTag(mRightTitle, item.value, item)

        val mRlTitle = helper.getView<RecyclerView>(R.id.mRlTitle)

        val mAdapter: DicRightInnerAdapter

        // A null tag means this recycled row has not been set up yet. After setup, the tag holds
        // its inner adapter for every later bind.
        if (mRlTitle.tag == null) {
            //主题数据
            mAdapter = DicRightInnerAdapter(mActivity)

            //解决闪烁
            mRlTitle.itemAnimator?.addDuration = 0
            mRlTitle.itemAnimator?.changeDuration = 0
            mRlTitle.itemAnimator?.moveDuration = 0
            mRlTitle.itemAnimator?.removeDuration = 0
            if (mRlTitle.itemAnimator is SimpleItemAnimator) {
                (mRlTitle.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    false
            }
            // This must run before the adapter is attached below, because RecyclerView rejects a
            // stable-id change once the adapter has observers.
            mAdapter.setHasStableIds(true)
            mRlTitle.setHasFixedSize(true) //固定宽高
            //解决滑动卡顿问题
            mRlTitle.isNestedScrollingEnabled = false

            //分割线
            RecycleViewHelper.dividerItemGridDecoration(mActivity, mRlTitle, 2)

            mRlTitle.adapter = mAdapter
            mAdapter.animationEnable = false

            mRlTitle.tag = mAdapter
        } else {
            mAdapter = mRlTitle.tag as DicRightInnerAdapter
        }

        // The listener is reassigned on every bind and replaces the previous row's listener. The
        // Tree2 is read from the view at click time, so it matches the row's current item.
        mAdapter.setOnItemClickListener { _, _, position ->
            rightCallBack(mRightTitle.getTagById2(R.id.mRightTitle)!!, mAdapter.getItem(position)!!)
        }

        (mRlTitle.adapter as DicRightInnerAdapter).setList(item.children)

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }

}
