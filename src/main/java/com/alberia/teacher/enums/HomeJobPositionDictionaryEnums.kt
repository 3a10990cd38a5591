/*
 * Four bare constants for job position dictionary kinds, with no attached data.
 */
package com.alberia.teacher.enums

enum class HomeJobPositionDictionaryEnums {
    JOB_EXPERIENCE_TIME,
    EDUCATION,
    JOB_REWARD,
    POSITION_TYPE
}
