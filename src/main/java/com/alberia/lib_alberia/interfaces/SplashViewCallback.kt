/*
 * Callbacks for the end of a splash screen, one after its guide and one after its countdown.
 */
package com.alberia.lib_alberia.interfaces

interface SplashViewCallback {
    /**
     * 引导完成后的跳转回调
     */
    fun onBootFinish()

    fun countDownFinish()
}
