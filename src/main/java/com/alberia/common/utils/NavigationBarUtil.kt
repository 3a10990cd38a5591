package com.alberia.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect

object NavigationBarUtil {

    /**
     * The system's navigation bar height in px, 0 when the system defines none.
     */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * True when the window's visible area ends above the bottom of the decor view, which is
     * where a shown navigation bar sits.
     */
    @JvmStatic
    fun isNavigationBarShowing(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        val visibleFrame = Rect()
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        return decorView.height - visibleFrame.bottom > 0
    }
}
