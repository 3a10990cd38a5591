package com.alberia.lib_alberia.enums

/**
 * Each value repeats its constant's name exactly. Renaming a constant changes its name but not its
 * value, so the two would then differ.
 */
enum class DictionaryEnum(val value: String) {
    GRADE("GRADE"),//年级
    SCHOOL_WAY("SCHOOL_WAY"),//家教方式
    COURSE("COURSE"),//科目
    ORDER_RECORD_STATUS("ORDER_RECORD_STATUS"),//学生订单预约记录状态
    EDUCATION("EDUCATION"),//学历
    TEACHER_IDENTITY("TEACHER_IDENTITY"),//身份(教师)
    TEACHER_TITLE("TEACHER_TITLE"),//职称
    SEX("SEX"),//性别
    SCHOOL_PERIODS("SCHOOL_PERIODS"),//学段
    XIAOXUE_GRADE("XIAOXUE_GRADE"),//小学年级
    CHUZHONG_GRADE("CHUZHONG_GRADE"),//初中年级
    GAOZHONG_GRADE("GAOZHONG_GRADE"),//高中年级
    LESSON_SUBJECT("LESSON_SUBJECT"),//课程科目
    CLASS_MODE("CLASS_MODE"),//班型
    COURSE_TYPE("COURSE_TYPE"),//课程种类
    AGE_PREFERENCE("AGE_PREFERENCE"),//年龄偏好
    SEX_PREFERENCE("SEX_PREFERENCE"),//性别偏好
    JOB_EXPERIENCE_TIME("JOB_EXPERIENCE_TIME"),//工作经验时长(岗位)
    TRAINING_TYPE("TRAINING_TYPE"),//课程类别
    LESSON_TEACHER("LESSON_TEACHER"), //授课老师（可以授）
    NOT_LESSON_TEACHER("NOT_LESSON_TEACHER"),//授课老师（不可以授）
    POSITION_TYPE("POSITION_TYPE"),//岗位类别
    JOB_REWARD("JOB_REWARD"),//求职奖励
    POSITION_INDUCTION_TIME("POSITION_INDUCTION_TIME"),//岗位入职时间参数
    POSITION_JOB_STATE("POSITION_JOB_STATE"),//岗位工作状态参数
    POSITION_PUB_DAY_NUM("POSITION_PUB_DAY_NUM"),//岗位发布天数
    STUDENT_DEGREE("STUDENT_DEGREE"),//学生年级(岗位)
    TEACHER_STYLE("TEACHER_STYLE"),//老师风格/上课风格
    /**
     * The semicolon closes the constant list; any members must follow it.
     */
    TEACH_ADDRESS_TYPE("TEACH_ADDRESS_TYPE");//上课地点
}
