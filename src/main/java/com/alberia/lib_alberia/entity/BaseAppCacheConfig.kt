/*
 * Declares the hooks an app supplies to load user info, log out and clear its cache.
 */
package com.alberia.lib_alberia.entity

import com.alberia.lib_alberia.mvp.m.entity.userinfo.BaseUserInfo

//信息初始化、登出和清理缓存
abstract class BaseAppCacheConfig {
    abstract fun initUserInfo(userInfo: BaseUserInfo)
    abstract fun logout()
    abstract fun clearCache()
}
