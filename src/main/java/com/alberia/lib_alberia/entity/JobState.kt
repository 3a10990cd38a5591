/*
 * Holds a job state and an induction time, each as an optional key, type and value.
 */
package com.alberia.lib_alberia.entity

data class JobState(
    val id: Int,
    val inductionTimeKey: String?=null,
    val inductionTimeType: String?=null,
    val inductionTimeValue: String?=null,
    val jobStateKey: String?=null,
    val jobStateType: String?=null,
    val jobStateValue: String?=null
)
