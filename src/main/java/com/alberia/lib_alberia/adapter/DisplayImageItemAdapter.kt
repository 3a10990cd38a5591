/*
 * Shows a list of images, each filling its whole item, loaded with Glide. setData copies the given
 * items into an untyped list and redraws them all. On bind, the holder picks a loader by the
 * item's runtime type: String items go through customLoad, Uri items through
 * customCenterInsideLoad, and for any other type no load is started.
 */
package com.alberia.lib_alberia.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleImageviewBinding
import com.alberia.common.extensions.customCenterInsideLoad
import com.alberia.common.extensions.customLoad

class DisplayImageItemAdapter : RecyclerView.Adapter<DisplayImageItemAdapter.ViewHolder>() {

    private val list: ArrayList<Any> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSimpleImageviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Takes ArrayList<out Any> so that a list of String or a list of Uri can be passed directly,
     * and copies each element into the adapter's own list.
     */
    fun setData(list1: ArrayList<out Any>) {
        list.clear()
        for (item in list1) {
            list.add(item)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: LayoutSimpleImageviewBinding)
        : BaseViewHolder<Any>(binding) {
        /**
         * These layout params are set in code and replace the inflated ones, so every item fills
         * the RecyclerView, and FIT_CENTER keeps the whole image visible inside it.
         */
        init {
            binding.root.run {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            binding.imageview.run {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
        override fun initData(item: Any) {
            // The two checks are separate ifs, but no item is both a String and a Uri, so at most
            // one load runs per bind.
            if (item is String)  {
                Glide.with(binding.imageview).customLoad(item, false)?.into(binding.imageview)
            }
            if (item is Uri) {
                Glide.with(binding.imageview).customCenterInsideLoad(item, false)
                    ?.into(binding.imageview)
            }
        }
    }
}
