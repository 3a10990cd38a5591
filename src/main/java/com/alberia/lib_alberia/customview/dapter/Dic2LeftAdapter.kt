/*
 * Binds a list of DicItemEntity rows into one text view per row and picks the text colour from
 * each item's checkState. The activity is used only to resolve colour resources.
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

class Dic2LeftAdapter(private val mActivity: Activity) :
    BaseQuickAdapter<DicItemEntity, BaseViewHolder>(R.layout.pop_select_dic_left_item),
    OnItemChildClickListener {

    override fun convert(helper: BaseViewHolder, item: DicItemEntity) {
        val mTextView = helper.getView<TextView>(R.id.mTvText)
        mTextView.text = item?.value
        // Only checkState exactly 0 gets color_222222. Any other value, such as 1 or -1, falls to
        // color_default. Every bind sets a colour, so a recycled row never keeps a stale one.
        if (item != null && item.checkState == 0) {
            mTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_222222))
        } else {
            mTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_default))
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }


}
