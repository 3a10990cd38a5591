/*
 * Shows chat-content search results in a RecyclerView. Each row has an avatar loaded through Glide
 * and three text lines in which the first occurrence of the current keyword is colored.
 * getTextColorSpan reads the keyword when a row is bound, so setKeyword must be called before the
 * rows are bound; rows already on screen keep their old highlighting until they are rebound. A tap
 * reads the bound entity back from the row's tag and passes it to the optional click listener
 * along with this adapter's simple class name.
 */
package com.alberia.teacher.message.adapter.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.teacher.databinding.ItemChatcontentSearchDataItemlayoutBinding
import com.alberia.teacher.message.entity.ChatContentSearchItemEntity

class ChatContentNowSearchedDataListAdapter(
    private val itemClickListener: ItemClickListener<Any>?,
    private val list: ArrayList<ChatContentSearchItemEntity>
) : RecyclerView.Adapter<ChatContentNowSearchedDataListAdapter.ViewHolder>() {

    private var keyword: String = ""

    inner class ViewHolder(private val binding: ItemChatcontentSearchDataItemlayoutBinding) :
        BaseViewHolder<ChatContentSearchItemEntity>(binding) {

        init {
            binding.root.setOnClickListener {
                // The tag was set in initData, so a recycled row reports the item it was most
                // recently bound to.
                val bean = it.getTagById()
                // A missing tag, or one that is not a search entity, is ignored without a
                // callback.
                if (bean != null && bean is ChatContentSearchItemEntity) {
                    itemClickListener?.onItemClickListener(
                        this@ChatContentNowSearchedDataListAdapter::class.java.simpleName,
                        bean
                    )
                }
            }
        }

        override fun initData(item: ChatContentSearchItemEntity) {
            binding.root.setTagById(item)

            Glide.with(binding.avatarImageview)
                .customCenterCropLoad(item.headImg)
                ?.into(binding.avatarImageview)

            // All three text lines go through the same keyword highlighting, so a match in the
            // name, the title or the organization and duties line is colored.
            binding.nicknameView.text = getTextColorSpan(item.displayName.replaceNull())
            binding.applyTitleView.text = getTextColorSpan(item.title.replaceNull())
            binding.dutiesView.text = getTextColorSpan("${item.organShortName} · ${item.duties}")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChatcontentSearchDataItemlayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setKeyword(keyword1: String) {
        keyword = keyword1
    }

    private fun getTextColorSpan(value: String): SpannableString {
        // The search is case-sensitive and finds only the first match. For example, with value
        // "abcab" and keyword "ab", only characters 0 to 2 are colored.
        val startIndex = value.indexOf(keyword)
        return if (startIndex >= 0) {
            SpannableString(value).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#7330df")),
                    startIndex,
                    startIndex + keyword.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else SpannableString(value)
    }
}
