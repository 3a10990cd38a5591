/*
 * Runs a repeating tick on its own background thread and hands each tick to a main-thread handler,
 * which redraws the visible list rows or calls a callback. The constructor starts the thread and
 * registers for lifecycle events. ON_RESUME sends message 1000 at once, and every handled 1000
 * posts 3000 to the main handler and queues the next 1000 after delayMills, 60000 ms by default.
 * ON_PAUSE stops the chain and ON_DESTROY tears the thread down. Ticks are dropped until
 * setMainThreadHander supplies a handler.
 */
package com.alberia.teacher.lesson_order.presenter

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.extensions.getObjId
import com.alberia.common.handler.BackgroundHandler
import com.alberia.common.utils.LogUtil

/**
 * 按 delayMills 间隔在工作线程计时，并通知主线程 handler 刷新可见条目
 */
class LessonOrderDeadLineTimeCountDownPresenter(
    private val lifecycle: Lifecycle, private val delayMills: Long = 60 * 1000

) : LifecycleObserver, BackgroundHandler.Callback {
    private var mainThreadHandler: MainThreadHander? = null//主线程
    private var handlerThread: HandlerThread? = null //倒计时工作线程
    private var backgroundHandler: Handler? = null//工作线程的handler
    /**
     * Read without the lock as a quick exit in runOnChildThread, then read again under the lock
     * before rescheduling.
     */
    @Volatile
    private var isPause = false //判断是否只因该暂停了
    fun setMainThreadHander(hander: MainThreadHander?) {
        mainThreadHandler = hander
    }

    init {
        // The thread must be started before its looper is read; a thread that has not been started
        // gives no looper, and then no background handler would exist.
        handlerThread = HandlerThread(this::class.java.simpleName)
        handlerThread?.let { handlerThread ->
            handlerThread.start()
            handlerThread.looper?.let { looper ->
                backgroundHandler =
                    BackgroundHandler(looper, this)
            }
        }
        // Registration comes last so that an ON_RESUME delivered right away, when the lifecycle is
        // already resumed, finds backgroundHandler set.
        lifecycle.addObserver(this)

    }


    override fun runOnChildThread(msg: Message) {
        if (isPause) {
            return
        }
        when (msg.what) {
            1000 -> {
                mainThreadHandler?.sendEmptyMessage(3000)


            }
            else -> {
            }
        }
        // This lock is shared with onPause: either the pause lands first and nothing is
        // rescheduled, or the reschedule lands first and onPause removes it.
        synchronized(this) {
            if (isPause) {
                return
            }
            // Removing before sending keeps at most one pending tick, for example when onResume's
            // immediate tick meets one already queued.
            backgroundHandler?.removeMessages(1000)
            backgroundHandler?.sendEmptyMessageDelayed(1000, delayMills)
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        synchronized(this) {
            isPause = true
            backgroundHandler?.removeMessages(1000)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        synchronized(this) {
            isPause = false
            // The immediate tick refreshes rows right on resume instead of one full delay later.
            backgroundHandler?.sendEmptyMessage(1000)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mainThreadHandler?.removeMessages(3000)
        mainThreadHandler = null
        backgroundHandler?.removeMessages(1000)
        backgroundHandler = null
        // quitSafely still runs messages that are already due, and the nulled fields turn any
        // later tick into a no-op.
        handlerThread?.quitSafely()
        handlerThread = null
    }

    /**
     * Handles tick 3000 on the main thread: with a RecyclerView it redraws the visible range, and
     * without one it calls the callback instead.
     */
    open class MainThreadHander(
        private val recyclerView: RecyclerView? = null,
        private val callback: CallBack? = null
    ) :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                3000 -> {
                    recyclerView?.let { recyclerView ->
                        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager != null && !layoutManager.isSmoothScrolling) {
                                when (layoutManager) {
                                    is LinearLayoutManager -> {
                                        val startIndex =
                                            layoutManager.findFirstVisibleItemPosition()
                                        val endIndex =
                                            layoutManager.findLastVisibleItemPosition()
                                        LogUtil.error("${this.getObjId()}startIndex====${startIndex}   endIndex====${endIndex}")
                                        // Both positions are -1 when nothing is visible; with
                                        // first 3 and last 7 this calls notifyItemRangeChanged(3,
                                        // 5, "update"), and the payload allows a partial rebind.
                                        if (startIndex >= 0 && endIndex >= 0) {
                                            recyclerView.adapter?.notifyItemRangeChanged(
                                                startIndex,
                                                endIndex - startIndex + 1,
                                                "update"
                                            )
                                        }

                                    }

                                }
                            }
                        }
                    } ?: kotlin.run {
                        // Reached only when no RecyclerView was given; a null recyclerView with a
                        // callback set still receives each tick.
                        callback?.countDown()
                    }

                }
                else -> {
                }
            }
        }

        interface CallBack {
            fun countDown()
        }
    }
}
