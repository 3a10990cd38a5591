/*
 * Checks a phone number, then asks the shared HTTP client to send an SMS verification code for the
 * given user type and scene. Results and errors go to the view interface, mostly tagged
 * "SMS_CODE".
 */
package com.alberia.lib_alberia.mvp.p.userlogin

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.isPhoneNum
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/**
 *@description 验证码 网络请求
 **/
class GetSmsCodePresenter constructor(
    dataClient: CommonRetrofitHttpClient,
    viewInterface: NormalViewInterface<Any>?,
    lifecycle: Lifecycle
) : BaseDataPresenter<NormalViewInterface<Any>, CommonRetrofitHttpClient>(
    viewInterface,
    dataClient,
    lifecycle
) {
    /**
     * 获取验证码
     * @param phone 手机号
     * @param userType 用户类型
     * @param codeScene 验证码获取场景
     * */
    fun getSmsCode(phone: String, userType: String, codeScene: String) {
        // The empty check runs before the format check so an empty number gets its own message;
        // both cases return without a request.
        if (phone.isEmpty()) {
            viewInterface?.onError("手机号不能为空", "SMS_CODE")
            return
        }
        if (!phone.isPhoneNum()) {
            viewInterface?.onError("请输入正确的手机号")
            return
        }

        // The mobile, userType and codeScene values become the request's form fields.
        val map: ArrayMap<String, String> = ArrayMap()
        map["mobile"] = phone
        map["userType"] = userType
        map["codeScene"] = codeScene

        dataClient?.userGetSMSCode(objId, map, object : ResponseCallback<Any> {
            override fun onFailureWithData(entity: BaseHttpEntity<Any>) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: Any) {
                // Success reports the fixed string "code", not the server's response body.
                viewInterface?.onSuccess("code", "SMS_CODE")
            }

            override fun onFailure(e: Throwable?) {
                // When there is no throwable or it has no message, a fixed failure text is shown
                // instead.
                viewInterface?.onError(e?.message ?: "获取验证码失败！", "SMS_CODE")
            }
        })
    }
}
