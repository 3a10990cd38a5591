/*
 * A RecyclerView adapter for a home screen list that mixes section titles, job-position rows and
 * lesson-order rows in one flat list. setData rebuilds that list from a HomeMainListItemEntity,
 * putting a title entry before each non-empty group, then triggers a full refresh. getItemViewType
 * picks a view type from the runtime class of each entry, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the entry back and binds it. Clicks on titles and
 * organization rows go to the shared itemClickListener, keyed by an ItemType name.
 */
package com.alberia.teacher.common.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleLeftRightTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.adapter.viewholder.LessonOrderItemViewHolder
import com.alberia.lib_alberia.databinding.ItemGrabbingOrdersListitemLayoutBinding
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.teacher.R
import com.alberia.teacher.common.entity.HomeMainListItemEntity
import com.alberia.teacher.databinding.ItemHomeMainOrgListitemBinding
import com.alberia.teacher.databinding.ItemJobPositionListitemLayoutBinding
import com.alberia.teacher.job_position.adapter.viewholder.JobPositionItemViewHolder
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import java.lang.ref.WeakReference

/**
 * itemClickListener may be null, in which case the title and organization click handlers do
 * nothing; it is also handed to the job-position and lesson-order holders.
 */
class MainListItemAdapter constructor(
    private val itemClickListener: ItemClickListener<Any>?,
    var fromType: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The whole entity is stored as the tag of the right-hand text and passed back on click, so
     * the receiver can tell sections apart by type.
     */
    data class TitleItemEntity(var titleName: String, var type: String)

    /**
     * Only each constant's name is used, as the first argument to onItemClickListener.
     */
    enum class ItemType {
        TITLE, LESSON_ORDER, ORGANIZATION
    }

    /**
     * Entries of several classes in display order; getItemViewType decides each row's layout from
     * the entry's class alone.
     */
    private val list = mutableListOf<Any>()
    /**
     * These codes must stay distinct because onCreateViewHolder switches on them.
     */
    private var TYPE_TITLE = 0
    private val TYPE_JOB_POSITION: Int = 1
    private val TYPE_LESSON_ORDER: Int = 2
    private val TYPE_ORG: Int = 3

    override fun getItemViewType(position: Int): Int {
        // For example, after setData with two positions and one course the list is [Title, Job,
        // Job, Title, Lesson], giving types [0, 1, 1, 0, 2]; an Int entry maps to an organization
        // row, and any other class yields -1.
        return when (list[position]) {
            is TitleItemEntity -> TYPE_TITLE
            is LessonOrderListItemEntity -> TYPE_LESSON_ORDER
            is JobPositionItemEntity -> TYPE_JOB_POSITION
            is Int -> TYPE_ORG
            else -> {
                -1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> {
                val binding = LayoutSimpleLeftRightTextviewBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            TYPE_JOB_POSITION -> {
                JobPositionItemViewHolder(
                    ItemJobPositionListitemLayoutBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), itemClickListener
                )
            }

            TYPE_LESSON_ORDER -> {
                LessonOrderItemViewHolder(
                    ItemGrabbingOrdersListitemLayoutBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    WeakReference(itemClickListener)
                )
            }
            TYPE_ORG -> {
                val binding = ItemHomeMainOrgListitemBinding.inflate(inflater, parent, false)
                OrganizationItemViewHolder(binding)
            }

            else -> {
                // The -1 type and any other unknown code fall back to a job-position holder.
                JobPositionItemViewHolder(
                    ItemJobPositionListitemLayoutBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), itemClickListener
                )
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch re-checks the entry's class before binding, so a holder paired with an entry
        // of another class is left unbound.
        when (holder) {
            is JobPositionItemViewHolder -> {
                val item = list[position]
                if (item is JobPositionItemEntity) {
                    holder.initData(item)
                }
            }
            is LessonOrderItemViewHolder -> {
                val item = list[position]
                if (item is LessonOrderListItemEntity) {
                    holder.initData(item)
                }
            }
            is TitleViewHolder -> {
                val item = list[position]
                if (item is TitleItemEntity) {
                    holder.initData(item)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload list rebinds only lesson-order rows and leaves other rows as they
        // are; an empty list falls through to the full bind.
        if (payloads.isNotEmpty()) {
            when (holder) {
                is LessonOrderItemViewHolder -> {
                    val item = list[position]
                    if (item is LessonOrderListItemEntity) {
                        holder.initData(item)
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount() = list.size

    /**
     * These keep copies of the groups in setData; orglist is read by OrganizationItemViewHolder to
     * find a row's position within its group.
     */
    private val demandlist = mutableListOf<LessonOrderListItemEntity>()
    private val recruitlist = mutableListOf<JobPositionItemEntity>()
    private val orglist = mutableListOf<Int>()

    /**
     * A null or empty group adds neither its title nor its rows, so if both groups are empty the
     * list ends up empty; the full notifyDataSetChanged rebinds every visible row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: HomeMainListItemEntity) {
        list.clear()
        demandlist.clear()
        recruitlist.clear()
        data.positionListVOList?.let {
            if (it.isNotEmpty()) {
                list.add(TitleItemEntity("最新发布职位", "job_position"))
                recruitlist.addAll(it)
                list.addAll(recruitlist)
            }
        }
        data.courseListVOList?.let {
            if (it.isNotEmpty()) {
                list.add(TitleItemEntity("最新兼职课单", "lesson_order"))
                demandlist.addAll(it)
                list.addAll(demandlist)
            }
        }
        notifyDataSetChanged()
    }

    inner class OrganizationItemViewHolder(private val binding: ItemHomeMainOrgListitemBinding) :
        BaseViewHolder<Any>(binding) {

        init {
            // Forwards whatever tag is stored on the root view, which may be null.
            binding.root.setOnClickListener {
                itemClickListener?.onItemClickListener(
                    ItemType.ORGANIZATION.name,
                    it.getTagById()
                )
            }
        }

        override fun initData(bean: Any) {
            // Bridges the generic base signature; a non-Int entry throws ClassCastException here.
            initData(bean as Int)
        }

        fun initData(bean: Int) {
            // indexOf returns the first match, or -1 if absent. With orglist [7, 8, 9]: 7 gets a
            // rounded top, 8 plain white, 9 a rounded bottom with its spacer hidden. With a single
            // entry, index 0 matches the first branch, so it gets only the rounded top, yet its
            // spacer is still hidden.
            val index = orglist.indexOf(bean)
            LogUtil.error("${orglist.size}===ddd=$index")
            // Rounded top for the first item, rounded bottom for the last one
            binding.root.setBackgroundResource(
                when (index) {
                    0 -> R.drawable.shape_corner_4dp_lt_rt_ffffff_bg
                    orglist.size - 1 -> R.drawable.shape_corner_4dp_lb_rb_ffffff_bg
                    else -> R.color.color_ffffff
                }
            )
            // Hides the gap under the last row but keeps its space in the layout.
            binding.spaceview.visibility =
                if (index == orglist.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }

    inner class TitleViewHolder(private val binding: LayoutSimpleLeftRightTextviewBinding) :
        BaseViewHolder<TitleItemEntity>(binding) {

        init {
            // Runs once per holder; the cast throws if the inflated root's params are not margin
            // params, and the top margin of 10 is in raw pixels.
            binding.root.layoutParams.let {
                it as ViewGroup.MarginLayoutParams
                it.topMargin = 10
                binding.root.layoutParams.height =
                    binding.root.resources.getDimensionPixelOffset(R.dimen.view_height_l)
            }
            val textColor = ContextCompat.getColor(binding.root.context, R.color.color_000000)
            // Sizes are read as pixel dimensions and applied in px units, so they are not scaled a
            // second time.
            val textSize = binding.root.resources.getDimensionPixelSize(R.dimen.textsize_50)
                .toFloat()
            binding.leftTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            binding.leftTextview.setTextColor(textColor)
            binding.leftTextview.typeface = Typeface.DEFAULT_BOLD
            val textRightColor =
                ContextCompat.getColorStateList(binding.root.context, R.color.color_888888)
            val textRightSize = binding.root.resources.getDimensionPixelSize(R.dimen.textsize_40)
                .toFloat()
            // The right-hand label and its trailing arrow icon are fixed; only the left text
            // changes per bind.
            binding.rightTextview.text = "更多"
            binding.rightTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textRightSize)
            binding.rightTextview.setTextColor(textRightColor)
            binding.rightTextview.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.home_item_more,
                0
            )
            // Reads the entity set by initData; a missing or foreign tag is ignored.
            binding.rightTextview.setOnClickListener {
                val tag = it.getTagById()
                if (tag != null && tag is TitleItemEntity) {
                    itemClickListener?.onItemClickListener(ItemType.TITLE.name, tag)
                }
            }
        }

        override fun initData(item: TitleItemEntity) {
            // The tag must be refreshed on every bind because recycled holders would otherwise
            // report a previous section.
            binding.rightTextview.setTagById(item)
            binding.leftTextview.text = item.titleName
        }
    }

}
