/*
 * Wraps a PopupWindow that is sized to wrap its content view, or an empty one when no view is
 * given, and forwards drop-down display to it.
 */
package com.alberia.common.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class PopupWindowManager(view: View? = null) {
    private val popupWindow = if (view == null) PopupWindow() else PopupWindow(
        view,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * The offsets are in pixels relative to the anchor, and gravity aligns the popup against the
     * anchor.
     */
    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) =
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity)
}
