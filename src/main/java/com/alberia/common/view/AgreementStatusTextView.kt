/*
 * Shows a formatted agreement sentence in which three values (agreement, privacy, sdk) become
 * colored, clickable spans, and reports what was tapped to a ClickListener as "agreement",
 * "privacy", "sdk" or "normal". The texts and the color are read once from XML attributes in init.
 * The first onDraw builds the spanned text through checkBoxValue and assigns it. A span tap sets
 * isClickSpan, so the next view-wide onClick swallows its "normal" report once.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alberia.common.R
import com.alberia.common.extensions.isNotNullOrEmpty

class AgreementStatusTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * 默认文本内容，agreement，privacy，sdk 3个参数，例如我接受%s、%s和%s的相关说明和设置
     */
    private var normalTextVal = ""
    /**
     * Used only when normalTextVal is empty; the fallback passes it to resources.getString, so one
     * of the two attributes must be set.
     */
    private var normalTextResId = 0

    /**
     * agreement值
     */
    private var clickAgreementTextVal = ""

    /**
     * privacy值
     */
    private var clickPrivacyTextVal = ""

    private var clickSdkTextVal = ""

    /**
     * agreement，privacy，sdk的前景色
     */
    private var clickTextColor = Color.RED


    /**
     * Set by any span click and cleared by onClick.
     */
    private var isClickSpan = false

    /**
     * True until the first onDraw. Assigning text there asks for another draw, and this flag keeps
     * later draws from rebuilding and reassigning the text.
     */
    private var needDrawText = true


    private val clickableSpan1: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            isClickSpan = true
            clickListener?.click("agreement")
        }

        // All three spans drop the underline and paint in clickTextColor instead of the theme's
        // link color.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.linkColor = clickTextColor
            ds.color = ds.linkColor
        }
    }


    private val clickableSpan2: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            isClickSpan = true
            clickListener?.click("privacy")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.linkColor = clickTextColor
            ds.color = ds.linkColor
        }
    }
    private val clickableSpan3: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            isClickSpan = true
            clickListener?.click("sdk")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.linkColor = clickTextColor
            ds.color = ds.linkColor
        }
    }

    init {
        attrs?.let {
            // The TypedArray is recycled once all values are read. Missing string attributes
            // become empty strings, and the color defaults to red.
            context.obtainStyledAttributes(it, R.styleable.AgreementStatusTextView)?.apply {
                normalTextVal = getString(R.styleable.AgreementStatusTextView_normal_text) ?: ""
                normalTextResId =
                    getResourceId(R.styleable.AgreementStatusTextView_normal_text_res_id, 0)

                clickAgreementTextVal =
                    getString(R.styleable.AgreementStatusTextView_click_agreement_text) ?: ""
                clickPrivacyTextVal =
                    getString(R.styleable.AgreementStatusTextView_click_privacy_text) ?: ""
                clickSdkTextVal =
                    getString(R.styleable.AgreementStatusTextView_click_sdk_text) ?: ""
                clickTextColor = getColor(R.styleable.AgreementStatusTextView_click_text_color, Color.RED)
                recycle()
            }
        }

        setOnClickListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        // 首次绘制时才设置带点击区域的文本
        if (needDrawText) {
            text = checkBoxValue
            needDrawText = false
        }

        super.onDraw(canvas)
    }

    private val checkBoxValue: SpannableString
        get() {
            var spannableString: SpannableString
            if (isNotNullOrEmpty(normalTextVal)) {
                spannableString = SpannableString(
                    String.format(
                        normalTextVal,
                        clickAgreementTextVal,
                        clickPrivacyTextVal,
                        clickSdkTextVal
                    )
                )
            } else {
                spannableString = SpannableString(
                    String.format(
                        resources.getString(normalTextResId),
                        clickAgreementTextVal,
                        clickPrivacyTextVal,
                        clickSdkTextVal
                    )
                )
            }

            val currentContent: CharSequence = spannableString
            // Each span covers the first occurrence of its value, so a value that also appears
            // earlier in the sentence gets its span there. An empty value yields a zero-length
            // span at 0.
            spannableString.setSpan(
                clickableSpan1,
                currentContent.indexOf(clickAgreementTextVal),
                currentContent.indexOf(clickAgreementTextVal) + clickAgreementTextVal.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                clickableSpan2,
                currentContent.indexOf(clickPrivacyTextVal),
                currentContent.indexOf(clickPrivacyTextVal) + clickPrivacyTextVal.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                clickableSpan3,
                currentContent.indexOf(clickSdkTextVal),
                currentContent.indexOf(clickSdkTextVal) + clickSdkTextVal.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // LinkMovementMethod lets the ClickableSpans receive taps. The getter also sets this
            // and a transparent hint color as side effects.
            movementMethod = LinkMovementMethod.getInstance()
            setHintTextColor(Color.TRANSPARENT)
            return spannableString
        }

    override fun onClick(v: View) {
        if (isClickSpan) {
            isClickSpan = false
            return
        }
        clickListener?.click("normal")
    }

    interface ClickListener {
        fun click(type: String)
    }

    var clickListener: ClickListener? = null

    /**
     * JvmName is needed because the clickListener property already generates a JVM setter
     * setClickListener with the same signature; Java callers see this one as setClickListenerOf.
     */
    @JvmName("setClickListenerOf")
    fun setClickListener(listener: ClickListener?) { clickListener = listener }
}
