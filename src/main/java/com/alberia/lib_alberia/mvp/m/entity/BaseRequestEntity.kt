/*
 * Base for request objects that expose their fields as a name-to-value map.
 */
package com.alberia.lib_alberia.mvp.m.entity

import android.util.ArrayMap

/**
 * @description: 参数实体类基类
 **/
abstract class BaseRequestEntity {

    abstract fun getParams(): ArrayMap<String, Any?>
}
