/*
 * Shows the notification list using this app's adapter and routes a tapped item. A tap marks the
 * item read locally, reports it read through NotificationDisptacher, then opens a screen chosen by
 * notificationType.
 */
package com.alberia.teacher.notification

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.alberia.lib_alberia.notification.activity.NotificationBaseActivity
import com.alberia.lib_alberia.notification.adapter.NotificationListBaseAdapter
import com.alberia.lib_alberia.notification.entity.NotificationPushItemEntity
import com.alberia.teacher.notification.adapter.NotificationListAdapter

class NotificationActivity : NotificationBaseActivity() {

    override fun initAdapterValue(): NotificationListBaseAdapter {
        return NotificationListAdapter(this)
    }

    /**
     * The local read mark comes first, so an item with null params still looks read but is not
     * reported and opens nothing.
     */
    override fun onItemClickListener(type: String?, itemData: NotificationPushItemEntity?) {
        itemData?.apply {
            adapter?.notifyItemToReadStatus(this)
            val btParamsEntity = this.params ?: return
            // 更新未读状态状态
            NotificationDisptacher.notificationToRead(this@NotificationActivity, btParamsEntity.pushTime.toString(), btParamsEntity.pushType.toString())
            // 执行跳转
            when (val notificationType = btParamsEntity.notificationType) {
                // The full params entity is passed here, so toAuthActivity can check its pushCode;
                // types with no branch, such as new job or course, are only marked read.
                NotificationType.Auth.TYPE_AUTH_SUCCESS, NotificationType.Auth.TYPE_AUTH_FAIL, NotificationType.Auth.TYPE_AUTH_TIP -> NotificationDisptacher.toAuthActivity(this@NotificationActivity, notificationType, btParamsEntity)     // 认证相关通知
                NotificationType.Interview.TYPE_NEW_INVITATION, NotificationType.Interview.TYPE_CANCEL -> NotificationDisptacher.toInterviewItemDetailsActivity(btParamsEntity, this@NotificationActivity)            // 新的邀约提醒
            }
        }
    }

    companion object {
        /**
         * With a null activity nothing is started, though the intent is still built.
         */
        fun toActivity(activity: Activity?) {
            val intent = Intent()
            activity?.apply {
                intent.setClass(activity, NotificationActivity::class.java)
                ActivityCompat.startActivity(activity, intent, null)
            }
        }
    }
}
