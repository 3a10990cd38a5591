/*
 * Shows each DicItemEntitis group as a title above a nested RecyclerView of its DicItemEntity
 * options, filled by a SubjectRightInnerAdapter. The nested list and its adapter are set up once
 * per view holder, then only refilled on each bind. The bound group is kept as a tag on the nested
 * list, so a tap on an option reports that group and the tapped option through rightCallBack.
 */
package com.alberia.lib_alberia.customview.dapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.customview.RecycleViewHelper
import com.alberia.lib_alberia.entity.DicItemEntitis
import com.alberia.lib_alberia.entity.DicItemEntity

/**
 * ***************************************   侧边栏筛选右部分adapter   ********************************************
 */
class SubjectRightAdapter(private val mActivity: Activity, var rightCallBack: (DicItemEntitis, DicItemEntity) -> Unit) :
    BaseQuickAdapter<DicItemEntitis, BaseViewHolder>(R.layout.pop_select_subject_right_title), LoadMoreModule, OnItemChildClickListener {
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super.addLoadMoreModule(adapter)
    }

    override fun convert(helper: BaseViewHolder, item: DicItemEntitis) {
        helper.setText(R.id.mRightTitle, item.value)
        val mRlTitle = helper.getView<RecyclerView>(R.id.mRlTitle)
        // A recycled holder already has its inner adapter, so this setup runs only on the first
        // bind of each view.
        if (mRlTitle.adapter == null) {
            val rightInnerAdapter = SubjectRightInnerAdapter(mActivity)
            (mRlTitle.itemAnimator)?.addDuration = 0
            (mRlTitle.itemAnimator)?.changeDuration = 0
            (mRlTitle.itemAnimator)?.moveDuration = 0
            (mRlTitle.itemAnimator)?.removeDuration = 0

            if (mRlTitle.itemAnimator is SimpleItemAnimator) {
                (mRlTitle.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            rightInnerAdapter.setHasStableIds(true)
            mRlTitle.setHasFixedSize(true) //适配器数据大小固定， recyclerview不重新计算大小，可提高性能
            mRlTitle.isNestedScrollingEnabled = false
            RecycleViewHelper.dividerItemGridDecoration(mActivity, mRlTitle, 2)//设置divider
            mRlTitle.adapter = rightInnerAdapter
            rightInnerAdapter.animationEnable = false
            // Reads the group from the tag at click time rather than capturing item. If this view
            // was first bound to group A and later recycled for group B, a tap reports B.
            rightInnerAdapter.setOnItemClickListener { _, _, position ->
                rightCallBack.invoke(mRlTitle.getTag(R.id.mRlTitle) as DicItemEntitis, rightInnerAdapter.getItem(position)!!)
            }
        }
        val mAdapter: SubjectRightInnerAdapter = mRlTitle.adapter as SubjectRightInnerAdapter
        // Must be refreshed on every bind to keep the click lookup above correct.
        mRlTitle.setTag(R.id.mRlTitle, item)
        mAdapter.setList(item.list)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
