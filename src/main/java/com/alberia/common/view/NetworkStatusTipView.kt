/*
 * Shows a text banner that reports a network problem and is styled entirely in code. The
 * constructor sets its own margins, background, text size and colors, writes the message with its
 * closing phrase colored black, and opens the system wireless settings screen on any tap.
 */
package com.alberia.common.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alberia.common.R
import com.alberia.common.utils.SystemUtil

class NetworkStatusTipView : AppCompatTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        // Margins are raw pixels: 60 on each side and three status-bar heights at the top, so a
        // 72px status bar gives a 216px top margin.
        layoutParams.setMargins(60, SystemUtil.getStatusBarHeight(context) * 3, 60, 0)
        setLayoutParams(layoutParams)
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.shape_corner_4dp_90f45649_bg)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textsize_44))
        var mTextSize = getTextSize()
        // Vertical padding scales with the text size: a 40px text gives 48px above and below, and
        // toInt truncates any fraction.
        setPadding(20, (mTextSize * 1.2).toInt(), 20, (mTextSize * 1.2).toInt())
        setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
        setText(getTipMsgSpannable())
        // 点击跳转到系统无线网络设置
        this.setOnClickListener {
            // Opens the platform's wireless settings screen through the view's own context.
            context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    private fun getTipMsgSpannable(): SpannableString {
        val resultStr = "当前网络状态异常，查看网络设置"
        val spannable = SpannableString(resultStr)
        // The span starts at the phrase's index and covers its four characters; the phrase ends
        // resultStr, so position + 4 equals the string length and the range stays in bounds.
        var position = resultStr.indexOf("网络设置", 0, false)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#000000")), position, position + 4,Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
