/*
 * Draws a filled dot near the top-right corner of a text view, over the normal text, while the dot
 * is switched on. Radius and position come from styled attributes, with defaults of 4sp and 12sp,
 * and the colour is fixed at construction. showPoint, hidePoint and pointVisiblity each flip one
 * flag and invalidate the view so onDraw repaints.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.R

class RedPointTextView : AppCompatTextView {
    /**
     * 是否显示原点
     */
    private var mIsShowPoint = false

    /**
     * paint
     */
    private val mDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * color
     */
    private var mDotColor = 0
    /**
     * These 12f values are raw pixels and remain only when the view is built without attributes;
     * with attributes, the constructor replaces them with the styled or sp-based defaults.
     */
    var mRadius: Float = 12f
    var mTopMargin: Float = 12f
    var mRightMargin: Float = 12f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        mDotColor = ContextCompat.getColor(context, R.color.color_red_f45748)

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.RedPointTextView)
            // 圆点的半径
            mRadius = ta.getDimension(R.styleable.RedPointTextView_radius, ConvertUtils.sp2px(4f).toFloat())
            // 圆点的位置
            mTopMargin = ta.getDimension(R.styleable.RedPointTextView_top_margin, ConvertUtils.sp2px(12f).toFloat())
            mRightMargin = ta.getDimension(R.styleable.RedPointTextView_right_margin, ConvertUtils.sp2px(12f).toFloat())
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The dot's centre sits mRightMargin left of the right edge and mTopMargin down: a width
        // of 200 and a margin of 12 give x 188. Drawing after super puts the dot over the text.
        val dotx = width - mRightMargin
        val doty = mTopMargin
        if (mIsShowPoint) {
            mDotPaint.color = mDotColor
            mDotPaint.style = Paint.Style.FILL_AND_STROKE
            val radius = mRadius
            canvas.drawCircle(dotx, doty, radius, mDotPaint)
        }
    }

    fun hidePoint() {
        mIsShowPoint = false
        invalidate()
    }

    fun showPoint() {
        mIsShowPoint = true
        invalidate()
    }

    var pointVisiblity: Boolean
        get() = mIsShowPoint
        set(isvisible) {
            if (isvisible) showPoint()
            else hidePoint()
        }
}
