/*
 * Presenter that requests dictionary, tree and area data through CommonRetrofitHttpClient and
 * hands each answer to one of three view callbacks. Dictionary maps go to the constructor's
 * viewInterface, Tree1 lists go to viewInterface2, and area lists go to viewInterface3. A null
 * dataClient argument falls back to the application's shared client. Each method builds an
 * ArrayMap of parameters and calls one client method with objId and an anonymous ResponseCallback.
 * Because viewInterface2 and viewInterface3 are mutable and default to null, they must be set
 * before the matching request, or its result is silently dropped.
 */
package com.alberia.lib_alberia.mvp.p

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.entity.AreaItem
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.Tree1
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/**
 * 获取字典文件
 * */
class GetDictionaryPresenter(
    dataClient: CommonRetrofitHttpClient? = MyApplication.instance.commonRetrofitHttpClient,
    viewInterface: NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>>?,
    lifecycle: Lifecycle,
    var viewInterface2: NormalViewInterface<ArrayList<Tree1>>? = null,
    var viewInterface3: NormalViewInterface<ArrayList<AreaItem>>? = null
) : BaseDataPresenter<NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>>, CommonRetrofitHttpClient>(
    viewInterface,
    dataClient ?: MyApplication.instance.commonRetrofitHttpClient,
    lifecycle
) {

    /**
     * A null or empty type leaves the map empty, so the request carries no filter. For example,
     * "edu" sends {type=edu}. A call with no arguments resolves to this overload through its
     * default, not to the list overload below.
     */
    fun getDictionaryList(type: String? = "") {
        val params = ArrayMap<String, String>()
        if (type?.isNotEmpty() == true) {
            params["type"] = type
        }
        // The safe call means that when dataClient is null, no request is made and no view
        // callback fires.
        dataClient?.getCommonConfigDictionary(
            objId,
            params,
            object :
                ResponseCallback<HashMap<String, ArrayList<DicItemEntity>>> {
                // This only defers to ResponseCallback's default implementation, so the view is
                // not notified from this path.
                override fun onFailureWithData(entity: BaseHttpEntity<HashMap<String, ArrayList<DicItemEntity>>>?) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: HashMap<String, ArrayList<DicItemEntity>>?) {
                    // The map is forwarded unchanged and may be null.
                    viewInterface?.onSuccess(entity)
                }

                override fun onFailure(e: Throwable?) {
                    // When the throwable or its message is null, the view gets the fixed fallback
                    // text instead.
                    viewInterface?.onError(e?.message ?: "获取数据失败！")
                }
            }
        )
    }

    /**
     * The whole list is stored as one value under "types", which is why this map holds Any values.
     * An empty list sends no key at all.
     */
    fun getDictionaryList(type: List<String>) {
        val params = ArrayMap<String, Any>()
        if (type.isNotEmpty()) {
            params["types"] = type
        }
        dataClient?.getCommonConfigDictionaryByTypes(
            objId,
            params,
            object :
                ResponseCallback<HashMap<String, ArrayList<DicItemEntity>>> {
                override fun onFailureWithData(entity: BaseHttpEntity<HashMap<String, ArrayList<DicItemEntity>>>?) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: HashMap<String, ArrayList<DicItemEntity>>?) {
                    viewInterface?.onSuccess(entity)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "获取数据失败！")
                }
            }
        )
    }

    /**
     * The results go to viewInterface2, not to the primary viewInterface. An empty type sends an
     * empty map.
     */
    fun getDictionaryByType(type: String) {
        val params = ArrayMap<String, Any>()
        if (type.isNotEmpty()) {
            params["type"] = type
        }
        dataClient?.getDictionaryByTypes(objId, params, object :
            ResponseCallback<ArrayList<Tree1>> {
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<Tree1>>?) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: ArrayList<Tree1>?) {
                viewInterface2?.onSuccess(entity)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface2?.onError(e?.message ?: "获取数据失败！")
            }
        })
    }

    /**
     * Both codes are always sent, even when they are empty strings.
     */
    fun getAreaList(provinceCode: String,cityCode:String) {
        val params = ArrayMap<String, String>().apply {
            put("cityCode",cityCode)
            put("provinceCode",provinceCode)
        }

        dataClient?.getArea(objId,params,object :
            ResponseCallback<ArrayList<AreaItem>> {
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<AreaItem>>?) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: ArrayList<AreaItem>?) {
                viewInterface3?.onSuccess(entity)
            }

            override fun onFailure(e: Throwable?) {
                // Unlike the other methods, this falls back to an empty string rather than the
                // fixed failure text.
                viewInterface3?.onError(e?.message ?: "")
            }
        })
    }
}
