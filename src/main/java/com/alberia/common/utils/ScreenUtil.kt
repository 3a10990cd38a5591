package com.alberia.common.utils

import android.content.Context
import android.content.res.Resources

import android.util.TypedValue

/**
 * Screen size and dp conversion from the context's display metrics.
 */
object ScreenUtil {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * For example, 4 dp at density 3 gives 12 px.
     */
    fun dp2px(context: Context?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (context?.resources ?: Resources.getSystem()).displayMetrics)
}
