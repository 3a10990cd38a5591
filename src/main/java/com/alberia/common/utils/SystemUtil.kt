/*
 * Stateless Android helpers that read screen brightness and status bar height, switch the system
 * bar appearance, identify the running process and open the dialer. The methods share no state and
 * can be called in any order. nowProcessIsMain combines two of the process helpers: it compares
 * the name found for this pid among the running app processes with the processName stored in the
 * app's own ApplicationInfo.
 */
package com.alberia.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import com.alberia.common.extensions.isNotNullOrEmpty

object SystemUtil {

    fun getCurrentBrightValue(context: Context): Int {
        val contentResolver = context.contentResolver
        return try {
            // 255 is returned when the setting has never been written; any exception is logged and
            // yields 0, so a failed read looks the same as zero brightness.
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getStatusBarHeight(context: Context?): Int {
        var result = 0
        if (context != null) {
            // The dimen is looked up in the framework "android" package, and
            // getDimensionPixelOffset truncates it to whole pixels; a null context skips this and
            // returns 0.
            val resourceId = context.resources
                .getIdentifier("status_bar_height", "dimen", "android")
            result = context.resources.getDimensionPixelOffset(resourceId)
        }
        return result
    }

    /**
     * Below API 23 this does nothing; true asks for the light-status-bar appearance and false
     * clears it.
     */
    fun changeStatusBarTextColor(activity: Activity, isAppearanceLightStatusBars: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity.window
            if (window != null) {
                val brand = Build.BRAND //判断手机品牌
                // The check is a case-sensitive substring test on the brand, so the two listed
                // brands use the legacy flag path below even on API 30 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !(brand.contains("realme") || brand.contains("OnePlus"))) {
                    //设置状态栏颜色
                    window.decorView.windowInsetsController?.setSystemBarsAppearance(
                        if (isAppearanceLightStatusBars) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                    // On this path the light navigation bar appearance is always cleared, whatever
                    // the argument.
                    window.decorView.windowInsetsController?.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )


                } else {
                    // The translucent flags are cleared first, because while
                    // FLAG_TRANSLUCENT_STATUS is set the window ignores statusBarColor.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    // 传入true时状态栏字体为黑色，传入false时字体为白色
                    window.decorView.systemUiVisibility = (if (isAppearanceLightStatusBars) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0) or
                            // The layout flags let content draw under both bars, and on this path
                            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR is always added, unlike the API
                            // 30 path, which clears it.
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // Colours only take effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was just
                    // added; transparent bars show the content drawn beneath them.
                    window.statusBarColor = Color.TRANSPARENT
                    window.navigationBarColor = Color.TRANSPARENT
                }
            }
        }
    }


    @SuppressLint("PrivateApi")
    fun getMainProcessName(context: Context): String? {
        // ApplicationInfo.processName is the package name unless the manifest assigns the
        // application a different process.
        return context.packageManager.getApplicationInfo(context.packageName, 0).processName
    }


    fun nowProcessIsMain(context: Context): Boolean {
        val aName = getCurrentProcessName(context)
        val bName = getMainProcessName(context)
        // Logs at error level on every call, whatever the result.
        Log.e(javaClass.simpleName, "aName == bName=${aName == bName}  aName===$aName  bName==$bName")
        return aName == bName
    }

    fun getNowProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the platform exposes the name directly, so no reflection is needed.
            return Application.getProcessName()
        }
        //通过ActivityThread获取
        val activityThread = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
        // Calls the hidden static ActivityThread.currentProcessName by reflection with a null
        // receiver; a null or non-String result becomes "", and reflection exceptions propagate to
        // the caller.
        val methodCurrentProcessName = activityThread.getDeclaredMethod("currentProcessName")
        methodCurrentProcessName.isAccessible = true
        return methodCurrentProcessName.invoke(null) as? String ?:""
    }

    @SuppressLint("PrivateApi")
    fun getCurrentProcessName(context: Context): String {
        //通过当前PID，遍历ActivityManger中的运行进程获取
        val pid = Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)

        if (activityManager is ActivityManager) {
            val runningAppProcesses = activityManager.runningAppProcesses
            // Linear scan of the running processes, matching on this process's pid.
            for (info in runningAppProcesses) {
                if (info.pid == pid) {
                    return info.processName
                }
            }
        }
        // Reached when the service is not an ActivityManager or no entry matches, so
        // nowProcessIsMain then returns false.
        return ""
    }
    /**
     * ACTION_DIAL only pre-fills the dialer and needs no call permission; the number goes into the
     * tel: URI unescaped, and a null or empty number does nothing.
     */
    fun callNumber(activity: Activity, teacherMobile: String?) {
        //通过Intent.ACTION_DIAL 打开拨号界面
        if (teacherMobile.isNotNullOrEmpty()) {
            val callIntent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${teacherMobile}"))
            activity.startActivity(callIntent)
        }
    }
}
