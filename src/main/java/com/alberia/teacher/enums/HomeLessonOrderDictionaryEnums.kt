/*
 * One constant, TRAINING_TYPE, with no fields or methods attached.
 */
package com.alberia.teacher.enums

enum class HomeLessonOrderDictionaryEnums {
    TRAINING_TYPE
}
