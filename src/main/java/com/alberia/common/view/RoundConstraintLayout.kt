/*
 * Clips a ConstraintLayout and everything it draws to a rectangle with a separate radius per
 * corner, with optional solid fills inside and outside that shape. The constructor reads the radii
 * and the two colors from the RoundLayoutParams attributes into an eight-value radius list, which
 * setRadius can replace later. Each draw pass rebuilds the shared path from the measured size and
 * that list, paints the outer color, then clips to the shape and paints the inner color before the
 * layout's own drawing runs.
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.alberia.common.R

class RoundConstraintLayout : ConstraintLayout {

    /**
     * Holds eight values, an x/y pair per corner in the order top-left, top-right, bottom-right,
     * bottom-left, because Path.addRoundRect reads all eight. The list holds eight zeros until attrs
     * or setRadius fill it.
     */
    private var radius: ArrayList<Float> = arrayListOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    /**
     * Reset and rebuilt on every draw pass from the measured size, so the shape follows the latest
     * layout size.
     */
    val path = Path()
    /**
     * A fill whose color equals Color.TRANSPARENT counts as off, and draw skips it.
     */
    private var inPathSolidColor: Int = Color.TRANSPARENT
    private var outPathSolidColor: Int = Color.TRANSPARENT
    private var cornerRadiusLT = 0f
    private var cornerRadiusLB = 0f
    private var cornerRadiusRT = 0f
    private var cornerRadiusRB = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        attrs?.apply {
            context.obtainStyledAttributes(attrs, R.styleable.RoundLayoutParams)?.apply {

                if (hasValue(R.styleable.RoundLayoutParams_in_path_solid_color)) {
                    inPathSolidColor = getColor(
                        R.styleable.RoundLayoutParams_in_path_solid_color,
                        Color.TRANSPARENT
                    )
                }
                if (hasValue(R.styleable.RoundLayoutParams_out_path_solid_color)) {
                    outPathSolidColor = getColor(
                        R.styleable.RoundLayoutParams_out_path_solid_color,
                        Color.TRANSPARENT
                    )
                }

                // getDimensionPixelSize returns rounded whole pixels, so 8dp at density 2 becomes
                // 16; a missing attribute gives 0, which is a square corner.
                cornerRadiusLT =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_lt, 0).toFloat()
                cornerRadiusLB =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_lb, 0).toFloat()
                cornerRadiusRT =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_rt, 0).toFloat()
                cornerRadiusRB =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_rb, 0).toFloat()

                // Each corner gets equal x and y radii, so lt=16 puts 16, 16 at the start of the
                // list.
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
     * Replaces the list in the same corner order, and the new radii take effect on the next draw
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

            // The outer fill runs only when its color isn't transparent and at least one of the
            // four radius fields read from XML is above zero; this check reads those fields, not
            // the list.
            if ((outPathSolidColor != Color.TRANSPARENT)
                && (cornerRadiusLT > 0f || cornerRadiusLB > 0f || cornerRadiusRT > 0f || cornerRadiusRB > 0f)
            ) {

                // The outside clip has to be undone by restore, because the later inside clip
                // would intersect it and leave no area to draw in.
                save()

                // clipOutPath exists from API 26; older versions get the same outside-of-path clip
                // through the DIFFERENCE op.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    clipOutPath(path)
                } else {
                    clipPath(path, Region.Op.DIFFERENCE)
                }

                drawColor(outPathSolidColor)

                restore()
            }

            // This clip stays on the canvas through super.draw, so the background, the children
            // and the foreground are all cut to the rounded shape.
            clipPath(path)

            // Painted before super.draw, so this color sits beneath the view's background and its
            // children.
            if (inPathSolidColor != Color.TRANSPARENT) {
                drawColor(inPathSolidColor!!)
            }

        }
        super.draw(canvas)
    }

}
