/*
 * Binds each success case to a list row that shows its description, subject and time, with a
 * nested RecyclerView that holds the case's photos. The photo adapter is built only once for each
 * row view and is stored in that view's tag. When a row is recycled, it reuses that adapter and
 * only gets a new photo list and a new click listener. Tapping a photo sends the tapped ImageView,
 * its position and the case's whole photo list to the callback passed to the constructor.
 */
package com.alberia.teacher.personal.activity.successcase

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alberia.lib_alberia.customview.RecycleViewHelper
import com.alberia.lib_alberia.entity.UserSuccessCaseEntity
import com.alberia.teacher.R

class SuccessCaseListAdapter(private val mActivity: Activity, var adapterCallBack: (ImageView, Int, List<String>) -> Unit
) : BaseQuickAdapter<UserSuccessCaseEntity, BaseViewHolder>(R.layout.subject_list_item),
    OnItemChildClickListener {
    init {
        // Registers the update and delete views so the base adapter reports taps on them as child
        // clicks.
        addChildClickViewIds(R.id.mTvUpdate, R.id.mTvDel)
    }

    override fun convert(holder: BaseViewHolder, item: UserSuccessCaseEntity) {
        holder.setText(R.id.mTvDis, item?.caseDescribe)
        val mRvImage = holder.getView<RecyclerView>(R.id.mRvImage)
        // A null tag means this row view has not been set up yet; on later binds of the same view,
        // the tag holds the adapter built here.
        val successCasePicAdapter: SuccessCasePicAdapter = if (mRvImage.tag == null) {
            val subjectListAttachmentAdapter = SuccessCasePicAdapter(mActivity)
            // With zero durations and change animations turned off, a rebound row swaps its photos
            // at once, without add, change, move or remove animations.
            mRvImage.itemAnimator?.addDuration = 0
            mRvImage.itemAnimator?.changeDuration = 0
            mRvImage.itemAnimator?.moveDuration = 0
            mRvImage.itemAnimator?.removeDuration = 0
            if (mRvImage.itemAnimator is SimpleItemAnimator) {
                (mRvImage.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            subjectListAttachmentAdapter.setHasStableIds(true)
            mRvImage.setHasFixedSize(true)
            mRvImage.isNestedScrollingEnabled = false
            RecycleViewHelper.dividerItemGridDecoration(mActivity, mRvImage, 3)
            mRvImage.adapter = subjectListAttachmentAdapter
            subjectListAttachmentAdapter.animationEnable = false
            // Storing the adapter in the tag ties it to this RecyclerView for as long as the view
            // lives.
            mRvImage.tag = subjectListAttachmentAdapter
            subjectListAttachmentAdapter
        } else {
            mRvImage.tag as SuccessCasePicAdapter
        }
        // The listener is set again on every bind so that its closure holds the current item;
        // otherwise a recycled row would pass the previous case's photos.
        successCasePicAdapter.setOnItemClickListener { adapter, view, position ->
            adapterCallBack.invoke(
                view.findViewById(R.id.mPic),
                position,
                item?.casePhotosList ?: arrayListOf()
            )
        }
        holder.setText(R.id.mTvSubject, item?.subjectValue)
        holder.setText(R.id.mTvTime, item?.caseTime)
        (mRvImage.adapter as SuccessCasePicAdapter).setList(item?.casePhotosList)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
