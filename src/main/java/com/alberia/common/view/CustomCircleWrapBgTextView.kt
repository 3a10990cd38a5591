/*
 * Clips a text view to a centered circle of diameter circleWidth and can draw a small dot just
 * below that circle. The dot is drawn before the clip is applied, so it stays visible outside the
 * circle.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alberia.common.R

class CustomCircleWrapBgTextView : AppCompatTextView {
    private val tipPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = ContextCompat.getColor(context, R.color.color_ff9c4c)
        it.style = Paint.Style.FILL
        it.strokeWidth = 10f
    }
    private val path = Path()
    private var isShowTipPoint = false

    var circleWidth = resources.getDimension(R.dimen.view_height_xs)

    /**
     * A custom JVM name avoids a clash with the setter Kotlin generates for circleWidth.
     */
    @JvmName("setCircleWidthOf")
    fun setCircleWidth(width: Float) { circleWidth = width }

    fun showOrHideTipPoint(isShow: Boolean = false) {
        isShowTipPoint = isShow
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun draw(canvas: Canvas?) {
        canvas?.also {
            if (circleWidth <= 0) {
                // A zero or negative width is replaced once by half the text size plus the text's
                // measured width, and that value is kept for later draws.
                circleWidth = textSize * 0.5f + paint.measureText(text?.toString())
            }
            val radius = circleWidth / 2
            path.reset()
            path.addCircle(measuredWidth / 2f, measuredHeight / 2f, radius, Path.Direction.CCW)
            if (isShowTipPoint) {
                // The dot has an 8 px radius and is centered 1.4 radii below the center, e.g. 28
                // px below for circleWidth 40.
                it.drawCircle(measuredWidth / 2f, measuredHeight / 2f + radius * 1.4f, 8f, tipPointPaint)
            }
            it.clipPath(path)
        }

        super.draw(canvas)
    }

}
