/*
 * Holds nine mutable nullable strings as three key, type and value triples, each defaulting to
 * empty, not null.
 */
package com.alberia.lib_alberia.customview

data class TreeAlls(
    var subjectKey: String? = "",
    var subjectType: String? = "",
    var subjectValue: String? = "",
    var subjectTypeKey: String? = "",
    var subjectTypeType: String? = "",
    var subjectTypeValue: String? = "",
    var subjectTypeTypeKey: String? = "",
    var subjectTypeTypeType: String? = "",
    var subjectTypeTypeValue: String? = "")
