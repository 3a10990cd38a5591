/*
 * Validates reset-password input and, when it passes, sends the phone, SMS code and new password
 * through the HTTP client, reporting back through the view interface. resetPassword first runs
 * checkNumberIsOk, which stops at the first failing rule and shows that rule's message via
 * onError. The request is built only after every check passes. The confirmation password is only
 * compared, never sent. Success calls onSuccess, while onFailure shows the exception message or a
 * default text.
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
 * 忘记密码(重置密码)相关Presenter
 * @param dataClient 数据请求类
 * @param viewInterface View层接口类
 * @param lifecycle 生命周期
 */
class ForgetPasswordPresenter(dataClient:CommonRetrofitHttpClient,viewInterface:NormalViewInterface<Any>?, lifecycle: Lifecycle) :
    BaseDataPresenter<NormalViewInterface<Any>, CommonRetrofitHttpClient>(viewInterface,dataClient,lifecycle){

    /**
     * 重置密码
     */
    fun resetPassword(phone: String, smsCode: String, password: String,confirmPwd: String){
        // Validation has already shown its message to the view, so stop here without sending a
        // request.
        if (!checkNumberIsOk(phone,smsCode,password,confirmPwd)){
            return
        }
        val map = ArrayMap<String,String>()
        map["mobile"] = phone
        map["smsCode"] = smsCode
        map["password"] = password
        dataClient?.userResetPwd(objId, map, object : ResponseCallback<Any>{
            // Failures that carry a response entity go to the callback's default handling.
            override fun onFailureWithData(entity: BaseHttpEntity<Any>?) = super.onFailureWithData(entity)
            override fun onSuccess(entity: Any?) {
                viewInterface?.onSuccess()
            }
            override fun onFailure(e: Throwable?) {
                // The fixed text is used when the exception or its message is null.
                var msg ="修改失败！"
                if (e?.message!= null) {
                    msg=e.message as String
                }

                viewInterface?.onError(msg)
            }
        })
    }


    /**
     * 检查两次输入的密码是否匹配
     */
    private fun checkPasswordIsOk(password: String,confirmPwd: String):Boolean{
        if (password!=confirmPwd){
            viewInterface?.onError("两次填写的密码不一致")
            return false
        }
        return true
    }

    /**
     * 数字合法性检查
     */
    private fun checkNumberIsOk(phone: String, smsCode: String, password: String,confirmPwd: String):Boolean{
        if (phone.isEmpty()){
            viewInterface?.onError("手机号不能为空！")
            return false
        }
        if (!phone.isPhoneNum()){
            viewInterface?.onError("请输入正确的手机号")
            return false
        }

        if (smsCode.isEmpty()){
            viewInterface?.onError("验证码不能为空！")
            return false
        }
        // Only a minimum length of 6 is enforced, so a 7-character code is accepted.
        if (smsCode.length<6){
            viewInterface?.onError("验证码输入不合规")
            return false
        }

        if (password.isEmpty()){
            viewInterface?.onError("密码不能为空！")
            return false
        }
        if (password.length<6 || password.length>20){
            viewInterface?.onError("密码长度必需在6~20之间！")
            return false
        }
        if (confirmPwd.isEmpty()){
            viewInterface?.onError("确认密码不能为空！")
            return false
        }
        // Only the lower bound is checked here. A confirmation of 21 characters still fails the
        // equality check, because password is capped at 20.
        if (confirmPwd.length<6){
            viewInterface?.onError("密码长度必需在6~20之间！")
            return false
        }

        // Runs last, so the mismatch message appears only after every length rule has passed.
        return checkPasswordIsOk(password,confirmPwd)
    }


}
