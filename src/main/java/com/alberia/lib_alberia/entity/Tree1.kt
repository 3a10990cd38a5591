package com.alberia.lib_alberia.entity

import java.util.ArrayList

/**
 * 树Tree1
 */
data class Tree1(
    var id: Int? = null,
    var key: String? = null,
    var type: String? = null,
    var value: String? = null,
    var checkState: Int = 0,
    var children: ArrayList<Tree2>? = null
) {
}
