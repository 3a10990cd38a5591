/*
 * Integer codes for upload types, held as plain constants.
 */
package com.alberia.lib_alberia.mvp.p

object UploadTypeEnum {
    const val TEACHER_SIMPLE = 0
    const val TEACHER =1
    const val OTHER =2
}
