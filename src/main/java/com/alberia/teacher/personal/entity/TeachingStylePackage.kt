package com.alberia.teacher.personal.entity

/**
 * Only teachingStyleValue goes into getTeachingStyleShowValue; key and type are not shown.
 */
data class TeachingStylePackage(
    var teachingStyleKey: String,//教学风格 key
    var teachingStyleType: String,//教学风格类型
    var teachingStyleValue: String//教学风格描述
)
