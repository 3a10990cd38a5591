/*
 * Reports whether the device has a usable network, choosing the API by platform level. From
 * Android M it inspects the capabilities of the active network. Before M it uses the deprecated
 * NetworkInfo, which @Suppress silences. Both paths need the ACCESS_NETWORK_STATE permission.
 */
package com.alberia.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetWorkUtil {

    //检查网络是否连接着
    @Suppress("DEPRECATION")
    fun checkNetwork(context: Context):Boolean{
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 获取当前网络上的活动网络的录入，如果没有网络连接，则返回null
            val network = connectivityManager.activeNetwork
            if(network!=null){
                //获取当前活动网络的描述信息
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                return if (networkCapabilities != null){
                    // Only Wi-Fi or cellular transport counts, so an active network of any other
                    // transport, such as Ethernet, reports false.
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                } else false
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
            }
        }
        return false
    }
}
