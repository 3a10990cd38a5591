/*
 * Shows each string in a dialog_bottom_item_view_item row and hides the divider line on the final
 * row only.
 */
package com.alberia.common.view.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alberia.common.R

class Adapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_bottom_item_view_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
        // Both branches set visibility because view holders are recycled; a holder that was last
        // may later bind a middle row.
        if (holder.adapterPosition == itemCount - 1) {
            holder.getView<View>(R.id.line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.line).visibility = View.VISIBLE
        }
    }
}
