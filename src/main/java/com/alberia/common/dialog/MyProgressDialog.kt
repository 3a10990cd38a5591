/*
 * Shows a progress dialog that cannot be cancelled, with an optional tip text. It is opened
 * through show(text), which calls create() so the binding exists and hides the text view when the
 * text is null or empty.
 */
package com.alberia.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alberia.common.R
import com.alberia.common.base.BaseDialog
import com.alberia.common.databinding.DialogProgressBinding

class MyProgressDialog : BaseDialog<DialogProgressBinding> {

    /**
     * Kept so that onCreate can compare it and choose the styling.
     */
    private val themeResId: Int

    constructor(context: Context) : this(context, R.style.Dialog_NoBG)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.themeResId = themeResId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewBinding(DialogProgressBinding.inflate(LayoutInflater.from(context)))
        viewBinding?.apply {
            // Any theme other than the default Dialog_NoBG gets a white rounded background and
            // black text.
            if (themeResId != R.style.Dialog_NoBG) {
                root.setBackgroundResource(R.drawable.shape_corner_4dp_ffffff_bg)
                textview.setTextColor(ContextCompat.getColor(context, R.color.color_000000))
            }
            setContentView(root)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * 显示弹框
     */
    fun show(text: String? = "") {
        create()
        viewBinding?.apply {
            if (!text.isNullOrEmpty()) {
                textview.visibility = View.VISIBLE
                setProgressTipText(text)
            } else {
                textview.visibility = View.GONE
            }
        }
        super.show()
    }

    /**
     * 设置等待进度的文本提示
     * @param tipText String
     */
    fun setProgressTipText(tipText: String) {
        viewBinding?.textview?.text = tipText
    }
}
