/*
 * Shows a list of image paths as tiles, optionally followed by one trailing "add" tile.
 * getItemCount reserves one extra slot when hasAddView is set, and getItemViewType gives that last
 * slot type 0, so onCreateViewHolder builds an AddViewHolder there and a NormalViewHolder
 * everywhere else. Tapping a tile's delete view passes the path tagged on it to deleteImage, which
 * removes it and notifies that position. Tapping the add tile only reports ClickType.TYPE_ADD to
 * the listener, and the caller then supplies the new path through addImage.
 */
package com.alberia.lib_alberia.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.databinding.ItemGridlistImageAddLayoutBinding
import com.alberia.lib_alberia.databinding.ItemGridlistImageNormalLayoutBinding

/**
 * An itemWidth of zero or less leaves each inflated tile's layout width as it is.
 */
class ImageListViewVerticalAdapter @JvmOverloads constructor(
    private val itemClickListener: ItemClickListener<Any>? = null,
    private val hasAddView: Boolean = true,
    private val showItemDeleteView: Boolean = true,
    private val itemWidth: Int = -1,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only real images; the add tile has no entry, so positions 0 until dataList.size map
     * straight to indices.
     */
    private var dataList: ArrayList<String> = ArrayList()

    enum class ClickType(val value: String) {
        TYPE_ITEM("IMAGE_TYPE_ITEM"),
        TYPE_ADD("IMAGE_TYPE_ADD")
    }

    inner class NormalViewHolder(private val binding: ItemGridlistImageNormalLayoutBinding) :
        BaseViewHolder<Any>(binding) {
        init {
            if (itemWidth > 0) {
                binding.root.layoutParams = ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            binding.deleteView.visibility = if (!showItemDeleteView) View.GONE else View.VISIBLE
            // The tag is set in initData, so a recycled holder deletes whichever path it currently
            // shows, not the one it was first created for.
            binding.deleteView.setOnClickListener {
                val item = it.getTagById<Any>()
                if (item is String) {
                    deleteImage(item)
                }
            }
        }

        override fun initData(item: Any) {
            binding.root.setTagById(item)
            binding.deleteView.setTagById(item)
            Glide.with(binding.imageview).customCenterCropLoad(item)?.into(binding.imageview)
        }

    }

    inner class AddViewHolder(viewBinding: ViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            if (itemWidth > 0) {
                viewBinding.root.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            viewBinding.root.setOnClickListener {
                itemClickListener?.onItemClickListener(ClickType.TYPE_ADD.value, "")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with two paths and hasAddView, itemCount is 3, so position 2 is the add tile
        // (type 0) and positions 0 and 1 are images (type 1).
        return if (hasAddView && position == itemCount - 1) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            NormalViewHolder(
                ItemGridlistImageNormalLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        } else {
            AddViewHolder(
                ItemGridlistImageAddLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The add tile has no data, so only image holders are bound.
        when (holder) {
            is NormalViewHolder -> holder.initData(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size + if (hasAddView) {
            1
        } else {
            0
        }
    }

    fun addImage(imgPath: String?) {
        if (imgPath != null) {
            dataList.add(imgPath)
            // The new path lands at index dataList.size - 1, which is still ahead of the add tile
            // because that tile always sits at position dataList.size.
            notifyItemInserted(dataList.size - 1)
        }
    }

    fun deleteImage(uri: Any) {
        // The index is taken before removing, so the notified position is the one the item held;
        // with duplicate paths only the first equal entry is removed.
        val indexOf = dataList.indexOf(uri)
        if (indexOf >= 0) {
            dataList.remove(uri)
            notifyItemRemoved(indexOf)
        }
    }

    fun setImageList(list: ArrayList<String>?) {
        dataList.clear()
        if (list != null) {
            // The elements are copied in, so later changes to the caller's list do not reach the
            // adapter.
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }
}
