/*
 * Null-tolerant helpers for values, strings and ints, plus adapter lookups and JSON helpers that
 * read and write key/type/value entries. The string checks treat the text "null", in any letter
 * case, like a missing value. The JSON accessors return empty values instead of failing on absent
 * keys or indexes past the end.
 */
package com.alberia.common.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

infix fun Any?.isNullOrTipValue(o: Any?): Boolean {
    // True when the receiver is null or equals o.
    return this?.equals(o) ?: true
}

fun Any?.isNotNullAndTipValue(o: Any? = null): Boolean {
    return !isNullOrTipValue(o)
}

fun Any?.isNull(): Boolean {
    return this === null
}

fun Any?.isNotNull(): Boolean {
    return this !== null
}

fun String?.isNull(): Boolean {
    // Also true for the text "null" in any letter case, such as "NULL".
    return this == null || lowercase(Locale.CHINESE) == "null"
}

fun CharSequence?.valueIsNullOrEmpty(): Boolean {
    return isNullOrEmpty() || toString().lowercase(Locale.CHINESE) == "null"
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !valueIsNullOrEmpty()
}

/**
 * 可空参数的对象值的处理
 */
fun String?.replaceNull(tipMsg: String = ""): String {
    val tmpNull = if (tipMsg.isNull()) "" else tipMsg

    // Keeps the receiver unless it is null, empty or "null". Otherwise it falls back to tipMsg, or
    // to an empty string when tipMsg itself reads "null".
    return if (this != null && isNotNullOrEmpty()) this else tmpNull
}

fun Int?.replaceNull(tipVal: Int = 0): Int {
    return this ?: tipVal
}

fun Int?.replaceDefaultValue(defaultValue: Int = -1, tipVal: Int = 0): Int {
    // Maps both null and the sentinel defaultValue to tipVal, so with the defaults -1 becomes 0.
    return if (this == null || this == defaultValue) tipVal else this
}

/**
 * 获取对象的identityHashCode字符串
 */
val Any.objId: String
    get() = System.identityHashCode(this).toString()

/**
 * 获取RecyclerView的Adapter
 */
fun <T : RecyclerView.Adapter<*>> RecyclerView.getAdapterByType(): T? {
    return try {
        adapter as T
    } catch (e: Exception) {
        null
    }
}

/**
 * 获取ViewPager2的Adapter
 */
fun <T : RecyclerView.Adapter<*>> ViewPager2.getAdapterByType(): T? {
    return try {
        adapter as T
    } catch (e: Exception) {
        null
    }
}

/**
 * 根据下标获取JSONArray中的条目
 */
fun JSONArray.getItemJSONObjectByIndex(index: Int): JSONObject {
    // Returns a new empty object when the index is at or past the end, or when the entry is not an
    // object.
    return if (length() > index && get(index) is JSONObject) {
        get(index) as JSONObject
    } else {
        JSONObject()
    }
}

/**
 * 添加key/type/value格式的数据
 */
fun JSONArray.addNormalFormatData(key: String, type: String, value: String) {
    put(JSONObject().makeNormalFormat(key, type, value))
}

fun JSONObject.getStringValueByKey(key: String): String {
    return if (has(key)) getString(key) else ""
}

fun JSONObject.getValueOfKey(): String {
    return getStringValueByKey("key")
}

fun JSONObject.getValueOfType(): String {
    return getStringValueByKey("type")
}

fun JSONObject.getValueOfValue(): String {
    return getStringValueByKey("value")
}

/**
 * Overwrites any existing key, type and value entries on this same object and returns it for
 * chaining.
 */
fun JSONObject.makeNormalFormat(key: String, type: String, value: String): JSONObject {
    put("key", key)
    put("type", type)
    put("value", value)

    return this
}
