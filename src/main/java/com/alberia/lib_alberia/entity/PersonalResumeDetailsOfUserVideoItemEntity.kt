/*
 * Wraps a resume's user video strings in one mutable list.
 */
package com.alberia.lib_alberia.entity

/**
 * 简历详情-用户视频
 */
class PersonalResumeDetailsOfUserVideoItemEntity(list: ArrayList<String>) {
    val list: ArrayList<String> = list
}
