package com.alberia.common.interfaces

/**
 * type identifies which dialog fired; both parameters default to null.
 */
interface OkCancelDialogListener {
    /**
     * 点击取消框
     * @param type Any? ： 为弹窗的类型
     */
    fun clickDialogCancelView(type: Any? = null)

    /**
     * 点击确认框
     * @param type Any? ： 为弹窗的类型
     * @param data Any? ： 传递的数据
     */
    fun clickDialogOkView(type: Any? = null, data: Any? = null)
}
