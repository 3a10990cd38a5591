/*
 * Shows a non-cancellable, centered tip dialog with a single OK button, sized to 80% of the screen
 * width. OK first dismisses the dialog, then notifies dialogClickListener with TYPE_AUTH_CONTINUE
 * and null data. showCustomTipMsg calls show() before writing the text, so that onCreate has
 * created the binding on first use.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.DialogQualificationAuthTipBinding

/**
 * 认证提示对话框
 */
class QualificationAuthTipDialog : BaseDialog<DialogQualificationAuthTipBinding> {
	/**
	 * The JVM setter is renamed so it does not clash with the explicit setDialogClickListener of
	 * the same signature.
	 */
	@set:JvmName("dialogClickListenerOf") public var dialogClickListener: DialogClickListener<Any, Any>? = null
	fun setDialogClickListener(listener: DialogClickListener<Any, Any>?) { dialogClickListener = listener }

	constructor(context: Context, themeResId: Int) : super(context, themeResId)
	constructor(context: Context) : this(context, R.style.Dialog_BG)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setCanceledOnTouchOutside(false)
		setCancelable(false)

		val params = WindowManager.LayoutParams()
		// For example, a 1080 px wide screen gives 864 px.
		params.width = (ScreenUtil.getScreenWidth(context) * 0.8).toInt()
		params.height = WindowManager.LayoutParams.WRAP_CONTENT
		val window = window
		val attributes = window?.attributes
		attributes?.gravity = Gravity.CENTER

		// An existing binding is kept if onCreate runs again.
		viewBinding = viewBinding ?: DialogQualificationAuthTipBinding.inflate(layoutInflater)
		viewBinding?.apply {
			okView.setOnClickListener {
				clickOkButton()
			}

			setContentView(root, params)
		}
	}

	private fun clickOkButton() {
		dismiss()
		this.dialogClickListener?.onDialogClick(TYPE_AUTH_CONTINUE, null)
	}

	/**
	 * 修改提示信息
	 * @param tipMsg String
	 */
	public fun showCustomTipMsg(tipMsg: String) {
		show()

		viewBinding?.tipTextview?.text = tipMsg
	}

	companion object {
		val TYPE_AUTH_CONTINUE = "auth_continue"
	}

}
