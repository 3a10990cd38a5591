/*
 * Draws a three-stage progress indicator: a rounded horizontal bar filled up to the current stage,
 * a numbered circle at each stage position, and an optional caption under each circle. Stage
 * positions are fractions of the view width held in progressTypes, and nowSetp decides how far the
 * fill reaches and which circles, digits and captions take the progress colors. The constructor
 * reads colors, radius, starting stage and captions from XML attributes; onMeasure fixes the
 * height and the bar's rectangle, onDraw paints from those values, and setNowStep changes the
 * stage and redraws.
 */
package com.alberia.teacher.personal.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.alberia.teacher.R

class AuthProgressTipView: View {

    private var normalColor: Int = Color.parseColor("#dddddd")
    private var normalTextColor: Int = Color.parseColor("#d0b3ff")

    private var normalStepTextColor: Int = Color.parseColor("#dddddd")
    private var progressStepTextColor: Int = Color.parseColor("#d0b3ff")
    private var progressColor: Int = Color.parseColor("#d0b3ff")
    private var progressTextColor: Int = Color.parseColor("#d0b3ff")

    /**
     * Horizontal circle positions as fractions of the width; index nowSetp also marks where the
     * filled bar ends, except at the last index, where the fill covers the whole width.
     */
    private val progressTypes:ArrayList<Double> = arrayListOf(0.2,0.5,0.8)
    /**
     * Current stage index into progressTypes; when attributes are given, this initial value is
     * replaced by the attribute value, which defaults to 0.
     */
    private var nowSetp:Int = 2
    private var circleRadius:Int = 30
    private var circleCenterY:Int = 0

    private var nowProgressPosition = 0

    private var circleBorderWidth:Float = 4.0f

    private var lineWidth:Float = 14.0f

    private val paint:Paint = Paint().apply {
        color = normalColor
        textSize = 2f
        strokeWidth = 10F
    }

    private val progressLinepath = Path()
    private var progressLineRect = RectF()

    private var stepTipValues = ArrayList<String>()

