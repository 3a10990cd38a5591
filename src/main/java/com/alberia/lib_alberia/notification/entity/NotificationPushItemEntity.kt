/*
 * Holds one push notification record and turns its JSON paramsJson string into a
 * NotificationCustomContentEntity with Gson.
 */
package com.alberia.lib_alberia.notification.entity

import com.google.gson.Gson
import com.alberia.common.extensions.isNotNullOrEmpty

data class NotificationPushItemEntity(
    val content: String,
    val createTime: Long,
    var haveRead: Int,
    val id: Int,
    val pushType: Int,
    val title: String,
    val userId: Int,
    val userType: Int,
    val paramsJson: String
) {
    /**
     * Each read builds a new Gson and parses again, and returns null without parsing when
     * isNotNullOrEmpty rejects paramsJson.
     */
    val params: NotificationCustomContentEntity? get() {
        return if (paramsJson.isNotNullOrEmpty())
            Gson().fromJson(paramsJson, NotificationCustomContentEntity::class.java)
        else
            null
    }
}
