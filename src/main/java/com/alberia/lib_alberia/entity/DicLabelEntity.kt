/*
 * Plain holder for a custom tag, where every field may be null.
 */
package com.alberia.lib_alberia.entity

data class DicLabelEntity(
    val customTagContent: String? = null,
    val id: Int? = null,
    val organizationId: Int? = null,
    val userId: String? = null
)
