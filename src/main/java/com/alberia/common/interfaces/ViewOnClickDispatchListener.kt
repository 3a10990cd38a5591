/*
 * Single-method contract that receives the clicked View for dispatching.
 */
package com.alberia.common.interfaces

import android.view.View

/**
 * 点击事件分发监听
 */
interface ViewOnClickDispatchListener {
    fun dispatchOnClick(v: View)
}
