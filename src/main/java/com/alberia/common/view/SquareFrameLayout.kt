/*
 * Keeps the frame layout square by measuring it with the smaller of the two offered sizes as an
 * exact width and height, so children are laid out in that square.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 简介： 保持方块宽高的的Framlayout
 */
class SquareFrameLayout : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Only the sizes are compared and the modes are dropped. Offered 300x200, both specs
        // become EXACTLY 200; a size of 0 on either side gives 0x0.
        val minSize = if (width > height) {
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

        } else {
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)

        }
        super.onMeasure(minSize, minSize)
    }
}
