/*
 * Runs a repeating countdown for registered listeners, each toward its own deadline. A
 * HandlerThread's looper backs a BackgroundHandler that gets this presenter as its callback. On
 * each tick, runOnChildThread works out the days, hours and minutes left for every
 * MainThreadHander, posts the result to it, and then schedules the next 1000 message after
 * delayMills. The observed lifecycle gates the loop: resume posts a tick at once, pause stops
 * rescheduling, and destroy clears the listeners and quits the thread.
 */
package com.alberia.lib_alberia.presenter

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alberia.common.handler.BackgroundHandler

import org.json.JSONObject

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 课程倒计时
 *
 * @param lifecycle
 * @param delayMills 指定的延时时间轮询
 */
class LessonOrderTimeCountDownPresenter(private val lifecycle: Lifecycle,
                                        private val delayMills: Long = 60 * 1000L) :
        LifecycleObserver,
        BackgroundHandler.Callback {

    /**
     * Volatile because lifecycle callbacks write it while the background thread reads it at the
     * start of each tick.
     */
    @Volatile
    private var isPause: Boolean = false
    private val handlerThread: HandlerThread
    private var backgroundHandler: Handler? = null
    /**
     * Copy-on-write lets runOnChildThread iterate on the background thread while listeners are
     * added or removed from another thread, without a ConcurrentModificationException.
     */
    private val mainThreadHandlerList = CopyOnWriteArrayList<MainThreadHander>()

    init {
        handlerThread = HandlerThread(javaClass.simpleName)
        handlerThread.start()
        val looper = handlerThread.looper
        backgroundHandler = BackgroundHandler(looper, this)
        // If the lifecycle is already resumed, addObserver replays ON_RESUME at once, which posts
        // the first tick; otherwise nothing is counted until resume.
        lifecycle.addObserver(this)
    }

    /**
     * 添加计时改变的监听
     * @param mainThreadHander
     */
    fun addCountDownListener(mainThreadHander: MainThreadHander?) {
        // Null is ignored; adding the same handler twice makes it receive two messages per tick.
        if (mainThreadHander != null) mainThreadHandlerList.add(mainThreadHander)
    }

    fun removeCountDownListener(mainThreadHander: MainThreadHander?) {
        if (mainThreadHander != null) mainThreadHandlerList.remove(mainThreadHander)
    }

    // Message codes: 1000 refresh tick, 2000 dead time reached, 3000 no dead time set
    override fun runOnChildThread(msg: Message) {
        // A tick that runs after pause neither notifies listeners nor reschedules itself.
        if (isPause) return
        for (mainThreadHander in mainThreadHandlerList) {
            synchronized(mainThreadHander) {
                if (msg.what == 1000) {
                    val currentTimeMillis = System.currentTimeMillis()
                    when {
                        // Zero is tested before the expiry check, since 0 would otherwise always
                        // count as a deadline already passed.
                        mainThreadHander.deadTimeMills == 0L -> mainThreadHander.sendEmptyMessage(3000)
                        mainThreadHander.deadTimeMills <= currentTimeMillis -> {
                            mainThreadHander.sendEmptyMessage(2000)
                        }
                        else -> {
                            // Example: 90,061,000 ms left gives 1 day, then 3,661,000 ms remainder
                            // / 3,600,000 = 1 hour, then 61,000 / 60,000 = 1 minute, sent as "01",
                            // "01", "01"; leftover seconds are dropped.
                            val calculateMills = mainThreadHander.deadTimeMills - currentTimeMillis
                            val data = JSONObject()
                            var countDownDay = (calculateMills / 86400000L)
                            // Padding only adds a leading zero below 10, so 120 days stays "120".
                            data.put("dayOfMonth", if (countDownDay < 10) "0$countDownDay" else countDownDay.toString())
                            var countDownHour = (calculateMills % 86400000L / 3600000L)
                            data.put("hour", if (countDownHour < 10) "0$countDownHour" else countDownHour.toString())
                            val countDownMinute = (calculateMills % 86400000L % 3600000L / 60000L)
                            data.put("minute", if (countDownMinute < 10) "0$countDownMinute" else countDownMinute.toString())
                            val msg = Message.obtain()
                            msg.what = 1000
                            msg.obj = data
                            mainThreadHander.sendMessage(msg)
                        }
                    }
                }
            }
        }
        // Locking on the presenter serializes this reschedule with onPause and onResume; the
        // recheck of isPause inside the lock stops a tick that raced with onPause from re-arming
        // the loop.
        synchronized(this) {
            if (isPause) return
            // Clearing pending 1000 messages first keeps a single tick queued, even when onResume
            // has also posted one.
            backgroundHandler?.removeMessages(1000)
            backgroundHandler?.sendEmptyMessageDelayed(1000, delayMills)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        synchronized(this) {
            isPause = true
            // Dropping the queued ticks stops the loop; a tick already running sees isPause and
            // does not reschedule.
            backgroundHandler?.removeMessages(1000)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        synchronized(this) {
            isPause = false
            // Sent with no delay, so listeners refresh as soon as the lifecycle resumes.
            backgroundHandler?.sendEmptyMessage(1000)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mainThreadHandlerList.clear()
        // quitSafely lets messages that are already due run and then ends the thread; later posts
        // to backgroundHandler are not delivered.
        handlerThread.quitSafely()
    }

    /**
     * Bound to the main looper, so CallBack methods run on the UI thread; deadTimeMills is
     * compared against System.currentTimeMillis.
     */
    class MainThreadHander(var deadTimeMills: Long, private val callback: CallBack? = null)
        : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 3000) callback?.countDown()
            // An expired deadline reports all-zero fields rather than negative values.
            if (msg.what == 2000) callback?.countDown("00", "00", "00")
            if (msg.what == 1000) {
                if (msg.obj is JSONObject) {
                    val dataObj = msg.obj as JSONObject
                    val countDownDay = dataObj.getString("dayOfMonth")
                    val countDownHour = dataObj.getString("hour")
                    val countDownMinute = dataObj.getString("minute")
                    callback?.countDown(countDownDay, countDownHour, countDownMinute)
                }
            }
        }

        interface CallBack {
            fun countDown()
            fun countDown(countDownDay: String, countDownHour: String, countDownMinute: String)
        }
    }
}
