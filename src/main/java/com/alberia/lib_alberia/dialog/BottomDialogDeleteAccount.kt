/*
 * An XPopup bottom sheet confirming account deletion. Confirm dismisses and then invokes callBack,
 * while cancel only dismisses.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.singleClikcListener
import com.alberia.lib_alberia.R

class BottomDialogDeleteAccount(context: Context,
                                var content: String? = "",
                                var callBack:()->Unit
) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_del_account_view
    }

    override fun onCreate() {
        super.onCreate()
        // Null or empty content keeps the layout's default text.
        if(content.isNotNullOrEmpty()){
            findViewById<TextView>(R.id.mTvContent).text=content
        }

        // Dismissing before invoking callBack closes the popup even if the callback starts other
        // work.
        findViewById<View>(R.id.mTvConfirm).singleClikcListener {
            dismiss()
            callBack.invoke()
        }

        findViewById<View>(R.id.mTvCancel).singleClikcListener {
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the height at 60% of the screen, so a 2000px screen allows 1200px.
        return (XPopupUtils.getScreenHeight(context) * .6f).toInt()
    }

}
