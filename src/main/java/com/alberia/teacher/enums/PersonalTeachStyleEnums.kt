/*
 * Two bare constants, TEACHER_STYLE and STUDENT_DEGREE, with no attached data.
 */
package com.alberia.teacher.enums

enum class PersonalTeachStyleEnums{
    TEACHER_STYLE,
    STUDENT_DEGREE
}
