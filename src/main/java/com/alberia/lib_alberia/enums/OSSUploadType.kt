package com.alberia.lib_alberia.enums

/**
 * Teacher codes occupy 10–14 and organization codes 20–24; STU_TESTPAPER falls in the organization
 * range.
 */
enum class OSSUploadType(val value: Int) {

    //教师上传
    TEACHER_AVATAR(10),//头像图
    TEACHER_QUALIFICATION(11),//身份证照片和学历证明图
    TEACHER_TRAIL_COURSE(12),//试讲课程
    TEACHER_ALBUM(13),//老师相册
    TEACHER_RESUME(14),//老师简历

    //机构上传
    ORG_AVATAR(20),//头像
    ORG_AUTH(21),//身份证照片和学历证明图
    ORG_LOGO(22),//logo头像
    STU_TESTPAPER(23),//学生试卷
    ORG_ALBUM(24),//机构相册

}
