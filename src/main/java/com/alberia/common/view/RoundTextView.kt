/*
 * Clips a text view to a rounded rectangle with a separate radius per corner. It can also paint a
 * solid color outside the corners, a fill inside them and a two-color border ring beneath the
 * text. Radii, colors and border settings come from the RoundLayoutParams styleable, and setRadius
 * can replace the radii later. Each draw rebuilds the shared path from the radius list and the
 * measured size. It then paints outside the path, clips to it, paints the inner layers and lets
 * the text view draw inside that clip.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alberia.common.R

/**
 * 简介：控制文字视图四角圆角,代码设置时加载8组float数据
 */
class RoundTextView : AppCompatTextView {
    /**
     * Holds eight values, an x and y radius per corner in the order LT, RT, RB, LB, as
     * Path.addRoundRect expects. addRoundRect reads all eight, so the list starts as eight zeros
     * until attrs or setRadius fill it.
     */
    private var radius = arrayListOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    /**
     * Reset and refilled on every draw, so between draws it holds the outline of the last frame.
     */
    val path = Path()
    /**
     * Sets how far the inner border rect is inset on each side. The 0.5 default holds only when
     * there are no attrs; with attrs it becomes the dimension, or 0 if that attr is absent.
     */
    private var bordWidth = 0.5f
    /**
     * A value of 0 turns the inside fill off in draw.
     */
    private var inPathSolidColor: Int = 0
    /**
     * A value of 0 turns the outside fill off in draw.
     */
    private var outPathSolidColor: Int = 0
    /**
     * inBg and outBg are the inner and outer colors of the border ring, used only when isHasBord
     * is true.
     */
    private var inBg: Int = 0
    private var outBg: Int = 0
    private var isHasBord: Boolean = false
    /**
     * 四角裁圆半径
     */
    private var cornerRadiusLT: Float = 0f
    /**
     * Only the constructor sets these four. Draw reads them to decide on the outside fill, so
     * radii given only through setRadius leave that fill off.
     */
    private var cornerRadiusLB: Float = 0f
    private var cornerRadiusRT: Float = 0f
    private var cornerRadiusRB: Float = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                    attrs, R.styleable.RoundLayoutParams)

            if (array.hasValue(R.styleable.RoundLayoutParams_in_path_solid_color)) {
                inPathSolidColor = array.getColor(R.styleable.RoundLayoutParams_in_path_solid_color, 0)
            }

            if (array.hasValue(R.styleable.RoundLayoutParams_out_path_solid_color)) {
                outPathSolidColor = array.getColor(R.styleable.RoundLayoutParams_out_path_solid_color, 0)
            }

            if (array.hasValue(R.styleable.RoundLayoutParams_in_bg)) {
                inBg = array.getColor(R.styleable.RoundLayoutParams_in_bg, 0)
            }

            if (array.hasValue(R.styleable.RoundLayoutParams_out_bg)) {
                outBg = array.getColor(R.styleable.RoundLayoutParams_out_bg, 0)
            }
            isHasBord = array.getBoolean(R.styleable.RoundLayoutParams_layout_has_border, false)
            // getDimensionPixelSize returns whole pixels, so a fractional dp width ends up as an
            // integer.
            bordWidth = array.getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_border_width, 0).toFloat()

            cornerRadiusLT = array.getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_lt, 0).toFloat()
            cornerRadiusLB = array.getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_lb, 0).toFloat()
            cornerRadiusRT = array.getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_rt, 0).toFloat()
            cornerRadiusRB = array.getDimensionPixelSize(R.styleable.RoundLayoutParams_layout_corner_radius_rb, 0).toFloat()

            // Each corner's radius is written twice, as x and then y, so every corner is circular.
            // For example, LT of 12px fills indexes 0 and 1 with 12.
            radius.clear()
            radius.add(cornerRadiusLT)
            radius.add(cornerRadiusLT)
            radius.add(cornerRadiusRT)
            radius.add(cornerRadiusRT)
            radius.add(cornerRadiusRB)
            radius.add(cornerRadiusRB)
            radius.add(cornerRadiusLB)
            radius.add(cornerRadiusLB)
            array.recycle()
        }

    }

    /**
     * Widens each Int to Float and delegates to the Float overload.
     */
    fun setRadius(lt: Int, rt: Int, rb: Int, lb: Int) = setRadius(lt.toFloat(), rt.toFloat(), rb.toFloat(), lb.toFloat())

    //根据传入值定义8组精确圆角
    fun setRadius(lt: Float, rt: Float, rb: Float, lb: Float) {
        // Clearing before appending keeps exactly eight entries for addRoundRect. Nothing is
        // invalidated here, so the new corners show on the view's next draw.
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
        // Uses the measured size, so a view measured at 200x60 gets an outline from 0,0 to 200,60.
        val rectf = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas?.apply {
            path.reset()
            path.addRoundRect(rectf, radius.toFloatArray(), Path.Direction.CCW)
            // The outside fill needs a non-zero color and at least one attr-set corner above zero.
            // With square corners there is nothing outside the path to paint.
            if (outPathSolidColor != 0 && (cornerRadiusLT > 0 || cornerRadiusLB > 0 || cornerRadiusRT > 0 || cornerRadiusRB > 0)) {
                // save and restore limit the difference clip to the outside fill, so the inner
                // clip later starts from the full canvas. clipOutPath is the API 26+ call, and
                // older levels use Region.Op.DIFFERENCE for the same result.
                save()
                //外侧
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    clipOutPath(path)
                } else {
                    clipPath(path, Region.Op.DIFFERENCE)
                }
                drawColor(outPathSolidColor)
                restore()
            }
            //内侧
            this.clipPath(path)
            // The clip above is never restored. The fill, the border and super.draw, including the
            // text, are all cut to the rounded outline.
            if (inPathSolidColor != 0) {
                this.drawColor(inPathSolidColor)
            }
            // Drawing the full-size outBg rect first and the inset inBg rect over it leaves an
            // outBg ring bordWidth wide. For example, bordWidth 2 on a 100x40 view gives an inner
            // rect from 2,2 to 98,38.
            if (isHasBord) {
                //描边
                val strokeRectf = RectF(bordWidth,
                        bordWidth,
                        measuredWidth - bordWidth,
                        measuredHeight - bordWidth)
                // Both rounded rects take their radii from elements 0 and 1 only, which are the
                // top-left x and y. The inner rect is inset by bordWidth, already in pixels, on every side.
                var paintStrokeOut = Paint()
                paintStrokeOut.color = outBg
                // The outer rect's radii are five less than the top-left pair, while the inner
                // rect uses the pair unchanged.
                this.drawRoundRect(rectf, radius.toFloatArray()[0] - 5,
                        radius.toFloatArray()[1] - 5, paintStrokeOut)

                var paintStrokeIn = Paint()
                paintStrokeIn.color = inBg
                this.drawRoundRect(strokeRectf, radius.toFloatArray()[0],
                        radius.toFloatArray()[1], paintStrokeIn)

            }
        }
        // Runs last, so the view's own background and text paint over the custom layers, still
        // inside the clip.
        super.draw(canvas)
    }

}
