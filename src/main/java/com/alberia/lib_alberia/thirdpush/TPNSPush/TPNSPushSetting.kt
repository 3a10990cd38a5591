/*
 * Puts the TPNS push client behind PushSettingInterface. init turns on the vendor channels, hands
 * them the XM, OPPO and MZ ids and keys held in PrivateConstants, and then registers the device.
 * unInit unregisters the device, and the two bind methods attach or detach an account.
 */
package com.alberia.lib_alberia.thirdpush.TPNSPush

import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.thirdpush.PushSettingInterface
import com.alberia.lib_alberia.thirdpush.utils.PrivateConstants

/**
 * 腾讯推送（TPNS）：注册、注销，以及账号的绑定、解绑；厂商通道的 key 取自 PrivateConstants
 */
class TPNSPushSetting : PushSettingInterface {
    /**
     * This is a getter, so each use reads MyApplication.instance at call time rather than once
     * when the object is built.
     */
    private val context get() = MyApplication.instance

    override fun init(mIOperateCallback: XGIOperateCallback?) {
        XGPushConfig.enableOtherPush(context, true)
        XGPushConfig.setMiPushAppId(context, PrivateConstants.XM_PUSH_APPID)
        XGPushConfig.setMiPushAppKey(context, PrivateConstants.XM_PUSH_APPKEY)
        XGPushConfig.setOppoPushAppId(context, PrivateConstants.OPPO_PUSH_APPKEY)
        XGPushConfig.setOppoPushAppKey(context, PrivateConstants.OPPO_PUSH_APPSECRET)
        XGPushConfig.setMzPushAppId(context, PrivateConstants.MZ_PUSH_APPID)
        XGPushConfig.setMzPushAppKey(context, PrivateConstants.MZ_PUSH_APPKEY)
        // Every channel setting is written before this call, and registration is the last step. It
        // reports its outcome to mIOperateCallback, which may be null.
        XGPushManager.registerPush(context, mIOperateCallback)
    }

    override fun unInit() {
        XGPushManager.unregisterPush(context)
    }

    override fun bindUserID(account: String?) {
        // No operation callback is passed here or in delAccount, so the result of binding or
        // removing the account is not reported.
        XGPushManager.bindAccount(context, account, null)
    }

    override fun unBindUserID(account: String?) {
        XGPushManager.delAccount(context, account, null)
    }
}
