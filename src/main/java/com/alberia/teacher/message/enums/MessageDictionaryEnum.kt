package com.alberia.teacher.message.enums

/**
 * 信息挂件
 */
enum class MessageDictionaryEnum {
    /**
     * Each constant's name() string changes if it is renamed, and its ordinal changes if it is
     * reordered.
     */
    TEACHER_TO_COURSE_APPLY_IM_MSG, //老师同意课程申请回复挂件
    TEACHER_TO_COURSE_REFUSE_IM_MSG,//老师拒绝课程申请回复挂件
    TEACHER_TO_POSITION_APPLY_IM_MSG, //老师同意职位申请回复挂件
    TEACHER_TO_POSITION_REFUSE_IM_MSG, //老师拒绝职位申请回复挂件
    TEACHER_CHAT_COMMON_WORDS,//老师套磁信常用语
    TEACHER_ANSWER_EXCHANGE_PHONE,//老师同意交换电话
    TEACHER_ANSWER_INVITE_VIEW,//老师同意邀面
    TEACHER_WANT_EXCHANGE_PHONE //老师要求交换电话
}
