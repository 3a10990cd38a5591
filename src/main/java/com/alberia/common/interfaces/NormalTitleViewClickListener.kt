/*
 * Title bar click callbacks where only the left click must be implemented and the center and right
 * clicks default to no-ops.
 */
package com.alberia.common.interfaces

interface NormalTitleViewClickListener {
    fun clickTitleBarLeft()
    fun clickTitleBarCenter() {}
    fun clickTitleBarRight() {}
}
