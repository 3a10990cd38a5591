/*
 * Groups one optional Tree1, Tree2 and Tree3; data class equality compares all three.
 */
package com.alberia.lib_alberia.customview

import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.entity.Tree2
import com.alberia.lib_alberia.entity.Tree3

data class TreeAll(
    var tree1: Tree1? = null,
    var tree2: Tree2? = null,
    var tree3: Tree3? = null,
)
