/*
 * Flattens one full-time resume response into a single mixed list and renders it in a
 * RecyclerView. setData rebuilds the list in a fixed order: the response itself as the header,
 * then for each section a title entity followed by that section's rows. getItemViewType maps each
 * element's class to an int type, onCreateViewHolder inflates the matching binding and holder for
 * that type, and onBindViewHolder hands the element to the holder's initData. The constructor's
 * itemClickListener goes to every holder except resume rows built before any data has been set.
 * Until setData runs, the list is empty and nothing is shown.
 */
package com.alberia.teacher.personal.adapter.resume.fulltime

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.base.adapter.BaseNormalRecyclerViewAdapter
import com.alberia.common.databinding.LayoutSimpleSpacelineWithTextviewBinding
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.adapter.viewholder.PersonalResumeDetailsFullTimeTypeEducationExperienceViewHolder
import com.alberia.lib_alberia.adapter.viewholder.PersonalResumeDetailsFullTimeTypeJobWantedViewHolder
import com.alberia.lib_alberia.adapter.viewholder.PersonalResumeDetailsJobExperienceViewHolder
import com.alberia.lib_alberia.adapter.viewholder.PersonalResumeDetailsResumeItemViewHolder
import com.alberia.lib_alberia.adapter.viewholder.PersonalResumeDetailsUserHonorViewHolder
import com.alberia.lib_alberia.adapter.viewholder.PersonalResumeDetailsUserVideoViewHolder
import com.alberia.lib_alberia.adapter.viewholder.RecyclerViewItemIsEmptyViewHolder
import com.alberia.lib_alberia.adapter.viewholder.RecyclerViewItemTitleWidthSpaceLineViewHolder
import com.alberia.lib_alberia.adapter.viewholder.RecyclerViewItemTitleWidthSpaceLineViewHolder.RecyclerViewItemTitleWithSpaceLineEntity
import com.alberia.lib_alberia.databinding.ItemEducationExperienceLayoutBinding
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsOfFullTimeJobJobWantedLayoutBinding
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsUserHonorLayoutBinding
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsVideoItemlayoutBinding
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity
import com.alberia.lib_alberia.entity.JobIntention
import com.alberia.lib_alberia.entity.PersonalResumeDetailsOfHonorItemEntity
import com.alberia.lib_alberia.entity.PersonalResumeDetailsOfUserVideoItemEntity
import com.alberia.lib_alberia.entity.PersonalResumeItemEntity
import com.alberia.lib_alberia.entity.UserWorkExperienceItemEntity
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.personal.adapter.resume.fulltime.viewholder.PersonalResumeDetailsFullTimeTypeHeaderViewHolder
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity

/**
 * The nullable listener is forwarded as-is to the holders, so a null listener produces rows that
 * are built normally but report no clicks.
 */
class PersonalResumeDetailsOfFullTimeTypeAdapter(private val itemClickListener:ItemClickListener<Any>?):BaseNormalRecyclerViewAdapter() {
    companion object {
        /**
         * These tags are set as the type of the title entities, so a title row's entity shows
         * which section it heads; the honor tag labels both the album title and the honor subtitle
         * row.
         */
        const val TITLE_TYPE_JOB_INTENTION = "TITLE_TYPE_JOB_INTENTION"
        const val TITLE_TYPE_JOB_EXPERIENCE = "TITLE_TYPE_JOB_EXPERIENCE"
        const val TITLE_TYPE_EDU_EXPERIENCE = "TITLE_TYPE_EDU_EXPERIENCE"
        const val TITLE_TYPE_RESUME_ITEM = "TITLE_TYPE_RESUME_ITEM"
        const val TITLE_TYPE_PERSONAL_HONOR = "TITLE_TYPE_PERSONAL_HONOR"
        const val TITLE_TYPE_PERSONAL_VIDEO = "TITLE_TYPE_PERSONAL_VIDEO"

        /**
         * These tags are passed to the row holders as itemClickType; title rows carry TITLE_TYPE_*
         * tags instead.
         */
        const val ITEM_TYPE_JOB_INTENTION = "ITEM_TYPE_JOB_INTENTION"
        const val ITEM_TYPE_JOB_EXPERIENCE = "ITEM_TYPE_JOB_EXPERIENCE"
        const val ITEM_TYPE_EDU_HISTORY = "ITEM_TYPE_EDU_HISTORY"
        const val ITEM_TYPE_RESUME_ITEM = "ITEM_TYPE_RESUME_ITEM"
    }

