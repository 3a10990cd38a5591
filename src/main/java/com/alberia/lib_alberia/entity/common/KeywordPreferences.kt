/*
 * Holds one keyword preference record; every field is nullable and defaults to null.
 */
package com.alberia.lib_alberia.entity.common

data class KeywordPreferences(
    val createTime: String? = null,
    val id: Int? = null,
    val keywordPreferenceId: Int? = null,
    val keywordPreferenceValue: String? = null,
    val positionId: Int? = null,
    val type: Int? = null
)
