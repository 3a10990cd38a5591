package com.alberia.common.interfaces

import android.view.View

interface OnItemSelectedChangeListener<T> {


    /**
     *
     * @param data T:数据
     * @param view View?:操作的View
     */
    fun onSelectedChange(data: T?, view: View)
}
