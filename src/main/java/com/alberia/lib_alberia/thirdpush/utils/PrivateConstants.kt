/*
 * Holds the vendor push ids and keys as mutable fields that stay null until set.
 * TPNSPushSetting.init reads them when it registers.
 */
package com.alberia.lib_alberia.thirdpush.utils

/**
 * 厂商通道推送的 appId / appKey，启动时由 MyApplication 按后台配置写入
 */
object PrivateConstants {
    var XM_PUSH_APPID: String? = null
    var XM_PUSH_APPKEY: String? = null
    var OPPO_PUSH_APPKEY: String? = null
    var OPPO_PUSH_APPSECRET: String? = null
    var MZ_PUSH_APPID: String? = null
    var MZ_PUSH_APPKEY: String? = null
}
