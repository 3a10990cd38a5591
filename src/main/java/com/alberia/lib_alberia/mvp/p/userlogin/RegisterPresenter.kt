/*
 * Validates registration input and sends it through the shared HTTP client. On success it stores
 * the returned token in Constants.TOKEN and in preferences under "TOKEN" before telling the view.
 * checkNumberIsOk reports at most one error and leaves the final password match to
 * checkPasswordIsOk; the request is built only when both pass.
 */
package com.alberia.lib_alberia.mvp.p.userlogin

import android.util.ArrayMap

import androidx.lifecycle.Lifecycle

import com.alberia.common.constants.Constants
import com.alberia.common.extensions.isPhoneNum
import com.alberia.common.utils.SPUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.LoginResponseEntity
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

class RegisterPresenter(
	dataClient: CommonRetrofitHttpClient,
	viewInterface: NormalViewInterface<Any>?,
	lifecycle: Lifecycle
) : BaseDataPresenter<NormalViewInterface<Any>, CommonRetrofitHttpClient>
	(viewInterface, dataClient, lifecycle) {
	
	/**
	 * 用户注册
	 */
	fun userRegister(
		phone: String,
		smsCode: String,
		password: String,
		confirmPwd: String,
		userType: String,
		isAgreement: Boolean
	) {
		// Returning here leaves the view with the one error message the checks already sent.
		if (!checkNumberIsOk(
				phone,
				smsCode,
				password,
				confirmPwd,
				isAgreement
			)
		) return
		val map = ArrayMap<String, String>()
		map["mobile"] = phone
		map["smsCode"] = smsCode
		map["password"] = password
		map["userType"] = userType
		map["registerSource"] = "2"
		
		dataClient?.userRegister(objId, map,
			object : ResponseCallback<LoginResponseEntity> {
				override fun onSuccess(response: LoginResponseEntity?) {
					// A null response skips saving the token, but the view is still told of
					// success.
					if (response != null) {
						Constants.TOKEN = response.token
						SPUtil.save(MyApplication.instance, "TOKEN", response.token)
					}
					viewInterface?.onSuccess()
				}
				
				override fun onFailure(t: Throwable?) {
					viewInterface?.onError(t?.message ?: "")
				}
			})
	}
	
	/**
	 * 检查密码是否填写一致
	 */
	private fun checkPasswordIsOk(password: String, confirmPwd: String): Boolean {
		when {
			// The comparison is exact and case sensitive, so "abc123" and "ABC123" count as
			// different.
			password != confirmPwd -> viewInterface?.onError("两次填写的密码不一致")
			else -> return true
		}
		return false
	}
	
	/**
	 * 电话，验证码是否为空，手机号是否是正确格式，密码是否填写一致
	 * @return true 都正确
	 */
	private fun checkNumberIsOk(
		phone: String,
		smsCode: String,
		password: String,
		confirmPwd: String,
		agreement: Boolean
	): Boolean {
		// Only the first failing branch fires; a 5-character code, for example, stops at the
		// length check even if the password is also empty. The confirmation has no upper length
		// check, but one over 20 characters cannot equal a password already held to 20, so the
		// mismatch check rejects it.
		when {
			phone.isEmpty() -> viewInterface?.onError("手机号不能为空！")
			!phone.isPhoneNum() -> viewInterface?.onError("请输入正确的手机号")
			smsCode.isEmpty() ->
				viewInterface?.onError("验证码不能为空！")
			smsCode.length < 6 ->
				viewInterface?.onError("验证码输入不合规")
			
			password.isEmpty() -> viewInterface?.onError("密码不能为空！")
			password.length < 6 || password.length > 20 -> viewInterface?.onError("密码长度必需在6~20之间！")
			confirmPwd.isEmpty() -> viewInterface?.onError("确认密码不能为空！")
			confirmPwd.length < 6 -> viewInterface?.onError("密码长度必需在6~20之间！")
			!agreement -> viewInterface?.onError("请阅读并勾选用户协议！")
			else -> return checkPasswordIsOk(password, confirmPwd)
		}
		return false
	}
	
	
}
