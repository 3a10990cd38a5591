/*
 * Shows one teacher's part-time resume detail page as a single RecyclerView list. setData turns a
 * PersonalResumeDetailsResponseEntity and a list of free-time cells into a flat list of mixed
 * objects. getItemViewType maps each object's runtime class to a view-type number,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder passes the
 * object to the holder's initData. freeTimeList is shared by setData and updateFreeTimeData, so
 * the free-time rows can be swapped later without rebuilding the page. getItemSpanCount gives grid
 * spans for a host layout manager: free-time cells take 1 span, every other row takes 8.
 */
package com.alberia.teacher.personal.adapter.resume.parttime

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.base.adapter.BaseNormalRecyclerViewAdapter
import com.alberia.common.databinding.LayoutSimpleParentBinding
import com.alberia.common.databinding.LayoutSimpleSpacelineWithTextviewBinding
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.adapter.viewholder.PersonalResumeDetailsUserHonorViewHolder
import com.alberia.lib_alberia.adapter.viewholder.PersonalResumeDetailsUserSuccessCaseViewHolder
import com.alberia.lib_alberia.adapter.viewholder.PersonalResumeDetailsUserVideoViewHolder
import com.alberia.lib_alberia.adapter.viewholder.RecyclerViewItemIsEmptyViewHolder
import com.alberia.lib_alberia.adapter.viewholder.RecyclerViewItemTitleWidthSpaceLineViewHolder
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsSuccessCaseLayoutBinding
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsUserHonorLayoutBinding
import com.alberia.lib_alberia.databinding.ItemPersonalResumeDetailsVideoItemlayoutBinding
import com.alberia.lib_alberia.entity.PersonalResumeDetailsOfHonorItemEntity
import com.alberia.lib_alberia.entity.PersonalResumeDetailsOfUserVideoItemEntity
import com.alberia.lib_alberia.entity.PersonalResumeDetailsUserSubjectTrialItemEntity
import com.alberia.lib_alberia.entity.PersonalResumeDetailsUserSuccessCaseEntity
import com.alberia.lib_alberia.freetime.TeacherFreeTimeItemEntity
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ItemPersonalResumeDetailsOfPartTimeJobFreetimeHeaderViewBinding
import com.alberia.teacher.databinding.ItemPersonalResumeDetailsOfPartTimeTypeHeaderBinding
import com.alberia.teacher.databinding.ItemPersonalResumeDetailsTeachVideoItemBinding
import com.alberia.teacher.personal.adapter.resume.parttime.viewholder.PersonalResumeDetailsOfPartTimeTypeFreeTimeItemNormalViewHolder
import com.alberia.teacher.personal.adapter.resume.parttime.viewholder.PersonalResumeDetailsOfPartTimeTypeFreeTimeItemTimeRangeViewHolder
import com.alberia.teacher.personal.adapter.resume.parttime.viewholder.PersonalResumeDetailsPartTimeTypeFreeTimeHeaderViewHolder
import com.alberia.teacher.personal.adapter.resume.parttime.viewholder.PersonalResumeDetailsPartTimeTypeHeaderViewHolder
import com.alberia.teacher.personal.adapter.resume.parttime.viewholder.PersonalResumeDetailsPartTimeTypeSubjectTrialViewHolder
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity

/**
 * Holds no rows until setData is called: the constructor only copies freeTimeList1, and
 * getItemCount reads list, which starts empty. itemClickListener may be null; it is passed
 * unchanged to every holder that takes one.
 */
