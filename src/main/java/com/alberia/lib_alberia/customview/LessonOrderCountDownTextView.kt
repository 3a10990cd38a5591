/*
 * Shows the time left until a deadline as day, hour and minute numbers, each on a rounded colored
 * background, and switches to a deadline-passed text once the deadline is reached. setLifecycle
 * starts a private HandlerThread and a BackgroundHandler on it with this view as its callback. For
 * a 1000 message, runOnChildThread computes the remaining time, posts the values to a main-thread
 * handler that sets the text, and reschedules itself a minute later. ON_RESUME starts this loop,
 * ON_PAUSE removes pending ticks and ON_DESTROY quits the thread. Until setLifecycle gets a live
 * lifecycle, no tick runs and the text stays at zeros.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alberia.common.customspan.CustomRoundRectBgSpan
import com.alberia.common.handler.BackgroundHandler
import com.alberia.lib_alberia.R
import org.json.JSONObject

/** 课程预约倒计时 */
class LessonOrderCountDownTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatTextView(context,attrs,defStyleAttr), LifecycleObserver, BackgroundHandler.Callback{
    /**
     * Started at most once, by the first setLifecycle call that finds it in the NEW state. After
     * quitSafely it cannot be started again.
     */
    private val handlerThread = HandlerThread(this.javaClass.simpleName)

    /**
     * Stays null until setLifecycle starts the thread, so ticks requested before then are dropped
     * by the safe calls.
     */
    private var backgroundHandler:Handler? = null
    /**
     * Defaults to construction time, so a view with no deadline set shows the deadline-passed text
     * on its first tick.
     */
    private var deadTimeMillis = System.currentTimeMillis()

    private var isResumed = false

    init {
        text = getFormatTextValue("00","00","00")
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context,null)

    fun setDeadTimeMillis(countDownDeadTime: Long) {
        deadTimeMillis = countDownDeadTime
        // While resumed, the new deadline ticks at once, also after an earlier one has passed.
        if (isResumed) {
            // Removing pending ticks first keeps a single self-rescheduling chain. Without this,
            // each call would start another minute loop.
            backgroundHandler?.removeMessages(1000)
            backgroundHandler?.sendEmptyMessage(1000)
        }
    }

    fun setLifecycle(lifecycle: Lifecycle?) {
        // Only a lifecycle that is not yet destroyed starts the thread, but the observer is added
        // in every non-null case. Lifecycle replays events up to its current state, so an already
        // resumed lifecycle calls onResume at once.
        if (lifecycle != null && lifecycle.currentState != Lifecycle.State.DESTROYED
            && handlerThread.state == Thread.State.NEW) {
            handlerThread.start()
            backgroundHandler = BackgroundHandler(handlerThread.looper,this)
        }
        lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isResumed = false
        backgroundHandler?.removeMessages(1000)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isResumed = true
        backgroundHandler?.sendEmptyMessage(1000)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Pending delayed ticks are dropped, which ends the minute loop.
        handlerThread.quitSafely()
    }

    private val mainThreadHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1000 -> {
                    val obj = msg.obj
                    if (obj is JSONObject) {
                        obj.run {
                            val dayValue = getString("dayOfMonth")
                            val hourValue = getString("hour")
                            val minuteValue = getString("minute")
                            text = getFormatTextValue(dayValue, hourValue, minuteValue)
                        }
                    }
                }
                // 2000 means the deadline has passed. No further tick is scheduled, and the thread
                // stays until ON_DESTROY so that a new deadline can still tick.
                2000 -> {
                    text = "已截止"
                }
            }
        }
    }

    override fun runOnChildThread(msg: Message) {
        synchronized(this) {
            if (msg.what == 1000) {
                val currentTimeMillis = System.currentTimeMillis()
                if (deadTimeMillis <= currentTimeMillis) {

                    mainThreadHandler.sendEmptyMessage(2000)

                } else {
                    val millis = deadTimeMillis - currentTimeMillis

                    val jsonObject = JSONObject()

                    // Worked example: millis = 90,061,000 gives days = 1. It gives hour =
                    // 3,661,000 / 3,600,000 = 1 and minute = 61,000 / 60,000 = 1, so the text
                    // shows 01, 01, 01 and the leftover second is dropped. Days of 100 or more
                    // show three digits.
                    val days = millis / (1000 * 60 * 60 * 24)
                    jsonObject.put("dayOfMonth", if (days < 10) "0$days" else "$days")

                    val hour = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                    jsonObject.put("hour", if (hour < 10) "0$hour" else "$hour")

                    val minute = ((millis % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60)
                    jsonObject.put("minute", if (minute < 10) "0$minute" else "$minute")

                    val message = Message.obtain()
                    message.what = 1000
                    message.obj = jsonObject
                    mainThreadHandler.sendMessage(message)

                    backgroundHandler?.sendEmptyMessageDelayed(1000,1000 * 60)
                }

            }

        }
    }

    /**
     * Builds the 距截止 text with day, hour and minute values, then spans each number. Each index is
     * found by searching for the number together with its unit character. Equal values, such as 05
     * days and 05 hours, therefore still get separate spans.
     */
    private fun getFormatTextValue(dayValue:String, hourValue:String, minuteValue:String): SpannableString {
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
}
