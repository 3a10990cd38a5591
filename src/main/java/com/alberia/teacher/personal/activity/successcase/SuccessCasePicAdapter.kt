/*
 * Shows each photo URL of a success case as a center-cropped image with corner radius 10, loaded
 * with Glide. SuccessCaseListAdapter gives it its list and sets its item click listener.
 */
package com.alberia.teacher.personal.activity.successcase

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.teacher.R

class SuccessCasePicAdapter(private val mActivity: Activity) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.success_case_pic_item
), OnItemChildClickListener {

    override fun convert(holder: BaseViewHolder, item: String) {
        val mPic = holder.getView<ImageView>(R.id.mPic)
        // The ?. skips into() when cornerCenterCropLoad returns null.
        Glide.with(mPic).cornerCenterCropLoad(item, radius = 10)
            ?.into(mPic)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
}
