/*
 * Abstract ViewHolder built on a view binding's root view; subclasses fill it in through initData.
 */
package com.alberia.common.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView的ViewHolder的顶级抽象类
 */
abstract class BaseViewHolder<T: Any>(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * 初始化数据的方法
     */
    abstract fun initData(item: T)

    /**
     * Optional overload that also takes the position; it does nothing unless a subclass overrides
     * it.
     */
    open fun initData(pos: Int, item: T) {}

}
