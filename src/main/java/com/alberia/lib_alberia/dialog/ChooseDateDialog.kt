/*
 * Wraps a time picker built by DialogUtils.showTimePicker, so a date can be picked and either
 * written into a TextView or reported through OnTimeSelectCallBack with a caller-given type. Every
 * public overload leads into the private showDialog, which builds a new picker on each call.
 * currTime keeps the last shown or picked date string between calls and sets the picker's starting
 * date.
 */
package com.alberia.lib_alberia.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.alberia.common.utils.toCalendar
import java.util.Calendar
import java.util.Date

class ChooseDateDialog {

    var mPickDialog: TimePickerView? = null
    /**
     * When no TextView is given, the string kept from the previous pick sets the next picker's
     * starting date.
     */
    var currTime: String? = null

    fun showDialog(activity: Activity, birthdayView: TextView) {
        showDialog(activity, birthdayView, null, null, null, null)
    }

    fun showDialog(activity: Activity, birthdayView: TextView, startDate: Date? = null, endDate: Date? = null) {
        showDialog(activity, birthdayView, null, null, startDate, endDate)
    }

    fun showDialog(activity: Activity, birthdayView: TextView, startDate: Date? = null, endDate: Date? = null, listenter: OnTimeSelectCallBack) {
        showDialog(activity, birthdayView, null, listenter, startDate, endDate)
    }

    fun showDialog(activity: Activity, type: String, listenter: OnTimeSelectCallBack) {
        showDialog(activity, null, type, listenter, null, null)
    }

    fun showDialog(activity: Activity, type: String, listenter: OnTimeSelectCallBack, startDate: Date? = null, endDate: Date? = null) {
        showDialog(activity, null, type, listenter, startDate, endDate)
    }

    private fun showDialog(activity: Activity, dateTextView: TextView?, type:String?, listenter: OnTimeSelectCallBack?, startDate: Date? = null, endDate: Date? = null) {
        if (dateTextView != null) {
            // The view's current text becomes the starting date, so a blank view falls back to
            // today further down.
            currTime = dateTextView.text.toString().trim()
        }
        mPickDialog = DialogUtils.showTimePicker(activity, true, startDate.toCalendar(), endDate.toCalendar(), object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                currTime = DialogUtils.getFormatDate(date)
                dateTextView?.text = currTime
                // Overloads that take a TextView pass no type, so their callback receives an empty
                // string.
                listenter?.onTimeSelect(date, v, type?: "")
            }
        })

        val cal = Calendar.getInstance()

        if (currTime.isNullOrEmpty()) {
            currTime = DialogUtils.getFormatDate(cal.time)
        }
        //年月日设置
        cal.time = DialogUtils.getFormatDate(currTime)
        mPickDialog?.setDate(cal)
        mPickDialog?.show()
    }

    private fun date2Ca(date: Date?): Calendar? {
        if (date == null) {
            return null
        }
        val cal = Calendar.getInstance()
        cal.time = date
        return cal
    }

    interface OnTimeSelectCallBack {
        fun onTimeSelect(date: Date?, v: View?, type:String)
    }
}
