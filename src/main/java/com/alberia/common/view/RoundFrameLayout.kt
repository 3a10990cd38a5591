/*
 * Clips a FrameLayout and all of its drawing to a rounded rectangle whose four corners can differ,
 * and can paint one color outside that shape and another inside it. Radii and colors come from the
 * RoundLayoutParams attributes at construction, and setRadius can overwrite the radii from code.
 * On each draw the path is rebuilt from the measured size, the outside color is painted under a
 * temporary clip, and the canvas is then clipped to the shape for the inside color and the normal
 * frame drawing.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.alberia.common.R

/**
 * Open for subclassing; subclasses that call super.draw inherit the rounded clip and both fills.
 */
open class RoundFrameLayout : FrameLayout {

    /**
     * Holds an x/y pair per corner in the order top-left, top-right, bottom-right, bottom-left.
     * Path.addRoundRect needs all eight values, so the list starts as square corners until attrs
     * or setRadius fill it.
     */
    private var radius: ArrayList<Float> = arrayListOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    /**
     * Rebuilt in every draw call from the current measured width and height rather than kept from
     * an earlier size.
     */
    val path = Path()
    private var inPathSolidColor: Int = Color.TRANSPARENT
    private var outPathSolidColor: Int = Color.TRANSPARENT
    /**
     * Pixel radii from XML; only the constructor assigns them, and draw reads them just to gate
     * the outer fill.
     */
    private var cornerRadiusLT = 0f
    private var cornerRadiusLB = 0f
    private var cornerRadiusRT = 0f
    private var cornerRadiusRB = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.apply {
            context.obtainStyledAttributes(attrs, R.styleable.RoundLayoutParams)?.apply {

                if (hasValue(R.styleable.RoundLayoutParams_in_path_solid_color)) {
                    inPathSolidColor =
                        getColor(R.styleable.RoundLayoutParams_in_path_solid_color, Color.TRANSPARENT)
                }
                if (hasValue(R.styleable.RoundLayoutParams_out_path_solid_color)) {
                    outPathSolidColor =
                        getColor(R.styleable.RoundLayoutParams_out_path_solid_color, Color.TRANSPARENT)
                }

                // Absent attributes fall back to 0 px; present ones are converted to rounded
                // pixels, e.g. 6dp at density 3 gives 18.
                cornerRadiusLT =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_lt, 0).toFloat()
                cornerRadiusLB =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_lb, 0).toFloat()
                cornerRadiusRT =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_rt, 0).toFloat()
                cornerRadiusRB =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_rb, 0).toFloat()

                // Builds the list as equal x/y pairs: with lt=18 and rt=0 it starts 18, 18, 0, 0.
                radius.clear()
                radius.add(cornerRadiusLT)
                radius.add(cornerRadiusLT)

                radius.add(cornerRadiusRT)
                radius.add(cornerRadiusRT)

                radius.add(cornerRadiusRB)
                radius.add(cornerRadiusRB)

                radius.add(cornerRadiusLB)
                radius.add(cornerRadiusLB)

                recycle()
            }
        }
    }

    /**
     * Overwrites all eight values in the same corner order; the shape changes on the next draw
     * pass.
     */
    public fun setRadius(lt: Float, rt: Float, rb: Float, lb: Float) {
        radius.clear()
        radius.add(lt)
        radius.add(lt)

        radius.add(rt)
        radius.add(rt)

        radius.add(rb)
        radius.add(rb)

        radius.add(lb)
        radius.add(lb)
    }

    override fun draw(canvas: Canvas?) {
        canvas?.apply {
            path.reset()
            val rectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            path.addRoundRect(rectF, radius.toFloatArray(), Path.Direction.CCW)

            // Skipped when the outer color is transparent or all four XML radius fields are zero.
            if ((outPathSolidColor != Color.TRANSPARENT)
                && (cornerRadiusLT > 0f || cornerRadiusLB > 0f || cornerRadiusRT > 0f || cornerRadiusRB > 0f)
            ) {

                // Without save and restore, the outside-only clip would remain, and the inside
                // clip below would leave an empty region.
                save()

                // API 26 and newer use clipOutPath; older versions reach the same result with
                // Region.Op.DIFFERENCE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    clipOutPath(path)
                } else {
                    clipPath(path, Region.Op.DIFFERENCE)
                }

                drawColor(outPathSolidColor)

                restore()
            }

            // Left in place for super.draw, so the background and every child are clipped to the
            // rounded rectangle.
            clipPath(path)

            // Drawn under everything super.draw paints.
            if (inPathSolidColor != Color.TRANSPARENT) {
                drawColor(inPathSolidColor!!)
            }
        }
        super.draw(canvas)
    }
}
