/*
 * Binds each option of a right-side group as a chip: the value as text, with text colour and
 * background chosen by checkState. Both are set in each branch, so a recycled view never keeps the
 * look of the item it showed before.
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
 * ***************************************   侧边栏筛选右部分隐藏adapter   ********************************************
 */
class SubjectRightInnerAdapter(private val mActivity: Activity) :
    BaseQuickAdapter<DicItemEntity, BaseViewHolder>(R.layout.pop_select_subject_right_content),
    OnItemChildClickListener {


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun convert(helper: BaseViewHolder, item: DicItemEntity) {
        val textView = helper.getView<TextView>(R.id.mContent)
        textView.text = item?.value
        // checkState 0 gives the normal look; any other value, such as 1, gives color_default text
        // on the checked background.
        if (item?.checkState == 0) {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_222222))
            helper.itemView.setBackgroundResource(R.drawable.shap_subject_item_normal)
        } else {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_default))
            helper.itemView.setBackgroundResource(R.drawable.shap_subject_item_check)
        }
    }


}
