/*
 * Shows a splash countdown. startCountDown creates a CountDownPresenter bound to this view and the
 * lifecycle passed to the constructor. The presenter reports progress to onProgress, which shows
 * whole seconds, and onComplete forwards countDownFinish to splashViewCallback. Detaching from the
 * window destroys the presenter.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import com.alberia.lib_alberia.databinding.LayoutSplashNormalBinding
import com.alberia.lib_alberia.interfaces.SplashViewCallback
import com.alberia.lib_alberia.mvp.p.CountDownPresenter
import com.alberia.lib_alberia.mvp.v.CountDownViewInterface

import kotlin.math.roundToInt

/**
 *Describe: <p>CustomSplashNormalView</p>
 */
class CustomSplashNormalView : FrameLayout, CountDownViewInterface {

    private val binding = LayoutSplashNormalBinding.inflate(LayoutInflater.from(context), this)

    var splashViewCallback: SplashViewCallback? = null
    private var countDownPresenter: CountDownPresenter? = null

    private val lifecycle: Lifecycle?

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        lifecycle: Lifecycle?
    ) : super(context, attrs, defStyleAttr) {
        this.lifecycle = lifecycle
    }

    constructor(context: Context, attrs: AttributeSet?, lifecycle: Lifecycle?) : this(
        context,
        attrs, 0,
        lifecycle
    )

    constructor(context: Context, lifecycle: Lifecycle?) : this(context, null, lifecycle)

    override fun onProgress(nowProgress: Long) {
        // Progress is treated as milliseconds and rounded to the nearest second: 1500 shows 2, and
        // 1400 shows 1.
        binding.countView.text = (nowProgress / 1000f).roundToInt().toString()
    }

    override fun onComplete() {
        splashViewCallback?.countDownFinish()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Does nothing if startCountDown was never called, because the presenter is still null.
        countDownPresenter?.onDestroy()
    }

    fun startCountDown() {
        countDownPresenter = CountDownPresenter(2000L, 1000L, this, lifecycle)
        countDownPresenter?.startCountDown()
    }


}
