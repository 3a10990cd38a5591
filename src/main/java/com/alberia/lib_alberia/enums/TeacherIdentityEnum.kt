/*
 * Integer codes for teacher identity: part-time is 1, full-time 2.
 */
package com.alberia.lib_alberia.enums

object TeacherIdentityEnum {
    const val TYPE_FULL_TIME_TEACHER = 2//全职老师
    const val TYPE_PART_TIME_TEACHER = 1//兼职老师
}
