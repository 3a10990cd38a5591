/*
 * Shows a lesson order's remaining validity as a days/hours/minutes countdown text, and recolors
 * it when the day part is zero. The view computes its first text itself from a deadline. Later
 * day/hour/minute strings come from a LessonOrderTimeCountDownPresenter.MainThreadHander,
 * registered with a presenter, through the CallBack countDown method. Both paths end in
 * getFormatTextValue, which builds the string and sets the text color as a side effect, so
 * limitColor and norColor must be set before any text is formatted.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alberia.common.extensions.getObjId
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.presenter.LessonOrderTimeCountDownPresenter

class LessonOrderItemCountDownTextView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr),
        LessonOrderTimeCountDownPresenter.MainThreadHander.CallBack {

    private var mainThreadHander: LessonOrderTimeCountDownPresenter.MainThreadHander? = null

    /**
     * Color used while the day part is zero. It is read from the count_dowm_limit_color attribute,
     * and falls back to the color_ef6262 resource when that attribute or the whole attribute set
     * is absent.
     */
    var limitColor: Int? = null
    /**
     * Captured from the text color as inflated, so later setTextColor calls can switch back to it.
     */
    var norColor: Int? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LessonOrderItemCountDownParams)
            limitColor = if (typedArray.hasValue(R.styleable.LessonOrderItemCountDownParams_count_dowm_limit_color)) {
                typedArray.getColor(R.styleable.LessonOrderItemCountDownParams_count_dowm_limit_color, ContextCompat.getColor(context, R.color.color_ef6262))
            } else {
                ContextCompat.getColor(context, R.color.color_ef6262)
            }
            typedArray.recycle()
        } else {
            limitColor = ContextCompat.getColor(context, R.color.color_ef6262)
        }
        norColor = currentTextColor
        // Passing the current time takes the expired branch, so a fresh view shows all zeros until
        // a deadline is set.
        getInitShowTextValue(System.currentTimeMillis())
    }

    /**
     * 设置死限截止时间
     *
     * @param deadTimeMills
     * @param lessonOrderTimeCountDownPresenter
     */
    fun setDeadTimeMills(deadTimeMills: Long, lessonOrderTimeCountDownPresenter: LessonOrderTimeCountDownPresenter?) {
        //获取初始文字显示、
        getInitShowTextValue(deadTimeMills)
        //注册倒计时监听器
        if (mainThreadHander == null) {
            // The handler is built only once, with the first deadline, and later calls reuse it
            // with the new deadline.
            mainThreadHander = LessonOrderTimeCountDownPresenter.MainThreadHander(deadTimeMills, this)
        }
        mainThreadHander!!.deadTimeMills = deadTimeMills
        // Each call that has a presenter passes the same handler to addCountDownListener again.
        lessonOrderTimeCountDownPresenter?.run {
            addCountDownListener(mainThreadHander!!)
        }
    }

    /**
     * Only computes the text once; nothing is registered, so the text stays as is until this is
     * called again.
     */
    fun setDeadTimeMills(deadTimeMills: Long) {
        //获取初始文字显示、
        getInitShowTextValue(deadTimeMills)
    }

    /**
     * 刚开始获取默认值
     *
     * @param deadTimeMills
     */
    private fun getInitShowTextValue(deadTimeMills: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        val showValue: SpannableString
        if (deadTimeMills <= currentTimeMillis) {
            showValue = getFormatTextValue("00", "00", "00")
            text = showValue
            return
        } else {
            // Remaining time is split by truncating division and seconds are dropped: 90,061,000
            // ms gives 1 day, the 3,661,000 left give 1 hour, and the 61,000 left give 1 minute,
            // shown as 01天01时01分.
            var temp = deadTimeMills - currentTimeMillis
            val day = temp / (24 * 60 * 60 * 1000)
            temp %= (24 * 60 * 60 * 1000)
            val hour = temp / (60 * 60 * 1000)
            temp %= (60 * 60 * 1000)
            val minute = temp / (60 * 1000)
            // Values under 10 get a leading zero, while larger day counts such as 123 keep all
            // their digits.
            showValue = getFormatTextValue(if(day < 10) "0$day" else day.toString(), if(hour < 10) "0$hour" else hour.toString()
                    , if(minute < 10) "0$minute" else minute.toString())
        }
        text = showValue
    }

    /**
     * 格式化特殊字体显示
     *
     * @param countDownDay 倒计时天
     * @param countDownHour 倒计时时
     * @param countDownMinute 倒计时分
     * @return
     */
    private fun getFormatTextValue(countDownDay: String, countDownHour: String, countDownMinute: String): SpannableString {
        val size = resources.getDimensionPixelSize(R.dimen.textsize_36)
        // The day string must parse as an integer; "00" selects limitColor and any other value
        // selects norColor.
        if(countDownDay.toInt() == 0) {
            setTextColor(limitColor!!)
        } else {
            setTextColor(norColor!!)
        }
        return SpannableString("有效期倒计时:${countDownDay}天${countDownHour}时${countDownMinute}分")
    }

    override fun countDown() {

    }

    override fun countDown(countDownDay: String, countDownHour: String, countDownMinute: String) {
        LogUtil.error("CallHandler countDown objid==${getObjId()} visibility==$visibility", this::class.java.simpleName)
        // Ticks that arrive while the view is not VISIBLE are dropped, so neither text nor color
        // changes until a visible tick arrives.
        if(visibility == VISIBLE) {
            text = getFormatTextValue(countDownDay, countDownHour, countDownMinute)
        }
    }

}
