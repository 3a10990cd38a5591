/*
 * Adapter base that gets a LayoutInflater from the parent's context and passes it, with the parent
 * and view type, to an overload that subclasses implement.
 */
package com.alberia.common.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView的普通的Adapter，省去inflate操作
 */
abstract class BaseNormalRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = onCreateViewHolder(LayoutInflater.from(parent.context),parent,viewType)

    abstract fun onCreateViewHolder(inflater:LayoutInflater,parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder
}
