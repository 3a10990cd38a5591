/*
 * Shows a horizontal list of images or video thumbnails in a RecyclerView, optionally followed by
 * one trailing "add" cell. The adapter owns a list of items plus a remembered selected item, and
 * each data row stores its item as a view tag during binding. Clicks are sent to the listener as a
 * type prefix plus a ClickType value. When showSelectedStatus is on, a click updates the selected
 * item and refreshes both the old and new rows, so binding can redraw the selected state.
 */
package com.alberia.lib_alberia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSingleSqueraImageviewBinding
import com.alberia.common.databinding.LayoutSingleSqueraImageviewWithVideoIconBinding
import com.alberia.common.extensions.cornerCenterCropLoad
import com.alberia.common.extensions.cornerCenterCropLoadWithVideo
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ItemGridlistImageAddLayoutBinding

class ImageListViewHorizontalAdapter(
    private val itemClickListener: ItemClickListener<Any>?=null,
    private val hasAddView:Boolean = true,
    private val itemMarginIsLeft:Boolean = true,
    private val itemWidth:Int = -1,
    private val showSelectedStatus:Boolean = false,//是否以选中状态展示外边框
    private val whRatio:String = "",//宽高比例
    private var isVideo: Boolean = false,//是否以视频方式加载
    private val type: String = "",//点击类型前缀
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only real items; the add cell is never stored here, so data positions match adapter
     * positions before the add slot.
     */
    private var dataList = arrayListOf<Any>()
    /**
     * Compared with equals against each bound item; it can outlive the list, because an empty or
     * null list in the setters leaves it unchanged.
     */
    private var nowSelectedImg: Any? = null

    /**
     * The add cell is always the last position, e.g. 3 items with hasAddView gives itemCount 4 and
     * position 3 returns 0. Every data row shares type 2 when isVideo is set, otherwise type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasAddView && position == itemCount - 1) 0 else if (isVideo) 2 else 1
    }

    /**
     * Type 0, and any unexpected value, falls through to the add cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> NormalViewHolder(
                LayoutSingleSqueraImageviewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            2 -> NormalVideoViewHolder(
                LayoutSingleSqueraImageviewWithVideoIconBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> AddViewHolder(
                ItemGridlistImageAddLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    /**
     * The safe casts skip AddViewHolder, so dataList is never indexed at the add slot, which would
     * be out of range.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? NormalViewHolder)?.initData(dataList[position])
        (holder as? NormalVideoViewHolder)?.initData(dataList[position])
    }

    /**
     * Reserves one extra slot for the add cell.
     */
    override fun getItemCount() = dataList.size + if (hasAddView) 1 else 0

    /**
     * A null path is ignored. New items go at the end of dataList, which sits just before the add
     * cell, so the inserted position is the new last data index.
     */
    fun addImage(imgPath: String?) {
        imgPath?.let {
            dataList.add(it)
            notifyItemInserted(dataList.size - 1)
        }
    }

    /**
     * indexOf and remove both act on the first equal element, so the notified position matches the
     * removed row.
     */
    fun deleteImage(uri: Any) {
        val position = dataList.indexOf(uri)
        if (position >= 0) {
            dataList.remove(uri)
            notifyItemRemoved(position)
        }
    }
    /**
     * 设置图片展示列表
     */
    fun setImageList(list: ArrayList<String>?) {
        dataList.clear()
        list?.let {
            dataList.addAll(it)
            // Resets the selection to the first item on every non-empty load.
            if (dataList.isNotEmpty()) nowSelectedImg = dataList[0]
        }
        notifyDataSetChanged()
    }

    /**
     * 设置图片展示列表
     */
    fun setImageListWithAny(list: ArrayList<Any>?) {
        dataList.clear()
        list?.let {
            dataList.addAll(it)
            if (dataList.isNotEmpty()) nowSelectedImg = dataList[0]
        }
        notifyDataSetChanged()
    }

    inner class AddViewHolder(viewBinding: ViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // A positive itemWidth gives a fixed width, with a margin on the left or the right
            // depending on itemMarginIsLeft.
            if(itemWidth>0) {
                viewBinding.root.layoutParams = ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    val margin = itemView.resources.getDimensionPixelSize(R.dimen.margin_l)
                    setMargins(if(itemMarginIsLeft) margin else 0, 0, if(itemMarginIsLeft) 0 else margin, 0)
                }
            }
            // The add cell sends an empty payload, e.g. type "cover_" yields
            // "cover_IMAGE_ADD_TYPE".
            viewBinding.root.setOnClickListener {
                itemClickListener?.onItemClickListener(type + ClickType.TYPE_ADD.value, "")
            }
        }
    }
