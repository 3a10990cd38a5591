/*
 * Holds one key, type and value triple, all as strings.
 */
package com.alberia.teacher.personal.entity

data class GoodTeachingStudent(
    var goodTeachingStudentKey: String,
    var goodTeachingStudentType: String,
    var goodTeachingStudentValue: String
)
