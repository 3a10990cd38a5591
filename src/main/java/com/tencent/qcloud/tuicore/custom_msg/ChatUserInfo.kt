/*
 * Holds a chat peer's profile as nullable strings, all defaulting to null, and builds short
 * summary lines from them. The private tip joins age, work years and education with " / ". lessTip
 * and posTip each add one more field, current position or address, and fall back to tip alone when
 * that field is empty.
 */
package com.tencent.qcloud.tuicore.custom_msg

import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull

data class ChatUserInfo(
    //头像
    var avatar: String? = null,
    //昵称
    var nickName: String? = null,
    //年龄
    var age: String? = null,
    //工作年限
    var workYears: String? = null,
    //学历
    var edu: String? = null,
    //地区
    var address: String? = null,
    //意向
    var wants: String? = null,
    //工作经历 工作经历机构名称
    var workHisName: String? = null,
    //工作经历 工作经历岗位
    var workHisPos: String? = null,
    //教育经历 学校名称
    var eduHisSchool: String? = null,
    //教育经历 教育经历专业
    var eduHisMajor: String? = null,
    //现任岗位
    var currPos: String? = null,
    //教学能力 科目
    var subjects: String? = null,
    //风格
    var styles: String? = null,
    //擅长领域
    var goodAts: String? = null,
    //我的优势
    var advantage: String? = null,
) {

    val lessTip: String
        get() {
            // Example: age "25", workYears "3", edu "本科" and currPos "教师" give "25岁 / 3年 / 本科 /
            // 教师".
            return if (currPos.isNotNullOrEmpty()) {
                "$tip / $currPos"
            } else {
                tip
            }
        }

    val posTip: String
        get() {
            return if (address?.replaceNull().isNotNullOrEmpty()) {
                "$tip / $address"
            } else {
                tip
            }
        }

    private val tip: String
        get() {
            var tempStr = ""
            if (age?.replaceNull().isNotNullOrEmpty()) {
                tempStr += "${age}岁"
            }
            if (workYears?.replaceNull().isNotNullOrEmpty()) {
                // The separator is added only when tempStr already holds text, so a missing age
                // gives "3年 / 本科" with no leading slash, and all three fields empty give "".
                tempStr += (if (tempStr.isEmpty()) "" else " / ") + "${workYears}年"
            }
            if (edu?.replaceNull().isNotNullOrEmpty()) {
                tempStr += (if (tempStr.isEmpty()) "" else " / ") + "$edu"
            }
            return tempStr
        }

}
