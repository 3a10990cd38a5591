/*
 * Shows a list of tags as styled spans in a text view and hides the view when there are none. Tags
 * come from a comma-separated attribute or from either setTagsValue overload. Each path appends
 * one space as a trailing entry and then calls setTextValue, which builds the spannable and sets
 * the text and visibility. Every tag except that last space gets a CustomRoundRectBgSpan with the
 * tag colors and size, and the space gets a transparent color.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.getStringOrThrow
import com.alberia.common.R
import com.alberia.common.customspan.CustomRoundRectBgSpan
import com.alberia.common.extensions.isNotNullOrEmpty

class TagTextView : AppCompatTextView {

    /**
     * When non-empty, the list ends with the single space entry, which getSpanValue treats as the
     * spacer.
     */
    private val tags: ArrayList<String> = arrayListOf()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TagTextView)
            if (array != null) {
                if (array.hasValue(R.styleable.TagTextView_tags)) {
                    val value = array.getStringOrThrow(R.styleable.TagTextView_tags)
                    tags.clear()
                    // split keeps empty pieces, unlike the setters, which drop them. For example,
                    // "a,,b" gives a, an empty entry, b and then the space.
                    tags.addAll(value.split(","))
                    if (tags.isNotEmpty()) tags.add(" ")
                }
                tagBgColor = array.getColor(R.styleable.TagTextView_tag_bgcolor, Color.WHITE)
                tagTextColor = array.getColor(R.styleable.TagTextView_tag_textcolor, Color.BLACK)
                // -1 marks the attr as missing, and the check below then falls back to the view's
                // own textSize in pixels.
                tagTextSize = array.getDimension(R.styleable.TagTextView_tag_textsize, -1f)

                array.recycle()
            }
        }
        if (tagTextSize < 0) {
            tagTextSize = this.textSize
        }
        setTextValue()
    }

    var tagBgColor = Color.WHITE
    var tagTextColor: Int = Color.BLACK
    var tagTextSize = -1f

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

    }

    private fun getSpanValue(): SpannableStringBuilder? {
        if (tags.isEmpty()) return null
        return SpannableStringBuilder().apply {
            tags.forEach { this.append(it) }
            // Offsets walk the appended text in order. For "hot", "new" and the space, the spans
            // cover 0-3, 3-6 and, for the transparent one, 6-7.
            var start = 0
            var end: Int
            tags.forEachIndexed { index, tag ->
                end = start + tag.length
                if (index == tags.lastIndex)
                    this.setSpan(ForegroundColorSpan(Color.TRANSPARENT), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                else
                    this.setSpan(CustomRoundRectBgSpan(tagBgColor, tagTextColor, tagTextSize.toInt()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start += tag.length
            }
        }.run {
            // Returns null when the combined text is empty.
            return if (length == 0) null else this
        }
    }

    /**
     * Null or empty entries are skipped, and a null list clears the tags and hides the view.
     */
    fun setTagsValue(tags: ArrayList<String>?) {
        this.tags.clear()
        tags?.forEach {
            if (it.isNotNullOrEmpty()) this.tags.add(it)
        }
        if (this.tags.isNotEmpty()) this.tags.add(" ")
        setTextValue()
    }

    /**
     * Behaves like the list overload, but takes an array.
     */
    fun setTagsValue(tags: Array<String>?) {
        this.tags.clear()
        tags?.forEach {
            if (it.isNotNullOrEmpty())
                this.tags.add(it)
        }
        if (this.tags.isNotEmpty()) this.tags.add(" ")
        setTextValue()
    }

    private fun setTextValue() {
        // Becomes GONE when there are no tags or the text is empty, and VISIBLE otherwise. Text is
        // set only when tags exist, so hiding leaves the previous text in place.
        visibility = if (tags.isEmpty()) {
            View.GONE
        } else {
            text = getSpanValue()
            // The expression text?.isEmpty() != false is true for both null and empty text.
            if (text?.isEmpty() != false) {
                View.GONE
            } else
                View.VISIBLE
        }
    }

}
