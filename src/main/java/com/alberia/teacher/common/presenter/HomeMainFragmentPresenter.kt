/*
 * Fetches the home screen data and passes it to a view: getHomeMainData calls the shared HTTP
 * client, and the client's callback forwards either the entity or an error message.
 */
package com.alberia.teacher.common.presenter

import androidx.lifecycle.Lifecycle

import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.common.entity.HomeMainListItemEntity
import com.alberia.teacher.http.TeacherBaseHttpClient

/**
 * dataClient defaults to the application's teacherHttpClient, so callers rarely pass one; a null
 * viewInterface means results are silently dropped.
 */
class HomeMainFragmentPresenter constructor(
        viewInterface: NormalViewInterface<Any>? = null,
        lifecycle: Lifecycle,
        dataClient: TeacherBaseHttpClient? = MyTeacherApplication.instance.teacherHttpClient
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(viewInterface, dataClient, lifecycle) {

    fun getHomeMainData() {
        // objId is passed as the request tag; when dataClient is null, no request is made and the
        // view is never called.
        dataClient?.getHomeMainData(objId, object : ResponseCallback<HomeMainListItemEntity> {
            override fun onSuccess(entity: HomeMainListItemEntity?) {
                viewInterface?.onSuccess(entity)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull())
            }
        })
    }
}
