/*
 * TRAINING_TYPE here is a separate type from the lesson order enum's constant.
 */
package com.alberia.teacher.enums

enum class SubjectTrialTeachAddDictionaryEnums {
    TRAINING_TYPE
}
