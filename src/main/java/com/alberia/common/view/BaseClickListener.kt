/*
 * Drops clicks arriving within spaceTime ms (default 1000) of the last accepted one and forwards
 * the rest to dispatchOnClick. A null view still resets the timer.
 */
package com.alberia.common.view

import android.view.View

abstract class BaseClickListener @JvmOverloads constructor(
    private val spaceTime: Long = 1000
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTime: Long = System.currentTimeMillis()
        if (currentTime - lastClickTime < spaceTime) {
            return
        }
        lastClickTime = currentTime
        dispatchOnClick(v ?: return)
    }

    abstract fun dispatchOnClick(v: View)
}