    /**
     * This holds the last non-null response given to setData, and onCreateViewHolder checks it
     * when building resume attachment rows.
     */
    private var currDatas: PersonalResumeDetailsResponseEntity? = null
    /**
     * The values from typeHeader through typeEmpty only need to differ from one another, because
     * getItemViewType and onCreateViewHolder are their only readers.
     */
    private var typeHeader = 0
    private val typeTitle = 1
    private val typeJobWanted = 2
    private val typeTeachExperience = 3
    private val typeEduHistory = 4
    private val typeResumeItem = 5
    private val typeUserHonor = 6
    private val typeUserVideo = 7
    private val typeEmpty = 8
    /**
     * Elements are kept untyped, and their runtime class alone decides the view type and holder,
     * so any new element class needs a branch in getItemViewType.
     */
    private val list = arrayListOf<Any>()
    /**
     * This is read once at construction from the application's resources, so
     * MyTeacherApplication.instance must already exist when the adapter is created.
     */
    private val marginM = MyTeacherApplication.instance.resources.getDimensionPixelSize(R.dimen.margin_m)


    /**
     * The list is rebuilt from scratch on every call. For example, 2 job intentions, 1 work
     * record, no education, 3 attachments, 4 photos, no honors and 1 video give 16 rows: header,
     * title, 2 intentions, title, 1 record, title, title, 3 attachments, album title, 1 photo row,
     * honor subtitle, video subtitle, 1 video row.
     */
    fun setData(datas: PersonalResumeDetailsResponseEntity?) {
        // When datas is null, the list is left empty and the notify call at the end clears the
        // screen.
        list.clear()
        datas?.let { data ->
            currDatas = data
            // The response itself becomes row 0, which getItemViewType maps to the header holder.
            list.add(data)

            // 3 or more job intentions: title without the add icon
            if (data.jobIntentionList?.isNotNullOrEmpty() != true || data.jobIntentionList!!.size < 3) {
                // Only the third slot of drawables ever holds the add icon in this adapter; all
                // zeros means no icon. isEmpty is set on each title so the title row knows its
                // section has no rows.
                list.add(
                    RecyclerViewItemTitleWithSpaceLineEntity(
                        title = "求职意向", type = TITLE_TYPE_JOB_INTENTION, drawables = intArrayOf(
                            0, 0, R.drawable.icon_circle_f5f5f5_add_222222, 0
                        )
                    ).apply {
                        isEmpty = data.jobIntentionList.isNullOrEmpty()
                    }
                )
            } else {
                list.add(
                    RecyclerViewItemTitleWithSpaceLineEntity(
                        title = "求职意向", type = TITLE_TYPE_JOB_INTENTION, drawables = intArrayOf(
                            0, 0, 0, 0
                        )
                    )
                )
            }

            // 添加求职意向List
            if (!data.jobIntentionList.isNullOrEmpty()) {
                // Each job intention becomes its own row directly below its title.
                list.addAll(data.jobIntentionList!!)
            }

            // 标题 -- 工作经历
            list.add(
                RecyclerViewItemTitleWithSpaceLineEntity(
                    title = "工作经历", type = TITLE_TYPE_JOB_EXPERIENCE, drawables = intArrayOf(
                        0, 0, R.drawable.icon_circle_f5f5f5_add_222222, 0
                    )
                ).apply {
                    // Unlike the job intention and attachment titles, this title always carries
                    // the add icon, whatever the list size.
                    isEmpty = data.teacherTeachHistoryVOSList.isNullOrEmpty()
                }
            )

            // 工作经历
            if (!data.teacherTeachHistoryVOSList.isNullOrEmpty()) {
                list.addAll(data.teacherTeachHistoryVOSList!!)
            }

            // 教育经历
            list.add(
                RecyclerViewItemTitleWithSpaceLineEntity(
                    title = "教育经历", type = TITLE_TYPE_EDU_EXPERIENCE, drawables = intArrayOf(
                        0, 0, R.drawable.icon_circle_f5f5f5_add_222222, 0
                    )
                ).apply {
                    isEmpty = data.teacherEduHistoryList.isNullOrEmpty()
                }
            )

            // 教育经历
            if (!data.teacherEduHistoryList.isNullOrEmpty()) {
                list.addAll(data.teacherEduHistoryList!!)
            }

            // 标题 -- 简历附件
            if (data.teacherResumeList.isNullOrEmpty() || data.teacherResumeList!!.size < 3) {
                // With fewer than 3 attachments, or none at all, the title shows the add icon. The
                // fourth positional argument is passed as false, and the divider above is marginM
                // high in color_f5f5f5.
                list.add(
                    RecyclerViewItemTitleWithSpaceLineEntity(
                        "简历附件",
                        TITLE_TYPE_RESUME_ITEM,
                        intArrayOf(
                            0, 0, R.drawable.icon_circle_f5f5f5_add_222222, 0
                        ),
                        false,
                        spaceLineHeight = marginM,
                        spaceLineColorRes = R.color.color_f5f5f5
                    ).apply {
                        isEmpty = data.teacherResumeList.isNullOrEmpty()
                    }
                )
            } else {
                // With 3 or more attachments, the same title is built with all-zero drawables, so
                // no add icon is shown.
                list.add(
                    RecyclerViewItemTitleWithSpaceLineEntity(
                        "简历附件",
                        TITLE_TYPE_RESUME_ITEM,
                        intArrayOf(
                            0, 0, 0, 0
                        ),
                        false,
                        spaceLineHeight = marginM,
                        spaceLineColorRes = R.color.color_f5f5f5
                    ).apply {
                        isEmpty = data.teacherResumeList.isNullOrEmpty()
                    }
                )
            }

            if (!data.teacherResumeList.isNullOrEmpty()) {
                // Each attachment becomes its own row.
                list.addAll(data.teacherResumeList!!)
            }

            // The album title gets both a title and a subtitle. When there are no photos, the
            // subtitle is cleared, so only the main title remains.
            list.add(
                RecyclerViewItemTitleWithSpaceLineEntity(
                    "个人相册",
                    TITLE_TYPE_PERSONAL_HONOR,
                    intArrayOf(
                        0, 0, R.drawable.icon_circle_f5f5f5_add_222222, 0
                    ),
                    false,
                    spaceLineHeight = marginM, spaceLineColorRes = R.color.color_f5f5f5,
                    subTitle = "个人风采"
                ).apply {
                    isEmpty = data.personalPhotoList.isNullOrEmpty()
                    if (isEmpty) {
                        subTitle = ""
                    }
                }
            )

            // 个人风采
            if (!data.personalPhotoList.isNullOrEmpty()) {
                // All photos go into one wrapper entity, so the whole album is a single row rather
                // than one row per photo.
                list.add(PersonalResumeDetailsOfHonorItemEntity(list = data.personalPhotoList!!))
            }

            // This is a second title entity with an empty title, so only its subtitle can show. It
            // shares the honor type tag with the album title above.
            list.add(RecyclerViewItemTitleWithSpaceLineEntity(
                title = "",
                type = TITLE_TYPE_PERSONAL_HONOR,
                subTitle = "荣誉资质").apply {
                // When there are no honors, the subtitle is blanked, which leaves a title row
                // whose text is entirely empty.
                isEmpty = data.honorList.isNullOrEmpty()
                if (isEmpty) {
                    subTitle = ""
                }
            })

            // 荣誉资质
            if (!data.honorList.isNullOrEmpty()) {
                // As with photos, every honor is packed into one row.
                list.add(PersonalResumeDetailsOfHonorItemEntity(list = data.honorList!!))
            }

            // The video subtitle row follows the same pattern: empty title, with the subtitle
            // cleared when there are no videos.
            list.add(RecyclerViewItemTitleWithSpaceLineEntity(
                title = "",
                type = TITLE_TYPE_PERSONAL_VIDEO,
                subTitle = "精彩视频").apply {
                isEmpty = data.videoList.isNullOrEmpty()
                if (isEmpty) {
                    subTitle = ""
                }
            })

            if (!data.videoList.isNullOrEmpty()) {
                // All videos share one row, bound by the video holder.
                list.add(PersonalResumeDetailsOfUserVideoItemEntity(list = data.videoList!!))
            }
        }
        // The whole data set is invalidated on every call, so no per-item animations run.
        notifyDataSetChanged()
    }

