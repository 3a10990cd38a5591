/*
 * Measures an image view so that its size keeps a width:height ratio read from XML or set through
 * setRatio. onMeasure picks which side to derive from the measure spec modes: whichever side is
 * exact fixes the other, and when neither is exact the height follows the width's size.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.getMode
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.appcompat.widget.AppCompatImageView
import com.alberia.common.R

/**
 * 按照比例布局的 Image View
 */
class RatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * -1 in either field means no ratio, and normal measuring is used.
     */
    private var widthRatio: Int = -1

    private var heightRatio: Int = -1

    init {
        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLayoutParams)
            if (typeArray.hasValue(R.styleable.RatioLayoutParams_ratio)) {
                // Parsed as in the other ratio views: "4:3" gives 4 and 3, and a string without a
                // colon leaves -1.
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
        // A width ratio of 0 or less, or a negative height ratio, skips all ratio logic.
        if (widthRatio > 0 && heightRatio >= 0) {
            val widthSize = getSize(widthMeasureSpec)
            val widthMode = getMode(widthMeasureSpec)
            val heightSize = getSize(heightMeasureSpec)
            val heightMode = getMode(heightMeasureSpec)
            var finalWidthMeasureSpec = widthMeasureSpec
            var finalHeightMeasureSpec = heightMeasureSpec
            // When both sides are exact, the side too long for the ratio is shrunk to fit. With
            // 1000x500 and a 1:1 ratio, the width becomes 500. With 500x1000, the height becomes
            // 500.
            if (widthMode == EXACTLY && heightMode == EXACTLY) {
                //宽高都是精确值
                if (widthSize * heightRatio > heightSize * widthRatio) {
                    //宽高比大于目标比例
                    finalWidthMeasureSpec = makeMeasureSpec(
                        heightSize * widthRatio / heightRatio, EXACTLY
                    )
                } else {
                    //宽高比不大于目标比例
                    finalHeightMeasureSpec = makeMeasureSpec(
                        widthSize * heightRatio / widthRatio, EXACTLY
                    )
                }
            } else if (widthMode == EXACTLY) {
                //宽是精确值，高不是
                finalHeightMeasureSpec = makeMeasureSpec(
                    widthSize * heightRatio / widthRatio, EXACTLY
                )
            } else if (heightMode == EXACTLY) {
                //高是精确值，宽不是
                finalWidthMeasureSpec = makeMeasureSpec(
                    heightSize * widthRatio / heightRatio, EXACTLY
                )
            } else {
                //宽高都不是精确值
                finalHeightMeasureSpec = makeMeasureSpec(
                    widthSize * heightRatio / widthRatio, EXACTLY
                )
            }
            // Only the derived side's spec is replaced; the other side's original spec, mode
            // included, is passed through.
            super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec)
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
