package com.alberia.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.WindowInsets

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
     * True when a navigation bar is shown at the bottom of the window. Before Android 11 this is
     * judged by the window's visible area ending above the bottom of the decor view.
     */
    @JvmStatic
    fun isNavigationBarShowing(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = decorView.rootWindowInsets
            if (insets != null) return insets.getInsets(WindowInsets.Type.navigationBars()).bottom > 0
        }
        val visibleFrame = Rect()
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        return decorView.height - visibleFrame.bottom > 0
    }
}
