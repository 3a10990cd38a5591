/*
 * Reads the installed version code and version name and decides whether a server-supplied version
 * name is newer. The decision splits both names on dots, pads the shorter list with "0", and
 * compares the segments in order, so the first numeric segment that differs decides the result.
 * Segment pairs where either value is non-numeric are skipped.
 */
package com.alberia.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.alberia.common.base.AppVersionInfo
import com.alberia.common.extensions.isIntNumber
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.subMyList

/**
 * 获取版本信息的工具类
 */
object AppVersionUtil {

    /**
     * 获取versionCode
     * @return Long
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists only from P onward, and older versions widen the int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }
    }

    /**
     * 获取versionName
     * @return String?
     */
    fun getAppVersionName(context: Context): String? {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return info.versionName
    }

    /**
     * 获取是否要显示版本更新
     * @param versionInfo AppVersionInfo
     * @return Boolean
     */
    fun needUpdateVersion(context: Context, versionInfo: AppVersionInfo): Boolean {
        var versionName = getAppVersionName(context)
        var needUpdateVersion = false
        //老的版本号
        var oldAppArray: List<String>? = versionName?.split(".")
        if (oldAppArray != null && oldAppArray.size > 3) {
            oldAppArray = oldAppArray.subMyList(0, 3)
        }
        //新的版本号
        if (versionInfo.newVersionName.isNotNullOrEmpty() && versionInfo.newVersionName.contains(".")) {
            var newAppArray = versionInfo.newVersionName.split(".")
            if (newAppArray.size > 3) {
                newAppArray = newAppArray.subMyList(0, 3)
            }
            if (oldAppArray != null && oldAppArray.isNotEmpty() && newAppArray.isNotEmpty()) {
                val oldAppVersionArray = ArrayList<String>(oldAppArray)
                val newAppVersionArray = ArrayList<String>(newAppArray)

                // Padding is needed because the loop below indexes both lists by the old list's
                // indices.
                changeArray(oldAppVersionArray, newAppVersionArray)
                // 非数字的版本段跳过，继续比较下一段
                for (i in oldAppVersionArray.indices) {
                    val old: String = oldAppVersionArray[i]
                    val new: String = newAppVersionArray[i]
                    // For example, the current version "1.2" becomes [1, 2, 0] and the new version
                    // "1.10.0" becomes [1, 10, 0]. The first segments are equal at 1, then 2 < 10
                    // gives true. If every segment is equal, the result stays false.
                    if (old.isIntNumber() && new.isIntNumber()) {
                        if (old.toLong() < new.toLong()) {
                            needUpdateVersion = true
                            break
                        } else if (old.toLong() == new.toLong()) {
                            continue
                        } else if (old.toLong() > new.toLong()) {
                            needUpdateVersion = false
                            break
                        }
                    }
                }
            }
        }
        return needUpdateVersion
    }

    /**
     * 将2个长度不一样的Array改为一样长的
     * @param oldArray ArrayList<String>
     * @param newArray ArrayList<String>
     */
    private fun changeArray(oldArray: ArrayList<String>, newArray: ArrayList<String>) {
        // Pads in place with "0" until both lists are the same length, for example [1, 2] against
        // [1, 2, 3] becomes [1, 2, 0].
        if (oldArray.size > newArray.size) {
            val length = oldArray.size - newArray.size
            for (i in 0 until length) {
                newArray.add("0")
            }
        }
        if (newArray.size > oldArray.size) {
            val length = newArray.size - oldArray.size
            for (i in 0 until length) {
                oldArray.add("0")
            }
        }
    }
}
