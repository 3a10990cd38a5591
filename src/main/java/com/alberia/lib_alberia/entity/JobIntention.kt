/*
 * Serializable job intention holding three position levels (each a key, type and value), a salary
 * range and keyword and preference lists, plus getters that derive display forms from them. Every
 * getter builds a new object on each access, so changes to the returned lists or tree do not carry
 * back into the entity. Keyword text joins the non-empty values with a separator and then strips
 * the trailing separator. The companion does the same joining for JobPositionKeyWordChildItem
 * lists. The salary text is a formatted range only when both bounds pass isIntNumber; otherwise it
 * is a fixed fallback string.
 */
package com.alberia.lib_alberia.entity

import com.alberia.common.extensions.isIntNumber
import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.entity.common.NormalIdAndValueEntity
import com.alberia.lib_alberia.utils.FormatRewardValueUtil
import java.io.Serializable

data class JobIntention(
    val id: Int,
    val positionKey: String? = null,
    val positionType: String? = null,
    val positionValue: String? = null,
    val positionTypeKey: String? = null,
    val positionTypeType: String? = null,
    val positionTypeValue: String? = null,
    val positionTypeTypeKey: String? = null,
    val positionTypeTypeType: String? = null,
    val positionTypeTypeValue:String? = null,
    val salaryRangeStart:String? = null,
    val salaryRangeEnd:String? = null,
    val positionKeywordList: ArrayList<NormalIdAndValueEntity>? = null,
    val positionPreferenceList:ArrayList<NormalIdAndValueEntity>? = null,
    ): Serializable{





    /**
     * Preference entries with empty values are skipped, and a null list gives an empty result.
     */
    val jobIntentionPreferences get() =
        arrayListOf<String>().apply {
            positionPreferenceList?.forEach {
                if(it.value.isNotEmpty()) add(it.value)
            }
        }

    /**
     * The positionTypeType fields fill tree1, the positionType fields fill tree2 and the plain
     * position fields fill tree3. Unlike jobIntentionPreferences, preferences with empty values
     * are kept and carry their ids.
     */
    val jobIntentionPreferences2 get() =
        TreeAllPre().apply {
            tree1 = Tree1().apply {
                key = positionTypeTypeKey
                type = positionTypeTypeType
                value = positionTypeTypeValue
            }
            tree2 = Tree2().apply {
                key = positionTypeKey
                type = positionTypeType
                value = positionTypeValue
            }
            tree3 = Tree3().apply {
                key = positionKey
                type = positionType
                value = positionValue
            }
            tree4 = arrayListOf<JobPreferenceItemEntity>().apply {
                positionPreferenceList?.forEach {
                    add(JobPreferenceItemEntity(it.id,it.value))
                }
            }
        }


    /**
     * Example: values "A", "" and "B" build "A | B | ", which trim and trimEnd turn into "A | B".
     * An empty or null list returns "".
     */
    fun getJobIntentionKeywords(replaceLable: Char = '|'): String {
        var keywords = ""
        positionKeywordList?.forEach {
            if (it.value.isNotEmpty()) {
                keywords += it.value + " $replaceLable "
            }
        }
        if (keywords.trim().endsWith(replaceLable)) keywords = keywords.trim().trimEnd(replaceLable).trim()
        return keywords
    }




    /**
     * Each non-empty keyword becomes "id_value", so id 5 with value "Java" gives "5_Java".
     */
    fun getJobIntentionKeywordsWithFormat() =
        arrayListOf<String>().apply {
            positionKeywordList?.forEach {
                if (it.value.isNotEmpty()) {
                    add("${it.id}_${it.value}")
                }
            }
        }


    val salaryShowValue get() =
        if(salaryRangeStart.isIntNumber()&&salaryRangeEnd.isIntNumber()) {
            // The null-safe toInt calls run only after both strings have passed isIntNumber.
            FormatRewardValueUtil.getJobFormatRewardRange(salaryRangeStart?.toInt(), salaryRangeEnd?.toInt())
        }else{
            "面议"
        }




companion object{
    /**
     * Uses the same joining and trailing-separator strip as the instance method, but reads each
     * item's keyword field.
     */
    fun getJobIntentionKeywords(
        positionKeywordList: ArrayList<JobPositionKeyWordChildItem>,
        replaceLable: Char = '|'
    ): String {
        var keywords = ""
        positionKeywordList.forEach {
            if (it.keyword.isNotEmpty()) {
                keywords += it.keyword + " $replaceLable "
            }
        }
        if (keywords.trim().endsWith(replaceLable)) keywords = keywords.trim().trimEnd(replaceLable).trim()
        return keywords
    }
}

}
