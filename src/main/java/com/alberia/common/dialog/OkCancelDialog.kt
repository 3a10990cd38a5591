/*
 * Shows a centered confirm dialog with a title, a message and cancel and confirm buttons, and
 * reuses one inflated layout across calls. Each showDialog overload stores a caller-supplied type
 * and data, forces creation so the binding exists, fills the texts and shows the window. The click
 * handlers later hand type, and for confirm also data, back to the listener. Stored values stay
 * until the next showDialog call replaces them.
 */
package com.alberia.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.alberia.common.R
import com.alberia.common.base.BaseDialog
import com.alberia.common.databinding.DialogOkCancelLayoutBinding
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ScreenUtil

/**
 * description: 弹框中间是取消和确认按钮
 *
 */
class OkCancelDialog(
    context: Context,
    var dialogClickListener: OkCancelDialogListener? = null
) : BaseDialog<DialogOkCancelLayoutBinding>(context) {
    /**
     * Echoed back to the listener on either button, so one dialog can serve several actions; each
     * showDialog call overwrites it and data.
     */
    private var type: Any? = null
    private var data: Any? = null

    /**
     * JvmName keeps this from clashing on the JVM with the property's generated setter, which has
     * the same signature.
     */
    @JvmName("setDialogClickListenerOf")
    fun setDialogClickListener(listener: OkCancelDialogListener?) { dialogClickListener = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewBinding<DialogOkCancelLayoutBinding>(DialogOkCancelLayoutBinding.inflate(layoutInflater))
        viewBinding?.apply {
            cancelButton.setOnClickListener {
                // Cancel closes the dialog before notifying. Confirm below does not dismiss, so
                // the listener must close the dialog itself when it accepts.
                dismiss()
                dialogClickListener?.clickDialogCancelView(type)
            }
            okButton.setOnClickListener { dialogClickListener?.clickDialogOkView(type, data) }
            window?.attributes?.apply {
                gravity = Gravity.CENTER
            }
            val dialogLayoutParams: WindowManager.LayoutParams =
                WindowManager.LayoutParams().apply {
                    // Width is three quarters of the screen width, e.g. 1080 px gives 810 px;
                    // height is fitted to the content.
                    width = (ScreenUtil.getScreenWidth(context) * 0.75).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            setContentView(root, dialogLayoutParams)
        }
    }

    override fun onDestroy() {
        // Drops the listener reference so the dialog no longer holds on to the caller.
        dialogClickListener = null
        super.onDestroy()
    }

    fun setLeftAndRightViewText(leftText: String = "取消", rightText: String = "确定") {
        // create() builds the view on first use, so the binding is not null when the labels are
        // set.
        create()
        viewBinding?.apply {
            cancelButton.text = leftText
            okButton.text = rightText
        }
    }

    fun showDialog(
        contentMsg: String,
        tipTitleVal: String = "提示",
        type: Any? = null,
        data: Any? = null
    ) {
        this.type = type
        this.data = data
        create()
        viewBinding?.apply {
            tipview.text = tipTitleVal
            contentview.text = contentMsg
        }
        show()
        // Runs after show and resets both labels to their defaults, so custom labels must be set
        // after this overload returns.
        setLeftAndRightViewText()
    }

    fun showDialog(
        contentMsg: String,
        type: Any? = null,
        data: Any? = null
    ) {
        showDialog(contentMsg, "提示", type, data)
    }

    fun showDialog(
        @StringRes contentMsg: Int,
        tipTitleVal: String = "提示",
        type: Any? = null,
        data: Any? = null
    ) {
        this.type = type
        this.data = data
        create()
        viewBinding?.apply {
            tipview.text = tipTitleVal
            contentview.setText(contentMsg)
            // The confirm color set here stays on the reused button, because the String overloads
            // never reset it.
            okButton?.setTextColor(ContextCompat.getColor(context, R.color.color_red_f45748))
        }
        show()
    }

    fun showDialog(
        @StringRes contentMsg: Int,
        tipTitleVal: String = "提示",
        @ColorRes okResColorId: Int,
        type: Any? = null,
        data: Any? = null
    ) {
        this.type = type
        this.data = data
        create()
        viewBinding?.apply {
            tipview.text = tipTitleVal
            contentview.setText(contentMsg)
            okButton.setTextColor(ContextCompat.getColor(context, okResColorId))
        }
        show()
    }
}