class PersonalResumeDetailsOfPartTimeTypeAdapter constructor(
    freeTimeList1: ArrayList<Any>,
    private val itemClickListener: ItemClickListener<Any>?,
) :
    BaseNormalRecyclerViewAdapter() {

    //#region  header
    private var typeHeader = 0 //头部
    /**
     * These numbers are only keys shared by getItemViewType and onCreateViewHolder. Each one must
     * stay distinct, which is why the success-case type uses 11 after 10.
     */
    private val typeSubjectTrial = 1 //试讲视频item
    private val typeTeachExperience = 2 //教学经历
    private val typeUserSuccessCase = 11 //成功案例
    private val typeResumeItem = 3 //简历信息 item
    private val typeUserHonor = 4  //个人荣誉
    private val typeUserVideo = 5 //个人授课视频
    private val typeFreeTimeHeader: Int = 6 //空闲时段title
    private val typeFreeTimeTipRange: Int = 7 //空闲时段item, 周
    private val typeFreeTimeNormalItem: Int = 8 //空闲时段item,具体时间
    private val typeTitle: Int = 9 //标题
    private val typeItemIsEmpty: Int = 10 //空数据
    /**
     * Copy of the free-time cells currently placed in list. updateFreeTimeData uses it to find and
     * remove exactly those rows.
     */
    private var freeTimeList: ArrayList<Any> = ArrayList()
    /**
     * Flat data behind every adapter position. The position of an object is its row, and its class
     * decides the row's view type.
     */
    private val list: ArrayList<Any> = ArrayList<Any>()
    /**
     * Read once, when the adapter is built, from the application's resources. It is used as the
     * height of every title's space line.
     */
    private val marginM =
        MyTeacherApplication.getInstance().resources.getDimensionPixelSize(R.dimen.margin_m)


    /**
     * Copied rather than kept as a reference, so later changes to the caller's list do not change
     * this adapter.
     */
    init {
         freeTimeList.addAll(freeTimeList1)
    }

    /**
     * Rebuilds the whole list in a fixed order: header, success-case title and cases,
     * teaching-video title and trial videos, free-time header and cells, album title and photos,
     * honor title and honors, video title and videos. Each title row is always added, and the
     * entity row after it only when its source list is non-empty. If detailEntity is null, list
     * stays empty but freeTimeList is still replaced, so a later updateFreeTimeData call finds no
     * header and does nothing.
     */
    fun setData(detailEntity: PersonalResumeDetailsResponseEntity?, freeTimeList1: ArrayList<Any>) {
        this.freeTimeList.clear()
        this.freeTimeList.addAll(freeTimeList1)

        // Cleared before rebuilding, so calling setData twice never duplicates rows.
        list.clear()

        if (detailEntity != null) {
            //预留头部位置
            list.add(detailEntity)

            // In this four-slot drawables array only index 2 is set, to the add icon. Every other
            // slot is 0.
            list.add(
                RecyclerViewItemTitleWidthSpaceLineViewHolder.RecyclerViewItemTitleWithSpaceLineEntity(
                    "成功案例",
                    TYPE_TITLE_SUCCESS_CASE,
                    IntArray(4) { index ->
                        when (index) {
                            2 -> R.drawable.icon_circle_f5f5f5_add_222222
                            else -> 0
                        }
                    },
                    spaceLineHasPadding = false,
                    spaceLineHeight = marginM,
                    spaceLineColorRes = R.color.color_f5f5f5
                )
            )
            if (!detailEntity.tuserTeacherSuccessCaseList.isNullOrEmpty()) {
                list.add(
                    PersonalResumeDetailsUserSuccessCaseEntity(
                        detailEntity.tuserTeacherSuccessCaseList!!
                    )
                )
            }

            // Counts trial videos to decide whether the teaching-video title shows the add icon.
            // For example, 3 videos keep the icon, while 4 or more put 0 in slot 2.
            val tryTeachList = detailEntity.teacherTryTeachListVOList
            // 已有4个及以上视频时不显示添加按钮
            val subTitle3DrawableRes =
                if (!tryTeachList.isNullOrEmpty() && tryTeachList.size >= 4) 0 else R.drawable.icon_circle_f5f5f5_add_222222
            list.add(
                RecyclerViewItemTitleWidthSpaceLineViewHolder.RecyclerViewItemTitleWithSpaceLineEntity(
                    "教学视频",
                    TYPE_TITLE_SUBJECT_TRIAL,
                    drawables = IntArray(4) { index ->
                        when (index) {
                            2 -> subTitle3DrawableRes
                            else -> 0
                        }
                    },
                    spaceLineHasPadding = false,
                    spaceLineHeight = marginM,
                    spaceLineColorRes = R.color.color_f5f5f5
                )
            )

            if (!detailEntity.teacherTryTeachListVOList.isNullOrEmpty()) {
                list.add(
                    PersonalResumeDetailsUserSubjectTrialItemEntity(
                        detailEntity.teacherTryTeachListVOList!!
                    )
                )
            }


            // A new header instance is made on every setData call. updateFreeTimeData must receive
            // this same instance to locate it.
            list.add(FreeTimeHeaderEntity())
            // Whatever freeTimeList holds is placed here unchanged. Strings become week-range
            // cells and TeacherFreeTimeItemEntity objects become time cells, as mapped in
            // getItemViewType.
            list.addAll(this.freeTimeList)
            //必须显示3种Title

            list.add(
                RecyclerViewItemTitleWidthSpaceLineViewHolder.RecyclerViewItemTitleWithSpaceLineEntity(
                    "个人相册",
                    TYPE_TITLE_PERSONAL_HONOR,
                    drawables = IntArray(4) { index ->
                        when (index) {
                            2 -> R.drawable.icon_circle_f5f5f5_add_222222
                            else -> 0
                        }
                    },
                    spaceLineHasPadding = false,
                    spaceLineHeight = marginM,
                    spaceLineColorRes = R.color.color_f5f5f5,
                    subTitle = "个人风采"
                ).apply {
                    // The "个人风采" subtitle is cleared when there are no personal photos, so the
                    // title row then shows no subtitle.
                    if (detailEntity.personalPhotoList.isNullOrEmpty()) {
                        subTitle = ""
                    }
                }
            )

            //个人风采
            if (!detailEntity.personalPhotoList.isNullOrEmpty()) {
                val itemEntity =
                    PersonalResumeDetailsOfHonorItemEntity(
                        list = detailEntity.personalPhotoList!!
                    )
                list.add(itemEntity)
            }

            //荣誉资质
            list.add(
                RecyclerViewItemTitleWidthSpaceLineViewHolder.RecyclerViewItemTitleWithSpaceLineEntity(
                    "", TYPE_TITLE_PERSONAL_HONOR,
                    subTitle = "荣誉资质"
                ).apply {
                    // isEmpty and the cleared subtitle are both set from the same honorList check.
                    // The title row therefore always tells the holder whether the section has
                    // data.
                    isEmpty = detailEntity.honorList.isNullOrEmpty()
                    if (isEmpty) {
                        subTitle = ""
                    }
                }
            )
            if (!detailEntity.honorList.isNullOrEmpty()) {
                val itemEntity =
                    PersonalResumeDetailsOfHonorItemEntity(list = detailEntity.honorList!!)
                list.add(itemEntity)
            }

            //精彩视频
            list.add(
                RecyclerViewItemTitleWidthSpaceLineViewHolder.RecyclerViewItemTitleWithSpaceLineEntity(
                    "", TYPE_TITLE_PERSONAL_VIDEO,
                    subTitle = "精彩视频"
                ).apply {
                    // Same rule as the honor title: an empty or null videoList marks the title row
                    // empty and clears its subtitle.
                    isEmpty = detailEntity.videoList.isNullOrEmpty()
                    if (isEmpty) {
                        subTitle = ""
                    }
                },
            )
            if (!detailEntity.videoList.isNullOrEmpty()) {
                val ve =
                    PersonalResumeDetailsOfUserVideoItemEntity(list = detailEntity.videoList!!)
                list.add(ve)
            }

        }

        // A full refresh, because any row may have moved after the rebuild.
        notifyDataSetChanged()
    }

    // 空闲时段的周和具体时间占1格，其余占满一行
    fun getItemSpanCount(position: Int): Int {
        // Uses the same type mapping as getItemViewType. For example, a String row gives
        // typeFreeTimeTipRange and returns 1, while the header returns 8, so eight free-time cells
        // fit in the width of one full row.
        val itemViewType = getItemViewType(position)
        return if (!arrayOf(typeFreeTimeTipRange, typeFreeTimeNormalItem).contains(itemViewType)) 8 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Matching goes by runtime class, and the first matching branch wins. Any object not
        // listed, including a title entity, falls to typeTitle.
        return when (list[position]) {
            is PersonalResumeDetailsResponseEntity -> {
                typeHeader
            }
            is RecyclerViewItemTitleWidthSpaceLineViewHolder.RecyclerViewItemTitleWithSpaceLineEntity -> {
                typeTitle
            }
            is PersonalResumeDetailsUserSuccessCaseEntity -> {
                typeUserSuccessCase
            }
            is PersonalResumeDetailsUserSubjectTrialItemEntity -> {
                typeSubjectTrial
            }

            is FreeTimeHeaderEntity -> {
                //空闲时段 头部
                typeFreeTimeHeader
            }
            is String -> {
                // Any String in list is treated as a week-range cell. Only freeTimeList supplies
                // Strings; every other row is an entity.
                typeFreeTimeTipRange
            }
            is TeacherFreeTimeItemEntity -> {
                typeFreeTimeNormalItem
            }
            is PersonalResumeDetailsOfHonorItemEntity -> {
                typeUserHonor
            }
            is PersonalResumeDetailsOfUserVideoItemEntity -> {
                typeUserVideo
            }
            is RecyclerViewItemIsEmptyViewHolder.RecyclerViewItemIsEmptyEntity -> {
                typeItemIsEmpty
            }
            else -> {
                typeTitle
            }
        }
    }


    @SuppressLint("WrongConstant")
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each branch pairs one layout binding with its holder. Inflating with attachToRoot false
        // leaves attaching the view to RecyclerView.
        val viewHolder: RecyclerView.ViewHolder =
            when (viewType) {
                typeHeader -> {
                    val binding = ItemPersonalResumeDetailsOfPartTimeTypeHeaderBinding
                        .inflate(inflater, parent, false)
                    PersonalResumeDetailsPartTimeTypeHeaderViewHolder(binding, itemClickListener)
                }
                typeUserSuccessCase -> {
                    val binding = ItemPersonalResumeDetailsSuccessCaseLayoutBinding
                        .inflate(inflater, parent, false)
                    // This holder gets two extra boolean flags, false then true. Their meaning is
                    // decided inside the holder.
                    PersonalResumeDetailsUserSuccessCaseViewHolder(binding,itemClickListener,false,true)
                }
                typeSubjectTrial -> {
                    val binding =
                        ItemPersonalResumeDetailsTeachVideoItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    // TYPE_ITEM_SUBJECT_TRIAL is handed to this holder as its item tag.
                    PersonalResumeDetailsPartTimeTypeSubjectTrialViewHolder(
                        binding,
                        itemClickListener,
                        TYPE_ITEM_SUBJECT_TRIAL
                    )
                }

                typeFreeTimeHeader -> {
                    val binding =
                        ItemPersonalResumeDetailsOfPartTimeJobFreetimeHeaderViewBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    PersonalResumeDetailsPartTimeTypeFreeTimeHeaderViewHolder(
                        binding,
                        itemClickListener
                    )
                }
                // Both free-time cell types inflate the same simple parent layout. Only the holder
                // class differs.
                typeFreeTimeTipRange -> {
                    val binding =
                        LayoutSimpleParentBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    PersonalResumeDetailsOfPartTimeTypeFreeTimeItemTimeRangeViewHolder(
                        binding
                    )
                }
                typeFreeTimeNormalItem -> {
                    val binding =
                        LayoutSimpleParentBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    PersonalResumeDetailsOfPartTimeTypeFreeTimeItemNormalViewHolder(
                        binding
                    )
                }
                typeUserHonor -> {
                    val binding = ItemPersonalResumeDetailsUserHonorLayoutBinding
                        .inflate(inflater, parent, false)
                    PersonalResumeDetailsUserHonorViewHolder(binding, itemClickListener)
                }
                typeUserVideo -> {
                    val binding = ItemPersonalResumeDetailsVideoItemlayoutBinding
                        .inflate(inflater, parent, false)
                    PersonalResumeDetailsUserVideoViewHolder(binding, itemClickListener)
                }
                typeTitle -> {
                    val binding =
                        LayoutSimpleSpacelineWithTextviewBinding.inflate(inflater, parent, false)
                    RecyclerViewItemTitleWidthSpaceLineViewHolder(binding, itemClickListener)
                }
                else -> {
                    // Any view type not matched above, including typeItemIsEmpty, gets the
                    // empty-item holder with a plain text view.
                    val binding =
                        LayoutSimpleTextviewBinding.inflate(inflater, parent, false)
                    RecyclerViewItemIsEmptyViewHolder(binding, itemClickListener)
                }
            }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BaseNormalViewHolder subclasses receive data. A holder of any other kind is left as
        // created.
        if (holder is BaseNormalViewHolder) {
            val data = list[position]
            holder.initData(data)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    //跟新空闲时段数据
    fun updateFreeTimeData(freeHeader: FreeTimeHeaderEntity, freeList: ArrayList<Any>) {
        // FreeTimeHeaderEntity is a plain class without an equals override, so indexOf matches by
        // reference. Only the instance added by setData is found; a newly created one returns -1
        // and nothing changes.
        val headerIndex = list.indexOf(freeHeader)
        if (headerIndex >= 0) {
            // Removes every row equal to any old free-time cell, including duplicates. Strings
            // match by value, so identical week labels are all removed together.
            list.removeAll(freeTimeList)
            freeTimeList.clear()
            freeTimeList.addAll(freeList)
            // Inserts the new cells straight after the header, where setData put the old ones. For
            // example, a header at 5 with 10 new cells places them at positions 6 to 15.
            list.addAll(headerIndex + 1, freeTimeList)
            // Refreshes the header plus as many rows as the new list holds, starting at the
            // header. With 10 new cells, that is 11 rows from headerIndex.
            notifyItemRangeChanged(headerIndex, freeTimeList.size + 1)
        }
    }


    /**
     * Row marker for the free-time header. nowSelectedWeek defaults to 0 and is mutable state
     * carried inside the row object itself.
     */
    class FreeTimeHeaderEntity(var nowSelectedWeek: Int = 0)

    /**
     * String tags passed to title entities and to the trial holder as their section key.
     */
    companion object {
         //试讲item类型
         const val TYPE_ITEM_SUBJECT_TRIAL: String = "TYPE_ITEM_SUBJECT_TRIAL"
         const val TYPE_TITLE_SUBJECT_TRIAL: String = "TYPE_TITLE_SUBJECT_TRIAL"
         const val TYPE_TITLE_RESUME_ITEM = "TYPE_TITLE_RESUME_ITEM"
         const val TYPE_TITLE_PERSONAL_HONOR = "TYPE_TITLE_PERSONAL_HONOR"
         const val TYPE_TITLE_PERSONAL_VIDEO = "TYPE_TITLE_PERSONAL_VIDEO"
         const val TYPE_HEADER_USER_INFO = "TYPE_HEADER_USER_INFO"
         const val TYPE_HEADER_USER_INFO2 = "TYPE_HEADER_USER_INFO2"
         const val TYPE_HEADER_TEACH_STYLE = "TYPE_HEADER_TEACH_STYLE"
         const val TYPE_TITLE_JOB_EXPERIENCE = "TYPE_TITLE_JOB_EXPERIENCE"
         const val TYPE_ITEM_JOB_EXPERIENCE = "TYPE_ITEM_JOB_EXPERIENCE"
         const val TYPE_TITLE_FREETIME = "TYPE_TITLE_FREETIME"
         const val TYPE_TITLE_SUCCESS_CASE = "TYPE_TITLE_SUCCESS_CASE"
    }
}
