/*
 * Adds, deletes and lists the teacher's free-time entries through the teacher HTTP client,
 * forwarding each reply to the view tagged ADD, DELETE or LIST. Add sends the given list as is,
 * while delete first reduces it to id-only entries and may send nothing at all. List requests pass
 * the begin and end date strings through unchanged. When dataClient is null, no request is made.
 */
package com.alberia.teacher.personal.presenter

import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.freetime.TeacherFreeTimeItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.http.TeacherBaseHttpClient

class PersonalFreeTimePresenter constructor(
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
     * 提交添加的空闲时间
     * */
    fun addFreeTimeItems(freeTimes: ArrayList<TeacherFreeTimeItemEntity>){
        dataClient?.addPersonalFreeTime(
            getObjId(),freeTimes,object : ResponseCallback<Any>{
                override fun onSuccess(entity: Any) {
                    viewInterface?.onSuccess(entity,Type.ADD.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), Type.ADD.name)
                }

            }
        )
    }

    /**
     * 提交删除空闲时间
     * */
    fun deleteFreeTimeItems(freeTimes: ArrayList<TeacherFreeTimeItemEntity>){
        // Builds id-only copies and skips entries without an id, so a list with ids 5, null and 9
        // sends two items with ids 5 and 9.
        val freeTimeList = ArrayList<TeacherFreeTimeItemEntity>()
        freeTimes.forEach {
            if (it.id != null) {
                freeTimeList.add(TeacherFreeTimeItemEntity(id = it.id!!))
            }
        }
        // When no entry has an id, no request is sent and the view gets neither a success nor an
        // error callback.
        if (freeTimeList.isNotEmpty()) {
            dataClient?.deletePersonalFreeTime(
                getObjId(),freeTimeList,object : ResponseCallback<Any>{
                    override fun onSuccess(entity: Any) {
                        viewInterface?.onSuccess(entity,Type.DELETE.name)
                    }

                    override fun onFailure(e: Throwable?) {
                        viewInterface?.onError(e?.message.replaceNull(), Type.DELETE.name)
                    }

                }
            )
        }
    }

    /**
     * 获取空闲时间
     * */
    fun getFreeTimeItems(searchBeginDate: String,searchEndDate: String){
        // The date strings are forwarded without parsing or checking; the resulting list reaches
        // the view tagged LIST.
        dataClient?.getPersonalFreeTime(
            getObjId(),searchBeginDate,searchEndDate,object : ResponseCallback<ArrayList<TeacherFreeTimeItemEntity>>{
                override fun onSuccess(entity: ArrayList<TeacherFreeTimeItemEntity>) {
                    viewInterface?.onSuccess(entity,Type.LIST.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), Type.LIST.name)
                }

            }
        )
    }


    /**
     * These names are the tag strings the view receives, one per request kind.
     */
    enum class Type {
        ADD, DELETE, LIST
    }
}
