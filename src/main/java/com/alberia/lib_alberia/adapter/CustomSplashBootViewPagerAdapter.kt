/*
 * Feeds a pager-style RecyclerView with splash pages, each described by a pair of resource ids.
 * updateListData replaces the backing list and redraws every page. Binding hands the pair at each
 * position to the holder, which uses the first id as the page background and the second as the
 * image.
 */
package com.alberia.lib_alberia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.base.BaseViewHolder
import com.alberia.lib_alberia.databinding.LayoutCustomSplashBootBinding
import com.alberia.lib_alberia.interfaces.SplashViewCallback

class CustomSplashBootViewPagerAdapter : RecyclerView.Adapter<CustomSplashBootViewPagerAdapter.ViewHolder>() {

    private var splashViewCallback: SplashViewCallback? = null
    /**
     * Each Pair is (background resource id, image resource id), in that order.
     */
    private val list: ArrayList<Pair<Int,Int>> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutCustomSplashBootBinding.inflate(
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

    fun updateListData(list1: ArrayList<Pair<Int,Int>>) {
        // The caller's items are copied into this list, so an empty argument leaves zero pages,
        // and later changes to the caller's list do not reach the adapter.
        list.clear()
        list.addAll(list1)
        notifyDataSetChanged()
    }

    fun setSplashViewCallback(listener: SplashViewCallback) {
        splashViewCallback = listener
    }

    inner class ViewHolder(private val binding: LayoutCustomSplashBootBinding)
        : BaseViewHolder<Pair<Int,Int>>(binding) {
        override fun initData(item: Pair<Int, Int>) {
            binding.root.setBackgroundResource(item.first)
            binding.imageview.setImageResource(item.second)
        }
    }
}
