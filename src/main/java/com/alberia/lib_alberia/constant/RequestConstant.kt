/*
 * Network request constants: base address, timeouts in milliseconds, page size, and two getters
 * that read the saved "host" preference on every access. baseUrl returns that host when it is
 * non-empty, otherwise the fixed domain. h5BaseUrl maps the host to one of three web addresses by
 * substring, falling back to the last one.
 */
package com.alberia.lib_alberia.constant

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils

/**
 * @desc : 请求的常量
 */
object RequestConstant {
    val DOMAIN = "https://www.service.example/server/"

    /**
     * 请求主路径
     */
    val BASE_URL = DOMAIN

    /** 网络请求时长 */
    val CONNECT_TIMEOUT = 5000L
    val READ_TIMEOUT = 5000L
    val WRITE_TIMEOUT = 5000L

    val pageSize : String = "20"


    val h5BaseUrl: String get() {
        val host = SPUtils.getInstance().getString("host")
        var url = ""
        if (!TextUtils.isEmpty(host)) {
            // The branches are checked in order, so a host containing both substrings takes the
            // first.
            if (host.contains("245")) {
                url = "http://dev-web.service.example/"
            } else if (host.contains("246")) {
                url = "http://test-web.service.example/"
            } else {
                url = "https://web.service.example/"
            }
        } else {
            url = "https://web.service.example/"
        }
        return url
    }


    /**
     * Both properties would get the JVM getter getH5BaseUrl, so this one is renamed.
     */
    @get:JvmName("getH5BaseUrlOf")
    val H5BaseUrl get() = h5BaseUrl

    val baseUrl: String get() {
        val host = SPUtils.getInstance().getString("host")
        if (!TextUtils.isEmpty(host)) {
            return host
        }
        return DOMAIN
    }

}
