/*
 * Stores and reads single values in a private SharedPreferences file, named DEFAULT_SP_NAME unless
 * another is given. The value's type chooses which typed setter or getter is used.
 */
package com.alberia.common.utils

import android.content.Context

object SPUtil {
    private const val DEFAULT_SP_NAME = "SP_FILE"
    /**
     * 存储数据
     *     @param context  context
     *     @param key      key
     *     @param saveValue      数据 String>> putString Int>>putInt Float>>>putFloat Boolean>>putBoolean Long>>putLong
     *     @param spFileName sp文件的名字
     */
    fun <T> save(context: Context?, key: String, saveValue: T?, spFileName : String = DEFAULT_SP_NAME): Boolean {
        if (context == null) return false
        val editor = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE).edit()
        // Only String, Int, Float, Boolean and Long are written. Any other type, or null, writes
        // nothing, yet commit below still runs and its result is returned.
        when(saveValue){
            is String -> editor.putString(key,saveValue)
            is Int -> editor.putInt(key,saveValue)
            is Float -> editor.putFloat(key,saveValue)
            is Boolean -> editor.putBoolean(key,saveValue)
            is Long -> editor.putLong(key,saveValue)
        }
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit()
    }

    fun<T> getData(context: Context, key: String, dataType: Class<T>, spFileName : String = DEFAULT_SP_NAME): T? {
        val sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
        // Kotlin's Int::class.java and the like are primitive classes, so a boxed class such as
        // java.lang.Integer falls through to null. Missing keys give false, 0, 0F, 0L or an empty
        // string.
        return when(dataType){
            Boolean::class.java ->{
                sharedPreferences.getBoolean(key,false) as T
            }
            Int::class.java ->{
                sharedPreferences.getInt(key,0) as T
            }
            Float::class.java -> {
                sharedPreferences.getFloat(key,0F) as T
            }
            Long::class.java -> {
                sharedPreferences.getLong(key,0L) as T
            }
            String::class.java ->{
                sharedPreferences.getString(key,"") as T
            }
            else -> {
                null
            }
        }
    }
}
