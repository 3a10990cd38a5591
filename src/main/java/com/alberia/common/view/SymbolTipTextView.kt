/*
 * Draws a short tip string, an asterisk by default, at the top-left of a text view in its own
 * color and size. The tip's text, color and size come from the SymbolTipTextView styleable or the
 * setters. onDraw reads them each time, after forcing a left padding that shifts the normal text
 * right to make room for the tip.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.R

/**
 * 简介：主要是类似于*号点状的红色的符号在.Textview
 */
class SymbolTipTextView : AppCompatTextView {
    private val tipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Starts as an asterisk, but inflating from XML without tip_text sets it to an empty string,
     * which draws nothing. setTipCharVal maps null back to the asterisk.
     */
    private var tipCharVal = "*"

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let { attributeSet ->
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.SymbolTipTextView)
            tipCharVal = ta.getString(R.styleable.SymbolTipTextView_tip_text) ?: ""
            tipCharColor = ta.getColor(R.styleable.SymbolTipTextView_tip_text_color, ContextCompat.getColor(context,R.color.color_red_f45748))
            // The default is 13sp converted to pixels; getDimension also returns pixels, and the
            // result is truncated to Int.
            tipCharSize = ta.getDimension(R.styleable.SymbolTipTextView_tip_text_size, ConvertUtils.sp2px(13f).toFloat()).toInt()
            ta.recycle()
        }

    }

    /**
     * These initializers sit below the constructor, but Kotlin runs property initializers before a
     * secondary constructor's body, so they don't overwrite the XML values.
     */
    private var tipCharColor: Int = Color.RED
    private var tipCharSize: Int = 20
    fun setTipCharVal(tipCharVal: String?) {
        this.tipCharVal = tipCharVal?: "*"
    }

    fun setTipCharColor(@ColorInt tipCharColor: Int) {
        this.tipCharColor = tipCharColor
    }

    fun setTipCharSize(tipCharSize: Int) {
        this.tipCharSize = tipCharSize
    }

    override fun onDraw(canvas: Canvas?) {
        // Replaces any padding from XML or code with 20px on the left and zero elsewhere, on every
        // draw.
        setPadding(20, 0, 0, 0)
        super.onDraw(canvas)
        canvas?.run {
            val value = tipCharVal
            val x = 0f
            // The baseline sits at y equal to the text size, so with size 20 the tip is drawn at x
            // 0 with its baseline 20px down.
            val y = tipCharSize.toFloat()
            tipPaint.run {
                color = tipCharColor
                style = Paint.Style.FILL_AND_STROKE
                textSize = tipCharSize.toFloat()
                drawText(value, x, y, this)
            }
        }

    }
}
