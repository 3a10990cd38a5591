/*
 * Version record. mustUpdate sits outside the constructor, so equals, hashCode, copy and toString
 * ignore it.
 */
package com.alberia.common.base

data class AppVersionInfo(
    val appUrl:String,
    val id:Int,
    val updateContent:String,
    val version:String){

    var mustUpdate:Int = 0

    /**
     * 最新的版本名
     */
    val newVersionName: String
        get() = version
}
