/*
 * Wraps a resume's trial-lesson entries, keeping the passed list itself.
 */
package com.alberia.lib_alberia.entity

/**
 * 简历详情-试听课
 */
class PersonalResumeDetailsUserSubjectTrialItemEntity(list: ArrayList<UserSubjectTrialItemEntity>) {
    val list: ArrayList<UserSubjectTrialItemEntity> = list
}
