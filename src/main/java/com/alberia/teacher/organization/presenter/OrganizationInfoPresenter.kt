/*
 * Requests an organization's details, lesson order records, job positions and photo album from the
 * HTTP client, and hands each result to the view. Every request passes the inherited objId as its
 * first argument. Each call tags its outcome with a Type string, and that same tag goes to both
 * onSuccess and onError, so one view interface can tell four kinds of result apart. If dataClient
 * is null no request is made, and if viewInterface is null the result is dropped.
 */
package com.alberia.teacher.organization.presenter

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.lib_alberia.entity.AlbumListEntity
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.entity.OrganizationInfoEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.job_position.entity.GetJobPositionRequestEntity
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import com.alberia.teacher.lesson_order.entity.GetOrderlistRequestEntity

class OrganizationInfoPresenter(
    dataClient: TeacherBaseHttpClient,
    viewInterface: NormalViewInterface<Any>,
    lifecycle: Lifecycle
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(
    viewInterface,
    dataClient, lifecycle
) {

    /**
     * The type string is what the view receives as the tag of each result or error, so changing
     * one changes what the view must match on.
     */
    enum class Type(val type: String) {
        /**详情*/
        INFO("INFO"),

        /**上课记录*/
        LESSON_ORDER_LIST("LESSON_ORDER_LIST"),

        /**招聘职位列表*/
        JOB_LIST("JOB_LIST"),

        /**机构相册列表*/
        ALBUM_LIST("ALBUM_LIST"),
    }

    /**请求机构公司详情*/
    fun getOrganizationInfo(id: Any) {
        // Passes the id through unchanged. Success delivers the whole OrganizationInfoEntity under
        // the INFO tag.
        dataClient?.getOrganizationInfo(objId, id, object :
            ResponseCallback<OrganizationInfoEntity> {
            override fun onSuccess(entity: OrganizationInfoEntity) {
                viewInterface?.onSuccess(entity, Type.INFO.type)
            }

            override fun onFailure(e: Throwable?) {
                // When the throwable or its message is null, a fixed fallback text is shown
                // instead, so onError always receives a non-null string.
                viewInterface?.onError(e?.message ?: "获取数据失败", Type.INFO.type)
            }

            // Only defers to the base callback, so any extra handling of a failure that carries
            // data comes from ResponseCallback itself.
            override fun onFailureWithData(entity: BaseHttpEntity<OrganizationInfoEntity>) {
                super.onFailureWithData(entity)
            }
        })
    }

    /**请求机构公司招聘列表*/
    fun getOrgJobPositionList(id: Any, pageNum: Int = 1, pageSize: Int = 10) {
        // Job requests name the page field currentPage, while lesson order requests use pageNum.
        // The defaults ask for page 1 with 10 items.
        val params = GetJobPositionRequestEntity().apply {
            organId = id
            currentPage = pageNum
            this.pageSize = pageSize
        }
        // The request entity's params map, not the entity itself, is what the client sends.
        dataClient?.getJobPositionList(objId, params.params, object :
            ResponseCallback<PageCommonEntity<JobPositionItemEntity>> {
            override fun onSuccess(entity: PageCommonEntity<JobPositionItemEntity>) {
                viewInterface?.onSuccess(entity, Type.JOB_LIST.type)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message ?: "获取数据失败", Type.JOB_LIST.type)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<PageCommonEntity<JobPositionItemEntity>>) {
                super.onFailureWithData(entity)
            }
        })
    }

    /**请求机构公司上课记录*/
    fun getOrgLessonOrderList(id: Any, pageNum: Int = 1, pageSize: Int = 10) {
        // The same page defaults apply here: page 1 with 10 items. The map is sent through the
        // entity's params property.
        val params = GetOrderlistRequestEntity().apply {
            organId = id
            this.pageNum = pageNum
            this.pageSize = pageSize
        }
        dataClient?.getLessonOrderListData(objId, params.params, object :
            ResponseCallback<PageCommonEntity<LessonOrderListItemEntity>> {
            override fun onSuccess(entity: PageCommonEntity<LessonOrderListItemEntity>) {
                viewInterface?.onSuccess(entity, Type.LESSON_ORDER_LIST.type)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message ?: "获取数据失败", Type.LESSON_ORDER_LIST.type)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<PageCommonEntity<LessonOrderListItemEntity>>) {
                super.onFailureWithData(entity)
            }
        })
    }

    /**获取机构相册列表*/
    fun getOrganizationAlbumList(
        id: Any,
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE,
        type: Int = 0
    ) {
        // Parameters are put into a plain ArrayMap under literal keys instead of a request entity.
        // With the default pageSize of Int.MAX_VALUE, one request asks for the whole album as a
        // single page, and type defaults to 0.
        val param = ArrayMap<String, Any>().apply {
            put("organId", id)
            put("pageNum", pageNum)
            put("pageSize", pageSize)
            put("type", type)
        }
        dataClient?.getOrganizationAlbumList(objId, param, object : ResponseCallback<AlbumListEntity> {
            override fun onSuccess(entity: AlbumListEntity) {
                viewInterface?.onSuccess(entity, Type.ALBUM_LIST.type)
            }

            override fun onFailure(e: Throwable?) {
                // This fallback text differs from the other three requests only by its final
                // punctuation.
                viewInterface?.onError(e?.message ?: "获取数据失败！", Type.ALBUM_LIST.type)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<AlbumListEntity>) {
                super.onFailureWithData(entity)
            }
        })
    }
}
