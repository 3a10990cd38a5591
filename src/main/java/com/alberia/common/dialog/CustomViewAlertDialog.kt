/*
 * Displays a centered dialog three quarters of the screen wide, whose content is the root view of
 * whatever ViewBinding is passed to show().
 */
package com.alberia.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.alberia.common.utils.ScreenUtil

class CustomViewAlertDialog(context: Context) : Dialog(context) {

    private var frameLayout: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        frameLayout = FrameLayout(context)
        window?.attributes?.gravity = Gravity.CENTER
        val layoutParams = WindowManager.LayoutParams().apply {
            width = (ScreenUtil.getScreenWidth(context) * 0.75).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        setContentView(frameLayout!!, layoutParams)
    }

    fun show(binding: ViewBinding?) {
        binding?.let {
            // super.show() comes first because it triggers onCreate, which creates frameLayout;
            // any earlier content is then replaced. A null binding shows nothing.
            super.show()
            frameLayout?.apply {
                removeAllViews()
                addView(it.root)
            }
        }
    }
}
