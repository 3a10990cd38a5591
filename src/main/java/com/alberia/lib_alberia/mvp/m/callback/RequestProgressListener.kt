/*
 * Paired hooks fired as a request begins and as it ends.
 */
package com.alberia.lib_alberia.mvp.m.callback

/**
 * 加载进度加载开始、加载结束
 */
interface RequestProgressListener {
    fun onProgressStart()

    fun onProgressFinish()
}
