/*
 * Wraps a resume's success-case entries, keeping the passed list itself.
 */
package com.alberia.lib_alberia.entity

/**
 * 简历详情-用户成功案例
 */
class PersonalResumeDetailsUserSuccessCaseEntity(list: ArrayList<UserSuccessCaseEntity>) {
    val list: ArrayList<UserSuccessCaseEntity> = list

}
