/*
 * Holds one chat search result and picks which of its text fields to show as the match for a
 * search keyword.
 */
package com.alberia.teacher.message.entity

data class ChatContentSearchItemEntity(
    val chatId: String,
    // 职位头衔
    val duties: String,
    // 头像
    val headImg: String,

    val organShortName: String,
    val realName: String,
    val nickName: String,
    val title: String,
    // 用户ID
    val userId: Int,
    // 角色
    val userType: Int,

    val organId: Int,
    val jobType: Int,
    val jobId: Int
) {

    val displayName: String get() {
        return realName
    }

    fun getSearchWrapperContent(keyword: String): String {
        // Fields are checked in fixed order (nickName, title, organShortName) with case-sensitive
        // contains, and the first match wins; an empty keyword always returns nickName.
        when {
            nickName.contains(keyword) -> {
                return nickName
            }
            title.contains(keyword) -> {
                return title
            }
            organShortName.contains(keyword) -> {
                return organShortName
            }
        }
        // duties is returned even when it lacks the keyword.
        return duties
    }
}
