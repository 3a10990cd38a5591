/*
 * Clips the text field to a rounded rectangle and fills that shape with a solid colour behind the
 * text. The constructor reads the corner radii and the fill colour once. draw rebuilds the path
 * from the current size on every pass, so the shape follows size changes.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.alberia.common.R

/**
 * EditText cut to rounded corners, read from the RoundLayoutParams corner attributes, and filled
 * with in_path_solid_color inside them.
 */
class RoundEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Eight values, an x and a y radius for each corner. Without attrs they all stay 0, which
     * gives square corners.
     */
    private val radius = FloatArray(8)
    private var inPathSolidColor = 0
    private val path = Path()

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RoundLayoutParams)
            // 0 means no fill; draw skips the fill in that case.
            inPathSolidColor = array.getColor(R.styleable.RoundLayoutParams_in_path_solid_color, 0)
            // x and y radius per corner, in the order LT, RT, RB, LB that addRoundRect expects.
            val corners = intArrayOf(
                R.styleable.RoundLayoutParams_layout_corner_radius_lt,
                R.styleable.RoundLayoutParams_layout_corner_radius_rt,
                R.styleable.RoundLayoutParams_layout_corner_radius_rb,
                R.styleable.RoundLayoutParams_layout_corner_radius_lb
            )
            corners.forEachIndexed { index, attr ->
                radius[index * 2] = array.getDimensionPixelSize(attr, 0).toFloat()
                // y is set equal to x, so each corner is a circular arc. For example, an lt value
                // of 8px sets radius[0] and radius[1] to 8.
                radius[index * 2 + 1] = radius[index * 2]
            }
            // The typed array must be recycled once all values are read.
            array.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        path.reset()
        // The path is rebuilt from the current width and height because the view can be resized
        // between draws.
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, Path.Direction.CCW)
        // save and restore keep the clip from affecting whatever is drawn on this canvas after the
        // view.
        canvas.save()
        canvas.clipPath(path)
        // The fill is drawn before super.draw, so the text and cursor appear on top of it.
        if (inPathSolidColor != 0) canvas.drawColor(inPathSolidColor)
        super.draw(canvas)
        canvas.restore()
    }
}
