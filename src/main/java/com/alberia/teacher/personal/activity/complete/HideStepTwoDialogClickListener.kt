/*
 * Dialog listener that hides the step-two fragment's view, if it exists, and then finishes the
 * completion screen on any click.
 */
package com.alberia.teacher.personal.activity.complete

import android.view.View
import com.alberia.common.interfaces.DialogClickListener

class HideStepTwoDialogClickListener(
    val activity: CompleteOrUpdateUserinfoActivity
) : DialogClickListener<Any, Any> {

    override fun onDialogClick(type: Any?, entity: Any?) {
        activity?.normalIdentityFragmentStepTwo?.view?.visibility = View.GONE
        activity.finish()

    }
}
