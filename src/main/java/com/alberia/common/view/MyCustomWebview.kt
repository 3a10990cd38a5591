package com.alberia.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView that keeps pages inside itself and can be made to ignore touches, for example while a
 * page change animation runs.
 */
@SuppressLint("SetJavaScriptEnabled")
class MyCustomWebview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private var canTouch = true

    init {
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
    }

    /**
     * false passes every touch on without handling it.
     */
    fun setCanTouch(canTouch: Boolean) {
        this.canTouch = canTouch
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return canTouch && super.dispatchTouchEvent(event)
    }
}
