package com.alberia.common.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.base.BaseViewHolder

/**
 * 附带数据范型参数的基础RecycleView的适配器
 */
abstract class BaseRecyclerViewAdapter<VIEWHOLDER : BaseViewHolder<*>, DATA> :
    RecyclerView.Adapter<VIEWHOLDER>() {


    /**
     * 初始化数据的方法
     */
    abstract fun initData(data: DATA)




}
