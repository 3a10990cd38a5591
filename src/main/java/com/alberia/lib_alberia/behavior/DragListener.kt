/*
 * Single-method callback interface that receives a float offset value.
 */
package com.alberia.lib_alberia.behavior

interface DragListener {
    fun callBack(offset: Float)
}
