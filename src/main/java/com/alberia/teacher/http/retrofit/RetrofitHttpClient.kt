/*
 * Sends the teacher app's API requests through Retrofit. initClient builds one OkHttpClient with
 * fixed timeouts, connection retry and body-level logging, wraps it in a Retrofit instance with
 * Gson and RxJava2 adapters, and creates the RetrofitApiService proxy that every request method
 * uses. Each request method pairs its tag and ResponseCallback into an observer with
 * getMyObserver, calls the matching service endpoint with getMyHeaders() plus its own arguments,
 * and subscribes with customSubscribe. The nullable service field is the only state the request
 * methods share, so initClient must run before any request; after destroyClient every request is
 * skipped until initClient runs again. A few methods shape their arguments first:
 * getInterviewInvitationData picks one of two endpoints, updateEducationExperience moves the
 * entity's id out of the body, and addPersonalResumeItem builds its own map.
 */
package com.alberia.teacher.http.retrofit

import android.util.ArrayMap

import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.constant.RequestConstant
import com.alberia.lib_alberia.entity.AlbumListEntity
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity
import com.alberia.lib_alberia.entity.JobWantedIntentionItemEntity
import com.alberia.lib_alberia.entity.LessonOrderListItemDetailsEntity
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.entity.OrganizationInfoEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.entity.PersonalResumeItemEntity
import com.alberia.lib_alberia.entity.UserSubjectTrialItemEntity
import com.alberia.lib_alberia.entity.UserSuccessCaseEntity
import com.alberia.lib_alberia.entity.UserWorkExperienceItemEntity
import com.alberia.lib_alberia.freetime.TeacherFreeTimeItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.okhttp.MyLogInterceptor
import com.alberia.lib_alberia.mvp.m.rxjava.customSubscribe
import com.alberia.teacher.common.entity.HomeMainListItemEntity
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.interview.entity.InterviewItemDetailsResponseEntity
import com.alberia.teacher.interview.entity.InterviewItemResponseEntity
import com.alberia.teacher.job_position.entity.JobPositionItemDetailsEntity
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import com.alberia.teacher.lesson_order.entity.GrabbingOrdersPushItem
import com.alberia.teacher.message.entity.ChatContentSearchItemEntity
import com.alberia.teacher.message.entity.ChatRoomInitInfoEntity
import com.alberia.teacher.message.entity.ConversationItemOtherInfoEntity
import com.alberia.teacher.message.entity.MsgChatListGreetItemEntity
import com.alberia.teacher.personal.entity.PersonalOperateRecordCountEntity
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity
import com.alberia.teacher.personal.entity.PersonalTeachStyleRequestEntity
import com.alberia.teacher.personal.entity.UserQualificationInfo

import io.reactivex.Observable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implements the request contract of TeacherBaseHttpClient. Every request method follows one
 * pattern: build an observer, call the service, subscribe. A new endpoint needs a matching
 * RetrofitApiService method and an override that follows the same pattern.
 */
class RetrofitHttpClient : TeacherBaseHttpClient() {


    /**
     * Only initClient and destroyClient touch this reference. Requests go through service, which
     * is created from it.
     */
    private var retrofit: Retrofit? = null
    /**
     * Stays null until initClient runs and becomes null again after destroyClient. Every request
     * method reaches it with ?., so while it is null no request is made and the callback gets
     * nothing from this class.
     */
    private var service: RetrofitApiService? = null


