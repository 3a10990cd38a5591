/*
 * Squares a RoundImageView by passing the smaller offered size, as EXACTLY, for both its width and
 * height.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * 简介：保持方块宽高
 */
class SquareImageView : RoundImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The mode is dropped, so an AT_MOST bound becomes the exact side. For example, 120 wide
        // by 400 high yields 120 by 120.
        val minSize = if (width < height) {
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        } else {
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(minSize, minSize)
    }
}
