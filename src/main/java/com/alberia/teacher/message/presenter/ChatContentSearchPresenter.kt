/*
 * Drives chat content search for a view: it loads, saves and clears search history and fetches
 * paged search results. Each of these is one asynchronous request on the HTTP client held by the
 * base presenter, with the base presenter's objId passed first. Each callback forwards the result,
 * or the error message, to the view tagged with a Type name, so one view can tell the replies
 * apart. No state is kept between calls; if the client is null a call does nothing, and if the
 * view is null the reply is dropped.
 */
package com.alberia.teacher.message.presenter

import android.util.ArrayMap

import androidx.lifecycle.Lifecycle

import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.message.entity.ChatContentSearchItemEntity

/**
 * The client defaults to the application-wide teacherHttpClient, so callers only have to supply
 * the lifecycle, and the view may be left null.
 */
class ChatContentSearchPresenter(
    viewInterface: NormalViewInterface<Any>?=null,
    lifecycle: Lifecycle,
    dataClient:TeacherBaseHttpClient = MyTeacherApplication.instance.teacherHttpClient
): BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(viewInterface,dataClient,lifecycle) {

    fun getSearchHistoryData(){
        dataClient?.getSearchHistoryData(objId,object : ResponseCallback<ArrayList<String>>{
            override fun onSuccess(entity: ArrayList<String>?) {
                viewInterface?.onSuccess(entity,Type.HISTORY.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(),Type.HISTORY.name)
            }

            // Only delegates to the default ResponseCallback handling, so failures that carry data
            // produce no view callback from here.
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<String>>?) {
                super.onFailureWithData(entity)
            }
        })
    }


    fun searchDataByInputContent(
        keyword:String,
        pageNum:Int=1,
        pageSize:Int=10
    ){
        // Builds the request parameters: with the defaults, searchDataByInputContent("math") sends
        // keyword=math, pageNum=1, pageSize=10, so later pages need an explicit pageNum.
        val map = ArrayMap<String,Any>().apply {
            put("keyword",keyword)
            put("pageNum",pageNum)
            put("pageSize",pageSize)
        }
        dataClient?.searchDataByInputContent(
            objId,
            map,
            object : ResponseCallback<PageCommonEntity<ChatContentSearchItemEntity>>{
                override fun onSuccess(entity: PageCommonEntity<ChatContentSearchItemEntity>?) {
                    viewInterface?.onSuccess(entity,Type.GET_LIST.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(),Type.GET_LIST.name)
                }

                override fun onFailureWithData(entity: BaseHttpEntity<PageCommonEntity<ChatContentSearchItemEntity>>?) {
                    super.onFailureWithData(entity)
                }
            }
        )
    }

    fun saveContentToSearchHistory(keyword:String){
        dataClient?.saveContentToSearchHistory(objId,keyword,object : ResponseCallback<Any>{
            override fun onSuccess(entity: Any?) {
                viewInterface?.onSuccess(entity,Type.SAVE_HISTORY.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(),Type.SAVE_HISTORY.name)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                super.onFailureWithData(entity)
            }
        })
    }

    fun clearSearchHistory(){
        dataClient?.clearSearchHistory(objId,object : ResponseCallback<Any>{
            override fun onSuccess(entity: Any?) {
                viewInterface?.onSuccess(entity,Type.CLEAR_HISTORY.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(),Type.CLEAR_HISTORY.name)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                super.onFailureWithData(entity)
            }
        })
    }



    /**
     * The view receives these constant names as plain strings, so renaming a constant changes the
     * tag the view has to match.
     */
    enum class Type{
        HISTORY,
        SAVE_HISTORY,
        GET_LIST,
        CLEAR_HISTORY,


    }
}
