/*
 * Holds a teachable subject as key, type and value plus subject fields; the typeKey, typeType and
 * typeValue getters prefer key, type and value when those are non-empty, and showValue builds the
 * display text from typeValue and subjectValue.
 */
package com.alberia.lib_alberia.mvp.m.entity.userinfo

/**
 * 可代课科目
 */
class CanTeachSubjectEntity {
    var key: String? = ""
    var type: String? = ""
    var value: String? = ""
    var typeKey: String? = ""
        get() {
            // While key is non-empty, whatever was set on typeKey is hidden; typeType and
            // typeValue follow the same rule.
            return if (!this.key.isNullOrEmpty()) key else field
        }
    var typeType: String? = ""
        get() {
            return if (!this.type.isNullOrEmpty()) type else field
        }
    var typeValue: String? = ""
        get() {
            return if (!this.value.isNullOrEmpty()) value else field
        }
    var subjectKey: String? = ""
    var subjectValue: String? = ""
    var subjectType: String? = ""

    val showValue: String get() {
        // Value "X" with subjectValue "Y" gives "XY", with no separator.
        return  typeValue+ if (!subjectValue.isNullOrEmpty()) subjectValue.toString() else ""
    }
}
