/*
 * Shows a countdown as mm:ss text inside a ring, and a colored arc on the ring grows as time is
 * used up. XML attributes read in the constructor set the start angle, the maximum, the initial
 * progress, the colors and the stroke width. startCountDown creates a MyCountDownTimer and routes
 * its ticks to the private countDownCallback. That callback stores the elapsed percentage in
 * countDownProgress, rewrites the text and passes the tick on to any callback given to
 * setMyCountDownCallback. onDraw turns countDownProgress/countDownMax into an arc length, and
 * detaching from the window cancels the timer.
 */
package com.alberia.teacher.personal.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alberia.teacher.R

/**
 * Des:圆形倒计时TextView
 */
class CircleCountDownTimeView : AppCompatTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        // Field initializers run before this body, so the values read here are not overwritten.
        // Each one replaces its default only when the attribute is present in XML, which means the
        // fallback passed to each getter is not what ends up in the field.
        if (attributeSet != null) {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.CircleCountDownTimeView)
            if (typedArray != null) {
                if (typedArray.hasValue(R.styleable.CircleCountDownTimeView_circleStartDegress)) {
                    startDegress =
                        typedArray.getFloat(R.styleable.CircleCountDownTimeView_circleStartDegress, 0f)
                }
                if (typedArray.hasValue(R.styleable.CircleCountDownTimeView_circleMax)) {
                    countDownMax =
                        typedArray.getInt(R.styleable.CircleCountDownTimeView_circleMax, 100)
                }
                if (typedArray.hasValue(R.styleable.CircleCountDownTimeView_circleProgressSize)) {
                    countDownProgress =
                        typedArray.getInt(R.styleable.CircleCountDownTimeView_circleProgressSize, 0)
                }
                if (typedArray.hasValue(R.styleable.CircleCountDownTimeView_circleCenterSolidColor)) {
                    centerSolidColor =
                        typedArray.getColor(R.styleable.CircleCountDownTimeView_circleCenterSolidColor, 0)
                }
                if (typedArray.hasValue(R.styleable.CircleCountDownTimeView_circleBorderNormalColor)) {
                    normalBorderColor = typedArray.getColor(
                        R.styleable.CircleCountDownTimeView_circleBorderNormalColor,
                        Color.parseColor("#dddddd")
                    )
                }
                if (typedArray.hasValue(R.styleable.CircleCountDownTimeView_circleBorderProgressColor)) {
                    progresssBorderColor = typedArray.getColor(
                        R.styleable.CircleCountDownTimeView_circleBorderProgressColor,
                        Color.parseColor("#7330df")
                    )
                }
                if (typedArray.hasValue(R.styleable.CircleCountDownTimeView_circleBorderStorkeWidth)) {
                    circleBorderStorkeWidth = typedArray.getDimension(
                        R.styleable.CircleCountDownTimeView_circleBorderStorkeWidth,
                        10f
                    )
                }
                typedArray.recycle()
            }
        }
    }


    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePath = Path()
    private val progressPath = Path()
    private val pathMeasure = PathMeasure()

    /**
     * Denominator for the arc, which covers countDownProgress/countDownMax of the ring. The timer
     * supplies percentages, so with the default of 100 a tick of 25 draws a quarter ring.
     */
    private var countDownMax = 100

    private var normalBorderColor = Color.parseColor("#dddddd")

    private var progresssBorderColor = Color.parseColor("#7330df")

    private var circleBorderStorkeWidth = 10f

    private var startDegress = 0f

    private var countDownProgress = 0
    /**
     * Fill color for the inner disc; 0, the default, means no disc is drawn.
     */
    private var centerSolidColor = 0

    private var myCountDownCallback: CountDownCallback? = null

    /**
     * 进度:正时针，默认起点在顶部，可通过[startDegress]修改起点
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            save()
            // The origin moves to the view's center. The rotation puts the start of the circle
            // path, which begins at angle 0, at the top when startDegress is 0; with startDegress
            // 90 the arc starts at the right.
            translate(measuredWidth / 2f, measuredHeight / 2f)
            rotate(startDegress - 90)

            if (centerSolidColor != 0) {
                paint.style = Paint.Style.FILL
                paint.color = centerSolidColor
                // The radius is inset by a full stroke width (plus padding), so the disc ends at
                // the ring's inner edge instead of lying under the stroke.
                canvas.drawCircle(
                    0f,
                    0f, measuredWidth / 2 - circleBorderStorkeWidth - paddingLeft - paddingRight,
                    paint
                )
            }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = circleBorderStorkeWidth
            // 绘制底部圆圈
            paint.color = normalBorderColor
            circlePath.reset()
            // Inset by half the stroke, because the stroke is centered on the path and must stay
            // within the view's width.
            circlePath.addCircle(
                0f, 0f, measuredWidth / 2 - paint.strokeWidth / 2 - paddingLeft - paddingRight,
                Path.Direction.CW
            )
            canvas.drawPath(circlePath, paint)


            // 绘制进度
            paint.color = progresssBorderColor
            // The arc is cut from the same path, so it starts where the ring starts and runs
            // clockwise. For a ring of length L with progress 25 and max 100, the segment runs
            // from 0 to L/4.
            pathMeasure.setPath(circlePath, false)
            progressPath.reset()
            pathMeasure.getSegment(
                0F,
                pathMeasure.length * countDownProgress / countDownMax,
                progressPath,
                true
            )
            canvas.drawPath(progressPath, paint)
            restore()
        }

        // Called after restore, so the text is drawn on top of the ring and without the rotation.
        super.onDraw(canvas)


    }

    fun setMyCountDownCallback(l: CountDownCallback) {
        this.myCountDownCallback = l
    }


    private var countDownTimer: MyCountDownTimer? = null
    /**
     * Cancels any running timer first so that only one timer updates the view; interval is the
     * tick period in milliseconds.
     */
    fun startCountDown(millisInFuture: Long, interval: Long) {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = MyCountDownTimer(millisInFuture, interval)
        countDownTimer?.setCountDownCallback(countDownCallback)
        countDownTimer?.start()
    }

    /**
     * A nested class holds no reference to the view, so ticks reach the view only through the
     * callback set with setCountDownCallback.
     */
    class MyCountDownTimer(private val millisInFuture: Long, interval: Long) :
        CountDownTimer(millisInFuture, interval) {

        private var countDownCallback: CountDownCallback? = null

        override fun onTick(millisUntilFinished: Long) {
            // Elapsed share as an integer percentage: 60000 ms total with 45000 ms left gives
            // 15000*100/60000 = 25. Values below 1 are raised to 1, so the early ticks still show
            // a sliver of arc.
            var progress = (millisInFuture - millisUntilFinished) * 100 / millisInFuture
            if (progress < 1) {
                progress = 1
            }
            countDownCallback?.onProgress(progress.toInt(), millisUntilFinished)

        }

        override fun onFinish() {
            countDownCallback?.onFinish()
        }

        fun getCountDownCallback(): CountDownCallback? {
            return countDownCallback
        }

        fun setCountDownCallback(l: CountDownCallback?) {
            this.countDownCallback = l
        }

    }

    /**
     * Links the timer to the view and is the only place progress changes after construction. No
     * invalidate is called here; the ring is repainted together with the text change, and that
     * repaint uses the new countDownProgress.
     */
    private val countDownCallback = object : CountDownCallback {
        override fun onProgress(progress: Int, millisUntilFinished: Long) {
            // Splits the remaining time into whole minutes and seconds, e.g. 125000 ms gives 2 and
            // 5 and is shown as 02:05. Minutes are not capped, so 100 or more minutes print with
            // three digits.
            val minute = millisUntilFinished / (60 * 1000)
            val second = (millisUntilFinished % (60 * 1000)) / 1000
            countDownProgress = progress
            text = "${if (minute < 10) "0${minute}" else minute}:${if (second < 10) "0${second}" else second}"
            this@CircleCountDownTimeView.myCountDownCallback?.onProgress(progress, millisUntilFinished)
        }

        override fun onFinish() {
            // Fills the ring completely, whatever percentage the last tick reported.
            countDownProgress = countDownMax
            text = "00:00"
            this@CircleCountDownTimeView.myCountDownCallback?.onFinish()
        }
    }


    interface CountDownCallback {
        /**
         * 倒计时进度回调
         *
         *@param millisUntilFinished 停止倒计时切还剩的时间
         *@param progress 进度：表示消耗总时间的多少百分比
         ***/
        fun onProgress(progress: Int, millisUntilFinished: Long)

        /**
         * 停止倒计时
         */
        fun onFinish()
    }

    /**
     * Cancelling here stops the timer from changing the text or calling the listener after the
     * view has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
