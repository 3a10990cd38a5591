/*
 * Lifecycle-bound countdown that forwards CountDownTimer ticks and finish to a view interface. The
 * timer is created once from the constructor values. startCountDown restarts it, and ON_DESTROY
 * cancels it and drops the view and lifecycle references.
 */
package com.alberia.lib_alberia.mvp.p

import android.os.CountDownTimer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.mvp.v.CountDownViewInterface

/**
 * Description: 倒计时，使用CountDownTimer
 */
class CountDownPresenter(
    private var countNum: Long,
    private var interval: Long,
    private var countDownViewInterface: CountDownViewInterface?,
    private var lifecycle: Lifecycle?
) : LifecycleObserver {
    init {
        lifecycle?.addObserver(this)
    }
    /**
     * CountDownTimer takes milliseconds. With countNum 60000 and interval 1000, onTick receives
     * about 59000, 58000 and so on, then onFinish runs.
     */
    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(countNum, interval) {

            //时间变化时触发
            override fun onTick(millisUntilFinished: Long) {
                LogUtil.error("millisUntilFinished==$millisUntilFinished","CountDownPresenter ")
                countDownViewInterface?.onProgress(millisUntilFinished)
            }

            //结束时触发
            override fun onFinish() {
                countDownViewInterface?.onComplete()
            }
        }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogUtil.error("come in the method ${javaClass.simpleName}.onDestroy")
        // Cancelling stops further ticks, so no callbacks arrive after the owner is destroyed.
        countDownTimer.cancel()
        countDownViewInterface = null
        lifecycle?.removeObserver(this)
        lifecycle = null

    }

    fun startCountDown(): Unit {
        // Cancelling first removes pending ticks from a running countdown, so a restart does not
        // leave two overlapping tick streams.
        countDownTimer.cancel()
        countDownTimer.start()
    }
}
