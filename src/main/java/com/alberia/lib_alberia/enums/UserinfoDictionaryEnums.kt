package com.alberia.lib_alberia.enums

/**
 * Every entry except the NEW_ ones shares its spelling with a DictionaryEnum constant.
 */
enum class UserinfoDictionaryEnums {
    TRAINING_TYPE,  //补习类型
    TEACHER_TITLE,   //教师职称
    SCHOOL_PERIODS,   //学段
    LESSON_SUBJECT,   //授课科目
    NEW_KEMU,   //学科(新)
    NEW_HANGYE,   //所属行业(新)
    EDUCATION,   //教育背景
    TEACHER_IDENTITY,   //教师身份
    LESSON_TEACHER,    //可上课程类型
    NOT_LESSON_TEACHER,  //不可上课程类型
    SEX,    //性别
    XIAOXUE_GRADE,  //小学年级
    CHUZHONG_GRADE,  //初中年级
    GAOZHONG_GRADE,  //高中年级
    NEW_ZHIWEI,     //所属职位(新)
}
