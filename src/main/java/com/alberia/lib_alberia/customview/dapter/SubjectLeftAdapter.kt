/*
 * Binds each DicItemEntity of the left filter list to one text row, showing its value and
 * colouring the text by its checkState. The colour is set in both branches so a recycled row never
 * keeps the colour of the item it showed before.
 */
package com.alberia.lib_alberia.customview.dapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.entity.DicItemEntity

/**
 * ***************************************   侧边栏筛选左部分adapter   ********************************************
 */
class SubjectLeftAdapter(private val mActivity: Activity) :
    BaseQuickAdapter<DicItemEntity, BaseViewHolder>(R.layout.pop_select_subject_left_item),
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun convert(helper: BaseViewHolder, item: DicItemEntity) {
        val textView = helper.getView<TextView>(R.id.mTvText)
        textView.text = item?.value
        // Only checkState 0 counts as unchecked; every other value, for example 1, gets
        // color_default.
        if (item?.checkState == 0) {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_222222))
        } else {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_default))
        }
    }


}
