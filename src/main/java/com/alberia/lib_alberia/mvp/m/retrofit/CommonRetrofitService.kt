/*
 * Declares the Retrofit endpoints for shared dictionary, area, upload-credential, account,
 * notification and version calls. Each method returns a cold RxJava Observable, so no request is
 * sent until something subscribes, typically through customSubscribe with a BaseHttpObserver that
 * unwraps the BaseHttpEntity envelope and routes its code. Callers build the header map for each
 * call themselves.
 */
package com.alberia.lib_alberia.mvp.m.retrofit

import android.util.ArrayMap

import com.alberia.common.base.AppVersionInfo
import com.alberia.lib_oss.OssConfigEntity
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.JobPositionKeyWordParentItem
import com.alberia.lib_alberia.entity.JobPreferenceItemEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.entity.LoginResponseEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.BaseUserInfo
import com.alberia.lib_alberia.mvp.p.userlogin.JsonBean
import com.alberia.lib_alberia.notification.entity.NotificationCategoryItemEntity
import com.alberia.lib_alberia.notification.entity.NotificationPushItemEntity

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CommonRetrofitService {

    @GET("user/common/config/type/tree/list")
    fun getDictionaryByTypes(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<ArrayList<Tree1>>>

    /**
     * Data comes back keyed by string into lists of DicItemEntity; params here take String values
     * only, unlike the Any map of the tree call.
     */
    @GET("user/common/config/type/list")
    fun getDictionaryMap(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<HashMap<String, ArrayList<DicItemEntity>>>>

    /**
     * POST form of the keyed lookup: params is serialized as the request body by the Retrofit
     * converter, so values are not flattened into query strings.
     */
    @POST("user/common/config/listByTypes")
    fun getDictionaryMapByTypes(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<HashMap<String, ArrayList<DicItemEntity>>>>

    @GET("user/common/area")
    fun getAreaList(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<ArrayList<AreaItem>>>

    /**
     * Takes no parameters and returns the area data as a JsonBean list, while getAreaList returns
     * AreaItem entries filtered by its query map.
     */
    @GET("user/common/all/area")
    fun getAllAreaList(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<ArrayList<JsonBean>>>

    @GET("organization/pub/position/keyword/list")
    fun getJobKeywordList(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<ArrayList<JobPositionKeyWordParentItem>>>

    /**
     * The envelope's data is an OssConfigEntity built from the body params.
     */
    @POST("apis/aliyun/file/upload/sts")
    fun getOssConfig(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<OssConfigEntity>>

    /**
     * Takes only a body and no header map, as do the register, login and password calls below, so
     * none of them carry caller-built headers.
     */
    @POST("apis/aliyun/sms/code")
    fun getSmsCode(
        @Body body: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Register and login both return a LoginResponseEntity inside the envelope.
     */
    @POST("user/reg")
    fun userRegister(
        @Body body: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<LoginResponseEntity>>

    @POST("user/login")
    fun userLogin(
        @Body body: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<LoginResponseEntity>>

    @POST("user/change/pass")
    fun userResetPwd(
        @Body body: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Headers only, and the data type is Any, so callers act on the envelope's code and success
     * rather than its data.
     */
    @POST("user/cancel/account")
    fun userDel(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * base is an integer query parameter, for example base=1 is sent as ?base=1.
     */
    @GET("user/info/getUserInfo")
    fun getUserDetailsInfo(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("base") base: Int
    ): Observable<BaseHttpEntity<BaseUserInfo>>

    @GET("organization/pub/position/preference/list")
    fun getJobPreferenceList(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<ArrayList<JobPreferenceItemEntity>>>

    /**
     * Paged list: pageNum and pageSize go in the query string and data is a PageCommonEntity of
     * push items; userType is Any, so it is sent in its string form.
     */
    @GET("apis/sys/push/getPushList")
    fun getNotificationList(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("pushType") pushType: Int,
        @Query("userType") userType: Any,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseHttpEntity<PageCommonEntity<NotificationPushItemEntity>>>

    @GET("apis/sys/push/getPushTypeList")
    fun getNotificationCategory(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<ArrayList<NotificationCategoryItemEntity>>>

    /**
     * A POST with no body: pushTime and pushType ride in the query string.
     */
    @POST("apis/sys/push/info/read")
    fun updateNotificationItemToReadStatus(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("pushTime") pushTime: String,
        @Query("pushType") pushType: String
    ): Observable<BaseHttpEntity<Any>>

    /**
     * The envelope's data holds the unread count as an Int.
     */
    @GET("apis/sys/push/getPushUnReadNum")
    fun getPushUnReadNum(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<Int>>

    /**
     * Also a body-less POST with scanId and type in the query string.
     */
    @POST("user/organ/app/scan/login")
    fun userLoginScan(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("scanId") scanId: String,
        @Query("type") type: String
    ): Observable<BaseHttpEntity<Any>>

    @POST("user/log/user/login/add")
    fun putAppOpenLog(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body body: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * appType and platformType are integer query parameters; data is an AppVersionInfo.
     */
    @GET("apis/app/version/new/version")
    fun checkAppVersion(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("appType") appType: Int,
        @Query("platformType") platformType: Int
    ): Observable<BaseHttpEntity<AppVersionInfo>>

    /**
     * data is a plain String; newSig is sent as an integer query parameter.
     */
    @POST("apis/tx/im/user/sig")
    fun getTencentIMUserSig(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("newSig") newSig: Int
    ): Observable<BaseHttpEntity<String>>
}
