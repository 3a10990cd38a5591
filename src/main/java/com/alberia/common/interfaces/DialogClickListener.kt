package com.alberia.common.interfaces

interface DialogClickListener<in TYPE, in DATA> {
    /**
     * Both arguments default to null; callers may omit type and data.
     */
    fun onDialogClick(type: TYPE? = null, data: DATA? = null)
}
