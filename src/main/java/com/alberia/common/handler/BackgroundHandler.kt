/*
 * Handles messages on a non-main looper: construction throws if given the main looper, and each
 * message goes through the base handling and then to the optional Callback.
 */
package com.alberia.common.handler

import android.os.Handler
import android.os.Looper
import android.os.Message

class BackgroundHandler(looper: Looper, private val callback: Callback?) : Handler(looper) {
    init {
        if (looper === Looper.getMainLooper()) {
            throw Exception("looper error 与主线程looper冲突")
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        callback?.runOnChildThread(msg)
    }

    interface Callback {
        fun runOnChildThread(msg: Message)
    }
}
