/*
 * Holds app-wide fixed values: a screen-scaling baseline, storage keys, push on/off flags, the "no
 * area limit" code and label, and page sizes; TOKEN and PUSH_KEY are vars, so any code can change
 * them at runtime.
 */
package com.alberia.common.constants

/**
 * 公共常量
 */
object Constants {
    // 基准分辨率
    const val INCH_DP = 160
    const val DESIGN_W_DP = 375f

    // 存储Key
    const val DIC_KEY = "DIC_KEY"
    const val ORGINFO_KEY = "ORGINFO_KEY"
    const val USERINFO_KEY = "USERINFO_KEY"
    const val TOKEN_KEY = "TOKEN"
    const val APP_IS_FIRST_USE = "isNotFirst_USE"

    // 默认头像地址
    const val DEFAULT_HEADER =
        "http://cdn.example/avatar/default.jpg"

    // 开启关闭推送
    const val PUSH_ON: Int = 0
    const val PUSH_OFF: Int = 1

    /**
     * 区域不限参数
     */
    const val AREA_NO_LIMIT_CODE = "-12345"
    const val AREA_NO_LIMIT_VALUE = "不限"

    /**
     * Nullable but starts as an empty string, so readers must handle both null and empty.
     */
    var TOKEN: String? = ""

    var PUSH_KEY: String = "PUSH_KEY"

    const val PAGE_SIZE_10 = 10

    const val PAGE_SIZE_DEFAULT = 20
}
