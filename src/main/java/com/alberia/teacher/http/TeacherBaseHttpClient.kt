/*
 * Declares the server calls this client offers, without implementing them, so a concrete subclass
 * supplies the transport. Presenters such as HomeMainFragmentPresenter hold this type, pass a tag
 * and a callback, and receive the result later through onSuccess or onFailure. The params maps are
 * android.util.ArrayMap, not the androidx class of the same name, so callers must import the
 * platform one. List results are typed as java.util.ArrayList, so an implementation must deliver
 * that concrete type. Some calls take typed request entities, such as
 * EducationExperienceItemEntity, PersonalTeachStyleRequestEntity or a list of
 * TeacherFreeTimeItemEntity, instead of a map.
 */
package com.alberia.teacher.http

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
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.retrofit.BaseRetrofitHttpClient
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

import java.util.ArrayList

/**
 * Abstract contract for the teacher app's server calls, built on BaseRetrofitHttpClient. Every
 * method takes a tag first and returns Unit. Results arrive only through the ResponseCallback; where
 * it is nullable (a few update and delete calls), a caller that passes null gets neither the result
 * nor the error. The parameter maps are not interchangeable between methods. Some take
 * ArrayMap<String, Any?>, others ArrayMap<String, Any>. An implementation must repeat the exact
 * value nullability, or it does not override. Ids are typed Any throughout, so numeric and string
 * ids pass through this layer unconverted. Paged results come back as PageCommonEntity.
 * getInterviewInvitationData is the only call that takes pageNum and pageSize as plain Int
 * arguments rather than inside a map.
 */
abstract class TeacherBaseHttpClient : BaseRetrofitHttpClient() {

    /**
     * This differs from completeTeachOrOtherUserInfo: it sends the first, simple profile
     * (teacher/info/simple/init), where that one fills in the full profile (teacher/info/fill).
     */
    abstract fun completeSimpleTeachOrOtherUserInfo(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    /**
     * Only the id is sent, with no count value, and the callback result is untyped Any.
     */
    abstract fun updateUserSubjectTrialVideoPlayCount(tag: String, id: Any, callback: ResponseCallback<Any>?)

    /**
     * Takes no query values besides the tag, so the scope of the counts is set by the
     * implementation, not the caller. The callback is non-null, so an implementation can report
     * through it without a null check. The whole result arrives as one
     * PersonalOperateRecordCountEntity rather than a list or page. To refresh the counts, a caller
     * calls this again; nothing in this class keeps an earlier result.
     */
    abstract fun getPersonalOperateRecordCount(tag: String, callback: ResponseCallback<PersonalOperateRecordCountEntity>)

    /**
     * Returns the home screen payload as a single HomeMainListItemEntity, not wrapped in
     * PageCommonEntity, so there is no paging to drive. HomeMainFragmentPresenter passes its objId
     * as the tag. It forwards the entity from onSuccess, which may be null, straight to its view,
     * and turns onFailure into an error message. The callback is non-null, so an implementation is
     * expected to finish each request with onSuccess or onFailure; if it calls neither, the
     * presenter's view receives nothing.
     */
    abstract fun getHomeMainData(tag: String, callback: ResponseCallback<HomeMainListItemEntity>)

    // user_teacher_resume表

    // 添加个人简历
    abstract fun addPersonalResumeItem(tag: String, name: String, url: String, callback: ResponseCallback<Any>)

    // 重命名简历信息
    abstract fun renamePersonalResumeItem(tag: String, id: Any, name: String, callback: ResponseCallback<Any>)

    // 删除个人简历
    abstract fun deletePersonalResumeItem(tag: String, id: Any, callback: ResponseCallback<Any>)

    // 查询个人简历
    abstract fun getPersonalResumeList(tag: String, callback: ResponseCallback<ArrayList<PersonalResumeItemEntity>>)

    // 发送个人简历
    abstract fun sendPersonalResumeToOrganization(tag: String, organUserId: String, resumeId: String, callback: ResponseCallback<Any>)

    // 同意其他用户发送的简历
    abstract fun sendPersonalResumeAgree(tag: String, organUserId: String, resumeId: String?, state: String, callback: ResponseCallback<Any>)

    // 查询个人简历详情
    abstract fun getPersonalResumeDetails(tag: String, resumeType: String, callback: ResponseCallback<PersonalResumeDetailsResponseEntity>)

    // user_teacher_album表

    // 保存相册至云端
    abstract fun addUserAlbumItem(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<Any>)

    // 删除相册
    abstract fun deleteUserAlbumItem(tag: String, id: Any, callback: ResponseCallback<Any>)

    // 查询教师相册信息
    abstract fun getUserAlbumList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<AlbumListEntity>)

