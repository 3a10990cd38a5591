/*
 * Validates phone-number login input and sends login, account deletion and scan-confirmation
 * requests through the shared HTTP client, passing the results back. Each request is tagged with
 * objId from BaseDataPresenter. Each failure branch uses the throwable's message when there is one
 * and otherwise falls back to a fixed text. When dataClient is null, nothing is sent and nobody is
 * notified.
 */
package com.alberia.lib_alberia.mvp.p.userlogin

import android.text.Editable
import android.util.ArrayMap

import androidx.lifecycle.Lifecycle

import com.alberia.common.extensions.isPhoneNum
import com.alberia.common.utils.AppUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.LoginResponseEntity
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

class LoginPresenter(
	dataClient: CommonRetrofitHttpClient,
	viewInterface: NormalViewInterface<Any>?,
	lifecycle: Lifecycle
) : BaseDataPresenter<NormalViewInterface<Any>, CommonRetrofitHttpClient>
	(viewInterface, dataClient, lifecycle) {
	
	fun login(username: Editable?, password: Editable?, userType: String, versionCode: String) {
		// A null Editable becomes the text "null" here, so it gets past the empty check and is
		// left to isPhoneNum.
		val name = username.toString()
		val pwd = password.toString()
		// The checks run in order and only the first one that fails reports an error; no request
		// is sent unless all of them pass.
		when {
			name.isEmpty() -> viewInterface?.onError("手机号不能为空")
			!name.isPhoneNum() -> viewInterface?.onError("请输入正确的手机号")
			pwd.isEmpty() -> viewInterface?.onError("密码不能为空！")
			else -> {
				val map = ArrayMap<String, String>()
				map["username"] = name
				map["password"] = pwd
				map["userType"] = userType
				map["loginSource"] = "2"
				map["androidImei"] = AppUtil.getDeviceImei(MyApplication.instance)
				map["androidOaid"] = ""
				map["appVersion"] = versionCode
				map["deviceType"] = AppUtil.getDeviceType()
				map["deviceOperSys"] = AppUtil.getDeviceVersion()
				dataClient?.userLogin(
					objId, map,
					object : ResponseCallback<LoginResponseEntity> {
						override fun onSuccess(response: LoginResponseEntity?) {
							// The view gets the response as it arrives, including null.
							viewInterface?.onSuccess(response)
						}
						
						override fun onFailure(t: Throwable?) {
							val msg = t?.message
							if (msg != null && viewInterface != null) {
								viewInterface?.onError(msg)
							} else {
								viewInterface?.onError("登录失败")
							}
						}
					})
			}
		}
	}
	
	/**
	 * 注销当前用户
	 */
	fun delUser(callback: ((success: Boolean, msg: String) -> Unit)?) {
		// Results go only to the lambda, never to the view; with a null callback the request is
		// still sent but its outcome is dropped.
		dataClient?.userDel(objId,
			object : ResponseCallback<Any> {
				override fun onSuccess(response: Any?) {
					callback?.invoke(true, "注销成功")
				}
				
				override fun onFailure(t: Throwable?) {
					val msg = t?.message
					if (msg != null && callback != null) {
						callback.invoke(false, msg)
					} else {
						callback?.invoke(false, "注销失败")
					}
				}
			})
	}
	
	/**
	 * 扫码确认登录
	 */
	fun userLoginScan(scanId: String, type: String) {
		dataClient?.userLoginScan(objId, scanId, type,
			object : ResponseCallback<Any> {
				override fun onSuccess(response: Any?) {
					// The scan type is handed back alongside the response.
					viewInterface?.onSuccess(response, type)
				}
				
				override fun onFailure(t: Throwable?) {
					val msg = t?.message
					if (msg != null && viewInterface != null) {
						viewInterface?.onError(msg)
					} else {
						viewInterface?.onError("登录失败")
					}
				}
			})
	}
	
	
}
