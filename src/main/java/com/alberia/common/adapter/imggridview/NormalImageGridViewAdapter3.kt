/*
 * Shows a grid of album images or videos, with an optional trailing "add" tile and per-item delete
 * buttons. The add, delete and clear methods change mList and then call notifyDataSetChanged. Each
 * bind writes the position into the entity and passes it to ImageViewHolder, which calls
 * initDataByPos. initDataByPos stores the entity in the image view's tag, and the click listeners
 * read it back to report events through itemClickListener. The showDel and isVideo flags are
 * copied onto each entity when it is added, not when it is drawn.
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
import com.alberia.common.databinding.LayoutSimpleImageview3Binding
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.view.NormalImageGridView

class NormalImageGridViewAdapter3(
    private val itemClickListener: ItemClickListener<Any>?,
    private var showAddItem: Boolean = false,
    private var showDel: Boolean = false,
    private var isVideo: Boolean = false,
    var maxItemCount: Int = Int.MAX_VALUE,
    private val ratio: Array<Int> = arrayOf(3, 2)
) : RecyclerView.Adapter<BaseViewHolder<Any>>() {

    /**
     * The id is the position, so an id follows the slot, not the entity shown in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private val mList: ArrayList<AlbumItemEntity> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return ImageViewHolder(
            LayoutSimpleImageview3Binding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ).apply {
                // The holder's init runs after this apply block and sets the ratio from the ratio
                // field, so this 1:1 value is replaced.
                imageview.setRatio(1, 1)
            }
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        val entity = mList[position]
        // pos is rewritten on every bind, and the click and delete handlers read it back from the
        // tag, so it holds the position from the last bind.
        entity.pos = position
        if (position < mList.size) {
            holder.initData(entity)
        }
    }

    override fun getItemCount(): Int {
        // The count is capped at maxItemCount: with a max of 3 and 5 entries, only the first 3 are
        // shown.
        return minOf(mList.size, maxItemCount)
    }

    fun addItem(albumItemEntity: AlbumItemEntity?) {
        if (albumItemEntity == null) return
        albumItemEntity.isDel = showDel
        albumItemEntity.isVideo = isVideo
        if (showAddItem) {
            // Only real items count toward the limit, so once maxItemCount of them exist, a new
            // one is dropped silently.
            if (mList.count { !it.isAdd } >= maxItemCount) return
            if (!isContainAdd()) {
                mList.add(AlbumItemEntity(isAdd = true))
            }
            // This inserts in front of the last element, which the add tile is taken to be: [A, +]
            // plus B gives [A, B, +].
            mList.add(mList.size - 1, albumItemEntity)
            // When real items reach the max, the tile is dropped. With max 3, [A, B, +] plus C
            // gives [A, B, C, +], size 4, 4 - 3 = 1, so + is removed, leaving [A, B, C].
            if (mList.size - maxItemCount == 1) {
                mList.removeAt(mList.size - 1)
            }
        } else {
            mList.add(albumItemEntity)
        }
        notifyDataSetChanged()
    }

    /**
     * Unlike the tile added in addItem, this tile is built with the current delete and video
     * flags.
     */
    fun addAddItem() {
        if (showAddItem) {
            if (!isContainAdd()) {
                mList.add(AlbumItemEntity(isDel = showDel, isVideo = isVideo, isAdd = true))
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The backing list itself is returned, so changes the caller makes reach the grid without any
     * notify call.
     */
    fun getItemList(): ArrayList<AlbumItemEntity> {
        return mList
    }

    // Items whose url is local, i.e. not yet uploaded (not starting with "http")
    fun getUriList(): ArrayList<AlbumItemEntity> {
        val list: ArrayList<AlbumItemEntity> = ArrayList()
        for (item in mList) {
            // Entries with a null url fail this test, since null == false is false, so they are
            // left out.
            if (!item.isAdd && item.url?.startsWith("http") == false) {
                list.add(item)
            }
        }
        return list
    }

    fun addItemList(albumList: List<AlbumItemEntity>?) {
        if (albumList == null) return
        for (albumItemEntity in albumList) {
            addItem(albumItemEntity)
        }
    }

    fun clearItemList() {
        mList.clear()
        notifyDataSetChanged()
    }

    /**
     * After removal the tile comes back if there is room: with max 3, deleting index 1 from [A, B,
     * C] gives [A, C, +].
     */
    fun deleteItem(pos: Int) {
        mList.removeAt(pos)
        if (showAddItem) {
            if (mList.size < maxItemCount) {
                if (!isContainAdd()) {
                    mList.add(AlbumItemEntity(isAdd = true))
                }
            }
        }
        notifyDataSetChanged()
    }

    fun isContainAdd(): Boolean {
        for (item in getItemList().iterator()) {
            if (item.isAdd) {
                return true
            }
        }
        return false
    }

    fun updateItem(
        url: String?,
        oldValue: AlbumItemEntity
    ) {
        // A null url keeps the old value, but the grid is still refreshed.
        url?.let { oldValue.url = it }
        notifyDataSetChanged()
    }

    fun initDataByPos(binding: LayoutSimpleImageview3Binding, item: Any) {
        val albumItemEntity = item as AlbumItemEntity
        // The click handlers in ImageViewHolder read the entity back from this tag.
        binding.imageview.tag = item
        val cornerSize = ScreenUtil.dp2px(binding.imageview.context, 4f)
        if (albumItemEntity.isAdd) {
            binding.imageview.setBackgroundResource(R.drawable.shape_corner_4dp_7f7afb_border)
            binding.imageview.scaleType = ImageView.ScaleType.CENTER
            binding.imageview.setRatio(ratio[0], ratio[1])
            val padding = binding.root.resources.getDimensionPixelSize(R.dimen.margin_s)
            (binding.imageview.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = padding
                rightMargin = padding
                topMargin = padding
                bottomMargin = padding
            }
            // The pending Glide request is cleared first so a late image load can't overwrite the
            // add icon in a recycled view.
            Glide.with(binding.imageview.context).clear(binding.imageview)
            binding.imageview.setImageResource(R.drawable.add_picture)
        } else {
            binding.imageview.background = null
            binding.imageview.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(binding.imageview.context)
                .cornerCenterCropLoad(albumItemEntity.url, false, cornerSize.toInt())
                ?.into(binding.imageview)
        }

        // The add tile never shows a delete button, whatever its isDel flag.
        if (albumItemEntity.isDel && !albumItemEntity.isAdd) {
            binding.deleteView.visibility = View.VISIBLE
        } else {
            binding.deleteView.visibility = View.GONE
        }

        if (albumItemEntity.isVideo) {
            binding.play.visibility = View.VISIBLE
        } else {
            binding.play.visibility = View.GONE
        }
    }

    inner class ImageViewHolder(private val binding: LayoutSimpleImageview3Binding) :
        BaseViewHolder<Any>(binding) {
        /**
         * Runs once per holder, while the listeners read the tag at click time, so they always act
         * on the entity bound last.
         */
        init {
            binding.deleteView.visibility = View.VISIBLE
            binding.imageview.setRatio(ratio[0], ratio[1])
            val padding = itemView.resources.getDimensionPixelSize(R.dimen.margin_s)
            (binding.imageview.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = padding
                rightMargin = padding
                topMargin = padding
                bottomMargin = padding
            }
            binding.root.setOnClickListener {
                val albumItemEntity = binding.imageview.tag as AlbumItemEntity
                if (albumItemEntity.isAdd) {
                    // The add tile reports position -1 and an empty string in place of an entity.
                    itemClickListener?.onItemClickListener2(NormalImageGridView.ItemType.ADD.value, -1, "")
                } else {
                    itemClickListener?.onItemClickListener2(
                        NormalImageGridView.ItemType.ITEM.value,
                        albumItemEntity.pos,
                        binding.imageview.tag
                    )
                }
            }

            binding.deleteView.setOnClickListener {
                val albumItemEntity = binding.imageview.tag as AlbumItemEntity
                // The item is removed before the listener is called, so the reported pos now
                // points at whatever entry moved into that slot.
                deleteItem(albumItemEntity.pos)
                itemClickListener?.onItemClickListener2(
                    NormalImageGridView.ItemType.DEL.value,
                    albumItemEntity.pos,
                    binding.imageview.tag
                )
            }
        }

        override fun initData(item: Any) {
            initDataByPos(binding, item)
        }
    }
}
