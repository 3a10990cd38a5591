/*
 * Binds DicItemEntity rows into the pop_select_dic_right_content layout and styles each row's text
 * colour and whole-row background from its checkState. DicRightInnerAdapter uses the same layout
 * and rule for Tree3 items.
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

class Dic2RightAdapter(private val mActivity: Activity) :
    BaseQuickAdapter<DicItemEntity, BaseViewHolder>(R.layout.pop_select_dic_right_content),
    OnItemChildClickListener {

    override fun convert(helper: BaseViewHolder, item: DicItemEntity) {

        //主题数据
        val mTextView = helper.getView<TextView>(R.id.mContent)
        mTextView.text = item?.value

        // checkState 0 gives color_222222 with shap_subject_item_normal. Any other value gives
        // color_default with shap_subject_item_check. Both branches set both properties, so a
        // recycled row cannot carry over the previous row's look.
        if (item != null && item.checkState == 0) {
            mTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_222222))
            helper.itemView.setBackgroundResource(R.drawable.shap_subject_item_normal)

        } else {
            mTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_default))
            helper.itemView.setBackgroundResource(R.drawable.shap_subject_item_check)

        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }


}
