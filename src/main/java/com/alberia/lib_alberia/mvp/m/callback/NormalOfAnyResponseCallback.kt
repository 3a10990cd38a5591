/*
 * Forwards responses to a NormalViewInterface, tagging successes and thrown errors with the type
 * given at construction so one view can tell requests apart. A null view turns every callback into
 * a no-op.
 */
package com.alberia.lib_alberia.mvp.m.callback

import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

open class NormalOfAnyResponseCallback<T>(
    private val viewInterface: NormalViewInterface<Any>?,
    private val type: String = ""
) : ResponseCallback<T> {
    override fun onSuccess(entity: T) {
        viewInterface?.onSuccess(entity, type)
    }

    override fun onFailure(e: Throwable?) {
        viewInterface?.onError(e?.message.replaceNull(), type)
    }

    override fun onFailureWithData(e: BaseHttpEntity<T>?) {
        viewInterface?.onError()
    }
}
