/*
 * Shows local video files as square thumbnail tiles, with a duration label on each. initData
 * replaces the whole list, and addData appends and notifies only the inserted range. Each
 * ViewHolder sizes its thumbnail so that four fit across the screen and stores the bound VideoInfo
 * in its root tag. A tap passes that tag to the listener.
 */
package com.alberia.lib_alberia.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.alberia.common.R
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.isNotNullAndTipValue
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.DateUtil
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.activity.VideoInfo
import com.alberia.lib_alberia.databinding.VideoListItemBinding
import java.io.File

class VideoListAdapter(private val itemClickListener: ItemClickListener<Any>?) :
    RecyclerView.Adapter<BaseViewHolder<VideoInfo>>() {

    private val list = ArrayList<VideoInfo>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<VideoInfo> {
        val binding: VideoListItemBinding =
            VideoListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<VideoInfo>,
        position: Int
    ) {
        val data = list[position]
        holder.initData(data)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun initData(list: ArrayList<VideoInfo>?) {
        this.list.clear()
        if (!list.isNullOrEmpty())
            this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: ArrayList<VideoInfo>?) {
        if (!list.isNullOrEmpty()) {
            // The start is the old size; example: 8 existing items plus 4 new ones notifies an
            // insertion at 8 with a count of 4.
            val start = this.itemCount
            this.list.addAll(list)
            this.notifyItemRangeInserted(start, list.size)
        }
    }

    /**
     * The id equals the position, so an item's id changes whenever items ahead of it are removed
     * or inserted.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(private val binding: VideoListItemBinding) :
        BaseViewHolder<VideoInfo>(binding) {

        init {
            binding.root.setOnClickListener {
                // The tag is set in initData, so the tap reports the VideoInfo currently bound
                // rather than the one bound when the holder was created.
                itemClickListener?.onItemClickListener(
                    data = binding.root.tag
                )
            }
        }

        override fun initData(item: VideoInfo) {
            // The duration is treated as milliseconds and scaled to minutes before the check; a
            // null duration stays null.
            if (item.duration?.let { it / 1000f / 60 }.isNotNullAndTipValue()) {
                binding.dur.text = DateUtil.getHour(item.duration)
            } else {
                // Clearing the text keeps a recycled holder from showing the previous video's
                // duration.
                binding.dur.text = ""
            }
            binding.root.tag = item

            // 根据屏幕宽度与边距动态计算缩略图的宽高
            val layoutParams = binding.imageview.layoutParams as ViewGroup.MarginLayoutParams
            // Subtracts two 15dp outer margins and three 5dp gaps, then divides by four. Example:
            // on a 1080px screen at density 3, (1080 - 90 - 45) / 4 gives 236 by integer division.
            val width =
                (ScreenUtil.getScreenWidth(binding.root.context)-ConvertUtils.dp2px(15f) * 2 - ConvertUtils.dp2px(5f) * 3) / 4
            layoutParams.width = width
            layoutParams.height = width
            val playLayoutParams = binding.play.layoutParams as ViewGroup.MarginLayoutParams
            // Only the play overlay's height follows the tile, so it spans the full thumbnail
            // height.
            playLayoutParams.height = width

            // The path is read as a local file and turned into a file Uri for Glide.
            val path = Uri.fromFile(File(item.path))
            LogUtil.error("path=====>${item.path}")
            Glide.with(binding.imageview.context)
                .load(path)
                .error(R.drawable.video_error_small)
                .placeholder(R.drawable.icon_picture_tip_e5e5e5_48px)
                .into(binding.imageview)
        }
    }

}
