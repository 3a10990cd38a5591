/*
 * Shows centred short or long toasts through one shared Toast reference, skipping empty messages
 * and null contexts.
 */
package com.alberia.common.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.alberia.common.extensions.valueIsNullOrEmpty

object ToastUtil {
    private var toast: Toast? = null

    fun showToast(context: Context?, msg: String) {
        if(msg.valueIsNullOrEmpty() ) return
        context?.apply {
            // Cancelling the previous toast first makes rapid calls replace the message instead of
            // queueing it.
            toast?.cancel()
            toast = Toast.makeText(applicationContext ?: this, msg, Toast.LENGTH_SHORT)
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.show()
        }
    }


    fun showToastLong(context: Context?, msg: String) {
        if(msg.valueIsNullOrEmpty()) return
        context?.apply {
            // Unlike showToast, the previous toast is not cancelled, so it stays visible until its
            // own duration ends.
            toast = Toast.makeText(applicationContext ?: this, msg, Toast.LENGTH_LONG)
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.show()
        }
    }
}
