/*
 * Splits taps on a text view into left, center and right zones and reports each tap to a listener.
 * Touches go only to a gesture detector: its onDown answer decides whether a tap is tracked, and
 * onSingleTapUp picks the zone from the tap's x position.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

class CustomDispatchClickTextView : AppCompatTextView {
    private var needDispatchClick = true
    private var dispatchClickListener: DispatchClickListener? = null
    private var leftDispatchPercent = 0.2f
    private var rightDispatchPercent = 0.8f

    fun isNeedDispatchClick(bool: Boolean) {
        this.needDispatchClick = bool
    }

    fun setDispatchClickListener(l: DispatchClickListener?) {
        dispatchClickListener = l
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private val gestureDetectorListener = object : GestureDetector.SimpleOnGestureListener() {
        // When dispatching is off, returning false makes the detector drop the gesture, so no zone
        // callback fires and the touch is not consumed.
        override fun onDown(e: MotionEvent) = needDispatchClick
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The zones split at 20% and 80% of the width: for width 500, x below 100 is left,
            // above 400 is right, and the rest is center.
            if (e.x < width * leftDispatchPercent) {
                dispatchClickListener?.clickItemLeft(this@CustomDispatchClickTextView)
            } else if (e.x > width * rightDispatchPercent) {
                dispatchClickListener?.clickItemRight(this@CustomDispatchClickTextView)
            } else {
                dispatchClickListener?.clickItemCenter(this@CustomDispatchClickTextView)
            }
            return true
        }
    }

    /**
     * Must stay below its listener, since property initializers run in order.
     */
    private val gestureDetector = GestureDetector(context, gestureDetectorListener)

    /**
     * Normal TextView touch handling never runs, because super is not called.
     */
    override fun onTouchEvent(event: MotionEvent) = gestureDetector.onTouchEvent(event)

    interface DispatchClickListener {
        fun clickItemLeft(view: CustomDispatchClickTextView)
        fun clickItemCenter(view: CustomDispatchClickTextView)
        fun clickItemRight(view: CustomDispatchClickTextView)
    }

    /**
     * Empty defaults let a subclass override only the zones it needs.
     */
    open abstract class NormalDispatchClickListener : DispatchClickListener {
        override fun clickItemLeft(view: CustomDispatchClickTextView) {

        }

        override fun clickItemCenter(view: CustomDispatchClickTextView) {

        }

        override fun clickItemRight(view: CustomDispatchClickTextView) {

        }
    }
}
