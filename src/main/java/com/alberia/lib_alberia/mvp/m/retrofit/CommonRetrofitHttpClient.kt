/*
 * Wraps a Retrofit service for login, account, area, dictionary, job, notification and version
 * endpoints behind callback-style methods. initClient builds an OkHttp client and a Retrofit
 * instance, then creates the service proxy that every request method uses. Each request method
 * asks the service for an observable and, for most endpoints, passes headers from getMyHeaders. It
 * then subscribes through customSubscribe with an observer that getMyObserver builds from the
 * caller's callback and tag. After destroyClient clears both fields, request methods send nothing
 * until initClient runs again, because every call goes through the null-safe service reference.
 */
package com.alberia.lib_alberia.mvp.m.retrofit

import android.util.ArrayMap

import com.alberia.common.base.AppVersionInfo
import com.alberia.lib_oss.OssConfigEntity
import com.alberia.lib_alberia.constant.RequestConstant
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.JobPositionKeyWordParentItem
import com.alberia.lib_alberia.entity.JobPreferenceItemEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.LoginResponseEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.BaseUserInfo
import com.alberia.lib_alberia.mvp.m.okhttp.MyLogInterceptor
import com.alberia.lib_alberia.mvp.m.rxjava.customSubscribe
import com.alberia.lib_alberia.mvp.p.userlogin.JsonBean
import com.alberia.lib_alberia.notification.entity.NotificationCategoryItemEntity
import com.alberia.lib_alberia.notification.entity.NotificationPushItemEntity

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CommonRetrofitHttpClient : BaseRetrofitHttpClient() {

    /**
     * Only used to create the service proxy; it is null before initClient and after destroyClient.
     */
    private var retrofit: Retrofit? = null

    /**
     * Shared by all request methods; while it is null, the safe-call chain stops, so no request is
     * made and no observer is subscribed.
     */
    private var service: CommonRetrofitService? = null

    override fun initClient() {
        // Timeouts are read from RequestConstant in milliseconds, and retryOnConnectionFailure
        // lets OkHttp retry a request after a connection failure. The logging interceptor runs as
        // a network interceptor at BODY level, so full request and response bodies, headers
        // included, are handed to MyLogInterceptor.
        val builder = OkHttpClient.Builder()
            .connectTimeout(RequestConstant.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(RequestConstant.READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(RequestConstant.WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(
                HttpLoggingInterceptor(MyLogInterceptor).setLevel(
                    HttpLoggingInterceptor.Level.BODY
                )
            )
        // The Gson converter turns JSON bodies into the entity types the callbacks expect. The
        // RxJava2 adapter lets service methods return the reactive types that customSubscribe
        // consumes, and every relative endpoint path resolves against RequestConstant.baseUrl.
        retrofit = Retrofit.Builder()
            .client(builder.build())
            .baseUrl(RequestConstant.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // The service proxy is created from the Retrofit instance just built, so it only exists
        // once initClient has run.
        service = retrofit?.create(CommonRetrofitService::class.java)
    }

    /**
     * Only drops the references; it does not cancel requests already subscribed, so their
     * callbacks can still arrive.
     */
    override fun destroyClient() {
        retrofit = null
        service = null
    }

    fun putAppOpenLog(
        tag: String,
        params: ArrayMap<String, Any>,
        callback: ResponseCallback<Any>
    ) {
        // Passes needCheckTokenCode = false, unlike the other methods, which leave getMyObserver's
        // default, so the token-code check is skipped for this log call.
        service?.putAppOpenLog(getMyHeaders(),params)?.customSubscribe(getMyObserver(callback, tag, needCheckTokenCode = false))
    }

    fun userLogin(
        tag: String,
        params: ArrayMap<String, String>,
        callback: ResponseCallback<LoginResponseEntity>
    ) {
        val observer = getMyObserver(callback, tag)
        // Login, like register, SMS code and password reset below, sends only the params map,
        // without getMyHeaders.
        service?.userLogin(params)?.customSubscribe(observer)
    }

    /**
     * 注销
     */
    fun userDel(
        tag: String,
        callback: ResponseCallback<Any>
    ) {
        val observer = getMyObserver(callback, tag)
        service?.userDel(getMyHeaders())?.customSubscribe(observer)
    }

    /**
     * 扫码登录
     */
    fun userLoginScan(
        tag: String,
        scanId: String,
        type: String,
        callback: ResponseCallback<Any>
    ) {
        val observer = getMyObserver(callback, tag)
        // The scan id and type go to the service as separate arguments alongside the headers, not
        // in a params map.
        service?.userLoginScan(getMyHeaders(), scanId, type)?.customSubscribe(observer)
    }

    fun userRegister(tag: String, params: ArrayMap<String, String>, callback: ResponseCallback<LoginResponseEntity>) {
        val observer = getMyObserver(callback, tag)
        service?.userRegister(params)?.customSubscribe(observer)
    }

    fun userGetSMSCode(tag: String, params: ArrayMap<String, String>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        service?.getSmsCode(params)?.customSubscribe(observer)
    }

    fun userResetPwd(tag: String, params: ArrayMap<String, String>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        service?.userResetPwd(params)?.customSubscribe(observer)
    }

    /**
     * 获取用户信息详情
     */
    fun getUserDetailsInfo(
        tag: String,
        isSimpleInfo: Int,          //1为简单信息
        callback: ResponseCallback<BaseUserInfo>
    ) {
        // isSimpleInfo is forwarded unchanged; per the parameter comment, 1 asks for the simple
        // form of the user info.
        val observer = getMyObserver(callback = callback,tag = tag)
        service?.getUserDetailsInfo(getMyHeaders(),isSimpleInfo)?.customSubscribe(observer = observer)
    }

    fun getArea(tag: String, params: ArrayMap<String, String>, callback: ResponseCallback<ArrayList<AreaItem>>) {
        val observer = getMyObserver(callback, tag)
        service?.getAreaList(getMyHeaders(), params)?.customSubscribe(observer)
    }

    fun getAllAreaList(tag: String, callback: ResponseCallback<ArrayList<JsonBean>>) {
        val observer = getMyObserver(callback, tag)
        service?.getAllAreaList(getMyHeaders())?.customSubscribe(observer)
    }

    fun getOssConfig(tag: String, params: ArrayMap<String, String>, callback: ResponseCallback<OssConfigEntity>) {
        val observer = getMyObserver(callback, tag)
        service?.getOssConfig(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 获取共用字典表
     */
    fun getCommonConfigDictionary(tag: String, params: ArrayMap<String, String>, callback: ResponseCallback<HashMap<String, ArrayList<DicItemEntity>>>) {
        val observer = getMyObserver(callback = callback, tag = tag)
        // The result maps a string key to a list of DicItemEntity, so one call can return several
        // dictionaries.
        service?.getDictionaryMap(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 获取共用字典表
     */
    fun getCommonConfigDictionaryByTypes(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<HashMap<String, ArrayList<DicItemEntity>>>) {
        val observer = getMyObserver(callback = callback, tag = tag)
        // Same result shape as getCommonConfigDictionary, but the params map takes Any values
        // instead of strings.
        service?.getDictionaryMapByTypes(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 获取产业层级字典
     */
    fun getDictionaryByTypes(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<ArrayList<Tree1>>) {
        val observer = getMyObserver(callback = callback, tag = tag)
        service?.getDictionaryByTypes(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 获取职位关键字/岗位职能/行业
     */
    fun getJobKeywordList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<ArrayList<JobPositionKeyWordParentItem>>) {
        // The observer is built inline here, but it is configured exactly like the ones the
        // earlier methods build first.
        service?.getJobKeywordList(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback = callback, tag = tag))
    }

    /**
     * 获取职业期望
     */
    fun getJobPreferenceList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<ArrayList<JobPreferenceItemEntity>>) {
        service?.getJobPreferenceList(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback = callback, tag = tag))
    }

    fun getTencentIMUserSig(tag: String, newSig: Int, callback: ResponseCallback<String>) {
        // newSig is forwarded as given, and the callback receives the result as a String.
        service?.getTencentIMUserSig(getMyHeaders(),newSig)?.customSubscribe(getMyObserver(callback = callback, tag = tag))
    }

    /**
     * platformType defaults to 1, so callers pass only appType unless they need another platform.
     */
    fun checkAppVersion(tag: String,appType:Int, platformType:Int = 1,callback: ResponseCallback<AppVersionInfo>) {
        service?.checkAppVersion(getMyHeaders(),appType,platformType)?.customSubscribe(getMyObserver(callback = callback, tag = tag))
    }

    //推送消息
    fun getNotificationCategory(tag: String, callback: ResponseCallback<ArrayList<NotificationCategoryItemEntity>>) {
        service?.getNotificationCategory(getMyHeaders())?.customSubscribe(getMyObserver(callback = callback, tag = tag))
    }

    fun updateNotificationItemToReadStatus(tag: String, pushTime: String, pushType: String, callback: ResponseCallback<Any>) {
        // pushTime and pushType are sent as strings to select the notification items marked as
        // read.
        service?.updateNotificationItemToReadStatus(getMyHeaders(),pushTime,pushType)?.customSubscribe(getMyObserver(callback = callback, tag = tag))
    }

    /**
     * With the defaults, pageNum = 1 and pageSize = 10 request the first ten items. userType is
     * typed Any and forwarded unchanged.
     */
    fun getNotificationList(tag: String, pushType : Int, userType: Any, pageNum: Int = 1, pageSize: Int = 10, callback: ResponseCallback<PageCommonEntity<NotificationPushItemEntity>>) {
        service?.getNotificationList(getMyHeaders(),pushType,userType,pageNum,pageSize)?.customSubscribe(getMyObserver(callback = callback, tag = tag))
    }

    fun getPushUnReadNum(tag: String, callback: ResponseCallback<Int>) {
        // The callback receives the unread count as an Int.
        service?.getPushUnReadNum(getMyHeaders())?.customSubscribe(getMyObserver(callback = callback, tag = tag))
    }
}
