/*
 * Backs a RecyclerView image grid with one internal list of AlbumItemEntity that, when showAddItem
 * is set, also holds a placeholder entry flagged isAdd. The mutating methods change that list and
 * then notify the adapter. Binding goes from onBindViewHolder through the holder's initData to
 * initDataByPos, which stores the entity in the image view's tag. The holder's click listeners
 * read that tag back and report ADD, ITEM or DEL events to itemClickListener, and a DEL first
 * removes the entity. getItemCount caps the rows shown at maxItemCount.
 */
package com.alberia.common.adapter.imggridview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.AlbumItemEntity
import com.alberia.common.R
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleImageview2Binding
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.view.NormalImageGridView

/**
 * ratio is a width:height pair applied to every image view; maxItemCount limits how many list
 * entries are shown, not how many are stored.
 */
class NormalImageGridViewAdapter2(
    private val itemClickListener: ItemClickListener<Any>?,
    private var showAddItem: Boolean = false,
    var maxItemCount: Int = Int.MAX_VALUE,
    private val ratio: Array<Int> = arrayOf(3, 2)
) :
    RecyclerView.Adapter<BaseViewHolder<Any>>() {
    private val list: ArrayList<AlbumItemEntity> = ArrayList()

    /**
     * Returns the backing list itself, so changes made through it bypass the adapter's
     * notifications.
     */
    fun getImageList() = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val binding = LayoutSimpleImageview2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // 默认1:1的比例
        binding.imageview.setRatio(1, 1)
        // The 1:1 ratio set above is replaced in the holder's init block, which applies ratio.
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        val entity = list[position]
        // Records the bound position on the entity; getIndex later returns this value, so it
        // reflects the most recent bind.
        entity.pos = position
        if (position < list.size) {
            holder.initData(entity)
        }
    }

    /**
     * Leaves out the placeholder, e.g. [a, b, add] gives 2 while getItemCount gives 3.
     */
    fun getImgCount(): Int {
        return if (showAddItem) {
            if (isContentAdd()) list.size - 1 else list.size
        } else {
            list.size
        }
    }

    /**
     * With maxItemCount 9 and ten entries, only the first nine rows show, so a trailing
     * placeholder is hidden once the grid is full.
     */
    override fun getItemCount(): Int {
        return list.size.coerceAtMost(maxItemCount)
    }


    /**
     * A null entity changes nothing.
     */
    fun addItem(entity: AlbumItemEntity?, position: Int = list.size) {
        if (entity == null) {
            return
        }
        // Inserts before a trailing add entry so it stays at the end, e.g. [a, b, add] becomes
        // [a, b, new, add]. Without an add entry the item goes to position, the end by default.
        val i = if (isContentAdd()) list.size - 1 else position
        list.add(i, entity)
        if (showAddItem) {
            // 达到最大item数量
            if (list.size >= maxItemCount) {
                notifyItemRemoved(list.size)
            }
        }
        // A full refresh rebinds every row, which rewrites each entity's pos after the shift.
        notifyDataSetChanged()
    }

    /**
     * Replaces all contents, and a null argument leaves the list as it was. With showAddItem, [a,
     * b] becomes [a, b, add] unless the input already has an isAdd entry.
     */
    fun setItems(entities: List<AlbumItemEntity>?) {
        if (entities == null) {
            return
        }
        list.clear()
        list.addAll(entities)
        if (showAddItem) {
            if (!isContentAdd()) {
                list.add(
                    AlbumItemEntity(
                        isAdd = true
                    )
                )
            }
            if (list.size > maxItemCount) {
                list.subList(0, list.size)
            }
        }
        notifyDataSetChanged()
    }

    fun addImageList(imgs: ArrayList<AlbumItemEntity>?) {
        // A null or empty list does nothing. A range notification is used here, so only the
        // inserted rows are bound.
        if (!imgs.isNullOrEmpty()) {
            // Inserted before a trailing add entry, as addItem does.
            val start = if (isContentAdd()) list.size - 1 else list.size
            list.addAll(start, imgs)
            notifyItemRangeInserted(start, imgs.size)
        }
    }

    /**
     * Also removes the placeholder, and it is not added back here even when showAddItem is set.
     */
    fun clearImageList() {
        list.clear()
        notifyDataSetChanged()
    }


    /**
     * 删除数据
     */
    private fun deleteItem(item: AlbumItemEntity) {
        // Uses the stored pos only as a presence check, and remove then drops the first entry
        // equal to item. A new placeholder is appended after notifyDataSetChanged, only when the
        // list is below maxItemCount and has none.
        if (getIndex(item) > -1) {
            list.remove(item)
            notifyDataSetChanged()
            if (showAddItem) {
                // 未达到最大item数量
                if (list.size < maxItemCount) {
                    if (!isContentAdd()) {
                        list.add(
                            AlbumItemEntity(
                                isAdd = true
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 判断列表中是否存在添加item元素
     */
    fun isContentAdd(): Boolean {
        // Scans the whole list, so an isAdd entry at any index counts, not only one at the end.
        getImageList().forEach {
            if (it.isAdd == true) {
                return true
            }
        }
        return false
    }


    /**
     * 将新值数据替换原集合数据
     * @param newValue 替换的新值
     * @param oldValue 被替换的旧值
     * @param position 位置，如果存在优先使用位置信息
     */
    fun updateItem(newValue: AlbumItemEntity?, oldValue: AlbumItemEntity?, position: Int) {
        // A null newValue is ignored. With three items and position 5, the index falls back to a
        // url search on oldValue, and no oldValue means no change.
        if (newValue == null) {
            return
        }
        var index = position
        if (index <= -1 || index >= list.size) {
            index = if (oldValue == null) -1 else getUpdateIndex(oldValue)
        }
        if (index > -1) {
            list[index] = newValue
            notifyItemChanged(index)
        }
    }

    fun getIndex(oldValue: AlbumItemEntity) = oldValue.pos


    /**
     * Matches on url alone, so with duplicate urls the first match is returned, and -1 means none.
     */
    fun getUpdateIndex(oldValue: AlbumItemEntity): Int {
        list.forEachIndexed { index, entity ->
            if (entity.url == oldValue.url) {
                return index
            }
        }
        return -1
    }


    /**
     * Ids equal positions, so an entity's id changes when it moves.
     */
    override fun getItemId(position: Int) = position.toLong()

    inner class ImageViewHolder(private val binding: LayoutSimpleImageview2Binding) :
        BaseViewHolder<Any>(binding) {
        // Runs once per holder. The listeners read the tag at click time, so a recycled holder
        // reports the entity it is currently bound to.
        init {
            // 默认显示删除标记
            binding.deleteView.visibility = View.VISIBLE
            // 设置显示比率
            binding.imageview.setRatio(ratio[0], ratio[1])
            val margin = itemView.resources.getDimensionPixelSize(R.dimen.margin_s)
            (binding.imageview.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.leftMargin = margin
                it.rightMargin = margin
                it.topMargin = margin
                it.bottomMargin = margin
            }
            binding.root.setOnClickListener {
                val itemData: AlbumItemEntity = binding.imageview.tag as AlbumItemEntity
                // Placeholder clicks report index -1 and an empty string instead of the entity.
                if (itemData.isAdd) {
                    itemClickListener?.onItemClickListener2(
                        NormalImageGridView.ItemType.ADD.value, -1, ""
                    )
                } else {
                    itemClickListener?.onItemClickListener2(
                        NormalImageGridView.ItemType.ITEM.value,
                        getIndex(binding.imageview.tag as AlbumItemEntity),
                        binding.imageview.tag
                    )
                }
            }
            // 删除标记点击事件监听
            binding.deleteView.setOnClickListener {
                // Removal happens before the DEL event, and the reported index is the removed
                // entity's last bound pos, which deleteItem does not change.
                val deleteItem = binding.imageview.tag as AlbumItemEntity
                deleteItem(deleteItem)
                itemClickListener?.onItemClickListener2(
                    NormalImageGridView.ItemType.DEL.value,
                    getIndex(binding.imageview.tag as AlbumItemEntity),
                    binding.imageview.tag
                )
            }
        }

        override fun initData(item: Any) {
            initDataByPos(binding, item)
        }

    }

    fun initDataByPos(binding: LayoutSimpleImageview2Binding, item: Any) {
        val itemData: AlbumItemEntity = item as AlbumItemEntity
        binding.imageview.tag = item
        // A 4dp corner radius converted to pixels for the image loads below.
        val imageCornerRadius: Int =
            ScreenUtil.dp2px(binding.imageview.context, 4f)
                    .toInt()
        if (itemData.isAdd) {
            // 显示样式
            binding.imageview.setBackgroundResource(R.drawable.shape_corner_4dp_7f7afb_border)
            binding.imageview.scaleType = ImageView.ScaleType.CENTER
            binding.imageview.setRatio(ratio[0], ratio[1])
            val margin: Int = binding.root.resources.getDimensionPixelSize(R.dimen.margin_s)
            (binding.imageview.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.leftMargin = margin
                it.rightMargin = margin
                it.topMargin = margin
                it.bottomMargin = margin
            }
            // Clears any Glide request still pending on this recycled view so it cannot overwrite
            // the add icon.
            Glide.with(binding.imageview.context).clear(binding.imageview)
            binding.imageview.setImageResource(R.drawable.add_picture)
        } else {
            // Removes the placeholder border that a recycled view may still carry.
            binding.imageview.background = null
            binding.imageview.scaleType = ImageView.ScaleType.CENTER_CROP
            if (itemData.isVideo) {
                // Only videos get an error drawable. With the safe calls, nothing is loaded if the
                // extension returns null.
                Glide.with(binding.imageview.context).cornerCenterCropLoad(
                    itemData.url, false, imageCornerRadius
                )?.error(R.drawable.video_error_add)?.into(binding.imageview)
            } else {
                Glide.with(binding.imageview.context).cornerCenterCropLoad(
                    itemData.url, false, imageCornerRadius
                )?.into(binding.imageview)
            }
        }
        // 删除标识显示逻辑
        if (itemData.isDel) {
            // Replaces the VISIBLE default from init with each entity's own isDel flag.
            binding.deleteView.visibility = View.VISIBLE
        } else {
            binding.deleteView.visibility = View.GONE
        }
        // 视频显示播放标识
        if (itemData.isVideo) {
            binding.play.visibility = View.VISIBLE
        } else {
            binding.play.visibility = View.GONE
        }
    }
}
