/*
 * Looks up dictionary entries by key, either in a passed list or in the application-wide map
 * chosen by an enum value.
 */
package com.alberia.lib_alberia.utils

import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.enums.DictionaryEnum

/**
 * 数据字典工具
 *
 */
object DictionaryUtil {

    /**
     * 根据dicKey获取dicval
     */
    fun findItemByCode(code: String, dictionaryList: ArrayList<DicItemEntity>?): DicItemEntity? {
        // This scans the list in order and returns the first entry with a matching key; a null
        // list gives null.
        dictionaryList?.forEach {
            if (it.key == code) return it
        }
        return null
    }

    /**
     * 通过dictionaryKey查找对应字典表中的值
     */
    fun findItemDicNameByCode(code: String?, dictionaryEnum: DictionaryEnum): String {
        if (code.isNullOrEmpty()) return ""

        // A missing map or list gives an empty string, the same as when no key matches.
        val dictionaryList = MyApplication.getInstance().dictionaryMap?.get(dictionaryEnum.value)

        dictionaryList?.forEach {
            if (it.key == code) {
                return it.value
            }
        }

        return ""
    }
}
