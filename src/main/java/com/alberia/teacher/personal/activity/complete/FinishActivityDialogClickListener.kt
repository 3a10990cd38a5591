/*
 * Dialog listener that finishes the update step-one screen on any click, ignoring the type and
 * entity.
 */
package com.alberia.teacher.personal.activity.complete

import com.alberia.common.interfaces.DialogClickListener

class FinishActivityDialogClickListener(
    val activity: UpdateStep1UserinfoActivity
) : DialogClickListener<Any, Any> {

    override fun onDialogClick(type: Any?, entity: Any?) {
        activity.finish()
    }
}
