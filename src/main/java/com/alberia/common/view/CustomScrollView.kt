/*
 * Lets one descendant, named by the intercept_child_id attribute, keep touch events from being
 * taken by the scroll view. The id is read in the constructor and resolved to a view in
 * onFinishInflate. That view is kept only if it implements InterceptTouchChildView. On each
 * intercept check the kept child is asked whether it needs the touch.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.alberia.common.R

class CustomScrollView : ScrollView {

    private var interceptTouchChildViewId: Int? = null
    private var interceptTouchChildView: InterceptTouchChildView? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (attrs != null && context != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomScrollView)
            if (ta != null) {
                if (ta.hasValue(R.styleable.CustomScrollView_intercept_child_id)) {
                    interceptTouchChildViewId =
                        ta.getResourceId(R.styleable.CustomScrollView_intercept_child_id, 0)
                }
                ta.recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lookup waits until inflation finishes because children are not yet added in the
        // constructor. A view with that id that does not implement the interface leaves
        // interception unchanged.
        interceptTouchChildViewId?.let { childViewId ->
            val foundView = findViewById<View>(childViewId)
            if (foundView is InterceptTouchChildView) {
                interceptTouchChildView = foundView
            }
        }
    }

    // When the configured child wants the touch, the scroll view does not intercept it
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // If the child returns true, the scroll view returns false and the gesture stays with the
        // children. With no kept child, or a false answer, the normal ScrollView decision applies.
        val netTouchIntercept: Boolean =
            interceptTouchChildView?.childNeedIntercept() == true
        return if (netTouchIntercept) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    interface InterceptTouchChildView {
        fun childNeedIntercept(): Boolean
    }
}
