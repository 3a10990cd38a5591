/*
 * Sends a teacher's qualification data to the server and reads it back, with one set of calls for
 * the main qualification and a parallel set for the supplementary ("replenish") qualification.
 * Each method passes `objId`, its arguments and an anonymous `ResponseCallback` to `dataClient`.
 * That callback forwards the result to `viewInterface.onSuccess`, or forwards the throwable's
 * message, with a fixed fallback text, to `onError`. Successful main submits and updates set
 * `isAuthTeacher` to 1 on the cached user info. Successful supplementary ones set
 * `isPluralistAuthTeacher` to 1 instead.
 */
package com.alberia.teacher.personal.presenter

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.personal.entity.UserQualificationInfo

class UserQualificationPresenter(
    dataClient: TeacherBaseHttpClient,
    viewInterface: NormalViewInterface<Any>,
    lifecycle: Lifecycle,
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(
    viewInterface,
    dataClient,
    lifecycle
) {

    /**
     * 用户老师资质信息提交
     */
    fun submitQualification(params: ArrayMap<String, Any?>) {
        // The caller's map is mutated in place before sending. `teacherType` falls back to 1 when
        // there is no cached userinfo or its `teacherType` is null, so a user with no cached info
        // always sends `teacherType` = 1.
        params["teacherType"] =
            MyTeacherApplication.instance.appCacheInfo.userinfo?.teacherType ?: 1
        // With a null `dataClient` nothing is sent, and the view never gets `onSuccess` or
        // `onError`.
        dataClient?.userQualificationSubmit(
            objId,
            params,
            object : ResponseCallback<Any> {
                override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                    super.onFailureWithData(entity)
                }

                // The view is notified before the cached flag changes, so code inside the view's
                // `onSuccess` that reads `isAuthTeacher` still sees the old value.
                override fun onSuccess(entity: Any?) {
                    viewInterface?.onSuccess(entity)
                    // If cached userinfo is null the flag is simply not set.
                    MyTeacherApplication.instance.appCacheInfo.userinfo?.isAuthTeacher = 1
                }

                override fun onFailure(e: Throwable?) {
                    // A null throwable or a null message falls back to the fixed submit-failed
                    // text.
                    viewInterface?.onError(e?.message ?: "提交失败")
                }
            })
    }

    /**
     * 用户老师资质信息修改
     */
    fun updateQualification(params: ArrayMap<String, Any?>) {
        // This is the same `teacherType` stamping as in submit, so an update always carries the
        // cached type or 1.
        params["teacherType"] =
            MyTeacherApplication.instance.appCacheInfo.userinfo?.teacherType ?: 1
        dataClient?.userQualificationUpdate(
            objId,
            params,
            object : ResponseCallback<Any> {
                override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: Any?) {
                    viewInterface?.onSuccess(entity)
                    // An update also marks the user as an authenticated teacher, exactly like a
                    // first submit.
                    MyTeacherApplication.instance.appCacheInfo.userinfo?.isAuthTeacher = 1
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "修改失败")
                }
            })
    }

    /**
     * 获取老师用户资质信息
     */
    fun getQualificationInfo(authId: Int?) {
        // `authId` may be null and is passed through unchanged. Any null handling belongs to the
        // client.
        dataClient?.getUserQualificationInfo(
            objId,
            authId,
            object : ResponseCallback<UserQualificationInfo> {
                override fun onFailureWithData(entity: BaseHttpEntity<UserQualificationInfo>?) {
                    super.onFailureWithData(entity)
                }

                // A null body is forwarded to the view as null without a check.
                override fun onSuccess(entity: UserQualificationInfo?) {
                    viewInterface?.onSuccess(entity)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "获取数据失败")
                }
            })
    }

    /**
     * 补充资质信息提交
     */
    fun submitReplenishQualification(params: ArrayMap<String, Any?>) {
        // Unlike the main submit, no `teacherType` is added. The map is sent exactly as the caller
        // built it.
        dataClient?.userReplenishQualificationSubmit(
            objId,
            params,
            object : ResponseCallback<Any> {
                override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: Any?) {
                    viewInterface?.onSuccess(entity)
                    // Only the supplementary flag is set. `isAuthTeacher` is left untouched.
                    MyTeacherApplication.instance.appCacheInfo.userinfo?.isPluralistAuthTeacher = 1
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "提交失败")
                }
            })
    }

    /**
     * 补充资质信息修改
     */
    fun updateReplenishQualification(params: ArrayMap<String, Any?>) {
        // This mirrors the supplementary submit: the params are sent unchanged, and success sets
        // `isPluralistAuthTeacher`.
        dataClient?.userReplenishQualificationUpdate(objId,
            params,
            object : ResponseCallback<Any> {
                override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: Any?) {
                    viewInterface?.onSuccess(entity)
                    MyTeacherApplication.instance.appCacheInfo.userinfo?.isPluralistAuthTeacher = 1
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "修改失败")
                }
            })
    }

    /**
     * 获取补充资质信息
     */
    fun getReplenishQualificationInfo(authId: Int?) {
        // The supplementary info is parsed into the same `UserQualificationInfo` type as the main
        // qualification.
        dataClient?.getUserReplenishQualificationInfo(
            objId,
            authId,
            object : ResponseCallback<UserQualificationInfo> {
                override fun onFailureWithData(entity: BaseHttpEntity<UserQualificationInfo>?) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: UserQualificationInfo?) {
                    viewInterface?.onSuccess(entity)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "获取数据失败")
                }
            })
    }
}
