package com.alberia.teacher.notification

/**
 * These values are compared against notificationType in pushes, in NotificationDisptacher and in
 * NotificationActivity.
 */
object NotificationType {

    /** 发布课程（新的订单）**/
    const val TYPE_NEW_COURSE_PUBLISH = 4

    /** 发布岗位成功 **/
    const val TYPE_NEW_JOB_PUBLISH = 3

    object Auth {
        /** 审核成功（认证/追加认证）**/
        const val TYPE_AUTH_SUCCESS = 0

        /** 审核不通过（认证/追加认证）**/
        const val TYPE_AUTH_FAIL = 1

        /** 完善资质审核未通过 **/
        const val TYPE_AUTH_TIP = 2
    }

    object Interview {
        /** 有新的面试邀请 **/
        const val TYPE_NEW_INVITATION = 5

        /** 面试被取消（由学校发起取消） **/
        const val TYPE_CANCEL = 6

        /** 面试申请自动取消 **/
        const val TYPE_AUTO_CANCEL = 7

        /** 面试即将开始提醒 **/
        const val TYPE_WILL_TIP = 8
    }
}
