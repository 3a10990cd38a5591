/*
 * Shows album entries either all as pictures or all as videos, with the mode chosen in each
 * setData call rather than for each item. getItemViewType derives one type for every position from
 * the isVideo flag, so onCreateViewHolder builds either PictureViewHolder or VideoViewHolder from
 * the same inflated layout. Each holder tags its root with the bound entity and reports taps to
 * itemClickListener with Type.TYPE_ITEM.type.
 */
package com.alberia.lib_alberia.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.AlbumItemEntity
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.GetOssVideoCoverImgPathByVideoUrl
import com.alberia.lib_alberia.databinding.ItemOrgInfoPictureOrVideoListitemBinding

class OrgInfoPictureListAdapter(private val itemClickListener: ItemClickListener<Any>?) :
    RecyclerView.Adapter<BaseViewHolder<AlbumItemEntity>>() {
    /**
     * Applies to every row, so one setData call cannot mix pictures and videos.
     */
    private var isVideo = false
    private var list = ArrayList<AlbumItemEntity>()

    enum class Type(val type: String) {
        TYPE_ITEM("OrgInfoPictureListAdapter_TYPE_ITEM")
    }

    inner class VideoViewHolder(private val binding: ItemOrgInfoPictureOrVideoListitemBinding) :
        BaseViewHolder<AlbumItemEntity>(binding) {
        init {
            binding.root.setOnClickListener {
                // The entity comes from the root's tag, set in initData, so a tap reports whatever
                // entity is bound at that moment.
                val item = it.getTagById<Any>()
                if (item is AlbumItemEntity) {
                    itemClickListener?.onItemClickListener(Type.TYPE_ITEM.type, item)
                }
            }
        }

        override fun initData(item: AlbumItemEntity) {
            binding.root.setTagById(item)
            // Video rows load a cover image path derived from the entity's url rather than the url
            // itself; the url is asserted non-null, so a null url throws here.
            Glide.with(binding.imageview).customCenterCropLoad(GetOssVideoCoverImgPathByVideoUrl.getImagePath(item.url!!), false)?.into(binding.imageview)
        }
    }

    inner class PictureViewHolder(private val binding: ItemOrgInfoPictureOrVideoListitemBinding) :
        BaseViewHolder<AlbumItemEntity>(binding) {
        init {
            // Picture rows take the player overlay out of the layout once, at creation; a holder's
            // type never changes, so the view is never needed again.
            binding.root.removeView(binding.playerView)
            binding.root.setOnClickListener {
                val item = it.getTagById<Any>()
                if (item is AlbumItemEntity) {
                    itemClickListener?.onItemClickListener(Type.TYPE_ITEM.type, item)
                }
            }
        }

        override fun initData(item: AlbumItemEntity) {
            binding.root.setTagById(item)
            Glide.with(binding.imageview).customCenterCropLoad(item.url, false)?.into(binding.imageview)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isVideo) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<AlbumItemEntity> {
        val itemBinding = ItemOrgInfoPictureOrVideoListitemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )

        return if (viewType == 0)
            PictureViewHolder(itemBinding)
        else
            VideoViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<AlbumItemEntity>,
        position: Int
    ) {
        // Positions outside the list are skipped and leave the holder's old content in place.
        if (position in list.indices) {
            holder.initData(list[position])
        }
    }

    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<AlbumItemEntity>?, isVideo: Boolean = false) {
        // The flag and the list are replaced together, so existing rows may need a different
        // holder type.
        this.isVideo = isVideo
        this.list.clear()
        if (list != null)
            this.list.addAll(list)
        // A full refresh is used because switching isVideo changes the view type of every row, not
        // just its content.
        notifyDataSetChanged()
    }

    /**
     * Both accessors return the live internal list, not a copy, so changes made by callers alter
     * the adapter's contents without notifying it.
     */
    fun getData() = list
    @get:JvmName("dataOf") val data get() = list
}
