package com.alberia.lib_alberia.mvp.v

/**
 * Callback for a countdown: receives each progress value, then a single completion call.
 */
interface CountDownViewInterface {
    /**
     * 倒计时进行中
     * @param nowProgress 当前进度
     */
    fun onProgress(nowProgress: Long)

    /**
     * 倒计时结束
     */
    fun onComplete()
}