    // user_teacher_qualification表

    // 提交认证信息
    abstract fun userQualificationSubmit(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 更新认证信息
    abstract fun userQualificationUpdate(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 根据authId获取审核信息
    abstract fun getUserQualificationInfo(tag: String, authId: Int?, callback: ResponseCallback<UserQualificationInfo>)

    // user_teacher_subject_trial表

    // 添加试教信息
    abstract fun addUserSubjectTrialItem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 删除试教信息
    abstract fun deleteUserSubjectTrialItem(tag: String, id: Any, callback: ResponseCallback<Any>?)

    // 获取个人试讲列表
    abstract fun getUserSubjectTrialList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<UserSubjectTrialItemEntity>>)

    // user_teacher_success_case表

    // 添加成功案例
    abstract fun addSuccessCasetem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 添加或更新成功案例
    abstract fun updateSuccessCase(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>?)

    // 获取成功案例
    abstract fun getSuccessCaseList(tag: String, callback: ResponseCallback<ArrayList<UserSuccessCaseEntity>>)

    // 删除成功案例
    abstract fun deleteSuccessCaseItem(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<Any>?)

    // user_teacher_work_experience表

    // 添加工作经历
    abstract fun addUserWorkExperienceItem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 编辑工作经历
    abstract fun updateUserWorkExperienceItem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 查询工作经历列表
    abstract fun getUserWorkExperienceList(tag: String, callback: ResponseCallback<ArrayList<UserWorkExperienceItemEntity>>)

    // 删除工作经历
    abstract fun deleteUserWorkExperienceItem(tag: String, id: Any, callback: ResponseCallback<Any>)

    // user_teacher_education_experience表

    // 查询教育经历列表
    abstract fun getEducationExperienceList(tag: String, callback: ResponseCallback<ArrayList<EducationExperienceItemEntity>>)

    // 添加教育经历
    abstract fun addEducationExperience(tag: String, entity: EducationExperienceItemEntity, callback: ResponseCallback<Any>)

    // 删除教育经历
    abstract fun deleteEducationExperience(tag: String, id: Any, callback: ResponseCallback<Any>)

    // 更新教育经历
    abstract fun updateEducationExperience(tag: String, entity: EducationExperienceItemEntity, callback: ResponseCallback<Any>)

    // user_teacher_teach_style表

    // 添加教学风格
    abstract fun addTeachStyle(tag: String, entity: PersonalTeachStyleRequestEntity, callback: ResponseCallback<Any>)

    // 获取教学风格和试听生风格
    abstract fun getTeachStyle(tag: String, callback: ResponseCallback<PersonalTeachStyleRequestEntity>)

    // 编辑教学风格
    abstract fun updateTeachStyle(tag: String, entity: PersonalTeachStyleRequestEntity, callback: ResponseCallback<Any>)

    // 更新个人信息
    abstract fun updateTeachOrOtherUserInfo(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 完善个人信息
    abstract fun completeTeachOrOtherUserInfo(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 添加求职意向
    abstract fun addJobWantedIntentionItem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 删除求职意向
    abstract fun deleteJobIntentionItemByID(tag: String, id: Any, callback: ResponseCallback<Any>)

    // 更新求职意向
    abstract fun updateJobWantedIntentionItem(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 查询求职意向
    abstract fun getJobWantedIntentionList(tag: String, callback: ResponseCallback<JobWantedIntentionItemEntity>)

    // 获取职位列表
    abstract fun getJobPositionList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<JobPositionItemEntity>>)

    // 获取职位详情
    abstract fun getJobPositionItemDetails(tag: String, id: Any, callback: ResponseCallback<JobPositionItemDetailsEntity>)

    // 获取报名记录
    abstract fun getApplyForRecordOfJobPosition(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<JobPositionItemEntity>>)

    // 查询机构投递的面试邀请
    abstract fun getInterviewInvitationData(tag: String, dataFlag: Boolean, interviewDate: String, pageNum: Int, pageSize: Int, callback: ResponseCallback<PageCommonEntity<InterviewItemResponseEntity>>)

    // 面试时间轴
    abstract fun getDateListOfInterviewInvitation(tag: String, searchBeginDate: String, searchEndDate: String, callback: ResponseCallback<ArrayList<String>>)

    // 查询个人免费时间段列表
    abstract fun getPersonalFreeTime(tag: String, searchBeginDate: String, searchEndDate: String, callback: ResponseCallback<ArrayList<TeacherFreeTimeItemEntity>>)

    // 添加个人免费时间段
    abstract fun addPersonalFreeTime(tag: String, freeTimes: ArrayList<TeacherFreeTimeItemEntity>, callback: ResponseCallback<Any>)

    // 删除个人免费时间段
    abstract fun deletePersonalFreeTime(tag: String, freeTimes: ArrayList<TeacherFreeTimeItemEntity>, callback: ResponseCallback<Any>)

    // 接受或取消面试邀请
    abstract fun acceptOrCancelInterview(tag: String, interviewStatus: Int, id: Any, updateId: Any, callback: ResponseCallback<Any>)

    // 获取面试详情
    abstract fun getInterviewItemDetails(tag: String, id: Any, callback: ResponseCallback<InterviewItemDetailsResponseEntity>)

    // 机构评价面试
    abstract fun interviewEvaluation(tag: String, id: Any, interviewOrganizationEvaluation: String, noAttendInterviewReason: String, callback: ResponseCallback<Any>)

    // 申请联系方式
    abstract fun applyExchangePhone2Org(tag: String, organUserChatId: Any, callback: ResponseCallback<Any>)

    // 立即报名
    abstract fun applyForJobPositionItem(tag: String, id: Any, callback: ResponseCallback<Any>)

    // 搜索时查询历史消息
    abstract fun getSearchHistoryData(tag: String, callback: ResponseCallback<ArrayList<String>>)

    // 清空搜索历史
    abstract fun clearSearchHistory(tag: String, callback: ResponseCallback<Any>)

    // 根据输入内容查询数据
    abstract fun searchDataByInputContent(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<ChatContentSearchItemEntity>>)

    /**
     * The id is Any, so the caller's own id type passes straight through. A null
     * OrganizationInfoEntity can arrive in a success callback.
     */
    abstract fun getOrganizationInfo(tag: String, id: Any, callback: ResponseCallback<OrganizationInfoEntity>)

    // 保存搜索内容
    abstract fun saveContentToSearchHistory(tag: String, keyword: String, callback: ResponseCallback<Any>)

    // 获取会话列表上部的打招呼列表
    abstract fun getConversationGreetList(tag: String, callback: ResponseCallback<PageCommonEntity<MsgChatListGreetItemEntity>>)

//    消息列表：根据会话ID查询其他信息
    abstract fun getConversationItemsOtherInfoByIds(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<ArrayList<ConversationItemOtherInfoEntity>>)

    // 通过机构ID获取机构相册
    abstract fun getOrganizationAlbumList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<AlbumListEntity>)

    // 获取聊天窗口详情
    abstract fun getChatRoomInitInfo(tag: String, chatID: Any, callback: ResponseCallback<ChatRoomInitInfoEntity>)

    // 机构不感兴趣
    abstract fun putOrgNotInterestedStatus(tag: String, chatID: Any, callback: ResponseCallback<Any>)

    // 机构是否同意交换信息
    abstract fun putOrgExchangePhoneNumStatus(tag: String, chatID: Any, state: Any, callback: ResponseCallback<Any>)

    // 会话回复状态
    abstract fun putConversationReplyState(tag: String, organTxId: Any, callback: ResponseCallback<Any>)

    // 获取补充认证信息
    abstract fun getUserReplenishQualificationInfo(tag: String, authId: Int?, callback: ResponseCallback<UserQualificationInfo>)

    // 更新补充认证信息
    abstract fun userReplenishQualificationUpdate(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 提交补充认证信息
    abstract fun userReplenishQualificationSubmit(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 聊天页：更改在职状态、到岗时间
    abstract fun updateJobStatusAndWorkTime(tag: String, params: ArrayMap<String, Any?>, callback: ResponseCallback<Any>)

    // 约课订单：获取约课订单列表
    abstract fun getLessonOrderListData(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<LessonOrderListItemEntity>>)

    // 约课订单：获取约课订单详情
    abstract fun getLessonOrderListItemDetails(tag: String, id: Any, callback: ResponseCallback<LessonOrderListItemDetailsEntity>)

    // 抢单
    abstract fun grabbingItemOfLessonOrder(tag: String, id: Any, callback: ResponseCallback<Any>)

    // 抢单记录列表
    abstract fun lessonOrderRecordList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<LessonOrderListItemEntity>>)

    // 根据会话ID查询聊天信息
    abstract fun getMessageConversationOfRunningItemOtherInfoByID(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<ArrayList<ConversationItemOtherInfoEntity>>)

    // 抢单推送消息
    abstract fun grabbingOrdersPushList(tag: String, params: ArrayMap<String, Any>, callback: ResponseCallback<PageCommonEntity<GrabbingOrdersPushItem>>)

    // 更换聊天职位
    abstract fun changeChatJob(tag: String, arrayMap: ArrayMap<String, Any>, callback: ResponseCallback<Any>)

}
