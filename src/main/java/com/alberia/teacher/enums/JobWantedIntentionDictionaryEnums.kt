/*
 * Two bare constants, POSITION_INDUCTION_TIME and POSITION_JOB_STATE, with no attached data.
 */
package com.alberia.teacher.enums

enum class JobWantedIntentionDictionaryEnums {
    POSITION_INDUCTION_TIME,
    POSITION_JOB_STATE
}
