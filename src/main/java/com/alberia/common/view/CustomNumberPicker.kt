package com.alberia.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * NumberPicker whose two selection divider lines can be hidden.
 */
class CustomNumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    private val dividerHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) selectionDividerHeight else 0
    private var divider: Drawable? = null

    /**
     * show false removes the lines above and below the selected value, true brings them back.
     */
    fun setSpaceLine(show: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selectionDividerHeight = if (show) dividerHeight else 0
        } else {
            // Before API 29 the divider is only reachable through the framework's private field.
            try {
                val field = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
                field.isAccessible = true
                if (divider == null) divider = field.get(this) as Drawable?
                field.set(this, if (show) divider else null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        invalidate()
    }
}