//普通视频图片

    inner class NormalVideoViewHolder(private val binding: LayoutSingleSqueraImageviewWithVideoIconBinding) :
        BaseViewHolder<Any>(binding) {

        init {
            if(itemWidth>0) {
                binding.root.layoutParams = ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    val margin = itemView.resources.getDimensionPixelSize(R.dimen.margin_l)
                    setMargins(if(itemMarginIsLeft) margin else 0, 0, if(itemMarginIsLeft) 0 else margin, 0)
                }
            }
            // Padding of 2 dp leaves room for the selected-state outline drawn by layout_2.
            if(showSelectedStatus) {
                val borderWidth = ScreenUtil.dp2px(itemView.context, 2f).toInt()
                binding.layout_2.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            }
            //设置宽高比例
            if(whRatio.split(":").isNotEmpty() && whRatio.split(":").size == 2) {
                // For example "16:9" gives setRatio(16, 9). An empty whRatio splits into one part
                // and is skipped.
                binding.layout_2.setRatio(whRatio.split(":")[0].toInt(),whRatio.split(":")[1].toInt())
            }
            // Reads the item set as a tag in initData, so it reports whatever item this recycled
            // view last showed.
            binding.root.setOnClickListener {
                val imagePath=it.getTagById<Any>()
                imagePath?.let {
                    // The old and the new selected rows are refreshed so that initData recomputes
                    // isSelected on both. With duplicate items, indexOf refreshes only the first
                    // match.
                    if (showSelectedStatus) {
                        val selectedIndex = dataList.indexOf(nowSelectedImg)
                        nowSelectedImg = imagePath
                        if (selectedIndex >= 0) {
                            notifyItemChanged(selectedIndex)
                        }
                        notifyItemChanged(dataList.indexOf(imagePath))
                    }
                    itemClickListener?.onItemClickListener(type + ClickType.TYPE_VIDEO_ITEM.value, imagePath)
                }
            }
        }

        /**
         * Sets the tag first so the click handler can read the current item. The selection flag is
         * rewritten on every bind, because views are recycled.
         */
        override fun initData(item: Any) {
            binding.root.setTagById(item)
            if (showSelectedStatus) {
                //根据状态渲染列表
                //设置默认选中项
                binding.layout_2.isSelected = item == nowSelectedImg
            }
            // The extension may return null, in which case nothing is loaded into the view.
            Glide.with(binding.imageview).cornerCenterCropLoadWithVideo(item,false)?.let {
                it.into(binding.imageview)
            }
        }
    }

//普通图片

    inner class NormalViewHolder(private val binding: LayoutSingleSqueraImageviewBinding) :
        BaseViewHolder<Any>(binding) {

        /**
         * Same setup as the video holder, except that the border padding and the ratio apply to
         * the image view itself.
         */
        init {
            if(itemWidth>0) {
                binding.root.layoutParams = ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    val margin = itemView.resources.getDimensionPixelSize(R.dimen.margin_l)
                    setMargins(if(itemMarginIsLeft) margin else 0, 0, if(itemMarginIsLeft) 0 else margin, 0)
                }
            }
            if(showSelectedStatus) {
                val borderWidth = ScreenUtil.dp2px(itemView.context, 2f).toInt()
                binding.imageview.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            }

            //设置宽高比例
            if(whRatio.split(":").isNotEmpty() && whRatio.split(":").size == 2) {
                binding.imageview.setRatio(whRatio.split(":")[0].toInt(),whRatio.split(":")[1].toInt())
            }
            // Uses the same selection logic as the video holder, but reports TYPE_ITEM instead.
            binding.root.setOnClickListener {
                val imagePath=it.getTagById<Any>()
                imagePath?.let {
                    if (showSelectedStatus) {
                        val selectedIndex = dataList.indexOf(nowSelectedImg)
                        nowSelectedImg = imagePath
                        if (selectedIndex >= 0) {
                            notifyItemChanged(selectedIndex)
                        }
                        notifyItemChanged(dataList.indexOf(imagePath))
                    }
                    itemClickListener?.onItemClickListener(type + ClickType.TYPE_ITEM.value, imagePath)
                }
            }
        }

        override fun initData(item: Any) {
            binding.root.setTagById(item)
            if (showSelectedStatus) {
                //根据状态渲染列表
                //设置默认选中项
                binding.imageview.isSelected = item == nowSelectedImg
            }
            // Loads through the plain image extension, not the video one.
            Glide.with(binding.imageview).cornerCenterCropLoad(item,false)?.let {
                it.into(binding.imageview)
            }
        }
    }

    /**
     * Each value is appended to the adapter's type prefix to form the string passed to
     * onItemClickListener.
     */
    enum class ClickType(val value: String) {
        TYPE_ITEM("IMAGE_ITEM_TYPE"),
        TYPE_VIDEO_ITEM("VIDEO_ITEM_TYPE"),
        TYPE_ADD("IMAGE_ADD_TYPE")
    }
}
