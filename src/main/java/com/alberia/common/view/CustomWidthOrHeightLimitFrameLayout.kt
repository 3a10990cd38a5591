/*
 * Caps the measured width and height of a frame layout at limits set in code. The normal frame
 * measure runs first. Then each dimension that has been limited through its setter is clamped, so
 * a layout with no setter call measures as a plain FrameLayout. A new limit takes effect at the
 * next measure pass.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CustomWidthOrHeightLimitFrameLayout : FrameLayout {

    private var limitWidth: Int = 0
    private var limitHeight: Int = 0
    private var limitIsWidth: Boolean = false
    private var limitIsHeight: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (limitIsHeight || limitIsWidth) {
            var realMeasuredWidth = measuredWidth
            var realMeasuredHeight = measuredHeight
            // A limit of zero or less is ignored. For example, a measured width of 500 with a
            // limit of 300 becomes 300, while a width of 200 stays 200.
            if (limitIsWidth && limitWidth > 0 && realMeasuredWidth > limitWidth) {
                realMeasuredWidth = limitWidth
            }
            if (limitIsHeight && limitHeight > 0 && realMeasuredHeight > limitHeight) {
                realMeasuredHeight = limitHeight
            }
            setMeasuredDimension(realMeasuredWidth, realMeasuredHeight)
        }
    }

    fun setLimitWidth(width: Int) {
        limitWidth = width
        limitIsWidth = true
    }

    fun setLimitHeight(value: Int) {
        limitHeight = value
        limitIsHeight = true
    }
}
