/*
 * Reacts to instant-messaging SDK callbacks from V2TIMSDKListener. Connection, profile and
 * user-status events are only logged. Being kicked offline or having the signature expire sends
 * the top activity to the login screen through a one-button dialog. Each override calls super
 * first, then logs under a fixed tag.
 */
package com.tencent.qcloud.tuicore

import android.util.Log
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.alberia.common.utils.ActivityStackUtil

/**
 * 监听腾讯即时通讯SDK事件通知，登录失效或被踢下线时提示用户重新登录
 */
class MyImSDKListener(
    private var userId: String,
    private val userSig: String,
    private val packageName: String
) : V2TIMSDKListener() {

    override fun onConnecting() {
        super.onConnecting()
        Log.e("MyImSDKListener", "imSdkListener===onConnecting")
    }

    override fun onConnectSuccess() {
        super.onConnectSuccess()
        Log.e("MyImSDKListener", "imSdkListener===onConnectSuccess")
        // Logs the SDK's login status right after the connection succeeds, so the log shows
        // whether a login is in effect at that moment.
        Log.e(
            "MyImSDKListener",
            "imSdkListener===onConnectSuccess===" + V2TIMManager.getInstance().loginStatus
        )
    }

    override fun onConnectFailed(code: Int, error: String?) {
        super.onConnectFailed(code, error)
        Log.e("MyImSDKListener", "imSdkListener===onConnectFailed")
    }

    override fun onKickedOffline() {
        super.onKickedOffline()
        Log.e("MyImSDKListener", "imSdkListener===onKickedOffline")
        // The safe call skips the dialog when peek gives null, so with no activity on the stack
        // the kick-off is only logged; onUserSigExpired below follows the same path with the same
        // message.
        ActivityStackUtil.peek()?.toLoginActivityWithOneButtonDialog("您的登录已失效，请您重新登录")
    }

    override fun onUserSigExpired() {
        super.onUserSigExpired()
        Log.e("MyImSDKListener", "imSdkListener===onUserSigExpired")
        ActivityStackUtil.peek()?.toLoginActivityWithOneButtonDialog("您的登录已失效，请您重新登录")
    }

    override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
        super.onSelfInfoUpdated(info)
        Log.e("MyImSDKListener", "imSdkListener===onSelfInfoUpdated")
    }

    override fun onUserStatusChanged(userStatusList: MutableList<V2TIMUserStatus>?) {
        super.onUserStatusChanged(userStatusList)
        Log.e("onUserStatusChanged", "imSdkListener===onUserStatusChanged")
    }
}
