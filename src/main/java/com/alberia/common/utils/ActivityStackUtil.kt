/*
 * Keeps a process-wide stack of BaseActivity instances that callers push with add and drop with
 * remove, and it also holds the login activity class. The last activity added is on top, so peek,
 * pop and finishTopActivity act on it, and finishAllActivity pops and finishes until the stack is
 * empty. Both accessors return the live stack itself.
 */
package com.alberia.common.utils

import com.alberia.common.base.BaseActivity

import java.util.Stack

object ActivityStackUtil {
    private val stack by lazy { Stack<BaseActivity<*>>() }
    private var loginActivityClass: Class<*>? = null

    fun getLoginActivityClass() = loginActivityClass

    fun setLoginActivityClass(loginActivityClass: Class<*>?) { this.loginActivityClass = loginActivityClass }

    fun add(activity: BaseActivity<*>) {
        stack.add(activity)
    }

    fun remove(activity: BaseActivity<*>) {
        stack.remove(activity)
    }

    /**
     * Returns null when no activity is registered.
     */
    fun peek(): BaseActivity<*>? {
        // The check is needed because Stack.peek throws on an empty stack.
        return if (stack.empty()) null else stack.peek()
    }

    fun pop(): BaseActivity<*> {
        return stack.pop()
    }

    fun finishAllActivity() {
        while (!stack.empty()) {
            finishTopActivity()
        }
    }

    fun finishTopActivity() {
        // pop removes the activity before finish is called, so the loop in finishAllActivity
        // always shrinks the stack.
        val activity: BaseActivity<*>? = pop()
        activity?.finish()
    }

    /**
     * Without this rename, the property getter would have the same JVM signature as
     * getAllActivity() and clash with it.
     */
    @get:JvmName("allActivityStack")
    val allActivity: Stack<BaseActivity<*>>
        get() = stack

    fun getAllActivity(): Stack<BaseActivity<*>> {
        return stack
    }

    /**
     * 是否包含某个类型的页面
     */
    fun containsActivity(simpleName: String): Boolean {
        for (activity in stack) {
            // Only the simple name is compared, so classes with the same name in different
            // packages both match.
            if (activity.javaClass.simpleName == simpleName) {
                return true
            }
        }
        return false
    }

}
