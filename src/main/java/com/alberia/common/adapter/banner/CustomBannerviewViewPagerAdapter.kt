/*
 * Shows each Int in the list as a drawable resource in a full-item image view, one item per
 * position. The list passed in is held by reference, so updateListData rewrites that same object
 * in place rather than swapping it for a new one.
 */
package com.alberia.common.adapter.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.databinding.ItemOfBannerviewBinding

class CustomBannerviewViewPagerAdapter(private val list: ArrayList<Int>) :
    RecyclerView.Adapter<CustomBannerviewViewPagerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return ViewHolder(
           ItemOfBannerviewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
       )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.initData(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateListData(list1: ArrayList<Int>) {
        // Clearing first means passing this adapter's own list as list1 leaves it empty, because
        // addAll then copies from an already emptied list.
        list.clear()
        list.addAll(list1)
        // Rebinds every visible item, since no finer change range is reported.
        notifyDataSetChanged()
    }


    inner class ViewHolder(private val binding: ItemOfBannerviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun initData(res: Int) {
            binding.imageview.setImageResource(res)
        }
    }
}
