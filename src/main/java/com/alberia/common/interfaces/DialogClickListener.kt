package com.alberia.common.interfaces

fun interface DialogClickListener<in TYPE, in DATA> {
    /**
     * Both arguments may be null.
     */
    fun onDialogClick(type: TYPE?, data: DATA?)
}
