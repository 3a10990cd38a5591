/*
 * Wraps either the platform DatePickerDialog or a CustomDateDialog, chosen once by
 * isSystemDateDialog, behind one show/dismiss API. Both paths report the picked date to
 * dateSetListener with a 1-based month. At construction the wrapper registers itself on the given
 * lifecycle. On ON_DESTROY it dismisses and drops the active dialog and releases that lifecycle.
 * Each dialog is built lazily on the first show and reused after that.
 */
package com.alberia.lib_alberia.dialog

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alberia.common.custom.datepicker.CustomDateDialog
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.LogUtil
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale

class MyDatePickerDialog(
        var lifecycle: WeakReference<Lifecycle>?,
        var dateSetListener: DatePickerDialog.OnDateSetListener? = null,
        private val isSystemDateDialog: Boolean = false
) : LifecycleObserver, DatePickerDialog.OnDateSetListener, DialogClickListener<Any?, Calendar> {

    /**
     * Holds the aType of the latest show call; it stays empty when that call had a null context.
     */
    var type: String
    private var datePickerDialog: DatePickerDialog? = null
    private var customDatePickerDialog: CustomDateDialog? = null

    init {
        // If the reference or its lifecycle is already null, nothing is registered and onDestroy
        // never runs by itself.
        lifecycle?.get()?.addObserver(this)
        type = ""
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogUtil.error("dddddonDestory==$this")
        // Only the dialog kind matching isSystemDateDialog is torn down, since only that kind is
        // ever created.
        if (isSystemDateDialog) {
            datePickerDialog?.dismiss()
            datePickerDialog = null
        } else {
            customDatePickerDialog?.dismiss()
            customDatePickerDialog = null
        }
        lifecycle?.clear()
        lifecycle = null
    }

    /**
     * 显示日期选择器
     * @param context Context?
     * @param aType String 类型
     */
    fun show(context: Context?, aType: String = "") {
        type = ""
        context?.apply {
            type = aType
            showDatePickerDialog(this)
        }
    }

    /**
     * Dismisses any visible instance before showing again, so repeated calls never stack two
     * dialogs.
     */
    private fun showDatePickerDialog(context: Context) {
        if (isSystemDateDialog) {
            datePickerDialog?.dismiss()
            // 设置开始日期
            val calendar = Calendar.getInstance(Locale.CHINA)
            // 起始年月日
            datePickerDialog = if (datePickerDialog == null) DatePickerDialog(
                    context, android.R.style.Theme_Material_Light_Dialog_Alert, this,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
            ) else datePickerDialog
            datePickerDialog?.show()
        } else {
            customDatePickerDialog?.dismiss()
            customDatePickerDialog = if (customDatePickerDialog == null) {
                CustomDateDialog(context).apply {
                    // The wrapper is the listener, so custom selections come back through
                    // onDialogClick.
                    setListener(this@MyDatePickerDialog)
                }
            } else customDatePickerDialog
            customDatePickerDialog?.show()
        }
    }

    fun dismiss() {
        datePickerDialog?.dismiss()
        customDatePickerDialog?.dismiss()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Calendar months are 0-based: March arrives as 2 and is forwarded as 3, so receivers must
        // not add 1 again.
        dateSetListener?.onDateSet(view, year, month + 1, dayOfMonth)
    }

    /**
     * The type argument is ignored; null data only closes the dialog without notifying
     * dateSetListener.
     */
    override fun onDialogClick(type: Any?, data: Calendar?) {
        customDatePickerDialog?.dismiss()
        data?.let {
            dateSetListener?.onDateSet(
                    null, it[Calendar.YEAR], it[Calendar.MONTH] + 1, it[Calendar.DAY_OF_MONTH]
            )
        }
    }
}
