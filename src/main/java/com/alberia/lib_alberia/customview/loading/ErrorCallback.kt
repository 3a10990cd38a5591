package com.alberia.lib_alberia.customview.loading

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.alberia.lib_alberia.R

/**
 * ************* 异常加载中展示的offer  **************
 */
class ErrorCallback : Callback() {  //错误

    override fun onCreateView(): Int {
        return R.layout.layout_error
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        val mTvRetry = view?.findViewById<TextView>(R.id.mTvRetry)
        // A tap on retry is passed on to the page, so it reloads.
        view?.findViewById<TextView>(R.id.mTvRetry)?.setOnClickListener { view.performClick() }
    }


    /**
     * Returning false lets LoadSir pass the reload on, so the registered reload listener is
     * called from this screen.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return false
    }
}
