/*
 * Holds string keys and configuration values shared across the teacher app.
 */
package com.alberia.teacher.constant

object TeacherAppConstants {

//    tips信息
    val TIP_AUTH_PREPARE_NOTSHOW = "AUTH_PREPARE_SHOW"

//    配置信息
    val BUGLY_APPID = "YOUR_BUGLY_APPID"

//    本地数据

//    职位搜索历史记录
    val RECRUIT_SEARCH_HISTORY = "job_search_history"
}
