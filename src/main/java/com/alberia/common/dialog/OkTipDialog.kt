/*
 * Shows a centered notice dialog with a title, a message and a single confirm button. It reuses
 * the confirm/cancel layout with the cancel side hidden. showDialog stores type and data, forces
 * creation, fills the texts and shows the window. Pressing confirm passes both stored values to
 * the listener and then dismisses the dialog.
 */
package com.alberia.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.databinding.DialogOkCancelLayoutBinding
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ScreenUtil

/**
 * description: 弹框中间只有确认按钮
 *
 */
class OkTipDialog(
    context: Context,
    var dialogClickListener: DialogClickListener<Any, Any>? = null
) : BaseDialog<DialogOkCancelLayoutBinding>(context) {
    private var type: Any? = null
    private var data: Any? = null

    @JvmName("setDialogClickListenerOf")
    fun setDialogClickListener(listener: DialogClickListener<Any, Any>?) { dialogClickListener = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewBinding<DialogOkCancelLayoutBinding>(DialogOkCancelLayoutBinding.inflate(layoutInflater))
        viewBinding?.apply {
            // Hiding the cancel button and the divider view leaves confirm as the only action in
            // the shared layout.
            cancelButton.visibility = View.GONE
            tipLineView.visibility = View.GONE
            okButton.setOnClickListener {
                // The listener runs before dismiss, so it sees the dialog still showing.
                dialogClickListener?.onDialogClick(type, data)
                dismiss()
            }
            window?.attributes?.apply {
                gravity = Gravity.CENTER
            }
            val dialogLayoutParams: WindowManager.LayoutParams =
                WindowManager.LayoutParams().apply {
                    // Same sizing as the two-button dialog: 75% of the screen width, with the
                    // height fitted to the content.
                    width = (ScreenUtil.getScreenWidth(context) * 0.75).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            setContentView(root, dialogLayoutParams)
        }
    }

    override fun onDestroy() {
        dialogClickListener = null
        super.onDestroy()
    }

    fun showDialog(
        contentMsg: String,
        tipTitleVal: String? = "提示",
        type: Any? = null,
        data: Any? = null
    ) {
        this.type = type
        this.data = data
        create()
        viewBinding?.apply {
            // A null title leaves the title view empty.
            tipview.text = tipTitleVal
            contentview.text = contentMsg
        }
        show()
    }
}
