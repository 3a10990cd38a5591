/*
 * Lists a teacher's work-experience entries in a RecyclerView, showing organization, a
 * start-to-end month range, position and achievement for each row. The adapter owns its list,
 * which setData fills. Each bound row carries its entity as a tag, so a row tap can report it with
 * the TYPE_ITEM click type. An operation layout is shown only on the row whose index equals
 * lastLongClickIndex, and clearLongClickItemStatus hides it again.
 */
package com.alberia.teacher.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.DateUtil
import com.alberia.lib_alberia.entity.UserWorkExperienceItemEntity
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ItemTeachExperienceListitemBinding

/**
 *  功  能：教学经历列表 Adapter
 */
class TeachExperienceItemAdapter(
    private val itemClickListener: ItemClickListener<UserWorkExperienceItemEntity>?
) :
    RecyclerView.Adapter<TeachExperienceItemAdapter.ViewHolder>() {
    /**
     * 列表数据
     */
    private val list: ArrayList<UserWorkExperienceItemEntity> = arrayListOf()

    /**
     * 最后一次长按的item position
     */
    private var lastLongClickIndex = -1
    /**
     * 记录执行删除item操作的position
     */
    private var nowOperateItemIndex: Int = -1


    inner class ViewHolder(private val binding: ItemTeachExperienceListitemBinding) :
        BaseViewHolder<UserWorkExperienceItemEntity>(binding) {
        init {
            /**
             * item的单击事件
             */
            binding.root.setOnClickListener {
                it.getTagById<Any>()?.let { item ->
                    if (item is UserWorkExperienceItemEntity) {
                        // The listener gets the ClickType value string rather than the enum
                        // constant.
                        itemClickListener?.onItemClickListener(ClickType.TYPE_ITEM.value, item)
                    }
                }
            }
        }

        override fun initData(item: UserWorkExperienceItemEntity) {
            // The row and both buttons are tagged with the same entity, so each of them can be
            // mapped back to its data.
            binding.root.setTagById(item)
            binding.updateButton.setTagById(item)
            binding.deleteButton.setTagById(item)
            /**
             *  处理操作按钮的显示和隐藏
             */
            item.let { entity ->
                binding.tipLayout.visibility = if (list.indexOf(entity) != lastLongClickIndex) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.schoolView.text = entity.teachOrganization ?: ""
                // Both dates are parsed as year-month and shown as year.month, joined below by a
                // hyphen into a start-end range.
                val startDateStr =
                    DateUtil.getDateString(
                        DateUtil.fromStrToDate(entity.teachStartTime, "yyyy-MM"),
                        "yyyy.MM"
                    )
                val endDateStr =
                    DateUtil.getDateString(
                        DateUtil.fromStrToDate(
                            entity.teachEndTime, "yyyy-MM"
                        ), "yyyy.MM"
                    )
                binding.timeView.text = "$startDateStr-$endDateStr"
                binding.tagView.text = entity.positionValue
                binding.experienceView.text = entity.achievement ?: ""
            }

        }

    }

    fun clearLongClickItemStatus() {
        if (lastLongClickIndex > -1) {
            // The index is reset before notifyItemChanged, so the rebind of that row sees -1 and
            // hides its tipLayout.
            val lastPos = lastLongClickIndex
            lastLongClickIndex = -1
            notifyItemChanged(lastPos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemTeachExperienceListitemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position].let {
            holder.initData(it)
            // The last position hides its divider. The VISIBLE branch restores the divider on
            // recycled holders that were the last row earlier.
            if (position == (list.size - 1)) {
                holder.itemView.findViewById<View>(R.id.mBottomLine).visibility = View.GONE
            } else {
                holder.itemView.findViewById<View>(R.id.mBottomLine).visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = list.size


    fun setData(list: ArrayList<*>?) {
        // A null argument returns early and keeps the current rows. An empty list clears them.
        list ?: return
        this@TeachExperienceItemAdapter.list.clear()
        for (item in list) {
            (item as? UserWorkExperienceItemEntity)?.let {
                this@TeachExperienceItemAdapter.list.add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun removeItem() {
        list.let {
            if (nowOperateItemIndex >= 0) {
                // Acts only when nowOperateItemIndex is 0 or more. The removed position is
                // announced before the index is reset to -1.
                it.removeAt(nowOperateItemIndex)
                notifyItemRemoved(nowOperateItemIndex)
                nowOperateItemIndex = -1
            }
        }
    }

    /**
     * Each value string equals its constant's name and is sent as the first argument of
     * onItemClickListener.
     */
    enum class ClickType(val value: String) {
        TYPE_ITEM("TYPE_ITEM"),
        TYPE_LONGITEM("TYPE_LONGITEM"),
        TYPE_UPDATE("TYPE_UPDATE"),
        TYPE_DELETE("TYPE_DELETE")
    }

}
