/*
 * Clips a LinearLayout and its drawing to a rectangle with per-corner radii, optionally painting
 * solid colors outside and inside that shape and drawing a two-layer border. Besides the shared
 * corner and color attributes, the constructor reads a border flag, a border width and two border
 * colors from RoundLayoutParams. Each draw pass rebuilds the path from the measured size and the
 * radius list, fills outside under a temporary clip, clips to the shape, fills inside, then paints
 * the border before the layout draws its background and children.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.R

class RoundLinearLayout : LinearLayout {

    /**
     * An x/y pair per corner in the order top-left, top-right, bottom-right, bottom-left.
     * Path.addRoundRect needs all eight values, so the list starts as eight zeros until attrs or
     * setRadius fill it.
     */
    private var radius: ArrayList<Float> = arrayListOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    /**
     * Overwritten by layout_border_width whenever attrs are present, with 0 when that attribute is
     * absent, so 0.5 holds only for views built in code.
     */
    private var bordWidth = 0.5f

    val path = Path()
    private var inPathSolidColor: Int = Color.TRANSPARENT
    private var outPathSolidColor: Int = Color.TRANSPARENT
    /**
     * Border colors: outBg fills the whole rectangle and inBg fills the rectangle inset by
     * bordWidth, which leaves a band of outBg around the edge.
     */
    private var inBg = Color.TRANSPARENT
    private var outBg = Color.TRANSPARENT
    /**
     * Turns the border drawing on in draw; read from layout_has_border and false when absent.
     */
    private var isHasBord: Boolean = false
    private var cornerRadiusLT = 0f
    private var cornerRadiusLB = 0f
    private var cornerRadiusRT = 0f
    private var cornerRadiusRB = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.apply {
            val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RoundLayoutParams)

            obtainStyledAttributes.apply {

                if (hasValue(R.styleable.RoundLayoutParams_in_path_solid_color)) {
                    inPathSolidColor =
                        getColor(R.styleable.RoundLayoutParams_in_path_solid_color, Color.TRANSPARENT)
                }
                if (hasValue(R.styleable.RoundLayoutParams_out_path_solid_color)) {
                    outPathSolidColor =
                        getColor(R.styleable.RoundLayoutParams_out_path_solid_color, Color.TRANSPARENT)
                }

                if (obtainStyledAttributes.hasValue(R.styleable.RoundLayoutParams_in_bg)) {
                    inBg = getColor(R.styleable.RoundLayoutParams_in_bg, Color.TRANSPARENT)
                }
                if (obtainStyledAttributes.hasValue(R.styleable.RoundLayoutParams_out_bg)) {
                    outBg = getColor(R.styleable.RoundLayoutParams_out_bg, Color.TRANSPARENT)
                }

                isHasBord = getBoolean(R.styleable.RoundLayoutParams_layout_has_border, false)
                // Rounded whole pixels, so 1dp at density 2.5 gives 3 (2.5 rounded up).
                bordWidth = getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_border_width, 0).toFloat()
                cornerRadiusLT =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_lt, 0).toFloat()
                cornerRadiusLB =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_lb, 0).toFloat()
                cornerRadiusRT =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_rt, 0).toFloat()
                cornerRadiusRB =
                    getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_rb, 0).toFloat()


                // Pairs are equal x/y radii: with lt=16 and rt=8 the list begins 16, 16, 8, 8.
                this@RoundLinearLayout.radius.clear()
                this@RoundLinearLayout.radius.add(cornerRadiusLT)
                this@RoundLinearLayout.radius.add(cornerRadiusLT)

                this@RoundLinearLayout.radius.add(cornerRadiusRT)
                this@RoundLinearLayout.radius.add(cornerRadiusRT)

                this@RoundLinearLayout.radius.add(cornerRadiusRB)
                this@RoundLinearLayout.radius.add(cornerRadiusRB)

                this@RoundLinearLayout.radius.add(cornerRadiusLB)
                this@RoundLinearLayout.radius.add(cornerRadiusLB)

                recycle()
            }
        }
    }

    /**
     * Replaces the radius list in the same corner order; the border and clip use the new values on
     * the next draw pass.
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
            val rectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())

            path.reset()
            path.addRoundRect(rectF, radius.toFloatArray(), Path.Direction.CCW)

            // The gate reads the four radius fields set from XML, not the list, and also needs a
            // non-transparent outer color.
            if ((outPathSolidColor != Color.TRANSPARENT)
                && (cornerRadiusLT > 0f || cornerRadiusLB > 0f || cornerRadiusRT > 0f || cornerRadiusRB > 0f)
            ) {
                // restore removes the outside-only clip so that the inside clip below starts from
                // the full canvas again.
                save()

                // clipOutPath exists from API 26; earlier versions use the DIFFERENCE op for the
                // same outside region.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    clipOutPath(path)
                } else {
                    clipPath(path, Region.Op.DIFFERENCE)
                }
                drawColor(outPathSolidColor)
                restore()
            }

            // Stays active through the border drawing and super.draw, so everything drawn after
            // this is cut to the rounded shape.
            clipPath(path)

            if (inPathSolidColor != Color.TRANSPARENT) {
                drawColor(inPathSolidColor!!)
            }

            // Drawn after the inside color and before super.draw, so the layout's background and
            // children paint over the border.
            if (isHasBord) {
                // Already in pixels from the XML dimension, so a value of 3 gives an inner rect
                // from 3 to width − 3.
                val bordWidth = this@RoundLinearLayout.bordWidth
                val inbordRectF =
                    RectF(
                        bordWidth,
                        bordWidth,
                        measuredWidth - bordWidth,
                        measuredHeight - bordWidth
                    )

                // A new Paint is created on each pass with the default fill style, so both round
                // rects are solid areas; each call takes one x/y radius pair, so both use only the
                // top-left pair from the list, the outer one reduced by 5.
                val outPaint = Paint()
                outPaint.color = outBg

                // Round corner
                drawRoundRect(rectF, radius.toFloatArray()[0] - 5f, radius.toFloatArray()[1] - 5f, outPaint)

                val inPaint = Paint()
                inPaint.color = inBg

                // Round corner
                drawRoundRect(inbordRectF, radius.toFloatArray()[0], radius.toFloatArray()[1], inPaint)
            }
        }

        // Runs under the rounded clip, placing the background and children on top of the fills and
        // border.
        super.draw(canvas)
    }
}
