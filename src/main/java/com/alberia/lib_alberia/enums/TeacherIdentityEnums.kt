package com.alberia.lib_alberia.enums

/**
 * These constants carry no value, unlike the numeric codes in TeacherIdentityEnum.
 */
enum class TeacherIdentityEnums {
    WENHUAKELAOSHI,//文化课老师
    YISHUTECHANGLAOSHI,//艺术类特长老师
    LITUIXIULAOSHI,//离退休老师
    ZAIXIAODAXUESHENG,//在校/大学生
}
