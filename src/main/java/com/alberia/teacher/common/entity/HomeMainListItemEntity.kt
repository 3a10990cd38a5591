/*
 * Carries the home screen payload: a lesson-order list, a job-position list and a teacher type,
 * each of which may be null.
 */
package com.alberia.teacher.common.entity

import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.teacher.job_position.entity.JobPositionItemEntity

data class HomeMainListItemEntity(
    val courseListVOList: ArrayList<LessonOrderListItemEntity>? = null,
    val positionListVOList: ArrayList<JobPositionItemEntity>? = null,
    val teacherType: Int? = null
)
