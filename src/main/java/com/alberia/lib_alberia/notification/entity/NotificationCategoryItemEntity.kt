/*
 * Immutable notification category with an id and title, both defaulted.
 */
package com.alberia.lib_alberia.notification.entity

data class NotificationCategoryItemEntity(val id: Int = 0, val title: String = "")
