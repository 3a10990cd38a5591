/*
 * Abstract application base whose subclass supplies IM setup, login and logout. The companion
 * holds a process-wide instance reference and a network-connected flag that other code reads and
 * writes.
 */
package com.alberia.common.base

import androidx.multidex.MultiDexApplication
import com.alberia.common.interfaces.CommonOperateCallback

abstract class BaseApplication :MultiDexApplication(){

    companion object{
        var baseInstance:BaseApplication? = null
        var nowNetworkIsConnected = true  //当前网络是否连接
    }

    var isDebug = false

    /**
     * The isDebug property already generates a JVM setter named setDebug, so this function needs a
     * different JVM name.
     */
    @JvmName("setDebugOf")
    fun setDebug(debug: Boolean) { isDebug = debug }

    /**
     * 初始化IM
     */
    abstract fun initIM()

    /**
     * 登录IM
     */
    abstract fun loginIM(userId: String, userSig: String,callback: CommonOperateCallback? = null)

    /**
     * 退出IM
     */
    abstract fun logoutIM(callback: ((Boolean, String?) -> Unit)?)
}
