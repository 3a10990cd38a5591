/*
 * Sends lesson-order requests through the HTTP client and hands each result to the view, tagged
 * with an ENUM value so one onSuccess/onError pair can tell the five requests apart. Each public
 * method builds an anonymous ResponseCallback that passes the decoded entity to
 * viewInterface.onSuccess or an error text to onError. Every request also passes objId to the
 * client. If dataClient is null, the request is skipped. If viewInterface is null, the result is
 * dropped.
 */
package com.alberia.teacher.lesson_order.presenter

import android.util.ArrayMap

import androidx.lifecycle.Lifecycle

import com.alberia.lib_alberia.entity.LessonOrderListItemDetailsEntity
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.lesson_order.entity.GetOrderlistRequestEntity
import com.alberia.teacher.lesson_order.entity.GrabbingOrdersPushItem

class LessonOrderPresenter(
    nvi: NormalViewInterface<Any>? = null,
    lifecycle: Lifecycle,
    dataClient: TeacherBaseHttpClient = MyTeacherApplication.getInstance().teacherHttpClient
) :
    BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(
        nvi,
        dataClient,
        lifecycle
    )
{
    /**
     * Each value string is the tag that goes with every success or error from the matching
     * request, and it equals the constant's own name.
     */
    enum class ENUM(val value: String)
    {
        // 获取列表
        LIST("LIST"),
        //获取详情
        ITEM("ITEM"),
        //抢单推送列表
        PUSH("PUSH"),
        // 抢单记录列表
        RECORD("RECORD"),
        // 抢单
        GRABBING("GRABBING")
    }
    // 获取列表数据
    fun getListData(entity: GetOrderlistRequestEntity)
    {
        // The request parameters come from entity.params. Inside the callback, the onSuccess
        // parameter also named entity hides this request entity.
        dataClient?.getLessonOrderListData(objId, entity.params, object : ResponseCallback<PageCommonEntity<LessonOrderListItemEntity>>
        {
            override fun onSuccess(entity: PageCommonEntity<LessonOrderListItemEntity>)
            {
                viewInterface?.onSuccess(entity, ENUM.LIST.value)
            }
            override fun onFailure(e: Throwable?)
            {
                // If the throwable is null or has no message, the fixed fallback text is sent
                // instead, so the view always gets a non-null string.
                viewInterface?.onError(e?.message ?: "获取数据失败！", ENUM.LIST.value)
            }
        })
    }
    // 获取详情数据
    fun getItemDetailsData(id: Any)
    {
        dataClient?.getLessonOrderListItemDetails(objId, id, object : ResponseCallback<LessonOrderListItemDetailsEntity>
        {
            override fun onSuccess(entity: LessonOrderListItemDetailsEntity)
            {
                viewInterface?.onSuccess(entity, ENUM.ITEM.value)
            }
            override fun onFailure(e: Throwable?)
            {
                viewInterface?.onError(e?.message ?: "获取数据失败！", ENUM.ITEM.value)
            }
        })
    }
    // 抢单
    fun grabbingItemOfLessonOrder(courseId: Any)
    {
        // The grab response is typed Any and is forwarded unchanged, so the view must cast it
        // itself.
        dataClient?.grabbingItemOfLessonOrder(objId, courseId, object : ResponseCallback<Any>{
            override fun onSuccess(entity: Any)
            {
                viewInterface?.onSuccess(entity, ENUM.GRABBING.value)
            }
            override fun onFailure(e: Throwable?)
            {
                viewInterface?.onError(e?.message ?: "抢单失败！", ENUM.GRABBING.value)
            }
        })
    }

    // 抢单记录页面列表数据
    fun grabbingOrdersRecordList(current: Int, size: Int, type: String = "0")
    {
        // The record list sends pageNum and pageSize, e.g. grabbingOrdersRecordList(2, 10) sends
        // pageNum=2, pageSize=10, type="0".
        val hashMap = ArrayMap<String, Any>()
        hashMap["pageNum"] = current
        hashMap["pageSize"] = size
        hashMap["type"] = type
        dataClient?.lessonOrderRecordList(objId, hashMap, object : ResponseCallback<PageCommonEntity<LessonOrderListItemEntity>>
        {
            override fun onSuccess(entity: PageCommonEntity<LessonOrderListItemEntity>)
            {
                viewInterface?.onSuccess(entity, ENUM.RECORD.value)
            }
            override fun onFailure(e: Throwable?)
            {
                viewInterface?.onError(e?.message ?: "数据获取失败！", ENUM.RECORD.value)
            }
        })
    }

    // 抢单推送列表数据获取
    fun grabbingOrdersPushList(current: Int, size: Int)
    {
        // The push list names its paging keys current and size, unlike the record list, so the two
        // maps cannot be swapped.
        val hashMap = ArrayMap<String, Any>()
        hashMap["current"] = current
        hashMap["size"] = size
        dataClient?.grabbingOrdersPushList(objId, hashMap, object : ResponseCallback<PageCommonEntity<GrabbingOrdersPushItem>>
        {
            override fun onSuccess(entity: PageCommonEntity<GrabbingOrdersPushItem>)
            {
                viewInterface?.onSuccess(entity, ENUM.PUSH.value)
            }
            override fun onFailure(e: Throwable?)
            {
                viewInterface?.onError(e?.message ?: "数据获取失败！", ENUM.PUSH.value)
            }
        })
    }
}
