/*
 * Sends resume requests for the current object id to the teacher HTTP client and reports each
 * outcome back to one shared view interface. Each public method builds its own ResponseCallback
 * that calls onSuccess or onError with a fixed string tag, so the view can tell which request
 * answered. Requests and callbacks are independent, so nothing orders the calls. Results are
 * dropped when the view is null, and no request is made when the data client is null.
 */
package com.alberia.teacher.personal.presenter

import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.entity.PersonalResumeItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity
import java.util.ArrayList

/**
 * JvmOverloads lets Java callers leave out the defaulted arguments. The view may be null, the
 * client defaults to the application's teacherHttpClient, and the lifecycle is always required and
 * passed to the base presenter.
 */
class PersonalResumePresenter @JvmOverloads constructor(
    viewInterface: NormalViewInterface<Any>? = null,
    lifecycle: Lifecycle,
    client: TeacherBaseHttpClient =
        MyTeacherApplication.getInstance().teacherHttpClient
) :
    BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(
        viewInterface, client, lifecycle
    ) {

    /**
     * These tags go as the second argument of onSuccess and onError. A view compares them to route
     * results, so they must stay distinct from one another.
     */
    companion object {
        const val ADD = "ADD"
        const val DELETE = "DELETE"
        const val RENAME = "RENAME"
        const val LIST = "LIST"
        const val DETAILS_FULL_TIME = "DETAILS_FULL_TIME"
        const val DETAILS_PART_TIME = "DETAILS_PART_TIME"
    }

    /**
     * 新增一份简历
     */
    fun addPersonalResumeItem(name: String, url: String) {
        // If getDataClient() is null, the safe call skips the request and the view gets neither
        // callback. getObjId() supplies the owner id sent with every request in this presenter.
        getDataClient()?.addPersonalResumeItem(getObjId(), name, url, object :
            ResponseCallback<Any> {
            override fun onSuccess(entity: Any) {
                getViewInterface()?.onSuccess(entity, ADD)
            }

            override fun onFailure(e: Throwable?) {
                // The throwable or its message may be null. The message goes through replaceNull
                // before the view sees it, and every failure handler here does the same.
                getViewInterface()?.onError(
                    e?.message.replaceNull(),
                    ADD
                )
            }
        })
    }

    /**
     * 删除一份简历
     */
    fun deletePersonalResumeItem(id: Any) {
        getDataClient()?.deletePersonalResumeItem(getObjId(), id, object :
            ResponseCallback<Any> {
            override fun onSuccess(entity: Any) {
                getViewInterface()?.onSuccess(entity, DELETE)
            }

            override fun onFailure(e: Throwable?) {
                getViewInterface()?.onError(
                    e?.message.replaceNull(),
                    DELETE
                )
            }
        })
    }

    /**
     * 重命名简历
     */
    fun renamePersonalResumeItem(id: Any, name: String) {
        // An empty name is rejected locally under the RENAME tag and no request is sent. isEmpty
        // checks only length, so a name like " " still reaches the server.
        if (name.isEmpty()) {
            getViewInterface()?.onError("简历名不可为空", RENAME)
            return
        }

        getDataClient()?.renamePersonalResumeItem(getObjId(), id, name, object :
            ResponseCallback<Any> {
            override fun onSuccess(entity: Any) {
                getViewInterface()?.onSuccess(entity, RENAME)
            }

            override fun onFailure(e: Throwable?) {
                getViewInterface()?.onError(
                    e?.message.replaceNull(),
                    RENAME
                )
            }
        })
    }

    /**
     * 获取老师简历列表
     */
    fun getPersonalResumeList() {
        getDataClient()?.getPersonalResumeList(
            getObjId(),
            object : ResponseCallback<ArrayList<PersonalResumeItemEntity>> {
                override fun onSuccess(entity: ArrayList<PersonalResumeItemEntity>) {
                    // The list is handed over unchanged, so an empty list still counts as a
                    // success under LIST.
                    getViewInterface()?.onSuccess(entity, LIST)
                }

                override fun onFailure(e: Throwable?) {
                    getViewInterface()?.onError(
                        e?.message.replaceNull(),
                        LIST
                    )
                }
            })
    }

    /**
     * 获取某类简历详细信息
     */
    private fun getPersonalResumeDetails(
        resumeType: String,
        callback: ResponseCallback<PersonalResumeDetailsResponseEntity>
    ) {
        // This helper takes the caller's callback, so each public details method can tag results
        // with its own constant while sharing one request path.
        getDataClient()?.getPersonalResumeDetails(getObjId(), resumeType, callback)
    }

    /**
     * 获取全职简历详情
     */
    fun getPersonalResumeDetailsOfFullTimeType() {
        // The full-time request passes type code "2". A success reaches the view as (entity,
        // "DETAILS_FULL_TIME").
        getPersonalResumeDetails("2", object : ResponseCallback<PersonalResumeDetailsResponseEntity> {
            override fun onSuccess(entity: PersonalResumeDetailsResponseEntity) {
                getViewInterface()?.onSuccess(entity, DETAILS_FULL_TIME)
            }

            override fun onFailure(e: Throwable?) {
                getViewInterface()?.onError(e?.message.replaceNull(), DETAILS_FULL_TIME)
            }
        })
    }

    /**
     * 获取兼职简历详情
     */
    fun getPersonalResumeDetailsOfPartTimeType() {
        // The part-time request passes type code "1" with the same callback shape. Results are
        // tagged DETAILS_PART_TIME so they are not confused with full-time details.
        getPersonalResumeDetails("1", object : ResponseCallback<PersonalResumeDetailsResponseEntity> {
            override fun onSuccess(entity: PersonalResumeDetailsResponseEntity) {
                getViewInterface()?.onSuccess(entity, DETAILS_PART_TIME)
            }

            override fun onFailure(e: Throwable?) {
                getViewInterface()?.onError(e?.message.replaceNull(), DETAILS_PART_TIME)
            }
        })
    }
}
