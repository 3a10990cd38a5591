/*
 * Shows a vertically centred placeholder made of an image, a text line and a reload button, all
 * inflated through LayoutEmptyReloadTipBinding. Attributes from the CustomEmptyTipView styleable
 * are read once in the constructor and may replace the image, both texts and their colours, the
 * button background and whether the button is shown. A click on the button goes through
 * baseClickListener to whatever ClickListener was last passed to setButtonClickListener.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alberia.common.R
import com.alberia.common.databinding.LayoutEmptyReloadTipBinding

/**
 * 自定义空view，中间有图片和文字描述，底部有重新加载按钮
 */

class CustomEmptyTipView : LinearLayout {
    private val binding: LayoutEmptyReloadTipBinding
    private var buttonClickListener: ClickListener? = null
    /**
     * Registered on the button once in the constructor, and it reads buttonClickListener at click
     * time. A listener set later, or replaced, still receives clicks, and with none set a click
     * does nothing.
     */
    private val baseClickListener = object : BaseClickListener() {
        override fun dispatchOnClick(v: View) {
            buttonClickListener?.onClickButton()
        }
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // Inflates the layout with this view as parent, so the orientation and gravity set next
        // govern how its views are arranged.
        binding = LayoutEmptyReloadTipBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Attributes are read only when the view is built with an attribute set and a non-null
        // context; otherwise the layout's own image, texts and button stay as they are.
        if (attributeSet != null && context != null) {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.CustomEmptyTipView)
            typedArray?.let {
                // Each attribute is applied only when it is present, so an absent one keeps the
                // layout's value and the fallback values passed to getBoolean and getColor are
                // never used.
                if (it.hasValue(R.styleable.CustomEmptyTipView_tip_image_src)) {
                    binding.tipImageview.setImageDrawable(it.getDrawable(R.styleable.CustomEmptyTipView_tip_image_src))
                }
                if (it.hasValue(R.styleable.CustomEmptyTipView_has_bottom_button)) {
                    binding.reloadView.visibility =
                        if (it.getBoolean(R.styleable.CustomEmptyTipView_has_bottom_button, true)) View.VISIBLE else View.GONE
                }
                if (it.hasValue(R.styleable.CustomEmptyTipView_tip_textview_text)) {
                    binding.tipTextview.text =
                        it.getString(R.styleable.CustomEmptyTipView_tip_textview_text)
                }
                if (it.hasValue(R.styleable.CustomEmptyTipView_tip_textview_textcolor)) {
                    binding.tipTextview.setTextColor(
                        it.getColor(
                            R.styleable.CustomEmptyTipView_tip_textview_textcolor, 0
                        )
                    )
                }
                if (it.hasValue(R.styleable.CustomEmptyTipView_tip_button_text)) {
                    binding.reloadView.text =
                        it.getString(R.styleable.CustomEmptyTipView_tip_button_text)
                }
                if (it.hasValue(R.styleable.CustomEmptyTipView_tip_button_textcolor)) {
                    binding.reloadView.setTextColor(
                        it.getColor(
                            R.styleable.CustomEmptyTipView_tip_button_textcolor, 0
                        )
                    )
                }
                if (it.hasValue(R.styleable.CustomEmptyTipView_tip_button_bg)) {
                    binding.reloadView.background =
                        it.getDrawable(R.styleable.CustomEmptyTipView_tip_button_bg)
                }
                // Recycled after the last read; the array must not be touched after this.
                it.recycle()
            }
        }
        binding.reloadView.setOnClickListener(baseClickListener)
    }

    /**
     * 底部按钮点击监听
     */
    interface ClickListener {
        fun onClickButton()
    }

    /**
     * 底部重新加载按钮点击监听
     */
    fun setButtonClickListener(listener: ClickListener) {
        buttonClickListener = listener
    }
}
