/*
 * A plain data holder of nine nullable strings, grouped as three key, type and value triples, each
 * defaulting to an empty string.
 */
package com.alberia.lib_alberia.customview

data class TreeAlls2(
    var subjectKey: String? = "",
    var subjectType: String? = "",
    var subjectValue: String? = "",

    var subjectTypeKey: String? = "",
    var subjectTypeType: String? = "",
    var subjectTypeValue: String? = "",

    var subjectTypeTypeKey: String? = "",
    var subjectTypeTypeType: String? = "",
    var subjectTypeTypeValue: String? = ""
)
