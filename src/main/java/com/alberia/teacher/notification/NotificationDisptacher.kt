/*
 * Maps a notification's numeric type to the screen it should open and tells a background service
 * that the notification was read. NotificationActivity uses it for taps in the list, and
 * MainActivity calls dispatchPushInfo for a push that was stored in pushInfo beforehand.
 * dispatchPushInfo consumes pushInfo and clears it, so a second call does nothing until pushInfo
 * is set again. Both paths share toAuthActivity and toInterviewItemDetailsActivity, but they pass
 * different entities into it.
 */
package com.alberia.teacher.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alberia.lib_alberia.notification.entity.NotificationCustomContentEntity
import com.alberia.lib_alberia.service.UpdateNotificationToReadStatusService
import com.alberia.lib_alberia.thirdpush.bean.PushInfoCustomEntity
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.common.activity.MainActivity
import com.alberia.teacher.interview.activity.InterviewAllListActivity
import com.alberia.teacher.interview.activity.InterviewAwaitListActivity
import com.alberia.teacher.interview.activity.InterviewItemDetailsActivity
import com.alberia.teacher.personal.activity.qualification.QualificationAuthActivity
import com.alberia.teacher.personal.activity.qualification.QualificationReplenishAuthResultActivity

object NotificationDisptacher {

    /** 准备要打开的pushInfo **/
    var pushInfo: PushInfoCustomEntity? = null

    /** 修改为已读状态 **/
    fun notificationToRead(context: Context, pushTime: String, pushType: String) {
        // Callers pass toString() results, so a null time or type would arrive as the text null
        // under these keys.
        val intent = Intent().apply {
            this.putExtra("PARAM_PUSH_TIME", pushTime)
            this.putExtra("PARAM_PUSH_TYPE", pushType)
        }
        UpdateNotificationToReadStatusService.enqueueWork(context, intent)
    }

    /** 根据pushInfo,跳转到对应的页面 **/
    fun dispatchPushInfo(mainActivity: MainActivity) {
        // A null pushInfo does nothing; otherwise pushInfo is cleared at the end on every branch,
        // even when info is not a NotificationCustomContentEntity or no type matches.
        pushInfo?.let {
            // 无法判断的,直接跳消息
            if (it.from == 0) {
                // A from value of 0 marks a push whose target cannot be told, so the message tab
                // is selected.
                mainActivity.clickBottomViewByID(R.id.home_message_view)
            } else {
                val btParamsEntity = it.info as? NotificationCustomContentEntity
                if (btParamsEntity != null) {
                    // 更新未读状态状态
                    notificationToRead(mainActivity, btParamsEntity.pushTime.toString(), btParamsEntity.pushType.toString())
                    // 执行跳转(通知里面存在的)
                    when (val notificationType = btParamsEntity.notificationType) {
                        // 认证相关通知
                        NotificationType.Auth.TYPE_AUTH_SUCCESS, NotificationType.Auth.TYPE_AUTH_FAIL, NotificationType.Auth.TYPE_AUTH_TIP -> {
                            // For all three auth types, this pushCode goes straight to the
                            // replenish result screen with no entity.
                            if (btParamsEntity.pushCode == "PLURALIST_TEACHER_AUTHENTICATION") {
                                QualificationReplenishAuthResultActivity.toActivity(mainActivity, null)
                            } else {
                                // Passing null means the pushCode checks in toAuthActivity see
                                // null; for example TYPE_AUTH_FAIL (1) ends at
                                // QualificationAuthActivity.autoToActivity(mainActivity, null).
                                toAuthActivity(mainActivity, notificationType, null)
                            }
                        }
                        // 新发布的岗位
                        NotificationType.TYPE_NEW_JOB_PUBLISH -> mainActivity.clickBottomViewByID(R.id.home_job_position_view)
                        // 新课程(订单)
                        NotificationType.TYPE_NEW_COURSE_PUBLISH -> mainActivity.clickBottomViewByID(R.id.home_lesson_order_view)
                        // 面试邀请
                        NotificationType.Interview.TYPE_NEW_INVITATION, NotificationType.Interview.TYPE_CANCEL -> toInterviewItemDetailsActivity(btParamsEntity, mainActivity)
                        // 面试全部列表
                        NotificationType.Interview.TYPE_AUTO_CANCEL -> InterviewAllListActivity.toActivity(mainActivity)
                        // 待面试中列表
                        NotificationType.Interview.TYPE_WILL_TIP -> InterviewAwaitListActivity.toActivity(mainActivity)
                    }
                }
            }
            // 置空
            pushInfo = null
        }
    }

    /**
     * Types other than the three Auth constants open nothing. The success and fail branches route
     * the same way, split only by pushCode.
     */
    fun toAuthActivity(activity: Activity, type: Int, notifyEntity: NotificationCustomContentEntity?) {
        when (type) {
            // 审核成功
            NotificationType.Auth.TYPE_AUTH_SUCCESS -> if (notifyEntity?.pushCode == "PLURALIST_TEACHER_AUTHENTICATION") {
                QualificationReplenishAuthResultActivity.toActivity(activity, notifyEntity)
            } else {
                QualificationAuthActivity.autoToActivity(activity, notifyEntity)
            }
            // 审核失败
            NotificationType.Auth.TYPE_AUTH_FAIL -> if (notifyEntity?.pushCode == "PLURALIST_TEACHER_AUTHENTICATION") {
                QualificationReplenishAuthResultActivity.toActivity(activity, notifyEntity)
            } else {
                QualificationAuthActivity.autoToActivity(activity, notifyEntity)
            }
            // 审核提示
            NotificationType.Auth.TYPE_AUTH_TIP -> {
                val userInfo = MyTeacherApplication.instance.appCacheInfo.userinfo
                // A null userInfo also passes this test, since null != 0, and leads to
                // autoToActivity.
                if (userInfo?.isAuthTeacher != 0) {
                    QualificationAuthActivity.autoToActivity(activity, null)
                } else {
                    QualificationAuthActivity.toActivity(activity)
                }
            }
        }
    }

    // 通过push进入面试详情
    fun toInterviewItemDetailsActivity(entity: NotificationCustomContentEntity, activity: Activity) {
        // The id must be present and numeric; for example 12.0 becomes toInt 12 and then "12",
        // while a String id or a missing key opens nothing.
        if (entity.params.containsKey("id")) {
            when (val idNum = entity.params["id"]) {
                is Number -> {
                    InterviewItemDetailsActivity.toActivity(activity, idNum.toInt().toString())
                }
                else -> {}
            }

        }
    }
}
