/*
 * Shows a bottom-anchored dialog that lists the given items in a BottomItemDialogView and sends
 * every item click to the one listener passed in. The window size is set in onCreate: it is the
 * full screen width, and its height grows with the number of items.
 */
package com.alberia.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.alberia.common.R
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.view.dialog.BottomItemDialogView

class BottomItemDialog : Dialog {
    private val items: ArrayMap<Int, String>
    private var itemClickListener: View.OnClickListener

    /**
     * Uses R.style.Dialog_BG as the theme when no theme is given.
     */
    constructor(
        context: Context,
        items: ArrayMap<Int, String>,
        listener: View.OnClickListener,
    ) : this(
        context,
        R.style.Dialog_BG,
        items,
        listener,
    )

    constructor(
        context: Context,
        themeResId: Int,
        items: ArrayMap<Int, String>,
        itemClickListener: View.OnClickListener,
    ) : super(
        context,
        themeResId,
    ) {
        this.items = items
        this.itemClickListener = itemClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = BottomItemDialogView(context)
        rootView.setCustomItem(items, itemClickListener)
        val layoutParams = WindowManager.LayoutParams().apply {
            width = ScreenUtil.getScreenWidth(context)
            // Each entry gets one fixed-height row. For 3 items and a view_height_xl of 48px the
            // window is 144px tall, and an empty map gives a height of 0.
            height = (items.size * context.resources.getDimension(R.dimen.view_height_xl)).toInt()
        }
        window?.attributes?.gravity = Gravity.BOTTOM
        setContentView(rootView, layoutParams)
    }
}
