/*
 * Handles clicks on the completion tip dialog. For the COMPLETE type, it restarts the app at
 * MainActivity as the root of a new task, finishes this activity, and then asks ActivityStackUtil
 * to finish all activities.
 */
package com.alberia.teacher.personal.activity.complete

import android.content.Intent
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ActivityStackUtil
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.personal.presenter.CompleteOrUpdateUserInfoPresenter

class CompleteTipDialogClickListener(
    val activity:CompleteOrUpdateUserinfoActivity
): DialogClickListener<Any, Any> {

    override fun onDialogClick(type: Any?, entity: Any?) {
        // The dialog is dismissed for every click type, before the type is checked.
        activity?.baseOkCancelDialog?.dismiss()
        when (type) {
            CompleteOrUpdateUserInfoPresenter.TypeEnum.COMPLETE.value -> {
                activity?.finishIsFromCompleteTipDialog = true
                activity?.startActivity(
                    Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                activity?.finish()
                ActivityStackUtil.finishAllActivity()
            }
        }
    }
}
