/*
 * Shows a list of image items in a RecyclerView grid, with an optional trailing add cell that
 * disappears once the item count reaches maxItemCount. The items live in list, and the add cell is
 * never stored there; showAddItem decides whether one extra position exists at the end. Each bind
 * writes the item onto the cell's views and the position onto its root through initDataByPos, and
 * the click and delete handlers read those tags back to remove items and to report events to
 * itemClickListener. Deleting needs edit mode on, and the edit and video flags only take effect
 * when cells are rebound.
 */
package com.alberia.common.adapter.imggridview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.R
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleImageviewBinding
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.view.NormalImageGridView.ItemType

/**
 * ratio supplies the two values given to setRatio for every cell, so it must hold at least two
 * entries.
 */
class NormalImageGridViewAdapter(
    private val itemClickListener: ItemClickListener<Any>?,
    private var showAddItem: Boolean = false,
    var maxItemCount: Int = Int.MAX_VALUE,
    private val ratio: Array<Int> = arrayOf(3, 2),
) :
    RecyclerView.Adapter<BaseViewHolder<Any>>() {
    private val list: ArrayList<Any> = arrayListOf()
    private var isVideo: Boolean = false
    private var mIsEdit: Boolean = false
    // Whether the grid was built with an add slot; only then can the slot come back.
    private val hasAddItem = showAddItem

    // 0: the trailing "add" item, 1: an image item
    override fun getItemViewType(position: Int): Int {
        // With 3 items and the add cell shown, itemCount is 4, so position 3 is the add cell.
        return if (showAddItem && position == itemCount - 1) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val binding =
            LayoutSimpleImageviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.imageview.setRatio(1, 1)
        // Both holders inflate the same layout and differ only in how they set it up.
        return if (viewType == 0) AddImgViewHolder(binding) else ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        // The add cell sits at position list.size, so this check leaves it without data.
        if (position < list.size) {
            val o = list[position]
            holder.initData(position, o)
        }
    }

    override fun getItemCount(): Int {
        val i = list.size + if (showAddItem) 1 else 0
        // With maxItemCount 9, 9 items and showAddItem true, the raw count of 10 is capped to 9,
        // which hides the add cell.
        return i.coerceAtMost(maxItemCount)
    }

    /**
     * The item is always appended to the end; position is only the index reported as inserted.
     */
    fun addItem(imgPath: Any?, position: Int = list.size) {
        if (imgPath == null) return
        list.add(imgPath)
        if (showAddItem) {
            // With maxItemCount 3 and 2 items, the third add turns the add cell off and reports a
            // removal at index list.size, counted after the append.
            showAddItem = list.size < maxItemCount
            if (!showAddItem) {
                notifyItemRemoved(list.size)
            }
        }
        notifyItemInserted(position)
    }

    fun addItems(imgPath: List<Any>?, position: Int = list.size) {
        if (imgPath == null) return
        list.addAll(imgPath)
        if (showAddItem) {
            showAddItem = list.size < maxItemCount
            if (!showAddItem) {
                notifyItemRemoved(list.size)
            }
        }
        // The whole grid is refreshed, so position has no effect here.
        notifyDataSetChanged()
    }

    /**
     * Because this goes through addItems, it can hide the add cell but never bring it back, unlike
     * setImageList.
     */
    fun setItems(imgPath: List<Any>?) {
        if (imgPath == null) return
        list.clear()
        addItems(imgPath)
    }

    /**
     * This is a new array, so changing it does not touch the adapter.
     */
    val imageList: Array<Any>
        get() = list.toArray(arrayOf())

    /**
     * This is the live backing list, so changes made through it send no notifications.
     */
    val imageArrayList: ArrayList<Any>
        get() = list


    /**
     * A null or empty array simply empties the grid.
     */
    fun setImageList(imgs: Array<String>?) {
        list.clear()
        if (!imgs.isNullOrEmpty()) {
            list.addAll(imgs)
        }
        // Recomputed both ways, so a shorter list can show the add slot again on a grid built with
        // one.
        showAddItem = hasAddItem && list.size < maxItemCount
        notifyDataSetChanged()
    }

    fun addImageList(imgs: Array<String>?) {
        if (imgs.isNullOrEmpty()) return
        list.addAll(imgs)
        // Adding 3 to 2 existing items reports the range from 2 of length 3. showAddItem is left
        // as it is, and getItemCount still applies the cap.
        notifyItemRangeInserted(list.size - imgs.size, imgs.size)
    }

    fun clearImageList() {
        list.clear()
        // showAddItem is unchanged, so an add cell that was shown stays shown.
        notifyDataSetChanged()
    }

    /**
     * This does nothing outside edit mode. indexOf and remove both act on the first equal element,
     * so the index sent matches the item removed.
     */
    private fun deleteItem(item: Any) {
        if (mIsEdit) {
            val indexOf = list.indexOf(item)
            if (indexOf > -1) {
                list.remove(item)
                notifyItemRemoved(indexOf)
                // The rows after it move up; rebinding them renews their position tags.
                notifyItemRangeChanged(indexOf, itemCount - indexOf)
            }
        }
    }

    /**
     * With maxItemCount 3 and 3 items the add cell is hidden and itemCount is 3. Deleting one
     * leaves 2 items and turns showAddItem on, so itemCount is 3 again and the add cell is
     * reported at index 2.
     */
    private fun deleteItemWithAdd(item: Any) {
        if (mIsEdit) {
            val indexOf = list.indexOf(item)
            if (indexOf > -1) {
                val oldCount = itemCount
                list.remove(item)
                // Recomputing lets the add slot come back once a cap that was reached is no longer
                // met. The count then stays the same, so the slot is reported as inserted at the end.
                showAddItem = hasAddItem && list.size < maxItemCount
                notifyItemRemoved(indexOf)
                if (itemCount == oldCount) notifyItemInserted(itemCount - 1)
                // The rows after it move up; rebinding them renews their position tags.
                notifyItemRangeChanged(indexOf, itemCount - indexOf)
            }
        }
    }

    fun updateItem(
        newValue: Any?,
        oldValue: Any?, position: Int
    ) {
        var p = position
        if (newValue == null) return
        // A position outside the list falls back to the first element equal to oldValue; a null
        // oldValue then means no update.
        if (p <= -1 || p >= list.size) {
            p = if (oldValue == null) -1 else list.indexOf(oldValue)
        }
        if (p > -1) {
            list[p] = newValue
            notifyItemChanged(p)
        }
    }

    fun setIsEdit(isEdit: Boolean) {
        mIsEdit = isEdit
    }

    fun setIsVideo(isVideo: Boolean) {
        this.isVideo = isVideo
    }

    /**
     * A click on this cell reports ADD with an empty payload and a position of -1.
     */
    inner class AddImgViewHolder constructor(private val binding: LayoutSimpleImageviewBinding) :
        BaseViewHolder<Any>(binding) {
        override fun initData(item: Any) {
            LogUtil.error("===============")
        }

        override fun initData(pos: Int, item: Any) {
            initDataByPos(binding, pos, item)
            LogUtil.error("===============")
        }

        init {
            binding.deleteView.visibility = View.GONE
            binding.imageview.setBackgroundResource(R.drawable.shape_corner_4dp_7f7afb_border)
            binding.imageview.scaleType = ImageView.ScaleType.CENTER
            binding.imageview.setRatio(ratio[0], ratio[1])

            // The same margin is applied on all four sides. The cast expects the image view's
            // layout params to be MarginLayoutParams.
            val marginSize =
                itemView.resources.getDimensionPixelSize(R.dimen.margin_s)
            (binding.imageview.layoutParams as MarginLayoutParams).leftMargin = marginSize
            (binding.imageview.layoutParams as MarginLayoutParams).rightMargin = marginSize
            (binding.imageview.layoutParams as MarginLayoutParams).topMargin = marginSize
            (binding.imageview.layoutParams as MarginLayoutParams).bottomMargin = marginSize

            binding.imageview.setImageResource(R.drawable.add_picture)
            binding.root.setOnClickListener {
                itemClickListener?.onItemClickListener(
                    ItemType.ADD.value,
                    ""
                )
                itemClickListener?.onItemClickListener2(
                    ItemType.ADD.value,
                    -1,
                    ""
                )
            }
        }
    }

    inner class ImageViewHolder constructor(private val binding: LayoutSimpleImageviewBinding) :
        BaseViewHolder<Any>(binding) {
        override fun initData(item: Any) {}
        override fun initData(pos: Int, item: Any) {
            initDataByPos(binding, pos, item)
        }

        init {
            binding.deleteView.visibility = View.VISIBLE
            binding.imageview.setRatio(ratio[0], ratio[1])
            val marginSize =
                itemView.resources.getDimensionPixelSize(R.dimen.margin_s)
            (binding.imageview.layoutParams as MarginLayoutParams).leftMargin = marginSize
            (binding.imageview.layoutParams as MarginLayoutParams).rightMargin = marginSize
            (binding.imageview.layoutParams as MarginLayoutParams).topMargin = marginSize
            (binding.imageview.layoutParams as MarginLayoutParams).bottomMargin = marginSize
            // The payload is the item stored on the image view; the position is the Int stored on
            // the root, read back through its string form.
            binding.root.setOnClickListener {
                itemClickListener?.onItemClickListener(
                    ItemType.ITEM.value,
                    binding.imageview.tag
                )
                itemClickListener?.onItemClickListener2(
                    ItemType.ITEM.value,
                    binding.root.tag.toString().toInt(),
                    binding.imageview.tag
                )
            }
            // Without a cap the plain delete is used; with one, the add cell may need to return.
            // The root tag still holds the position from before the removal when the listeners
            // below run.
            binding.deleteView.setOnClickListener { v: View ->
                if (maxItemCount == Int.MAX_VALUE) {
                    deleteItem(v.tag)
                } else {
                    deleteItemWithAdd(v.tag)
                }
                itemClickListener?.onItemClickListener(
                    ItemType.DEL.value,
                    binding.imageview.tag
                )
                itemClickListener?.onItemClickListener2(
                    ItemType.DEL.value,
                    binding.root.tag.toString().toInt(),
                    binding.imageview.tag
                )
            }
        }
    }

    /**
     * The delete view and the image view both get the item as their tag so the click handlers can
     * find it; the root gets the position.
     */
    fun initDataByPos(
        binding: LayoutSimpleImageviewBinding,
        pos: Int,
        item: Any
    ) {
        binding.deleteView.tag = item
        binding.imageview.tag = item
        binding.root.tag = pos
        // The corner radius is 4dp, converted to pixels for this view's display.
        val radius = ScreenUtil.dp2px(binding.imageview.context, 4f).toInt()

        Glide.with(binding.imageview).cornerCenterCropLoad(item, false, radius)
            ?.into(binding.imageview)

        // Edit mode and the video flag are read only here, so calling setIsEdit or setIsVideo
        // changes visible cells only once they are rebound.
        if (mIsEdit) {
            binding.deleteView.visibility = View.VISIBLE
        } else {
            binding.deleteView.visibility = View.GONE
        }

        if (isVideo) {
            binding.play.visibility = View.VISIBLE
        } else {
            binding.play.visibility = View.GONE
        }
    }


}
