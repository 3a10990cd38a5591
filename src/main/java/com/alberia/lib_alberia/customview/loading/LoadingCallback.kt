/*
 * Shows the layout_loading page for LoadSir and starts the LoadingView animation when the view is
 * created. The view is kept in a field so onDetach can stop the animation.
 */
package com.alberia.lib_alberia.customview.loading

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.customview.LoadingView

/**
 * ************* 正在加载中展示的offer  **************
 */
class LoadingCallback : Callback() {

    var loadingView: LoadingView? = null

    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }

    override fun onViewCreate(context: Context?, view: View?) {
        loadingView = view?.findViewById(R.id.mLoading)
        loadingView?.visibility = View.INVISIBLE
        loadingView?.visibility = View.VISIBLE
        loadingView?.start()
    }

    /**
     * Stops the animation before the page is taken off.
     */
    override fun onDetach() {
        loadingView?.stop()
        super.onDetach()
    }

    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
