/*
 * Lists past search terms as single text rows. It styles the shared simple text-view layout in
 * code and passes a tapped term to the optional click listener along with this adapter's simple
 * class name. The list is read directly on every bind and count, so callers must notify the
 * adapter after they change it.
 */
package com.alberia.teacher.message.adapter.search

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.teacher.R

class ChatContentSearchHistoryListAdapter(
    private val list: ArrayList<String>,
    private val itemClickListener: ItemClickListener<Any>? = null
) : RecyclerView.Adapter<ChatContentSearchHistoryListAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: LayoutSimpleTextviewBinding
    ) : BaseViewHolder<String>(binding) {

        /**
         * Padding, size, height and background do not depend on the item, so they are applied once
         * per holder here, and initData only sets the tag and text.
         */
        init {
            binding.textview.run {
                val margin = itemView.resources.getDimensionPixelOffset(R.dimen.margin_l)
                setPadding(margin, 0, margin, 0)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.resources.getDimension(R.dimen.textsize_42)
                )
                // The minimum height is two and a half times the pixel text size. For example, a
                // 40 px text size gives a 100 px minimum row height.
                minHeight = (textSize * 2.5).toInt()
                setBackgroundResource(R.drawable.selector_pressed_rect_ffffff_e5e5e5_bg_bottom_e5e5e5_line)
                setOnClickListener {
                    // The tag holds the string set in initData, and any other tag value produces
                    // no callback.
                    val bean = it.getTagById()
                    if (bean != null && bean is String) {
                        itemClickListener?.onItemClickListener(
                            this@ChatContentSearchHistoryListAdapter::class.java.simpleName,
                            bean
                        )
                    }
                }
            }
        }

        override fun initData(item: String) {
            binding.textview.run {
                // The tag is replaced on every bind, so a recycled row reports the term it
                // currently shows.
                setTagById(item)
                text = item
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutSimpleTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
