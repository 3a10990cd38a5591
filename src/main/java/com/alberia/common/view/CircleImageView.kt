/*
 * Clips an image view to a circle and can stroke a ring around its edge. onMeasure rebuilds the
 * clip circle from the measured width, draw clips every later drawing step to it, and onDraw
 * paints the ring over the image when the has_border attribute is true. The constructor copies the
 * border width and color from XML straight into the shared stroke paint.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.alberia.common.R

class CircleImageView : AppCompatImageView {

    private var hasBorder = false
    private var borderWidth: Float? = 0f
    private var borderColor: Int? = 0
    private var borderPaint = Paint().also {
        it.style = Paint.Style.STROKE
        it.isAntiAlias = true
    }
    private val path = Path()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Each attribute is read only when it is set in XML; if absent, the border stays off and the
     * paint keeps its own width and color.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)?.also {
                if (it.hasValue(R.styleable.CircleImageView_has_border)) {
                    hasBorder = it.getBoolean(R.styleable.CircleImageView_has_border, false)
                }
                if (it.hasValue(R.styleable.CircleImageView_border_width)) {
                    borderWidth = it.getDimension(R.styleable.CircleImageView_border_width, 0f)
                    borderWidth?.also { borderPaint.strokeWidth = borderWidth as Float }
                }
                if (it.hasValue(R.styleable.CircleImageView_border_color)) {
                    borderColor = it.getColor(R.styleable.CircleImageView_border_color, 0)
                    borderColor?.also { borderPaint.color = borderColor as Int }
                }

                it.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        path.reset()
        // The circle is centered at half the measured width on both axes with that same radius,
        // e.g. width 200 gives center (100, 100) and radius 100.
        measuredWidth.div(2f).also {
            path.addCircle(it, it, it, Path.Direction.CW)
        }
    }

    override fun draw(canvas: Canvas?) {
        if (canvas == null) return
        // Clipping before super.draw also cuts the background and foreground, not only the image.
        canvas.clipPath(path)
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        super.onDraw(canvas)
        if (!hasBorder) return
        // The stroke is centered on the radius, so half the border width is subtracted to keep it
        // inside the clip: width 200 and border 4 give radius 98, with the stroke spanning 96 to
        // 100.
        val radiusXY = width / 2f - (borderWidth ?: 0f) / 2
        canvas.save()
        canvas.translate(width / 2f, height / 2f)
        canvas.drawCircle(0f, 0f, radiusXY, borderPaint)
        canvas.restore()
    }
}
