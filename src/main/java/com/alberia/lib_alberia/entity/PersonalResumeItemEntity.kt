/*
 * Models one uploaded resume file together with its chat message and its selection and send flags.
 * File name, suffix and PDF check are derived from fileUrl on each call and are not cached.
 */
package com.alberia.lib_alberia.entity

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.alberia.common.extensions.fileIsPDF
import com.alberia.common.extensions.getFileNameFromFileUrl

/**
 * 简历数据类
 */
data class PersonalResumeItemEntity(
    var createTime: String? = null,
    var fileName: String? = null,
    var fileUrl: String? = null,
    var id: Int? = null,
    var state: Int? = null,
    var teacherUserId: Int? = null,
    //是否被选中
    var isChecked: Boolean = false,
    var msssageInfo: MessageInfo? = null
) {
    //是否是发送操作
    var isSendOperate = false

    //根据文件url获到文件名称
    @get:JvmName("fileNameFromFileUrlOf") val fileNameFromFileUrl get() = getFileNameFromFileUrl()
    fun getFileNameFromFileUrl(): String? {
        return fileUrl?.getFileNameFromFileUrl()
    }

    //获取文件后缀
    fun getFileSuffix(): String? {
        return getFileNameFromFileUrl()?.let {
            val nameParts = it.split(".")
            // Keeps the text after the last dot, so "cv.v2.pdf" gives "pdf"; a name without dots
            // returns the whole name.
            nameParts.last()
        }
    }

    //判断文件是否为PDF
    fun fileIsPDF(): Boolean {
        // Requires fileUrl to be set; a null fileUrl throws NullPointerException.
        return fileUrl!!.fileIsPDF()
    }
}
