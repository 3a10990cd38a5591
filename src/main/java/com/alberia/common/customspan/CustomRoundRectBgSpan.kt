/*
 * Draws a span as text inside a filled rounded rectangle with a fixed 6 px corner radius,
 * optionally at its own text size. getSize stores the measured width and text size, and draw reads
 * those fields, so draw expects getSize to have run first. hasRightPadding decides whether all the
 * extra room falls to the right of the background or whether the background is inset by 0.3 times
 * the text size on both sides. The paint's color and size are put back after drawing.
 */
package com.alberia.common.customspan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class CustomRoundRectBgSpan(
    private val bgColor: Int,
    private val textColor: Int,
    private val customTextSize: Int = -1,
    private val hasRightPadding: Boolean = true
) : ReplacementSpan() {
    private var width = 0
    private var mytextsize = 0
    private var textWidth = 0
    private var viewBaselineValue = 0
    private var leadingValue = 0

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val fontMetricsFM = paint.getFontMetrics()
        viewBaselineValue =
            (Math.abs((fontMetricsFM.bottom - fontMetricsFM.top) / 2f - fontMetricsFM.bottom
                    + (fontMetricsFM.bottom - fontMetricsFM.top) / 2)).toInt()
        leadingValue = fontMetricsFM.leading.toInt()
        val tempTextSize = paint.textSize
        if (customTextSize > 0) paint.textSize = customTextSize.toFloat()
        mytextsize = paint.textSize.toInt()
        textWidth = paint.measureText(text, start, end).toInt()
        // The width is the text width plus 1.6 times the text size, so size 30 and text width 100
        // give 148.
        width = (textWidth + mytextsize * 1.6).toInt()
        paint.textSize = tempTextSize
        return width
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val tempColor = paint.color
        val tempTextSize = paint.textSize
        paint.color = bgColor
        if (customTextSize > 0) paint.textSize = customTextSize.toFloat()
        canvas.drawRoundRect(
            RectF(
                x + (if (hasRightPadding) 0f else (mytextsize.toFloat() * 0.3f)),
                (top + 2f),
                x + (width) - (mytextsize * if (hasRightPadding) 0.6f else 0.3f),
                bottom - 1f
            ),
            6f, 6f, paint
        )
        paint.color = textColor
        val fontMetrics = paint.fontMetrics
        val baseline =
            ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom)
        // The text moves right by the same 0.3 times the size as the background's left edge, so
        // its left inset stays at half the size.
        canvas.drawText(
            text ?: "", start, end, x + (mytextsize / 2) +
                    (if (hasRightPadding) 0f else (mytextsize.toFloat() * 0.3f)),
            ((bottom - 1 - top + 2) / 2f) + baseline + top, paint
        )
        paint.color = tempColor
        paint.textSize = tempTextSize
    }
}
