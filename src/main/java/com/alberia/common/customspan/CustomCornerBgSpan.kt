/*
 * Draws a span as text on a filled background whose corners are set by the radius array,
 * optionally at its own text size. getSize measures the text and stores the width and text size.
 * draw then reuses those stored fields, so it depends on getSize having run first for the same
 * text. Both methods put the paint's size and color back the way they found them.
 */
package com.alberia.common.customspan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.style.ReplacementSpan

class CustomCornerBgSpan(
    private val bgColor: Int,
    private val textColor: Int,
    private val customTextSize: Int = -1,
    private val radius: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f),
) : ReplacementSpan() {
    private var width = 0
    private var mytextsize = 0
    private var textWidth = 0

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val tempTextSize = paint.textSize
        if (customTextSize > 0) paint.textSize = customTextSize.toFloat()
        mytextsize = paint.textSize.toInt()
        textWidth = paint.measureText(text, start, end).toInt()
        // Adds 1.6 times the text size as padding: size 30 and text width 100 give 148.
        width = (textWidth + mytextsize * 1.6).toInt()
        paint.textSize = tempTextSize
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val tempColor = paint.color
        val tempTextSize = paint.textSize
        paint.color = bgColor
        if (customTextSize > 0) paint.textSize = customTextSize.toFloat()
        canvas.save()
        // The right edge is pulled in by 0.6 times the size, leaving a gap after the background:
        // 148 - 18 = 130 wide for size 30.
        RectF(x, top + 1f, x + (width) - (mytextsize * 0.6f), bottom - 1f).let {
            val path = Path()
            path.reset()
            path.addRoundRect(it, radius, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
        paint.color = textColor
        val fontMetrics = paint.fontMetrics
        // The distance from the vertical middle of the font box down to its baseline, used to
        // centre the text vertically.
        val baseline =
            (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        canvas.drawText(
            text ?: "", start, end, x + (mytextsize / 2),
            ((top + bottom) / 2f) + baseline, paint
        )

        paint.color = tempColor
        paint.textSize = tempTextSize
        canvas.restore()
    }

}
