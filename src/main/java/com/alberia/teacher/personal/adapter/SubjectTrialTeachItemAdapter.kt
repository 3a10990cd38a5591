/*
 * Shows trial-teaching videos in a RecyclerView, one row per UserSubjectTrialItemEntity, with
 * title, rounded cover, subject, play count and a shorter creation time. A row tap forwards the
 * entity bound to that row. A delete tap stores the row position in nowOperateItemIndex and
 * reports a "delete" action. removeItem and clearItemOperateStatus then act on that stored index
 * and reset it to -1.
 */
package com.alberia.teacher.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.extensions.getTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.entity.UserSubjectTrialItemEntity
import com.alberia.teacher.databinding.ItemSubjectTrialLayoutBinding

class SubjectTrialTeachItemAdapter(
    private var list: ArrayList<UserSubjectTrialItemEntity>?,
    private var itemClickListener: ItemClickListener<UserSubjectTrialItemEntity>? = null
) :
    RecyclerView.Adapter<SubjectTrialTeachItemAdapter.SubjectTrialTeachItemViewHolder>() {

    // 当前操作的item位置
    private var nowOperateItemIndex: Int = -1

    inner class SubjectTrialTeachItemViewHolder(private val viewBinding: ItemSubjectTrialLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            /**
             * item的单击事件处理
             */
            viewBinding?.root?.setOnClickListener {
                // The entity comes from the tag that updateViewData stores on the root. A missing
                // tag, or a tag of another type, makes the tap do nothing.
                it.getTagById<Any>()?.let { data ->
                    if (data is UserSubjectTrialItemEntity) {
                        itemClickListener?.onItemClickListener(data = data)
                    }
                }
            }
            /**
             * item删除按钮的单击事件处理
             */
            viewBinding?.deleteButton?.setOnClickListener {
                // The tag holds the adapter position written at bind time. It is kept so that a
                // later removeItem or clearItemOperateStatus knows which row to act on.
                nowOperateItemIndex = it.tag as Int
                itemClickListener?.onItemClickListener("delete", list?.get(nowOperateItemIndex))
            }
        }

        /**
         * item界面的数据更新
         */
        fun updateViewData(entity: UserSubjectTrialItemEntity, pos: Int) {
            // The entity is stored under the root view's id so that the root click handler can get
            // it back without looking up a position.
            viewBinding.root.setTag(viewBinding.root.id, entity)
            viewBinding.apply {
                titleView.text = entity.title
                Glide.with(coverImageview).cornerCenterCropLoad(
                    entity.videoCoverUrl, false, 10
                )?.into(coverImageview)
                tagView.text = entity.subjectValue
                timeView.text = ("播放${entity.playNum}次")
                val date = TimeUtils.string2Date(entity.createTime, "yyyy-MM-dd HH:mm:ss")
                time.text = TimeUtils.date2String(date, "MM月dd日 HH:mm")
                /**
                 *  设置删除按钮的tag，用于删除按钮点击时获取位置
                 */
                deleteButton.tag = pos
                /**
                 *  如果是最后一条，则隐藏分割线
                 */
                list?.let {
                    // With 8 items, position 7 hides its divider and positions 0 to 6 show it. The
                    // VISIBLE branch is needed because a recycled holder may still carry GONE from
                    // an earlier last row.
                    if (pos == it.size - 1) {
                        bottomLine.visibility = View.GONE
                    } else {
                        bottomLine.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun clearItemOperateStatus() {
        if (nowOperateItemIndex >= 0) {
            // Clears the long-click flag on the stored row, rebinds that row and forgets the
            // index. Nothing happens when no row is stored.
            list?.get(nowOperateItemIndex)?.itemIsLongClick = false
            notifyItemChanged(nowOperateItemIndex)
            nowOperateItemIndex = -1
        }
    }

    /**
     * 设置适配器的数据集合，并刷新界面
     */
    fun setData(records: ArrayList<UserSubjectTrialItemEntity>?) {
        // Copies records into a new list, so removals here leave the caller's list unchanged. A
        // null argument gives an empty list.
        list = ArrayList<UserSubjectTrialItemEntity>().apply {
            records?.let {
                addAll(it)
            }
        }
        notifyDataSetChanged()
    }

    fun removeItem() {
        list?.let {
            if (nowOperateItemIndex >= 0) {
                // Does nothing unless a delete tap has set the index first. The full refresh
                // rebinds every row, so each delete button's position tag matches the shorter
                // list.
                it.removeAt(nowOperateItemIndex)
                nowOperateItemIndex = -1
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 添加数据到最后 并刷新界面
     */
    fun addData(records: ArrayList<UserSubjectTrialItemEntity>?) {
        // When no list exists yet, the records become the whole data set through setData instead
        // of being appended.
        val startPos = list?.size ?: run {
            setData(records)
            return
        }
        records?.let {
            list?.addAll(it)
            // The range starts at the old size: with 10 rows and 5 new records, positions 10 to 14
            // are announced.
            notifyItemRangeInserted(startPos, records.size)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubjectTrialTeachItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SubjectTrialTeachItemViewHolder(
            ItemSubjectTrialLayoutBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SubjectTrialTeachItemViewHolder, position: Int) {
        list?.get(position)?.let {
            holder.updateViewData(it,position)
        }
    }

    override fun getItemCount(): Int = list?.size ?: 0
}
