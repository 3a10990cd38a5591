package com.alberia.common.systembar

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarUtils {

    /**
     * dark true gives dark status bar text and icons (for a light bar), false light ones. Needs
     * API 23; before that nothing changes.
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = if (dark) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
