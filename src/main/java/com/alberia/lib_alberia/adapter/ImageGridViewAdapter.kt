/*
 * Backs an editable image grid: a list of path strings, optionally followed by one trailing "add"
 * cell. The item count is the data size plus one when hasAddView is set, and the last position is
 * typed as the add cell, so image positions map directly to dataList indexes. addImage,
 * deleteImage and setImageList change dataList and send the matching notify call. The add cell
 * reports taps through itemClickListener with TYPE_ADD's string, and each image cell's delete
 * button removes its own item through the view tag.
 */
package com.alberia.lib_alberia.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.databinding.ItemGridlistImageAddLayoutBinding
import com.alberia.lib_alberia.databinding.ItemGridlistImageNormalLayoutBinding

/**
 * 添加图片 adapter
 * @param itemClickListener 点击回调
 * @param hasAddView 是否有添加图片view
 * @param showItemDeleteView 是否显示 item的删除按钮
 * @param itemWidth 如果不等于-1证明固定 item宽度
 * @param canAddVideo 能否添加视频
 */
class ImageGridViewAdapter(private val itemClickListener: ItemClickListener<Any>? = null,
                           private val hasAddView: Boolean = true,
                           private val showItemDeleteView: Boolean = true,
                           private val itemWidth: Int = -1,
                           private val canAddVideo: Boolean = true)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the images. The add cell has no entry here, so its adapter position always equals
     * dataList.size.
     */
    private var dataList = ArrayList<String>()

    // 0: add view, 1: image item
    override fun getItemViewType(position: Int): Int {
        // With 3 images and hasAddView set, itemCount is 4, so position 3 is the add cell (type 0)
        // and positions 0–2 are images. Without the add view, every position is type 1.
        return if(hasAddView && position == itemCount -1) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val binding = ItemGridlistImageNormalLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
            holder = NormalViewHolder(binding)
        } else {
            val binding = ItemGridlistImageAddLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
            holder = AddViewHolder(binding)
        }
        return holder
    }

    /**
     * The add holder needs no per-position data. Only image holders read dataList, and they never
     * sit at the add position, so the index stays in range.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is NormalViewHolder) {
            holder.initData(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size + if (hasAddView) 1 else 0
    }

    fun addImage(imgPath: String?) {
        if (imgPath != null) {
            dataList.add(imgPath)
            // The new path's list index is also its adapter position. For example, with 2 images
            // it is inserted at 2, and the add cell moves from 2 to 3.
            notifyItemInserted(dataList.size-1)
        }
    }

    /**
     * 删除
     * @param uri String类型的Url || Uri类型
     */
    fun deleteImage(uri: Any) {
        // Matches by equals against the stored Strings. remove takes out the first equal element,
        // which is the same index that is notified. When nothing matches, the list and the views
        // stay as they are.
        val indexOf = dataList.indexOf(uri)
        if (indexOf >= 0) {
            dataList.remove(uri)
            notifyItemRemoved(indexOf)
        }
    }

    fun setImageList(list : ArrayList<String>?) {
        dataList.clear()
        if (list != null) {
            dataList.addAll(list)
        }
        // A null list clears the grid, leaving only the add cell when hasAddView is set.
        notifyDataSetChanged()
    }

    /**
     * The value strings are what itemClickListener receives. In this adapter only TYPE_ADD is
     * sent.
     */
    enum class ClickType(val value: String) {
        TYPE_ITEM("IMAGE_TYPE_ITEM"),
        TYPE_ADD("IMAGE_TYPE_ADD")
    }

    inner class NormalViewHolder(private val binding: ItemGridlistImageNormalLayoutBinding) : BaseViewHolder<Any>(binding) {
        init {
            // A positive itemWidth fixes the cell width. The default of -1 keeps the width from
            // the inflated layout.
            if (itemWidth > 0) {
                binding.root.layoutParams = ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            binding.deleteView.visibility = if(showItemDeleteView) View.VISIBLE else View.GONE

            // The listener is set once per holder and reads the item from the view tag, which
            // initData refreshes on every bind. A recycled holder therefore acts on its current
            // item. A String path or Uri tag leads to a deletion.
            binding.deleteView.setOnClickListener {
                val tagById = it.getTagById()
                if (tagById != null && (tagById is String || tagById is Uri)) {
                    deleteImage(tagById)
                }
            }
        }

        override fun initData(item: Any) {
            // Both root and delete button carry the current item as their tag. The delete listener
            // reads the delete button's tag.
            binding.root.setTagById(item)
            binding.deleteView.setTagById(item)
            Glide.with(binding.imageview).customCenterCropLoad(item)?.into(binding.imageview)
        }
    }

    inner class AddViewHolder(viewBinding: ItemGridlistImageAddLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            if (itemWidth > 0) {
                viewBinding.root.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // The label mentions video only when canAddVideo is set.
            viewBinding.textview.text = if(canAddVideo) "添加图片/视频" else "添加图片"

            // The add cell has no item, so the listener gets only the TYPE_ADD string and has to
            // start the picking itself.
            viewBinding.root.setOnClickListener {
                itemClickListener?.onItemClickListener(ClickType.TYPE_ADD.value)
            }
        }
    }
}
