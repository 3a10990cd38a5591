/*
 * Shows a list of subject trial video entries in a vertical container, starting with only the
 * first entry and adding one more each time the "more" control is tapped. initData clears the
 * container and stores the list in allDatas, and updateData steps displayCount through that same
 * list, so updateData depends on a list already stored by initData. Clicks on the whole item and
 * on each added row go to the optional listener passed in.
 */
package com.alberia.teacher.personal.adapter.resume.parttime.viewholder

import android.view.View
import android.widget.LinearLayout
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.XMTUtils
import com.alberia.lib_alberia.customview.LayoutPersonalResumeDetailsTeacheVideoItemView
import com.alberia.lib_alberia.entity.PersonalResumeDetailsUserSubjectTrialItemEntity
import com.alberia.lib_alberia.entity.UserSubjectTrialItemEntity
import com.alberia.teacher.databinding.ItemPersonalResumeDetailsTeachVideoItemBinding

class PersonalResumeDetailsPartTimeTypeSubjectTrialViewHolder(
    private val binding: ItemPersonalResumeDetailsTeachVideoItemBinding,
    private val itemClickListener: ItemClickListener<Any>?,
    private val itemClickType: String
) : BaseNormalViewHolder(binding) {

    init {
        // The root click passes the tag read from the view, together with itemClickType, to the
        // listener; nothing happens when the listener is null.
        binding.root.setOnClickListener {
            itemClickListener?.onItemClickListener(itemClickType, it.getTagById())
        }
        binding.mMorePicLl.setOnClickListener {
            updateData()
        }
    }

    /**
     * Index of the last entry currently shown; 0 means only the first row is in the container.
     */
    var displayCount: Int = 0
    var allDatas: ArrayList<UserSubjectTrialItemEntity> = arrayListOf()
    override fun initData(item: Any) {
        if (item is PersonalResumeDetailsUserSubjectTrialItemEntity) {
            // Skips the rebuild when XMTUtils.isEqual, using equalCallBack for each entry, reports
            // the stored and new lists as equal, so rows already added by tapping "more" survive a
            // rebind with the same data.
            if (XMTUtils.isEqual(allDatas, item.list, ::equalCallBack)) return

            displayCount = 0
            binding.mLlItemLayout?.removeAllViews()
            val nextIndex = 0
            // The first entry is read by index, so the list is expected to hold at least one item.
            val subjectTrialItemEntity: UserSubjectTrialItemEntity = item.list[nextIndex]
            allDatas = item.list
            if (allDatas.size > 1) {
                binding.mMorePicLl.visibility = View.VISIBLE
                displayCount = 0
            } else {
                binding.mMorePicLl.visibility = View.GONE
            }
            getItemView(subjectTrialItemEntity, false)
                .apply {
                    // The first row is built with isLoadMore false and its line hidden; later rows
                    // come from updateData with isLoadMore true.
                    this.setLineVisible(View.GONE)
                }.also {
                    binding.mLlItemLayout.addView(it)
                }
        }
    }

    /**
     * Compares all the listed fields of two entries, so a change to any of them, such as cover or
     * playNum, makes initData rebuild the rows.
     */
    private fun equalCallBack(it1: UserSubjectTrialItemEntity, it2: UserSubjectTrialItemEntity): Boolean {
        return it1.id == it2.id &&
                it1.title == it2.title &&
                it1.lessonTypeType == it2.lessonTypeType &&
                it1.lessonTypeKey == it2.lessonTypeKey &&
                it1.lessonTypeValue == it2.lessonTypeValue &&
                it1.lessonType == it2.lessonType &&
                it1.lessonKey == it2.lessonKey &&
                it1.lessonValue == it2.lessonValue &&
                it1.videoUrl == it2.videoUrl &&
                it1.cover == it2.cover &&
                it1.playNum == it2.playNum &&
                it1.createTime == it2.createTime &&
                it1.subjectKey == it2.subjectKey &&
                it1.subjectType == it2.subjectType &&
                it1.subjectValue == it2.subjectValue &&
                it1.subjectTypeKey == it2.subjectTypeKey &&
                it1.subjectTypeType == it2.subjectTypeType &&
                it1.subjectTypeValue == it2.subjectTypeValue &&
                it1.subjectTypeTypeKey == it2.subjectTypeTypeKey &&
                it1.subjectTypeTypeType == it2.subjectTypeTypeType &&
                it1.subjectTypeTypeValue == it2.subjectTypeTypeValue
    }

    private fun updateData() {
        displayCount += 1
        val nextIndex = displayCount
        val subjectTrialItemEntity: UserSubjectTrialItemEntity = allDatas[nextIndex]
        // Counts the entries after the one just added: with 3 entries, the first tap shows index 1
        // and leaves 1, so the control stays; the second shows index 2 and leaves 0, so the
        // control is hidden before a tap could go past the end.
        val leftSize = allDatas.size - (displayCount + 1)
        if (leftSize > 0) {
            binding.mMorePicLl.visibility = View.VISIBLE
        } else {
            binding.mMorePicLl.visibility = View.GONE
        }
        getItemView(subjectTrialItemEntity, true)
            .also {
                binding.mLlItemLayout.addView(it)
            }
    }

    private fun getItemView(
        item: UserSubjectTrialItemEntity,
        isLoadMore: Boolean
    ): LayoutPersonalResumeDetailsTeacheVideoItemView {
        return LayoutPersonalResumeDetailsTeacheVideoItemView(binding.mLlItemLayout.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Clicks inside a row are passed on with the same type and data to the holder's own
            // listener.
            setDatas(item, isLoadMore, object : ItemClickListener<Any> {
                override fun onItemClickListener(type: String?, itemData: Any?) {
                    super.onItemClickListener(type, itemData)
                    this@PersonalResumeDetailsPartTimeTypeSubjectTrialViewHolder.itemClickListener?.onItemClickListener(type, itemData)
                }
            })
        }
    }

}
