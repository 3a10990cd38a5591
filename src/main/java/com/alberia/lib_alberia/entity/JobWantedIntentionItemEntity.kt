package com.alberia.lib_alberia.entity

/**
 * <p>
 * 求职意向实体类
 * @param jobIntentionList 职位意向列表
 * @param jobState 求职状态
 *
 */
data class JobWantedIntentionItemEntity(
    val jobIntentionList: List<JobIntention>?=null,
    val jobState: JobState?,
)
