/*
 * A bottom-anchored dialog that shows a list of DicItemEntity choices. The content layout is built
 * with the dialog, so showDialog can fill it before show() triggers onCreate. onCreate then
 * attaches that layout at full screen width and wrap-content height.
 */
package com.alberia.lib_alberia.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.alberia.common.R
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.customview.BottomChooseDicItemListLayout
import com.alberia.lib_alberia.entity.DicItemEntity

class BottomChooseDictionaryItemDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, R.style.Dialog_BG)

    /**
     * Created eagerly so showDialog can set items even before the first show; the null branch in
     * onCreate then skips attaching content.
     */
    private var contentView:BottomChooseDicItemListLayout?=BottomChooseDicItemListLayout(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView?.let {
            val vlp = android.view.WindowManager.LayoutParams()
            vlp.width = ScreenUtil.getScreenWidth(context)
            vlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Sets bottom gravity on the window's attributes object before the content is
            // attached.
            window?.attributes.apply {
                this?.gravity = Gravity.BOTTOM
            }
            setContentView(it, vlp)
        }
    }

    fun showDialog(
        items: ArrayList<DicItemEntity>,
        itemClickListener: View.OnClickListener? = null,
        colors:ArrayList<Any>?=null
    ) {
        // Items, colours and listener go to the layout on every call, so a reused dialog shows the
        // latest list.
        contentView?.setCustomItem(items, colors, itemClickListener)
        show()
    }
}
