/*
 * Declares the teacher app's HTTP endpoints as a Retrofit interface that extends
 * CommonRetrofitService. The endpoints cover portfolio items, qualifications, chat, interviews,
 * lesson orders, free time and resumes. Retrofit builds the implementation from the annotations.
 * Each method's header map becomes request headers, and its other arguments fill path segments,
 * query parameters or the request body. Every method returns an RxJava Observable of
 * BaseHttpEntity wrapping that endpoint's payload, so results reach callers through subscription.
 * The methods hold no shared state, and each list, add, update or delete call is an independent
 * request whose ordering is left to the caller.
 */
package com.alberia.teacher.http.retrofit

import android.util.ArrayMap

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
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitService
import com.alberia.teacher.common.entity.HomeMainListItemEntity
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RetrofitApiService : CommonRetrofitService {

    /////////////////////////////////////////////////// -----个人作品集 start-----
    @GET("teacher/success/case/list")
    fun getSuccessCaseList(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<ArrayList<UserSuccessCaseEntity>>>

    /**
     * Deletes a success case by sending its id inside the body map rather than as a path segment,
     * unlike the trial, album and resume deletes. The map's values are typed non-null, so Kotlin
     * stops callers from putting a null entry into it.
     */
    @POST("teacher/success/case/del")
    fun deleteSuccessCaseItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Adds a success case with a body map that allows null values. How those nulls appear in the
     * serialized body depends on the converter registered on the Retrofit instance.
     */
    @POST("teacher/success/case/add")
    fun addSuccessCaseItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Takes the same body shape as the add call, and the path is the only difference between the
     * two requests. No path or query argument carries an id here, so any identifier for the case
     * must travel inside the map.
     */
    @POST("teacher/success/case/update")
    fun updateSuccessCaseItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>


    /**
     * QueryMap entries become query parameters using each value's string form. For example, a map
     * holding pageNum to 1 and pageSize to 10 adds the parameters pageNum=1 and pageSize=10.
     * Retrofit rejects a null key or value when the request is built. The response is paged
     * through PageCommonEntity.
     */
    @GET("teacher/try/teach/list")
    fun getSubjectTrialList(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<PageCommonEntity<UserSubjectTrialItemEntity>>>

    /**
     * The id is typed Any and goes into the URL through its string form, URL-encoded. An id of 42
     * therefore requests teacher/try/teach/del/42. This is a bodiless POST, so the id is the only
     * input besides the headers.
     */
    @POST("teacher/try/teach/del/{id}")
    fun deleteTeacherSubjectTrialItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Adds a trial-teaching item using a body map with nullable values, the same shape as the
     * success-case add and update calls.
     */
    @POST("teacher/try/teach/add")
    fun addTeacherSubjectTrialItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Posts with no body or query, sending only the trial item id in the path. Each subscription
     * issues one request, so the caller decides when a play is counted.
     */
    @POST("teacher/try/teach/play/num/add/{id}")
    fun updateUserSubjectTrialVideoPlayCount(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<Any>>


    /**
     * Returns a paged job position list filtered by whatever entries the caller puts in the query
     * map. The map's values are non-null, because Retrofit refuses null QueryMap values.
     */
    @GET("teacher/organ/position/list")
    fun getJobPositionList(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<PageCommonEntity<JobPositionItemEntity>>>

    /**
     * Fetches one position's details using the id as a path segment. The apply call below sends
     * its id the same way under the template name positionId. The template name only links the
     * annotation to its argument and does not appear in the built URL.
     */
    @GET("teacher/organ/position/details/{id}")
    fun getJobPositionItemDetails(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<JobPositionItemDetailsEntity>>

    /**
     * 申请职位
     * @param id 职位id
     */
    @POST("teacher/organ/position/apply/{positionId}")
    fun applyForJobPositionItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("positionId") id: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Updates the teacher's qualification data. It shares its body shape with the add call below,
     * and the pair differs only in the path, so the caller chooses between them.
     */
    @POST("teacher/authentication/update")
    fun userQualificationUpdate(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Submits new qualification data. The body map has the same nullable-value shape that the
     * update call uses.
     */
    @POST("teacher/authentication/add")
    fun userQualificationSubmit(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>


    /**
     * Pluralist counterpart of the qualification update, with the same nullable body map. Both the
     * pluralist and the primary info requests return UserQualificationInfo, so one entity type
     * serves both flows.
     */
    @POST("teacher/pluralist/authentication/update")
    fun userReplenishQualificationUpdate(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Submits pluralist qualification data. The only difference from the update call above is the
     * path.
     */
    @POST("teacher/pluralist/authentication/add")
    fun userReplenishQualificationSubmit(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    // 机构相册模块

    /**
     * 机构相册列表
     */
    @GET("organization/photos/list")
    fun getOrganizationAlbumList(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<AlbumListEntity>>


    //个人相册

    /**
     * 相册列表
     */
    @GET("teacher/photos/list")
    fun getUserAlbumList(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<AlbumListEntity>>

    /**
     * 删除相册
     * @param id 相册id
     */
    @POST("teacher/photos/del/{id}")
    fun deleteUserAlbumItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Unlike most add calls here, the body map's values are typed non-null, so every entry must
     * hold a value when the map is built.
     */
    @POST("teacher/photos/add")
    fun addUserAlbumItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<Any>>

    /**
     *  获取个人信息记录统计
     */
    @GET("teacher/info/getTeacherInfoCount")
    fun getPersonalOperateRecordCount(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<PersonalOperateRecordCountEntity>>

    /**
     * 获取老师简历详情
     */
    @GET("teacher/info/teacherResume")
    fun getPersonalResumeDetails(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("resumeType") resumeType: String
    ): Observable<BaseHttpEntity<PersonalResumeDetailsResponseEntity>>

    // 个人 -- 教学经历模块

    /**
     * 教学经历列表
     */
    @GET("teacher/teach/history/list")
    fun getUserWorkExeperienceList(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<ArrayList<UserWorkExperienceItemEntity>>>

    /**
     * 更新用户教学经历记录
     *
     */
    @POST("teacher/teach/history/update")
    fun updateUserWorkExeperienceItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 删除教学经历
     * @param id 经历id
     */
    @POST("teacher/teach/history/del/{id}")
    fun deleteUserWorkExeperienceItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 添加教学经历
     */
    @POST("teacher/teach/history/add")
    fun addUserWorkExperienceItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    // 个人 -- 学习经历模块
    @GET("teacher/teacher/edu/history/search")
    fun getEducationExperienceList(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<ArrayList<EducationExperienceItemEntity>>>

    /**
     * 更新学历经历
     * @param id 更新id，为项目的id，而不是学校id
     */
    @POST("teacher/teacher/edu/history/update/{id}")
    fun updateEducationExperience(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any,
        @Body entity: EducationExperienceItemEntity
    ): Observable<BaseHttpEntity<Any>>


    /**
     * 添加学历
     */
    @POST("teacher/teacher/edu/history/add")
    fun addEducationExperience(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body entity: EducationExperienceItemEntity
    ): Observable<BaseHttpEntity<Any>>

    /**
     * The update call above sends the whole EducationExperienceItemEntity as the body plus the
     * record id in the path. This delete needs only the id as a path segment, with no body.
     */
    @POST("teacher/teacher/edu/history/del/{id}")
    fun deleteEducationExperience(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<Any>>

    //教学风格
    @GET("teacher/teachStyle/getInfo")
    fun getTeachStyle(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<PersonalTeachStyleRequestEntity>>

    /**
     * Takes the same PersonalTeachStyleRequestEntity type that getTeachStyle returns. A fetched
     * entity can therefore be edited and posted back to either this call or the update call.
     */
    @POST("teacher/teachStyle/add")
    fun addTeachStyle(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body entity: PersonalTeachStyleRequestEntity
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Has the same signature as addTeachStyle, and only the path differs. Any record identity must
     * come from the entity's own fields, since no id argument exists.
     */
    @POST("teacher/teachStyle/update")
    fun updateTeachStyle(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body entity: PersonalTeachStyleRequestEntity
    ): Observable<BaseHttpEntity<Any>>


    /////////////////////////////////////////////////// -----个人作品集 end-----

    /////////////////////////////////////////////////// -----消息聊天 start-----

    /**
     * 聊天内容搜索
     */
    @GET("teacher/im/chat/search/list")
    fun searchDataByInputContent(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<PageCommonEntity<ChatContentSearchItemEntity>>>

    /**
     * 保存搜索记录
     */
    @POST("teacher/im/chat/save/search/keyword")
    fun saveContentToSearchHistory(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("keyword") keyword: String
    ): Observable<BaseHttpEntity<Any>>

    // 附加信息获取模块
    /**
     * 根据推荐聊天列表ids列表查找附加信息
     */
    @POST("teacher/im/chat/each/chat/list/info")
    fun getMessageConversationOfRunningItemOtherInfoByID(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<ArrayList<ConversationItemOtherInfoEntity>>>

    /**
     * 获取聊天室初始化信息
     * @param chatId 聊天id
     */
    @GET("teacher/im/chat/all/status")
    fun getChatRoomInitInfo(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("chatId") chatId: Any
    ): Observable<BaseHttpEntity<ChatRoomInitInfoEntity>>

    /**
     * 打招呼的消息
     */
    @GET("teacher/im/chat/greet/list")
    fun getConversationGreetList(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<PageCommonEntity<MsgChatListGreetItemEntity>>>

    /**
     * 数据库中获取到的数据项中来获取其他数据
     */
    @POST("teacher/im/chat/all/info")
    fun getConversationItemsOtherInfoByIds(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<ArrayList<ConversationItemOtherInfoEntity>>>

    /**
     * 直接点击回复后调用的函数，改变消息列表的状态
     */
    @POST("teacher/im/chat/answer/apply/msg/{organTxId}")
    fun putConversationReplyState(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("organTxId") organTxId: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Combines a path id with a query flag. For example, a chatId of 7 and a state of 1 produce
     * teacher/im/chat/agree/exchange/phone/7?state=1, with both values written in their string
     * form.
     */
    @POST("teacher/im/chat/agree/exchange/phone/{chatId}")
    fun putOrgExchangePhoneNumStatus(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("chatId") chatId: Any,
        @Query("state") state: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Posts with the chat id as its only input, adding no body or query parameters. Unlike the
     * phone-exchange call above, it takes no state argument.
     */
    @POST("teacher/im/chat/un/interested/{chatId}")
    fun putOrgNotInterestedStatus(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("chatId") chatId: Any
    ): Observable<BaseHttpEntity<Any>>


    /**
     * 机构聊天中老师修改简历发送状态
     */
    @POST("teacher/im/chat/agree/send/resume")
    fun sendPersonalResumeAgree(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("organUserChatId") organUserId: Any,
        @Query("resumeId") resumeId: Any?,
        @Query("state") state: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 申请发送个人简历给送给机构
     */
    @POST("teacher/im/chat/apply/send/resume")
    fun sendPersonalResumeToOrganization(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("organUserChatId") organUserId: Any,
        @Query("resumeId") resumeId: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 申请状态-- 老师申请机构的电话
     * @param organUserChatId 推荐的聊天id
     */
    @POST("teacher/im/chat/apply/exchange/phone/{organUserChatId}")
    fun applyExchangePhone2Org(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("organUserChatId") organUserChatId: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 改变职位或者课程的沟通情况
     */
    @POST("teacher/im/chat/change/job/chat")
    fun changeChatJob(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body arrayMap: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<Any>>

    // 搜索记录模块

    @GET("teacher/im/chat/search/keywords/records")
    fun getSearchHistoryData(
        @HeaderMap headers: ArrayMap<String, String>,
    ): Observable<BaseHttpEntity<ArrayList<String>>>

    /**
     * Clears the stored keywords with a bodiless POST. The keyword list comes from the separate
     * getSearchHistoryData GET, so callers holding an earlier result do not see the change until
     * they fetch again.
     */
    @POST("teacher/im/chat/del/keywords/records")
    fun clearSearchHistory(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<Any>>

    /////////////////////////////////////////////////// -----消息聊天 end-----

    /////////////////////////////////////////////////// -----面试邀请 start-----

    /**
     * 获取面试日期集合
     * @param searchEndDate 'yyyy-MM-dd' 查询范围（结束日期）
     * @param searchBeginDate 'yyyy-MM-dd' 查询范围（开始日期）
     */
    @GET("teacher/teacherInterview/getInterviewList")
    fun getDateListOfInterviewInvitation(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("searchBeginDate") searchBeginDate: String,
        @Query("searchEndDate") searchEndDate: String
    ): Observable<BaseHttpEntity<ArrayList<String>>>

    /**
     * 接受或取消面试
     * @param interviewStatus 面试状态
     */
    @POST("teacher/teacherInterview/acceptOrCancelInterview")
    fun acceptOrCancelInterview(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("interviewStatus") interviewStatus: Int,
        @Query("id") id: Any,
        @Query("updateId") updateId: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 面试评价
     */
    @GET("teacher/teacherInterview/evaluationInterview")
    fun interviewEvaluation(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("id") id: Any,
        @Query("interviewOrganizationEvaluation") interviewOrganizationEvaluation: String,
        @Query("noAttendInterviewReason") noAttendInterviewReason: String
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 根据选定日期改变面试列表
     * @param interviewDate 为null表示全部面试项
     */
    @GET("teacher/teacherInterview/getInterviewPage")
    fun getInterviewInvitationListByDate(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("interviewDate") interviewDate: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseHttpEntity<PageCommonEntity<InterviewItemResponseEntity>>>


    /**
     * 所有面试场次列表项，没有日期限制
     */
    @GET("teacher/teacherInterview/getInterviewPage")
    fun getAllInterviewInvitationList(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseHttpEntity<PageCommonEntity<InterviewItemResponseEntity>>>

    /**
     * 面试列表项详情
     * @param id systerminterview的id
     */
    @GET("teacher/teacherInterview/detailInterview/{id}")
    fun getInterviewItemDetails(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<InterviewItemDetailsResponseEntity>>

    /////////////////////////////////////////////////// -----面试邀请 end-----

    // 个人信息补充模块

    @POST("teacher/info/simple/init")
    fun completeSimpleTeachOrOtherUserInfo(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body body: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Three endpoints take the same nullable-value body map: the simple init call above, this fill
     * call and the update below. They differ only in path, so the caller's choice of method picks
     * the server action.
     */
    @POST("teacher/info/fill")
    fun completeTeachOrOtherUserInfo(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body body: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Updates teacher or other user info with the same body shape as the fill call. No id argument
     * exists, so the server has to work out the target from the headers or the body.
     */
    @POST("teacher/info/update")
    fun updateTeachOrOtherUserInfo(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body body: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>


    // 首页数据获取模块
    @GET("teacher/first/page/position/course/fast/list")
    fun getHomeMainData(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<HomeMainListItemEntity>>

    /**
     * Fetches one organization's details, placing the id in the path through its string form, the
     * same way as the other details calls.
     */
    @GET("teacher/organ/organ/details/{id}")
    fun getOrganizationInfo(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<OrganizationInfoEntity>>

    /**
     * 老师认证信息获取
     * @param authId 认证id，可为null
     */
    @GET("teacher/authentication/info")
    fun getUserQualificationInfo(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("authId") authId: Int?
    ): Observable<BaseHttpEntity<UserQualificationInfo>>

    /**
     * Sends the nullable authId under the query name id, not authId as getUserQualificationInfo
     * does. When authId is null, Retrofit omits the parameter, so the URL is just
     * teacher/pluralist/authentication/info.
     */
    @GET("teacher/pluralist/authentication/info")
    fun getUserReplenishQualificationInfo(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("id") authId: Int?
    ): Observable<BaseHttpEntity<UserQualificationInfo>>

    // 订单列表Start
    @GET("teacher/organ/course/list")
    fun getOrderlistData(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<PageCommonEntity<LessonOrderListItemEntity>>>


    /**
     * Fetches one lesson order's details by path id. The list call above returns
     * LessonOrderListItemEntity, while this call returns the separate details entity.
     */
    @GET("teacher/organ/course/details/{id}")
    fun getOrderItemDetails(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<LessonOrderListItemDetailsEntity>>

    /**
     * Grabs a lesson order with a bodiless POST that carries the order id in the path. The result
     * arrives only as a BaseHttpEntity with an untyped payload.
     */
    @POST("teacher/organ/course/order/{id}")
    fun grabbingItemOfLessonOrder(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 抢单推送列表
     */
    @POST("teacher/systemRecommendOrder/queryPageList")
    fun grabbingOrdersPushList(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<PageCommonEntity<GrabbingOrdersPushItem>>>


    /**
     * 老师的抢单的订单列表
     */
    @GET("teacher/teacher/apply/my/course/list")
    fun grabbingOrdersRecordList(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<PageCommonEntity<LessonOrderListItemEntity>>>


    /**
     * 老师申请了的职位的记录列表
     */
    @GET("teacher/teacher/apply/my/position/list")
    fun getApplyForRecordOfJobPosition(
        @HeaderMap headers: ArrayMap<String, String>,
        @QueryMap params: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<PageCommonEntity<JobPositionItemEntity>>>
    ////////// -- 订单列表End

    ////////// -- 个人信息记录模块 Start

    /**
     * 获取老师可上课时间
     * @param searchEndDate 'yyyy-MM-dd' 查询范围（结束日期）
     * @param searchBeginDate 'yyyy-MM-dd' 查询范围（开始日期）
     */
    @GET("teacher/freetime/getFreetimeList")
    fun getPersonalFreeTimes(
        @HeaderMap headers: ArrayMap<String, String>,
        @Query("searchBeginDate") searchBeginDate: String,
        @Query("searchEndDate") searchEndDate: String
    ): Observable<BaseHttpEntity<ArrayList<TeacherFreeTimeItemEntity>>>


    /**
     * 添加老师可上课时间
     */
    @POST("teacher/freetime/add")
    fun addPersonalFreeTimes(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body body: ArrayList<TeacherFreeTimeItemEntity>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 删除老师的可上课时间
     */
    @POST("teacher/freetime/remove")
    fun deletePersonalFreeTimes(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body body: ArrayList<TeacherFreeTimeItemEntity>
    ): Observable<BaseHttpEntity<Any>>

    ////////// -- 个人信息记录模块 End


    // 个人简历内容模块 Start

    /**
     * 获取个人简历列表
     */
    @GET("teacher/teacher/resume/list")
    fun getPersonalResumeList(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<ArrayList<PersonalResumeItemEntity>>>

    /**
     * 重命名简历名称
     */
    @POST("teacher/teacher/resume/rename/{id}")
    fun renamePersonalResumeItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any,
        @Query("name") name: String
    ): Observable<BaseHttpEntity<Any>>

    /**
     * Deletes a resume by path id with a bodiless POST. It uses the same path pattern as the
     * rename call above but takes no name query.
     */
    @POST("teacher/teacher/resume/del/{id}")
    fun deletePersonalResumeItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 添加简历
     */
    @POST("teacher/teacher/resume/upload")
    fun addPersonalResumeItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body body: ArrayMap<String, Any>
    ): Observable<BaseHttpEntity<Any>>


    /**
     * 添加工作意向
     */
    @POST("teacher/teacher/job/intention/add")
    fun addJobWantedIntentionItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 删除工作意向
     */
    @POST("teacher/teacher/job/intention/delete/{id}")
    fun deleteJobIntentionItemByID(
        @HeaderMap headers: ArrayMap<String, String>,
        @Path("id") id: Any
    ): Observable<BaseHttpEntity<Any>>


    /**
     * 改变求职状态和时间
     */
    @POST("teacher/teacher/job/intention/update/state/time")
    fun updateJobWantedStatusAndTime(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    /**
     * 获取工作意向
     */
    @POST("teacher/teacher/job/intention/select")
    fun getJobWantedIntentionList(
        @HeaderMap headers: ArrayMap<String, String>
    ): Observable<BaseHttpEntity<JobWantedIntentionItemEntity>>

    /**
     * 更新工作意向
     */
    @POST("teacher/teacher/job/intention/update")
    fun updateJobWantedIntentionItem(
        @HeaderMap headers: ArrayMap<String, String>,
        @Body params: ArrayMap<String, Any?>
    ): Observable<BaseHttpEntity<Any>>

    // 个人简历内容模块 End
}
