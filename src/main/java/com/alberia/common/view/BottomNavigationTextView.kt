/*
 * Draws a soft gray shadow above a bottom navigation label, confined to the top 30% of its height.
 * It has two bands fading upward on either side of a central gap, plus the top cap of a radial
 * glow centered in the view. onMeasure sizes the strip, and onDraw paints over the text already
 * drawn.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BottomNavigationTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val paint_2 = Paint()

    var topSpaceVal = 20

    var linearGradient: LinearGradient? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The strip uses the height from the spec. Example: a 100 px height gives a 30 px strip,
        // and the bands then span y 15..30.
        topSpaceVal = (MeasureSpec.getSize(heightMeasureSpec) * 0.3).toInt()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) return

        // 只在顶部区域内绘制渐变阴影
        canvas.save()
        canvas.clipRect(
            0,
            0,
            measuredWidth,
            topSpaceVal
        )

        // Fades from #dddddd at the strip's bottom edge to transparent halfway up; CLAMP holds the
        // end colors beyond those rows.
        linearGradient =
            LinearGradient(
                0f,
                topSpaceVal.toFloat(),
                0f,
                topSpaceVal / 2f,
                Color.parseColor("#dddddd"),
                Color.parseColor("#00000000"),
                Shader.TileMode.CLAMP
            )

        paint_2.shader = linearGradient
        // With width 400 and strip 30, the left band covers x 0..170 and the right band 230..400,
        // leaving a 60 px gap around the center.
        RectF(
            0f,
            topSpaceVal / 2f,
            measuredWidth / 2f - topSpaceVal,
            topSpaceVal.toFloat()
        ).let {
            canvas.drawRect(it, paint_2)
        }

        RectF(
            measuredWidth / 2f + topSpaceVal, topSpaceVal / 2f,
            measuredWidth.toFloat(), topSpaceVal.toFloat()
        )
            .let {
                canvas.drawRect(it, paint_2)
            }

        // The circle's radius is half the height, so only its top falls inside the clip. Its fill
        // fades from #dddddd at the center to transparent at the edge.
        val gradient =
            RadialGradient(
                measuredWidth / 2f,
                measuredHeight / 2f,
                measuredHeight / 2f,
                Color.parseColor("#dddddd"),
                0,
                Shader.TileMode.CLAMP
            )
        paint_2.shader = gradient

        canvas.drawCircle(
            measuredWidth / 2f,
            measuredHeight / 2f,
            measuredHeight / 2f,
            paint_2
        )

        canvas.restore()
    }
}
