/*
 * Measures a LinearLayout so that its height follows its given width by a width:height ratio read
 * from XML. The ratio is set only in the constructor. Without a valid ratio it measures like a
 * plain LinearLayout.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.LinearLayout
import com.alberia.common.R

/**
 * 按照比例布局的 LinearLayout
 */
class RatioLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * -1 in either field means no ratio. Parsing works as in the other ratio views: "2:1" gives 2
     * and 1.
     */
    private var widthRatio: Int = -1

    private var heightRatio: Int = -1

    init {
        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLayoutParams)
            if (typeArray.hasValue(R.styleable.RatioLayoutParams_ratio)) {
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
        // The width spec passes through unchanged. With a width of 720 and 2:1, the height becomes
        // 720 * 1 / 2 = 360, exact, whatever the parent's height spec was.
        if (widthRatio >= 0 && heightRatio >= 0) {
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

}
