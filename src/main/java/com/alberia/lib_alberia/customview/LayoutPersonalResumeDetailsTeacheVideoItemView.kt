/*
 * Shows one teaching-video entry by filling the title, play count, cover image and a
 * subject-and-date line from a UserSubjectTrialItemEntity. isResumeDetail picks how the cover
 * loads (Glide with customCenterCropLoad, or the setLike extension). It also decides whether
 * delete and whole-item taps reach the listener, which receives DEL or DETAIL with the entity.
 * mRealOnly is set by the secondary constructor after init has inflated the layout, and it hides
 * the delete button.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.setLike
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.XMTUtils
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.entity.UserSubjectTrialItemEntity

class LayoutPersonalResumeDetailsTeacheVideoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var mRealOnly: Boolean = false
    var itemClickListener: ItemClickListener<Any>? = null
    var mLlTitle: LinearLayout? = null
    var isResumeDetail: Boolean = true
    var mTvTitle: TextView? = null
    var mTvTimes: TextView? = null
    var mIvVideo: ImageView? = null
    var mTvSubject: TextView? = null
    var mTvDel: TextView? = null
    var mLine: View? = null
    var mBottom: LinearLayout? = null

    constructor(context: Context, isRealOnly: Boolean = false, isResumeDetail: Boolean) : this(
        context,
        null
    ) {
        this.mRealOnly = isRealOnly
        this.isResumeDetail = isResumeDetail
    }

    init {
        inflate(context, R.layout.item_personal_resume_details_teache_video_item_child, this)
        mLlTitle = this.findViewById(R.id.mLlTitle)
        mTvTitle = this.findViewById(R.id.mTvTitle)
        mTvTimes = this.findViewById(R.id.mTvTimes)
        mIvVideo = this.findViewById(R.id.mIvVideo)
        mTvSubject = this.findViewById(R.id.mTvSubject)
        mTvDel = this.findViewById(R.id.mTvDel)
        mLine = this.findViewById(R.id.mLine)
        mBottom = this.findViewById(R.id.mBottom)
    }

    fun setDatas(
        item: UserSubjectTrialItemEntity,
        isLoadMore: Boolean,
        itemClickListener: ItemClickListener<Any>?
    ) {
        this.itemClickListener = itemClickListener
        setItemView(item, isLoadMore)
    }

    fun setLineVisible(vs: Int) {
        mLine?.visibility = vs
    }


    private fun setItemView(item: UserSubjectTrialItemEntity, isLoadMore: Boolean) {
        if (mRealOnly) {
            mTvDel?.visibility = GONE
        } else {
            mTvDel?.visibility = VISIBLE
        }
        item.apply {
            // The title row gets a 10dp top margin only for load-more items; otherwise its margin
            // is left as it is.
            if (isLoadMore) {
                (mLlTitle?.layoutParams as MarginLayoutParams).topMargin = ConvertUtils.dp2px(10f)
            }
            mTvTitle?.text = title
            mTvTimes?.text = "播放${playNum}次"
            if (isResumeDetail) {
                // The !! assertions throw if the inflated layout has no mIvVideo.
                Glide.with(mIvVideo!!).customCenterCropLoad(videoCoverUrl, false)?.into(mIvVideo!!)
            } else {
                mIvVideo?.setLike(item.videoCoverUrl, 10)
            }
            // Unlike the success-case item, createTime is read with the pattern yyyy/MM/dd before
            // being reformatted as yyyy年MM月dd日.
            mTvSubject?.text =
                subjectValue + " | " + XMTUtils.string2string(
                    createTime,
                    "yyyy/MM/dd",
                    "yyyy年MM月dd日"
                )
            // Both the delete handler and the whole-item handler below capture this call's item,
            // and calling setDatas again replaces both.
            mTvDel?.setOnClickListener {
                if (isResumeDetail) {
                    itemClickListener?.onItemClickListener(DEL, item)
                }
            }
        }
        // Tapping anywhere on the item reports DETAIL. Outside resume-detail mode, both this tap
        // and delete taps are ignored.
        setOnClickListener {
            if (isResumeDetail) {
                itemClickListener?.onItemClickListener(DETAIL, item)
            }
        }
    }

    /**
     * Action keys sent as the first argument of onItemClickListener.
     */
    companion object {
        const val DEL = "PERSONAL_RESUME_TEACHER_VIDEO_ITEM_DEL"
        const val DETAIL = "PERSONAL_RESUME_TEACHER_VIDEO_ITEM_DETAIL"
    }

}
