/*
 * Holds five activity counters for a personal page, each defaulting to zero.
 */
package com.alberia.teacher.personal.entity

data class PersonalOperateRecordCountEntity(
    val browseHistoryCount: Int = 0,
    val chatingCount: Int = 0,
    val courseCount: Int = 0,
    val positionCount: Int = 0,
    val waitInterviewCount: Int = 0,
)
