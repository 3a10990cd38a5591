/*
 * Lays out three image slots in a row and loads up to three image paths into them with Glide,
 * using rounded, centre-cropped loads. initImageView resets every slot first, then fills the slots
 * in list order.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.view.RatioImageView
import com.alberia.lib_alberia.databinding.LayoutMorePictureBinding

/**
 *Describe: <p>加载多张图片的总布局</p>
 *
 */
class LayoutMorePicture @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    val binding = LayoutMorePictureBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    fun initImageView(imgList: List<String>?) {
        // INVISIBLE rather than GONE keeps each slot's space, so the row keeps the same layout
        // with one, two or three images. A null or empty list leaves all three slots hidden.
        binding.imageview1.visibility = View.INVISIBLE
        binding.imageview2.visibility = View.INVISIBLE
        binding.imageview3.visibility = View.INVISIBLE
        imgList?.let {
            // Paths after the third are ignored.
            if (it.isNotEmpty()) {
                setImageViewData(it[0], binding.imageview1)
            }
            if (it.size > 1) {
                setImageViewData(it[1], binding.imageview2)
            }
            if (it.size > 2) {
                setImageViewData(it[2], binding.imageview3)
            }
        }
    }


    private fun setImageViewData(path: String, imageView: RatioImageView?) {
        imageView?.apply {
            visibility = View.VISIBLE
            // Glide.with(view) ties the load to the lifecycle of the screen holding the view, so
            // the request stops when that screen ends.
            Glide.with(imageView)
                .cornerCenterCropLoad(path, false)
                ?.into(imageView)
        }
    }
}
