/*
 * Shows up to three honor pictures in a horizontal row inflated from a view binding. initImageView
 * first hides all three slots. It then fills and shows one slot per path, in list order, so a
 * shorter list leaves the trailing slots invisible while they still take their space. Each filled
 * slot loads its path through either a Glide corner center-crop load or setLike, and
 * isResumeDetail chooses which; isResumeDetail must be set before initImageView for the choice to
 * apply.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.extensions.setLike
import com.alberia.common.view.RatioImageView
import com.alberia.lib_alberia.databinding.LayoutPersonalResumeDetailsUserHonorPictureLayoutBinding

class LayoutPersonalResumeDetailsUserHonorPicture(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {
    val binding =
            LayoutPersonalResumeDetailsUserHonorPictureLayoutBinding.inflate(LayoutInflater.from(context),this)
    /**
     * The attribute constructors leave this true. The constructor taking a Boolean delegates to
     * the primary constructor and then overwrites the value, after init has run.
     */
    var isResumeDetail:Boolean = true
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context ,isResumeDetail:Boolean) : this(context,null) {
        this.isResumeDetail = isResumeDetail
    }
    init {
        orientation = HORIZONTAL
    }

    fun initImageView(imgList: List<String>?) {
        //全部设置不可见
        binding.imageview1.visibility = View.INVISIBLE
        binding.imageview2.visibility = View.INVISIBLE
        binding.imageview3.visibility = View.INVISIBLE
        // A null list leaves all three slots hidden, and entries past the third are ignored. For
        // example, a two-item list shows slots one and two and keeps slot three invisible.
        if (imgList == null) return

        if (imgList.isNotEmpty()) {
            setImageViewData(imgList[0],binding.imageview1)
        }
        if (imgList.size > 1) {
            setImageViewData(imgList[1],binding.imageview2)
        }
        if (imgList.size > 2) {
            setImageViewData(imgList[2],binding.imageview3)
        }
    }

    private fun setImageViewData(path:String,imageView: RatioImageView?) {
        imageView?.run {
            visibility = View.VISIBLE
            if (isResumeDetail) {
                Glide.with(this).cornerCenterCropLoad(path, false)?.into(this)
            } else {
                setLike(this, path, 10)
            }

        }
    }
}
