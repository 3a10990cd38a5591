/*
 * Customises the XPopup image viewer with its own layout. It hides the save button and the
 * built-in indicator and shows a current/total title instead, so position 2 of 5 URLs reads "3/5".
 */
package com.alberia.common.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.alberia.common.R

class ImageViewerPopup(activity: Activity) : ImageViewerPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.image_viewer_pop
    }

    override fun onCreate() {
        isShowSaveBtn = false
        isShowIndicator = false
        super.onCreate()
        tv_save.visibility = View.GONE
        tv_pager_indicator.visibility = View.GONE
        findViewById<TextView>(R.id.title).text = "${position + 1}/${urls.size}"
        // Keeps the title in step as the user pages; i is zero-based.
        setSrcViewUpdateListener { _, i ->
            findViewById<TextView>(R.id.title).text = "${i + 1}/${urls.size}"
        }
        // The title is shown only when there is more than one URL.
        if (urls?.isEmpty() == false && urls.size != 1) {
            findViewById<TextView>(R.id.title).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.title).visibility = View.GONE
        }
    }
}