    /**
     * 初始化客户端
     */
    override fun initClient() {
        // All three timeouts read RequestConstant values as milliseconds, so those constants must
        // hold millisecond counts. retryOnConnectionFailure lets OkHttp retry silently when a
        // connection fails. As a network interceptor, the logger sees each request as it goes on
        // the wire, with OkHttp's own headers, and it logs full bodies, uploads included.
        val client = OkHttpClient.Builder()
                .connectTimeout(RequestConstant.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(RequestConstant.READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(RequestConstant.WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)// 错误重连
                // log 拦截器
                .addNetworkInterceptor(HttpLoggingInterceptor(MyLogInterceptor)
                        .apply { level = HttpLoggingInterceptor.Level.BODY })
                .build()

        // GsonConverterFactory turns request entities and maps marked as bodies into JSON and
        // parses the responses. RxJava2CallAdapterFactory lets service methods return Observable.
        // The service is created inside apply, so retrofit and service are always set together by
        // this one statement.
        retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(RequestConstant.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().apply { service = create(RetrofitApiService::class.java) }
    }


    /**
     * 销毁客户端
     */
    override fun destroyClient() {
        // The Retrofit reference and the service are both dropped here. initClient builds a new
        // OkHttpClient, Retrofit and service together.
        retrofit = null
        // From here on, every request method returns without sending anything and without calling
        // back, because each one reaches the service through ?. and finds null.
        service = null

    }

    /**
     * 完善教务或咨询老师 基本信息
     */
    override fun completeTeachOrOtherUserInfo(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        // The observer is built before the null check on service, so getMyObserver runs even when
        // no request follows. Methods that pass getMyObserver inline inside customSubscribe skip
        // it entirely when service is null.
        val observer = getMyObserver(callback, tag)
        // getMyHeaders is called again for every request, so whatever it returns at call time is
        // what this endpoint receives. The params map goes to the service unchanged, and its
        // values may be null.
        service?.completeTeachOrOtherUserInfo(getMyHeaders(), params)?.customSubscribe(observer)
    }


    /**
     *  完善成简单教务或咨询老师 基本信息
     */
    override fun completeSimpleTeachOrOtherUserInfo(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        service?.completeSimpleTeachOrOtherUserInfo(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 更新教务零散老师基本信息
     */
    override fun updateTeachOrOtherUserInfo(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        service?.updateTeachOrOtherUserInfo(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 提交老师资质审核信息
     */
    override fun userQualificationSubmit(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        service?.userQualificationSubmit(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 修改老师资质审核信息
     */
    override fun userQualificationUpdate(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        service?.userQualificationUpdate(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 获取老师资质审核信息
     */
    override fun getUserQualificationInfo(tag: String, authId: Int?, callback: ResponseCallback<UserQualificationInfo>) {
        val observer = getMyObserver(callback, tag)
        // authId is nullable and is passed to the service as given. Any handling of a null id
        // happens in the service declaration or on the server.
        service?.getUserQualificationInfo(getMyHeaders(), authId)?.customSubscribe(observer)
    }

    /**
     * 提交老师补充资质审核信息
     */
    override fun userReplenishQualificationSubmit(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        service?.userReplenishQualificationSubmit(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 修改老师补充资质审核信息
     */
    override fun userReplenishQualificationUpdate(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        service?.userReplenishQualificationUpdate(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 获取老师补充资质审核信息
     */
    override fun getUserReplenishQualificationInfo(tag: String, authId: Int?, callback: ResponseCallback<UserQualificationInfo>) {
        val observer = getMyObserver(callback, tag)
        // Same shape as getUserQualificationInfo, but it goes to the replenish endpoint. Both fill
        // a UserQualificationInfo callback.
        service?.getUserReplenishQualificationInfo(getMyHeaders(), authId)?.customSubscribe(observer)
    }

    /**
     * 获取老师试讲课列表
     */
    override fun getUserSubjectTrialList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<UserSubjectTrialItemEntity>>) {
        val observer = getMyObserver(callback, tag)
        // The service method is named getSubjectTrialList while this override is
        // getUserSubjectTrialList. Trace the endpoint by the service name.
        service?.getSubjectTrialList(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 添加老师试讲课item
     */
    override fun addUserSubjectTrialItem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        service?.addTeacherSubjectTrialItem(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 删除老师试讲课item
     */
    override fun deleteUserSubjectTrialItem(tag: String, id: Any, callback: ResponseCallback<Any>?) {
        val observer = getMyObserver(callback, tag)
        // The callback parameter is nullable here and is handed to getMyObserver as it is. Callers
        // can fire this delete without listening for the result.
        service?.deleteTeacherSubjectTrialItem(getMyHeaders(), id)?.customSubscribe(observer)
    }

    /**
     * 更新个人资料-试讲课视频播放量
     */
    override fun updateUserSubjectTrialVideoPlayCount(tag: String, id: Any, callback: ResponseCallback<Any>?) {
        val observer = getMyObserver(callback, tag)
        // Takes only the trial item's id. The server works out the play count, and this client
        // sends no count value.
        service?.updateUserSubjectTrialVideoPlayCount(getMyHeaders(), id)?.customSubscribe(observer)
    }

    //******************************************* 工作经历部分 ************************************************************/

    /**
     * 添加老师工作经历item
     */
    override fun addUserWorkExperienceItem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        // Inline observer style: getMyObserver is evaluated only after service is known to be
        // non-null and the call returns an Observable. This differs from the val observer style
        // above, which builds the observer first.
        service?.addUserWorkExperienceItem(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 删除老师工作经历item
     */
    override fun deleteUserWorkExperienceItem(tag: String, id: Any, callback: ResponseCallback<Any>) {
        // The service method names for work experience are spelled differently from these
        // overrides (deleteUserWorkExeperienceItem and the like). Use the service names as written
        // when matching endpoints.
        service?.deleteUserWorkExeperienceItem(getMyHeaders(), id)?.customSubscribe(getMyObserver(callback, tag))
    }


    /**
     * 更新老师工作经历item
     */
    override fun updateUserWorkExperienceItem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        service?.updateUserWorkExeperienceItem(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 获取老师工作经历列表
     */
    override fun getUserWorkExperienceList(tag: String, callback: ResponseCallback<ArrayList<UserWorkExperienceItemEntity>>) {
        // Takes no parameters besides headers. The whole list for the current user comes back at
        // once, typed as ArrayList and not paged.
        service?.getUserWorkExeperienceList(getMyHeaders())?.customSubscribe(getMyObserver(callback, tag))
    }

    //******************************************* 相册部分 ************************************************************/

    /**
     * 添加老师相册item
     */
    override fun addUserAlbumItem(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<Any>) {
        service?.addUserAlbumItem(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 删除老师相册item
     */
    override fun deleteUserAlbumItem(tag: String, id: Any, callback: ResponseCallback<Any>) {
        service?.deleteUserAlbumItem(getMyHeaders(), id)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 获取老师相册列表
     */
    override fun getUserAlbumList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<AlbumListEntity>) {
        // Params are passed through, and the reply comes back as AlbumListEntity, not
        // PageCommonEntity. The same entity type is used for the organization album list below.
        service?.getUserAlbumList(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }


    //******************************************* 课单部分 ************************************************************/
    /**
     * 获取课单数据
     */
    override fun getLessonOrderListData(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<LessonOrderListItemEntity>>) {
        val observer = getMyObserver(callback, tag)
        // The override is getLessonOrderListData, but the service method is getOrderlistData. The
        // reply is paged in PageCommonEntity.
        service?.getOrderlistData(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 获取课单详情
     */
    override fun getLessonOrderListItemDetails(tag: String, id: Any, callback: ResponseCallback<LessonOrderListItemDetailsEntity>) {
        val observer = getMyObserver(callback, tag)
        service?.getOrderItemDetails(getMyHeaders(), id)?.customSubscribe(observer)
    }

    /**
     * 抢单
     */
    override fun grabbingItemOfLessonOrder(tag: String, id: Any, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        // The grab is sent by the order id alone. Whether it succeeds is known only from what the
        // callback receives.
        service?.grabbingItemOfLessonOrder(getMyHeaders(), id)?.customSubscribe(observer)
    }

    /**
     * 课单记录列表数据
     */
    override fun lessonOrderRecordList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<LessonOrderListItemEntity>>) {
        val observer = getMyObserver(callback, tag)
        // The reply uses the same page type as getLessonOrderListData, so both lists can share one
        // item entity.
        service?.grabbingOrdersRecordList(getMyHeaders(), params)?.customSubscribe(observer)
    }

    //** ****************************************查询机构************************************************* */

    /**
     * 获取机构详细信息
     */
    override fun getOrganizationInfo(tag: String, id: Any, callback: ResponseCallback<OrganizationInfoEntity>) {
        service?.getOrganizationInfo(getMyHeaders(), id)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 获取机构相册列表
     */
    override fun getOrganizationAlbumList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<AlbumListEntity>) {
        // The organization album list shares AlbumListEntity with the user album list above.
        service?.getOrganizationAlbumList(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    //** ****************************************岗位 ************************************************* */
    /**
     * 获取岗位列表数据
     */
    override fun getJobPositionList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<JobPositionItemEntity>>) {
        service?.getJobPositionList(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 获取岗位详情数据
     */
    override fun getJobPositionItemDetails(tag: String, id: Any, callback: ResponseCallback<JobPositionItemDetailsEntity>) {
        service?.getJobPositionItemDetails(getMyHeaders(), id)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 岗位申请
     */
    override fun applyForJobPositionItem(tag: String, id: Any, callback: ResponseCallback<Any>) {
        // The apply request carries only the position id and headers. Any applicant data comes
        // from the server side.
        service?.applyForJobPositionItem(getMyHeaders(), id)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 查询岗位申请记录
     */
    override fun getApplyForRecordOfJobPosition(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<JobPositionItemEntity>>) {
        service?.getApplyForRecordOfJobPosition(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    //*************************************************岗位意向***********************************************************************************/

    /**
     * 设置或更新老师岗位意向状态和工作安排时间
     */
    override fun updateJobStatusAndWorkTime(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        // The override is updateJobStatusAndWorkTime, but the service method is
        // updateJobWantedStatusAndTime. The map may carry null values.
        service?.updateJobWantedStatusAndTime(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 添加老师岗位意向item
     */
    override fun addJobWantedIntentionItem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        service?.addJobWantedIntentionItem(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 根据老师岗位意向id删除岗位意向item
     */
    override fun deleteJobIntentionItemByID(tag: String, id: Any, callback: ResponseCallback<Any>) {
        service?.deleteJobIntentionItemByID(getMyHeaders(), id)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 更新老师岗位意向item
     */
    override fun updateJobWantedIntentionItem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        service?.updateJobWantedIntentionItem(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 获取老师岗位意向列表数据
     */
    override fun getJobWantedIntentionList(tag: String, callback: ResponseCallback<JobWantedIntentionItemEntity>) {
        // The callback is typed with a single JobWantedIntentionItemEntity, not a list, even
        // though the method fetches the intention list.
        service?.getJobWantedIntentionList(getMyHeaders())?.customSubscribe(getMyObserver(callback, tag))
    }

    //****************************************** 聊天列表 **************************************************************************/

    /**
     * 根据会话id列表获取会话的其他信息
     */
    override fun getConversationItemsOtherInfoByIds(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<ArrayList<ConversationItemOtherInfoEntity>>) {
        // The conversation ids travel inside the params map. The reply maps to one
        // ConversationItemOtherInfoEntity per returned entry.
        service?.getConversationItemsOtherInfoByIds(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 根据会话id查询进行中会话的其他信息
     */
    override fun getMessageConversationOfRunningItemOtherInfoByID(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<ArrayList<ConversationItemOtherInfoEntity>>) {
        service?.getMessageConversationOfRunningItemOtherInfoByID(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 改变会话回复状态
     */
    override fun putConversationReplyState(tag: String, organTxId: Any, callback: ResponseCallback<Any>) {
        // organTxId is passed untyped, as Any. Its form must match what the service declaration
        // expects.
        service?.putConversationReplyState(getMyHeaders(), organTxId)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 获取老师招呼列表数据
     */
    override fun getConversationGreetList(tag: String, callback: ResponseCallback<PageCommonEntity<MsgChatListGreetItemEntity>>) {
        service?.getConversationGreetList(getMyHeaders())?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     *  处理机构交换联系方式申请
     */
    override fun putOrgExchangePhoneNumStatus(tag: String, chatID: Any, state: Any, callback: ResponseCallback<Any>) {
        // chatID and state go to the service in that order. Swapping them at a call site would
        // still compile, because both are typed Any.
        service?.putOrgExchangePhoneNumStatus(getMyHeaders(), chatID, state)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 申请和机构交换联系方式接口
     */
    override fun applyExchangePhone2Org(tag: String, organUserChatId: Any, callback: ResponseCallback<Any>) {
        // Takes organUserChatId, not chatID. The caller must pass the organization-user chat
        // identifier this endpoint expects.
        service?.applyExchangePhone2Org(getMyHeaders(), organUserChatId)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 标记对机构不感兴趣
     */
    override fun putOrgNotInterestedStatus(tag: String, chatID: Any, callback: ResponseCallback<Any>) {
        service?.putOrgNotInterestedStatus(getMyHeaders(), chatID)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 根据chatID初始化聊天室所需数据
     */
    override fun getChatRoomInitInfo(tag: String, chatID: Any, callback: ResponseCallback<ChatRoomInitInfoEntity>) {
        service?.getChatRoomInitInfo(getMyHeaders(), chatID)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 老师发送简历给机构
     */
    override fun sendPersonalResumeToOrganization(tag: String, organUserId: String, resumeId: String, callback: ResponseCallback<Any>) {
        // Both ids are non-null Strings here, unlike sendPersonalResumeAgree, where resumeId may
        // be null.
        service?.sendPersonalResumeToOrganization(getMyHeaders(), organUserId, resumeId)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 老师同意交换简历
     */
    override fun sendPersonalResumeAgree(tag: String, organUserId: String, resumeId: String?, state: String, callback: ResponseCallback<Any>) {
        // resumeId is nullable, so an agree reply can be sent without a resume. state is passed as
        // a String, as the caller gives it.
        service?.sendPersonalResumeAgree(getMyHeaders(), organUserId, resumeId, state)?.customSubscribe(getMyObserver(callback, tag))
    }

    //***************************************************搜索和历史记录********************************************************/

    /**
     * 获取搜索历史记录
     */
    override fun getSearchHistoryData(tag: String, callback: ResponseCallback<ArrayList<String>>) {
        // The history comes back as plain strings, and no paging parameters are sent.
        service?.getSearchHistoryData(getMyHeaders())?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 根据输入内容搜索
     */
    override fun searchDataByInputContent(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<ChatContentSearchItemEntity>>) {
        service?.searchDataByInputContent(getMyHeaders(), params)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 保存搜索关键字
     */
    override fun saveContentToSearchHistory(tag: String, keyword: String, callback: ResponseCallback<Any>) {
        // Only the keyword is sent. Repeat calls with the same keyword send the same request
        // again.
        service?.saveContentToSearchHistory(getMyHeaders(), keyword)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 清除搜索记录
     */
    override fun clearSearchHistory(tag: String, callback: ResponseCallback<Any>) {
        service?.clearSearchHistory(getMyHeaders())?.customSubscribe(getMyObserver(callback, tag))
    }


    //*****************************************************抢单相关***********************************************************************/
    override fun grabbingOrdersPushList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<GrabbingOrdersPushItem>>) {
        val observer = getMyObserver(callback, tag)
        // Built in the val observer style, so getMyObserver runs even when service is null.
        service?.grabbingOrdersPushList(getMyHeaders(), params)?.customSubscribe(observer)
    }

    //********************************************************老师端面试相关**************************************************************************/

    /**
     * 面试接受或者取消
     */
    override fun acceptOrCancelInterview(tag: String, interviewStatus: Int, id: Any, updateId: Any, callback: ResponseCallback<Any>) {
        // Arguments go to the service in the order interviewStatus, id, updateId. The
        // interviewStatus value decides accept or cancel on the server, so this method does not
        // branch on it.
        service?.acceptOrCancelInterview(getMyHeaders(), interviewStatus, id, updateId)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 获取起止日期内有面试邀请的日期列表
     */
    override fun getDateListOfInterviewInvitation(tag: String, searchBeginDate: String, searchEndDate: String, callback: ResponseCallback<ArrayList<String>>) {
        service?.getDateListOfInterviewInvitation(getMyHeaders(), searchBeginDate, searchEndDate)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 根据面试时间获取邀请列表，dataFlag 为 true 且日期为空时获取全部
     */
    override fun getInterviewInvitationData(tag: String, dataFlag: Boolean, interviewDate: String, pageNum: Int, pageSize: Int, callback: ResponseCallback<PageCommonEntity<InterviewItemResponseEntity>>) {
        // Nullable because the service lookup below can give null. It stays null when service is
        // null, and then nothing is subscribed.
        var observable: Observable<BaseHttpEntity<PageCommonEntity<InterviewItemResponseEntity>>>? = null
        when {
            // Only this pair picks the unfiltered list. For example, dataFlag true with an empty
            // date calls getAllInterviewInvitationList with pageNum and pageSize.
            dataFlag && interviewDate.isEmpty() -> {
                observable = service?.getAllInterviewInvitationList(getMyHeaders(), pageNum, pageSize)
            }
            else -> {
                // Every other case goes by date. dataFlag true with a non-empty date sends that
                // date, and dataFlag false with an empty date still calls the by-date endpoint
                // with an empty string.
                observable = service?.getInterviewInvitationListByDate(getMyHeaders(), interviewDate, pageNum, pageSize)
            }
        }

        // One subscribe covers both branches, and the observer is built only when an Observable
        // exists.
        observable?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 获取面试邀请详情
     */
    override fun getInterviewItemDetails(tag: String, id: Any, callback: ResponseCallback<InterviewItemDetailsResponseEntity>) {
        service?.getInterviewItemDetails(getMyHeaders(), id)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 面试评价
     */
    override fun interviewEvaluation(tag: String, id: Any, interviewOrganizationEvaluation: String, noAttendInterviewReason: String, callback: ResponseCallback<Any>) {
        // Sends both text fields each time. A caller that has no reason for missing the interview
        // still has to pass a non-null String.
        service?.interviewEvaluation(getMyHeaders(), id, interviewOrganizationEvaluation, noAttendInterviewReason)?.customSubscribe(getMyObserver(callback, tag))
    }
    //*******************************个人资料-开始*****************************************************************************************************************//

    /**
     * 添加个人资料-教学风格
     */
    override fun addTeachStyle(tag: String, entity: PersonalTeachStyleRequestEntity, callback: ResponseCallback<Any>) {
        // The entity itself is the request body, so Gson serializes it as it stands.
        // updateTeachStyle uses the same entity type.
        service?.addTeachStyle(getMyHeaders(), entity)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 更新个人资料-教学风格
     */
    override fun updateTeachStyle(tag: String, entity: PersonalTeachStyleRequestEntity, callback: ResponseCallback<Any>) {
        service?.updateTeachStyle(getMyHeaders(), entity)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     *  查询个人资料-教学风格
     */
    override fun getTeachStyle(tag: String, callback: ResponseCallback<PersonalTeachStyleRequestEntity>) {
        // The reply uses the same PersonalTeachStyleRequestEntity type that add and update send.
        service?.getTeachStyle(getMyHeaders())?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 添加个人资料-教育经历
     */
    override fun addEducationExperience(tag: String, entity: EducationExperienceItemEntity, callback: ResponseCallback<Any>) {
        service?.addEducationExperience(getMyHeaders(), entity)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 删除个人资料-教育经历
     */
    override fun deleteEducationExperience(tag: String, id: Any, callback: ResponseCallback<Any>) {
        service?.deleteEducationExperience(getMyHeaders(), id)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     *  修改个人资料-教育经历，id 单独传递，请求体中不带 id
     */
    override fun updateEducationExperience(tag: String, entity: EducationExperienceItemEntity, callback: ResponseCallback<Any>) {
        // The id must be read before the next line clears it, or the service would receive the
        // cleared value.
        val id = entity.id.replaceNull()
        // This changes the caller's entity: after the call its id is null. With default Gson a
        // null field is left out of the JSON, so the body carries no id. A caller that reuses the
        // entity for another update must set the id again first.
        entity.id = null
        // The id travels as its own argument, separate from the entity body.
        service?.updateEducationExperience(getMyHeaders(), id, entity)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 查询个人资料-教育经历列表
     */
    override fun getEducationExperienceList(tag: String, callback: ResponseCallback<ArrayList<EducationExperienceItemEntity>>) {
        service?.getEducationExperienceList(getMyHeaders())?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 添加个人资料-简历
     */
    override fun addPersonalResumeItem(tag: String, name: String, url: String, callback: ResponseCallback<Any>) {
        // Builds the body here from two Strings under the keys name and url, so callers pass plain
        // values and no map.
        val map = ArrayMap<String, Any>().apply {
            put("name", name)
            put("url", url)
        }
        service?.addPersonalResumeItem(getMyHeaders(), map)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 删除个人资料-简历
     */
    override fun deletePersonalResumeItem(tag: String, id: Any, callback: ResponseCallback<Any>) {
        service?.deletePersonalResumeItem(getMyHeaders(), id)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 重命名个人资料-简历名称
     */
    override fun renamePersonalResumeItem(tag: String, id: Any, name: String, callback: ResponseCallback<Any>) {
        // The new name goes as its own argument next to the id. Nothing is checked locally, so an
        // empty name is sent as given.
        service?.renamePersonalResumeItem(getMyHeaders(), id, name)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 查询个人资料-简历列表
     */
    override fun getPersonalResumeList(tag: String, callback: ResponseCallback<ArrayList<PersonalResumeItemEntity>>) {
        service?.getPersonalResumeList(getMyHeaders())?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 查询个人资料-简历明细
     */
    override fun getPersonalResumeDetails(tag: String, resumeType: String, callback: ResponseCallback<PersonalResumeDetailsResponseEntity>) {
        service?.getPersonalResumeDetails(getMyHeaders(), resumeType)?.customSubscribe(getMyObserver(callback, tag))
    }


    /**
     * 个人资料-添加空闲时间
     */
    override fun addPersonalFreeTime(tag: String, freeTimes: ArrayList<TeacherFreeTimeItemEntity>, callback: ResponseCallback<Any>) {
        // The whole list is sent in one request, and each TeacherFreeTimeItemEntity becomes one
        // element of the JSON array.
        service?.addPersonalFreeTimes(getMyHeaders(), freeTimes)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 删除个人资料-删除空闲时间
     */
    override fun deletePersonalFreeTime(tag: String, freeTimes: ArrayList<TeacherFreeTimeItemEntity>, callback: ResponseCallback<Any>) {
        // Deletes by sending item entities, not ids, so callers must pass the same shape they add
        // with.
        service?.deletePersonalFreeTimes(getMyHeaders(), freeTimes)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 查询个人资料-空闲时间
     */
    override fun getPersonalFreeTime(tag: String, searchBeginDate: String, searchEndDate: String, callback: ResponseCallback<ArrayList<TeacherFreeTimeItemEntity>>) {
        // The date range goes as two Strings, passed as given, with no check that the start comes
        // before the end.
        service?.getPersonalFreeTimes(getMyHeaders(), searchBeginDate, searchEndDate)?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 获取操作记录条数
     */
    override fun getPersonalOperateRecordCount(tag: String, callback: ResponseCallback<PersonalOperateRecordCountEntity>) {
        // Takes only headers, and the counts are returned in one PersonalOperateRecordCountEntity.
        service?.getPersonalOperateRecordCount(getMyHeaders())?.customSubscribe(getMyObserver(callback, tag))
    }

    /**
     * 获取首页数据
     */
    override fun getHomeMainData(tag: String, callback: ResponseCallback<HomeMainListItemEntity>) {
        service?.getHomeMainData(getMyHeaders())?.customSubscribe(getMyObserver(callback, tag))
    }


    /**
     * 查询当前老师成功案例列表
     */
    override fun getSuccessCaseList(tag: String, callback: ResponseCallback<ArrayList<UserSuccessCaseEntity>>) {
        val observer = getMyObserver(callback, tag)
        // Takes no parameters besides headers. The whole list comes back unpaged.
        service?.getSuccessCaseList(getMyHeaders())?.customSubscribe(observer)
    }

    /**
     *  添加成功案例item
     */
    override fun addSuccessCasetem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        // The override is named addSuccessCasetem, and the service method is addSuccessCaseItem.
        // Callers use the override name.
        service?.addSuccessCaseItem(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     *  删除个人资料-成功案例
     */
    override fun deleteSuccessCaseItem(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<Any>?) {
        val observer = getMyObserver(callback, tag)
        // Unlike the id-based deletes above, this one takes a params map, and the callback may be
        // null.
        service?.deleteSuccessCaseItem(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     *  编辑个人资料-成功案例
     */
    override fun updateSuccessCase(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>?) {
        val observer = getMyObserver(callback, tag)
        // Both the map values and the callback may be null. A null value in params is handed to
        // the service as it is.
        service?.updateSuccessCaseItem(getMyHeaders(), params)?.customSubscribe(observer)
    }

    /**
     * 换岗
     */
    override fun changeChatJob(tag: String, arrayMap: ArrayMap<String, Any>, callback: ResponseCallback<Any>) {
        val observer = getMyObserver(callback, tag)
        // The arrayMap is passed to the service unchanged, so the caller decides which keys are
        // sent.
        service?.changeChatJob(getMyHeaders(), arrayMap)?.customSubscribe(observer)
    }
    //*******************************个人资料-结束**************************************************************************************************//

}
