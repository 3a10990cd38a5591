/*
 * Sends job-position requests (list, search, details, apply, application records) through the
 * teacher HTTP client and passes each result or error back to the view, tagged with the Type
 * string that identifies the request. Each public method first asks the base presenter's
 * checkIsLoading with that tag and returns early if it reports true. It then calls the data client
 * with objId and an anonymous ResponseCallback. That callback clears the shared loading flag with
 * setLoading(false) and forwards the outcome to viewInterface, which may be null. The order of
 * those two steps varies between methods.
 */
package com.alberia.teacher.job_position.presenter

import android.util.ArrayMap

import androidx.lifecycle.Lifecycle

import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.job_position.entity.GetJobPositionRequestEntity
import com.alberia.teacher.job_position.entity.JobPositionItemDetailsEntity
import com.alberia.teacher.job_position.entity.JobPositionItemEntity

class JobPositionNormalPresenter @JvmOverloads constructor(
    viewInterface: NormalViewInterface<Any>? = null,
    lifecycle: Lifecycle,
    dataClient: TeacherBaseHttpClient = MyTeacherApplication.instance!!.teacherHttpClient
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(viewInterface, dataClient, lifecycle) {

    /**
     * These tags are passed to checkIsLoading, onSuccess and onError so the view can tell which
     * request a callback belongs to.
     */
    enum class Type(val type: String) {
        LIST("LIST"), SEARCH_LIST("SEARCH_LIST"), DETAILS("DETAILS"),
        RECORD_LIST("RECORD_LIST"), APPLY_FOR("APPLY_FOR")
    }

    /**
     * 获取岗位列表
     */
    fun getJobPositionList(entity: GetJobPositionRequestEntity) {
        if (checkIsLoading(type = Type.LIST.type, tipMsg = "正在加载中...")) return

        // The request's own params map is sent unchanged. If getDataClient() returns null, no
        // request is made and no view callback follows.
        getDataClient()?.getJobPositionList(objId, entity.params,
            object : ResponseCallback<PageCommonEntity<JobPositionItemEntity>> {
                override fun onSuccess(entity: PageCommonEntity<JobPositionItemEntity>) {
                    // The loading flag is cleared before the view is notified, so it is already
                    // off while the view handles the page.
                    setLoading(false)
                    viewInterface?.onSuccess(entity, Type.LIST.type)
                }

                override fun onFailure(e: Throwable?) {
                    setLoading(false)
                    viewInterface?.onError(e?.message ?: "获取数据失败", Type.LIST.type)
                }

                // Overridden only to defer to the interface's default handling. The presenter adds
                // no loading reset or view call of its own here.
                override fun onFailureWithData(entity: BaseHttpEntity<PageCommonEntity<JobPositionItemEntity>>) {
                    super.onFailureWithData(entity)
                }
            })
    }

    /**
     * 搜索岗位列表
     */
    fun searchJobPositionList(
        searchContent: String? = "",
        pageNum: Int = 1,
        pageSize: Int = 10
    ) {
        // A null or empty query, for example "", is reported to the view as an error with the
        // SEARCH_LIST tag. This happens before the loading check, so no request is sent.
        if (searchContent.isNullOrEmpty()) {
            viewInterface?.onError("请填写搜索条件", type = Type.SEARCH_LIST.type)
            return
        }

        if (checkIsLoading(type = Type.SEARCH_LIST.type, tipMsg = "正在加载中...")) return

        // isNullOrEmpty smart-casts searchContent to a non-null String here. With the defaults,
        // the map is searchContent=<query>, pageNum=1, pageSize=10.
        val requestHashMap = ArrayMap<String, Any>().apply {
            put("searchContent", searchContent)
            put("pageNum", pageNum)
            put("pageSize", pageSize)
        }

        // Search reuses the list endpoint and differs only in the request map and the SEARCH_LIST
        // tag.
        getDataClient()?.getJobPositionList(objId, requestHashMap,
            object : ResponseCallback<PageCommonEntity<JobPositionItemEntity>> {
                override fun onSuccess(entity: PageCommonEntity<JobPositionItemEntity>) {
                    viewInterface?.onSuccess(entity, Type.SEARCH_LIST.type)
                    // Unlike the list methods, this clears loading only after the view has handled
                    // the result.
                    setLoading(false)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "获取数据失败", Type.SEARCH_LIST.type)
                    setLoading(false)
                }

                override fun onFailureWithData(entity: BaseHttpEntity<PageCommonEntity<JobPositionItemEntity>>) {
                    super.onFailureWithData(entity)
                }
            })
    }

    /**
     * 获取岗位详情
     */
    fun getJobPositionItemDetails(id: Any) {
        // No tipMsg is passed here, unlike the list and search methods.
        if (checkIsLoading(type = Type.DETAILS.type)) return

        getDataClient()?.getJobPositionItemDetails(objId, id, object : ResponseCallback<JobPositionItemDetailsEntity> {
            override fun onSuccess(entity: JobPositionItemDetailsEntity) {
                viewInterface?.onSuccess(entity, Type.DETAILS.type)
                setLoading(false)
            }

            override fun onFailure(e: Throwable?) {
                // A failure without a message is reported with an empty text instead of a default
                // wording.
                viewInterface?.onError(e?.message ?: "", Type.DETAILS.type)
                setLoading(false)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<JobPositionItemDetailsEntity>) {
                super.onFailureWithData(entity)
            }
        })
    }

    /**
     * 申请职位
     */
    fun applyForJobPositionItem(id: Any) {
        // The id is passed through untyped. The success payload is forwarded to the view as Any.
        if (checkIsLoading(type = Type.APPLY_FOR.type)) return
        getDataClient()?.applyForJobPositionItem(objId, id, object : ResponseCallback<Any> {
            override fun onSuccess(entity: Any) {
                viewInterface?.onSuccess(entity, Type.APPLY_FOR.type)
                setLoading(false)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message ?: "", Type.APPLY_FOR.type)
                setLoading(false)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<Any>) {
                super.onFailureWithData(entity)
            }
        })
    }

    /**
     * 获取申请记录列表
     */
    fun getApplyForRecordOfJobPosition(
        type: Int = 0,
        pageNum: Int = 1,
        pageSize: Int = 10
    ) {
        // The map is built before the loading check, so it is simply discarded when the call is
        // rejected. The type value is sent as given, defaulting to 0, and the page defaults to 1
        // with size 10.
        val requestHashMap = ArrayMap<String, Any>().apply {
            put("type", type)
            put("pageNum", pageNum)
            put("pageSize", pageSize)
        }

        if (checkIsLoading(type = Type.RECORD_LIST.type)) return

        getDataClient()?.getApplyForRecordOfJobPosition(objId, requestHashMap,
            object : ResponseCallback<PageCommonEntity<JobPositionItemEntity>> {
                override fun onSuccess(entity: PageCommonEntity<JobPositionItemEntity>) {
                    setLoading(false)
                    viewInterface?.onSuccess(entity, Type.RECORD_LIST.type)
                }

                override fun onFailure(e: Throwable?) {
                    setLoading(false)
                    viewInterface?.onError(e?.message ?: "获取数据失败！", Type.RECORD_LIST.type)
                }

                override fun onFailureWithData(entity: BaseHttpEntity<PageCommonEntity<JobPositionItemEntity>>) {
                    super.onFailureWithData(entity)
                }
            })
    }
}
