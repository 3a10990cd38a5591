package com.alberia.lib_alberia.entity

import java.io.Serializable

/**
 * @ClassName RecommendUserEntity
 * @Description 推荐经验贴用户
 */

data class RecommendUserEntity (
    var caseDescribe: String = "",
    var casePhotos: String = "",
    var casePhotosList: ArrayList<String> = arrayListOf(),
    var caseTime: String = "",
    var createTime: String = "",
    var id: String = "",
    var subjectKey: String = "",
    var subjectType: String = "",
    var subjectTypeKey: String = "",
    var subjectTypeType: String = "",
    var subjectTypeValue: String = "",
    var subjectTypeTypeKey: String = "",
    val subjectTypeTypeType: String = "",
    val subjectTypeTypeValue: String = "",
    var subjectValue: String = "",
    var updateTime: String = "",
    var userId: String = ""
): Serializable {

}
