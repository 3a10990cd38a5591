/*
 * Dialog base that ties its lifetime to an optional Lifecycle. show registers it as an observer,
 * dismiss unregisters it, and ON_DESTROY drops the binding and dismisses it, so the dialog closes
 * with its owner. Clicks on views that use viewOnClickListener reach dispatchOnClick, which
 * subclasses override.
 */
package com.alberia.common.base

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.alberia.common.R
import com.alberia.common.interfaces.ViewOnClickDispatchListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.view.BaseClickListener

abstract class BaseDialog<T : ViewBinding>(context: Context,@StyleRes themeResId:Int,private val lifecycle:Lifecycle? = null):Dialog(context, themeResId), LifecycleObserver,ViewOnClickDispatchListener {

    var viewBinding: T? = null

    /**
     * The viewBinding property's setter erases to the same JVM signature, hence the separate JVM
     * name.
     */
    @JvmName("setViewBindingOf")
    fun <V : T> setViewBinding(viewBinding: V?) { this.viewBinding = viewBinding }

    constructor(context: Context, lifecycle: Lifecycle? = null):this(context,R.style.Dialog_BG,lifecycle)

    protected val viewOnClickListener: BaseClickListener = object : BaseClickListener(){
        override fun dispatchOnClick(v: View) {
            this@BaseDialog.dispatchOnClick(v)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy(){
        LogUtil.error("BaseDialog=====OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)")
        viewBinding = null
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        lifecycle?.removeObserver(this)
    }

    override fun show() {
        // Adding only while not showing keeps repeated show calls on a visible dialog from
        // registering the observer again.
        if (!isShowing){
            lifecycle?.addObserver(this)
        }
        super.show()
    }

    override fun dispatchOnClick(v: View) {

    }
}