    constructor(context: Context): this(context,null)

    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs,defStyleAttr) {
        if (attrs != null) {
            val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.AuthProgressTipView)
            if (typedArray != null) {
                normalColor = typedArray.getColor(R.styleable.AuthProgressTipView_normalColor,normalColor)
                // When absent, normalTextColor and normalStepTextColor fall back to normalColor
                // rather than to their own initial values.
                normalTextColor = typedArray.getColor(R.styleable.AuthProgressTipView_normalTextColor,normalColor)
                normalStepTextColor = typedArray.getColor(R.styleable.AuthProgressTipView_normalStepTextColor,normalColor)
                progressStepTextColor = typedArray.getColor(R.styleable.AuthProgressTipView_progressStepTextColor,progressStepTextColor)
                progressColor = typedArray.getColor(R.styleable.AuthProgressTipView_progressColor,progressColor)
                progressTextColor = typedArray.getColor(R.styleable.AuthProgressTipView_progressTextColor,progressTextColor)
                circleRadius = typedArray.getDimensionPixelOffset(R.styleable.AuthProgressTipView_circleRadius,30)
                nowSetp = typedArray.getInt(R.styleable.AuthProgressTipView_progressStatusType,0)

                if (typedArray.hasValue(R.styleable.AuthProgressTipView_stepTipValue)) {
                    typedArray.getString(R.styleable.AuthProgressTipView_stepTipValue)?.let {
                        stepTipValues.clear()
                        // A caption string such as "a,b,c" is split into one caption per circle; a
                        // string without commas gives a single caption, shown under the first
                        // circle only.
                        if (it.contains(",")) {
                            stepTipValues.addAll(it.split(","))
                        } else {
                            stepTipValues.add(it)
                        }
                    }
                }

                typedArray.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var useHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Sets a minimum height: with the default radius 30, any height of 90 or less becomes 105,
        // which leaves room for the circles and the captions drawn below them.
        if (useHeight <= (circleRadius * 3)) {
            useHeight = (circleRadius * 3.5f).toInt()
        }
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(useHeight,MeasureSpec.EXACTLY)
        // The bar and the circle centres sit one third of the way down; with a height of 105 that
        // is y = 35.
        circleCenterY = useHeight.div(3)
        nowProgressPosition = (MeasureSpec.getSize(measuredWidth).toDouble() * progressTypes[nowSetp]).toInt()

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)

        // The bar is a strip lineWidth tall (14 px) across the full measured width, centred on
        // circleCenterY.
        progressLineRect.set(
            0f,
            circleCenterY - lineWidth.div(2f),
            measuredWidth.toFloat(),
            circleCenterY + lineWidth.div(2f)
        )
    }

    override fun onDraw(canvas: Canvas?) {
        val saveCount = canvas?.save()
        progressLinepath.reset()
        progressLinepath.addRoundRect(progressLineRect,lineWidth / 2f,lineWidth / 2f, Path.Direction.CCW)
        // Clipping to the rounded rectangle gives the straight line segments drawn next rounded
        // outer ends.
        canvas?.clipPath(progressLinepath)

        // With a width of 1000 and stage 1 the fill ends at 500; at the last stage it reaches 1000
        // rather than 800, so the part past the last circle is filled too.
        nowProgressPosition = if (nowSetp >= (progressTypes.size -1)) {
            measuredWidth
        } else {
            (measuredWidth.toDouble() * progressTypes[nowSetp]).toInt()
        }

        val nowProgressPosition_f = nowProgressPosition.toFloat()


        paint.apply {
            style = Paint.Style.FILL
            strokeWidth = lineWidth
            color = progressColor
        }

        canvas?.drawLine(0f,circleCenterY.toFloat(),nowProgressPosition_f,circleCenterY.toFloat(),paint)

        if (nowSetp < (progressTypes.size -1)) {
            paint.apply {
                color = normalColor
            }
            canvas?.drawLine(nowProgressPosition_f,circleCenterY.toFloat(),measuredWidth.toFloat(),circleCenterY.toFloat(),paint)
        }

        // The clip is removed before the circles are drawn, because with the default sizes they
        // are taller than the bar and would otherwise be cut off.
        if (saveCount != null) {
            canvas?.restore()
        }

        progressTypes.forEachIndexed { i, type ->
            val circleCenterX = (measuredWidth.toDouble() * type).toFloat()
            paint.apply {
                style = Paint.Style.FILL
                color = Color.WHITE
            }
            // A white disc slightly smaller than the ring covers the bar inside the circle, then
            // the ring is stroked over it at the full radius.
            canvas?.drawCircle(circleCenterX, circleCenterY.toFloat(), circleRadius - (circleBorderWidth / 2) ,paint)

            paint.apply {
                // Circles up to and including the current stage take the progress color; later
                // ones keep normalColor.
                color =
                    if (i <= nowSetp) progressColor else normalColor

                strokeWidth = circleBorderWidth
                style = Paint.Style.STROKE
            }

            canvas?.drawCircle(circleCenterX, circleCenterY.toFloat(), circleRadius.toFloat(), paint)

            paint.textSize = (circleRadius * 1.2).toFloat()

            paint.strokeWidth = circleBorderWidth
            paint.style = Paint.Style.FILL
            val textWidth: Float = paint.measureText((i + 1).toString())
            val fontMetrics: Paint.FontMetrics = paint.fontMetrics
            // 计算文字高度
            val fontHeight: Float = fontMetrics.bottom - fontMetrics.top

            // 计算文字baseline
            val textBaseY: Float = fontHeight / 2 - fontMetrics.bottom

            // Centred alignment together with the baseline offset from the font metrics puts the
            // digit in the middle of the circle both horizontally and vertically.
            paint.textAlign = Paint.Align.CENTER

            paint.color = if (i <= nowSetp) progressTextColor else normalTextColor

            canvas?.drawText((i + 1).toString(),circleCenterX,(circleCenterY + textBaseY),paint)

            paint.textSize = circleRadius.toFloat()
            paint.color =
                if (i <= nowSetp) progressStepTextColor else normalStepTextColor

            if (i < stepTipValues.size) {
                // Captions sit below the circles at 2.5 times the centre height, in a smaller size
                // equal to the radius, and only for circles that have a caption.
                canvas?.drawText(stepTipValues[i],circleCenterX, (circleCenterY * 2.5f + textBaseY),paint)
            }
        }

        super.onDraw(canvas)


    }

    fun setNowStep(nowSelectedIndex:Int) {
        // Only a redraw is requested and no new layout, because onDraw recomputes the fill end
        // from nowSetp.
        nowSetp = nowSelectedIndex
        invalidate()
    }


}
