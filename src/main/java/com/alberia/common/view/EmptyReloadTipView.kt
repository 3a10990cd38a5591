/*
 * Shows a tip image and text with a reload control, centred in a vertical layout, for empty or
 * failed content. showEmpty and showError both update the text. They differ only in whether the
 * reload control is shown, and a click on that control calls the reload listener.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alberia.common.databinding.LayoutEmptyReloadTipBinding
import com.alberia.common.utils.ScreenUtil

class EmptyReloadTipView : LinearLayout {

    private val binding: LayoutEmptyReloadTipBinding
    
    var reloadListener: ReloadListener? = null

    /**
     * The property already gives Java a setReloadListener setter, so this function is renamed for
     * the JVM to avoid the clashing signature.
     */
    @JvmName("setReloadListenerOf")
    fun setReloadListener(listener: ReloadListener?) { reloadListener = listener }

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding = LayoutEmptyReloadTipBinding.inflate(LayoutInflater.from(context), this)
        // A bottom padding set on this view is reused; otherwise 100 dp is converted to pixels.
        val bottomPadding =
            if (paddingBottom > 0) paddingBottom else ScreenUtil.dp2px(context, 100F).toInt()
        binding.root.setPadding(0, 0, 0, bottomPadding)
        binding.reloadView.setOnClickListener {
            reloadListener?.reloadMethod()
        }
    }

    fun setTipImg(resId: Int) {
        // Passing -1 leaves the current image in place.
        if (resId != -1) {
            binding.tipImageview.setImageResource(resId)
        }
    }

    fun showEmpty(tip: String) {
        // An empty tip keeps the text already shown.
        if (tip.isNotEmpty()) {
            binding.tipTextview.text = tip
        }
        binding.reloadView.visibility = GONE
    }

    fun showError(tip: String) {
        if (tip.isNotEmpty()) {
            binding.tipTextview.text = tip
        }
        binding.reloadView.visibility = VISIBLE
    }

    interface ReloadListener {
        fun reloadMethod()
    }
}
