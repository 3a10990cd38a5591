/*
 * Fetches the user's personal operation record counts through the teacher HTTP client and hands
 * the result to the view. getPersonalRecordNumData passes getObjId() with a callback that forwards
 * the entity on success, or the failure message after replaceNull, to viewInterface; both are
 * tagged RECORD. When dataClient is null, no request is made.
 */
package com.alberia.teacher.personal.presenter

import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.personal.entity.PersonalOperateRecordCountEntity

class HomeUserinfoFragmentPresenter constructor(
    viewInterface: NormalViewInterface<Any>? = null,
    lifecycle: Lifecycle?,
    dataClient: TeacherBaseHttpClient? = MyTeacherApplication.getInstance().getTeacherHttpClient()
) :
    BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(
        viewInterface,
        dataClient,
        lifecycle
    ) {

    /**
     * 获取个人操作记录数
     * */
    fun getPersonalRecordNumData(){
        dataClient?.getPersonalOperateRecordCount(
            getObjId(),
            object : ResponseCallback<PersonalOperateRecordCountEntity>{
                override fun onSuccess(entity: PersonalOperateRecordCountEntity) {
                    viewInterface?.onSuccess(entity,Type.RECORD.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), Type.RECORD.name)
                }

            }
        )
    }


    /**
     * RECORD is the only tag, so the view can match replies from this presenter by that name.
     */
    enum class Type {
        RECORD
    }
}
