/*
 * Binds the Tree3 children inside one DicRightAdapter section with the same layout and styling
 * rule as Dic2RightAdapter: text colour and row background both follow checkState.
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
import com.alberia.lib_alberia.entity.Tree3

class DicRightInnerAdapter(private val mActivity: Activity) :
    BaseQuickAdapter<Tree3, BaseViewHolder>(R.layout.pop_select_dic_right_content),
    OnItemChildClickListener {

    override fun convert(helper: BaseViewHolder, item: Tree3) {

        //主题数据
        val mTextView = helper.getView<TextView>(R.id.mContent)
        mTextView.text = item?.value

        // For example, checkState 0 gives color_222222 and shap_subject_item_normal, while 2 gives
        // color_default and shap_subject_item_check. Setting both in each branch keeps recycled
        // rows from showing stale styling.
        if (item != null && item.checkState == 0) {
            mTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_222222))
            helper.itemView.setBackgroundResource(R.drawable.shap_subject_item_normal)

        } else {
            mTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_default))
            helper.itemView.setBackgroundResource(R.drawable.shap_subject_item_check)

        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
