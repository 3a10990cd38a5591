/*
 * Clips an image view's content to a rectangle with one radius on all four corners. onDraw
 * rebuilds the shared path from the measured size each pass and clips the canvas before the image
 * draws.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.alberia.common.R

open class RoundImageView : AppCompatImageView {

    /**
     * 12 px applies only when no attrs are given; with attrs but no corner_radius the default is
     * 10 px.
     */
    private var cornerRadius = 12f
    val path = Path()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        attrs?.apply {
            context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)?.apply {
                cornerRadius = getDimensionPixelSize(R.styleable.RoundImageView_corner_radius, 10).toFloat()
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            path.reset()
            path.addRoundRect(
                RectF(
                    0f,
                    0f,
                    measuredWidth.toFloat(),
                    measuredHeight.toFloat()
                ), cornerRadius, cornerRadius, Path.Direction.CCW
            )

            // Clipping in onDraw cuts only the image content; the view's background is drawn
            // before onDraw and keeps square corners.
            clipPath(path)

        }
        super.onDraw(canvas)
    }
}
