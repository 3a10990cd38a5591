/*
 * Holds up to three optional, mutable AreaItem values, all null by default.
 */
package com.alberia.lib_alberia.dialog

import com.alberia.lib_alberia.entity.AreaItem

data class AreaAll(var areaItem1: AreaItem? = null, var areaItem2: AreaItem? = null, var areaItem3: AreaItem? = null)
