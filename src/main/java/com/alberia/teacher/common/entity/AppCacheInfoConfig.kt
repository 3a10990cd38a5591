/*
 * Keeps the signed-in teacher's user record and resume in memory, fills the user from a base login
 * entity and saves it as JSON to shared preferences, and drops both on logout or cache clear.
 */
package com.alberia.teacher.common.entity

import com.google.gson.Gson
import com.alberia.common.constants.Constants
import com.alberia.common.utils.SPUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.entity.BaseAppCacheConfig
import com.alberia.lib_alberia.mvp.m.entity.userinfo.BaseUserInfo
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity

class AppCacheInfoConfig : BaseAppCacheConfig() {

    /**
     * Renaming the property getter on the JVM stops it from clashing with the explicit getUserinfo
     * function below.
     */
    @get:JvmName("userinfo")
    var userinfo: UserClientUserInfo? = null
    fun getUserinfo() = userinfo

    var resumeInfo: PersonalResumeDetailsResponseEntity? = null

    override fun initUserInfo(entity: BaseUserInfo) {
        entity.teacherInfo?.initDetailsInfo()
        userinfo = entity.teacherInfo
        userinfo?.txId = entity.txId
        SPUtil.save(MyApplication.instance, "USERINFO_KEY", Gson().toJson(userinfo))
    }

    override fun logout() {
        // Unlike clearCache, logout also blanks the shared token.
        Constants.TOKEN = ""
        userinfo = null
        resumeInfo = null
    }

    override fun clearCache() {
        userinfo = null
        resumeInfo = null
    }
}
