/*
 * Base RecyclerView adapter for a list of conversations. It keeps the list, counts its items and
 * binds each row by calling initData on the holder. Subclasses supply the holder through
 * getViewHolder. Both click listeners are nullable and stored for subclasses to use.
 */
package com.alberia.lib_alberia.app_package.msg_module.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.ItemLongClickListener
import com.alberia.lib_alberia.app_package.msg_module.entity.MyConversationItemEntity

/**
 * 聊天列表的适配器 的Base类
 * @param T 会话的实体类泛型
 * @param V 会话的ViewHolder泛型
 */
abstract class BaseChatListConversationAdapter<T, V : BaseViewHolder<MyConversationItemEntity<T>>>(
    protected val itemClickListener: ItemClickListener<MyConversationItemEntity<T>>?,
    protected val itemLongClickListener: ItemLongClickListener<MyConversationItemEntity<T>>?
) : RecyclerView.Adapter<V>() {
    
    /**
     * 数据源
     */
    protected var list = arrayListOf<MyConversationItemEntity<T>>()
    
    /**
     * 设置数据
     */
    fun setData(realConversationList: ArrayList<MyConversationItemEntity<T>>) {
        // This keeps the caller's list object rather than a copy and redraws every row, so a later
        // change to that list shows only after the next notify.
        list = realConversationList
        notifyDataSetChanged()
    }
    
    /**
     * viewType is ignored because getItemViewType returns -1 for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V {
        return getViewHolder(parent)
    }
    
    /**
     * 获取ViewHolder，用于子类实现自己的ViewHolder, 因为每个子类的ViewHolder都不一样，所以需要子类实现
     * @param parent 父布局
     * @return V 返回ViewHolder
     */
    abstract fun getViewHolder(parent: ViewGroup): V
    
    override fun onBindViewHolder(holder: V, position: Int) {
        val data = list[position]
        holder.initData(data)
    }
    
    override fun getItemCount(): Int {
        return list.size
    }
    
    /**
     * The id is the row position, so when a conversation moves to a new row its id changes too.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    
    override fun getItemViewType(position: Int): Int {
        return -1
    }
    
}
