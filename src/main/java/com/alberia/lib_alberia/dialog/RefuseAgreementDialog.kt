/*
 * A centered dialog of 80% screen width, shown when the user refuses the agreement. Cancel
 * finishes every activity through ActivityStackUtil, and OK only dismisses. Both buttons share the
 * inherited viewOnClickListener, and dispatchOnClick tells them apart by view identity.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.alberia.common.base.BaseDialog
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.databinding.DialogRefuseAgreementTipBinding

/**
 * 拒绝用户协议对话框
 */
class RefuseAgreementDialog(context: Context, lifecycle: Lifecycle? = null):BaseDialog<DialogRefuseAgreementTipBinding>(context, lifecycle) {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// A fresh binding is inflated on every onCreate.
		viewBinding = DialogRefuseAgreementTipBinding.inflate(layoutInflater)
		viewBinding?.apply {
			cancelButton.setOnClickListener(viewOnClickListener)
			okButton.setOnClickListener(viewOnClickListener)

			val params = window?.attributes
			params?.gravity = Gravity.CENTER
			setContentView(root, WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT
			).apply {
				// This replaces the WRAP_CONTENT width passed above, while the height still wraps
				// its content.
				width = (ScreenUtil.getScreenWidth(context) * 0.8).toInt()
			})
		}
	}

	override fun dispatchOnClick(v: View) {
		// The base handling runs first, then the per-button action.
		super.dispatchOnClick(v)
		viewBinding?.apply {
			when (v) {
				this.cancelButton -> {
					ActivityStackUtil.finishAllActivity()
				}
				this.okButton -> {
					dismiss()
				}

				else -> {}
			}
		}
	}
}
