/*
 * Presenter over a DatabaseClient for dictionary items. It uses the inherited presenter id, so
 * pending database work is cancelled on ON_DESTROY. Inserts are sent with a callback that ignores
 * every outcome. Lookups by type deliver a map of type to item list to the view, or an error
 * message on failure.
 */
package com.alberia.lib_alberia.mvp.p

import androidx.lifecycle.Lifecycle

import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.database.DatabaseClient
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

class DictionaryPresenter(
    viewInterface: NormalViewInterface<Any>?,
    databaseClient: DatabaseClient,
    lifecycle: Lifecycle?
) : BaseDataPresenter<NormalViewInterface<Any>, DatabaseClient>(viewInterface, databaseClient, lifecycle) {

    fun insertAllList(list: ArrayList<DicItemEntity>) {
        // All three callbacks leave the view untouched, so insert success or failure is not
        // visible to the caller.
        dataClient?.insertAll(getObjId(), list, object : ResponseCallback<Any> {
            override fun onFailure(e: Throwable?) {
            }

            override fun onSuccess(entity: Any?) {
            }

            override fun onFailureWithData(entity: BaseHttpEntity<Any>) {
                // Delegates to the default in ResponseCallback.
                super.onFailureWithData(entity)
            }
        })
    }

    fun getDictionaryListByDicTypes(types: Array<String>? = null) {
        // A null types array is passed through unchanged; how it filters is left to
        // DatabaseClient.
        dataClient?.getDictionaryListByDicTypes(getObjId(), types, object :
            ResponseCallback<HashMap<String, ArrayList<DicItemEntity>>> {
            override fun onFailure(e: Throwable?) {
                // A throwable with a null message, or a null throwable, falls back to a fixed
                // failure text.
                viewInterface?.onError(e?.message ?: "获取数据失败！")
            }

            override fun onSuccess(entity: HashMap<String, ArrayList<DicItemEntity>>?) {
                LogUtil.error("==${entity?.size}","getDictionaryListByDicTypes")
                // The map can be null and is forwarded as is.
                viewInterface?.onSuccess(entity)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<HashMap<String, ArrayList<DicItemEntity>>>) {
                super.onFailureWithData(entity)
            }
        })


    }
}
