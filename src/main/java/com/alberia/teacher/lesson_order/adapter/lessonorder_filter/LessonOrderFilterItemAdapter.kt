/*
 * Backs a filter list for lesson orders: a flat list mixes expandable category headers
 * (FilterTypeClass), their DicItemEntity options, two course type and course way rows and a final
 * time row, each drawn by its own view holder. Tapping a header inserts or removes its children
 * right after it, and tapping an option flips its selection, single-choice under TRAINING_TYPE.
 * The trailing three rows are found by position from the end, so initData must be given a list
 * ending with course way, course type and time entries. The selected* getters and timeFilterItem
 * read the current choices back out of the shared list.
 */
package com.alberia.teacher.lesson_order.adapter.lessonorder_filter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ItemGrabbingordersFilterCourseTimeBinding
import com.alberia.teacher.databinding.ItemGrabbingordersFilterLayerTwoBinding
import com.alberia.teacher.databinding.ItemLessonorderFilterCoursetypeLayoutBinding
import com.alberia.teacher.enums.HomeLessonOrderDictionaryEnums
import java.lang.ref.WeakReference
import java.util.Calendar

class LessonOrderFilterItemAdapter(
    private var itemClickListener: ItemClickListener<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all holders; expanding a header splices its children in here, so positions of
     * options shift while the last three rows stay fixed from the end.
     */
    val list: ArrayList<Any> = arrayListOf()

    /**
     * 通过typeEnum查询
     */
    private fun findParentItem(child: DicItemEntity): FilterTypeClass? {
        // Returns the first header whose enum name matches the child's parentType ignoring case,
        // or null if none does.
        for (i in list) {
            if (i is FilterTypeClass && (i.typeEnum?.name?.uppercase() == child.parentType.uppercase()))
                return i
        }
        return null
    }

    /**
     * The last position always gets type 2 (time row) whatever it holds; e.g. with 5 items,
     * position 4 is 2, and only earlier positions are checked by class.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == itemCount - 1 -> 2
            list[position] is CourseTypeAndCourseWayClass -> 3
            list[position] is FilterTypeClass -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                ParentViewHolder(
                    LayoutSimpleTextviewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            1 -> {
                SubViewHolder(
                    ItemGrabbingordersFilterLayerTwoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            2 -> {
                FilterTimeZoneViewHolder(
                    ItemGrabbingordersFilterCourseTimeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    itemClickListener
                )
            }

            else -> {
                // The course type and course way holder gets the adapter through a WeakReference
                // rather than as an inner class.
                FilterCourseTypeAndCourseWayViewHolder(
                    ItemLessonorderFilterCoursetypeLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), WeakReference(this)
                )
            }
        }

    /**
     * Each holder's initData ignores objects of the wrong class, so a mismatched row stays unbound
     * rather than failing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ParentViewHolder)
            holder.initData(list[position])
        if (holder is SubViewHolder)
            holder.initData(list[position])
        if (holder is FilterTimeZoneViewHolder)
            holder.initData(list[position])
        if (holder is FilterCourseTypeAndCourseWayViewHolder)
            holder.initData(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the contents without notifying; the caller has to refresh the view.
     */
    fun initData(list1: ArrayList<Any>) {
        this.list.clear()
        this.list.addAll(list1)
    }

    fun reset() {
        list.forEach {
            if (it is FilterTypeClass) {
                it.childList.forEach { c ->
                    c.isSelected = false
                }
                // Every non-empty header ends with just its first option selected, so the default
                // after reset is the first child.
                if (it.childList.isNotEmpty())
                    it.childList[0].isSelected = true
            }
            if (it is CourseTypeAndCourseWayClass) {
                // Zero maps to code 0 in getSelectedItemCode, meaning no choice.
                it.nowSelectedItem = 0
            }
            if (it is FilterTimeClass) {
                it.startCalendar.clear()
                it.endCalendar.clear()
                it.startTime = ""
                it.endTime = ""
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Builds a copy of the selected TRAINING_TYPE option; if several are selected the last one in
     * childList wins, and with none an empty DicItemEntity is returned.
     */
    val selectedSubject: DicItemEntity get() {
        var itemSelector = DicItemEntity()
        list.forEach {
            if (it is FilterTypeClass && it.typeEnum == HomeLessonOrderDictionaryEnums.TRAINING_TYPE) {
                it.childList.forEach { child ->
                    if (child.isSelected)
                        itemSelector = DicItemEntity().apply {
                            key = child.key
                            // A blank key forces a blank type so callers see no type for an
                            // unkeyed option.
                            type = if (child.key.isNullOrEmpty()) "" else child.type
                            value = child.value
                        }
                }
            }
        }
        return itemSelector
    }

    val selectedCourseWay: Int get() {
        // Course way sits third from the end; e.g. with 6 items it is read at index 3, and any
        // non-CourseTypeAndCourseWayClass item there yields 0.
        return if (list.size > indexOfCourseWayItem()) {
            val item = list[indexOfCourseWayItem()]
            val result = if (item is CourseTypeAndCourseWayClass) item.getSelectedItemCode() else null
            result ?: 0
        } else 0
    }

    val selectedCourseType: Int get() {
        return if (list.size > indexOfCourseTypeItem()) {
            val item = list[indexOfCourseTypeItem()]
            val result = if (item is CourseTypeAndCourseWayClass) item.getSelectedItemCode() else null
            result ?: 0
        } else 0
    }

    /**
     * Reads the last item, which getItemViewType always renders as the time row.
     */
    val timeFilterItem: FilterTimeClass? get() {
        val item = list[indexOfTimeItem()]
        return if (item is FilterTimeClass) item else null
    }

    fun updateTime() {
        notifyItemChanged(indexOfTimeItem())
    }

    /**
     * These offsets from the end hold only while the list ends with course way, course type and
     * time items in that order.
     */
    private fun indexOfCourseWayItem() = itemCount - 3

    private fun indexOfCourseTypeItem() = itemCount - 2

    private fun indexOfTimeItem() = itemCount - 1

    /**
     * 顶层数据
     */
    class FilterTypeClass {
        var typeEnum: HomeLessonOrderDictionaryEnums? = null
        var typeValue = ""
        var isSelected = false
        /**
         * Spliced into the adapter list directly on expand and removed by equality on collapse.
         */
        var childList = arrayListOf<DicItemEntity>()
        /**
         * Used as the count for the insert and remove notifications instead of childList.size.
         */
        var childSize = 0
    }

    /**
     * 时间选时器
     */
    class FilterTimeClass {
        /**
         * Both calendars start with every field cleared, the same state reset returns them to.
         */
        var startCalendar: Calendar = Calendar.getInstance().apply { clear() }
        var endCalendar: Calendar = Calendar.getInstance().apply { clear() }
        var startTime = ""
        var endTime = ""
    }

    /**
     * 课程类型
     */
    class CourseTypeAndCourseWayClass(
        val titleName: String = "",
        var code1: Int = 0,
        var name1: String = "",
        var code2: Int = 0,
        var name2: String = "",
        var nowSelectedItem: Int = 0
    ) {
        /**
         * Maps nowSelectedItem to a code: 1 gives code1, 2 gives code2, anything else 0.
         */
        fun getSelectedItemCode() = when (nowSelectedItem) {
            1 -> code1
            2 -> code2
            else -> 0
        }
    }

    /**
     * 顶层数据
     */
    inner class ParentViewHolder(private val viewBinding: LayoutSimpleTextviewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.textview.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.resources.getDimension(R.dimen.textsize_44)
            )

            viewBinding.textview.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.selector_selected_arrow_up_down_img, 0
            )

            // Works on the object getTagById returns, which initData passes to setTextAndTag.
            viewBinding.textview.singleClikcListener {
                val tag = it.getTagById()
                if (tag is FilterTypeClass) {
                    tag.isSelected = !tag.isSelected
                    // The header's current index is taken after any earlier expansions, so
                    // children land directly below it.
                    val nowIndex = list.indexOf(tag)
                    notifyItemChanged(nowIndex)
                    if (tag.isSelected) {
                        list.addAll(nowIndex + 1, tag.childList)
                        notifyItemRangeInserted(nowIndex + 1, tag.childSize)
                    } else {
                        // Removes the children by equality, so equal entries elsewhere in the list
                        // would also go.
                        list.removeAll(tag.childList)
                        notifyItemRangeRemoved(nowIndex + 1, tag.childSize)
                    }
                }
            }
        }

        fun initData(obj: Any) {
            if (obj is FilterTypeClass) {
                viewBinding.textview.setTextAndTag(obj.typeValue, obj)
                viewBinding.textview.isSelected = obj.isSelected
            }

        }
    }

    /**
     * 二级
     */
    inner class SubViewHolder(private val viewBinding: ItemGrabbingordersFilterLayerTwoBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.textview.singleClikcListener {
                val tag = it.getTagById()
                if (tag is DicItemEntity) {
                    // Only TRAINING_TYPE parents enforce a single choice; options under other
                    // headers toggle independently.
                    val parentDic = findParentItem(tag)
                    //只有满足下列条件的，需要刷新其他的数据
                    val otherForUpdateIndex = if (parentDic != null && arrayOf(
                            HomeLessonOrderDictionaryEnums.TRAINING_TYPE
                        ).contains(parentDic.typeEnum)
                    ) {
                        var result = -1
                        parentDic.childList.forEach { childrenDic ->
                            if (childrenDic != tag && childrenDic.isSelected) {
                                childrenDic.isSelected = false
                                // Row of a sibling is parent index plus child index plus one; e.g.
                                // parent at 0 and sibling at child index 2 gives row 3. Only the
                                // last deselected sibling's row is remembered.
                                result =
                                    list.indexOf(parentDic) + parentDic.childList.indexOf(
                                        childrenDic
                                    ) + 1
                            }
                        }
                        result
                    } else -1
                    //保持现在状态的颠倒，已选中的改为未选中，反之亦然
                    tag.isSelected = !it.isSelected
                    if (otherForUpdateIndex > -1) notifyItemChanged(otherForUpdateIndex)
                    // The tapped option's row is looked up again since expansions may have moved
                    // it.
                    notifyItemChanged(list.indexOf(tag))
                }
            }
        }

        /**
         * Shows the option's value and mirrors its isSelected onto the view, which the click
         * handler then inverts.
         */
        fun initData(obj: Any) {
            if (obj is DicItemEntity) {
                viewBinding.textview.setTextAndTag(obj.value, obj)
                viewBinding.textview.isSelected = obj.isSelected
            }

        }
    }

}
