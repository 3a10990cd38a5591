/*
 * Shows long text cut to three lines with an expand tip, and lets a tap in the bottom-right area
 * toggle between that and the full text with a collapse tip. The complete string lives in allText,
 * while the view's own text holds only what is shown. checkTextContent rebuilds the shown text
 * from allText, the current width and isSelected, which serves as the expanded flag. It runs on
 * setAllTextValue, on width changes and on each toggle tap, and the gesture detector receives
 * touches only while the text needs collapsing.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alberia.common.R
import com.alberia.common.utils.LogUtil

/**
 * 折叠TextView
 */
class CollapseTextView : AppCompatTextView {
    private var needCollapsed = false //是否需要折叠
    private var staticLayout: StaticLayout? = null
    private val maxLinesNum = 3 //最大行数
    private var allText: String = ""

    //    提示文字的画笔
    private val tipPaint: Paint

    //    处理手势
    private val gestureDetector: GestureDetector

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        tipPaint = Paint().also {
            it.style = paint.style
            it.textSize = paint.textSize
            it.color = ContextCompat.getColor(context, R.color.color_default)
        }
        allText = text?.toString() ?: ""
        // The XML text is moved into allText so that every later check starts from the full
        // string.
        text = ""
        setAllTextValue(allText)
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true for a down inside the hot area makes the detector keep delivering
            // that gesture so onSingleTapUp can fire; elsewhere it returns false. For width 1000,
            // textSize 40 and height 300 the area is x > 700 and y > 220.
            override fun onDown(e: MotionEvent): Boolean {
                val startX = width * 0.7
                val startY = height - 2 * textSize
                LogUtil.error("this is startX==$startX startY==$startY")
                LogUtil.error("this is it.x==${e.x} it.y==${e.y}")
                return if (e.x > startX && e.y > startY) {
                    true
                } else super.onDown(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val startX = width * 0.7
                val startY = height - 2 * textSize
                LogUtil.error("this is startX==$startX startY==$startY")
                LogUtil.error("this is it.x==${e.x} it.y==${e.y}")
                return if (e.x > startX && e.y > startY) {
                    isSelected = !isSelected
                    checkTextContent()
                    true
                } else super.onSingleTapUp(e)
            }
        })
    }

    fun setAllTextValue(value: String?) {
        allText = value ?: ""
        checkTextContent()
    }

    /**
     * 检查文字内容
     */
    private fun checkTextContent() {
        val availableWidth = width - paddingLeft - paddingRight
        if (availableWidth <= 0) {
            // Not laid out yet: show the full text until onSizeChanged runs this again.
            text = allText
            return
        }
        @Suppress("DEPRECATION")
        staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(allText, 0, allText.length, paint, availableWidth).build()
        } else {
            StaticLayout(allText, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true)
        }
        staticLayout?.also {
            needCollapsed = it.lineCount > maxLinesNum
            if (needCollapsed && !isSelected) {
                // Cuts five characters before the end of the third line, then appends "..." and
                // the expand tip: if the third line ends at index 120, the first 115 characters
                // are kept. When the cut is not positive, the text is left unchanged.
                val indexCutEnd = it.getLineEnd(maxLinesNum - 1) - 5
                if (indexCutEnd > 0) {
                    val showText = allText.substring(0, indexCutEnd) + "..."
                    text = showText.run {
                        getTextSpannable(this)
                    }
                }
            } else {
                // When expanded, the tip is a trailing newline, which adds a blank last line where
                // onDraw paints the collapse tip; text that fits is shown plain.
                text = if (needCollapsed) getTextSpannable(allText) else allText
            }
        }
    }

    /**
     * 获取折叠文字
     */
    private fun getTextSpannable(value: String?) = if (value == null) null else {
        SpannableStringBuilder(value).append(if (!isSelected) "展开全部" else "\n").apply {
            // Colors only the appended tip, from the end of value to the end of the builder.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_default)), value.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) checkTextContent()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The tip keeps a 6 px gap from the right edge and sits 1.2 descents above the bottom.
        if (needCollapsed && isSelected) {
            //绘制tip
            canvas?.drawText("收起内容", width - tipPaint.measureText("收起内容") - 6, height - tipPaint.fontMetrics.descent * 1.2f, tipPaint)
        }
    }

    /**
     * Text that fits in three lines keeps normal TextView touch handling.
     */
    override fun onTouchEvent(event: MotionEvent) = if (needCollapsed) gestureDetector.onTouchEvent(event) else super.onTouchEvent(event)
}
