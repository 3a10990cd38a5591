/*
 * Parses a width:height ratio from XML and measures its own height from the width it is given.
 * Ratios can also be changed later through setRatio.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.FrameLayout
import com.alberia.common.R

/**
 * 按照比例布局的 FrameLayout
 */
class RatioFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * -1 in either field means no ratio, and onMeasure then measures normally.
     */
    private var widthRatio: Int = -1

    private var heightRatio: Int = -1

    init {
        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLayoutParams)
            if (typeArray.hasValue(R.styleable.RatioLayoutParams_ratio)) {
                // For "16:9" the ratio becomes 16 and 9. Extra parts are ignored, a string without
                // a colon leaves both fields at -1, and a part that is not an integer makes toInt
                // throw during construction.
                typeArray.getString(R.styleable.RatioLayoutParams_ratio)?.also { ratio ->
                    val params = ratio.split(":")
                    if (params.size > 1) {
                        widthRatio = params[0].toInt()
                        heightRatio = params[1].toInt()
                    }
                }
            }
            typeArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec passes through unchanged and the height spec is replaced. With a width of
        // 1080 and 16:9, the height is 1080 * 9 / 16 = 607, since integer division drops the .5. A
        // height ratio of 0 gives height 0.
        if (widthRatio > 0 && heightRatio >= 0) {
            val width = getSize(widthMeasureSpec)
            val height = getSize(heightMeasureSpec)
            super.onMeasure(
                widthMeasureSpec,
                makeMeasureSpec(width * heightRatio / widthRatio, EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Does not request a layout, so the new ratio applies from the next measure pass.
     */
    fun setRatio(wRatio: Int, hRatio: Int) {
        widthRatio = wRatio
        heightRatio = hRatio
    }

}
