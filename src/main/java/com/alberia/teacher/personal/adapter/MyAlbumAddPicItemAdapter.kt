/*
 * Shows a grid of album pictures with a header cell first and an add-picture cell last. These two
 * slots are held by the sentinel strings "first" and "last" at the ends of the backing list.
 * Pictures sit between them, either as local Uri items or as String network paths. Header and add
 * taps go to itemClickListener with a ClickType value. A picture's delete button calls deleteImage
 * directly.
 */
package com.alberia.teacher.personal.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.databinding.ItemGridlistImageAddLayoutBinding
import com.alberia.lib_alberia.databinding.ItemGridlistImageNormalLayoutBinding
import com.alberia.teacher.databinding.ItemMyAlbumAddpicHeaderBinding

class MyAlbumAddPicItemAdapter(private val itemClickListener: ItemClickListener<Any>? = null) :
    RecyclerView.Adapter<BaseViewHolder<Any>>() {

    /**
     * Holds "first" at index 0 and "last" at the final index, with picture items between them; it
     * is ArrayList<Any> because it mixes element types.
     */
    private val list = ArrayList<Any>()

    enum class ClickType(val value: String) {
        TYPE_HEADER_1("TYPE_HEADER_1"), TYPE_DELETE_PIC("TYPE_DELETE_PIC"), TYPE_ADD_PIC("TYPE_ADD_PIC")
    }

    init {
        list.add("first")
        list.add("last")
    }

    /**
     * The view type follows the position, not the element: position 0 is the header (0), the last
     * index is the add cell (2), and every position in between is a picture (1).
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) {
            0
        } else if (position == list.size - 1) {
            2
        } else {
            1
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = ItemMyAlbumAddpicHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            1 -> {
                val binding = ItemGridlistImageNormalLayoutBinding.inflate(inflater, parent, false)
                NormalPicViewHolder(binding)
            }
            else -> {
                val binding = ItemGridlistImageAddLayoutBinding.inflate(inflater, parent, false)
                AddPicViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class HeaderViewHolder(val binding: ItemMyAlbumAddpicHeaderBinding) :
        BaseViewHolder<Any>(binding) {
        init {
            binding.chooseTypeView.setOnClickListener {
                itemClickListener?.onItemClickListener(ClickType.TYPE_HEADER_1.value, "")
            }
        }

        override fun initData(item: Any) {

        }
    }

    inner class NormalPicViewHolder(private val binding: ItemGridlistImageNormalLayoutBinding) :
        BaseViewHolder<Any>(binding) {
        init {
            binding.deleteView.setOnClickListener {
                // Only Uri tags are removed here, so a tile bound to a String path does nothing on
                // a delete tap.
                val tag = it.getTagById()
                if (tag != null && tag is Uri) {
                    deleteImage(tag)
                }
            }
        }

        override fun initData(item: Any) {
            // Storing the item as a tag lets the listener, which is set once in init, find the
            // picture that this recycled holder now shows.
            binding.root.setTagById(item)
            binding.deleteView.setTagById(item)
            Glide.with(binding.imageview).customCenterCropLoad(item)
                ?.into(binding.imageview)

        }
    }

    inner class AddPicViewHolder(private val binding: ItemGridlistImageAddLayoutBinding) :
        BaseViewHolder<Any>(binding) {
        init {
            binding.root.setOnClickListener {
                itemClickListener?.onItemClickListener(ClickType.TYPE_ADD_PIC.value, "")
            }
        }

        override fun initData(item: Any) {

        }
    }

    fun addImage(uri: Uri) {
        // Inserting at the index of "last" keeps the add cell at the end: for ["first","last"] the
        // index is 1, and the list becomes ["first", uri, "last"], notified at position 1.
        val index = list.size - 1
        if (index > 0) {
            list.add(index, uri)
            notifyItemInserted(index)
        }
    }

    fun deleteImage(uri: Uri) {
        // indexOf gives -1 for an absent Uri, and position 0 is the header, so only positions from
        // 1 up are removed.
        val index = list.indexOf(uri)
        if (index > 0) {
            list.remove(uri)
            notifyItemRemoved(index)
        }
    }

    fun getImageUriList(): ArrayList<Uri> {
        val uriList = ArrayList<Uri>()
        list.forEach {
            if (it is Uri) {
                uriList.add(it)
            }
        }
        return uriList
    }

    fun getImageNetworkPathList(): ArrayList<String> {
        val networkPathList = ArrayList<String>()
        list.forEach {
            // The sentinels are also Strings, so they are filtered out by value.
            if (it is String && !arrayOf("first", "last").contains(it)) {
                networkPathList.add(it)
            }
        }
        return networkPathList
    }

    /**
     * Replaces the Uri with a String at the same position, which moves the entry from
     * getImageUriList to getImageNetworkPathList; a null or empty path changes nothing.
     */
    fun updateItemFromUriToNetworkPath(uri: Uri, path: String?) {
        val index = list.indexOf(uri)
        if (index > -1 && !path.isNullOrEmpty()) {
            list[index] = path
            notifyItemChanged(index)
        }
    }

    fun clear() {
        list.clear()
        list.add("first")
        list.add("last")
        notifyDataSetChanged()
    }

    fun removeAllPic() {
        if (list.size > 2) {
            var count = 0
            // Removing from the highest picture index down keeps the lower indices valid: with
            // five entries, indices 3, 2 and 1 go, count is 3, and positions 1 to 3 are reported
            // as removed.
            for (index in list.size - 2 downTo 1) {
                list.removeAt(index)
                count++
            }
            if(count>0){
                notifyItemRangeRemoved(1,count)
            }
        }
    }
}
