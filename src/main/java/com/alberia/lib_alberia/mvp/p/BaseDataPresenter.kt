/*
 * Base presenter that registers itself on a Lifecycle and tears itself down on ON_DESTROY.
 * Teardown cancels this presenter's requests in the data client by an id built from the class name
 * and identity hash. It then drops the view and client references. A single isLoading flag guards
 * against overlapping loads, exposed through several JVM-named accessors.
 */
package com.alberia.lib_alberia.mvp.p

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.mvp.m.BaseDataClient
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/**
 * Description: 基类，用于处理跟UI无关的业务，负责和Model层交互，约定数据结果的处理返回页面等,防止内存泄漏
 */
abstract class BaseDataPresenter<V : NormalViewInterface<*>, C : BaseDataClient>(
    @get:JvmName("viewInterfaceOf") var viewInterface: V? = null,
    @get:JvmName("dataClientOf") var dataClient: C? = null,
    var lifecycle: Lifecycle?
) : LifecycleObserver {
    @set:JvmName("isLoadingOf") var isLoading: Boolean = false
    /**
     * Alias of isLoading with distinct JVM names, so the getter and setter do not clash with
     * setLoading and the generated accessors.
     */
    @get:JvmName("loadingOf") @set:JvmName("loadingOf") var loading: Boolean get() = isLoading; set(value) { isLoading = value }
    fun setLoading(loading: Boolean) { isLoading = loading }
    fun getViewInterface() = viewInterface
    fun getDataClient() = dataClient
    @get:JvmName("objIdOf") protected val objId get() = getObjId()

    init {
        // Registration happens during construction, so ON_DESTROY reaches onDestroy without
        // further setup.
        lifecycle?.addObserver(this)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        LogUtil.error("BasePresenter.onDestroy==${javaClass.simpleName}==${getObjId()}")
        // Cancels by the same id that subclasses pass with each request, so only this presenter's
        // calls stop.
        dataClient?.cancel(getObjId())
        dataClient = null
        viewInterface = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    protected fun getObjId(): String {
        // Identity hash ignores any hashCode override, so two instances of one presenter class
        // usually get distinct ids, for example "GetAreaPresenter_12345".
        val hashCode = System.identityHashCode(this)
        return "${javaClass.simpleName}_$hashCode"
    }

    /**
     * 判断并设置是否正在加载
     */
    protected fun checkIsLoading(type: String = "", tipMsg: String = ""): Boolean {
        // The flag is not cleared in this class. After the first call returns false, every later
        // call reports tipMsg to the view and returns true until setLoading(false) runs.
        if (isLoading) {
            viewInterface?.onError(tipMsg, type)
            return true
        }
        isLoading = true
        return false
    }


}
