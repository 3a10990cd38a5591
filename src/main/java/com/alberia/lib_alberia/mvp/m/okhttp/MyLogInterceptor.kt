/*
 * Sends each line of OkHttp's logging interceptor output to LogUtil's error output with a fixed
 * label.
 */
package com.alberia.lib_alberia.mvp.m.okhttp

import com.alberia.common.utils.LogUtil

import okhttp3.logging.HttpLoggingInterceptor

/**
 * @desc HttpLog拦截器
 */
object MyLogInterceptor : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        LogUtil.error(message, "LOG_UTIL_HTTP_LOG")
    }
}
