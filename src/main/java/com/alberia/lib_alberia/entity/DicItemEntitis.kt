/*
 * Serializable dictionary entry that can hold child `DicItemEntity` items in `list`. Its
 * `checkState` starts at 0, the same as `CheckState.CHECK_UN`.
 */
package com.alberia.lib_alberia.entity

import java.io.Serializable

data class DicItemEntitis(
    var checkState: Int = 0,
    var type: String = "",
    var value: String = "",
    var key: String = "",
    var id: Int = 0,
    var list: java.util.ArrayList<DicItemEntity> = ArrayList()
) : Serializable
