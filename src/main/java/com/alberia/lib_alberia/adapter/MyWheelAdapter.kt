/*
 * Each wheel row is a centred TextView 40dp high that shows the item's showName. A convertView is
 * reused only when it is a TextView.
 */
package com.alberia.lib_alberia.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.wx.wheelview.adapter.BaseWheelAdapter
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity

/**
 * 滚轮的每一行显示 showName；columnIndex 为所在列，会写入每个条目，用于联动更新下一列
 */
class MyWheelAdapter : BaseWheelAdapter<BaseWheelTipItemEntity>() {
    /**
     * -1 means no column is set, and items keep whatever columnIndex they already have.
     */
    var columnIndex = -1

    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val textView = convertView as? TextView ?: TextView(parent?.context).apply {
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(40f))
            gravity = Gravity.CENTER
        }
        val item = mList[position]
        if (columnIndex >= 0) {
            // The column is written at bind time, so an item carries the column of the adapter
            // that last bound it.
            item.columnIndex = columnIndex
        }
        textView.text = item.showName
        return textView
    }
}
