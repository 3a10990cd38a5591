/*
 * Reads app and device details: whether the app is debuggable, a device identifier that is cached
 * after the first successful lookup, the device model and the Android release string.
 */
package com.alberia.common.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.blankj.utilcode.util.DeviceUtils

/**
 * APP相关工具类
 */
object AppUtil {

    fun isDebug(context: Context): Boolean {
        return try {
            // The infix `and` binds tighter than `!=`, so this masks the flags with
            // FLAG_DEBUGGABLE before comparing against zero.
            0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: Exception) {
            false
        }
    }

    private var deviceId: String = ""

    /**
     * 获取设备唯一标识
     * @param context Context
     * @return String
     */
    fun getDeviceImei(context: Context): String {
        try {
            // An empty string means the identifier has not been looked up yet, so later calls
            // return the cached value.
            if (deviceId.isEmpty()) {
                val tm = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                deviceId = when {
                    // From Q upward ANDROID_ID is used, from O through P the IMEI and MEID are
                    // concatenated, and older versions use TelephonyManager.deviceId.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Settings.Secure.getString(
                        context.applicationContext.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> tm.imei + tm.meid
                    else -> tm.deviceId
                }
            }
        } catch (e: Exception) {
            // If any step throws, the identifier comes from DeviceUtils.getAndroidID() instead and
            // is cached the same way.
            deviceId = DeviceUtils.getAndroidID()
        }
        return deviceId
    }

    fun getDeviceType(): String {
        return android.os.Build.MODEL
    }

    fun getDeviceVersion(): String {
        return Build.VERSION.RELEASE
    }
}
