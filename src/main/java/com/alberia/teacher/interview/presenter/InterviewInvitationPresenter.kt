/*
 * Forwards interview invitation requests to the teacher HTTP client, each carrying the object id
 * from getObjId. Every success or failure goes to the view with a fixed type string, so a single
 * view can tell the results apart. Accept, refuse and cancel share one request that differs only
 * in its status number. Nothing is sent when the data client is null, and the view callbacks are
 * skipped when the view is null.
 */
package com.alberia.teacher.interview.presenter

import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.interview.entity.InterviewItemDetailsResponseEntity
import com.alberia.teacher.interview.entity.InterviewItemResponseEntity

/**
 * 面试邀请：列表、日历、详情、接受/拒绝/取消、评价。结果按类型回调：
 * INTERVIEW_LIST、CALENDAR_LIST、DETAILS、AGREE、REFUSE、CANCEL、EVALUATION
 */
class InterviewInvitationPresenter(
    viewInterface: NormalViewInterface<Any>?,
    lifecycle: Lifecycle?,
    dataClient: TeacherBaseHttpClient? = MyTeacherApplication.instance.getTeacherHttpClient()
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(viewInterface, dataClient, lifecycle) {

    /**
     * 面试列表：nowInterviewCenter为true且未选日期时取全部，否则取selectedDateString当天的
     */
    fun getInterviewList(nowInterviewCenter: Boolean, selectedDateString: String = "", needLoadPageNum: Int = 1, pageSize: Int = 10) {
        // The paging values pass through unchanged; by default the call asks for page 1 with 10
        // items.
        dataClient?.getInterviewInvitationData(getObjId(), nowInterviewCenter, selectedDateString, needLoadPageNum, pageSize,
            object : ResponseCallback<PageCommonEntity<InterviewItemResponseEntity>> {
                override fun onSuccess(entity: PageCommonEntity<InterviewItemResponseEntity>) {
                    viewInterface?.onSuccess(entity, "INTERVIEW_LIST")
                }

                override fun onFailure(e: Throwable?) {
                    // Overriding onFailure replaces the default, which would wrap the error as
                    // code 1002 and call onFailureWithData. Here only the message reaches the
                    // view, with a fixed fallback text when it is null.
                    viewInterface?.onError(e?.message ?: "获取数据失败", "INTERVIEW_LIST")
                }
            })
    }

    /**
     * 起止日期内有面试的日期列表
     */
    fun getDateListOfInterviewInvitation(startTime: String, endTime: String) {
        dataClient?.getDateListOfInterviewInvitation(getObjId(), startTime, endTime,
            object : ResponseCallback<ArrayList<String>> {
                override fun onSuccess(entity: ArrayList<String>) {
                    viewInterface?.onSuccess(entity, "CALENDAR_LIST")
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "获取数据失败", "CALENDAR_LIST")
                }
            })
    }

    fun getInterviewItemDetails(id: Any) {
        dataClient?.getInterviewItemDetails(getObjId(), id,
            object : ResponseCallback<InterviewItemDetailsResponseEntity> {
                override fun onSuccess(entity: InterviewItemDetailsResponseEntity) {
                    viewInterface?.onSuccess(entity, "DETAILS")
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "获取数据失败", "DETAILS")
                }
            })
    }

    // 接受：面试状态1
    fun agreeInterviewInvitation(id: Any, updateId: Any, msgKey: String? = null, position: Int = -1) {
        acceptOrCancelInterview(1, id, updateId, "AGREE")
    }

    // 拒绝：面试状态7
    fun refuseInterviewInvitation(id: Any, updateId: Any, msgKey: String? = null, position: Int = -1) {
        acceptOrCancelInterview(7, id, updateId, "REFUSE")
    }

    // 取消：面试状态2
    fun cancleInterviewInvitation(id: Any, updateId: Any) {
        acceptOrCancelInterview(2, id, updateId, "CANCEL")
    }

    /**
     * 成功时回调 Pair(面试id, updateId)
     */
    private fun acceptOrCancelInterview(interviewStatus: Int, id: Any, updateId: Any, type: String) {
        // The status number alone selects accept, refuse or cancel, while type keeps the three
        // results apart in the view.
        dataClient?.acceptOrCancelInterview(getObjId(), interviewStatus, id, updateId,
            object : ResponseCallback<Any> {
                override fun onSuccess(entity: Any) {
                    // The response body is dropped. The view receives Pair(id, updateId) instead,
                    // for example Pair(12, 5) for id 12 and updateId 5.
                    viewInterface?.onSuccess(Pair(id, updateId), type)
                }

                override fun onFailure(e: Throwable?) {
                    // The message goes through replaceNull rather than the fixed fallback text
                    // used by the fetches above.
                    viewInterface?.onError(e?.message.replaceNull(), type)
                }
            })
    }

    /**
     * 评价：status为是否参加面试，reason为未参加原因或评价内容
     */
    fun interviewEvaluation(id: Any, status: String, reason: String) {
        dataClient?.interviewEvaluation(getObjId(), id, status, reason,
            object : ResponseCallback<Any> {
                override fun onSuccess(entity: Any) {
                    // Unlike accept, refuse and cancel, evaluation passes the response entity
                    // itself to the view.
                    viewInterface?.onSuccess(entity, "EVALUATION")
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), "EVALUATION")
                }
            })
    }
}
