/*
 * Inflates a child layout that holds a video image and a divider line, then binds one image path
 * at a time through setDatas. setDatas stores the listener before setItemView runs. The click
 * handler therefore reports the item with the DETAIL key to whichever listener is current when the
 * view is clicked. The divider's visibility is set separately through setLineVisible.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.R

class LayoutPersonalResumeDetailsWonderfulVideoItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context,attrs,defStyleAttr) {
    companion object{
        /**
         * Tag sent as the first argument of every click callback from this view.
         */
        const val DETAIL = "PERSONAL_RESUME_WONDERFUL_VIDEO_ITEM_DETAIL"
    }
    var mIvVideo: ImageView? = null
    var mLine: View? = null
    var itemClickListener: ItemClickListener<Any>? = null
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context,null)
    init {
        inflate(context, R.layout.item_personal_resume_details_wonderful_video_item_child,this)

        mIvVideo = findViewById<ImageView>(R.id.mIvVideo)
        mLine = findViewById<View>(R.id.mLine)
    }

    fun setDatas(item: String, isLoadMore: Boolean, itemClickListener: ItemClickListener<Any>?) {
        this.itemClickListener = itemClickListener
        setItemView(item,isLoadMore)
    }


    private fun setItemView(item: String, isLoadMore: Boolean) {
        if (isLoadMore) {
            (mIvVideo?.layoutParams as MarginLayoutParams).topMargin = ConvertUtils.dp2px(10f)
        }

        Glide.with(mIvVideo!!).customCenterCropLoad(item,false)?.into(mIvVideo!!)
        // Each bind replaces the previous click handler, so a rebound view reports only its latest
        // item.
        this.setOnClickListener {
            itemClickListener?.onItemClickListener(DETAIL,item)
        }
    }

    fun setLineVisible(visibility: Int) {
        mLine?.visibility = visibility
    }
}
