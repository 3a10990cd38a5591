/*
 * Sends success-case list, add, update and delete requests through the HTTP client, each scoped by
 * the inherited objId, and relays each result to the view. Every callback reaches onSuccess or
 * onError tagged with an ENUM value, so one view can tell which operation finished. The class
 * holds no state of its own between calls. When dataClient is null the call is skipped and the
 * view gets no callback.
 */
package com.alberia.teacher.personal.presenter

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.lib_alberia.entity.UserSuccessCaseEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.http.TeacherBaseHttpClient

class UserSuccessCasePresenter(
    dataClient: TeacherBaseHttpClient,
    viewInterface: NormalViewInterface<Any>?,
    lifecycle: Lifecycle
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(
    viewInterface,
    dataClient,
    lifecycle
) {
    /**
     * Passes the fetched list straight to the view; on failure it uses the exception message, or a
     * fixed fallback text when the message is null.
     */
    fun getList() {
        dataClient
            ?.getSuccessCaseList(objId, object : ResponseCallback<ArrayList<UserSuccessCaseEntity>> {
                override fun onSuccess(data: ArrayList<UserSuccessCaseEntity>) {
                    viewInterface?.onSuccess(data, ENUM.LIST.value)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(
                        e?.message ?: "获取数据失败",
                        ENUM.LIST.value
                    )
                }
            })
    }


    // type 0 adds a new case, any other value updates an existing one
    fun addOrUpdateItem(type: Int, params: ArrayMap<String, Any?>) {
        // For example, type 1 and type -1 both take the update branch and report UPDATE.
        if (type == 0) {
            dataClient
                ?.addSuccessCasetem(objId, params, object : ResponseCallback<Any> {
                    override fun onSuccess(data: Any) {
                        // Sends a marker string instead of the response data, so the view relies
                        // on the ENUM tag rather than the payload.
                        viewInterface?.onSuccess("add", ENUM.ADD.value)
                    }

                    override fun onFailure(e: Throwable?) {
                        viewInterface?.onError(e?.message ?: "数据提交失败", ENUM.ADD.value)
                    }
                })
        } else {
            dataClient
                ?.updateSuccessCase(objId, params, object : ResponseCallback<Any> {
                    override fun onSuccess(data: Any) {
                        viewInterface?.onSuccess("update", ENUM.UPDATE.value)
                    }

                    override fun onFailure(e: Throwable?) {
                        viewInterface?.onError(e?.message ?: "数据提交失败", ENUM.UPDATE.value)
                    }
                })
        }


    }


    /**
     * Follows the same flow as the add and update requests, reporting DELETE on both outcomes.
     */
    fun deleteItem(params: ArrayMap<String, Any>) {
        dataClient
            ?.deleteSuccessCaseItem(objId, params, object : ResponseCallback<Any> {
                override fun onSuccess(data: Any) {
                    viewInterface?.onSuccess("delete", ENUM.DELETE.value)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "数据提交失败", ENUM.DELETE.value)
                }
            })
    }

    /**
     * Each value string equals its constant name and is passed as the second argument of every
     * view callback.
     */
    enum class ENUM(val value: String) {
        LIST("LIST"), ADD("ADD"), DELETE("DELETE"), UPDATE("UPDATE")
    }
}
