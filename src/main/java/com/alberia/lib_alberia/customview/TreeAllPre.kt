/*
 * Holds optional Tree1, Tree2 and Tree3 values plus an optional JobPreferenceItemEntity list.
 */
package com.alberia.lib_alberia.customview

import com.alberia.lib_alberia.entity.JobPreferenceItemEntity
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3

/**
 * Every field defaults to null, including the list.
 */
data class TreeAllPre(
    var tree1: Tree1? = null,
    var tree2: Tree2? = null,
    var tree3: Tree3? = null,
    var tree4: List<JobPreferenceItemEntity> ?= null,
    )
