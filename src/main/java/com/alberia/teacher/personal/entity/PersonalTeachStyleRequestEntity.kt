/*
 * Holds a teacher's teaching-style profile as nullable fields and turns it into display text. Both
 * list getters join their values the same way: append each value plus a space, trim the end, then
 * swap spaces for the separator.
 */
package com.alberia.teacher.personal.entity

/**
 * @function  个人信息，教学风格模块
 */
data class PersonalTeachStyleRequestEntity(
    var id: Int? = null,
    var classMode: Int? = null,//上课方式
    var isAcceptAudition: Int? = null,//教学风格：是否接受试听(1-是；0-否)
    var salaryRangeEnd: String? = null,//教学风格：薪资范围(上限)
    var salaryRangeStart: String? = null,// 薪资范围(下限)
    var teachCharacteristics: String? = null,//教学特色
    var teachingStylePackageList: ArrayList<TeachingStylePackage>? = null,// 教学风格
    var goodTeachingStudentList: ArrayList<GoodTeachingStudent>? = null// 擅长教授的学生
) {
    fun isAcceptAuditionShowValue(): String {
        // Only 0 gives empty text, so null or any other value still shows the audition label.
        return if (isAcceptAudition == 0) "" else "(可接受试听)"
    }

    fun getTeachingStyleShowValue(spaceValue: String = ";"): String {
        val builder = StringBuilder("")
        teachingStylePackageList?.forEach { it ->
            builder.append(it.teachingStyleValue)
            builder.append(" ")
        }
        // Spaces inside a value are replaced too: values "a b" and "c" give "a;b;c". A null or
        // empty list gives "".
        return builder.trimEnd().toString().replace(" ", spaceValue)
    }

    fun getGoodTeachingStudentShowValue(spaceValue: String = ";"): String {
        val builder = StringBuilder("")
        goodTeachingStudentList?.forEach { it ->
            builder.append(it.goodTeachingStudentValue)
            builder.append(" ")
        }
        // Same joining as the style text, so a space inside a student value also becomes a
        // separator.
        return builder.trimEnd().toString().replace(" ", spaceValue)
    }
}
