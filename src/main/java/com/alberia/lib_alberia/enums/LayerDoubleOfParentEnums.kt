/*
 * Enumerates four constants with no fields; ordinals follow declaration order.
 */
package com.alberia.lib_alberia.enums

enum class LayerDoubleOfParentEnums {
    LESSON_TEACHER,
    NOT_LESSON_TEACHER,
    TRAINING_TYPE,
    SCHOOL_PERIODS
}
