package com.alberia.lib_alberia.enums

/**
 * Codes are strings, not ints, so compare against "1", never 1.
 */
object UserTypeEnum {
    const val TYPE_STUDENT = "3"//学生
    const val TYPE_PARENT = "4"//家长
    const val TYPE_TEACHER = "1"//老师
    const val TYPE_ORIGANIZATION = "2"//机构
}
