/*
 * Shows a résumé's honor images in rows of three, revealing one more row each time the "more"
 * control is tapped. initData builds the first row and records the full list in allDatas, in a tag
 * on the photo layout, and in displayCount, the number of images already placed. updateData reads
 * that state to append the next row. Each image's click reports its zero-based position in the
 * tagged list, so tags, displayCount and the layout tag must stay in step.
 */
package com.alberia.lib_alberia.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.XMTUtils
import com.alberia.lib_alberia.customview.LayoutPersonalResumeDetailsUserHonorPicture
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsUserHonorLayoutBinding
import com.alberia.lib_alberia.entity.PersonalResumeDetailsOfHonorItemEntity

class PersonalResumeDetailsUserHonorViewHolder(
    private val binding: ItemPersonalResumeDetailsUserHonorLayoutBinding,
    private val itemClickListener: ItemClickListener<Any>?,
) : BaseNormalViewHolder(binding) {

    /**
     * Count of images placed in rows before the newest one, used as the base for the next row's
     * position tags; it is only advanced when another row will follow.
     */
    var displayCount = 0

    init {
        // Tapping the image area passes the list stored in the layout's tag.
        binding.personalHonorPhotoLayout.setOnClickListener {
            itemClickListener?.onItemClickListener(
                PERSONAL_RESUME_ITEM_TYPE_IMAGE, it.getTagById()
            )
        }
        binding.mMorePic.setOnClickListener {
            updateData()
        }
    }

    var allDatas: ArrayList<String> = arrayListOf()

    /**
     * Rebinding with an equal list returns early, so rows already revealed stay on screen; a
     * different list clears all rows and starts again from the first three.
     */
    override fun initData(item: Any) {
        if (item is PersonalResumeDetailsOfHonorItemEntity) {
            if (XMTUtils.isEqual(allDatas, item.list)) {
                return
            }
            binding.personalHonorPhotoLayout?.removeAllViews()
            displayCount = 0
            binding.personalHonorPhotoLayout.setTagById(null)
            binding.personalHonorPhotoLayout.setTagById(item.list)
            allDatas = item.list
            val itemView = getView(false)
            // With more than three images the total is shown and displayCount moves to 3, so the
            // next row starts at the fourth image; e.g. 8 images give displayCount 3.
            if (item.list.size > 3) {
                binding.honorNumView.text = item.list.size.toString()
                binding.mMorePic.visibility = View.VISIBLE
                displayCount += 3
            } else {
                binding.mMorePic.visibility = View.GONE
            }
            itemView.initImageView(item.list)
            binding.personalHonorPhotoLayout.addView(itemView)
        }
    }

    /**
     * Appends the row starting at displayCount; e.g. with 8 images and displayCount 3 it tags
     * positions 4–6, sees 5 remaining (>3) and moves to 6; the next call tags 7–9, sees 2
     * remaining and hides the button.
     */
    fun updateData() {
        val itemView = getView(true)
        val list = allDatas.subList(displayCount, allDatas.size)
        if (allDatas.size - displayCount > 3) {
            binding.mMorePic.visibility = View.VISIBLE
            displayCount += 3
        } else {
            binding.mMorePic.visibility = View.GONE
        }
        itemView.initImageView(list)
        binding.personalHonorPhotoLayout.addView(itemView)
    }

    /**
     * Must run before displayCount is advanced, because the position tags are taken from its
     * current value; rows added later get a top margin.
     */
    private fun getView(isUpdate: Boolean): LayoutPersonalResumeDetailsUserHonorPicture {
        val view = LayoutPersonalResumeDetailsUserHonorPicture(
            binding.personalHonorPhotoLayout.context, true
        )
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.marginEnd = ConvertUtils.dp2px(14f)
        layoutParams.marginStart = ConvertUtils.dp2px(14f)
        if (isUpdate) {
            layoutParams.topMargin = ConvertUtils.dp2px(10f)
        }
        view.layoutParams = layoutParams

        // 1-based position of each image within allDatas
        view.binding.imageview1.tag = displayCount + 1
        view.binding.imageview2.tag = displayCount + 2
        view.binding.imageview3.tag = displayCount + 3

        view.binding.imageview1?.setOnClickListener {
            itemClickListener?.onItemClickListener2(
                PERSONAL_RESUME_ITEM_TYPE_IMAGE,
                it.tag.toString().toInt() - 1,
                binding.personalHonorPhotoLayout.getTagById()!!
            )
        }

        view.binding.imageview2?.setOnClickListener {
            itemClickListener?.onItemClickListener2(
                PERSONAL_RESUME_ITEM_TYPE_IMAGE,
                it.tag.toString().toInt() - 1,
                binding.personalHonorPhotoLayout.getTagById()!!
            )
        }

        view.binding.imageview3?.setOnClickListener {
            itemClickListener?.onItemClickListener2(
                PERSONAL_RESUME_ITEM_TYPE_IMAGE,
                it.tag.toString().toInt() - 1,
                binding.personalHonorPhotoLayout.getTagById()!!
            )
        }
        return view
    }

    companion object {
        operator fun invoke(itemBinding: ItemPersonalResumeDetailsUserHonorLayoutBinding, itemClickListener: ItemClickListener<Any>?) = PersonalResumeDetailsUserHonorViewHolder(itemBinding, itemClickListener)
        const val PERSONAL_RESUME_ITEM_TYPE_IMAGE = "PERSONAL_RESUME_ITEM_TYPE_IMAGE"
    }
}
