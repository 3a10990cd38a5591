/*
 * Shows the same day, hour and minute countdown format as a text view driven from outside rather
 * than by its own thread. setDeadTimeMills computes the remaining time once from the clock and
 * sets the text. The two-argument form also registers a MainThreadHander that holds the deadline
 * with LessonOrderTimeCountDownPresenter, which can then pass new values through countDown. Passed
 * values are applied only while the view is VISIBLE. A passed deadline shows all zeros rather than
 * a separate closed text.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alberia.common.customspan.CustomRoundRectBgSpan
import com.alberia.common.extensions.getObjId
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.presenter.LessonOrderTimeCountDownPresenter

class LessonOrderItemCountDownTextView(context: Context, attr: AttributeSet?, defStyleAttr: Int) : AppCompatTextView(context, attr, defStyleAttr),
    LessonOrderTimeCountDownPresenter.MainThreadHander.CallBack {
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context) : this(context,null)

    /**
     * Kept across rebinds, so each later call hands the same object to the presenter.
     */
    private var mainThreadHander:LessonOrderTimeCountDownPresenter.MainThreadHander? = null

    init {
        // Passing the current time always takes the passed branch, so a new view starts at zeros.
        getInitShowTextValue(System.currentTimeMillis())
    }

    //默认倒计时是已经结束
    fun setDeadTimeMills(deadTimeMills: Long,lessonOrderTimeCountDownPresenter: LessonOrderTimeCountDownPresenter?) {
        getInitShowTextValue(deadTimeMills)
        // The handler is created only on the first call, with that call's deadline. Later calls
        // reuse it, hand it the new deadline and register it with the presenter again.
        if (mainThreadHander == null) {
            mainThreadHander = LessonOrderTimeCountDownPresenter.MainThreadHander(deadTimeMills,this)
            lessonOrderTimeCountDownPresenter?.addCountDownListener(mainThreadHander!!)
        } else {
            mainThreadHander!!.deadTimeMills = deadTimeMills
            lessonOrderTimeCountDownPresenter?.addCountDownListener(mainThreadHander!!)
        }
    }

    /**
     * Sets the text once without registering anything with a presenter.
     */
    fun setDeadTimeMills(deadTimeMills: Long) {
        getInitShowTextValue(deadTimeMills)
    }

    private fun getInitShowTextValue(deadTimeMills: Long) {
        val text: CharSequence
        val currentTimeMillis = System.currentTimeMillis()
        if (deadTimeMills <= currentTimeMillis) {
            //倒计时已经截止
            text = getFormatTextValue("00","00","00")
        } else {
            //未截止
            val millis = deadTimeMills - currentTimeMillis

            // Worked example: 3,725,000 ms left gives days = 0, shown as 00. It gives hour =
            // 3,725,000 / 3,600,000 = 1, shown as 01, and minute = 125,000 / 60,000 = 2, shown as
            // 02. The remaining 5 seconds are cut off.
            val days = millis / (1000 * 60 * 60 * 24)
            val daysString = if (days < 10) "0$days" else "$days"

            val hour = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val hourSTring = if (hour < 10) "0$hour" else "$hour"

            val minute = ((millis % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60)
            val minuteString = if (minute < 10) "0$minute" else "$minute"

            text = getFormatTextValue(daysString,hourSTring,minuteString)
        }
        setText(text)
    }


    /**
     * Each number is located by searching for it together with its unit character, so equal day,
     * hour and minute values still get separate spans.
     */
    private fun getFormatTextValue(dayValue:String,hourValue:String,minuteValue:String): SpannableString {
        val textSize = (resources.getDimensionPixelSize(R.dimen.textsize_36))
        val text = SpannableString("距截止:$dayValue" + "天$hourValue" + "时$minuteValue" + "分")

        var indexOfDay = text.indexOf("$dayValue" + "天")
        text.setSpan(
            CustomRoundRectBgSpan(
                Color.parseColor("#a66601"),
                Color.WHITE,
                textSize,
                false
            ), indexOfDay, indexOfDay + dayValue.length,
            SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
        )


        var indexOfHour = text.indexOf("$hourValue" + "时")
        text.setSpan(
            CustomRoundRectBgSpan(
                Color.parseColor("#a66601"),
                Color.WHITE,
                textSize,
                false
            ), indexOfHour, indexOfHour + hourValue.length,
            SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
        )

        var indexOfMinute = text.indexOf("$minuteValue" + "分")
        text.setSpan(
            CustomRoundRectBgSpan(
                Color.parseColor("#a66601"),
                Color.WHITE,
                textSize,
                false
            ), indexOfMinute, indexOfMinute + minuteValue.length,
            SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return text
    }

    /**
     * The no-argument callback does nothing, so only the three-value form changes the text.
     */
    override fun countDown() {
    }

    override fun countDown(countDownDay: String, countDownHour: String, countDownMinute: String) {
        LogUtil.error("CallHandler countDown objid==" + getObjId(this) + " visibility==" + visibility, javaClass.simpleName)
        // A hidden view skips the update, so when it becomes visible again it keeps its old text
        // until the next pushed value or setDeadTimeMills call.
        if (visibility == View.VISIBLE) {
            text = getFormatTextValue(countDownDay,countDownHour,countDownMinute)
        }
    }
}
