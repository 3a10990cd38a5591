/*
 * Shows an edit text in a horizontal row with a tip image to its right, and the tip is visible
 * only while the text is non-empty. The constructor inflates the children, applies the optional
 * drawable, length-limit and hint attributes, and routes tip clicks to the single registered
 * listener. A text watcher built around this view is added on attach and removed on detach. Each
 * afterChanged callback refreshes the tip and reports the current text. Because the watcher is
 * absent while detached, setText reports the change itself in that state.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.alberia.common.R
import com.alberia.common.databinding.ViewRightTipEdittextBinding
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.textString
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.interfaces.OnEditViewTextChangedListener

class CustomRightTipEditTextView : LinearLayout, OnEditViewTextChangedListener.AfterChanged {

    private val binding: ViewRightTipEdittextBinding
    private val textChangedListener: OnEditViewTextChangedListener
    private var rightTipViewClickListener: OnListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewRightTipEdittextBinding.inflate(LayoutInflater.from(context), this)
        // Created after inflation because the watcher is bound to the inflated edit text, and it
        // receives this view as its AfterChanged callback.
        textChangedListener = OnEditViewTextChangedListener(binding.edittext, this)
        orientation = HORIZONTAL
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CustomRightTipEditTextView)
            if (typedArray.hasValue(R.styleable.CustomRightTipEditTextView_right_tip_drawable)) {
                binding.rightTipView.setImageDrawable(
                    typedArray.getDrawable(
                        R.styleable.CustomRightTipEditTextView_right_tip_drawable
                    )
                )
            }
            if (typedArray.hasValue(R.styleable.CustomRightTipEditTextView_max_word)) {
                // Replaces any filters already on the edit text with one length limit, so a
                // max_word of 20 caps input at 20 characters.
                binding.edittext.filters =
                    arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            typedArray.getInt(
                                R.styleable.CustomRightTipEditTextView_max_word,
                                Int.MAX_VALUE
                            )
                        )
                    )
            }
            if (typedArray.hasValue(R.styleable.CustomRightTipEditTextView_right_hint)) {
                binding.edittext.hint =
                    typedArray.getString(R.styleable.CustomRightTipEditTextView_right_hint)
            }
            typedArray.recycle()
        }
        gravity = Gravity.CENTER_VERTICAL
        binding.edittext.background = null
        // Sets the first tip state from any text already present, since the watcher is not
        // registered until the view is attached.
        binding.rightTipView.visibility =
            if (binding.edittext.textString.isNotNullOrEmpty()) VISIBLE else GONE
        binding.rightTipView.setOnClickListener {
            rightTipViewClickListener?.rightTipClick(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so the watcher is added once per attach
        // and edits made while detached do not reach it.
        binding.edittext.addTextChangedListener(textChangedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.edittext.removeTextChangedListener(textChangedListener)
    }

    fun setRightTipClickListener(l: OnListener) {
        rightTipViewClickListener = l
    }

    fun setRightTipDrawable(drawable: Drawable?) {
        binding.rightTipView.setImageDrawable(drawable)
    }

    override fun afterChanged(view: EditText) {
        binding.rightTipView.visibility =
            if (binding.edittext.textString.isNotNullOrEmpty()) VISIBLE else GONE
        rightTipViewClickListener?.let {
            // textString may be null, so an empty string is reported instead.
            it.textChanged(binding.edittext.textString ?: "")
        }
    }

    /**
     * Updates the tip and, while detached, when no watcher is registered, notifies directly.
     */
    fun setText(value: String) {
        binding.edittext.setTextSelection(value)
        binding.rightTipView.visibility =
            if (binding.edittext.textString.isNotNullOrEmpty()) VISIBLE else GONE
        // The attached case is left to the registered watcher, so the listener hears only this
        // direct call while detached.
        if (!isAttachedToWindow) {
            rightTipViewClickListener?.let {
                it.textChanged(binding.edittext.textString ?: "")
            }
        }
    }

    fun getTextString(): String? {
        return binding.edittext.textString
    }

    /**
     * One listener receives both tip clicks and every text change, and calling
     * setRightTipClickListener again replaces it.
     */
    interface OnListener {
        fun rightTipClick(view: CustomRightTipEditTextView)
        fun textChanged(currText: String)
    }
}