    /**
     * The first matching is-check wins, so a class that is a subtype of an earlier branch's class
     * would take that earlier type. Anything that matches no branch falls through to the empty-row
     * type.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = list[position]) {
            is PersonalResumeDetailsResponseEntity -> {
                typeHeader
            }
            is RecyclerViewItemTitleWithSpaceLineEntity -> {
                typeTitle
            }
            is JobIntention -> {
                typeJobWanted
            }
            is UserWorkExperienceItemEntity -> {
                typeTeachExperience
            }
            is EducationExperienceItemEntity -> {
                typeEduHistory
            }
            is PersonalResumeItemEntity -> {
                typeResumeItem
            }

            is PersonalResumeDetailsOfHonorItemEntity -> {
                typeUserHonor
            }
            is PersonalResumeDetailsOfUserVideoItemEntity -> {
                typeUserVideo
            }
            else -> {
                typeEmpty
            }
        }


    /**
     * Each view type gets its own binding and holder. Job wanted, work experience and education
     * holders are also passed isResumeDetail = true and an ITEM_TYPE_* click tag.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            typeHeader -> {
                PersonalResumeDetailsFullTimeTypeHeaderViewHolder.invoke(
                    itemBinding = ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), itemClickListener = itemClickListener
                )

            }
            typeTitle -> {
                RecyclerViewItemTitleWidthSpaceLineViewHolder.invoke(
                    itemBinding = LayoutSimpleSpacelineWithTextviewBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), itemClickListener= itemClickListener
                )
            }
            typeJobWanted -> {
                PersonalResumeDetailsFullTimeTypeJobWantedViewHolder(
                    binding = ItemPersonalResumeDetailsOfFullTimeJobJobWantedLayoutBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), itemClickListener = itemClickListener,
                    itemClickType = ITEM_TYPE_JOB_INTENTION,
                    isTeacher = true,
                    isResumeDetail = true
                )
            }
            typeTeachExperience -> {
                PersonalResumeDetailsJobExperienceViewHolder(
                    binding =
                    ItemPersonalResumeDetailsOfFullTimeJobTeachExperienceBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), itemClickListener = itemClickListener,
                    itemClickType = ITEM_TYPE_JOB_EXPERIENCE,
                    isResumeDetail = true
                )
            }
            typeEduHistory -> {
                PersonalResumeDetailsFullTimeTypeEducationExperienceViewHolder(
                    binding =
                    ItemEducationExperienceLayoutBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), itemClickListener = itemClickListener,
                    itemClickType = ITEM_TYPE_EDU_HISTORY,
                    isResumeDetail = true
                )
            }

            typeResumeItem -> {
                // When no response has been set, or its attachment list is null, the holder is
                // built with a null listener. Otherwise it gets the adapter's listener. Either way
                // a holder is returned, never null.
                var holder:PersonalResumeDetailsResumeItemViewHolder ?= null
                if(currDatas == null ||  currDatas?.teacherResumeList == null) {
                    holder = null
                }else {
                    holder = PersonalResumeDetailsResumeItemViewHolder(
                        binding =
                        LayoutSimpleTextviewBinding.inflate(
                            inflater,
                            parent,
                            false
                        ), itemClickListener = itemClickListener,
                        itemClickType = ITEM_TYPE_RESUME_ITEM
                    )
                }
                // This second branch only runs when the first check left holder unset. It builds
                // the same binding without a listener.
                if (holder == null) {
                    holder =  PersonalResumeDetailsResumeItemViewHolder(
                        binding =
                        LayoutSimpleTextviewBinding.inflate(
                            inflater,
                            parent,
                            false
                        ), itemClickListener = null,
                        itemClickType = ITEM_TYPE_RESUME_ITEM
                    )
                }
                holder
            }
            typeUserHonor -> {
                PersonalResumeDetailsUserHonorViewHolder.invoke(
                    itemBinding = ItemPersonalResumeDetailsUserHonorLayoutBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), itemClickListener = itemClickListener
                )
            }
            typeUserVideo -> {
                PersonalResumeDetailsUserVideoViewHolder.invoke(
                    itemBinding = ItemPersonalResumeDetailsVideoItemlayoutBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), itemClickListener = itemClickListener
                )
            }

            else -> {
                // This fallback holder is used for any view type not matched above, including
                // typeEmpty.
                RecyclerViewItemIsEmptyViewHolder(LayoutSimpleTextviewBinding.inflate(
                    inflater,
                    parent,
                    false
                ), itemClickListener = itemClickListener)
            }
        }

    /**
     * Only holders that extend BaseNormalViewHolder receive their element. Any other holder is
     * left exactly as it was inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseNormalViewHolder) {
            val item = list[position]
            holder.initData(item)
        }
    }

    /**
     * The count is the size of the flattened list, so it is 0 before setData runs or after it is
     * called with null.
     */
    override fun getItemCount(): Int = list.size
}
