/*
 * Shows a bottom popup for entering a label name, with cancel and confirm buttons. Confirming
 * trims the text, shows a toast and stays open when the result is empty, and otherwise passes the
 * text to onClick and then dismisses.
 */
package com.alberia.lib_alberia.dialog

import android.app.Activity
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.R

class AddLabelPop(
    val mActivity: Activity, var onClick: ((tag: String) -> Unit)
) : BottomPopupView(mActivity) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_label_pop
    }

    override fun onCreate() {
        val mEtContent = findViewById<TextView>(R.id.mEtContent)
        val mCancel = findViewById<TextView>(R.id.mCancel)
        val mOk = findViewById<TextView>(R.id.mOk)
        mCancel?.setOnClickListener {
            dismiss()
        }
        mOk?.singleClikcListener {
            val content: String? = mEtContent?.text.toString().trim()
            if (content.isNullOrEmpty()) {
                ToastUtil.showToast(context, "请输入标签名字")
                return@singleClikcListener
            }
            // The callback runs before dismiss(), so the popup is still showing while the caller
            // handles the new label.
            onClick.invoke(content)
            dismiss()
        }
    }
}
