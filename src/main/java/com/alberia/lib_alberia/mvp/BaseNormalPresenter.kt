/*
 * Base for presenters tied to a view and a lifecycle: it registers itself as an observer on
 * construction, and on ON_DESTROY it logs its identity, drops the view and detaches from the
 * lifecycle. checkIsLoading gives subclasses one busy flag to guard against overlapping requests.
 */
package com.alberia.lib_alberia.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

abstract class BaseNormalPresenter<V : NormalViewInterface<*>, T>(
    var viewInterface: V? = null,
    var lifecycle: Lifecycle?
) : LifecycleObserver {
    var isLoading = false

    init {
        lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {

        LogUtil.error("BasePresenter.onDestroy==${this::class.java.simpleName}==${this.getObjId()}")
        // Clearing both references means the presenter holds no view or lifecycle once destroyed,
        // and any later onError from checkIsLoading goes nowhere.
        viewInterface = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }


    protected fun getObjId() = StringBuilder().apply {
        append(this@BaseNormalPresenter::class.java.simpleName)
        append("_")
        append(System.identityHashCode(this@BaseNormalPresenter))
    }.toString()

    /**
     * 初始化数据获取标识
     * @param type String 请求标识
     * @param tipMsg String 提醒文字
     * @return Boolean 是否在加载中
     */
    protected fun checkIsLoading(type: String = "", tipMsg: String = ""): Boolean {
        // While isLoading is true, the call reports tipMsg and type through onError and returns
        // true; otherwise it sets the flag and returns false so the caller proceeds. This class
        // never clears the flag itself.
        if (isLoading) {
            viewInterface?.onError(tipMsg, type)
            return true
        } else {
            isLoading = true
        }
        return false
    }
}
