/*
 * Splits taps on this TextView into two targets: taps on the rightmost fifth go to clickItemRight
 * and all other taps go to clickItemCenter. Every touch event is handed to a GestureDetector,
 * which decides on single tap up.
 */
package com.alberia.teacher.personal.customview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * Des:用于个人资料中部分TextView设置，为了能同时响应左部分和右侧的点击
 */
class PersonalResumeItemTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     * Declared before gestureDetector, so the listener is already set when the detector is built
     * from it.
     */
    private val gestureDetectorListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true claims the gesture, so the detector also receives the later events it
        // needs to report a tap.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Right-side tap when x is past 80% of the width, e.g. x > 400 on a 500 px wide view.
            if (e.x > (width * 0.8)) {
                this@PersonalResumeItemTextView.itemTextViewClickListener?.clickItemRight(this@PersonalResumeItemTextView)
            } else {
                this@PersonalResumeItemTextView.itemTextViewClickListener?.clickItemCenter(this@PersonalResumeItemTextView)
            }
            return true
        }
    }

    /**
     * Skips TextView's own handling, so normal click listeners on this view are not fired.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private val gestureDetector: GestureDetector = GestureDetector(context, gestureDetectorListener)

    private var itemTextViewClickListener: ItemTextViewClickListener? = null

    fun setItemTextViewClickListener(l: ItemTextViewClickListener) {
        this.itemTextViewClickListener = l
    }

    interface ItemTextViewClickListener {
        fun clickItemCenter(view: PersonalResumeItemTextView)
        fun clickItemRight(view: PersonalResumeItemTextView)
    }
}
