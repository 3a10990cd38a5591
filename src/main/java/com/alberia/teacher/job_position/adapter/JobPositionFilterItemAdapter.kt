/*
 * Shows filter options as one flat list in which each FilterTypeClass header is followed by its
 * DicItemEntity option rows, and the view type follows the element type. Tapping an option makes
 * it the only selected one under its header, which is found through findParentItem. The affected
 * rows are then refreshed by computing their positions. reset returns every group to its "不限"
 * option, and selectedItemList gathers the chosen options from the headers' child lists.
 */
package com.alberia.teacher.job_position.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ItemGrabbingordersFilterLayerTwoBinding
import com.alberia.teacher.enums.HomeJobPositionDictionaryEnums

class JobPositionFilterItemAdapter(private var itemClickListener: ItemClickListener<String>?) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * The click handler's position math assumes each header's childList entries directly follow
     * the header, in the same order.
     */
    private val list = ArrayList<Any>()
    override fun getItemViewType(position: Int): Int {
        // Headers use view type 0; everything else is type 1 and is bound by SubViewHolder as a
        // DicItemEntity.
        val item = list[position]
        return if (item is FilterTypeClass) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val binding = LayoutSimpleTextviewBinding.inflate(inflater, parent, false)
            ParentViewHolder(binding)
        } else {
            val binding = ItemGrabbingordersFilterLayerTwoBinding.inflate(inflater, parent, false)
            SubViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<Any>).initData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * find parent item
     */
    private fun findParentItem(child: DicItemEntity): FilterTypeClass? {
        list.forEach {
            if (it is FilterTypeClass) {
                // Compares the enum constant's name with parentType, ignoring case. Headers
                // without typeEnum never match, and the first match wins.
                if (it.typeEnum?.name?.uppercase() == child.parentType.uppercase()) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * reset
     */
    fun reset() {
        list.forEach {
            if (it is FilterTypeClass) {
                val size = it.childList.size
                for (i in 0 until size) {
                    // In each group, only options whose value is "不限" end up selected. Header
                    // selection is left unchanged.
                    it.childList[i].isSelected = (it.childList[i].value == "不限")
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * initData
     */
    fun initData(list1: ArrayList<Any>) {
        list.clear()
        list.addAll(list1)
        notifyDataSetChanged()
    }

    /**
     * 获取选中item
     */
    val selectedItemList: java.util.ArrayList<DicItemEntity> get() {
        val resultList = ArrayList<DicItemEntity>()
        list.forEach {
            if (it is FilterTypeClass) {
                it.childList.forEach { child ->
                    if (child.isSelected) {
                        resultList.add(child)
                    }
                }
            }
        }
        return resultList
    }

    class FilterTypeClass {
        var typeEnum: HomeJobPositionDictionaryEnums? = null
        var typeValue = ""
        var isSelected: Boolean = false
        /**
         * This is an alias of isSelected. Its JVM setter is renamed because setSelected would
         * clash with the setter generated for isSelected.
         */
        @set:JvmName("selectedOf") var selected by this::isSelected
        var childSize: Int = 0
        var childList = ArrayList<DicItemEntity>()
    }

    inner class ParentViewHolder(private val viewBinding: LayoutSimpleTextviewBinding) :
        BaseViewHolder<FilterTypeClass>(viewBinding) {
        init {
            viewBinding.textview.typeface = Typeface.DEFAULT_BOLD
            // getDimension returns pixels, hence the COMPLEX_UNIT_PX unit.
            viewBinding.textview.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.textsize_44)
            )
        }

        override fun initData(item: FilterTypeClass) {
            viewBinding.textview.setTextAndTag(item.typeValue, item)
            viewBinding.textview.isSelected = item.isSelected
        }
    }

    inner class SubViewHolder(private val viewBinding: ItemGrabbingordersFilterLayerTwoBinding) :
        BaseViewHolder<DicItemEntity>(viewBinding) {
        override fun initData(item: DicItemEntity) {
            // The click handler expects getTagById on this view to return this DicItemEntity.
            viewBinding.textview.setTextAndTag(item.value, item)
            viewBinding.textview.isSelected = item.isSelected
        }

        init {
            viewBinding.textview.setOnClickListener { childView ->
                val tag = childView.getTagById()
                if (tag != null && tag is DicItemEntity) {
                    // With no matching header, no siblings are cleared and only the tapped option
                    // toggles.
                    val parent = findParentItem(tag)
                    var oldPosition: Int = -1
                    // 对父类下的子类状态进行处理 单选
                    if (parent != null) {
                        parent.childList.forEach {
                            if (it != tag) {
                                // 之前已选中的
                                if (it.isSelected) {
                                    it.isSelected = false
                                    // 之前选的点的位置
                                    oldPosition = list.indexOf(parent) + parent.childList.indexOf(it) + 1
                                }
                            }
                        }
                    }
                    // Toggles from the view's shown state, so tapping the selected option leaves
                    // the group with nothing selected.
                    tag.isSelected = !childView.isSelected
                    // 之前选过 并且刷新
                    if (oldPosition > -1) {
                        notifyItemChanged(oldPosition)
                    }
                    // 刷新自己(调用该方法改变item中的选中状态)
                    notifyItemChanged(list.indexOf(tag))
                }
            }
        }
    }
}
