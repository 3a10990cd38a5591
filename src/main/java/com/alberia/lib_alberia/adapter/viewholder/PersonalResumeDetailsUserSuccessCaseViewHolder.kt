/*
 * Shows a résumé's success cases one at a time, starting with the first and appending one more
 * each time the "more" control is tapped. initData resets the state and shows the first case.
 * updateData advances displayCount and appends that case. equalCallBack compares cases field by
 * field, so a rebind that brings in equal data leaves the expanded view untouched.
 */
package com.alberia.lib_alberia.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.XMTUtils
import com.alberia.lib_alberia.customview.LayoutPersonalResumeDetailsSuccessCaseItemView
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsSuccessCaseLayoutBinding
import com.alberia.lib_alberia.entity.PersonalResumeDetailsUserSuccessCaseEntity
import com.alberia.lib_alberia.entity.UserSuccessCaseEntity

class PersonalResumeDetailsUserSuccessCaseViewHolder(
    private val binding: ItemPersonalResumeDetailsSuccessCaseLayoutBinding,
    private val itemClickListener: ItemClickListener<Any>?,
    private val isRealOnly: Boolean,
    val isResumeDetail: Boolean,
) : BaseNormalViewHolder(binding) {

    /**
     * Index in allDatas of the last case shown, starting at 0 for the first.
     */
    var displayCount = 0

    init {
        binding.mMorePicLl.setOnClickListener {
            updateData()
        }
    }

    var allDatas: ArrayList<UserSuccessCaseEntity> = arrayListOf()

    /**
     * item.list must hold at least one case, since its first element is read before any size
     * check.
     */
    override fun initData(item: Any) {
        if (item is PersonalResumeDetailsUserSuccessCaseEntity) {
            if (XMTUtils.isEqual(allDatas, item.list, this::equalCallBack)) {
                return
            }
            displayCount = 0
            binding.personalHonorPhotoLayout?.removeAllViews()
            val firstData = item.list[0]
            allDatas = item.list
            if (allDatas.size > 1) {
                binding.mMorePicLl.visibility = View.VISIBLE
                displayCount = 0
            } else {
                binding.mMorePicLl.visibility = View.GONE
            }
            // The first case is built with isLoadMore false and has its line hidden; appended
            // cases keep theirs.
            getItemView(firstData, false).apply {
                this.setLineVisible(View.GONE)
                binding.personalHonorPhotoLayout.addView(this)
            }
        }
    }

    /**
     * Two cases count as equal only when every listed field matches, with the photo lists compared
     * element-wise.
     */
    private fun equalCallBack(new: UserSuccessCaseEntity, old: UserSuccessCaseEntity): Boolean {
        return new.caseDescribe == old.caseDescribe &&
                new.casePhotos == old.casePhotos &&
                XMTUtils.isEqual(new.casePhotosList, old.casePhotosList) &&
                new.caseTime == old.caseTime &&
                new.createTime == old.createTime &&
                new.id == old.id &&
                new.subjectKey == old.subjectKey &&
                new.subjectType == old.subjectType &&
                new.subjectValue == old.subjectValue &&
                new.subjectTypeKey == old.subjectTypeKey &&
                new.subjectTypeType == old.subjectTypeType &&
                new.subjectTypeValue == old.subjectTypeValue &&
                new.subjectTypeTypeKey == old.subjectTypeTypeKey &&
                new.subjectTypeTypeType == old.subjectTypeTypeType &&
                new.subjectTypeTypeValue == old.subjectTypeTypeValue &&
                new.updateTime == old.updateTime &&
                new.userId == old.userId
    }

    /**
     * With 3 cases: the first tap sets displayCount to 1 and sees 3 - 2 = 1 left, keeping the
     * button; the second sets it to 2 and sees 0 left, hiding the button so no index past the end
     * is read.
     */
    fun updateData() {
        displayCount += 1
        val currentItem = allDatas[displayCount]
        if (allDatas.size - (displayCount + 1) > 0) {
            binding.mMorePicLl.visibility = View.VISIBLE
        } else {
            binding.mMorePicLl.visibility = View.GONE
        }
        getItemView(currentItem, true).apply {
            binding.personalHonorPhotoLayout.addView(this)
        }
    }

    /**
     * isLoadMore and the listener go to the item view, which handles its own clicks.
     */
    fun getItemView(item: UserSuccessCaseEntity, isLoadMore: Boolean) =
        LayoutPersonalResumeDetailsSuccessCaseItemView(
            binding.personalHonorPhotoLayout.context, isRealOnly, isResumeDetail
        ).apply {
            this.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            this.setDatas(item, isLoadMore, this@PersonalResumeDetailsUserSuccessCaseViewHolder.itemClickListener)
        }


    companion object {
        const val PERSONAL_RESUME_ITEM_TYPE_SUCCESS_ITEM = "PERSONAL_RESUME_ITEM_TYPE_SUCCESS_ITEM"
        const val PERSONAL_RESUME_ITEM_TYPE_SUCCESS_IMAGE = "PERSONAL_RESUME_ITEM_TYPE_SUCCESS_IMAGE"
    }
}
