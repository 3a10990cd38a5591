/*
 * Sends add, delete and list album requests for objId through dataClient and reports each result
 * to viewInterface, tagged with a Type string so one view can tell the replies apart. Adding
 * checks the form in a fixed order (category, remark, media) and stops at the first missing value,
 * reporting an error without sending anything. Listing copies personal into environment before
 * handing the entity on. When a throwable has no message, onFailure falls back to a fixed text for
 * each request.
 */
package com.alberia.teacher.personal.presenter

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.getTextString
import com.alberia.lib_alberia.databinding.ActivityOrgAddAlbumBinding
import com.alberia.lib_alberia.entity.AlbumListEntity
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.http.TeacherBaseHttpClient

class UserAlbumPresenter(
    dataClient: TeacherBaseHttpClient?,
    viewInterface: NormalViewInterface<Any>?,
    lifecycle: Lifecycle,
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(viewInterface, dataClient, lifecycle) {

    /**
     * Each value's string equals its name and is the tag passed to onSuccess or onError.
     */
    enum class Type(val type: String) {
        ADD("ADD"),
        DELETE("DELETE"),
        LIST("LIST"),
        NEED_TO_UPLOAD("NEED_TO_UPLOAD")
    }

    /**
     * Does nothing at all when binding is null; otherwise fills the request body with the keys
     * type, remark and albumUrl.
     */
    fun addUserPhotoItem(binding: ActivityOrgAddAlbumBinding?) {
        val map = ArrayMap<String, Any>()
        var type = ""
        binding?.apply {

            // The chosen DicItemEntity is read from the view's tag; its type is also kept in a
            // local for the missing-media message below.
            chooseTypeView.getTagById2<DicItemEntity>().apply {
                if (this == null) {
                    viewInterface?.onError("请选择您的图片类型！", Type.ADD.type)
                    return
                }
                type = this.type
                map["type"] = this.type
            }

            // A null remark text counts as missing and ends the call.
            remarkView.getTextString()?.apply {
                map["remark"] = this
            } ?: run {
                viewInterface?.onError("请填写您的简要说明", Type.ADD.type)
                return
            }
            // Image entities are turned into a URL list; a null imageList ends the call with a
            // message chosen by type.
            imgGridview.imageList?.let { imageList ->
                map["albumUrl"] = ArrayList<Any>().apply {
                    addAll(imgGridview.imgEntityList2urlList(imageList))
                }
            } ?: run {
                // type "3" is the video album
                if (type == "3") {
                    viewInterface?.onError("请选择您要上传视频", Type.ADD.type)
                } else {
                    viewInterface?.onError("请选择您要上传的图片", Type.ADD.type)
                }
                return
            }
            // Reached only after all three checks have passed.
            dataClient?.addUserAlbumItem(objId, map, object : ResponseCallback<Any> {
                override fun onSuccess(entity: Any?) {
                    viewInterface?.onSuccess(entity, Type.ADD.type)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "添加失败！", Type.ADD.type)
                }

                // Delegates to the callback interface's default, so this file makes no view call
                // here.
                override fun onFailureWithData(entity: BaseHttpEntity<Any>) {
                    super.onFailureWithData(entity)
                }

            })
        }
    }

    fun deleteUserPhotoItem(id: Any) {
        dataClient?.deleteUserAlbumItem(objId, id, object : ResponseCallback<Any> {
            override fun onSuccess(entity: Any?) {
                viewInterface?.onSuccess(entity, Type.DELETE.type)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message ?: "删除失败！", Type.DELETE.type)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<Any>) {
                super.onFailureWithData(entity)
            }

        })
    }

    /**
     * Defaults ask for page 1 with 20 items and type 0.
     */
    fun getUserPhotoList(pageNum: Int = 1, pageSize: Int = 20, type: Int = 0) {
        val map = ArrayMap<String, Any>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["type"] = type
        dataClient?.getUserAlbumList(objId, map, object : ResponseCallback<AlbumListEntity> {
            override fun onSuccess(entity: AlbumListEntity?) {
                // A null entity stays null and is still passed to onSuccess.
                entity?.environment = entity?.personal
                viewInterface?.onSuccess(entity, Type.LIST.type)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message ?: "获取数据失败！", Type.LIST.type)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<AlbumListEntity>) {
                super.onFailureWithData(entity)
            }

        })
    }

}
