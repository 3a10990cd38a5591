/*
 * Describes one teachable subject entry by grade, lesson and period. The getters for gradeKey and
 * periodsKey pass their values through replaceNull.
 */
package com.alberia.lib_alberia.mvp.m.entity.userinfo

import com.alberia.common.extensions.replaceNull

data class WenHuaKeCanTeachSubjectItemEntity(
        var gradeValue: String? = ""
        , var gradeType: String? = ""
        , var lessonKey: String? = ""
        , var lessonType: String? = ""
        , var lessonValue: String? = ""
        , var periodsType: String? = ""
        , var periodsValue: String? = "") {

    var gradeKey: String? = ""
        get() = field.replaceNull()

    var periodsKey: String? = ""
        get() = field.replaceNull()

    /**
     * For example, grade "G1" with lesson "Math" gives "G1-Math", and a null or empty lesson gives
     * "G1".
     */
    fun getValue(): String = (gradeValue ?: "") + if (lessonValue.isNullOrEmpty()) "" else "-$lessonValue"
}
