/*
 * Colors the first occurrence of colorText inside str with resColor and sets the result as the
 * TextView's text.
 */
package com.alberia.common.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.formatByColor(resColor: Int, str: String, colorText:String) {
    val ssBuilder = SpannableStringBuilder(str)
    val fstart = str.indexOf(colorText)
    val fend = fstart + colorText.length
    // With colorText absent the span covers 0..0 and colors nothing; "Total 5" with "5" spans 6 to
    // 7.
    if (fstart == -1) {
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, resColor))
        ssBuilder.setSpan(colorSpan, 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, resColor))
        ssBuilder.setSpan(colorSpan, fstart, fend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = ssBuilder
}
